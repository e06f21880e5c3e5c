/*
 * Binds the fifteen views of the report's final step into AddClassReportFourActivity fields and
 * clears them again. The constructor resolves each field by resource id under a root view.
 * unbind() detaches the activity and nulls the same fifteen fields. A field bound here needs both
 * a lookup in the constructor and a matching null in unbind(); without the null, the view stays
 * referenced after unbind.
 */
package com.calronia.tree.view.classHour.classReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;
import com.calronia.ui.widget.HorizontalPartLineView;

public class AddClassReportFourActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); a null value afterwards marks the binding as spent.
     */
    private AddClassReportFourActivity target;

    @UiThread
    public AddClassReportFourActivity_ViewBinding(AddClassReportFourActivity target) {
        // Searches the whole window from its decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddClassReportFourActivity_ViewBinding(AddClassReportFourActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class; the order does
        // not matter because each field is resolved on its own.
        target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.selectionTwo = Utils.findRequiredViewAsType(source, R.id.selectionTwo, "field 'selectionTwo'", TextView.class);
        target.twoText = Utils.findRequiredViewAsType(source, R.id.twoText, "field 'twoText'", TextView.class);
        target.selectionThree = Utils.findRequiredViewAsType(source, R.id.selectionThree, "field 'selectionThree'", TextView.class);
        target.threeText = Utils.findRequiredViewAsType(source, R.id.threeText, "field 'threeText'", TextView.class);
        target.twoLine = Utils.findRequiredViewAsType(source, R.id.twoLine, "field 'twoLine'", HorizontalPartLineView.class);
        target.oneLine = Utils.findRequiredViewAsType(source, R.id.oneLine, "field 'oneLine'", HorizontalPartLineView.class);
        target.tv_next_week = Utils.findRequiredViewAsType(source, R.id.tv_next_week, "field 'tv_next_week'", TextView.class);
        // list is bound as LRecyclerView, the type initView() relies on to switch off
        // pull-to-refresh and load-more.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
        target.addWorks = Utils.findRequiredViewAsType(source, R.id.addWorks, "field 'addWorks'", TextView.class);
        target.selectionFour = Utils.findRequiredViewAsType(source, R.id.selectionFour, "field 'selectionFour'", TextView.class);
        target.fourText = Utils.findRequiredViewAsType(source, R.id.fourText, "field 'fourText'", TextView.class);
        target.threeContent = Utils.findRequiredViewAsType(source, R.id.threeContent, "field 'threeContent'", HorizontalPartLineView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddClassReportFourActivity target = this.target;
        // A second unbind() fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelText = null;
        target.tv_head = null;
        target.tv_right = null;
        target.selectionTwo = null;
        target.twoText = null;
        target.selectionThree = null;
        target.threeText = null;
        target.twoLine = null;
        target.oneLine = null;
        target.tv_next_week = null;
        target.list = null;
        target.addWorks = null;
        target.selectionFour = null;
        target.fourText = null;
        target.threeContent = null;
    }
}
