/*
 * Backs the picker grid. Each LocalMedia in the shared list gets a cell that shows its compressed
 * file when it has one, otherwise its original path, plus a delete mark. A trailing add cell at
 * position list.size() exists only while the list is shorter than selectMax, and clicking it calls
 * the listener. Deleting removes the entry from the list and notifies the RecyclerView so later
 * cells rebind.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures, each with a delete mark, followed by an "add" cell while fewer
 * than selectMax are picked. The list given to setList is edited in place.
 */
public class AddWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of nine cells. setSelectMax sends no notify, so a change after the grid is shown
     * needs a notify from the caller.
     */
    private int selectMax = 9;

    public AddWorkAdapter(Context context, onAddPicClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list by reference, so later deletions change that list too; no notify
        // is sent here.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    private boolean isAddCell(int position) {
        // True only for the extra cell; when the list is full the count equals list.size(), so no
        // position matches.
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four cells (three plus the add cell), and nine
        // pictures give nine cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All cells share one layout and one view type, so onBind resets every property it
        // touches. A holder may move between picture cells and the add cell.
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_add_work_layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView picture = holder.itemView.findViewById(R.id.work_picture);
        ImageView delete = holder.itemView.findViewById(R.id.work_picture_delete);
        if (isAddCell(position)) {
            // Cancels any pending Glide load so a recycled picture cell cannot later paint over
            // the add icon.
            Glide.with(picture).clear(picture);
            picture.setScaleType(ImageView.ScaleType.CENTER);
            picture.setImageResource(android.R.drawable.ic_input_add);
            picture.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            delete.setVisibility(View.GONE);
            return;
        }
        LocalMedia media = list.get(position);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Drops the add-cell click listener that a recycled holder may still carry.
        picture.setOnClickListener(null);
        ImageLoaderManager.getInstance().displayImageForView(picture,
                media.isCompressed() ? media.getCompressPath() : media.getPath());
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(v -> {
            // Reads the holder's position at click time, because the position bound earlier goes
            // stale after earlier removals.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells that shifted. Removing index 2 of five pictures with a cap of
                // 9 leaves a count of 5, so positions 2 to 4 are refreshed, including the add
                // cell.
                notifyItemRangeChanged(index, getItemCount() - index);
            }
        });
    }
}
