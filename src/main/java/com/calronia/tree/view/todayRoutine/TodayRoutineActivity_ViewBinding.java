/*
 * Fills the activity's annotated view fields from a layout. The one-argument constructor searches
 * the activity's window decor view, and the two-argument one searches the given root. Each field
 * is set from the view with the matching id and checked against its expected class. unbind nulls
 * the fields and the stored target.
 */
package com.calronia.tree.view.todayRoutine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;

public class TodayRoutineActivity_ViewBinding implements Unbinder {
  private TodayRoutineActivity target;

  @UiThread
  public TodayRoutineActivity_ViewBinding(TodayRoutineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayRoutineActivity_ViewBinding(TodayRoutineActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, and the quoted field text
    // names the field in the message.
    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.fullStaff = Utils.findRequiredViewAsType(source, R.id.fullStaff, "field 'fullStaff'", TextView.class);
    target.allRoutine = Utils.findRequiredViewAsType(source, R.id.allRoutine, "field 'allRoutine'", TextView.class);
    target.allType = Utils.findRequiredViewAsType(source, R.id.allType, "field 'allType'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayRoutineActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remind_ima_back = null;
    target.tv_head = null;
    target.fullStaff = null;
    target.allRoutine = null;
    target.allType = null;
    target.tabLayout = null;
  }
}
