/*
 * Shows grouped student records. Each StudentListString row shows its type text and an inner
 * vertical list of its StudentListBean entries through StudentRecordDetailedAdapter. It reuses
 * item_obsevation_not_layout, the layout ObservationNoteHourAdapter uses, so both depend on the
 * content and mRecyclerView ids there.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.R;
import com.calronia.tree.model.note.StudentListBean;
import com.calronia.tree.model.note.StudentListString;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

import java.util.List;

public class StudentRecordAdapter extends ListBaseAdapter<StudentListString> {
    private Context mContext;

    public StudentRecordAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_obsevation_not_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final StudentListString item = mDataList.get(position);

        // The group's list goes straight to the inner adapter, which reads its rows from it.
        List<StudentListBean> students = item.getData();
        TextView content = holder.getView(R.id.content);
        content.setText(item.getType());

        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
        // Unlike ObservationNoteHourAdapter, no divider is added. The layout manager and inner
        // adapter are rebuilt on every bind, so a recycled holder shows the current group's
        // students.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        StudentRecordDetailedAdapter studentAdapter = new StudentRecordDetailedAdapter(mContext, students);
        mRecyclerView.setAdapter(studentAdapter);

    }


}
