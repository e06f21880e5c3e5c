/*
 * Binds course entries into course recommendation rows. The title comes from each entry's domain
 * info, while the age and summary texts are the same fixed strings for every row. The plain bind
 * path and the payload bind path fill the same three views the same way, and the payload version
 * first calls ListBaseAdapter's payload handling.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

import java.util.List;

public class AllCoursesAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {
    private Context mContext;

    public AllCoursesAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public int getLayoutId() {
        return R.layout.item_course_recommendation_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Delegates to bind, so the non-payload path sets exactly the fields the payload path sets
        // below.
        bind(holder, position);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position, List<Object> payloads) {
        super.onBindItemHolder(holder, position, payloads);
        // Payloads are not inspected, so a partial update rewrites all three texts just as a full
        // bind does.
        final ScheduleCourseList.DataBean item = mDataList.get(position);
        TextView content = holder.getView(R.id.content);
        TextView age = holder.getView(R.id.age);
        age.setText("适用年龄:11");
        TextView title = holder.getView(R.id.title);
        title.setText(item.getDomain_info());
        content.setText("这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要。");
    }

    private void bind(SuperViewHolder holder, int position) {
        final ScheduleCourseList.DataBean item = mDataList.get(position);
        TextView content = holder.getView(R.id.content);
        TextView age = holder.getView(R.id.age);
        age.setText("适用年龄:11");
        TextView title = holder.getView(R.id.title);
        title.setText(item.getDomain_info());
        content.setText("这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要。");
    }
}
