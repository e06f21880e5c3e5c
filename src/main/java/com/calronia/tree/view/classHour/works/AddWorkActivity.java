/*
 * Builds a screen for adding a work: the user picks up to nine images or videos into a
 * three-column grid and sets a pass status on each participant row, one at a time or all at once.
 * onCreate binds the views, initView seeds four participant rows and wires both lists, and
 * getWeChatStyle then builds the picker style, which is read only when the add-picture callback
 * opens the gallery. Picker results come back through MyResultCallback, which replaces the grid
 * adapter's list. Row status changes arrive through IStudentListener.onItemClick, which edits
 * listBeanStudent and rebuilds the participants adapter from it.
 */
package com.calronia.tree.view.classHour.works;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.image_loader.app.GlideEngine;
import com.calronia.tree.R;
import com.calronia.tree.adapter.AddWorkAdapter;
import com.calronia.tree.adapter.ParticipantsAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.note.StudentListBean;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.student.IStudentListener;
import com.calronia.ui.widget.BaseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles taps on the cancel, save and select-all views through onClick, and receives per-row
 * status changes from ParticipantsAdapter through IStudentListener.
 */
public class AddWorkActivity extends BaseActivity implements View.OnClickListener, IStudentListener {
    private static final String TAG = AddWorkActivity.class.getSimpleName();
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.listStudent)
    LRecyclerView listStudent;
    @BindView(R.id.allElection)
    TextView allElection;
    @BindView(R.id.cancelText)
    TextView cancelText;

    private PictureParameterStyle mPictureParameterStyle;
    private AddWorkAdapter mAddWorkAdapter;
    private ParticipantsAdapter mParticipantsAdapter;

    /**
     * Given to the grid adapter through setSelectMax; the picker builder passes its own literal 9
     * rather than reading this field.
     */
    private int maxSelectNum = 9;

    private ArrayList<LocalMedia> listBeanList =  new ArrayList<LocalMedia>();

    private ArrayList<String> strings =  new ArrayList<String>();
    /**
     * Every status change is written here first and then copied into the participants adapter, so
     * this list, not the adapter, holds the current statuses.
     */
    private ArrayList<StudentListBean> listBeanStudent =   new ArrayList<StudentListBean>();

    /**
     * Select-all toggle state: it starts at 0 and alternates between 1 and 2, so it never returns
     * to 0 once the button has been tapped.
     */
    int isModify = 0;
    int position = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work_layout);
        ButterKnife.bind(this);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        initView();
        // This runs after initView, but the style is only read when the add-picture callback
        // fires, so it is ready before the picker can open.
        getWeChatStyle();
    }

    public void initView() {
        // Seeds four placeholder rows, each with is_pass "0", so the participant list shows four
        // entries before any status is chosen.
        for (int i =0;i <4;i++){
            StudentListBean studentListBean = new StudentListBean();
            studentListBean.setIs_pass("0");
            listBeanStudent.add(studentListBean);
        }

        tv_head.setText("添加作品");
        cancelText.setOnClickListener(this);
        cancelText.setText("取消");
        tv_right.setText("保存");
        tv_right.setOnClickListener(this);
        // The adapter calls onAddPicClickListener to open the picker; that field is already set
        // because field initializers run before onCreate.
        mAddWorkAdapter = new AddWorkAdapter(this, onAddPicClickListener);
        mAddWorkAdapter.setList(listBeanList);

        allElection.setOnClickListener(this);
        mAddWorkAdapter.setSelectMax(maxSelectNum);
        list.setAdapter(mAddWorkAdapter);
        list.setLayoutManager(new GridLayoutManager(this, 3));

        mParticipantsAdapter = new ParticipantsAdapter(this);
        mParticipantsAdapter.addAll(listBeanStudent);
        mParticipantsAdapter.setItemClickListener(this);

        // LRecyclerView needs this wrapper. Per-row status changes reach onItemClick(String, int)
        // through setItemClickListener instead.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mParticipantsAdapter);
        listStudent.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are off because the rows come only from the local
        // listBeanStudent.
        listStudent.setPullRefreshEnabled(false);
        listStudent.setLoadMoreEnabled(false);

        listStudent.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build());

        listStudent.setLayoutManager(new LinearLayoutManager(this));
        // Row taps on the wrapper do nothing; status changes come through the ParticipantsAdapter
        // listener instead.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int po) {

            }
        });

    }

    /**
     * Assigned in initView; it is null until then, so nothing may reach the wrapper before
     * onCreate has run.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private AddWorkAdapter.onAddPicClickListener onAddPicClickListener = new AddWorkAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // selectionMedia passes the grid's current items, so earlier picks show as already
            // selected. The picker's final selection is handed to MyResultCallback, which holds
            // the adapter only weakly.
            PictureSelector.create(AddWorkActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(-1)
                    .isPageStrategy(true)
                    .setPictureStyle(mPictureParameterStyle)
                    .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(false)
                    .maxSelectNum(9) // 最大选择数量
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(3) // 每行显示个数，
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .hideBottomControls(false) // 是否隐藏uCrop工具栏
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(true)
                    .selectionMedia(mAddWorkAdapter.getData())// 传入已选图片
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new MyResultCallback(mAddWorkAdapter));
        }
    };


    @Override
    public void onClick(View v) {
        // Only the save branch assigns this.
        Intent intent ;
        switch (v.getId()){
            case R.id.cancelText:
                returnDialog();
                break;
            case R.id.tv_right:
                // Saving closes this screen with RESULT_OK, back to the report step that opened it.
                intent =   new Intent();
                // The bundle is empty, so the caller receives only the RESULT_OK code, not the
                // picked media or the participant statuses.
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.allElection:

                allAreList();
                break;
        }
    }

    /**
     * Confirmation shown on cancel: the tv_cancel button closes the screen without calling
     * setResult, so the caller receives RESULT_CANCELED, while tv_update only closes the dialog.
     */
    public void returnDialog() {

        final BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_cancel_prompt_layout);
        final TextView tvCancel =  baseDialog.findViewById(R.id.tv_cancel);
        final TextView tvUpdate =  baseDialog.findViewById(R.id.tv_update);
        TextView  content = baseDialog.findViewById(R.id.content);
        content.setText("当前报告内容更新，\n 是否保存本次编辑？");

        // 取消：关闭页面
        tvCancel
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish only schedules the teardown, so dismiss still runs and closes the
                        // dialog before the window goes away.
                        finish();
                        baseDialog.dismiss();
                    }
                });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses, which leaves the user on the screen with the edits intact;
                // nothing is saved here.
                baseDialog.dismiss();
            }
        });

        baseDialog.show();
    }


    /**
     * position indexes listBeanStudent directly, so it must lie between 0 and size minus 1, or get
     * throws IndexOutOfBoundsException. The bean is changed in place, so set writes back the same
     * object.
     */
    @Override
    public void onItemClick(String type, int position) {
        StudentListBean studentListBean = listBeanStudent.get(position);
        studentListBean.setIs_pass(type);
        listBeanStudent.set(position,studentListBean);
        // The adapter is emptied and refilled from listBeanStudent. refreshComplete gets the row
        // count, and notifying the wrapper redraws the list with the new statuses.
        mParticipantsAdapter.clear();
        mParticipantsAdapter.addAll(listBeanStudent);
        listStudent.refreshComplete(listBeanStudent.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Flips isModify and applies it to every row. For example, the first tap goes from 0 to 1 and
     * sets every row to "1", the second goes to 2 and sets "2", and the third goes back to 1.
     */
    public void allAreList(){
        if (isModify ==1){
            isModify =2;
        } else {

            isModify =1;
        }
        for (int i = 0; i<listBeanStudent.size();i++){
            StudentListBean studentListBean = listBeanStudent.get(i);
            // String concatenation turns the int into "1" or "2", the same string form that
            // onItemClick stores from ParticipantsAdapter.
            studentListBean.setIs_pass(""+isModify);
            listBeanStudent.set(i,studentListBean);
        }


        // The same rebuild as in onItemClick, so the adapter shows the updated statuses of all
        // rows.
        mParticipantsAdapter.clear();
        mParticipantsAdapter.addAll(listBeanStudent);
        listStudent.refreshComplete(listBeanStudent.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();

    }

    /**
     * Static, so it holds no reference to the activity, and it keeps the adapter only through a
     * WeakReference; if the adapter has been collected, the result is dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<AddWorkAdapter> mAdapterWeakReference;

        public MyResultCallback(AddWorkAdapter mAdapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(mAdapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each item's compressed, original, cropped and Android Q paths, its size and its
            // dimensions; this has no effect on the grid.
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            if (mAdapterWeakReference.get() != null) {
                // The result replaces the whole list rather than adding to it. Because the current
                // items were passed in as preselected, the grid ends up showing exactly what was
                // left checked in the picker.
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // On cancel the grid is left as it was.
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * 设置仿微信主题样式
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 设置相册页标题图标
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // Arrow icons on the album title, shown in the up and down states of the folder dropdown.
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // Icon for the picker's top-left back button.
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 相册标题字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册左边字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右边字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右边字体选择后颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右边背景色
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // Background of the send button once a selection exists; the line above sets the one shown
        // while nothing is selected.
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册右边选择数色
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;

        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 选中图片样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览界面标题文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 设置app内部预览带删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // The navigation bar uses the same colour value as the status bar and the title bar.
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // These style fields are passed to the picker through setPictureStyle, while the builder
        // call itself sets isWeChatStyle(false).
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // Drawable for the dot marking the checked album folder; it is the last field set before
        // the style is used.
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
    }
}
