/*
 * Backs a plain RecyclerView.Adapter with the SchoolList.DataBean list given to the constructor.
 * Each row shows the item's title and a circular image loaded from img_url. A tap routes by the
 * item's link: "#distribute_note" opens ReleaseActivity with the int extra type = 1, "#classAlbum"
 * opens ClassAlbumActivity, and any other link opens WebViewActivity with url and title extras.
 * The list size sets the item count, so changes to the list show only after the caller notifies
 * the adapter.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.school.SchoolList;
import com.calronia.tree.view.album.ClassAlbumActivity;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.tree.view.release.ReleaseActivity;

import java.util.List;

public class SchoolFragmentAdapter extends RecyclerView.Adapter<SchoolFragmentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference and read directly by getItemCount and every bind, so it must be non-null.
     */
    private List<SchoolList.DataBean> dataBeans;

    public SchoolFragmentAdapter(Context context, List<SchoolList.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies the layout params, so the item layout root's layout_width and
        // layout_height apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_school_fragment_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getTitle());
        ImageLoaderManager.getInstance().displayImageForCircle(holder.imageView, dataBeans.get(position).getImg_url());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getLink() must be non-null, because equals is called on it. For example, a link
                // of "#classAlbum" fails this test and matches the next one.
                if (dataBeans.get(position).getLink().equals("#distribute_note")){
                    Intent intent = new Intent(mContext, ReleaseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else if (dataBeans.get(position).getLink().equals("#classAlbum")) {
                    Intent intent = new Intent(mContext, ClassAlbumActivity.class);
                    Bundle bundle = new Bundle();
                    // The bundle is empty, so this intent carries no extras.
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else {
                    // Every other link lands here, including any other "#" value, and is passed
                    // unchanged as the url extra.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBeans.get(position).getLink());
                    bundle.putString("title", dataBeans.get(position).getTitle());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Looks up the three views once per inflated view, so a bind does not repeat findViewById.
     * itemLayout is the tap target.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imageView;
        protected TextView tv_name;
        protected RelativeLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            tv_name = view.findViewById(R.id.tv_name);
            itemLayout = view.findViewById(R.id.itemLayout);
        }
    }
}
