/*
 * Serializable update payload carrying only the current version number.
 */
package com.calronia.update.update.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    private static final long serialVersionUID = -5392994583182441762L;
    public int currentVersion;
}
