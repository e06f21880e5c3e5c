package com.calronia.tree.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.student.StudentList;
import com.calronia.tree.view.student.IStudentListener;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

/**
 * Student picker rows: avatar, name and a check icon driven by the item's is_pass value.
 */
public class ChooseChildrenAdapter extends ListBaseAdapter<StudentList.DataBeanX.DataBean> {

    private Context mContext;
    /**
     * Must be set before any check icon is tapped; the click handler calls it without a null
     * check.
     */
    private IStudentListener iStudentListener = null; //选择监听

    public ChooseChildrenAdapter(Context context) {
        super(context);
        mContext = context;
    }

    //方法 绑定接口

    public void setItemClickListener(IStudentListener listener) {
        iStudentListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_participants_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        final StudentList.DataBeanX.DataBean item = mDataList.get(position);

        ImageView image = holder.getView(R.id.image);
        TextView name = holder.getView(R.id.name);
        ImageView selection = holder.getView(R.id.selection);

        ImageLoaderManager.getInstance().displayImageForCircle(image, item.getHead_img());

        name.setText(item.getName());

        if (item.getIs_pass() != null) {
            // "1" means selected; "0" and "2" both show unchecked, as null does. Any other value
            // leaves the icon as it was.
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

                // The icon flips at once and "1" or "2" is reported with the position; a null
                // is_pass counts as not selected. This adapter never writes is_pass back, so the
                // listener must update the item or the next tap sends the same value.
                if (!"1".equals(item.getIs_pass())) {

                    selection.setImageResource(R.drawable.selection);
                    iStudentListener.onItemClick("1",position);

                } else {
                    selection.setImageResource(R.drawable.unchecked);
                    iStudentListener.onItemClick("2",position);
                }
            }
        });

    }
}
