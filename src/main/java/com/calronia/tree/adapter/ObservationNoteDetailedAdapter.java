/*
 * Shows one row per ObservationNotDetailed from the list given to the constructor: the course
 * name, a "记录人:" label with the teacher name, and the first five characters of the start date. A
 * tap on the row picks its screen by the item's status. Status "2" starts CourseManagementActivity
 * with the course, schedule and date extras. Any other status starts
 * CourseManagementDetailsActivity for a result through the hosting ReleaseActivity.
 * ObservationNoteHourAdapter builds one of these for each date group it binds.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.release.ObservationNotDetailed;
import com.calronia.tree.view.courseManagement.CourseManagementActivity;
import com.calronia.tree.view.courseManagement.CourseManagementDetailsActivity;
import com.calronia.tree.view.release.ReleaseActivity;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

import java.util.List;

public class ObservationNoteDetailedAdapter extends ListBaseAdapter<ObservationNotDetailed> {

    /**
     * Every bind and every click reads this list by position.
     */
    public ObservationNoteDetailedAdapter(Context context, List<ObservationNotDetailed> dataBeans) {
        super(context);
        this.setDataList(dataBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_obsevation_not_detailed_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView content = holder.getView(R.id.content);
        LinearLayout ly_item = holder.getView(R.id.ly_item);
        TextView teacher = holder.getView(R.id.teacher);
        TextView time = holder.getView(R.id.time);

        content.setText(getDataList().get(position).getCourse_name());
        teacher.setText("记录人:" + getDataList().get(position).getTeacher_name());
        // Keeps the first five characters, so a value such as "08:30:00" shows as "08:30". A start
        // date shorter than five characters makes substring throw StringIndexOutOfBoundsException.
        time.setText(getDataList().get(position).getStart_date().substring(0, 5));
        ly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the item at the position captured when the row was bound.
                // getStatus() must be non-null, because equals is called on it.
                if (getDataList().get(position).getStatus().equals("2")){
                        Intent intent = new Intent(mContext, CourseManagementActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("course_name", getDataList().get(position).getCourse_name());
                        // The schedule id is joined to "" so that it travels as a String extra.
                        bundle.putString("scheduleId", getDataList().get(position).getSchedule_id() + "");
                        bundle.putString("domain_info", getDataList().get(position).getDomain_info());
                        bundle.putString("note_status", getDataList().get(position).getStatus());
                        // Both branches send "jump" as "1". Only this branch adds schedule_date
                        // and start_date.
                        bundle.putString("jump", "1");
                        bundle.putString("schedule_date", getDataList().get(position).getSchedule_date());
                        bundle.putString("start_date", getDataList().get(position).getStart_date());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                }else {
                    // On this branch the adapter's context must be a ReleaseActivity, or the cast
                    // throws ClassCastException. The result comes back to that activity with
                    // request code 1, and the extra "Type" = "1" is sent only here.
                    Intent intent = new Intent(mContext, CourseManagementDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("course_name", getDataList().get(position).getCourse_name());
                    bundle.putString("scheduleId", getDataList().get(position).getSchedule_id() + "");
                    bundle.putString("domain_info", getDataList().get(position).getDomain_info());
                    bundle.putString("note_status", getDataList().get(position).getStatus());
                    bundle.putString("jump", "1");
                    bundle.putString("Type", "1");
                    intent.putExtras(bundle);
                    ((ReleaseActivity) mContext).startActivityForResult(intent, 1);
                }
            }
        });
    }
}
