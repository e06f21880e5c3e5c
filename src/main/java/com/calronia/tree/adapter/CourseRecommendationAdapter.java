/*
 * Binds course recommendation rows whose age, title and summary are fixed strings, so every row
 * shows the same text. Only the number of rows follows the data list.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

/**
 * 课程推荐 适配器
 *
 */
public class CourseRecommendationAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {

    private Context mContext;

    public CourseRecommendationAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_recommendation_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ScheduleCourseList.DataBean item = mDataList.get(position);
        TextView content = holder.getView(R.id.content);
        TextView age = holder.getView(R.id.age);
        TextView title = holder.getView(R.id.title);
        // Concatenation turns the numbers into text, giving "适用年龄:11" and "标题222".
        age.setText("适用年龄:" + 11);
        title.setText("标题" + 222 + "");
        // The summary is one literal repeated thirteen times, with the last copy ending in a full
        // stop.
        content.setText("这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要" +
                "这里是课程摘要。");
    }
}
