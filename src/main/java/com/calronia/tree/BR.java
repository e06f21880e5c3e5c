/*
 * Maps ten names to distinct int constants. _all is 0, and the other nine take each value from 1
 * to 9 exactly once.
 */
package com.calronia.tree;

public class BR {
  public static final int _all = 0;

  public static final int leftImage = 8;

  public static final int leftText = 4;

  public static final int rightImage = 9;

  public static final int rightText = 2;

  public static final int showCloseBtn = 6;

  public static final int showTitle = 3;

  public static final int title = 7;

  public static final int titleBarText = 1;

  public static final int titleBg = 5;
}
