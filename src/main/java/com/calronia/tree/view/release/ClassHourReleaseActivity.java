/*
 * Screen with two tabs of class-hour reports, unpublished and published, hosted in a view pager
 * with a tab strip. The launching intent's "type" extra picks the initial tab: 1 opens the first
 * tab, any other value the second. When a returned intent carries an "id" extra of "1", the
 * activity relaunches itself with type 2 and finishes, so a fresh instance opens on the published
 * tab.
 */
package com.calronia.tree.view.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calronia.tree.R;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.fragment.classHour.classroom.AlreadyReleaseHourFragment;
import com.calronia.tree.view.fragment.classHour.classroom.NotReleaseHourFragment;
import com.calronia.ui.base.BaseActivity;
import com.calronia.ui.widget.MyViewPager;
import com.calronia.ui.widget.PagerSlidingTabStripLive;

public class ClassHourReleaseActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.pager_and)
    MyViewPager mPager;
    @BindView(R.id.tabs_and)
    PagerSlidingTabStripLive mTabs;
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;

    /**
     * Index 0 is the unpublished tab with id "0", index 1 the published tab with id "1"; both
     * arrays are filled in initData.
     */
    public String[] typename = new String[2];
    public String[] typeID = new String[2];
    /**
     * Last mode passed to initView; it is 2 after onCreate.
     */
    int typeInt = 1;
    /**
     * Initial-tab selector read from the launching intent; 1 keeps the first tab.
     */
    int startType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_layout);
        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        // getExtras() must return a Bundle, so the activity has to be started with extras; a
        // missing "type" key reads as 0 and selects the second tab.
        startType = getIntent().getExtras().getInt("type");
        // Binding has to come before the listener setup, initData and initView, since all of them
        // use the bound views.
        ButterKnife.bind(this);
        remind_ima_back.setOnClickListener(this);
        initData();
        initView(2);
    }

    private void initData() {
        tv_head.setText("课堂报告");
        typename[0] = "未发布";
        typename[1] = "已发布";
        typeID[0] = "0";
        typeID[1] = "1";
    }

    /**
     * When mode is 1, the pager is hidden and no adapter is set. onCreate always passes 2.
     */
    public void initView(int mode) {
        typeInt = mode;
        if (mode == 1) {
            mPager.setVisibility(View.GONE);

        } else {
            mPager.setVisibility(View.VISIBLE);
            HeaderPagerAdapter mPagerAdapter = new HeaderPagerAdapter(getSupportFragmentManager());
            mPager.setAdapter(mPagerAdapter);
            mTabs.setViewPager(mPager);
            // For example startType 2, as set by the relaunch in onActivityResult, moves the pager
            // to index 1, the published list.
            if (startType != 1) {
                mPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (remind_ima_back == v) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starting from an empty string lets a null intent skip the relaunch; getStringExtra can
        // still return null when the extra is absent, hence the second check.
        String type = "";
        if (data != null) {
            type = data.getStringExtra("id");
        }
        if (type != null) {
            if (type.equals("1")) {
                // Starting a new instance with type 2 and finishing this one replaces the screen
                // with a freshly built pager on the published tab.
                Intent intent = new Intent(this, ClassHourReleaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }
    }

    class HeaderPagerAdapter extends FragmentPagerAdapter {
        public HeaderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Positions match getPageTitle: 0 is NotReleaseHourFragment, 1 is
            // AlreadyReleaseHourFragment; with getCount fixed at 2 the pager asks only for these.
            switch (position) {
                case 0:
                    return new NotReleaseHourFragment();
                case 1:
                    return new AlreadyReleaseHourFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "未发布";
                case 1:
                    return "已发布";
                default:
                    return null;
            }
        }
    }


}
