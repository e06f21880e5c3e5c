/*
 * Fills AddWorkActivity's header text views, allElection and cancelText labels and two lists from
 * its layout by id, and unbind clears those six fields once, throwing on any later call.
 */
package com.calronia.tree.view.classHour.works;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class AddWorkActivity_ViewBinding implements Unbinder {
  private AddWorkActivity target;

  @UiThread
  public AddWorkActivity_ViewBinding(AddWorkActivity target) {
    // The decor view is used as root, so call this after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkActivity_ViewBinding(AddWorkActivity target, View source) {
    this.target = target;

    // Each lookup throws on a missing or mistyped view, naming the quoted field.
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // list and listStudent are checked against different classes: list against plain RecyclerView,
    // listStudent against LRecyclerView.
    target.listStudent = Utils.findRequiredViewAsType(source, R.id.listStudent, "field 'listStudent'", LRecyclerView.class);
    target.allElection = Utils.findRequiredViewAsType(source, R.id.allElection, "field 'allElection'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds nothing, so a second unbind trips the check above.
    this.target = null;

    target.tv_head = null;
    target.tv_right = null;
    target.list = null;
    target.listStudent = null;
    target.allElection = null;
    target.cancelText = null;
  }
}
