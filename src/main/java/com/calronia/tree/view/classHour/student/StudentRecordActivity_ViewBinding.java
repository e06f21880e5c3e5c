/*
 * Assigns StudentRecordActivity's back image, five text views and a list from its layout, each
 * found by id and checked against the stated class, and unbind clears all seven fields after
 * detaching the activity, so only the first unbind call succeeds.
 */
package com.calronia.tree.view.classHour.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class StudentRecordActivity_ViewBinding implements Unbinder {
  private StudentRecordActivity target;

  @UiThread
  public StudentRecordActivity_ViewBinding(StudentRecordActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentRecordActivity_ViewBinding(StudentRecordActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom; a failure stops binding with the earlier fields already set.
    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind throws.
    this.target = null;

    target.remind_ima_back = null;
    target.tv_head = null;
    target.tv_right = null;
    target.contentView = null;
    target.tips = null;
    target.type = null;
    target.list = null;
  }
}
