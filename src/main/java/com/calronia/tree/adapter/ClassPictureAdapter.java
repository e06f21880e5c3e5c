/*
 * Shows one image per URL from a fixed list, each in an ImageView built in code rather than
 * inflated from a layout. Cells fill the width, are 100 dp high, have 2 dp padding and use center
 * crop. Binding hands the URL to ImageLoaderManager's plain Glide load.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.image_loader.app.ImageLoaderManager;

import java.util.List;

/** The pictures of one class-circle post, from their URLs. */
public class ClassPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Held by reference and never changed here, so any change made by the owner needs a notify.
     */
    private final List<String> urls;

    public ClassPictureAdapter(Context context, List<String> urls) {
        mContext = context;
        this.urls = urls;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // density converts dp to pixels: at density 3.0 a cell is 300 px high with 6 px padding.
        // The int casts truncate.
        float density = mContext.getResources().getDisplayMetrics().density;
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (100 * density)));
        int padding = (int) (2 * density);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageLoaderManager.getInstance().displayImageForView((ImageView) holder.itemView, urls.get(position));
    }
}
