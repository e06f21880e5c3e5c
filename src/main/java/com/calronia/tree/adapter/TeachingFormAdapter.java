/*
 * Shows each String of the inherited data list as the title text of one row, with no click
 * handling.
 */
package com.calronia.tree.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class TeachingFormAdapter extends ListBaseAdapter<String> {
    private Context mContext;

    public TeachingFormAdapter(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_teaching_from_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        // The string is set as it is; a null entry leaves the title empty, because
        // TextView.setText treats null as empty text.
        tv_title.setText(mDataList.get(position));

    }

}
