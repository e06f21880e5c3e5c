package com.calronia.tree.view.fragment.classCircle.oldVersion;

public class WebUrlEvent {
    private final String url;

    public WebUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
