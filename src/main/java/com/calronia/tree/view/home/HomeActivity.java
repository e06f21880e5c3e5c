/*
 * Hosts the four bottom tabs and swaps fragments inside content_layout. onCreate binds views,
 * registers with EventBus and shows TodayFragment. After that, each tab click builds one
 * FragmentTransaction that hides the other tabs' fragments and shows the chosen one, creating and
 * adding it on first visit. Tab state is drawn by hand: the chosen tab gets its checked icon and
 * color_00CF7C text, the rest get normal icons and color_333333. TodayFragment can jump to the
 * school tab through onTypeClick, and two back presses within two seconds exit the app.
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
import com.calronia.tree.view.fragment.classCircle.ClassCircleFragment;
import com.calronia.tree.view.fragment.my.MyFragment;
import com.calronia.tree.view.fragment.school.SchoolFragment;
import com.calronia.tree.view.fragment.toDay.ToFragmentListener;
import com.calronia.tree.view.fragment.toDay.TodayFragment;
import com.calronia.ui.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements ToFragmentListener {
    /**
     * Static, so it outlives this activity instance; onTypeClick sets it to 2 and the double-back
     * exit resets it to 1.
     */
    public static int nextWeek = 1;
    @BindView(R.id.receivingLayout)
    RelativeLayout receivingLayout;
    @BindView(R.id.inventoryLayout)
    RelativeLayout inventoryLayout;
    @BindView(R.id.shippingLayout)
    RelativeLayout shippingLayout;
    @BindView(R.id.monitoringLayout)
    RelativeLayout monitoringLayout;

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    @BindView(R.id.receiving_management_view)
    TextView receiving_management_view;
    @BindView(R.id.inventory_management_view)
    TextView inventory_management_view;
    @BindView(R.id.shipping_management_view)
    TextView shipping_management_view;
    @BindView(R.id.monitoring_statistics_view)
    TextView monitoring_statistics_view;

    @BindView(R.id.receiving_management_view_text)
    TextView receiving_management_view_text;
    @BindView(R.id.inventory_management_view_text)
    TextView inventory_management_view_text;
    @BindView(R.id.shipping_management_view_text)
    TextView shipping_management_view_text;
    @BindView(R.id.monitoring_statistics_view_text)
    TextView monitoring_statistics_view_text;

    private Fragment mCommonFragmentOne;
    private Fragment mCurrent;

    /**
     * Support FragmentManager, captured in initView; onTabClick and onTypeClick depend on initView
     * having run first.
     */
    private FragmentManager fm;

    /**
     * Tab fragments are created lazily, so null means that tab has not been opened yet
     * (todayFragment is set in initView); hideFragment guards against these nulls.
     */
    private TodayFragment todayFragment;
    private SchoolFragment schoolFragment;
    private ClassCircleFragment classCircleFragment;
    private MyFragment myFragment;
    /**
     * Time of the last back press that only showed the hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    private String defaultTime;

    public String getDefaultTime() {
        return defaultTime;
    }

    public void setDefaultTime(String defaultTime) {
        this.defaultTime = defaultTime;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_layout);
        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        // Binding must follow setContentView, since ButterKnife looks up the annotated views in
        // the inflated layout.
        ButterKnife.bind(this);
        // Undone in onDestroy; onLoginEvent receives LoginEvent posts only while this registration
        // holds.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Marks the first tab's icon as checked and installs TodayFragment. The activity is passed as
     * the fragment's ToFragmentListener, so the fragment can call onTypeClick.
     */
    public void initView() {
        receiving_management_view.setBackgroundResource(R.drawable.icon_home_checked);
        todayFragment = new TodayFragment();
        todayFragment.setToActivityListener(this);
        fm = getSupportFragmentManager();
        // replace clears whatever is already in content_layout; commitAllowingStateLoss does not
        // throw if the activity state was already saved, but the change may then be lost on
        // restore.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // 将其添加到Activity
        fragmentTransaction.replace(R.id.content_layout, todayFragment);
        // 提交事务
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * All four tab layouts route here, and the clicked view's id picks the case. Each case follows
     * the same steps: give the chosen tab its checked icon and color_00CF7C text and reset the
     * other three, hide the other fragments, then show the target or create and add it on first
     * click. Hiding instead of removing keeps each fragment's view and state alive between
     * switches.
     */
    @OnClick({R.id.receivingLayout, R.id.inventoryLayout, R.id.shippingLayout, R.id.monitoringLayout})
    public void onTabClick(RelativeLayout button) {

        // One transaction per click, so the hides and the show or add are applied together by the
        // single commit at the end.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        switch (button.getId()) {
            case R.id.receivingLayout:
                receiving_management_view.setBackgroundResource(R.drawable.icon_home_checked);
                inventory_management_view.setBackgroundResource(R.drawable.icon_information_normal);
                shipping_management_view.setBackgroundResource(R.drawable.icon_hq_normal);
                monitoring_statistics_view.setBackgroundResource(R.drawable.icon_mine_normal);

                receiving_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_00CF7C));
                inventory_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                monitoring_statistics_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                shipping_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));

                hideFragment(mCommonFragmentOne, fragmentTransaction);
                hideFragment(schoolFragment, fragmentTransaction);
                hideFragment(classCircleFragment, fragmentTransaction);
                hideFragment(myFragment, fragmentTransaction);
                // Create and add on first visit, show afterwards; the same pattern repeats for
                // each tab below.
                if (todayFragment == null) {
                    todayFragment = new TodayFragment();
                    fragmentTransaction.add(R.id.content_layout, todayFragment);
                } else {
                    mCurrent = todayFragment;
                    fragmentTransaction.show(todayFragment);
                }
                break;
            case R.id.inventoryLayout:
                inventory_management_view.setBackgroundResource(R.drawable.icon_information_checked);
                receiving_management_view.setBackgroundResource(R.drawable.icon_home_normal);
                shipping_management_view.setBackgroundResource(R.drawable.icon_hq_normal);
                monitoring_statistics_view.setBackgroundResource(R.drawable.icon_mine_normal);

                inventory_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_00CF7C));
                receiving_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                monitoring_statistics_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                shipping_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));


                hideFragment(mCommonFragmentOne, fragmentTransaction);
                hideFragment(todayFragment, fragmentTransaction);
                hideFragment(classCircleFragment, fragmentTransaction);
                hideFragment(myFragment, fragmentTransaction);
                // schoolFragment may point to the instance onTypeClick last added, so this tab
                // shows that one.
                if (schoolFragment == null) {
                    schoolFragment = new SchoolFragment();
                    fragmentTransaction.add(R.id.content_layout, schoolFragment);
                } else {
                    mCurrent = schoolFragment;
                    fragmentTransaction.show(schoolFragment);
                }
                break;
            // The shipping tab hosts ClassCircleFragment and the monitoring tab MyFragment; the
            // layout ids don't match the fragment names, so go by the case body when changing a
            // tab.
            case R.id.shippingLayout:
                shipping_management_view.setBackgroundResource(R.drawable.icon_live_checked);
                receiving_management_view.setBackgroundResource(R.drawable.icon_home_normal);
                inventory_management_view.setBackgroundResource(R.drawable.icon_information_normal);
                monitoring_statistics_view.setBackgroundResource(R.drawable.icon_mine_normal);

                shipping_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_00CF7C));
                receiving_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                monitoring_statistics_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                inventory_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));


                hideFragment(mCommonFragmentOne, fragmentTransaction);
                hideFragment(todayFragment, fragmentTransaction);
                hideFragment(schoolFragment, fragmentTransaction);
                hideFragment(myFragment, fragmentTransaction);
                if (classCircleFragment == null) {
                    classCircleFragment = new ClassCircleFragment();
                    fragmentTransaction.add(R.id.content_layout, classCircleFragment);
                } else {
                    mCurrent = classCircleFragment;
                    fragmentTransaction.show(classCircleFragment);
                }
                break;

            case R.id.monitoringLayout:
                monitoring_statistics_view.setBackgroundResource(R.drawable.icon_minel_checked);
                receiving_management_view.setBackgroundResource(R.drawable.icon_home_normal);
                inventory_management_view.setBackgroundResource(R.drawable.icon_information_normal);
                shipping_management_view.setBackgroundResource(R.drawable.icon_hq_normal);

                monitoring_statistics_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_00CF7C));
                receiving_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                shipping_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                inventory_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));



                hideFragment(mCommonFragmentOne, fragmentTransaction);
                hideFragment(todayFragment, fragmentTransaction);
                hideFragment(schoolFragment, fragmentTransaction);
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
     * Skips tabs whose fragment has not been created yet, so callers can pass every tab field
     * without checking.
     */
    private void hideFragment(Fragment fragment, FragmentTransaction ft) {
        if (fragment != null) {
            ft.hide(fragment);
        }
    }

    /**
     * MAIN thread mode makes EventBus deliver on the UI thread, so the toast can be shown whatever
     * thread posted the LoginEvent; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        ToastUtil.toastShow(this, "失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so EventBus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);  //解除注册
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed with a two-press exit. A press more than 2000 ms after the stored time
        // shows the hint and stores the current time; a press within 2000 ms exits. E.g. presses
        // at 10000 and 11500 ms: the first compares against 0, shows the hint and stores 10000;
        // 1500 is not over 2000, so the second exits. A second press at 12500 ms would show the
        // hint again instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.toastShow(this, "再按一次退出小橡树园丁");
                mExitTime = System.currentTimeMillis();
            } else {
                // Resets nextWeek, which as a static would otherwise keep the 2 set by onTypeClick
                // beyond this activity.
                nextWeek = 1;
                BaseApplication.getInstance().exit();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Switches to the school tab with the same icon and text state as the inventoryLayout case. It
     * always creates and adds a new SchoolFragment rather than showing an existing one, which it
     * removes.
     */
    @Override
    public void onTypeClick(String message) {
        // Set before the switch, so nextWeek is already 2 when the new SchoolFragment is
        // constructed below; it stays 2 until the double-back exit.
        nextWeek = 2;
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        inventory_management_view.setBackgroundResource(R.drawable.icon_information_checked);
        receiving_management_view.setBackgroundResource(R.drawable.icon_home_normal);
        shipping_management_view.setBackgroundResource(R.drawable.icon_hq_normal);
        monitoring_statistics_view.setBackgroundResource(R.drawable.icon_mine_normal);

        inventory_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_00CF7C));
        receiving_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        monitoring_statistics_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        shipping_management_view_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));



        hideFragment(mCommonFragmentOne, fragmentTransaction);
        hideFragment(todayFragment, fragmentTransaction);
        hideFragment(classCircleFragment, fragmentTransaction);
        hideFragment(myFragment, fragmentTransaction);
        // Remove and add sit in the same transaction, so the old school fragment leaves and the
        // fresh one appears in a single commit.
        if (schoolFragment != null) {
            fragmentTransaction.remove(schoolFragment);
        }
        schoolFragment = new SchoolFragment();
        fragmentTransaction.add(R.id.content_layout, schoolFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to all fragments the manager holds, not just the visible one, so
        // each fragment must check requestCode itself. The null and empty checks skip the loop
        // when there are none, and the super call runs after it.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
