/*
 * Binds twelve view fields of AuditionReportOneActivity, ten single views and two LRecyclerView
 * lists, by id from a root view, and clears all of them in unbind, which succeeds only once.
 */
package com.calronia.tree.view.classHour.auditionReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

/**
 * Holds the activity only between construction and unbind; after unbind the activity's bound
 * fields are null and must not be used.
 */
public class AuditionReportOneActivity_ViewBinding implements Unbinder {
  private AuditionReportOneActivity target;

  @UiThread
  public AuditionReportOneActivity_ViewBinding(AuditionReportOneActivity target) {
    // The one-argument form searches the whole window's decor view, so it needs the layout already
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditionReportOneActivity_ViewBinding(AuditionReportOneActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, naming the field in the
    // message.
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.twoText = Utils.findRequiredViewAsType(source, R.id.twoText, "field 'twoText'", TextView.class);
    target.threeText = Utils.findRequiredViewAsType(source, R.id.threeText, "field 'threeText'", TextView.class);
    target.fourText = Utils.findRequiredViewAsType(source, R.id.fourText, "field 'fourText'", TextView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // list and recordList are both LRecyclerView, bound to different ids, so the two lists never
    // share a view.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    target.fiv = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'fiv'", ImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.recordList = Utils.findRequiredViewAsType(source, R.id.recordList, "field 'recordList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionReportOneActivity target = this.target;
    // A double unbind raises IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity alive.
    this.target = null;

    // Nulling each field lets the views go with the activity's layout; this list must match the
    // assignments in the constructor.
    target.tv_head = null;
    target.cancelText = null;
    target.twoText = null;
    target.threeText = null;
    target.fourText = null;
    target.course_name = null;
    target.subject = null;
    target.tv_right = null;
    target.list = null;
    target.fiv = null;
    target.tips = null;
    target.recordList = null;
  }
}
