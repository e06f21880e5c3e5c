/*
 * Shows one portrait ImageView per entry of the list passed in. The entries decide only how many
 * rows exist, because every bind gives ImageLoaderManager the same empty path for the icon.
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

public class WorksStudentAdapter extends RecyclerView.Adapter<WorksStudentAdapter.ViewHolder> {
    /**
     * Kept by reference; only its size is read.
     */
    private List<ScheduleCourseList.DataBean> mStudents;
    private Context mContext;

    public WorksStudentAdapter(Context context, List<ScheduleCourseList.DataBean> students) {
        mStudents = students;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the root's layout_* attributes are not applied against
        // the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_works_student_layout, null, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Neither position nor the entry is read, so every row gets an identical loader call.
        ImageLoaderManager.getInstance().displayImagePortraitView(viewHolder.icon,"");


    }

    @Override
    public int getItemCount() {
        // With the ten-entry lists that TeacherMessageAdapter and WorksListAdapter build, this
        // returns 10.
        return mStudents.size();
    }

    /**
     * Caches the icon view found once per created row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        protected ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);

        }


    }
}
