/*
 * Binds and releases the single view field of StudentConventionalFragment. The constructor finds
 * R.id.list in the given root and assigns it to mRecyclerView as an LRecyclerView, failing if it
 * is absent. unbind clears that field and its own target, so a second unbind throws
 * IllegalStateException.
 */
package com.calronia.tree.view.fragment.toDay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;

public class StudentConventionalFragment_ViewBinding implements Unbinder {
    private StudentConventionalFragment target;

    @UiThread
    public StudentConventionalFragment_ViewBinding(StudentConventionalFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentConventionalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
