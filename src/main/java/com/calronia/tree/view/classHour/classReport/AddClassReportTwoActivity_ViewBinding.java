/*
 * Binds twelve views of AddClassReportTwoActivity's layout into its fields: text labels, a partial
 * divider line, a sliding tab strip with its auto-height pager, and a list. Both constructors end
 * in the same lookups, one defaulting the root to the window's decor view; unbind reverses the
 * work by nulling every field it set, and refuses a second call.
 */
package com.calronia.tree.view.classHour.classReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calronia.tree.R;
import com.calronia.ui.widget.AutoHeightViewPager;
import com.calronia.ui.widget.HorizontalPartLineView;

public class AddClassReportTwoActivity_ViewBinding implements Unbinder {
  private AddClassReportTwoActivity target;

  @UiThread
  public AddClassReportTwoActivity_ViewBinding(AddClassReportTwoActivity target) {
    // The decor view only contains these ids once the activity's content view is in place, so bind
    // after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassReportTwoActivity_ViewBinding(AddClassReportTwoActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or mistyped view, leaving the fields
    // before it already assigned.
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.selectionTwo = Utils.findRequiredViewAsType(source, R.id.selectionTwo, "field 'selectionTwo'", TextView.class);
    target.twoText = Utils.findRequiredViewAsType(source, R.id.twoText, "field 'twoText'", TextView.class);
    target.oneLine = Utils.findRequiredViewAsType(source, R.id.oneLine, "field 'oneLine'", HorizontalPartLineView.class);
    target.abilitySplicing = Utils.findRequiredViewAsType(source, R.id.abilitySplicing, "field 'abilitySplicing'", TextView.class);
    target.uploadWorks = Utils.findRequiredViewAsType(source, R.id.uploadWorks, "field 'uploadWorks'", TextView.class);
    target.teacherMessage = Utils.findRequiredViewAsType(source, R.id.teacherMessage, "field 'teacherMessage'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoHeightViewPager.class);
    // Unlike AddClassReportActivity's binding, list here is checked against plain RecyclerView, so
    // any RecyclerView subclass at this id passes.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassReportTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above throw on any repeated unbind.
    this.target = null;

    target.cancelText = null;
    target.tv_head = null;
    target.tv_right = null;
    target.selectionTwo = null;
    target.twoText = null;
    target.oneLine = null;
    target.abilitySplicing = null;
    target.uploadWorks = null;
    target.teacherMessage = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.list = null;
  }
}
