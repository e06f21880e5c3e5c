/*
 * Feeds a ListView with one text row per ClassList.DataBean, showing its class_name. Rows use the
 * platform's simple_list_item_1 layout, whose root is a TextView, so the row view is cast
 * directly. getItem returns the bean itself, and the row id is just the position.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calronia.tree.model.classCircle.ClassList;

import java.util.List;

/** Class names for the class picker's ListView. */
public class ProductionAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<ClassList.DataBean> list;

    public ProductionAdapter(Context context, List<ClassList.DataBean> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when the ListView offers no recycled row; otherwise the recycled TextView
        // just gets new text.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getClass_name());
        return convertView;
    }
}
