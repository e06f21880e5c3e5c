/*
 * Single-method callback that passes a clicked type's text to its implementer.
 */
package com.calronia.tree.view.fragment.toDay;

public interface ToFragmentListener {


    void onTypeClick(String text);
}
