/*
 * Connects TodayFragment's view fields to the views of its inflated layout and later releases
 * them. The constructor looks up each id in the source view and assigns the view, cast to the
 * field's type, to the matching fragment field. unbind nulls the same fields and drops the
 * fragment reference. TodayFragment gets an instance from ButterKnife.bind in onViewCreated and
 * calls unbind in onDestroyView.
 */
package com.calronia.tree.view.fragment.toDay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calronia.tree.R;
import com.calronia.ui.ShadowLayout;
import com.calronia.ui.widget.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is how a repeated unbind is detected.
   */
  private TodayFragment target;

  @UiThread
  public TodayFragment_ViewBinding(TodayFragment target, View source) {
    this.target = target;

    // Every lookup is required: Utils throws if the id is absent from the layout or the view has
    // another type, and the quoted field name appears in that error. Some fields differ from their
    // ids, such as shadowLayout from layout_shaky, tabLayout from vp_tabLayout and titleText from
    // tv_head.
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvTodayData = Utils.findRequiredViewAsType(source, R.id.tv_today_data, "field 'tvTodayData'", TextView.class);
    target.tvTodayYear = Utils.findRequiredViewAsType(source, R.id.tv_today_year, "field 'tvTodayYear'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.vp_tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", AutoHeightViewPager.class);
    target.tv_liveTitle = Utils.findRequiredViewAsType(source, R.id.tv_liveTitle, "field 'tv_liveTitle'", TextView.class);
    target.tv_livePattern = Utils.findRequiredViewAsType(source, R.id.tv_livePattern, "field 'tv_livePattern'", TextView.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.layout_shaky, "field 'shadowLayout'", ShadowLayout.class);
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", RelativeLayout.class);
    target.restDayLayout = Utils.findRequiredViewAsType(source, R.id.restDayLayout, "field 'restDayLayout'", LinearLayout.class);
    target.timetableLayout = Utils.findRequiredViewAsType(source, R.id.timetableLayout, "field 'timetableLayout'", LinearLayout.class);
    target.time_image = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'time_image'", ImageView.class);
    target.time_remarks = Utils.findRequiredViewAsType(source, R.id.time_remarks, "field 'time_remarks'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_next_week = Utils.findRequiredViewAsType(source, R.id.tv_next_week, "field 'tv_next_week'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'titleText'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFragment target = this.target;
    // A second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment no longer refers to views of the
    // destroyed layout.
    target.tvTodayTime = null;
    target.tvTodayData = null;
    target.tvTodayYear = null;
    target.tabLayout = null;
    target.vpViewpager = null;
    target.tv_liveTitle = null;
    target.tv_livePattern = null;
    target.shadowLayout = null;
    target.layout_tab = null;
    target.restDayLayout = null;
    target.timetableLayout = null;
    target.time_image = null;
    target.time_remarks = null;
    target.refreshLayout = null;
    target.tv_next_week = null;
    target.titleText = null;
    target.cancelText = null;
  }
}
