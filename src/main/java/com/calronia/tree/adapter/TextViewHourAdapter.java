/*
 * Single-label row adapter that inflates item_text_view_hout_layout. That layout must contain a
 * TextView with id tv_label_name, which the holder looks up once per created row. The
 * constructor's list is the only data source.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.R;

import java.util.List;

public class TextViewHourAdapter extends RecyclerView.Adapter<TextViewHourAdapter.ViewHolder> {
    private List<String> labels;
    private Context mContext;

    public TextViewHourAdapter(Context context, List<String> labels) {
        this.labels = labels;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The null parent means the root's layout_* attributes are not applied against the
        // RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_text_view_hout_layout, null, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Adding an empty string renders a null label as the text "null".
        viewHolder.tv_name.setText(labels.get(position) + "");

    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Keeps the label view found at creation, so each bind skips findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        protected TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);


            tv_name = itemView.findViewById(R.id.tv_label_name);
        }


    }
}
