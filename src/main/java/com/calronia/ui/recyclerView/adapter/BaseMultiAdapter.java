/*
 * RecyclerView adapter for mixed rows: each item reports its type, that type picks a layout
 * registered through addItemType, and subclasses bind the created holder. Items live in mDataList,
 * which addAll and clear change along with matching notifications.
 */
package com.calronia.ui.recyclerView.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.ui.recyclerView.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter whose rows use the layout registered for their item type.
 */
public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends RecyclerView.Adapter<SuperViewHolder> {
    private final LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<>();
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so every type an item can return needs a layout
        // registered before rows are created.
        return mDataList.get(position).getItemType();
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A type that was never registered reads as layout id 0 from the SparseIntArray, which
        // inflation cannot find.
        return new SuperViewHolder(mInflater.inflate(mLayouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void addAll(Collection<T> list) {
        int lastIndex = mDataList.size();
        // An empty collection adds nothing, so no range is notified.
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
