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

public class WorksListPictureAdapter extends RecyclerView.Adapter<WorksListPictureAdapter.RelatedGoodsViewHolder> {
    private List<ScheduleCourseList.DataBean> mMovieItems;
    private Context mContext;

    public WorksListPictureAdapter(Context context, List<ScheduleCourseList.DataBean> movieItems) {
        this.mMovieItems = movieItems;
        this.mContext = context;
    }

    @Override
    public RelatedGoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout root's LayoutParams, so the RecyclerView
        // supplies defaults.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_works_list_picture_layout, null, false);
        return new RelatedGoodsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RelatedGoodsViewHolder relatedGoodsViewHolder, int i) {

        // Every row gets an empty URL, so neither the item data nor the position is read.
        ImageLoaderManager.getInstance().displayImagePortraitView(relatedGoodsViewHolder.icon, "");
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; a null list throws here.
        return mMovieItems.size();
    }

    static class RelatedGoodsViewHolder extends RecyclerView.ViewHolder {
        protected ImageView icon;

        public RelatedGoodsViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }
}
