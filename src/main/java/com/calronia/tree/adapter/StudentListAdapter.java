/*
 * Shows one row per ScheduleCourseList.DataBean with the course name and a portrait image.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class StudentListAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {
    private Context mContext;

    public StudentListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_student_list_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final ScheduleCourseList.DataBean item = mDataList.get(position);

        ImageView image = holder.getView(R.id.image);
        TextView content = holder.getView(R.id.content);
        // see is looked up but never set, so it keeps whatever the layout defines.
        TextView see = holder.getView(R.id.see);

        content.setText(item.getCourse_name());
        // The image source is a fixed empty string, not a value from the item, so every row makes
        // the same image request.
        ImageLoaderManager.getInstance().displayImagePortraitView(image, "");

    }


}
