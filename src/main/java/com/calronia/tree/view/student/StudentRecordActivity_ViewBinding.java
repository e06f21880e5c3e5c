/*
 * Binds the activity's four view fields from a given root, or from the window's decor view when
 * only the activity is passed; unbind may be called once.
 */
package com.calronia.tree.view.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

/**
 * Binds StudentRecordActivity's view fields to their layout ids and clears them on unbind.
 */
public class StudentRecordActivity_ViewBinding implements Unbinder {
  private StudentRecordActivity target;

  @UiThread
  public StudentRecordActivity_ViewBinding(StudentRecordActivity target) {
    // Delegates with the decor view as the search root, which only works after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentRecordActivity_ViewBinding(StudentRecordActivity target, View source) {
    this.target = target;

    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    // mRecyclerView is taken from id list, not from an id with the field's name; the quoted text
    // names the field in any lookup error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentRecordActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remind_ima_back = null;
    target.tv_head = null;
    target.mRecyclerView = null;
    target.content = null;
  }
}
