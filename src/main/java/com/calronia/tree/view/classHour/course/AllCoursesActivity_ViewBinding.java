/*
 * Looks up AllCoursesActivity's restDayLayout, back image, title, addRecord button and list by id
 * and assigns them to the activity, then clears the same five fields in unbind, which may run only
 * once.
 */
package com.calronia.tree.view.classHour.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class AllCoursesActivity_ViewBinding implements Unbinder {
  private AllCoursesActivity target;

  @UiThread
  public AllCoursesActivity_ViewBinding(AllCoursesActivity target) {
    // Delegates with the decor view as root, which holds these ids only after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCoursesActivity_ViewBinding(AllCoursesActivity target, View source) {
    this.target = target;

    target.restDayLayout = Utils.findRequiredViewAsType(source, R.id.restDayLayout, "field 'restDayLayout'", RelativeLayout.class);
    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    // addRecord must be a Button here; a differently typed view at this id makes binding throw
    // with 'addRecord' in the message.
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.addRecord, "field 'addRecord'", Button.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCoursesActivity target = this.target;
    // Throws if unbind already ran, because the reference is dropped on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restDayLayout = null;
    target.remind_ima_back = null;
    target.tv_head = null;
    target.addRecord = null;
    target.list = null;
  }
}
