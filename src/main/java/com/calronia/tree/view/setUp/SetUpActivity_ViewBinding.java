/*
 * Fills SetUpActivity's view fields by looking up each id in a source view and casting the result
 * to the field's type. The one-argument constructor uses the window's decor view as that source.
 * findRequiredViewAsType fails for a missing or wrongly typed view and names the field in its
 * message. unbind sets every field and the stored target to null.
 */
package com.calronia.tree.view.setUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    private SetUpActivity target;

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
        this.target = target;

        target.tv_loginOut = Utils.findRequiredViewAsType(source, R.id.tv_loginOut, "field 'tv_loginOut'", TextView.class);
        target.service_agreement = Utils.findRequiredViewAsType(source, R.id.service_agreement, "field 'service_agreement'", TextView.class);
        target.privacyAgreement = Utils.findRequiredViewAsType(source, R.id.privacyAgreement, "field 'privacyAgreement'", TextView.class);
        target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetUpActivity target = this.target;
        // The stored target doubles as the bound flag: it is cleared before the fields, so a
        // second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_loginOut = null;
        target.service_agreement = null;
        target.privacyAgreement = null;
        target.remind_ima_back = null;
        target.tv_head = null;
    }
}
