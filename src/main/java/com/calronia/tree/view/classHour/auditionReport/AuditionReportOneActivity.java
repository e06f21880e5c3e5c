/*
 * Runs the first step of an audition report. It shows fixed header texts and a list of ten
 * placeholder entries. It also shows a three-column grid of media that the user adds from the
 * device gallery, and it opens AuditionReportTwoActivity when the user goes on. The cancel text
 * and the Back key both go through returnDialog, so the screen closes only when the user chooses
 * not to save. Tapping the add image first checks read-storage permission: request() asks for it,
 * and onRequestPermissionsResult reopens the picker once it is granted. imageVideo appends picked
 * media to fileListBeans, which sets the picker's remaining limit and feeds the grid.
 */
package com.calronia.tree.view.classHour.auditionReport;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.image_loader.app.GlideEngine;
import com.calronia.tree.R;
import com.calronia.tree.adapter.ClassroomNeAdapter;
import com.calronia.tree.adapter.CourseManagementPictureAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.widget.BaseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * State shared across picker calls: fileListBeans (what is shown in the grid) and ofVideo (which
 * gallery mode opens next). Views are injected by ButterKnife.bind in onCreate, so no view field
 * is usable before that call.
 */
public class AuditionReportOneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_head) TextView tv_head;
    @BindView(R.id.cancelText) TextView cancelText;
    @BindView(R.id.twoText) TextView twoText;
    @BindView(R.id.threeText) TextView threeText;
    @BindView(R.id.fourText) TextView fourText;
    @BindView(R.id.course_name) TextView course_name;     //课程名称
    @BindView(R.id.subject) TextView subject;     //观察对象
    @BindView(R.id.tv_right) TextView tv_right;
    /**
     * Shows the ten placeholder entries built in initView; the list is fixed, so refresh and
     * load-more are switched off for it.
     */
    @BindView(R.id.list) LRecyclerView list;
    /**
     * The add tile. A tap leads through pickImage to the gallery, and the tile is hidden once nine
     * media items are stored.
     */
    @BindView(R.id.fiv) ImageView fiv; //图片
    /**
     * A tap opens tipsDialog.
     */
    @BindView(R.id.tips) TextView tips; //提示
    /**
     * Three-column grid of picked media, fed from fileListBeans through
     * courseManagementPictureAdapter.
     */
    @BindView(R.id.recordList) LRecyclerView recordList;
    /**
     * Header/footer wrapper around mClassroomNeAdapter; click listeners are set on this wrapper,
     * not on the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Wrapper around courseManagementPictureAdapter; notifyDataSetChanged is called on it after
     * each picker result so the grid redraws.
     */
    private LRecyclerViewAdapter mLRecyclerViewPictureAdapter = null;
    private ClassroomNeAdapter mClassroomNeAdapter;
    private CourseManagementPictureAdapter courseManagementPictureAdapter;
    /**
     * Built by getWeChatStyle in onCreate and passed to both picker branches, so it exists before
     * any tap can reach imageVideo.
     */
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * The only request code onRequestPermissionsResult tests against itself; other codes go to the
     * superclass.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Every media item the user has added, in pick order. Its size drives the picker limit (9
     * minus size), the overflow branch in onResult, and hiding the add tile at 9.
     */
    private ArrayList<CourseManagement.DataBean.FileListBean> fileListBeans = new ArrayList<>();
    /**
     * Rows behind the top list; initView fills it with ten entries before the adapter copies them
     * in.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();
    // 1: 可选图片和视频；2: 已选过视频，只能再选图片
    private int ofVideo = 1;

    /**
     * Order matters: the layout must be set before bind, bind before initView touches views, and
     * the picker style only needs a Context, so it can come last.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audition_report_layout);
        ButterKnife.bind(this);
        // Tints the status bar with the title image drawable through the project's StatusUtils
        // helper.
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        initView();
        getWeChatStyle();
    }

    /**
     * Also resets ofVideo to 1, so a fresh screen always opens the gallery in mixed
     * image-and-video mode.
     */
    public void initView() {
        ofVideo = 1;
        twoText.setText("课堂评价");
        threeText.setText("课程推荐");
        fourText.setText("填写依据");
        tv_head.setText("添加试听报告");
        cancelText.setOnClickListener(this);
        fiv.setOnClickListener(this);
        tips.setOnClickListener(this);
        cancelText.setText("取消");
        course_name.setText("带电的报纸");
        // The first five characters, "观察对象：", are four characters plus a full-width colon. The
        // span over 0..5 colours just that label black, and the name after it keeps the view's own
        // text colour.
        SpannableString spannable = new SpannableString("观察对象：李小明");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subject.setText(spannable);
        tv_right.setText("下一步");
        tv_right.setOnClickListener(this);
        ArrayList<ScheduleCourseList.DataBean> listBeans = new ArrayList<>();
        // Builds ten placeholder entries, named "姓名0" to "姓名9", each with end date "100", an empty
        // start date and the remark "备注".
        for (int i = 0; i < 10; i++) {
            ScheduleCourseList.DataBean dataBean = new ScheduleCourseList.DataBean();
            dataBean.setEnd_date("100");
            dataBean.setStart_date("");
            dataBean.setCourse_name("姓名" + i);
            dataBean.setDomain_info("备注");
            listBeanList.add(dataBean);
            listBeans.add(dataBean);
        }
        // The adapter copies listBeanList through addAll, so later changes to listBeanList are not
        // shown unless they are added again.
        mClassroomNeAdapter = new ClassroomNeAdapter(this);
        mClassroomNeAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mClassroomNeAdapter);

        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are off because the list is filled once here and never
        // reloaded.
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);
        // Item taps on the top list do nothing.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // Three columns per row for the media grid, the same count the picker uses for its own
        // imageSpanCount.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recordList.setLayoutManager(layoutManager);
        courseManagementPictureAdapter = new CourseManagementPictureAdapter(this);
        // fileListBeans is still empty at this point, so the grid starts with no items until the
        // first picker result.
        courseManagementPictureAdapter.addAll(fileListBeans);
        mLRecyclerViewPictureAdapter = new LRecyclerViewAdapter(courseManagementPictureAdapter);

        recordList.setAdapter(mLRecyclerViewPictureAdapter);
        // The grid is never refreshed by pulling; it is rebuilt only in the picker callbacks.
        recordList.setPullRefreshEnabled(false);
        recordList.setLoadMoreEnabled(false);
        // Taps on grid items do nothing.
        mLRecyclerViewPictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the four click targets registered in initView; any other id falls through
        // with no effect.
        switch (v.getId()) {
            // Cancel asks before leaving, the same as the Back key in onKeyDown.
            case R.id.cancelText:
                returnDialog();
                break;
            case R.id.fiv:
                pickImage();
                break;
            case R.id.tips:
                tipsDialog();
                break;
            case R.id.tv_right:
                // Opens step two with an empty Bundle, so nothing picked on this screen is passed
                // forward.
                Intent intent = new Intent(this,AuditionReportTwoActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Storage permission is only checked at runtime from API 16 (JELLY_BEAN) upward. Below that,
     * or when read access is already granted, the gallery opens at once.
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Without permission the gallery is not opened here; the reopen happens later in
            // onRequestPermissionsResult once access is granted.
            request();

        } else {
            //有权限

            imageVideo();

        }
    }

    /**
     * Asks for camera, audio, storage write, wake lock and storage read in one batch under request
     * code 100. PermissionGen maps the outcome to the methods annotated with code 100.
     */
    private void request() {
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Every result reaches PermissionGen and then the reopen check, whichever branch handles the
     * request code first.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result for code 101 skips the superclass handler; any other code, including the 100
        // used by request(), is passed to super first.
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            int b = grantResults[0];
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // This forwarding is what makes PermissionGen call doSomething or doFailSomething for code
        // 100; without it neither annotated method runs.
        PermissionGen.onRequestPermissionsResult(AuditionReportOneActivity.this, requestCode, permissions, grantResults);
        // After a permission result that leaves storage readable, the gallery opens without a
        // second tap while fewer than 9 items are stored (8 or fewer). A denial asks nothing again.
        if (fileListBeans.size() <= 8
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Permission is now granted, so pickImage goes straight to imageVideo instead of
            // asking again.
            pickImage();
        }
    }

    /**
     * PermissionGen calls this when code 100 is granted. Reopening the gallery is handled in
     * onRequestPermissionsResult instead.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    /**
     * Called by PermissionGen when any permission in the code-100 batch is refused.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        // Only a toast is shown; the picker stays closed until the user taps the add image again.
        ToastUtil.toastShow(this, "请你同意获取权限");
    }

    /**
     * Builds a fresh dialog on each call. "Not save" closes the whole activity; "save" only closes
     * the dialog and leaves the screen and fileListBeans as they are.
     */
    public void returnDialog() {
        BaseDialog dialog = new BaseDialog(AuditionReportOneActivity.this, R.style.BaseDialog, R.layout.dialog_cancel_prompt_layout);
        TextView not_save = dialog.findViewById(R.id.tv_cancel);
        TextView save = dialog.findViewById(R.id.tv_update);
        TextView content = dialog.findViewById(R.id.content);
        // The prompt says the report changed and asks whether to keep the edit; the text is the
        // same whether or not anything was picked.
        content.setText("当前报告内容更新，\n 是否保存本次编辑？");
        not_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() runs before dismiss() so the activity is already finishing when the
                // dialog goes away.
                finish();
                dialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only dismisses; no data is stored by this button.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted so the save prompt always shows first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnDialog();
            //不再执行后续操作
            return true;
        } else {
            // Every key except Back gets the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Opens the gallery with the remaining allowance, 9 minus stored items. For example, with 4
     * stored the user may pick up to 5. The two branches differ only in gallery type (all media or
     * images only) and whether the custom camera is used. Their result handling is the same.
     */
    public void imageVideo() {
        // Mode 1 offers images and videos together, with at most one video per pick through
        // maxVideoSelectNum(1).
        if (ofVideo == 1) {
            PictureSelector.create(AuditionReportOneActivity.this)
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isUseCustomCamera(true)// 是否使用自定义相机
                    .setLanguage(-1)// 设置语言，默认中文
                    .isPageStrategy(true)// 是否开启分页策略
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isMaxSelectEnabledMask(false)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(9-fileListBeans.size())// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .maxVideoSelectNum(1)// 视频最大选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 裁剪功能
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .cutOutQuality(90)// uCrop裁剪后输出图片质量
                    .minimumCompressSize(100)// 小于xkb的图片不压缩
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        // Runs when the user confirms a selection. Each returned item becomes a
                        // FileListBean appended to fileListBeans, and then the grid is rebuilt
                        // from the full list.
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Chooses between the two append loops by whether stored plus returned
                            // would pass 9. For example, 7 stored and 3 returned gives 10, which
                            // takes this branch.
                            if (fileListBeans.size() + result.size() > 9) {
                            for (int i = 0; i < result.size() - 1; i++) {
                                LocalMedia media = result.get(i);
                                Log.i("TAG", "是否压缩:" + media.isCompressed());
                                Log.i("TAG", "压缩:" + media.getCompressPath());
                                Log.i("TAG", "原图:" + media.getPath());
                                Log.i("TAG", "是否裁剪:" + media.isCut());
                                Log.i("TAG", "裁剪:" + media.getCutPath());
                                Log.i("TAG", "是否开启原图:" + media.isOriginal());
                                Log.i("TAG", "原图路径:" + media.getOriginalPath());
                                Log.i("TAG", "Android Q 特有Path:" + media.getAndroidQToPath());
                                Log.i("TAG", "Size: " + media.getSize());
                                // A new bean per item. Its item type (0 image, 1 video) and file
                                // type are set below, and its URL is always the item's plain path
                                // rather than the compressed or cut path.
                                CourseManagement.DataBean.FileListBean fileListBean = new CourseManagement.DataBean.FileListBean();
                                fileListBean.setDisplay_Deletion(2);
                                // A video MIME type marks the item as a video (item
                                // type 1, file type "video"). It also sets ofVideo to 2, so the
                                // next gallery opens for images only. Anything else becomes an
                                // image (item type 0).
                                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                    fileListBean.setItemType(1);
                                    ofVideo = 2;
                                    fileListBean.setFile_url(media.getPath());
                                    fileListBean.setFile_type("video");
                                    fileListBeans.add(fileListBean);
                                } else {
                                    fileListBean.setItemType(0);
                                    fileListBean.setFile_type("image");
                                    fileListBean.setFile_url(media.getPath());
                                    fileListBeans.add(fileListBean);
                                }
                            }
                        } else {
                            // Total stays within 9, so each returned item is appended in order.
                            for (LocalMedia media : result) {
                                Log.i("TAG", "是否压缩:" + media.isCompressed());
                                Log.i("TAG", "压缩:" + media.getCompressPath());
                                Log.i("TAG", "原图:" + media.getPath());
                                Log.i("TAG", "是否裁剪:" + media.isCut());
                                Log.i("TAG", "裁剪:" + media.getCutPath());
                                Log.i("TAG", "是否开启原图:" + media.isOriginal());
                                Log.i("TAG", "原图路径:" + media.getOriginalPath());
                                Log.i("TAG", "Android Q 特有Path:" + media.getAndroidQToPath());
                                Log.i("TAG", "Size: " + media.getSize());
                                CourseManagement.DataBean.FileListBean fileListBean = new CourseManagement.DataBean.FileListBean();
                                fileListBean.setDisplay_Deletion(2);
                                // A null file name is tested first and treated as an image.
                                if (media.getFileName() == null) {
                                    fileListBean.setItemType(0);
                                    fileListBean.setFile_type("image");
                                    fileListBean.setFile_url(media.getPath());
                                    fileListBeans.add(fileListBean);
                                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                    fileListBean.setItemType(1);
                                    ofVideo = 2;
                                    fileListBean.setFile_url(media.getPath());
                                    fileListBean.setFile_type("video");
                                    fileListBeans.add(fileListBean);
                                } else {
                                    fileListBean.setItemType(0);
                                    fileListBean.setFile_type("image");
                                    fileListBean.setFile_url(media.getPath());
                                    fileListBeans.add(fileListBean);
                                }
                            }
                        }
                            // The grid is touched only when something came back and there is at
                            // least one stored item.
                            if (result.size() > 0) {
                                if (fileListBeans.size() > 0) {
                                    // Clearing and then re-adding the whole fileListBeans keeps
                                    // the grid equal to the full list rather than showing only the
                                    // new batch.
                                    courseManagementPictureAdapter.clear();
                                    mLRecyclerViewPictureAdapter.notifyDataSetChanged();
                                    courseManagementPictureAdapter.addAll(fileListBeans);
                                    //一定要refreshComplete(），不然会一直在刷新，会无法加载第二页数据
                                    recordList.refreshComplete(fileListBeans.size());
                                    mLRecyclerViewPictureAdapter.notifyDataSetChanged();
                                }
                            }
                            // Hides the add tile at 9 or more items. Nothing in this class shows
                            // it again.
                            if (fileListBeans.size() >=9) {
                                fiv.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancel() {
                            Log.i("TAG", "PictureSelector Cancel");
                        }
                    });
        } else {
            // Images-only mode, used after a video has been added. The result handling below
            // matches the mixed mode, including the video check.
            PictureSelector.create(AuditionReportOneActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setLanguage(-1)// 设置语言，默认中文
                    .isPageStrategy(true)// 是否开启分页策略
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isMaxSelectEnabledMask(false)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(9-fileListBeans.size())// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .maxVideoSelectNum(1)// 视频最大选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 裁剪功能
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .cutOutQuality(90)// uCrop裁剪后输出图片质量
                    .minimumCompressSize(100)// 小于xkb的图片不压缩
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        // Same result handling as the mixed-mode callback above, applied to the
                        // images-only gallery.
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Same overflow test: stored plus returned above 9 takes the first
                            // loop.
                            if (fileListBeans.size() + result.size() > 9) {
                                for (int i = 0; i < result.size() - 1; i++) {
                                    LocalMedia media = result.get(i);
                                    Log.i("TAG", "是否压缩:" + media.isCompressed());
                                    Log.i("TAG", "压缩:" + media.getCompressPath());
                                    Log.i("TAG", "原图:" + media.getPath());
                                    Log.i("TAG", "是否裁剪:" + media.isCut());
                                    Log.i("TAG", "裁剪:" + media.getCutPath());
                                    Log.i("TAG", "是否开启原图:" + media.isOriginal());
                                    Log.i("TAG", "原图路径:" + media.getOriginalPath());
                                    Log.i("TAG", "Android Q 特有Path:" + media.getAndroidQToPath());
                                    Log.i("TAG", "Size: " + media.getSize());
                                    // Each item becomes a bean with its plain path as URL, typed
                                    // as video (1) or image (0).
                                    CourseManagement.DataBean.FileListBean fileListBean = new CourseManagement.DataBean.FileListBean();
                                    fileListBean.setDisplay_Deletion(2);
                                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                        fileListBean.setItemType(1);
                                        ofVideo = 2;
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBean.setFile_type("video");
                                        fileListBeans.add(fileListBean);
                                    } else {
                                        fileListBean.setItemType(0);
                                        fileListBean.setFile_type("image");
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBeans.add(fileListBean);
                                    }
                                }
                            } else {
                                // Within the limit, each returned item is appended in order.
                                for (LocalMedia media : result) {
                                    Log.i("TAG", "是否压缩:" + media.isCompressed());
                                    Log.i("TAG", "压缩:" + media.getCompressPath());
                                    Log.i("TAG", "原图:" + media.getPath());
                                    Log.i("TAG", "是否裁剪:" + media.isCut());
                                    Log.i("TAG", "裁剪:" + media.getCutPath());
                                    Log.i("TAG", "是否开启原图:" + media.isOriginal());
                                    Log.i("TAG", "原图路径:" + media.getOriginalPath());
                                    Log.i("TAG", "Android Q 特有Path:" + media.getAndroidQToPath());
                                    Log.i("TAG", "Size: " + media.getSize());
                                    CourseManagement.DataBean.FileListBean fileListBean = new CourseManagement.DataBean.FileListBean();
                                    fileListBean.setDisplay_Deletion(2);
                                    // A null name counts as an image here too, checked before the
                                    // video test.
                                    if (media.getFileName() == null) {
                                        fileListBean.setItemType(0);
                                        fileListBean.setFile_type("image");
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBeans.add(fileListBean);
                                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                        fileListBean.setItemType(1);
                                        ofVideo = 2;
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBean.setFile_type("video");
                                        fileListBeans.add(fileListBean);
                                    } else {
                                        fileListBean.setItemType(0);
                                        fileListBean.setFile_type("image");
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBeans.add(fileListBean);
                                    }
                                }
                            }
                            // Rebuilds the grid from the full list, as in the mixed-mode branch.
                            if (result.size() > 0) {
                                if (fileListBeans.size() > 0) {
                                    courseManagementPictureAdapter.clear();
                                    mLRecyclerViewPictureAdapter.notifyDataSetChanged();
                                    courseManagementPictureAdapter.addAll(fileListBeans);
                                    //一定要refreshComplete(），不然会一直在刷新，会无法加载第二页数据
                                    recordList.refreshComplete(fileListBeans.size());
                                    mLRecyclerViewPictureAdapter.notifyDataSetChanged();
                                }
                            }
                            // Hides the add tile once 9 items are stored.
                            if (fileListBeans.size() >=9) {
                                fiv.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancel() {
                            Log.i("TAG", "PictureSelector Cancel");
                        }
                    });
        }
    }

    /**
     * Fills mPictureParameterStyle, the dark colour and drawable set the gallery uses in both
     * modes. Colours read through ContextCompat need a live Context, which is why this runs from
     * onCreate.
     */
    private void getWeChatStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        // The three flags here turn off the gallery's numbered-check styles and the status-bar
        // font colour change, whatever drawables are set below.
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 相册状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 标题栏右侧按钮默认文字颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 标题栏右侧按钮选中后文字颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表底下确定按钮未完成时背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册列表底下确定按钮背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信式预览顶部右侧勾选样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信式返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 不可预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 确定文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 不可确定文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图字体颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 外部预览删除按钮显示控制
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 底部NavBar 背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // 确定按钮未完成时文案
        mPictureParameterStyle.pictureUnCompleteText = getString(R.string.determine);
        //预览文案
        mPictureParameterStyle.picturePreviewText = "预览";
    }
    /**
     * Shows the rating tips dialog. Each star label's current layout text is passed to
     * spannableString with an integer (4 for three_star, 2 for the others), and the result
     * replaces the text. Tapping the dialog's tips view closes it.
     */
    public void tipsDialog() {
        BaseDialog dialog = new BaseDialog(AuditionReportOneActivity.this, R.style.BaseDialog, R.layout.dialog_student_tips_layout);
        // This local tips is the dialog's own view and hides the activity's tips field inside this
        // method.
        TextView tips = dialog.findViewById(R.id.tips);
        TextView five_star = dialog.findViewById(R.id.five_star);
        TextView four_star = dialog.findViewById(R.id.four_star);
        TextView three_star = dialog.findViewById(R.id.three_star);
        TextView one_star = dialog.findViewById(R.id.one_star);
        five_star.setText(spannableString(five_star.getText().toString(),2));
        four_star.setText(spannableString(four_star.getText().toString(),2));
        three_star.setText(spannableString(three_star.getText().toString(),4));
        one_star.setText(spannableString(one_star.getText().toString(),2));
        // The dialog has no other close control here besides this tips view.
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
