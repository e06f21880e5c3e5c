/*
 * Binds class-circle posts: author avatar and name, class name, text with a 全文/收起 expand toggle, a
 * three-column picture grid and a delete button. The text is written into two views, content for
 * the collapsed state and contentText for the full one, and the toggle keeps one of them visible.
 * Deletion goes to the onDeleteClickListener given to the constructor. That listener must not be
 * null, since taps call it without a check.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.classCircle.ClassCircleList;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

import java.util.ArrayList;

public class ClassCircleAdapter extends ListBaseAdapter<ClassCircleList.DataBean.MessageListBean> {

    Context mContext;
    private onDeleteClickListener mClickListener;

    public ClassCircleAdapter(Context context, onDeleteClickListener deleteClickListener) {
        super(context);

        mContext = context;
        mClickListener = deleteClickListener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_class_circle_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        final ClassCircleList.DataBean.MessageListBean item = mDataList.get(position);

        TextView name = holder.getView(R.id.name);
        TextView className = holder.getView(R.id.className);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView content = holder.getView(R.id.content);

        RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        TextView time = holder.getView(R.id.time);
        TextView delete = holder.getView(R.id.delete);

        TextView contentText = holder.getView(R.id.contentText);
        TextView fullText = holder.getView(R.id.fullText);

        // Reports the adapter position captured at this bind, not the item itself.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onClick(position);
            }
        });

        fullText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The label doubles as the state. "全文" means collapsed, so a tap expands by
                // showing contentText and hiding content; "收起" collapses back.
                if (fullText.getText().equals("全文")) {

                    fullText.setText("收起");
                    contentText.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);

                } else {

                    fullText.setText("全文");
                    contentText.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);

                }

            }
        });

        // A null avatar URL becomes an empty string, so the loader is called on every bind.
        if(item.getUser_head_img() == null){
            ImageLoaderManager.getInstance().displayImagePortraitView(iv_icon, "");
        } else {
            ImageLoaderManager.getInstance().displayImagePortraitView(iv_icon, "" + item.getUser_head_img());
        }

        time.setText("4月20号");
        name.setText("" + item.getUser_name());
        className.setText(item.getClass_name());
        content.setText(item.getContent());
        contentText.setText(item.getContent());

        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));

        ArrayList<String> imageUrls = new ArrayList<>();

        if(item.getContent_img()!=null){

            // content_img is one comma-separated string, and each piece becomes one grid URL:
            // "a,b" gives two pictures. A null field gives an empty grid.
            String[] urls = item.getContent_img().split(",");
            for (int i = 0; i < urls.length; i++) {
                imageUrls.add(urls[i]);
            }
        }

        // Each bound post starts collapsed, whatever the recycled view's label was.
        fullText.setText("全文");
        // The line count is read in a posted runnable because a TextView not yet laid out reports
        // 0 lines. Text of three lines or fewer shows in full with no toggle. Longer text starts
        // collapsed, since the label was just reset, unless the toggle was tapped before the
        // runnable ran.
        contentText.post(new Runnable() {
            @Override
            public void run() {

                int linesCount = contentText.getLineCount();
                if (linesCount<=3){

                    contentText.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                    fullText.setVisibility(View.GONE);
                }else {

                    if (fullText.getText().equals("全文")) {

                        contentText.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        fullText.setVisibility(View.VISIBLE);
                    } else {

                        contentText.setVisibility(View.VISIBLE);
                        content.setVisibility(View.GONE);
                        fullText.setVisibility(View.VISIBLE);
                    }

                }

            }
        });

        // A new picture adapter is set on each bind, replacing the pictures of the post the
        // recycled row showed before.
        ClassPictureAdapter pictureAdapter = new ClassPictureAdapter(mContext, imageUrls);
        recyclerview.setAdapter(pictureAdapter);

    }


    /**
     * Callback for the delete button; it receives the row's bound position.
     */
    public interface onDeleteClickListener {

        void onClick(int position);

    }

}
