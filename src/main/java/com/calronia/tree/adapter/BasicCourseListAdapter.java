/*
 * Binds each search-result group to a row with an optional heading above a nested vertical list of
 * its courses. On each bind the row's inner RecyclerView gets a fresh LinearLayoutManager and a
 * fresh BasicCourseListDetailedAdapter built from the group's getData() list. As a result, a
 * recycled row is rebuilt for the group it now shows. The context given here is passed down to
 * that nested adapter.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.R;
import com.calronia.tree.model.coursePlan.BasicCourseListDetailed;
import com.calronia.tree.model.coursePlan.SearchBasicCourseDetailed;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

import java.util.List;

/**
 * 基础课程
 */
public class BasicCourseListAdapter extends ListBaseAdapter<SearchBasicCourseDetailed> {

    private Context mContext ;

    public BasicCourseListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_obsevation_not_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        final SearchBasicCourseDetailed item = mDataList.get(position);
        List<BasicCourseListDetailed> basicCourseListDetaileds = item.getData();

        TextView content = holder.getView(R.id.content);
        // Type 0 groups get no heading. The view is set GONE instead of being left alone, because
        // a recycled row may come from a group that showed a heading.
        if (item.getType() == 0) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getName());
        }

        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);

        //设置分隔线; recycled holders are bound again, so add it only once
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Replacing the adapter, rather than reusing the old one, drops whatever inner rows the
        // recycled view held.
        BasicCourseListDetailedAdapter courseAdapter = new BasicCourseListDetailedAdapter(mContext, basicCourseListDetaileds);
        mRecyclerView.setAdapter(courseAdapter);

    }


}
