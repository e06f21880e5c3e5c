/*
 * Binds ClassReportStarFragment's list and ly_kt layout from a given root view, and unbind nulls
 * both fields once, throwing if called again.
 */
package com.calronia.tree.view.fragment.classHour;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class ClassReportStarFragment_ViewBinding implements Unbinder {
  private ClassReportStarFragment target;

  /**
   * Fragments have no getWindow, so only this form exists: source must be the fragment's inflated
   * root view containing both ids.
   */
  @UiThread
  public ClassReportStarFragment_ViewBinding(ClassReportStarFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    target.ly_kt = Utils.findRequiredViewAsType(source, R.id.ly_kt, "field 'ly_kt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassReportStarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so a repeated unbind fails the check.
    this.target = null;

    target.list = null;
    target.ly_kt = null;
  }
}
