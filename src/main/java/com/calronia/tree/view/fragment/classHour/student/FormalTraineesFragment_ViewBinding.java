/*
 * Fills FormalTraineesFragment's ly_kt and list fields from views found by id under the supplied
 * root, and clears both fields again when unbind is called.
 */
package com.calronia.tree.view.fragment.classHour.student;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class FormalTraineesFragment_ViewBinding implements Unbinder {
  private FormalTraineesFragment target;

  @UiThread
  public FormalTraineesFragment_ViewBinding(FormalTraineesFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a view of another type, so the layout
    // must contain both ids.
    target.ly_kt = Utils.findRequiredViewAsType(source, R.id.ly_kt, "field 'ly_kt'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormalTraineesFragment target = this.target;
    // unbind works only once: after this.target is nulled, a repeated call hits this check and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_kt = null;
    target.list = null;
  }
}
