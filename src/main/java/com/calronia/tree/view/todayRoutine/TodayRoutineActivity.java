/*
 * Shows a screen with a back button, a title and three filter labels above a tab row. onCreate
 * sets the layout, styles the status bar and binds the views with ButterKnife before initView,
 * which registers this activity as the click listener of the back button and the three labels. A
 * click on the first label shows a toast and opens a full-width popup under the tab row. The other
 * two labels only show a toast, and the back button finishes the activity.
 */
package com.calronia.tree.view.todayRoutine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calronia.tree.R;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.base.BaseActivity;
import com.calronia.ui.utils.Util;

public class TodayRoutineActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.fullStaff)
    TextView fullStaff;
    @BindView(R.id.allRoutine)
    TextView allRoutine;
    @BindView(R.id.allType)
    TextView allType;
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;
    View view;
  PopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_routine_layout);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        // Binding must follow setContentView, since the views exist only once the layout is set,
        // and must come before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        remind_ima_back.setOnClickListener(this);
        fullStaff.setOnClickListener(this);
        allRoutine.setOnClickListener(this);
        allType.setOnClickListener(this);
        tv_head.setText(getString(R.string.today_routine));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fullStaff:
                ToastUtil.toastShow(TodayRoutineActivity.this,"222");
                // A new view and popup are built on every click and stored in the fields,
                // replacing the earlier ones.
                view=LayoutInflater.from(TodayRoutineActivity.this).inflate(R.layout.head_base_layout,null);
                // Width is the window width in pixels from Util, and height is a fixed 300 pixels.
                popupWindow=new PopupWindow(view,Util.getWindowWidthPix(TodayRoutineActivity.this),300);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setContentView(view);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Focusable and outside-touchable, with a background set, lets a tap outside the
                // popup close it.
                popupWindow.setFocusable(true);
                popupWindow.showAsDropDown(tabLayout);
                break;
            case R.id.allRoutine:
                ToastUtil.toastShow(TodayRoutineActivity.this,"3333");
                break;
            case R.id.allType:
                ToastUtil.toastShow(TodayRoutineActivity.this,"4444");
                break;
            case R.id.remind_ima_back:
                finish();
                break;
        }
    }
}
