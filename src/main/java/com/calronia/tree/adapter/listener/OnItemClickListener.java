/*
 * A single callback that takes an item position and the clicked view.
 */
package com.calronia.tree.adapter.listener;

import android.view.View;

public interface  OnItemClickListener {
        void onItemClick(int position, View view);
    }
