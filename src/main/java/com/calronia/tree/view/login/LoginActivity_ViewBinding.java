/*
 * Binds LoginActivity's annotated view fields by looking up each id in a root view and checking
 * its type, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the root, so the content view must be set first; the two-argument form accepts any root.
 * The quoted strings name each field in the error ButterKnife raises when an id is missing, so a
 * layout mismatch shows up at bind time.
 */
package com.calronia.tree.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;
import com.calronia.ui.editText.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the "already cleared" flag.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Delegates to the two-argument constructor with the decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.login_view = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'login_view'", TextView.class);
    target.login_input_number = Utils.findRequiredViewAsType(source, R.id.login_input_number, "field 'login_input_number'", EditText.class);
    target.login_input_password = Utils.findRequiredViewAsType(source, R.id.login_input_password, "field 'login_input_password'", ClearEditText.class);
    target.imaLoginUrl = Utils.findRequiredViewAsType(source, R.id.ly_ima_login_url, "field 'imaLoginUrl'", RelativeLayout.class);
    target.ckStatus = Utils.findRequiredViewAsType(source, R.id.ck_status, "field 'ckStatus'", CheckBox.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // viewOne and viewTwo are declared as plain View, so these lookups skip the type check that
    // the other fields get.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.imaSuo = Utils.findRequiredViewAsType(source, R.id.ima_suo, "field 'imaSuo'", ImageView.class);
    target.tvSendPassword = Utils.findRequiredViewAsType(source, R.id.tv_send_password, "field 'tvSendPassword'", TextView.class);
    target.imaPhonePassword = Utils.findRequiredViewAsType(source, R.id.ima_phone_password, "field 'imaPhonePassword'", ImageView.class);
    target.tvUserService = Utils.findRequiredViewAsType(source, R.id.tv_user_service, "field 'tvUserService'", TextView.class);
    target.tv_user_private = Utils.findRequiredViewAsType(source, R.id.tv_user_private, "field 'tv_user_private'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity even
    // if a later step fails.
    this.target = null;

    // Nulling each field releases the activity's references to the views once it is unbound.
    target.login_view = null;
    target.login_input_number = null;
    target.login_input_password = null;
    target.imaLoginUrl = null;
    target.ckStatus = null;
    target.tvOne = null;
    target.viewOne = null;
    target.tvTwo = null;
    target.viewTwo = null;
    target.imaSuo = null;
    target.tvSendPassword = null;
    target.imaPhonePassword = null;
    target.tvUserService = null;
    target.tv_user_private = null;
    target.logo = null;
  }
}
