/*
 * Binds each ability entry of a CourseManagement result into the shared course-management row
 * layout, showing its first-level category and ability name. The counter layout and the record
 * view are hidden on every row, so only the category and name texts are shown.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

/**
 * 课程管理适配器
 *
 */
public class CourseManagementAdapter extends ListBaseAdapter<CourseManagement.DataBean.AbilityListBean> {
    private Context mContext;

    public CourseManagementAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_management_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Items are read from the base class's mDataList, so data must be set on the adapter
        // before rows bind.
        CourseManagement.DataBean.AbilityListBean ability = mDataList.get(position);
        TextView type = holder.getView(R.id.type);
        TextView content = holder.getView(R.id.content);
        TextView record = holder.getView(R.id.record);
        TextView number = holder.getView(R.id.number);
        LinearLayout numberLayout = holder.getView(R.id.numberLayout);


        numberLayout.setVisibility(View.GONE);

        type.setText(ability.getOne_level_categories());
        content.setText(ability.getAbility_name());
        // The counter is built as passed/total, so 12 passed of 20 gives "12/20", although its
        // layout is hidden above.
        number.setText(ability.getStu_pass_number() + "/" + ability.getStu_total_number());
        record.setVisibility(View.GONE);
    }
}
