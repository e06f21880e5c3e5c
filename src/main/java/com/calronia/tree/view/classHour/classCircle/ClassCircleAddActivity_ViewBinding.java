/*
 * Binds the add-circle screen's views into fields of ClassCircleAddActivity and clears them again.
 * The two-argument constructor finds each view by resource id under a root view and stores it in
 * the matching field. unbind() releases the activity and nulls those same ten fields, and it may
 * run only once per binding.
 */
package com.calronia.tree.view.classHour.classCircle;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;

public class ClassCircleAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets it to null, which marks the binding as
     * spent.
     */
    private ClassCircleAddActivity target;

    @UiThread
    public ClassCircleAddActivity_ViewBinding(ClassCircleAddActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window and the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassCircleAddActivity_ViewBinding(ClassCircleAddActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is of another
        // class; the quoted text names the field in that error.
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
        target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
        target.child = Utils.findRequiredViewAsType(source, R.id.child, "field 'child'", TextView.class);
        target.selectClassLayout = Utils.findRequiredViewAsType(source, R.id.selectClassLayout, "field 'selectClassLayout'", RelativeLayout.class);
        target.selectClass = Utils.findRequiredViewAsType(source, R.id.selectClass, "field 'selectClass'", TextView.class);
        target.childLayout = Utils.findRequiredViewAsType(source, R.id.childLayout, "field 'childLayout'", RelativeLayout.class);
        target.detailedRecord = Utils.findRequiredViewAsType(source, R.id.detailedRecord, "field 'detailedRecord'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassCircleAddActivity target = this.target;
        // target is read and cleared before the fields, so a repeated unbind() stops here instead
        // of touching an activity already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_head = null;
        target.cancelText = null;
        target.tvRight = null;
        target.rlTitle = null;
        target.itemRecyclerView = null;
        target.child = null;
        target.selectClassLayout = null;
        target.selectClass = null;
        target.childLayout = null;
        target.detailedRecord = null;
    }
}
