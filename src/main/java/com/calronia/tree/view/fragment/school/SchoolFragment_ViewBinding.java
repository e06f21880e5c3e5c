/*
 * Assigns SchoolFragment's eight view fields from views found by id under the fragment's root: the
 * SlidingTabLayout, the ViewPager, the calendar pair, the tab RecyclerView, two LinearLayout
 * containers and the SmartRefreshLayout. unbind nulls all eight again so the fragment drops its
 * views when its layout is torn down.
 */
package com.calronia.tree.view.fragment.school;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  @UiThread
  public SchoolFragment_ViewBinding(SchoolFragment target, View source) {
    this.target = target;

    // The lookups run top to bottom, and the first id that is missing or has a different widget
    // type throws, which leaves every later field unassigned. The layout must provide all eight
    // ids with the types named here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layoutOne, "field 'layoutOne'", LinearLayout.class);
    // calendarView and calendarLayout are separate lookups with their own ids and types, so the
    // layout needs both a CalendarView and a CalendarLayout.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tabRecyclerView, "field 'tabRecyclerView'", RecyclerView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layoutView, "field 'layoutView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolFragment target = this.target;
    // Copying target to a local and clearing the field before touching the views makes unbind work
    // once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so adding a binding means adding a matching
    // line in both places.
    target.tabLayout = null;
    target.viewPager = null;
    target.layoutOne = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.tabRecyclerView = null;
    target.layoutView = null;
    target.refreshLayout = null;
  }
}
