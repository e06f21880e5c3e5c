/*
 * A single no-argument callback, onAdClick, for an ad click.
 */
package com.calronia.tree.view.webView.interfaze;

public interface OnAdClickListener {
    void onAdClick();
}
