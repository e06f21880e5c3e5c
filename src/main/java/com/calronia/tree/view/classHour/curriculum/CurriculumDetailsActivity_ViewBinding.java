/*
 * Wires CurriculumDetailsActivity to twelve views by id, including two sliding-tab and auto-height
 * pager pairs and a list. The constructor writes each lookup result into a field of the activity;
 * unbind takes the activity out of the binding, then nulls the same twelve fields in the same
 * order, and throws if run again.
 */
package com.calronia.tree.view.classHour.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;
import com.calronia.ui.utils.MyTextView;
import com.calronia.ui.widget.AutoHeightViewPager;

public class CurriculumDetailsActivity_ViewBinding implements Unbinder {
  private CurriculumDetailsActivity target;

  @UiThread
  public CurriculumDetailsActivity_ViewBinding(CurriculumDetailsActivity target) {
    // Relies on the decor view already holding the inflated layout, so the activity must set its
    // content view before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumDetailsActivity_ViewBinding(CurriculumDetailsActivity target, View source) {
    this.target = target;

    // A missing or mistyped view throws at this first lookup before any other field is set.
    target.bottomRlt = Utils.findRequiredViewAsType(source, R.id.bottomRlt, "field 'bottomRlt'", RelativeLayout.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // objective must be a MyTextView, not just any TextView, for the typed lookup to succeed.
    target.objective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'objective'", MyTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoHeightViewPager.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    // The Two variants have their own ids, so they resolve to widgets separate from tabLayout and
    // viewPager.
    target.tabLayoutTwo = Utils.findRequiredViewAsType(source, R.id.tabLayoutTwo, "field 'tabLayoutTwo'", SlidingTabLayout.class);
    target.viewPagerTwo = Utils.findRequiredViewAsType(source, R.id.viewPagerTwo, "field 'viewPagerTwo'", AutoHeightViewPager.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a second unbind fail the null check.
    this.target = null;

    target.bottomRlt = null;
    target.tv_head = null;
    target.remind_ima_back = null;
    target.course_name = null;
    target.time = null;
    target.objective = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.details = null;
    target.tabLayoutTwo = null;
    target.viewPagerTwo = null;
    target.list = null;
  }
}
