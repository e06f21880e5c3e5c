/*
 * Finds HomeTwoActivity's views by id in a given root, writes them into its fields, and wires the
 * teachingLayout, shippingLayout and monitoringLayout rows to its onTabClick through debounced
 * listeners. The three *LayoutView fields keep the clickable views so unbind can detach their
 * listeners after nulling the activity's fields. unbind throws if it is called twice.
 */
package com.calronia.tree.view.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calronia.tree.R;

public class HomeTwoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private HomeTwoActivity target;

  private View teachingLayoutView;

  private View shippingLayoutView;

  private View monitoringLayoutView;

  /**
   * Searches the whole window from its decor view, so it must be called after setContentView.
   */
  @UiThread
  public HomeTwoActivity_ViewBinding(HomeTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTwoActivity_ViewBinding(final HomeTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must contain every listed id.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.teachingLayout, "field 'teachingLayout' and method 'onTabClick'");
    target.teachingLayout = Utils.castView(view, R.id.teachingLayout, "field 'teachingLayout'", RelativeLayout.class);
    teachingLayoutView = view;
    // Debounced, so rapid repeat taps produce one onTabClick and one fragment transaction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onTabClick decides what to show from the clicked view's id, so all three listeners can
        // share one handler.
        target.onTabClick(Utils.<RelativeLayout>castParam(p0, "doClick", 0, "onTabClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.shippingLayout, "field 'shippingLayout' and method 'onTabClick'");
    target.shippingLayout = Utils.castView(view, R.id.shippingLayout, "field 'shippingLayout'", RelativeLayout.class);
    shippingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(Utils.<RelativeLayout>castParam(p0, "doClick", 0, "onTabClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.monitoringLayout, "field 'monitoringLayout' and method 'onTabClick'");
    target.monitoringLayout = Utils.castView(view, R.id.monitoringLayout, "field 'monitoringLayout'", RelativeLayout.class);
    monitoringLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(Utils.<RelativeLayout>castParam(p0, "doClick", 0, "onTabClick", 0, RelativeLayout.class));
      }
    });
    // The six TextViews are only assigned and never given listeners, so unbind just nulls them.
    target.teaching_view_text = Utils.findRequiredViewAsType(source, R.id.teaching_view_text, "field 'teaching_view_text'", TextView.class);
    target.shipping_management_view_text = Utils.findRequiredViewAsType(source, R.id.shipping_management_view_text, "field 'shipping_management_view_text'", TextView.class);
    target.monitoring_statistics_view_text = Utils.findRequiredViewAsType(source, R.id.monitoring_statistics_view_text, "field 'monitoring_statistics_view_text'", TextView.class);
    target.teaching_view = Utils.findRequiredViewAsType(source, R.id.teaching_view, "field 'teaching_view'", TextView.class);
    target.shipping_management_view = Utils.findRequiredViewAsType(source, R.id.shipping_management_view, "field 'shipping_management_view'", TextView.class);
    target.monitoring_statistics_view = Utils.findRequiredViewAsType(source, R.id.monitoring_statistics_view, "field 'monitoring_statistics_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated call fails at the check above.
    this.target = null;

    target.content_layout = null;
    target.teachingLayout = null;
    target.shippingLayout = null;
    target.monitoringLayout = null;
    target.teaching_view_text = null;
    target.shipping_management_view_text = null;
    target.monitoring_statistics_view_text = null;
    target.teaching_view = null;
    target.shipping_management_view = null;
    target.monitoring_statistics_view = null;

    // Dropping each listener removes the reference to the activity that the view held through it.
    teachingLayoutView.setOnClickListener(null);
    teachingLayoutView = null;
    shippingLayoutView.setOnClickListener(null);
    shippingLayoutView = null;
    monitoringLayoutView.setOnClickListener(null);
    monitoringLayoutView = null;
  }
}
