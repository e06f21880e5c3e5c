/*
 * Shows one row per ScheduleCourseList.DataBean with the course name as text and a portrait image.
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

public class ObservationStudentAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {
    /**
     * Holds the context given to the constructor. No shown code in this class reads it.
     */
    private Context mContext;

    public ObservationStudentAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_observation_student_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final ScheduleCourseList.DataBean item = mDataList.get(position);

        ImageView image = holder.getView(R.id.image);
        TextView content = holder.getView(R.id.content);

        content.setText(item.getCourse_name());
        // The image source is a fixed empty string, not a value from the item, so every row makes
        // the same image request.
        ImageLoaderManager.getInstance().displayImagePortraitView(image, "");
    }


}
