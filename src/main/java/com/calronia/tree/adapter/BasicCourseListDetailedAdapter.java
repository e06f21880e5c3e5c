/*
 * Renders one course per row: title, age range in months, duration in minutes, a type icon and a
 * wrapping strip of domain tags. Tapping a row opens its plan-detail page in WebViewActivity. The
 * constructor sets the given list as the data, which is how the group adapter hands each group its
 * courses. The context must be an Activity, because the tag grid reads the window width through
 * it.
 */
package com.calronia.tree.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.R;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.model.coursePlan.BasicCourseListDetailed;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;
import com.calronia.ui.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础课程 list
 */
public class BasicCourseListDetailedAdapter extends ListBaseAdapter<BasicCourseListDetailed> {

    private Context mContext;

    public BasicCourseListDetailedAdapter(Context context, List<BasicCourseListDetailed> list) {
        super(context);
        mContext = context;
        setDataList(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_basic_course_list_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final BasicCourseListDetailed item = mDataList.get(position);

        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_age = holder.getView(R.id.tv_age);
        ImageView imageView = holder.getView(R.id.imageType);
        TextView tv_duration = holder.getView(R.id.tv_duration);
        RelativeLayout layout = holder.getView(R.id.layout);

        // A new listener is set on each bind and captures the bound item, so a recycled row opens
        // the course it now shows.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, WebViewActivity.class);
                Bundle bundle = new Bundle();

                // The page address is built from HttpURL.ROOT_H5, a plan-detail route and the item
                // id as planDetailId. It is passed under "url", with the page heading under
                // "title".
                bundle.putString("url", HttpURL.ROOT_H5 + "/#/plandetail?planDetailId=" + item.getId());
                bundle.putString("title", "教案详情");
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });

        tv_title.setText("" + item.getCourse_name());
        tv_age.setText("适用年龄:" + item.getStart_age() + "-" + item.getEnd_age() + "个月");
        tv_duration.setText("课程时长:" + item.getText1() + "分钟");

        // Four type strings map to icons. Null or any other value sets resource 0, which clears
        // the image so a recycled row does not keep an earlier icon.
        if (item.getType() != null) {
            if (item.getType().equals("集体")) {
                imageView.setImageResource(R.drawable.image_collective);
            } else if (item.getType().equals("小组")) {
                imageView.setImageResource(R.drawable.image_group);
            } else if (item.getType().equals("区域")) {
                imageView.setImageResource(R.drawable.image_region);
            } else if (item.getType().equals("个人")) {
                imageView.setImageResource(R.drawable.image_personal);
            } else {
                imageView.setImageResource(0);
            }
        } else {
            imageView.setImageResource(0);
        }

        final ArrayList<String> tags = new ArrayList<>();

        // getDomainList() must not be null; each domain adds its first-level name as one tag, in
        // list order.
        for (int i = 0; i < item.getDomainList().size(); i++) {
            tags.add(item.getDomainList().get(i).getDomain_one());
        }

        RecyclerView tagRecyclerView = holder.getView(R.id.tabRecyclerView);

        tagRecyclerView.setHasFixedSize(true);
        final Paint tagPaint = new Paint();
        tagPaint.setTextSize(40);
        final int tagPadding = 100;

        final int width = Util.getWindowWidthPix((Activity) mContext);
        // The span count equals the screen width in pixels, so one span is one pixel and a tag's
        // span size is its width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, width);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int tagWidth = tagPadding + (int) tagPaint.measureText(tags.get(position));
                // Tag width is 100 px of padding plus the text measured at size 40. It is capped
                // at the screen width, since a span size above the span count makes
                // GridLayoutManager throw. With width 1080 and text measuring 160, a tag takes 260
                // spans: four fit on a row (1040) and a fifth wraps.
                return (tagWidth <= width) ? tagWidth : width;
            }
        });

        tagRecyclerView.setLayoutManager(gridLayoutManager);

        TextViewAdapter tagAdapter = new TextViewAdapter(mContext, tags);
        tagRecyclerView.setAdapter(tagAdapter);

    }
}
