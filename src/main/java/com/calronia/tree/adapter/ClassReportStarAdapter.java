/*
 * Fills each report row with a title, a RatingStarView and an evaluation label, using the same
 * rating and texts for every row whatever the bound bean holds.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.TextView;

import com.idlestar.ratingstar.RatingStarView;
import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class ClassReportStarAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {

    private Context mContext;

    public ClassReportStarAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_class_report_star_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        ScheduleCourseList.DataBean bean = mDataList.get(position);

        final TextView evaluate = holder.getView(R.id.evaluate);
        RatingStarView radio = holder.getView(R.id.radio);
        // Set on each bind so a recycled row does not keep the stars of the row it showed before.
        radio.setRating(3);

        TextView title = holder.getView(R.id.title);
        title.setText("标题");
        evaluate.setText("完美达成");

    }


}
