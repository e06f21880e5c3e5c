/*
 * Backs a RecyclerView of picture rows with a list of course entries. Each row inflates the same
 * layout, and binding hands the row's icon and an empty address to the shared image loader. The
 * entries therefore decide only how many rows appear, not what the rows show.
 */
package com.calronia.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.model.school.ScheduleCourseList;

import java.util.List;

public class WorksListPictureAdapter extends RecyclerView.Adapter<WorksListPictureAdapter.PictureViewHolder> {
    private List<ScheduleCourseList.DataBean> mItems;
    private Context mContext;

    public WorksListPictureAdapter(Context context, List<ScheduleCourseList.DataBean> items) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_works_list_picture_layout, null, false);
        return new PictureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {

        // position is not used here, so every row requests the same empty image address whatever
        // entry sits at that index.
        ImageLoaderManager.getInstance().displayImagePortraitView(holder.icon, "");
    }

    @Override
    public int getItemCount() {
        // The count reads the caller's list at call time, because the constructor keeps a
        // reference to it rather than a copy; mItems must be non-null.
        return mItems.size();
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        protected ImageView icon;

        public PictureViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
