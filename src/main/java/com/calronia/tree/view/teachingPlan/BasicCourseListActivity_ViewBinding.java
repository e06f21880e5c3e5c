/*
 * One constructor uses the activity's decor view as the search root, and the other takes any root
 * view. Both fill eight fields: the back and search images, the header, curriculumArea and
 * teachingForm text views, restDayLayout, the list and tabLayout. unbind clears them all and
 * throws if it is called a second time.
 */
package com.calronia.tree.view.teachingPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

/**
 * Binds BasicCourseListActivity's view fields to their layout ids and clears them on unbind.
 */
public class BasicCourseListActivity_ViewBinding implements Unbinder {
  private BasicCourseListActivity target;

  @UiThread
  public BasicCourseListActivity_ViewBinding(BasicCourseListActivity target) {
    // The decor view contains the content only after setContentView, so this constructor must run
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicCourseListActivity_ViewBinding(BasicCourseListActivity target, View source) {
    this.target = target;

    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.search_right = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'search_right'", ImageView.class);
    target.curriculumArea = Utils.findRequiredViewAsType(source, R.id.curriculumArea, "field 'curriculumArea'", TextView.class);
    target.teachingForm = Utils.findRequiredViewAsType(source, R.id.teachingForm, "field 'teachingForm'", TextView.class);
    // restDayLayout is requested as a RelativeLayout here; the layout's view with that id must
    // match or the lookup throws.
    target.restDayLayout = Utils.findRequiredViewAsType(source, R.id.restDayLayout, "field 'restDayLayout'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    // Although named tabLayout, this field is looked up as a LinearLayout, so the view with id
    // tabLayout must be a LinearLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicCourseListActivity target = this.target;
    // Because target is read and then cleared, only the first unbind proceeds; a later one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields the constructor assigned, so keep the two lists in step when
    // changing the bindings.
    target.remind_ima_back = null;
    target.tv_head = null;
    target.search_right = null;
    target.curriculumArea = null;
    target.teachingForm = null;
    target.restDayLayout = null;
    target.list = null;
    target.tabLayout = null;
  }
}
