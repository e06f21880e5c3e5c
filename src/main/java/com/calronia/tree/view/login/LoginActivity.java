/*
 * Login screen that validates a mobile number and a password or code, asks LoginPresenter to sign
 * in, and on success stores the account and session. It then loads class-teacher data and opens
 * HomeActivity. A LoginEvent with null data starts the 60-second resend countdown. One with data
 * saves the user and calls selectClassTeacherInfo, whose reply arrives at
 * navigateToHome(TeacherInfo). Two tabs switch the inputs between password mode and code mode, and
 * the agreement checkbox must be ticked before login runs.
 */
package com.calronia.tree.view.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calronia.tree.R;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.application.BaseApplication;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.teacher.TeacherInfo;
import com.calronia.tree.model.user.User;
import com.calronia.tree.model.user.UserUtilityDao;
import com.calronia.tree.utils.LattePreference;
import com.calronia.tree.utils.StringUtil;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.home.HomeActivity;
import com.calronia.tree.view.login.inter.IUserLoginView;
import com.calronia.tree.view.login.presenter.LoginPresenter;
import com.calronia.ui.RegexUtils;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.editText.ClearEditText;
import com.calronia.ui.utils.LoaderProgress;
import com.calronia.ui.utils.StatusBarUtil;
import com.calronia.update.app.UpdateHelper;

