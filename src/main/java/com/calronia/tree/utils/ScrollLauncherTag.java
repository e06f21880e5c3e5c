/*
 * Enumerates three tag constants: HAS_FIRST_LAUNCHER_APP, FLIP_APP and MODIFY_IP.
 */
package com.calronia.tree.utils;

public enum ScrollLauncherTag {
    HAS_FIRST_LAUNCHER_APP,
    FLIP_APP,
    MODIFY_IP
}
