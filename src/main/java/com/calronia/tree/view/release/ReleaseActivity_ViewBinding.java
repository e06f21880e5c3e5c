/*
 * Binds ReleaseActivity's mPager, mTabs, remind_ima_back and tv_head fields to views found either
 * under the activity's decor view or under a supplied root, and nulls all four on unbind.
 */
package com.calronia.tree.view.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;
import com.calronia.ui.widget.MyViewPager;
import com.calronia.ui.widget.PagerSlidingTabStripLive;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // The one-argument form searches the window's decor view, so it only finds the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    this.target = target;

    // mPager comes from id pager_and and mTabs from tabs_and, so the field names differ from the
    // ids. A missing id or a different widget type throws and stops the remaining lookups.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_and, "field 'mPager'", MyViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs_and, "field 'mTabs'", PagerSlidingTabStripLive.class);
    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabs = null;
    target.remind_ima_back = null;
    target.tv_head = null;
  }
}
