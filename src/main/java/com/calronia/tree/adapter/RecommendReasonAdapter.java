/*
 * Shows one row per ScheduleCourseList.DataBean with a title and an editable body. Both are fixed
 * literal strings, so every row looks the same and only the row count depends on the data.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class RecommendReasonAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {
    private Context mContext;

    public RecommendReasonAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_reason_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The item is fetched but never read.
        final ScheduleCourseList.DataBean item = mDataList.get(position);
        EditText content = holder.getView(R.id.content);
        TextView title = holder.getView(R.id.title);
        // setText runs on every bind, so any text typed into the EditText is overwritten when its
        // view is recycled and bound again.
        title.setText("标题222");
        content.setText("这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要这里是课程摘要。");
    }

}
