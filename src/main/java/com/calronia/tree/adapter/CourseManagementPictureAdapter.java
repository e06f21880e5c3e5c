/*
 * Multi-type adapter for a lesson's attached files. Items of type 0 use the picture layout and
 * type 1 the video layout, and onBindItemHolder routes each item by its own getItemType value.
 * Delete and picture taps are passed to the IStudentListener as an action code plus the row
 * position, so the host decides what deleting or opening means.
 */
package com.calronia.tree.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.view.student.IStudentListener;
import com.calronia.ui.recyclerView.adapter.BaseMultiAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;
import com.calronia.video.videoplayer.core.VideoAdContext;

public class CourseManagementPictureAdapter extends BaseMultiAdapter<CourseManagement.DataBean.FileListBean> {

    /**
     * Stays null until setItemClickListener is called. Any delete or picture tap before that
     * throws.
     */
    private IStudentListener iStudentListener = null;

    public CourseManagementPictureAdapter(Context context) {
        super(context);
        // These type ids must match the values items return from getItemType. An item of any other
        // type is bound by neither helper.
        addItemType(0, R.layout.item_course_management_picture_layout);
        addItemType(1, R.layout.item_course_management_video_layout);
    }

    public void setItemClickListener(IStudentListener iStudentListener) {
        this.iStudentListener = iStudentListener;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CourseManagement.DataBean.FileListBean item = this.getDataList().get(position);
        switch (item.getItemType()){
            case 0:
                bindPictureItem(holder, item , position);
                break;
            case 1:
                bindVideoItem(holder, item , position);
                break;
        }
    }

    /**
     * 绑定图片列表项
     *
     * @param holder
     * @param position
     */
    private void bindPictureItem(SuperViewHolder holder, CourseManagement.DataBean.FileListBean item , int position) {
        ImageView picture = holder.getView(R.id.picture);
        ImageView iv_del = holder.getView(R.id.iv_del);
        // Display_Deletion 1 hides the delete icon and any other value shows it. The visibility is
        // set both ways because holders are reused across items.
        if (item.getDisplay_Deletion() == 1){
            iv_del.setVisibility(View.GONE);
        }else {
            iv_del.setVisibility(View.VISIBLE);
        }
        // A null file type skips loading. "image" loads the file URL, and "video" calls the circle
        // loader with an empty URL.
        if (item.getFile_type() != null){
            if (item.getFile_type().equals("image")){
                ImageLoaderManager.getInstance().displayImageForView(picture,item.getFile_url());
            }else if (item.getFile_type().equals("video")){
                ImageLoaderManager.getInstance().displayImageForCircle(picture,"");
            }
        }
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action code "1" marks a tap on the delete icon.
                iStudentListener.onItemClick("1", position);
            }
        });

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action code "2" marks a tap on the picture itself.
                iStudentListener.onItemClick("2", position);
            }
        });
    }

    /**
     * 绑定视频列表项
     *
     * @param holder
     * @param position
     */
    private void bindVideoItem(SuperViewHolder holder, CourseManagement.DataBean.FileListBean item , int position) {
        RelativeLayout videoGroup = holder.getView(R.id.video_layout);
        // A new VideoAdContext is built on the row's video layout with the file URL each time the
        // row binds. The adapter keeps no reference to it.
        new VideoAdContext(videoGroup,item.getFile_url());
        ImageView iv_del = holder.getView(R.id.iv_del);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iStudentListener.onItemClick("1", position);
            }
        });
        // Same deletion rule as picture rows: 1 hides the icon and anything else shows it.
        if (item.getDisplay_Deletion() == 1){
            iv_del.setVisibility(View.GONE);
        }else {
            iv_del.setVisibility(View.VISIBLE);
        }
    }
}
