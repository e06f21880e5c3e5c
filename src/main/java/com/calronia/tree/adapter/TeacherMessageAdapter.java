/*
 * Binds teacher message rows. Each row gets a fixed content text, modify and delete buttons that
 * report to a listener supplied by the caller, and a nested horizontal RecyclerView of ten locally
 * built entries shown through WorksStudentAdapter. Clicks carry a type code (0 for modify, 1 for
 * delete) plus the row position, and the caller acts on the item. The nested list gets a fresh
 * adapter on every bind, while its spacing decoration is added only the first time a given
 * RecyclerView is bound.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;
import com.calronia.ui.utils.HorizontalItemDecorator;

import java.util.ArrayList;

public class TeacherMessageAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {
    private Context mContext;
    /**
     * Called directly from both button listeners with no null check, so it must be non-null.
     */
    private onModifyDeleteClickListener mClickListener;

    public TeacherMessageAdapter(Context context ,onModifyDeleteClickListener clickListener) {
        super(context);
        mContext = context;
        mClickListener  = clickListener ;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_teacher_message_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ScheduleCourseList.DataBean dataBean = mDataList.get(position);
        TextView modify =holder.getView(R.id.modify);

        TextView content = holder.getView(R.id.content);
        content.setText("进行感官刺激，感官与大脑神经元连接，感官的发展刺激孩子的敏感度，敏感度高的孩子观察力更敏锐，有助于观察和体会色彩。");

        final TextView delete =holder.getView(R.id.delete);

        // position is captured when the row is bound; if rows shift without a rebind, the reported
        // index is the old one.
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mClickListener.onClick(0, position);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mClickListener.onClick(1, position);
            }
        });


        RecyclerView listStudent  = holder.getView(R.id.listStudent);
        // Ten entries are made on every bind, with course names built from a fixed prefix plus 0
        // to 9. WorksStudentAdapter reads only the count, so the strip shows ten icons.
        ArrayList<ScheduleCourseList.DataBean> students  = new ArrayList<>();
        for (int i=0;i<10;i++){
            ScheduleCourseList.DataBean newData = new ScheduleCourseList.DataBean();
            newData.setEnd_date("100");
            newData.setStart_date("");
            newData.setCourse_name("姓名"+i);
            newData.setDomain_info("备注");
            students.add(newData);
        }




        // Each RecyclerView needs its own LayoutManager, because one manager cannot be attached to
        // two lists at once.
        LinearLayoutManager listStudentLayoutManager = new LinearLayoutManager(mContext
                , LinearLayoutManager.HORIZONTAL, false);
        WorksStudentAdapter mWorksStudentAdapter = new WorksStudentAdapter(mContext, students);
        listStudent.setAdapter(mWorksStudentAdapter);
        // Recycled holders are bound again; add the spacing only once
        if (listStudent.getItemDecorationCount() == 0) {
            listStudent.addItemDecoration(new HorizontalItemDecorator((int) mContext.getResources().getDimension(R.dimen.padding_size_small)));
        }
        listStudent.setLayoutManager(listStudentLayoutManager);
        // A fixed size lets the nested list skip re-measuring itself when its adapter content
        // changes.
        listStudent.setHasFixedSize(true);
    }


    /**
     * type is 0 for modify and 1 for delete, as sent by the two button listeners; postion is the
     * row index at bind time.
     */
    public interface onModifyDeleteClickListener {
        void onClick(int type, int postion);

    }



}
