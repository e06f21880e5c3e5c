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

/**
 * Participant rows with a single toggle mark. Taps are reported through the listener given to
 * setItemClickListener.
 */
public class ParticipantsAdapter extends ListBaseAdapter<StudentListBean> {
    private Context mContext;
    private IStudentListener iStudentListener = null;

    public void setItemClickListener(IStudentListener listener) {
        this.iStudentListener = listener;
    }

    public ParticipantsAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_participants_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        final StudentListBean item = mDataList.get(position);

        ImageView image = holder.getView(R.id.image);
        TextView name = holder.getView(R.id.name);
        final ImageView selection = holder.getView(R.id.selection);
        ImageLoaderManager.getInstance().displayImageForCircle(image, "https://cdn.app.example/girls_1582622349106.png");

        name.setText("名称");

        // "1" shows the checked mark, and "0", "2" or null show the unchecked one. Any other value
        // leaves whatever image the recycled view last held.
        if (item.getIs_pass()!=null) {
            if (item.getIs_pass().equals("2")) {
                selection.setImageResource(R.drawable.unchecked);
            } else if (item.getIs_pass().equals("0")) {
                selection.setImageResource(R.drawable.unchecked);
            } else if (item.getIs_pass().equals("1")) {
                selection.setImageResource(R.drawable.selection);
            }
        } else {
            selection.setImageResource(R.drawable.unchecked);
        }

        selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1", null included, counts as not passed. The tap reports
                // "1" for such a row and "2" for a passed row. The item is not changed here, so
                // the listener must update is_pass. Otherwise the next tap reports the same value
                // again.
                if (!"1".equals(item.getIs_pass())) {
                    selection.setImageResource(R.drawable.selection);
                    // setItemClickListener must be called before rows can be tapped, since the
                    // listener starts as null.
                    iStudentListener.onItemClick("1", position);
                } else {
                    selection.setImageResource(R.drawable.unchecked);
                    iStudentListener.onItemClick("2", position);
                }
            }
        });

    }


}
