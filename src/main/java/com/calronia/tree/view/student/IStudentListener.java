/*
 * Callback that passes a chosen status string and the item's list position.
 */
package com.calronia.tree.view.student;

public interface IStudentListener {

    void onItemClick(String type, int position);
}
