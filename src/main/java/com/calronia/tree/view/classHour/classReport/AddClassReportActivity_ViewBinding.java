/*
 * Fills AddClassReportActivity's header text fields and list with views found by id under a root
 * view, and unbind nulls them again so the activity no longer holds them; unbind works once, then
 * throws.
 */
package com.calronia.tree.view.classHour.classReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class AddClassReportActivity_ViewBinding implements Unbinder {
  private AddClassReportActivity target;

  @UiThread
  public AddClassReportActivity_ViewBinding(AddClassReportActivity target) {
    // Searching the decor view requires the layout to have been set on the activity first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassReportActivity_ViewBinding(AddClassReportActivity target, View source) {
    this.target = target;

    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // list is checked against the LRecyclerView class, so a plain RecyclerView at this id would
    // make the lookup fail.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_head = null;
    target.cancelText = null;
    target.tv_right = null;
    target.list = null;
  }
}
