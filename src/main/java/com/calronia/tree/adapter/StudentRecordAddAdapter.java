/*
 * Shows one row per StudentListBean with a circular head image, the name and two marks, the
 * selection view and the unchecked view. is_pass "1" lights the selection view, "0" lights the
 * unchecked view and "2" clears both. A tap on a mark changes the images on screen and reports "1"
 * or "0" with the position to the IStudentListener. The item's is_pass is not changed here, so the
 * listener must update the data and rebind for later taps to see the new state.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.note.StudentListBean;
import com.calronia.tree.view.student.IStudentListener;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class StudentRecordAddAdapter extends ListBaseAdapter<StudentListBean> {
    private Context mContext;
    /**
     * Stays null until setItemClickListener is called. A tap on a mark before then throws
     * NullPointerException.
     */
    private IStudentListener iStudentListener = null;

    public StudentRecordAddAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setItemClickListener(IStudentListener listener) {
        this.iStudentListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_student_record_add_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        final StudentListBean item = mDataList.get(position);

        ImageView image = holder.getView(R.id.image);
        TextView content = holder.getView(R.id.content);
        final ImageView selection = holder.getView(R.id.selection);
        final ImageView unchecked = holder.getView(R.id.unchecked);

        ImageLoaderManager.getInstance().displayImageForCircle(image, item.getHead_img());
        content.setText(item.getName());

        // When is_pass is null or any other value, neither image is set, so a recycled view keeps
        // the marks of the row it last showed.
        if (item.getIs_pass()!=null) {
            if (item.getIs_pass().equals("2")) {
                selection.setImageResource(R.drawable.unchecked);
                unchecked.setImageResource(R.drawable.unchecked);
            } else if (item.getIs_pass().equals("0")) {
                // Both views switch between the same two drawables. The view that shows the
                // selection drawable is the chosen one, so "0" puts it on the unchecked view.
                unchecked.setImageResource(R.drawable.selection);
                selection.setImageResource(R.drawable.unchecked);
            } else if (item.getIs_pass().equals("1")) {
                selection.setImageResource(R.drawable.selection);
                unchecked.setImageResource(R.drawable.unchecked);
            }
        }

        selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when is_pass is already "1". For example, with is_pass "0" a tap
                // lights selection, clears unchecked and reports ("1", position). Because is_pass
                // stays "0" until a rebind, a second tap reports "1" again.
                if (!"1".equals(item.getIs_pass())) {
                    selection.setImageResource(R.drawable.selection);
                    unchecked.setImageResource(R.drawable.unchecked);
                    iStudentListener.onItemClick("1", position);
                }
            }
        });
        unchecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the selection handler: with is_pass "1", a tap lights unchecked, clears
                // selection and reports ("0", position). It does nothing when is_pass is already
                // "0".
                if (!"0".equals(item.getIs_pass())) {
                    unchecked.setImageResource(R.drawable.selection);
                    selection.setImageResource(R.drawable.unchecked);
                    iStudentListener.onItemClick("0", position);
                }
            }
        });
    }

}
