/*
 * Holds three permission name strings as constants in a nested permission class, so other code can
 * refer to them by field name.
 */
package com.calronia.tree;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.calronia.mes.permission.C2D_MESSAGE";

    public static final String MESSAGE="com.calronia.mes.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE="com.calronia.mes.permission.MIPUSH_RECEIVE";
  }
}
