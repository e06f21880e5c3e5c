/*
 * Finds the views for MyFragment's icon_login, tv_login_name, tv_kindergarten, setUpLayout and
 * list fields under the fragment's root view and assigns each one. unbind sets the same five
 * fields back to null, so the fragment stops holding views from a layout it no longer shows.
 */
package com.calronia.tree.view.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The lookups run in this order, and the first id that is missing or has the wrong widget type
    // throws, which leaves the later fields unassigned. The layout must therefore hold all five
    // ids with the declared types.
    target.icon_login = Utils.findRequiredViewAsType(source, R.id.icon_login, "field 'icon_login'", ImageView.class);
    target.tv_login_name = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tv_login_name'", TextView.class);
    target.tv_kindergarten = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten, "field 'tv_kindergarten'", TextView.class);
    target.setUpLayout = Utils.findRequiredViewAsType(source, R.id.setUpLayout, "field 'setUpLayout'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Reading target into a local and then clearing the field makes unbind single-use; a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_login = null;
    target.tv_login_name = null;
    target.tv_kindergarten = null;
    target.setUpLayout = null;
    target.list = null;
  }
}
