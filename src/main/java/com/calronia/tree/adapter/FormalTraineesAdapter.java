/*
 * Binds rows for the formal trainees list from ScheduleCourseList items, showing each course name
 * next to a portrait image.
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

/**
 * 正式看课 adapter
 *
 */
public class FormalTraineesAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {

    private Context mContext;

    public FormalTraineesAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_formal_trainees_hour_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Items come from the base class's mDataList, indexed by the bound position.
        ScheduleCourseList.DataBean item = mDataList.get(position);
        ImageView image = holder.getView(R.id.image);
        TextView content = holder.getView(R.id.content);
        content.setText(item.getCourse_name());

        // The portrait loader is called with an empty URL, so the image does not depend on the
        // item.
        ImageLoaderManager.getInstance().displayImagePortraitView(image,"");
    }
}
