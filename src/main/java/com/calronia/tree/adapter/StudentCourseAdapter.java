/*
 * Shows one row per ScheduleCourseList.DataBean with a start-to-end time range, the course name
 * and the domain info.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class StudentCourseAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {
    private Context mContext;

    public StudentCourseAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_student_course_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final ScheduleCourseList.DataBean item = mDataList.get(position);

        TextView time = holder.getView(R.id.time);
        TextView course_name = holder.getView(R.id.course_name);
        TextView domain_info = holder.getView(R.id.domain_info);
        // Joins the first five characters of the start and end dates with "-". For example, start
        // "09:00:00" and end "09:40:00" give "09:00-09:40". Both values must be non-null and at
        // least five characters long, or substring throws.
        StringBuffer sb = new StringBuffer(item.getStart_date().substring(0,5));
        sb.append("-");
        sb.append(item.getEnd_date().substring(0,5));
        // A StringBuffer is a CharSequence, so it is passed to setText with no conversion.
        time.setText(sb);
        course_name.setText(item.getCourse_name());
        domain_info.setText(item.getDomain_info());
    }


}
