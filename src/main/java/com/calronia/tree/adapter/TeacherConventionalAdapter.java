/*
 * Lists DailyAndTaskList items and writes each item's summary into a MyTextView. The constructor
 * takes no data, so items reach mDataList only through the inherited adapter.
 */
package com.calronia.tree.adapter;

import android.content.Context;

import com.calronia.tree.R;
import com.calronia.tree.model.toDay.DailyAndTaskList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;
import com.calronia.ui.utils.MyTextView;

public class TeacherConventionalAdapter extends ListBaseAdapter<DailyAndTaskList> {
    private Context mContext;

    public TeacherConventionalAdapter(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_conventional_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // position indexes mDataList directly, so it must be below that list's size.
        DailyAndTaskList dataBean = mDataList.get(position);
        MyTextView content = holder.getView(R.id.content);
        content.setText(dataBean.getSummary());

    }


}
