/*
 * Binds each course plan item to a row showing its name, summary, detail count and course image.
 * The image goes through the shared ImageLoaderManager instance. Data arrives only through the
 * inherited mDataList.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.coursePlan.CoursePlanList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class TeachingPlanListAdapter extends ListBaseAdapter<CoursePlanList.DataBeanX.DataBean> {
    private Context mContext;

    public TeachingPlanListAdapter(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_teaching_plan__list_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CoursePlanList.DataBeanX.DataBean dataBean = mDataList.get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView ima_select = holder.getView(R.id.ima_select);
        TextView tv_select = holder.getView(R.id.tv_select);
        TextView tv_number = holder.getView(R.id.tv_number);







        tv_title.setText(dataBean.getName());

        tv_select.setText(dataBean.getSummary());

        // The count is placed between a fixed label and a unit suffix; a detail count of 5 gives
        // the label, then 5, then the suffix.
        tv_number.setText("教案数量：" + dataBean.getDetail_count() + "条");

        // Loaded after all the text is set; the loader receives the target view and the item's
        // image path.
        ImageLoaderManager.getInstance().displayImageForView(ima_select, dataBean.getCourse_img());


    }

}
