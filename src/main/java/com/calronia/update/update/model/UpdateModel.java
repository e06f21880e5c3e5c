/*
 * Serializable update reply: error code, error message and the UpdateInfo payload.
 */
package com.calronia.update.update.model;

import java.io.Serializable;

public class UpdateModel implements Serializable {
    private static final long serialVersionUID = -5161684897150460361L;
    public int ecode;
    public String emsg;
    public UpdateInfo data;
}
