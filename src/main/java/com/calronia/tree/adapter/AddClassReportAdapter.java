/*
 * Binds course entries from ListBaseAdapter's mDataList into rows of the student report layout
 * that getLayoutId returns. Only the content text comes from the entry, as its course name. The
 * type and number fields get the same fixed text on every row.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class AddClassReportAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {
    private Context mContext;

    public AddClassReportAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public int getLayoutId() {
        return R.layout.item_add_class_report_student_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // mDataList is the list held by ListBaseAdapter, and position must lie inside its bounds
        // or get throws.
        ScheduleCourseList.DataBean item = mDataList.get(position);
        TextView type = holder.getView(R.id.type);
        type.setText("测试类型");
        TextView content = holder.getView(R.id.content);
        TextView number = holder.getView(R.id.number);
        number.setText("8/8");
        content.setText(item.getCourse_name());
    }
}
