/*
 * Fills each schedule row with a strip of tag labels laid out by a grid whose spans are pixels, so
 * tags of different widths pack left to right and wrap when a row is full. The context must be an
 * Activity, because the window width is read through it.
 */
package com.calronia.tree.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;
import com.calronia.ui.utils.Util;

import java.util.ArrayList;

public class ClassHourAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {

    private Context mContext;

    public ClassHourAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_class_hour_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        ScheduleCourseList.DataBean bean = mDataList.get(position);

        final ArrayList<String> tags = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            tags.add("测试类型"+i);
        }

        RecyclerView tagRecyclerView = holder.getView(R.id.tabRecyclerView);

        tagRecyclerView.setHasFixedSize(true);
        final Paint tagPaint = new Paint();
        tagPaint.setTextSize(40);
        final int tagPadding = 90;

        final int width = Util.getWindowWidthPix((Activity)mContext);
        // The span count is the screen width in pixels, which makes each tag's span size equal to
        // its width in pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,width);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int tagWidth = tagPadding + (int)tagPaint.measureText(tags.get(position));
                // Tag width is 90 px of padding plus the text measured at size 40. It is capped at
                // the screen width, because GridLayoutManager throws on a span size larger than
                // its span count. At width 1080, text of 160 gives 250 spans: four tags fit on a
                // row (1000) and a fifth wraps.
                return (tagWidth <= width)? tagWidth: width;
            }
        });

        tagRecyclerView.setLayoutManager(gridLayoutManager);

        TextViewHourAdapter tagAdapter = new TextViewHourAdapter(mContext, tags);
        tagRecyclerView.setAdapter(tagAdapter);


    }


}
