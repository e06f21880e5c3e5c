/*
 * Binds each classroom row with a type label, a content label, a star rating starting at 3 and an
 * evaluation label. Tapping the rating view schedules a short delayed task that writes the rating
 * read at that moment into the evaluation label.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.idlestar.ratingstar.RatingStarView;
import com.calronia.tree.R;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

public class ClassroomNeAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {

    private Context mContext;

    public ClassroomNeAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_classroom_ne_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final ScheduleCourseList.DataBean bean = mDataList.get(position);

        final TextView evaluate = holder.getView(R.id.evaluate);
        final RatingStarView radio = holder.getView(R.id.radio);
        radio.setRating(3);

        TextView type = holder.getView(R.id.type);
        TextView content = holder.getView(R.id.content);

        content.setText("能使用墨色勾线");
        type.setText("类型");
        evaluate.setText("完美达成");

        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A Handler made with no Looper argument uses the looper of the thread running
                // onClick, the main thread, so the runnable may touch the views. The 10 ms delay
                // makes the rating read happen after the click callback has returned.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        float rating = radio.getRating();
                        float ratingAfter = radio.getRating();

                        evaluate.setText(rating+"完美达成"+ratingAfter);

                    }
                }, 10);

            }
        });


    }


}
