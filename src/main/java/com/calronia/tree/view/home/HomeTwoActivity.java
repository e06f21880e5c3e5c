/*
 * Hosts a bottom bar of three tabs that switch fragments inside content_layout. onCreate inflates
 * the layout, binds the views, registers for EventBus events and calls initView, which places
 * EducationalAdministrationFragment and marks the teaching tab as selected. Each tab click then
 * restyles the icons and labels and, in one transaction, hides the other tab fragments and either
 * adds or re-shows the chosen one. Back is consumed and exits the app only on a second press
 * within two seconds. Activity results whose "id" extra is "1" are passed on to every fragment the
 * manager holds.
 */
package com.calronia.tree.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calronia.tree.R;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.application.BaseApplication;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.fragment.classHour.classCircle.ClassCircleHourFragment;
import com.calronia.tree.view.fragment.my.MyFragment;
import com.calronia.tree.view.fragment.teachAffairs.EducationalAdministrationFragment;
import com.calronia.tree.view.fragment.toDay.ToFragmentListener;
import com.calronia.ui.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTwoActivity extends BaseActivity implements ToFragmentListener {
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;//内容布局
    @BindView(R.id.teachingLayout)
    RelativeLayout teachingLayout;
    @BindView(R.id.shippingLayout)
    RelativeLayout shippingLayout;
    @BindView(R.id.monitoringLayout)
    RelativeLayout monitoringLayout;//我的

    @BindView(R.id.teaching_view_text)
    TextView teaching_view_text;
    @BindView(R.id.shipping_management_view_text)
    TextView shipping_management_view_text;
    @BindView(R.id.monitoring_statistics_view_text)
    TextView monitoring_statistics_view_text;


    @BindView(R.id.teaching_view)
    TextView teaching_view;
    @BindView(R.id.shipping_management_view)
    TextView shipping_management_view;//直播
    @BindView(R.id.monitoring_statistics_view)
    TextView monitoring_statistics_view;//我的

    /**
     * Set in initView and used by onTabClick, so no tab click may be handled before initView has
     * run.
     */
    private FragmentManager fm;
    /**
     * mCurrent is updated only when an existing tab fragment is shown again, not when one is first
     * added.
     */
    private Fragment mCurrent, mCommonFragmentOne;
    private MyFragment myFragment;
    private ClassCircleHourFragment classCircleFragment;
    private EducationalAdministrationFragment educationalAdministrationFragment;
    /**
     * Time of the last back press that showed the exit prompt; it starts at 0, so the first press
     * always shows the prompt.
     */
    private long mExitTime;
    /**
     * Static, so it is shared across instances and outlives this activity; the exit path of
     * onKeyDown resets it to 1.
     */
    public static int nextWeek = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which searches it for the bound
        // ids, and bind must come before initView, which uses teaching_view.
        setContentView(R.layout.activity_home_two_layout);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        ButterKnife.bind(this);
        // EventBus registration needs at least one @Subscribe method, which onLoginEvent provides;
        // onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        initView();
    }

    public void initView() {
        teaching_view.setBackgroundResource(R.drawable.icon_home_checked);
        educationalAdministrationFragment = new EducationalAdministrationFragment();
        // replace clears whatever sits in content_layout before adding the first fragment; later
        // tab switches only add, hide and show on top of it.
        fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.content_layout, educationalAdministrationFragment);
        // commitAllowingStateLoss does not throw if the state was already saved, at the cost of
        // losing this change if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }


    @OnClick({R.id.teachingLayout, R.id.shippingLayout, R.id.monitoringLayout})
    public void onTabClick(RelativeLayout button) {
        // One transaction per click, so the hides and the add or show of the chosen tab take
        // effect together; an id that matches no case commits an empty transaction.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        switch (button.getId()) {
            case R.id.teachingLayout:
                // Each case gives its own tab the checked drawable and color_00CF7C, and gives the
                // other two the normal drawables and color_333333.
                teaching_view.setBackgroundResource(R.drawable.icon_home_checked);
                shipping_management_view.setBackgroundResource(R.drawable.icon_hq_normal);
                monitoring_statistics_view.setBackgroundResource(R.drawable.icon_mine_normal);
                //文字同步高亮
                teaching_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_00CF7C));
                monitoring_statistics_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                shipping_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));

                hideFragment(mCommonFragmentOne, fragmentTransaction);
                hideFragment(classCircleFragment, fragmentTransaction);
                hideFragment(myFragment, fragmentTransaction);
                // After initView this fragment already exists, so this branch normally shows it;
                // the add path creates it only if the field was never set.
                if (educationalAdministrationFragment == null) {
                    educationalAdministrationFragment = new EducationalAdministrationFragment();
                    fragmentTransaction.add(R.id.content_layout, educationalAdministrationFragment);
                } else {
                    mCurrent = educationalAdministrationFragment;
                    fragmentTransaction.show(educationalAdministrationFragment);
                }
                break;
            case R.id.shippingLayout:
                shipping_management_view.setBackgroundResource(R.drawable.icon_live_checked);
                teaching_view.setBackgroundResource(R.drawable.icon_home_normal);
                monitoring_statistics_view.setBackgroundResource(R.drawable.icon_mine_normal);
                //文字同步高亮
                shipping_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_00CF7C));
                teaching_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                monitoring_statistics_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));

                hideFragment(mCommonFragmentOne, fragmentTransaction);
                hideFragment(educationalAdministrationFragment, fragmentTransaction);
                hideFragment(myFragment, fragmentTransaction);
                // Created on the first visit to this tab and then kept, hidden and shown again, so
                // its state survives tab switches.
                if (classCircleFragment == null) {
                    classCircleFragment = new ClassCircleHourFragment();
                    fragmentTransaction.add(R.id.content_layout, classCircleFragment);
                } else {
                    mCurrent = classCircleFragment;
                    fragmentTransaction.show(classCircleFragment);
                }
                break;
            case R.id.monitoringLayout:
                monitoring_statistics_view.setBackgroundResource(R.drawable.icon_minel_checked);
                teaching_view.setBackgroundResource(R.drawable.icon_home_normal);
                shipping_management_view.setBackgroundResource(R.drawable.icon_hq_normal);
                //文字同步高亮
                monitoring_statistics_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_00CF7C));
                teaching_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                shipping_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));

                hideFragment(mCommonFragmentOne, fragmentTransaction);
                hideFragment(educationalAdministrationFragment, fragmentTransaction);
                hideFragment(classCircleFragment, fragmentTransaction);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    fragmentTransaction.add(R.id.content_layout, myFragment);
                } else {
                    mCurrent = myFragment;
                    fragmentTransaction.show(myFragment);
                }
                break;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Skips null because tab fragments are created only on their first visit.
     */
    private void hideFragment(Fragment fragment, FragmentTransaction ft) {
        if (fragment != null) {
            ft.hide(fragment);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        ToastUtil.toastShow(HomeTwoActivity.this, "失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not finish the
        // activity. Example: a press at 10000 ms with mExitTime 0 shows the prompt and stores
        // 10000; a second press at 11500 ms is 1500 ms later, not over 2000, so the app exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.toastShow(this, "再按一次退出小橡树");
                mExitTime = System.currentTimeMillis();
            } else {
                nextWeek = 1;
                BaseApplication.getInstance().exit();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Left empty, so this callback has no effect and its string is ignored.
     */
    @Override
    public void onTypeClick(String string) {

    }

    /**
     * Forwards the result to all attached fragments when the returned "id" extra is "1".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts as "" so a null data leaves nothing to match; getStringExtra may return null,
        // which the check below guards.
        String id = "";
        if (data != null) {
            id = data.getStringExtra("id");
        }
        if (id != null && id.equals("1")) {
            if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                // Passes the result to every fragment the manager holds, hidden ones included,
                // with the same codes and data.
                for (Fragment fragment : fragments) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
