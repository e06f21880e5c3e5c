/*
 * Binds rows that hold a name label, an evaluation label and a star rating view. The texts are
 * fixed literals, and every bind starts the rating at 3. A click on the stars schedules a short
 * delayed read of the rating and writes it into the evaluation label of the same row.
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

public class StudentRecordHourAdapter extends ListBaseAdapter<ScheduleCourseList.DataBean> {
    private Context mContext;

    public StudentRecordHourAdapter(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_student_record_hour_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ScheduleCourseList.DataBean dataBean = mDataList.get(position);

        TextView content = holder.getView(R.id.content);
        final TextView evaluate = holder.getView(R.id.evaluate);
        final RatingStarView radio = holder.getView(R.id.radio);
        // Reset on every bind, so a recycled row starts again at 3 stars instead of keeping a
        // rating given on another row.
        radio.setRating(3);
        content.setText("姓名");

        evaluate.setText("评价");
        // evaluate and radio are final so that this listener and its Runnable can capture the
        // views of this row.
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Read the rating shortly after the click, once the view has updated it
                Handler handler = new Handler();
                // The Handler is created on the thread that handles the click, so the Runnable
                // runs on that same looper about 10 ms later.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        float rating = radio.getRating();
                        float ratingAfter = radio.getRating();
                        // The two reads run back to back with no step between them, so they give
                        // the same number: a rating of 4 yields 4.0, then the literal, then 4.0.
                        evaluate.setText(rating + "完美达成" + ratingAfter);

                    }
                }, 10);

            }
        });
    }

}
