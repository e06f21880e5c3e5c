/*
 * Lists course entries as audition student rows. Each row shows the entry's course name, asks the
 * image loader for a portrait at an empty address, and has a presentation view that opens
 * AuditionReportOneActivity. The launch intent carries an empty Bundle, so the opened screen
 * receives nothing that identifies the tapped row.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.view.classHour.auditionReport.AuditionReportOneActivity;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class AuditionStudentsAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {
    private Context mContext;

    public AuditionStudentsAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public int getLayoutId() {
        return R.layout.item_audition_students_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final ScheduleCourseList.DataBean item = mDataList.get(position);
        ImageView image = holder.getView(R.id.image);
        TextView content = holder.getView(R.id.content);

        TextView presentation = holder.getView(R.id.presentation);
        // The listener is replaced on every bind and reads neither item nor position, so every row
        // starts the same screen.
        presentation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AuditionReportOneActivity.class);

                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        content.setText(item.getCourse_name());
        // Every row passes the same empty address, whatever its entry.
        ImageLoaderManager.getInstance().displayImagePortraitView(image, "");
    }
}
