/*
 * Binds a recycler view, a SmartRefreshLayout and a restDayLayout from the fragment's root view
 * into HourAlbumFragment, and unbind reverses it once.
 */
package com.calronia.tree.view.fragment.classHour.album;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calronia.tree.R;

/**
 * Binds HourAlbumFragment's view fields to their layout ids and clears them on unbind.
 */
public class HourAlbumFragment_ViewBinding implements Unbinder {
  private HourAlbumFragment target;

  /**
   * Needs the fragment's inflated root as source; every id is searched under it.
   */
  @UiThread
  public HourAlbumFragment_ViewBinding(HourAlbumFragment target, View source) {
    this.target = target;

    // The field itemRecyclerView is bound to the id item_recycler_view; field and id names differ,
    // so renaming one does not rename the other.
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.restDayLayout = Utils.findRequiredViewAsType(source, R.id.restDayLayout, "field 'restDayLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because the reference is cleared here.
    this.target = null;

    target.itemRecyclerView = null;
    target.refreshLayout = null;
    target.restDayLayout = null;
  }
}
