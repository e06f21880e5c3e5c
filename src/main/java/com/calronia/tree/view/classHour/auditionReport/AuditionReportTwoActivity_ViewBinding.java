/*
 * Connects an AuditionReportTwoActivity to the views of its layout: a constructor looks up each
 * required id under a root view and writes the result straight into the activity's fields, and
 * unbind later sets those same fields back to null. The binding keeps the activity as its only
 * state, so unbind can run just once per instance.
 */
package com.calronia.tree.view.classHour.auditionReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calronia.tree.R;
import com.calronia.ui.widget.AutoHeightViewPager;
import com.calronia.ui.widget.HorizontalPartLineView;

public class AuditionReportTwoActivity_ViewBinding implements Unbinder {
  private AuditionReportTwoActivity target;

  @UiThread
  public AuditionReportTwoActivity_ViewBinding(AuditionReportTwoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditionReportTwoActivity_ViewBinding(AuditionReportTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // found is not of the given class.
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.twoText = Utils.findRequiredViewAsType(source, R.id.twoText, "field 'twoText'", TextView.class);
    target.threeText = Utils.findRequiredViewAsType(source, R.id.threeText, "field 'threeText'", TextView.class);
    target.fourText = Utils.findRequiredViewAsType(source, R.id.fourText, "field 'fourText'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.oneLine = Utils.findRequiredViewAsType(source, R.id.oneLine, "field 'oneLine'", HorizontalPartLineView.class);
    target.selectionTwo = Utils.findRequiredViewAsType(source, R.id.selectionTwo, "field 'selectionTwo'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionReportTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind call hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.tv_head = null;
    target.twoText = null;
    target.threeText = null;
    target.fourText = null;
    target.tv_right = null;
    target.cancelText = null;
    target.oneLine = null;
    target.selectionTwo = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
