/* Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry serves: row clicks of an
 * LRecyclerViewAdapter, with the position in the wrapped list. */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
