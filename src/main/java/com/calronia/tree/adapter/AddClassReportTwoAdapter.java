/*
 * Feeds a RecyclerView with one row per course entry in the list given at construction, inflating
 * the two-student report layout for each row. Binding ignores the entry itself and asks the shared
 * image loader to show an empty address in the row's icon. Rows therefore differ only in number.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;

import java.util.List;

public class AddClassReportTwoAdapter extends RecyclerView.Adapter<AddClassReportTwoAdapter.ViewHolder> {
    private List<ScheduleCourseList.DataBean> mCourses;
    private Context mContext;

    public AddClassReportTwoAdapter(Context context, List<ScheduleCourseList.DataBean> courses) {
        this.mCourses = courses;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_add_class_report_two_student_layout, null, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // position is unused, so each row gets identical content.
        ImageLoaderManager.getInstance().displayImagePortraitView(holder.icon, "");
    }

    @Override
    public int getItemCount() {
        // mCourses must not be null; the constructor stores it without checking.
        return mCourses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null if the inflated layout lacks this id, and binding would
            // then pass null to the image loader.
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
