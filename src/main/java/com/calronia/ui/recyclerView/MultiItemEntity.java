/*
 * Lets a list item report its view type as an int.
 */
package com.calronia.ui.recyclerView;

public interface MultiItemEntity {
    public int getItemType();
}
