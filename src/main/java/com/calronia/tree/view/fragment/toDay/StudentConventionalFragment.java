/*
 * Shows a static list of daily routine entries passed in at creation and opens a bottom-anchored
 * detail dialog when one is tapped. newInstance stores the list in the fragment arguments under
 * "list", and onCreateView reads it back, binds mRecyclerView through ButterKnife and builds the
 * adapters in initView. routineDetailsDialog renders one DailyAndTaskList as labelled colored
 * spans, a star rating derived from sort and a classification line. onDestroyView releases the
 * view binding.
 */
package com.calronia.tree.view.fragment.toDay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
import com.calronia.tree.adapter.StudentConventionalAdapter;
import com.calronia.tree.model.toDay.DailyAndTaskList;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.ui.utils.AutoSplitTextView;

import java.util.ArrayList;
import java.util.List;

public class StudentConventionalFragment extends BaseFragment {

    private StudentConventionalAdapter studentConventionalAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    View view;
    Unbinder unbind;
    /**
     * Entries read back from the arguments; the item click handler indexes into this list directly
     * by position.
     */
    private ArrayList<DailyAndTaskList> listBeanList;


    /**
     * The list passed in must actually be an ArrayList, or the cast throws ClassCastException
     * before anything is stored. Its elements must be Parcelable for the bundle to hold them.
     */
    public static StudentConventionalFragment newInstance(List<DailyAndTaskList> listBean) {
        StudentConventionalFragment fragment = new StudentConventionalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) listBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_conventional_layout, container, false);
        // getArguments is non-null only when arguments were set, as newInstance does.
        listBeanList = getArguments().getParcelableArrayList("list");
        // Binding must come before initView, which uses mRecyclerView; the Unbinder returned by
        // the later bind is the one kept for onDestroyView.
        ButterKnife.bind(this, view);
        initView();
        unbind = ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        studentConventionalAdapter = new StudentConventionalAdapter(getContext());
        // The adapter is filled once from the argument list; with refresh and load-more off below,
        // the list never changes after creation.
        studentConventionalAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(studentConventionalAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        final DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes listBeanList, the same list passed to the adapter's addAll.
                routineDetailsDialog(listBeanList.get(position));
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding kept in onCreateView, which nulls mRecyclerView once the view is
        // gone.
        unbind.unbind();
    }


    @SuppressLint("SetTextI18n")
    private void routineDetailsDialog(DailyAndTaskList dailyAndTaskList) {
        // The dialog is shown before its content is set so that getWindow returns a window whose
        // setContentView makes the later findViewById calls resolve.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_routine_details_layout);
        AutoSplitTextView activityTitle = dialog.findViewById(R.id.activityTitle);
        AutoSplitTextView activityTime = dialog.findViewById(R.id.activityTime);
        AutoSplitTextView activityContent = dialog.findViewById(R.id.activityContent);

        // "常规细节:" is five characters, four plus the colon, so the span from 0 to 5 colors exactly
        // the label; the other two labels below have the same length and span.
        SpannableString spannableString = new SpannableString("常规细节:" + ConvertString(dailyAndTaskList.getContent()));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activityContent.setText(spannableString);
        activityTitle.setText(ConvertString(dailyAndTaskList.getSummary()));

        RatingStarView radio = dialog.findViewById(R.id.radio);
        // Sort maps to stars in reverse: "1" gives 4, "2" gives 3, "3" gives 2, "4" gives 1. A
        // null or any other value leaves the view's initial rating.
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
        // Joins the second and third class with a hyphen after the label.
        SpannableString spannable = new SpannableString("常规分类:" + ConvertString(dailyAndTaskList.getSecond_class()) + "-"
                + ConvertString(dailyAndTaskList.getThird_class()));
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activityTime.setText(spannable);
        AutoSplitTextView responsibleTeacher = dialog.findViewById(R.id.responsibleTeacher);
        spannableString = new SpannableString("负责教师:" + ConvertString(dailyAndTaskList.getUse_role()));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        responsibleTeacher.setText(spannableString);
        // The teacher line is filled in but then hidden.
        responsibleTeacher.setVisibility(View.GONE);
        // The window sits at the bottom and spans the full display width taken from the display
        // metrics, with x 0 and y -20.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); //添加动画
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

}
