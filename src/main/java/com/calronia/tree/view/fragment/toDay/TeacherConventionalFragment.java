/*
 * Shows a teacher's list of daily routine items, passed in as fragment arguments, or a rest-day
 * layout when that list is empty. newInstance stores the list in a Bundle under "list", and
 * onCreateView reads it back, binds the views and calls initView. initView fills the adapter,
 * wraps it for LRecyclerView with pull-refresh and load-more turned off, and picks which of the
 * two views is visible. Tapping a row opens a bottom dialog built from that item's fields, and
 * onDestroyView releases the bound views through the stored Unbinder.
 */
package com.calronia.tree.view.fragment.toDay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.idlestar.ratingstar.RatingStarView;
import com.calronia.tree.R;
import com.calronia.tree.adapter.TeacherConventionalAdapter;
import com.calronia.tree.model.toDay.DailyAndTaskList;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.ui.utils.AutoSplitTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师常规页面
 */
public class TeacherConventionalFragment extends BaseFragment {


    /**
     * Unbinder returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it,
     * which nulls the bound view fields.
     */
    Unbinder unbind;

    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.restDayLayout)
    LinearLayout restDayLayout;


    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Items read from the "list" argument; click positions index straight into it, so it must hold
     * the same items, in the same order, as the adapter.
     */
    private ArrayList<DailyAndTaskList> listBeanList;


    View view;
    private TeacherConventionalAdapter teacherConventionalAdapter;

    /**
     * The List is cast to ArrayList so it can go into the Bundle as a parcelable list; a List of
     * another class makes this cast throw ClassCastException.
     */
    public static TeacherConventionalFragment newInstance(List<DailyAndTaskList> listBean) {
        TeacherConventionalFragment fragment = new TeacherConventionalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) listBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_conventional_layout, container, false);
        // Read before initView, because initView hands this list to the adapter and tests its
        // size; getArguments() returns null unless arguments were set, as newInstance does.
        listBeanList = getArguments().getParcelableArrayList("list");
        ButterKnife.bind(this, view);
        initView();
        unbind = ButterKnife.bind(this, view);
        return view;
    }


    private void initView() {
        teacherConventionalAdapter = new TeacherConventionalAdapter(getContext());
        teacherConventionalAdapter.addAll(listBeanList);
        restDayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // LRecyclerView is given the wrapping LRecyclerViewAdapter rather than the plain adapter,
        // and item clicks are registered on the wrapper below.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(teacherConventionalAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(false);

        mRecyclerView.setLoadMoreEnabled(false);

        DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // The position indexes listBeanList directly, so tapping the first row opens the dialog
        // for element 0.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                routineDetailsDialog(listBeanList.get(position));

            }
        });
        // Empty list: show restDayLayout and hide the list with GONE so it takes no space;
        // otherwise the reverse.
        if (listBeanList.size() == 0) {
            restDayLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            restDayLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; a second unbind on the same binding throws IllegalStateException.
        unbind.unbind();
    }

    /**
     * 常规详情对话框
     */
    @SuppressLint("SetTextI18n")
    private void routineDetailsDialog(DailyAndTaskList dailyAndTaskList) {
        // The dialog is shown first, then its window gets the details layout, and every view
        // looked up below comes from that layout.
        final Dialog dialog = new Dialog(getActivity(),
                R.style.dialog);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_routine_details_layout);
        AutoSplitTextView activityTitle = dialog.findViewById(R.id.activityTitle);

        AutoSplitTextView activityTime = dialog.findViewById(R.id.activityTime);

        AutoSplitTextView activityContent = dialog.findViewById(R.id.activityContent);

        SpannableString spannableString = new SpannableString("常规细节:"+ConvertString(dailyAndTaskList.getContent()));
        // 标签文字设为黑色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        activityContent.setText(spannableString);
        activityTitle.setText(ConvertString(dailyAndTaskList.getSummary()));

        RatingStarView radio = dialog.findViewById(R.id.radio);

        // Sort maps inversely to stars: "1" gives 4 stars and "4" gives 1; null or any other value
        // leaves the rating view unchanged.
        if (dailyAndTaskList.getSort() != null) {
            if (dailyAndTaskList.getSort().equals("1")) {
                radio.setRating(4.0f);
            } else if (dailyAndTaskList.getSort().equals("2")) {
                radio.setRating(3.0f);
            } else if (dailyAndTaskList.getSort().equals("3")) {
                radio.setRating(2.0f);
            } else if (dailyAndTaskList.getSort().equals("4")) {
                radio.setRating(1.0f);
            }
        }

        // Category text is the label, then the second and third class values, each passed through
        // ConvertString and joined by a hyphen; it is shown in the activityTime view.
        SpannableString spannable = new SpannableString("常规分类:"+ConvertString(dailyAndTaskList.getSecond_class())+"-" + ConvertString(dailyAndTaskList.getThird_class()));
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        activityTime.setText(spannable);


        AutoSplitTextView responsibleTeacher = dialog.findViewById(R.id.responsibleTeacher);


        spannableString = new SpannableString("负责教师:"+ ConvertString(dailyAndTaskList.getUse_role()));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        responsibleTeacher.setText(spannableString);
        // 设置显示动画
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        // The window is anchored to the bottom, widened to the full screen width in pixels, and
        // shifted by -20 pixels on y relative to that bottom anchor.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

}
