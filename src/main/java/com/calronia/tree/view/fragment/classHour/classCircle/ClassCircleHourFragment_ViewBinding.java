/*
 * Fills the fragment's list and header-button fields from the given view by id, failing if either
 * view is missing or has another type. unbind clears both fields again.
 */
package com.calronia.tree.view.fragment.classHour.classCircle;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class ClassCircleHourFragment_ViewBinding implements Unbinder {
    private ClassCircleHourFragment target;

    @UiThread
    public ClassCircleHourFragment_ViewBinding(ClassCircleHourFragment target, View source) {
        this.target = target;

        // The field name passed here appears in the error raised when its view is not found.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassCircleHourFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_right = null;
    }
}
