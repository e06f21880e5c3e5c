/*
 * Two-tab report screen laid out like ClassHourReleaseActivity but hosting the release fragments,
 * with the published tab first and the unpublished tab second. The "type" extra chooses the
 * starting tab: 1 keeps position 0, other values select position 1. A returned "id" of "1"
 * relaunches the activity with type 2 and finishes this one, so it reopens on the unpublished tab.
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
import com.calronia.tree.view.fragment.release.AlreadyReleaseFragment;
import com.calronia.tree.view.fragment.release.NotReleaseFragment;
import com.calronia.ui.base.BaseActivity;
import com.calronia.ui.widget.MyViewPager;
import com.calronia.ui.widget.PagerSlidingTabStripLive;

public class ReleaseActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.pager_and) MyViewPager mPager;
    @BindView(R.id.tabs_and) PagerSlidingTabStripLive mTabs;
    @BindView(R.id.remind_ima_back) ImageView remind_ima_back;
    @BindView(R.id.tv_head) TextView tv_head;

    /**
     * Index 0 is labelled published and index 1 unpublished, matching the adapter's order; typeID
     * pairs them with "0" and "1".
     */
    public String[] typename = new String[2];
    public String[] typeID = new String[2];
    /**
     * typeInt records the last mode given to initView; startType holds the initial-tab selector
     * from the intent.
     */
    int typeInt=1;
    int startType=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_layout);
        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        // getExtras() must return a Bundle; an absent "type" key reads as 0 and so opens the
        // second tab.
        startType=getIntent().getExtras().getInt("type");
        // Views are bound here, before initData writes the header text and initView configures the
        // pager.
        ButterKnife.bind(this);
        initData();
        initView(2);
    }

    private void initData() {
        tv_head.setText("课堂报告");
        typename[0]="已发布";
        typename[1]="未发布";
        typeID[0]="0";
        typeID[1]="1";
    }

    public void initView(int mode) {
        typeInt=mode;
        if(mode==1){
            mPager.setVisibility(View.GONE);

        }else {
            mPager.setVisibility(View.VISIBLE);
            // The back button listener is only attached on this branch. The mode == 1 path leaves
            // it without a click handler.
            remind_ima_back.setOnClickListener(this);
            HeaderPagerAdapter mPagerAdapter = new HeaderPagerAdapter(getSupportFragmentManager());
            mPager.setAdapter(mPagerAdapter);
            mTabs.setViewPager(mPager);
            // With type 2 from the relaunch below, the pager starts on NotReleaseFragment, the
            // unpublished tab.
            if (startType != 1) {
                mPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(remind_ima_back==v){
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty start value lets a null intent skip the relaunch; a missing "id" extra yields
        // null, which the next check filters out.
        String type="";
        if(data!=null) {
            type = data.getStringExtra("id");
        }
        if(type!=null) {
            if (type.equals("1")) {
                // Starting a new instance with type 2 and finishing this one replaces the screen
                // with a freshly built pager on the unpublished tab.
                Intent intent=new Intent(ReleaseActivity.this, ReleaseActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("type",2);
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

            // Order must match getPageTitle: 0 is AlreadyReleaseFragment under the published
            // title, 1 is NotReleaseFragment under the unpublished title.
            switch (position) {
                case 0:
                    return new AlreadyReleaseFragment();
                case 1:
                    return new NotReleaseFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Fixed at two, so the pager only asks getItem and getPageTitle for positions 0 and 1.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "已发布";
                case 1:
                    return "未发布";
                default:
                    return null;
            }
        }
    }



}
