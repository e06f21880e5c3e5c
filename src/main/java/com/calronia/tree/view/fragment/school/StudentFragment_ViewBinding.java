/*
 * Attaches StudentFragment's ly_kt, list and restDayLayout fields to views found under the given
 * root, and detaches them on unbind.
 */
package com.calronia.tree.view.fragment.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class StudentFragment_ViewBinding implements Unbinder {
  private StudentFragment target;

  @UiThread
  public StudentFragment_ViewBinding(StudentFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the widget type differs, which stops the
    // remaining assignments.
    target.ly_kt = Utils.findRequiredViewAsType(source, R.id.ly_kt, "field 'ly_kt'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    // restDayLayout is requested as a LinearLayout in this fragment, so the layout's view with
    // that id must be one.
    target.restDayLayout = Utils.findRequiredViewAsType(source, R.id.restDayLayout, "field 'restDayLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentFragment target = this.target;
    // Because this.target is cleared first, a repeated unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_kt = null;
    target.list = null;
    target.restDayLayout = null;
  }
}
