/*
 * Sets each bound field of TodayChildFragment from the inflated layout and clears them again. The
 * constructor looks up every id in the given root view and fails when a required view is absent or
 * of another class; unbind nulls the same fields. The ids here must stay in step with the
 * fragment's BindView fields, since onCreateView calls ButterKnife.bind, which builds this
 * binding, and onDestroyView calls its unbind.
 */
package com.calronia.tree.view.fragment.toDay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calronia.tree.R;
import com.calronia.ui.widget.AutoHeightViewPager;

public class TodayChildFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private TodayChildFragment target;

  @UiThread
  public TodayChildFragment_ViewBinding(TodayChildFragment target, View source) {
    this.target = target;

    // The description string only names the field in the error raised when the view is missing or
    // of the wrong class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSumary = Utils.findRequiredViewAsType(source, R.id.tv_sumary, "field 'tvSumary'", TextView.class);
    target.tv_whole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tv_whole'", TextView.class);
    target.tvTeacherConvert = Utils.findRequiredViewAsType(source, R.id.tv_teacher_convert, "field 'tvTeacherConvert'", TextView.class);
    // Fields typed as plain View use findRequiredView, which checks presence only and needs no
    // cast.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.tvStudentConvert = Utils.findRequiredViewAsType(source, R.id.tv_student_convert, "field 'tvStudentConvert'", TextView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.tvTaskMenu = Utils.findRequiredViewAsType(source, R.id.tv_task_menu, "field 'tvTaskMenu'", LinearLayout.class);
    target.lyCjzb = Utils.findRequiredViewAsType(source, R.id.ly_cjzb, "field 'lyCjzb'", LinearLayout.class);
    target.lyYrzx = Utils.findRequiredViewAsType(source, R.id.ly_yrzx, "field 'lyYrzx'", LinearLayout.class);
    target.underlineView = Utils.findRequiredView(source, R.id.underline_view, "field 'underlineView'");
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.vp_tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", AutoHeightViewPager.class);
    target.studentLayout = Utils.findRequiredViewAsType(source, R.id.studentLayout, "field 'studentLayout'", LinearLayout.class);
    target.studentTabLayout = Utils.findRequiredViewAsType(source, R.id.studentTabLayout, "field 'studentTabLayout'", XTabLayout.class);
    target.studentViewpager = Utils.findRequiredViewAsType(source, R.id.studentViewpager, "field 'studentViewpager'", AutoHeightViewPager.class);
    target.timetable_layout = Utils.findRequiredViewAsType(source, R.id.timetable_layout, "field 'timetable_layout'", LinearLayout.class);
    target.dayCourseName = Utils.findRequiredViewAsType(source, R.id.dayCourseName, "field 'dayCourseName'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", ImageView.class);
    target.dayDomainInfo = Utils.findRequiredViewAsType(source, R.id.dayDomainInfo, "field 'dayDomainInfo'", TextView.class);
    target.dayNotesLayout = Utils.findRequiredViewAsType(source, R.id.dayNotesLayout, "field 'dayNotesLayout'", LinearLayout.class);
    target.time_image = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'time_image'", ImageView.class);
    target.time_remarks = Utils.findRequiredViewAsType(source, R.id.time_remarks, "field 'time_remarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayChildFragment target = this.target;
    // A second unbind throws instead of passing quietly, because target is nulled just below,
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed view tree while the fragment itself may
    // live on.
    target.tvTitle = null;
    target.tvSumary = null;
    target.tv_whole = null;
    target.tvTeacherConvert = null;
    target.viewOne = null;
    target.tvStudentConvert = null;
    target.viewTwo = null;
    target.tvTaskMenu = null;
    target.lyCjzb = null;
    target.lyYrzx = null;
    target.underlineView = null;
    target.layout_tab = null;
    target.tabLayout = null;
    target.vpViewpager = null;
    target.studentLayout = null;
    target.studentTabLayout = null;
    target.studentViewpager = null;
    target.timetable_layout = null;
    target.dayCourseName = null;
    target.modify = null;
    target.dayDomainInfo = null;
    target.dayNotesLayout = null;
    target.time_image = null;
    target.time_remarks = null;
  }
}
