/*
 * Shows one row per DailyAndTaskList with its summary in a MyTextView. Only the summary is shown,
 * and rows do not handle taps.
 */
package com.calronia.tree.adapter;

import android.content.Context;

import com.calronia.tree.R;
import com.calronia.tree.model.toDay.DailyAndTaskList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;
import com.calronia.ui.utils.MyTextView;

public class StudentConventionalAdapter extends ListBaseAdapter<DailyAndTaskList> {
    private Context mContext;

    public StudentConventionalAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_conventional_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final DailyAndTaskList item = mDataList.get(position);

        // The layout's content view is read as a MyTextView rather than a plain TextView.
        MyTextView content = holder.getView(R.id.content);

        content.setText(item.getSummary());

    }


}
