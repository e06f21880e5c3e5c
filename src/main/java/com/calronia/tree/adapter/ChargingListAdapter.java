/*
 * Shows each TestList entry as a single line in the materialNumber label, reading "name:" followed
 * by the entry's name.
 */
package com.calronia.tree.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.login.TestList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class ChargingListAdapter extends ListBaseAdapter<TestList> {
    public ChargingListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_test_list_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TestList item = mDataList.get(position);

        TextView materialNumber = holder.getView(R.id.materialNumber);
        // String concatenation turns a null name into the text "name:null" instead of failing.
        materialNumber.setText("name:" + item.getName());
    }
}
