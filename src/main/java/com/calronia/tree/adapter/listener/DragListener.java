/*
 * Two callbacks, one reporting a boolean drag state and one a boolean delete state.
 */
package com.calronia.tree.adapter.listener;

public interface  DragListener {
    void dragState(boolean state);

    void deleteState(boolean delete);
}
