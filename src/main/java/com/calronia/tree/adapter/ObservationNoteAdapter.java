/*
 * Binds grouped lesson records. Each CustomObservationNot row shows its schedule date and nests a
 * vertical RecyclerView listing that group's ObservationNotDetailed entries. The inner list is
 * built by ObservationNoteDetailedAdapter from the group's data each time the row binds.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.R;
import com.calronia.tree.model.release.CustomObservationNot;
import com.calronia.tree.model.release.ObservationNotDetailed;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

import java.util.List;

/**
 * 课程记录列表 adapter
 *
 */
public class ObservationNoteAdapter extends ListBaseAdapter<CustomObservationNot> {
    private Context mContext;

    public ObservationNoteAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_obsevation_not_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CustomObservationNot item = mDataList.get(position);
        // These detailed entries are handed to the inner adapter below.
        List<ObservationNotDetailed> observationNotDetaileds = item.getData();


        TextView content = holder.getView(R.id.content);
        // A fresh layout manager and inner adapter are created on every bind. They replace those
        // from the holder's previous item, so a recycled row never keeps another date's entries.
        content.setText(item.getSchedule_date());

        //实例化RecyclerView
        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
        //设置LinearLayoutManager，可用于横向和纵向排列
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //实例化adapter
        ObservationNoteDetailedAdapter noteAdapter = new ObservationNoteDetailedAdapter(mContext, observationNotDetaileds);
        //设置adapter
        mRecyclerView.setAdapter(noteAdapter);
    }
}
