/*
 * Binds observation-hour rows from ScheduleCourseList items, putting the course name into the time
 * field and a count into the number field.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

/**
 * 观察课时 adapter
 *
 *
 */
public class ObservationHourAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {

    private Context mContext;

    public ObservationHourAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_observation_hour_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ScheduleCourseList.DataBean item = mDataList.get(position);
        TextView time = holder.getView(R.id.time);
        TextView number = holder.getView(R.id.number);
        // The count is the fixed text "10" on every row and does not come from the item.
        number.setText("10");
        time.setText(item.getCourse_name());
    }
}
