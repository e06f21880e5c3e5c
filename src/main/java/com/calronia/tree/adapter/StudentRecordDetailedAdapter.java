/*
 * Shows a list of StudentListBean rows, each with a circular head image, the name and the student
 * age of the item at that position. The list is handed in once through the constructor and read
 * back through getDataList() on every bind.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.note.StudentListBean;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

import java.util.List;

public class StudentRecordDetailedAdapter extends ListBaseAdapter<StudentListBean> {

    /**
     * Hands the list to the inherited setDataList before any bind, because onBindItemHolder reads
     * it back by position.
     */
    public StudentRecordDetailedAdapter(Context context, List<StudentListBean> dataList) {
        super(context);
        setDataList(dataList);
    }


    @Override
    public int getLayoutId() {

        return R.layout.item_student_record_detailed_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        ImageView image = holder.getView(R.id.image);
        LinearLayout view = holder.getView(R.id.ly_item);
        TextView content = holder.getView(R.id.content);
        TextView time = holder.getView(R.id.time);

        // Each field is looked up again by position in getDataList(), so position must stay below
        // that list's size.
        ImageLoaderManager.getInstance().displayImageForCircle(image, getDataList().get(position).getHead_img());

        content.setText(getDataList().get(position).getName());

        time.setText(getDataList().get(position).getStudent_age());

    }

}
