/*
 * Connects DirectMessageFragment's annotated view fields to the views in an inflated layout. The
 * constructor looks up every id in source and assigns the view to the matching field of the
 * target. unbind sets all those fields back to null and drops the target, so after unbind the
 * fragment holds no view references from this binding.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calronia.tree.R;

public class DirectMessageFragment_ViewBinding implements Unbinder {
  private DirectMessageFragment target;

  @UiThread
  public DirectMessageFragment_ViewBinding(DirectMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.webRoot = Utils.findRequiredViewAsType(source, R.id.web_root, "field 'webRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectMessageFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind on the same binding
    // always throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleClose = null;
    target.titleText = null;
    target.titleMore = null;
    target.titleRightText = null;
    target.titleLeft = null;
    target.titleLeftText = null;
    target.rlTitle = null;
    target.progressBar = null;
    target.webView = null;
    target.webRoot = null;
  }
}
