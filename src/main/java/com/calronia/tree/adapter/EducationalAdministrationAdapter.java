/*
 * RecyclerView adapter over a SchoolList.DataBean list given at construction, using
 * SchoolFragmentAdapter's ViewHolder for its views. Each row shows a title and a circular image. A
 * tap routes on the item's link: "0" opens ClassHourReleaseActivity, "1" opens
 * HourClassAlbumActivity, and any other value opens WebViewActivity with the link as its URL. The
 * size of the held list drives getItemCount.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.school.SchoolList;
import com.calronia.tree.view.classHour.album.HourClassAlbumActivity;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.tree.view.release.ClassHourReleaseActivity;

import java.util.List;

/**
 * 教学中的 adapter
 *
 */
public class EducationalAdministrationAdapter extends RecyclerView.Adapter<SchoolFragmentAdapter.ViewHolder> {
    private List<SchoolList.DataBean> dataBeans;
    private Context mContext;

    public EducationalAdministrationAdapter(Context context, List<SchoolList.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        this.mContext = context;
    }

    @NonNull
    @Override
    public SchoolFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_educational_administration_layout, null, false);
        return new SchoolFragmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolFragmentAdapter.ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getTitle());

        ImageLoaderManager.getInstance().displayImageForCircle(holder.imageView, dataBeans.get(position).getImg_url());

        // The position is final and captured at bind time, so the tap resolves
        // dataBeans.get(position) at that index when it happens.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // equals is called on getLink, so a null link throws here. Only the exact strings
                // "0" and "1" are codes, and any other value, such as a web address, is treated as
                // a URL.
                if (dataBeans.get(position).getLink().equals("0")) { // 课时记录
                    Intent intent = new Intent(mContext, ClassHourReleaseActivity.class);
                    Bundle bundle = new Bundle();
                    // The type extra is an int, so the release screen must read it with getInt.
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if (dataBeans.get(position).getLink().equals("1")) { // 课时相册
                    Intent intent = new Intent(mContext, HourClassAlbumActivity.class);
                    // The album screen gets an empty Bundle, so no item data is passed to it.
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else { // 打开网页
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The web screen receives the link under "url" and the item title under
                    // "title".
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
        // An empty list shows no rows, and a null list throws here.
        return dataBeans.size();
    }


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
