/*
 * Shows album entries as rows, each with a time text and a nested three-column grid of that
 * entry's images. On each bind, the comma-separated content_img string is split into URLs and
 * handed to a fresh inner AlbumChild adapter. Tapping a grid image opens a dialog with the full
 * picture, and tapping the dialog closes it. Row taps go to the listener set through
 * setOnItemClickListener, if one is set. The imageUrls field is overwritten on every bind and read
 * only within that bind.
 */
package com.calronia.tree.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.album.AlbumListBean;
import com.calronia.tree.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.BindViewHoder> {
    private Context context;
    private List<AlbumListBean> dataList;
    private List<String> imageUrls;
    public AlbumAdapter(Context context, List<AlbumListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public BindViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_album, parent, false);
        return new BindViewHoder(view);
    }

    @Override
    public void onBindViewHolder(BindViewHoder holder, int position) {
        holder.tv_time.setText(dataList.get(position).getText3());
        String content_img = dataList.get(position).getContent_img();
        // Spaces are removed before splitting, so "a.jpg, b.jpg" yields the two URLs a.jpg and
        // b.jpg. String.split drops trailing empty pieces, so "a,b," also gives two. When
        // StringUtil.isEmpty reports the string empty, the child gets null, which its getItemCount
        // turns into zero images.
        if (!StringUtil.isEmpty(content_img)) {
            imageUrls = Arrays.asList(content_img.replace(" ", "").split(","));
        } else {
            imageUrls = null;
        }
        // A new child adapter and GridLayoutManager are created on every bind, so a recycled row
        // always shows the images of its current entry.
        AlbumChild childAdapter = new AlbumChild(context, imageUrls);
        holder.rl_album.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rl_album.setAdapter(childAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The row's click listener; forwards clicks to mOnItemClickListener with the adapter position.
     */
    public class BindViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_time;
        private RecyclerView rl_album;

        public BindViewHoder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            rl_album = itemView.findViewById(R.id.rl_album);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a registered listener a row tap does nothing. getAdapterPosition can return
            // RecyclerView.NO_POSITION while a row is being removed, and that value is passed on
            // unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * This is a non-static inner class, so its dialog code reads the outer AlbumAdapter's context
     * field. Inside it, dataList means the child's own URL list, which shadows the outer field of
     * the same name.
     */
    public class AlbumChild extends RecyclerView.Adapter<AlbumChild.BindChildViewHoder> {
        public Context childcontext;
        private List<String> dataList;

        public AlbumChild(Context context, List<String> dataList) {
            this.childcontext = context;
            this.dataList = dataList;
        }

        @Override
        public BindChildViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
            View childview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_child, parent, false);
            return new BindChildViewHoder(childview);
        }

        @Override
        public void onBindViewHolder(AlbumChild.BindChildViewHoder holder, final int position) {
            ImageLoaderManager.getInstance().displayImageForView(holder.ima_album, dataList.get(position));
            // Each tap inflates a new dialog view and AlertDialog and loads the same URL into the
            // large image. The transparent window background leaves only the picture visible.
            holder.ima_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View imgEntryView = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
                    final AlertDialog dialog = new AlertDialog.Builder(context).create();
                    ImageView img = imgEntryView.findViewById(R.id.large_image);
                    ImageLoaderManager.getInstance().displayImageForView(img, dataList.get(position));
                    dialog.setView(imgEntryView); // 自定义dialog
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    // A tap anywhere on the inflated dialog content cancels the dialog.
                    imgEntryView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View paramView) {
                            dialog.cancel();
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null URL list, which comes from an empty content_img, gives an empty grid.
            return dataList == null ? 0 : dataList.size();
        }

        public class BindChildViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private ImageView ima_album;

            public BindChildViewHoder(View itemView) {
                super(itemView);
                ima_album = itemView.findViewById(R.id.ima_album);
            }

            @Override
            public void onClick(View v) {
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and row taps are dropped while it is
     * null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Implementers must provide both methods. Row taps arrive through onItemClick with the adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemLongClick(View view);
        void onItemClick(View view, int postion);
    }
}
