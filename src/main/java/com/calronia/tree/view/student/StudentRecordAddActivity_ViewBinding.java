/*
 * The one-argument constructor searches the activity's decor view and the two-argument one
 * searches a given root. Both assign nine view fields, including the list, the header, the title,
 * type and content texts, and the tv_right, allAre and allNo text views. unbind nulls all nine and
 * may run only once.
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
import com.calronia.ui.widget.SDAdaptiveTextView;

/**
 * Binds StudentRecordAddActivity's view fields to their layout ids and clears them on unbind.
 */
public class StudentRecordAddActivity_ViewBinding implements Unbinder {
  private StudentRecordAddActivity target;

  @UiThread
  public StudentRecordAddActivity_ViewBinding(StudentRecordAddActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentRecordAddActivity_ViewBinding(StudentRecordAddActivity target, View source) {
    this.target = target;

    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    // mRecyclerView is looked up by id list. Lookups run in order, and a missing id or a
    // mismatched type throws and leaves the later fields unset.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // content is requested as an SDAdaptiveTextView, so the view with id content must be that
    // widget rather than a plain TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", SDAdaptiveTextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.allAre = Utils.findRequiredViewAsType(source, R.id.allAre, "field 'allAre'", TextView.class);
    target.allNo = Utils.findRequiredViewAsType(source, R.id.allNo, "field 'allNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentRecordAddActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields match the constructor's nine assignments; a new binding needs a line in
    // both places.
    target.remind_ima_back = null;
    target.tv_head = null;
    target.mRecyclerView = null;
    target.title = null;
    target.type = null;
    target.content = null;
    target.tv_right = null;
    target.allAre = null;
    target.allNo = null;
  }
}
