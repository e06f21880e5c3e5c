/*
 * Shows a list of activity file entries, each row with its file name and an icon picked from the
 * entry's file type string. Tapping a row calls FileDisplayActivity.actionStart with that entry's
 * URL and name. The adapter keeps the caller's list by reference and reads it again on each bind
 * and each click.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.R;
import com.calronia.tree.model.toDay.ActivityDetails;
import com.calronia.tree.view.login.FileDisplayActivity;

import java.util.List;

public class ActiveDocumentAdapter extends RecyclerView.Adapter<ActiveDocumentAdapter.ViewHolder> {
    private List<ActivityDetails.DataBean.FilesBean> mFiles;
    private Context mContext;

    public ActiveDocumentAdapter(Context context, List<ActivityDetails.DataBean.FilesBean> files) {
        this.mFiles = files;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_activity_document_layout, null, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(mFiles.get(position).getFile_name());
        // The checks run in this order and use substring matching. "docx" contains "doc" and gets
        // the word icon, "xlsx" gets the excel icon, and a type containing none of doc, xls or pdf
        // falls through to the default drawable. A null type throws here.
        if (mFiles.get(position).getFile_type().contains("doc")){
            holder.imageView.setBackgroundResource(R.drawable.image_word);
        }else if (mFiles.get(position).getFile_type().contains("xls")){
            holder.imageView.setBackgroundResource(R.drawable.image_excel);
        }else if (mFiles.get(position).getFile_type().contains("pdf")){
            holder.imageView.setBackgroundResource(R.drawable.image_pdf);
        }else {
            holder.imageView.setBackgroundResource(R.drawable.shipment_selected);
        }
        // A fresh listener replaces the previous one each time the holder is rebound, so a
        // recycled row never opens the file of its earlier entry.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileDisplayActivity.actionStart(mContext, mFiles.get(position).getFile_url(),mFiles.get(position).getFile_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and a null list passed to the constructor throws here.
        return mFiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView tv_name;
        protected ImageView imageView;
        protected RelativeLayout itemLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.image);
            itemLayout = itemView.findViewById(R.id.itemLayout);
        }
    }
}
