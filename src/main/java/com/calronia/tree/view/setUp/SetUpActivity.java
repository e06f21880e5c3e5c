/*
 * Settings screen with a logout action, two agreement links and a back button. onCreate binds the
 * views, and initView sets the header text and makes this activity the click listener of four of
 * them; onClick then dispatches on which view was clicked. Logout goes through a confirmation
 * dialog whose confirm button clears the stored user data and login preferences, then returns to
 * SplashActivity. The agreement rows open WebViewLoginActivity, passing the page address and the
 * page title in a Bundle under the keys "url" and "title".
 */
package com.calronia.tree.view.setUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calronia.tree.R;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.utils.LattePreference;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.login.SplashActivity;
import com.calronia.tree.view.login.WebViewLoginActivity;
import com.calronia.ui.widget.BaseDialog;

public class SetUpActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_loginOut)
    TextView tv_loginOut;
    @BindView(R.id.service_agreement)
    TextView service_agreement;
    @BindView(R.id.privacyAgreement)
    TextView privacyAgreement;
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_layout);
        // A non-null state means the system is recreating this activity. Instead of rebuilding the
        // screen, it restarts from SplashActivity, and the two flags clear the whole task so no
        // older activity stays beneath it. Binding and initView are skipped on this path, so the
        // view fields stay null.
        if (savedInstanceState != null) {
            Intent intent = new Intent(SetUpActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
            // Binding must come before initView, because initView dereferences every bound field.
            ButterKnife.bind(this);
            initView();
        }
    }

    public void initView() {
        tv_loginOut.setOnClickListener(this);
        service_agreement.setOnClickListener(this);
        privacyAgreement.setOnClickListener(this);
        tv_head.setText("设置");
        remind_ima_back.setOnClickListener(this);
    }
    //退出登录确认弹窗
    public void loginOutDialog(){
        BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_defect_layout);
        TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
        TextView content = baseDialog.findViewById(R.id.content);
        tvCancel.setText("取消");
        tvUpdate.setText("确定");
        content.setText("是否退出");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout state is cleared before SplashActivity is started, and finish then
                // removes this screen so Back cannot return to it.
                UserManager.getInstance().getUser().setData("");
                LattePreference.setLoginEvent(null);
                LattePreference.setTeacherInfo(null);
                SplashActivity.start(SetUpActivity.this);
                baseDialog.dismiss();
                finish();
            }
        });
        baseDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dispatch compares the clicked view by reference with the bound fields; clicks from any
        // other view are ignored.
        if (tv_loginOut == v){
            loginOutDialog();
        }else if(v == service_agreement){
            Intent intent = new Intent(SetUpActivity.this, WebViewLoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://app.example/#/agreement/userAgreement?token=''");
            bundle.putString("title", "用户服务协议");
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(v == privacyAgreement){
            Intent intent = new Intent(SetUpActivity.this, WebViewLoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://app.example/#/agreement/privacyAgreenment?token=''");
            bundle.putString("title", "隐私协议");
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(v == remind_ima_back){
            finish();
        }
    }
}
