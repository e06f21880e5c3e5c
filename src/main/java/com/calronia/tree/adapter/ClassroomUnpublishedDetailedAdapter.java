/*
 * Adapter for a list of ObservationNotDetailed records handed over at construction. Each row shows
 * the course name, the recorder, a start–end time span and several fixed labels. Tapping the row
 * opens StudentListActivity with the record's fields packed in a Bundle. Every field lookup goes
 * back to getDataList() by position rather than holding the item, so binding and tapping both read
 * whatever sits at that index.
 */
package com.calronia.tree.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.release.ObservationNotDetailed;
import com.calronia.tree.view.classHour.student.StudentListActivity;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

import java.util.List;

/**
 * 还未发布的课时 详情 adapter
 *
 */
public class ClassroomUnpublishedDetailedAdapter extends ListBaseAdapter<ObservationNotDetailed> {
    /**
     * The list is installed through setDataList, so the row count and content come from it from
     * the first bind.
     */
    public ClassroomUnpublishedDetailedAdapter(Context context, List<ObservationNotDetailed> dataBeans) {
        super(context);
        this.setDataList(dataBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_classroom_unpublished_detailed_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView content = holder.getView(R.id.content);
        LinearLayout ly_item = holder.getView(R.id.ly_item);
        TextView teacher = holder.getView(R.id.teacher);
        TextView classes = holder.getView(R.id.classes);
        TextView domain_info = holder.getView(R.id.domain_info);

        // The trial-student label, the class line and the last-edit time below are fixed text and
        // do not come from the record.
        domain_info.setText("试听学员");
        classes.setText("班级:本地写死班级");

        TextView time = holder.getView(R.id.time);
        content.setText(getDataList().get(position).getCourse_name());
        teacher.setText("记录人:" + getDataList().get(position).getTeacher_name());
        // Each time is cut to its first five characters, so a start of "09:30:00" and an end of
        // "10:15:00" display as "09:30-10:15". A value shorter than five characters makes
        // substring throw StringIndexOutOfBoundsException.
        time.setText(getDataList().get(position).getStart_date().substring(0, 5) +
                "-" + getDataList().get(position).getEnd_date().substring(0, 5));

        TextView student = holder.getView(R.id.student);

        TextView end_time = holder.getView(R.id.end_time);
        end_time.setText("最后编辑时间：2020-02-24  11:00");

        // The listener uses the position captured at bind time, so a tap reads whichever record is
        // at that index when it happens.
        ly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, StudentListActivity.class);
                // Every extra is a String. The schedule id is turned into text by appending "",
                // and "jump" is the constant "1" from this screen, so the receiving activity must
                // read them all with getString.
                Bundle bundle = new Bundle();
                bundle.putString("course_name", getDataList().get(position).getCourse_name());
                bundle.putString("scheduleId", getDataList().get(position).getSchedule_id()+"");
                bundle.putString("domain_info", getDataList().get(position).getDomain_info());
                bundle.putString("note_status", getDataList().get(position).getStatus());
                bundle.putString("jump", "1");
                bundle.putString("schedule_date", getDataList().get(position).getSchedule_date());
                bundle.putString("start_date", getDataList().get(position).getStart_date());

                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
