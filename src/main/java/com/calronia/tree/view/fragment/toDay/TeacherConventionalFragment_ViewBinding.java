/*
 * Binds and releases the fragment's two views: the constructor finds the list and the rest-day
 * layout in the source view by id and casts them to their field types. unbind nulls both fields
 * and the stored target, so the target also serves as the bound flag.
 */
package com.calronia.tree.view.fragment.toDay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class TeacherConventionalFragment_ViewBinding implements Unbinder {
  private TeacherConventionalFragment target;

  @UiThread
  public TeacherConventionalFragment_ViewBinding(TeacherConventionalFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    target.restDayLayout = Utils.findRequiredViewAsType(source, R.id.restDayLayout, "field 'restDayLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherConventionalFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.restDayLayout = null;
  }
}
