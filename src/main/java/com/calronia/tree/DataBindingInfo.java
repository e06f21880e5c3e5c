/*
 * An empty class with no fields or methods, so it only declares the type.
 */
package com.calronia.tree;

public class DataBindingInfo {
}
