/*
 * Looks up thirteen views by id under a root view and stores them in the activity's fields, then
 * sets those fields back to null on unbind. The one-argument constructor uses the window's decor
 * view as the root, so the activity's content view must already be set when it runs. unbind may
 * run only once, because a second call throws.
 */
package com.calronia.tree.view.classHour.auditionReport;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;
import com.calronia.ui.widget.HorizontalPartLineView;

public class AuditionReportThreeActivity_ViewBinding implements Unbinder {
  private AuditionReportThreeActivity target;

  @UiThread
  public AuditionReportThreeActivity_ViewBinding(AuditionReportThreeActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditionReportThreeActivity_ViewBinding(AuditionReportThreeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // class, so a layout change that drops or retypes one of these views fails at bind time.
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.selectionTwo = Utils.findRequiredViewAsType(source, R.id.selectionTwo, "field 'selectionTwo'", TextView.class);
    target.twoText = Utils.findRequiredViewAsType(source, R.id.twoText, "field 'twoText'", TextView.class);
    // oneLine and twoLine must be HorizontalPartLineView (or a subclass) in the layout, the dashed
    // connector view that SolidColor turns solid.
    target.oneLine = Utils.findRequiredViewAsType(source, R.id.oneLine, "field 'oneLine'", HorizontalPartLineView.class);
    target.selectionThree = Utils.findRequiredViewAsType(source, R.id.selectionThree, "field 'selectionThree'", TextView.class);
    target.threeText = Utils.findRequiredViewAsType(source, R.id.threeText, "field 'threeText'", TextView.class);
    target.twoLine = Utils.findRequiredViewAsType(source, R.id.twoLine, "field 'twoLine'", HorizontalPartLineView.class);
    target.fourText = Utils.findRequiredViewAsType(source, R.id.fourText, "field 'fourText'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The layout must declare list as an LRecyclerView; a plain RecyclerView fails the type check.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.addRecord, "field 'addRecord'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionReportThreeActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code running later must not use them.
    target.cancelText = null;
    target.tv_head = null;
    target.tv_right = null;
    target.selectionTwo = null;
    target.twoText = null;
    target.oneLine = null;
    target.selectionThree = null;
    target.threeText = null;
    target.twoLine = null;
    target.fourText = null;
    target.tips = null;
    target.list = null;
    target.addRecord = null;
  }
}
