/*
 * Callback for asking a screen to reload its list for a given type.
 */
package com.calronia.tree.view.release;

public interface RefreshList {
     void update(int type);
}
