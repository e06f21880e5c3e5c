/*
 * Constructing it assigns nine view fields of the activity by id from a root view, by default the
 * window's decor view; unbind sets each back to null and drops the activity reference. unbind can
 * succeed only once, so the fields must not be used after it.
 */
package com.calronia.tree.view.classHour.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;

/**
 * Binds HourClassAlbumAddActivity's view fields to their layout ids and clears them on unbind.
 */
public class HourClassAlbumAddActivity_ViewBinding implements Unbinder {
  private HourClassAlbumAddActivity target;

  @UiThread
  public HourClassAlbumAddActivity_ViewBinding(HourClassAlbumAddActivity target) {
    // The decor view covers the whole window, so this form must run after setContentView, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourClassAlbumAddActivity_ViewBinding(HourClassAlbumAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    // tvRight is bound to R.id.tv_right; field and id names differ, so renaming one does not carry
    // over to the other.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
    target.selectClass = Utils.findRequiredViewAsType(source, R.id.selectClass, "field 'selectClass'", TextView.class);
    target.selectClassLayout = Utils.findRequiredViewAsType(source, R.id.selectClassLayout, "field 'selectClassLayout'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourClassAlbumAddActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the activity once unbind
    // starts.
    this.target = null;

    target.remind_ima_back = null;
    target.tv_head = null;
    target.tvRight = null;
    target.itemRecyclerView = null;
    target.selectClass = null;
    target.selectClassLayout = null;
    target.tv_time = null;
    target.timeLayout = null;
    // Every field assigned in the constructor must also be nulled here, or that view stays
    // referenced after unbind.
    target.rlTitle = null;
  }
}
