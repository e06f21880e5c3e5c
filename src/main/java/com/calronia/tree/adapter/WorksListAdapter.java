/*
 * Binds work entries. Each row has modify and delete buttons that report a type code (0 for
 * modify, 1 for delete) and the row position to the caller's listener, plus two horizontal nested
 * lists. One nested list shows ten generated entries through WorksListPictureAdapter, and the
 * other shows ten through WorksStudentAdapter. Both nested adapters and their data are recreated
 * on every bind. Each nested RecyclerView receives its spacing decoration only on its first bind,
 * because recycled holders keep their decorations.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.R;
import com.calronia.tree.WorksListPictureAdapter;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;
import com.calronia.ui.utils.HorizontalItemDecorator;

import java.util.ArrayList;

public class WorksListAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {
    private Context mContext;
    /**
     * Must be non-null, because both buttons call it without a check.
     */
    private onModifyDeleteClickListener mClickListener;

    public WorksListAdapter(Context context, onModifyDeleteClickListener clickListener) {
        super(context);
        mContext = context;
        mClickListener = clickListener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_works_list_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ScheduleCourseList.DataBean dataBean = mDataList.get(position);
        RecyclerView list = holder.getView(R.id.list);
        TextView modify = holder.getView(R.id.modify);
        final TextView delete = holder.getView(R.id.delete);

        // The click reports position as it was captured at bind time, not the row's current index.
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

        // Ten entries are built on every bind, so the picture strip always has ten items.
        ArrayList<ScheduleCourseList.DataBean> pictures = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ScheduleCourseList.DataBean newData = new ScheduleCourseList.DataBean();
            newData.setEnd_date("100");
            newData.setStart_date("");
            newData.setCourse_name("姓名" + i);
            newData.setDomain_info("备注");
            pictures.add(newData);
        }


        // A separate horizontal manager is needed for each nested list, because one LayoutManager
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(mContext
                , LinearLayoutManager.HORIZONTAL, false);
        // Replacing the adapter drops the nested adapter and the items from the previous bind of
        // this holder.
        WorksListPictureAdapter mWorksListPictureAdapter = new WorksListPictureAdapter(mContext, pictures);
        list.setAdapter(mWorksListPictureAdapter);
        // Recycled holders are bound again; add the spacing only once
        if (list.getItemDecorationCount() == 0) {
            list.addItemDecoration(new HorizontalItemDecorator((int) mContext.getResources().getDimension(R.dimen.padding_size_small)));
        }
        list.setLayoutManager(listLayoutManager);
        // A fixed size lets the strip skip re-measuring itself when its adapter content changes.
        list.setHasFixedSize(true);


        // The second strip is built the same way as the picture strip, but uses
        // WorksStudentAdapter, which draws one icon per entry.
        RecyclerView listStudent = holder.getView(R.id.listStudent);
        ArrayList<ScheduleCourseList.DataBean> students = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ScheduleCourseList.DataBean newData = new ScheduleCourseList.DataBean();
            newData.setEnd_date("100");
            newData.setStart_date("");
            newData.setCourse_name("姓名" + i);
            newData.setDomain_info("备注");
            students.add(newData);
        }


        LinearLayoutManager listStudentLayoutManager = new LinearLayoutManager(mContext
                , LinearLayoutManager.HORIZONTAL, false);
        WorksStudentAdapter mWorksStudentAdapter = new WorksStudentAdapter(mContext, students);
        listStudent.setAdapter(mWorksStudentAdapter);
        // Same once-only guard as for the picture strip; without it, every rebind of a recycled
        // holder would add another decorator and widen the gaps.
        if (listStudent.getItemDecorationCount() == 0) {
            listStudent.addItemDecoration(new HorizontalItemDecorator((int) mContext.getResources().getDimension(R.dimen.padding_size_small)));
        }
        listStudent.setLayoutManager(listStudentLayoutManager);
        listStudent.setHasFixedSize(true);

    }

    /**
     * This is a separate type from the interface of the same name in TeacherMessageAdapter, so a
     * caller that uses both adapters implements two interfaces.
     */
    public interface onModifyDeleteClickListener {
        void onClick(int type, int postion);

    }

}
