/*
 * Fills NotReleaseFragment's mRecyclerView, layout and restDayLayout fields from views under the
 * supplied root, and clears them when unbind runs.
 */
package com.calronia.tree.view.fragment.release;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class NotReleaseFragment_ViewBinding implements Unbinder {
  private NotReleaseFragment target;

  @UiThread
  public NotReleaseFragment_ViewBinding(NotReleaseFragment target, View source) {
    this.target = target;

    // mRecyclerView is taken from id list; a missing id or a view that is not an LRecyclerView
    // throws here, before the other two lookups run.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Here restDayLayout must be a RelativeLayout in the layout, or the typed lookup throws.
    target.restDayLayout = Utils.findRequiredViewAsType(source, R.id.restDayLayout, "field 'restDayLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotReleaseFragment target = this.target;
    // A repeated unbind finds target already null and throws rather than clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.layout = null;
    target.restDayLayout = null;
  }
}
