/*
 * Butter Knife binding for TeachingPlanListActivity: the constructor fills five view fields from a
 * root view, and unbind clears them once. The content view must already be set when the binding is
 * built, since every lookup is required.
 */
package com.calronia.tree.view.teachingPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

/**
 * Binds TeachingPlanListActivity's view fields to their layout ids and clears them on unbind.
 */
public class TeachingPlanListActivity_ViewBinding implements Unbinder {
  private TeachingPlanListActivity target;

  @UiThread
  public TeachingPlanListActivity_ViewBinding(TeachingPlanListActivity target) {
    // The decor view is the root that is searched, so this overload must run after the activity's
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingPlanListActivity_ViewBinding(TeachingPlanListActivity target, View source) {
    this.target = target;

    // Throws if list is missing or is not an LRecyclerView; the same rule holds for each lookup
    // below.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    target.restDayLayout = Utils.findRequiredViewAsType(source, R.id.restDayLayout, "field 'restDayLayout'", RelativeLayout.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.search_right = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'search_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingPlanListActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.restDayLayout = null;
    target.tv_head = null;
    target.remind_ima_back = null;
    target.search_right = null;
  }
}
