/*
 * Binds TeacherMessageActivity's student list, allElection text and three header text views from
 * its layout into the activity, and unbind nulls those five fields; a second unbind throws.
 */
package com.calronia.tree.view.classHour.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class TeacherMessageActivity_ViewBinding implements Unbinder {
  private TeacherMessageActivity target;

  @UiThread
  public TeacherMessageActivity_ViewBinding(TeacherMessageActivity target) {
    // Defaults the root to the decor view, which has these ids only once the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherMessageActivity_ViewBinding(TeacherMessageActivity target, View source) {
    this.target = target;

    // listStudent must be an LRecyclerView; another type at this id fails binding with the field
    // name in the message.
    target.listStudent = Utils.findRequiredViewAsType(source, R.id.listStudent, "field 'listStudent'", LRecyclerView.class);
    target.allElection = Utils.findRequiredViewAsType(source, R.id.allElection, "field 'allElection'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here is what lets the guard catch a repeated unbind.
    this.target = null;

    target.listStudent = null;
    target.allElection = null;
    target.cancelText = null;
    target.tv_head = null;
    target.tv_right = null;
  }
}
