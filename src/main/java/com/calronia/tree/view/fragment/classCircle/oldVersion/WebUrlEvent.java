/*
 * Holds a url string, exposed only through its getter.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

public class WebUrlEvent {
    private String url;

    public String getUrl() {
        return url;
    }
}
