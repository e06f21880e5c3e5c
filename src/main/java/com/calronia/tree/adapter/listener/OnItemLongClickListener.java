/*
 * A long-press callback that receives the RecyclerView holder, the item position and the pressed
 * view.
 */
package com.calronia.tree.adapter.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
    }
