/*
 * Binds SchoolList items into the rows of a list dialog, pairing each item's image with its title.
 * It reads the same bean type as EducationalAdministrationAdapter but only displays the items and
 * sets no click handling.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.school.SchoolList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

/**
 * 列表弹框 适配器
 *
 */
public class MyListAdapter extends ListBaseAdapter<SchoolList.DataBean> {

    private Context mContext;

    public MyListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_list_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SchoolList.DataBean item = mDataList.get(position);
        ImageView ima_select = holder.getView(R.id.ima_select);
        TextView tv_select = holder.getView(R.id.tv_select);

        // The image is loaded from img_url through the shared ImageLoaderManager into the row's
        // image view.
        ImageLoaderManager.getInstance().displayImageForView(ima_select, item.getImg_url());

        tv_select.setText(item.getTitle());
    }
}