import java.util.List;
import java.util.regex.Pattern;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, IUserLoginView {

    @BindView(R.id.login_view)
    TextView login_view;
    @BindView(R.id.login_input_number)
    EditText login_input_number;
    @BindView(R.id.login_input_password)
    ClearEditText login_input_password;
    @BindView(R.id.ly_ima_login_url)
    RelativeLayout imaLoginUrl;
    @BindView(R.id.ck_status)
    CheckBox ckStatus;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.ima_suo)
    ImageView imaSuo;
    @BindView(R.id.tv_send_password)
    TextView tvSendPassword;
    @BindView(R.id.ima_phone_password)
    ImageView imaPhonePassword;
    @BindView(R.id.tv_user_service)
    TextView tvUserService;
    @BindView(R.id.tv_user_private)
    TextView tv_user_private;
    @BindView(R.id.logo)
    ImageView logo;
    /**
     * Created in onCreate with this activity as its view, so its results come back through the
     * IUserLoginView methods below.
     */
    private LoginPresenter mUserLoginPresenter;
    private List<User> accounts;
    /**
     * Time of the last back press that showed the exit hint; it starts at zero, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    /**
     * Built by the tv_two and tv_send_password branches; navigateToHome(LoginEvent) starts
     * whichever instance was built last.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only in login(); showLoginFailedView treats null as "no login dialog open" and resets
     * the send-code button instead.
     */
    Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        StatusBarUtil.transparencyBar(this);
        // Binding has to run before any bound field is touched below, because the fields are null
        // until then.
        ButterKnife.bind(this);
        mUserLoginPresenter = new LoginPresenter(this);
        login_input_number.setText("");
        login_input_password.setText("");
        // The screen opens in code mode: view_two and the send-code button are shown, and the
        // button is wired to onClick.
        viewOne.setVisibility(View.GONE);
        viewTwo.setVisibility(View.VISIBLE);
        tvSendPassword.setVisibility(View.VISIBLE);
        tvSendPassword.setOnClickListener(this);

        initView();
        checkUpdate();
    }

    private void queryDate() {
        accounts = UserUtilityDao.queryUsers();
        if (accounts.size() >= 1) {
            for (int i = accounts.size() - 1; i < accounts.size(); i++) {
                login_input_number.setText(accounts.get(i).getNumber());
                login_input_password.setText(accounts.get(i).getPassword());
            }
        }
    }

    public void initView() {
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        login_view.setOnClickListener(this);
        tvUserService.setOnClickListener(this);
        tv_user_private.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_view:
                // The agreement checkbox gates login; if it is unticked, only a toast appears and
                // no request is sent.
                if (ckStatus.isChecked()) {
                    login();
                } else {
                    ToastUtil.toastShow(this, "请同意协议");
                }
                break;
            case R.id.tv_one:
                // Switches to password mode by hiding the send-code button, swapping the icon and
                // clearing both inputs so text typed in the other mode is not reused.
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.GONE);
                tvSendPassword.setVisibility(View.GONE);
                imaPhonePassword.setImageResource(R.drawable.password);
                login_input_number.setText("");
                login_input_password.setText("");
                // The new listener only forwards to onClick, so the service-agreement link still
                // reaches the tv_user_service case.
                tvUserService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivity.this.onClick(v);
                    }
                });
                break;
            case R.id.tv_two:
                // Switches back to code mode and builds a fresh 60-second timer that ticks every
                // second; it is started later, not here.
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.VISIBLE);
                tvSendPassword.setVisibility(View.VISIBLE);
                imaPhonePassword.setImageResource(R.drawable.ima_vertification);
                login_input_number.setText("");
                login_input_password.setText("");
                //开启倒计时 重新获取密码
                countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows whole seconds left; for example, 59999 ms left gives "59S".
                        tvSendPassword.setText(millisUntilFinished / 1000 + "S");
                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onFinish() {
                        // Putting back the exact prompt text lets getCheckCode accept the next
                        // click, because it compares the label with that text.
                        tvSendPassword.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_333333));
                        tvSendPassword.setText("获取验证码");
                    }
                };

                // Send-code clicks now go straight to getCheckCode and skip the tv_send_password
                // case, so no further timer is built per click.
                tvSendPassword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCheckCode(v);
                    }
                });
                login_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivity.this.onClick(v);
                    }
                });
                break;
            case R.id.tv_user_service:
                // Both agreement links open WebViewLoginActivity with a url extra and a title
                // extra.
                Intent intent = new Intent(this, WebViewLoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.example/#/agreement/userAgreement?token=''");
                bundle.putString("title", "用户服务");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_user_private:
                Intent intent_user = new Intent(this, WebViewLoginActivity.class);
                Bundle bundle_user = new Bundle();
                bundle_user.putString("url", "http://app.example/#/agreement/privacyAgreenment?token=''");
                bundle_user.putString("title", "隐私协议");
                intent_user.putExtras(bundle_user);
                startActivity(intent_user);
                break;
            case R.id.tv_send_password:
                //开启倒计时 重新获取密码
                countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvSendPassword.setText(millisUntilFinished / 1000 + "S");
                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onFinish() {
                        tvSendPassword.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_333333));
                        tvSendPassword.setText("获取验证码");
                    }
                };
                getCheckCode(v);
                break;
        }
    }

    /**
     * @param v 获取验证码
     */
    @SuppressLint("ResourceAsColor")
    private void getCheckCode(View v) {
        // The button label acts as the cooldown flag: while it shows a countdown such as "42S",
        // the comparison fails and the click is refused.
        String get_code_button = tvSendPassword.getText().toString();
        //发送验证码到手机
        if (!"获取验证码".equals(get_code_button)) {
            ToastUtil.toastShow(v.getContext(), "请不要频繁点击");
            return;
        }
        String mobile = login_input_number.getText().toString();
        // The button turns grey before validation, and the dark color comes back only through
        // onFinish or showLoginFailedView.
        tvSendPassword.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        // An empty number only shows a toast. Otherwise isPhoneNumber checks the format, and only
        // a number that passes reaches the presenter.
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.toastShow(v.getContext(), "电话号码不能为空");
        } else if (!LoginActivity.isPhoneNumber(mobile)) {
            ToastUtil.toastShow(v.getContext(), "请输入正确的手机号");
            return;
        } else {
            //电话号码正确，调用接口
            mUserLoginPresenter.verificationCode(mobile, this);
        }
    }

    private void login() {
        // The checks run in order: empty number, empty password, then RegexUtils mobile format;
        // the first one that fails shows its toast and stops the login.
        if (getUserName().equals("")) {
            ToastUtil.toastShow(this, getString(R.string.userName));
        } else if (getPassword().equals("")) {
            ToastUtil.toastShow(this, getString(R.string.password));
        } else if (!RegexUtils.validateMobilePhone(getUserName())) {
            ToastUtil.toastShow(this, getString(R.string.mobilePhone));
        } else {
            // The dialog opens before the request so that the teacher callback or the failure
            // callback can dismiss it.
            mDialog = LoaderProgress.show(this, "", true, null);
            mUserLoginPresenter.login(getUserName(), getPassword(), this);
        }
    }

    //根据身份信息查询班级老师信息
    private void selectClassTeacherInfo() {
        // Sends an empty JSON body and uses the stored user's data value as the token, so
        // UserManager must already hold the login result.
        JSONObject result = new JSONObject();
        mUserLoginPresenter.selectClassTeacherInfo(result, UserManager.getInstance().getUser().getData(), this);
    }

    @Override
    public String getUserName() {
        // Returns the raw text without trimming, so an input of " " counts as non-empty in
        // login().
        return login_input_number.getText().toString();
    }

    @Override
    public String getPassword() {
        return login_input_password.getText().toString();
    }

    /**
     * 导航到首页
     */
    @Override
    public void navigateToHome(LoginEvent loginEvent) {
        // Null data is read as a code-request reply: only the resend countdown starts, and nothing
        // is saved.
        if (loginEvent.getData() == null) {
            countDownTimer.start();
        } else {
            //添加号码
            User account = new User();
            account.setId(account.getId());
            account.setNumber(login_input_number.getText().toString());
            account.setPassword(login_input_password.getText().toString());
            // Saves the typed number and password locally, then stores the session in memory and
            // in preferences; the in-memory copy must be set before the teacher request, which
            // reads it from UserManager.
            UserUtilityDao.saveUser(account);
            UserManager.getInstance().setUser(loginEvent);
            LattePreference.setLoginEvent(loginEvent);
            selectClassTeacherInfo();
        }
    }

    //老师信息
    @Override
    public void navigateToHome(TeacherInfo teacherInfo) {
        // Closes the dialog that login() opened before this request chain began.
        mDialog.dismiss();
        TeacherManager.getInstance().setUser(teacherInfo);
        // After setUser, a null or empty class_id is replaced with "-1" through TeacherManager
        // before the info is saved to preferences.
        if (teacherInfo.getData().getClass_id() == null) {
            TeacherManager.getInstance().getmTeacherInfo().getData().setClass_id("-1");
        } else if (teacherInfo.getData().getClass_id().equals("")) {
            TeacherManager.getInstance().getmTeacherInfo().getData().setClass_id("-1");
        }
        LattePreference.setTeacherInfo(teacherInfo);
        // Calling finish() after starting HomeActivity keeps the login screen off the back stack.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }


    // 显示登录失败
    @SuppressLint("ResourceAsColor")
    @Override
    public void showLoginFailedView(String msg) {
        // With no dialog, the failure is taken as a code request, so the send-code button goes
        // back to its prompt and dark color.
        if (mDialog == null) {
            tvSendPassword.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tvSendPassword.setText("获取验证码");
        } else {
            mDialog.dismiss();
        }
        ToastUtil.toastShow(this, msg);
    }

    // 显示加载中
    @Override
    public void showLoadingView() {
        // TODO 待添加
    }

    // 隐藏加载
    @Override
    public void hideLoadingView() {
        // TODO 待添加
    }

    private void checkUpdate() {
        UpdateHelper.checkUpdate(this);
    }

    @Override
    public Resources getResources() {
        // Reapplies AutoSize's density on every resource lookup, so each lookup uses the density
        // that AutoSize computes.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the existing task, so back cannot return to
        // earlier screens, and a non-activity context can call this.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    //点击退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. Presses at t=5000 and t=6500 exit on the
            // second press; presses at t=5000 and t=7500 show the hint again, because 2500 > 2000.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.toastShow(this, "再按一次退出示例应用");
                mExitTime = System.currentTimeMillis();
            } else {
                BaseApplication.getInstance().exit();
                finish();
            }
            // Returning true consumes the back key, so the default handling does not close the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 校验是否为以1开头的11位手机号码
     *
     * @param mobile
     * @return 是否匹配
     */
    public static boolean isPhoneNumber(String mobile) {
        // Pattern.matches needs the whole string to match, and the first alternative accepts any 1
        // followed by two digits, so any 11-digit string starting with 1 passes, for example
        // "10012345678".
        String regExp = "(1[0-9][0-9]|15[0-9]|18[0-9])" + "\\d{8}";
        return Pattern.matches(regExp, mobile);
    }
}
