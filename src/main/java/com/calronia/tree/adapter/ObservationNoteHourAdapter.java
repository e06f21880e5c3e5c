/*
 * Groups observation notes by schedule date. Each CustomObservationNot row shows its date and
 * holds an inner RecyclerView that lists the row's ObservationNotDetailed entries. Every bind
 * builds a fresh layout manager and a fresh ObservationNoteDetailedAdapter for the holder.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.R;
import com.calronia.tree.model.release.CustomObservationNot;
import com.calronia.tree.model.release.ObservationNotDetailed;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

import java.util.List;

public class ObservationNoteHourAdapter extends ListBaseAdapter<CustomObservationNot> {
    /**
     * Set to the same context passed to super. It is used to build the inner list's divider,
     * layout manager and adapter.
     */
    private Context mContext;

    public ObservationNoteHourAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_obsevation_not_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final CustomObservationNot item = mDataList.get(position);
        List<ObservationNotDetailed> observationNotDetaileds = item.getData();
        TextView content = holder.getView(R.id.content);
        content.setText(item.getSchedule_date());

        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
        // Recycled holders are bound again; add the divider only once
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        // The layout manager and inner adapter are replaced on each bind, so a recycled holder
        // always lists the current item's entries.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The inner adapter gets this context. Its non-status-"2" taps cast that context to
        // ReleaseActivity, so this adapter needs a ReleaseActivity context whenever such rows can
        // appear.
        ObservationNoteDetailedAdapter noteAdapter = new ObservationNoteDetailedAdapter(mContext, observationNotDetaileds);
        mRecyclerView.setAdapter(noteAdapter);


    }
}
