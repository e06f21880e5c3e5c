/*
 * Contract for a tree item that opens, closes and lists its children.
 */
package com.calronia.ui.utils;

import java.util.List;

public interface IExpandable<T>
{
	boolean isExpanded();
	void setExpanded(boolean expanded);
	int getLevel();
	List<T> getSubItems();
}
