/*
 * Connects CourseManagementActivity to sixteen views of its layout: title and back image, course
 * text fields, an image, a scroll view, a list and two observation layouts. The two-argument
 * constructor does the lookups in order, each checking id and class, and writes results directly
 * into the activity's fields; unbind detaches the activity, then nulls all sixteen so they no
 * longer refer to the views, and a second call throws.
 */
package com.calronia.tree.view.courseManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

/**
 * Binds CourseManagementActivity's view fields to their layout ids and clears them on unbind.
 */
public class CourseManagementActivity_ViewBinding implements Unbinder {
  /**
   * The binding's only state: set at construction, null after unbind.
   */
  private CourseManagementActivity target;

  @UiThread
  public CourseManagementActivity_ViewBinding(CourseManagementActivity target) {
    // Takes the decor view as root, so the layout must already be set on the activity or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseManagementActivity_ViewBinding(CourseManagementActivity target, View source) {
    this.target = target;

    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Here objective is checked only as TextView, unlike the curriculum details binding, which
    // requires MyTextView.
    target.objective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'objective'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    target.bottomRlt = Utils.findRequiredViewAsType(source, R.id.bottomRlt, "field 'bottomRlt'", RelativeLayout.class);
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.addRecord, "field 'addRecord'", TextView.class);
    target.domain_info = Utils.findRequiredViewAsType(source, R.id.domain_info, "field 'domain_info'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    // The scrollView field is bound to the id view, not to an id named scrollView; renaming that
    // layout id means changing this lookup too.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.view, "field 'scrollView'", ScrollView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    // Both observation layouts are required lookups, so the layout must contain each id.
    target.noObservationLayout = Utils.findRequiredViewAsType(source, R.id.noObservationLayout, "field 'noObservationLayout'", LinearLayout.class);
    target.manualObservationLayout = Utils.findRequiredViewAsType(source, R.id.manualObservationLayout, "field 'manualObservationLayout'", LinearLayout.class);
    target.observationPoint = Utils.findRequiredViewAsType(source, R.id.observationPoint, "field 'observationPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check rejects a repeated unbind.
    this.target = null;

    target.tv_head = null;
    target.remind_ima_back = null;
    target.course_name = null;
    target.time = null;
    target.objective = null;
    target.record = null;
    target.bottomRlt = null;
    target.addRecord = null;
    target.domain_info = null;
    target.imageView = null;
    target.details = null;
    target.scrollView = null;
    target.list = null;
    target.noObservationLayout = null;
    target.manualObservationLayout = null;
    target.observationPoint = null;
  }
}
