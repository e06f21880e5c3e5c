/*
 * Looks up the views of a HomeActivity window by resource id, stores them in the activity's
 * fields, and attaches debounced click listeners to the receivingLayout, inventoryLayout,
 * shippingLayout and monitoringLayout rows, all of which call the one onTabClick handler. The
 * constructor does all the wiring at once, and unbind later reverses it. The four *LayoutView
 * fields hold the same views the activity receives, so unbind can still detach the listeners after
 * it has nulled the activity's fields. unbind may run only once per binding.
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

/**
 * Binds HomeActivity's views and routes clicks on its four tab layouts to onTabClick. Every field it
 * writes must stay non-private in HomeActivity, since it is assigned directly here.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private HomeActivity target;

  /**
   * Kept apart from target.receivingLayout so unbind can still remove the click listener after the
   * activity field is nulled.
   */
  private View receivingLayoutView;

  private View inventoryLayoutView;

  private View shippingLayoutView;

  private View monitoringLayoutView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; setContentView must have run first or the required lookups fail.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RelativeLayout, and
    // the quoted description goes into that error message.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    // The view is fetched once as a plain View so the same instance can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.receivingLayout, "field 'receivingLayout' and method 'onTabClick'");
    target.receivingLayout = Utils.castView(view, R.id.receivingLayout, "field 'receivingLayout'", RelativeLayout.class);
    receivingLayoutView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // loops once, so a double tap reaches onTabClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RelativeLayout for onTabClick, which then tells the
        // four tabs apart by the view's id.
        target.onTabClick(Utils.<RelativeLayout>castParam(p0, "doClick", 0, "onTabClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.inventoryLayout, "field 'inventoryLayout' and method 'onTabClick'");
    target.inventoryLayout = Utils.castView(view, R.id.inventoryLayout, "field 'inventoryLayout'", RelativeLayout.class);
    inventoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The eight TextViews get no listeners, so unbind only needs to null them.
    target.receiving_management_view_text = Utils.findRequiredViewAsType(source, R.id.receiving_management_view_text, "field 'receiving_management_view_text'", TextView.class);
    target.inventory_management_view_text = Utils.findRequiredViewAsType(source, R.id.inventory_management_view_text, "field 'inventory_management_view_text'", TextView.class);
    target.shipping_management_view_text = Utils.findRequiredViewAsType(source, R.id.shipping_management_view_text, "field 'shipping_management_view_text'", TextView.class);
    target.monitoring_statistics_view_text = Utils.findRequiredViewAsType(source, R.id.monitoring_statistics_view_text, "field 'monitoring_statistics_view_text'", TextView.class);
    target.receiving_management_view = Utils.findRequiredViewAsType(source, R.id.receiving_management_view, "field 'receiving_management_view'", TextView.class);
    target.inventory_management_view = Utils.findRequiredViewAsType(source, R.id.inventory_management_view, "field 'inventory_management_view'", TextView.class);
    target.shipping_management_view = Utils.findRequiredViewAsType(source, R.id.shipping_management_view, "field 'shipping_management_view'", TextView.class);
    target.monitoring_statistics_view = Utils.findRequiredViewAsType(source, R.id.monitoring_statistics_view, "field 'monitoring_statistics_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call fails at the check above.
    this.target = null;

    target.content_layout = null;
    target.receivingLayout = null;
    target.inventoryLayout = null;
    target.shippingLayout = null;
    target.monitoringLayout = null;
    target.receiving_management_view_text = null;
    target.inventory_management_view_text = null;
    target.shipping_management_view_text = null;
    target.monitoring_statistics_view_text = null;
    target.receiving_management_view = null;
    target.inventory_management_view = null;
    target.shipping_management_view = null;
    target.monitoring_statistics_view = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable through the click handler.
    receivingLayoutView.setOnClickListener(null);
    receivingLayoutView = null;
    inventoryLayoutView.setOnClickListener(null);
    inventoryLayoutView = null;
    shippingLayoutView.setOnClickListener(null);
    shippingLayoutView = null;
    monitoringLayoutView.setOnClickListener(null);
    monitoringLayoutView = null;
  }
}
