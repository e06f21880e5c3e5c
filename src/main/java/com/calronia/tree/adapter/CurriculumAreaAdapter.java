/*
 * Binds each CurriculumArea into the teaching-form row layout, showing only its domain_one value
 * as the row title.
 */
package com.calronia.tree.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.teacher.CurriculumArea;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

/**
 * 课程领域适配器
 *
 */
public class CurriculumAreaAdapter extends ListBaseAdapter<CurriculumArea> {

    private Context mContext;

    public CurriculumAreaAdapter(Context context) {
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
        // Only the first-level domain is shown; no other field of the area is read here.
        CurriculumArea area = mDataList.get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(area.getDomain_one());
    }
}
