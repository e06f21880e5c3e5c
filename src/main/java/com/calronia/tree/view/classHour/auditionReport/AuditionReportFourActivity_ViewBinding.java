/*
 * Binds the views of AuditionReportFourActivity to its @BindView fields and clears them again. The
 * one-argument constructor takes the activity's decor view and passes it to the two-argument one,
 * which looks up each id and casts it to the field's type. unbind nulls the same fields in the
 * same order. A view that is missing or of the wrong type fails at bind time through
 * Utils.findRequiredViewAsType, not later as a null field.
 */
package com.calronia.tree.view.classHour.auditionReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;
import com.calronia.ui.widget.HorizontalPartLineView;

public class AuditionReportFourActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as used up.
   */
  private AuditionReportFourActivity target;

  @UiThread
  public AuditionReportFourActivity_ViewBinding(AuditionReportFourActivity target) {
    // The decor view is the root of the whole window, so it contains every view placed by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditionReportFourActivity_ViewBinding(AuditionReportFourActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing.
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.selectionTwo = Utils.findRequiredViewAsType(source, R.id.selectionTwo, "field 'selectionTwo'", TextView.class);
    target.twoText = Utils.findRequiredViewAsType(source, R.id.twoText, "field 'twoText'", TextView.class);
    target.oneLine = Utils.findRequiredViewAsType(source, R.id.oneLine, "field 'oneLine'", HorizontalPartLineView.class);
    target.selectionThree = Utils.findRequiredViewAsType(source, R.id.selectionThree, "field 'selectionThree'", TextView.class);
    target.threeText = Utils.findRequiredViewAsType(source, R.id.threeText, "field 'threeText'", TextView.class);
    target.twoLine = Utils.findRequiredViewAsType(source, R.id.twoLine, "field 'twoLine'", HorizontalPartLineView.class);
    target.selectionFour = Utils.findRequiredViewAsType(source, R.id.selectionFour, "field 'selectionFour'", TextView.class);
    target.fourText = Utils.findRequiredViewAsType(source, R.id.fourText, "field 'fourText'", TextView.class);
    target.threeContent = Utils.findRequiredViewAsType(source, R.id.threeContent, "field 'threeContent'", HorizontalPartLineView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionReportFourActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    // Nulling each view field drops the activity's references to its views.
    target.cancelText = null;
    target.tv_head = null;
    target.tv_right = null;
    target.selectionTwo = null;
    target.twoText = null;
    target.oneLine = null;
    target.selectionThree = null;
    target.threeText = null;
    target.twoLine = null;
    target.selectionFour = null;
    target.fourText = null;
    target.threeContent = null;
    target.list = null;
    target.reason = null;
  }
}
