/*
 * Binds the fragment's three view fields to views found in the inflated layout, and clears them
 * again on unbind. The constructor looks up each id in source and checks its type. unbind sets the
 * fields and the stored target to null, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.calronia.tree.view.fragment.classHour.classroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class AlreadyReleaseHourFragment_ViewBinding implements Unbinder {
  private AlreadyReleaseHourFragment target;

  @UiThread
  public AlreadyReleaseHourFragment_ViewBinding(AlreadyReleaseHourFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, and the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    target.restDayLayout = Utils.findRequiredViewAsType(source, R.id.restDayLayout, "field 'restDayLayout'", RelativeLayout.class);
    target.justLook = Utils.findRequiredViewAsType(source, R.id.justLook, "field 'justLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyReleaseHourFragment target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.restDayLayout = null;
    target.justLook = null;
  }
}
