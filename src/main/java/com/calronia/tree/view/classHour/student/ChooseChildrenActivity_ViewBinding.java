/*
 * Connects ChooseChildrenActivity's @BindView fields to the views in its layout and later clears
 * them. ButterKnife.bind(this) in onCreate creates it with the activity. The one-argument
 * constructor searches the window's decor view. Each lookup uses ButterKnife's findRequired
 * helpers, which fail when an id is absent or the view has another type. unbind detaches the
 * target first, so a second call throws.
 */
package com.calronia.tree.view.classHour.student;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class ChooseChildrenActivity_ViewBinding implements Unbinder {
  private ChooseChildrenActivity target;

  @UiThread
  public ChooseChildrenActivity_ViewBinding(ChooseChildrenActivity target) {
    // Searches the whole window, so it must run after setContentView, which is the order onCreate
    // uses.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseChildrenActivity_ViewBinding(ChooseChildrenActivity target, View source) {
    this.target = target;

    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.allElection = Utils.findRequiredViewAsType(source, R.id.allElection, "field 'allElection'", TextView.class);
    target.listStudent = Utils.findRequiredViewAsType(source, R.id.listStudent, "field 'listStudent'", LRecyclerView.class);
    target.detailedRecord = Utils.findRequiredViewAsType(source, R.id.detailedRecord, "field 'detailedRecord'", EditText.class);
    // viewLine is declared as a plain View, so no cast type is passed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.partake = Utils.findRequiredViewAsType(source, R.id.partake, "field 'partake'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseChildrenActivity target = this.target;
    // The first call nulls target, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remind_ima_back = null;
    target.tv_head = null;
    target.tv_right = null;
    target.allElection = null;
    target.listStudent = null;
    target.detailedRecord = null;
    target.viewLine = null;
    target.partake = null;
  }
}
