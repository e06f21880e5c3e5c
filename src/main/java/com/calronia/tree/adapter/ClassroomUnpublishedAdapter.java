/*
 * Shows unpublished observation notes grouped by date. Each row sets its heading to the group's
 * schedule date and lists the group's notes in a nested vertical RecyclerView backed by
 * ClassroomUnpublishedDetailedAdapter.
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

public class ClassroomUnpublishedAdapter extends ListBaseAdapter<CustomObservationNot> {

    private Context mContext;

    public ClassroomUnpublishedAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_classroom_unpublished_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        CustomObservationNot item = mDataList.get(position);
        List<ObservationNotDetailed> observationNotDetaileds = item.getData();

        TextView content = holder.getView(R.id.content);
        content.setText(item.getSchedule_date());

        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);

        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A new layout manager and adapter are set on every bind, so a recycled row drops the
        // previous group's inner adapter and is given this group's getData() list.
        ClassroomUnpublishedDetailedAdapter noteAdapter = new ClassroomUnpublishedDetailedAdapter(mContext, observationNotDetaileds);
        mRecyclerView.setAdapter(noteAdapter);

    }


}
