/*
 * Binds the activity's twelve view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, so it can only run after
 * setContentView; ButterKnife.bind(this) reaches this class by its name. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws with the quoted field description when the id is
 * absent or the view has another type.
 */
package com.calronia.tree.view.classHour.classReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;
import com.calronia.ui.widget.HorizontalPartLineView;

public class AddClassReportThreeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null once unbind has run, which marks the
   * binding as spent.
   */
  private AddClassReportThreeActivity target;

  @UiThread
  public AddClassReportThreeActivity_ViewBinding(AddClassReportThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassReportThreeActivity_ViewBinding(AddClassReportThreeActivity target,
      View source) {
    this.target = target;

    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.selectionTwo = Utils.findRequiredViewAsType(source, R.id.selectionTwo, "field 'selectionTwo'", TextView.class);
    target.twoText = Utils.findRequiredViewAsType(source, R.id.twoText, "field 'twoText'", TextView.class);
    target.selectionThree = Utils.findRequiredViewAsType(source, R.id.selectionThree, "field 'selectionThree'", TextView.class);
    target.threeText = Utils.findRequiredViewAsType(source, R.id.threeText, "field 'threeText'", TextView.class);
    target.twoLine = Utils.findRequiredViewAsType(source, R.id.twoLine, "field 'twoLine'", HorizontalPartLineView.class);
    target.oneLine = Utils.findRequiredViewAsType(source, R.id.oneLine, "field 'oneLine'", HorizontalPartLineView.class);
    target.tv_next_week = Utils.findRequiredViewAsType(source, R.id.tv_next_week, "field 'tv_next_week'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    target.addWorks = Utils.findRequiredViewAsType(source, R.id.addWorks, "field 'addWorks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassReportThreeActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the instance counts as unbound as soon as release starts.
    this.target = null;

    // Nulls each bound field so that the activity no longer holds these views after unbinding.
    target.cancelText = null;
    target.tv_head = null;
    target.tv_right = null;
    target.selectionTwo = null;
    target.twoText = null;
    target.selectionThree = null;
    target.threeText = null;
    target.twoLine = null;
    target.oneLine = null;
    target.tv_next_week = null;
    target.list = null;
    target.addWorks = null;
  }
}
