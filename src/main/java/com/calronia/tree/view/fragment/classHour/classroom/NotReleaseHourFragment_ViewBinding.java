/*
 * Binds NotReleaseHourFragment's list and restDayLayout fields to views in an inflated layout,
 * then clears them again. The constructor looks up each view by id and stores it on the target,
 * and unbind sets both fields and the target to null.
 */
package com.calronia.tree.view.fragment.classHour.classroom;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class NotReleaseHourFragment_ViewBinding implements Unbinder {
  private NotReleaseHourFragment target;

  /**
   * Each lookup fails with an exception if the id is missing from source or the view is of another
   * type.
   */
  @UiThread
  public NotReleaseHourFragment_ViewBinding(NotReleaseHourFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    target.restDayLayout = Utils.findRequiredViewAsType(source, R.id.restDayLayout, "field 'restDayLayout'", RelativeLayout.class);
  }

  /**
   * The target is cleared first, so a second call reaches the null check and throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotReleaseHourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.restDayLayout = null;
  }
}
