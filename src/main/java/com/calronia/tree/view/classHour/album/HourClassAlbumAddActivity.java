/*
 * Lets a teacher pick up to nine photos, a class and a past or present date, then uploads each
 * photo to file storage and publishes one class album entry that points at the uploaded files. On
 * creation it loads the class list through the class presenter and defaults the class to the first
 * result and the date to today. Tapping the right title text runs uploadPicture, which calls
 * uploadFile for every photo in one loop and builds the comma-joined URL string from the generated
 * storage keys rather than from upload responses. onUpLoadSuccess counts finished uploads and,
 * once all have reported, calls uploadAlbumData, whose success callback navigateToHome(LoginEvent)
 * closes the screen. The picker result replaces listBeanList, which both the grid adapter and the
 * upload step read, and mDialog holds whichever progress dialog is current across these steps.
 */
package com.calronia.tree.view.classHour.album;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calronia.image_loader.app.GlideEngine;
import com.calronia.tree.R;
import com.calronia.tree.adapter.AddWorkAdapter;
import com.calronia.tree.adapter.ProductionAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.album.AlbumList;
import com.calronia.tree.model.classCircle.ClassList;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.UpLoadUtil;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.classHour.album.inter.IAlbumView;
import com.calronia.tree.view.classHour.album.presenter.AlbumPresenter;
import com.calronia.tree.view.classHour.album.presenter.IAlbumPresenter;
import com.calronia.tree.view.classHour.classCircle.inter.IClassView;
import com.calronia.tree.view.classHour.classCircle.presenter.ClassPresenter;
import com.calronia.tree.view.classHour.classCircle.presenter.IClassPresenter;
import com.calronia.tree.view.login.SplashActivity;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.datedialog.DateListener;
import com.calronia.ui.datedialog.TimeSelectorDialog;
import com.calronia.ui.utils.LoaderProgress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONObject;

public class HourClassAlbumAddActivity extends BaseActivity implements View.OnClickListener, IAlbumView, IClassView, UpLoadUtil.UpLoadListener {
    /**
     * Request code passed to requestPermission for storage read access; onRequestPermissionsResult
     * matches on it to retry pickImage.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private static final String TAG = HourClassAlbumAddActivity.class.getSimpleName();
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.item_recycler_view)
    RecyclerView itemRecyclerView;
    @BindView(R.id.selectClass)
    TextView selectClass;
    @BindView(R.id.selectClassLayout)
    RelativeLayout selectClassLayout;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.timeLayout)
    RelativeLayout timeLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * 图片的最大选择数量
     */
    private int maxSelectNum = 9;

    /**
     * Reassigned each time classDialog runs, so it only ever refers to the list in the most
     * recently opened picker dialog.
     */
    ListView classListView;
    private AddWorkAdapter mAddWorkAdapter;
    private PictureParameterStyle mPictureParameterStyle;
    IAlbumPresenter iAlbumPresenter;
    /**
     * Holds the most recently shown progress dialog; hideLoadingView, onUpLoadSuccess and the JSON
     * error path dismiss whatever it holds, so each new dialog assigned here replaces the one
     * those calls will close.
     */
    Dialog mDialog;
    IClassPresenter iClassPresenter;
    /**
     * One-based index of the upload being waited on; reset to 1 by uploadPicture and advanced by
     * onUpLoadSuccess until it passes the list size.
     */
    int number = 1;

    /**
     * Current photo selection; shared with the adapter at startup and replaced wholesale by
     * MyResultCallback.onResult, so uploads always read the latest pick.
     */
    private List<LocalMedia> listBeanList = new ArrayList<>();
    private ArrayList<String> mProductionList = new ArrayList<>();
    /**
     * class_id is the selected class sent as classId; file holds the comma-joined URLs returned by
     * uploadImage and sent as content_img.
     */
    private String class_id = "", file = "";
    /**
     * Classes received from the presenter, in reply order; a row position in the picker dialog
     * indexes straight into this list.
     */
    private ArrayList<ClassList.DataBean> mClassList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_album_add_layout);
        // A non-null state bundle means the system recreated this screen; instead of rebuilding
        // it, the app restarts from the splash screen in a fresh, cleared task, and none of the
        // views or presenters here are set up.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
            ButterKnife.bind(this);
            // The album presenter must exist before any upload can finish, since uploadAlbumData
            // calls it.
            iAlbumPresenter = new AlbumPresenter(this);
            initView();
            initDate();
            getWeChatStyle();
            // Created before selectClassTeacherList, which uses it right away.
            iClassPresenter = new ClassPresenter(this);
            selectClassTeacherList();
        }
    }

    /**
     * 班级老师列表
     */
    private void selectClassTeacherList() {
        // Set before the request so that hideLoadingView, called when the reply is handled, has a
        // dialog to dismiss.
        mDialog = LoaderProgress.show(HourClassAlbumAddActivity.this, "正在查询班级", true, null);
        JSONObject result = new JSONObject();
        try {
            // Filter value passed to the class query; a failed put is only logged and the request
            // is still sent.
            result.put("classType", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply arrives in navigateToHome(ClassList) on success or showSchoolView with an
        // error text.
        iClassPresenter.selectClassTeacherList(result, UserManager.getInstance().getUser().getData(), this);
    }

    public void initDate() {
        // Today's date in the same yyyy-MM-dd pattern that timeDialog parses, so the default value
        // round-trips through the picker.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        tv_time.setText(df.format(new Date()));
    }

    public void initView() {
        for (int i = 0; i < 10; i++) {
            String ii = "班级" + i + "班";
            mProductionList.add(ii);
        }
        tv_head.setText("班级相册");
        tvRight.setText("上传照片");
        remind_ima_back.setOnClickListener(this);
        selectClassLayout.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        // The adapter's add tile calls onAddPicClickListener, which goes through pickImage and its
        // permission check.
        mAddWorkAdapter = new AddWorkAdapter(this, onAddPicClickListener);
        // The adapter starts with the same list object as listBeanList; later picks hand it a new
        // list through setList.
        mAddWorkAdapter.setList(listBeanList);
        mAddWorkAdapter.setSelectMax(maxSelectNum);
        itemRecyclerView.setAdapter(mAddWorkAdapter);
        // Three-column grid, matching imageSpanCount(3) in the picker.
        itemRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remind_ima_back:
                finish();
                break;
            case R.id.selectClassLayout:
                classDialog();
                break;
            case R.id.timeLayout:
                timeDialog();
                break;
            case R.id.tv_right:
                // Uploads whatever listBeanList holds at tap time; with no photos the album entry
                // is published without any upload.
                uploadPicture(listBeanList);
                break;
        }
    }

    public void timeDialog() {
        TimeSelectorDialog timeDate = new TimeSelectorDialog(this);
        timeDate.setTimeTitle("选择时间:");//默认显示:选择日期,可传null值隐藏
        timeDate.setIsShowtype(2);//默认0年月日时分 ,不选值是可以隐藏
        // Opens on the currently shown date rather than on today.
        timeDate.setCurrentDate(tv_time.getText().toString());
        timeDate.setEmptyIsShow(false);//默认false
        timeDate.setTextSize(14);
        timeDate.setStartYear(2010);
        timeDate.setDateListener(new DateListener() {
            @Override
            public void onReturnDate(String date, int yearVal, int monthVal, int dayVal, int hour, int min, int ShowType) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                try {
                    // Formatting then parsing drops the time of day, so today's midnight is
                    // compared with the picked day; picking today gives equal times and is
                    // accepted.
                    Date nowTime = df.parse(df.format(new Date()));
                    Date oldTime = df.parse(date);
                    // Past and same-day dates are shown; a later date shows a toast and reopens
                    // the picker, repeating until an allowed day is chosen or the dialog is
                    // dismissed. A parse failure falls into the empty catch and leaves the shown
                    // date unchanged.
                    if (oldTime.getTime() < nowTime.getTime()) {
                        tv_time.setText(date);
                    } else if (oldTime.getTime() == nowTime.getTime()) {
                        tv_time.setText(date);
                    } else if (oldTime.getTime() > nowTime.getTime()) {
                        ToastUtil.toastShow(getApplicationContext(), "不能选择还未发生的时间");
                        timeDialog();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onReturnDate(String emptyMsg) {//emptyMsg 返回空文字事件对象
                // Concatenating with an empty string turns a null message into text before it is
                // shown.
                ToastUtil.toastShow(getApplicationContext(), emptyMsg + "");
            }
        });
        timeDate.show();
    }

    private void pickImage() {
        // On versions before JELLY_BEAN the gallery opens without any permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without read access the picker is not opened now; if the user grants it,
                // onRequestPermissionsResult calls pickImage again, which then reaches imageVideo.
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            } else {
                imageVideo();
            }
        } else {
            imageVideo();
        }
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale is due, the request waits until the user taps OK;
        // Cancel only closes the dialog and nothing is requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(HourClassAlbumAddActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * 权限请求结果回调
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            // A denial or an empty result does nothing further, so the user has to tap the add
            // tile again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Runs for every request code, including the storage one, so PermissionGen sees all
        // results.
        PermissionGen.onRequestPermissionsResult(HourClassAlbumAddActivity.this, requestCode, permissions, grantResults);
    }


    /**
     * 打开相册或者相机
     */
    public void imageVideo() {
        // Opens a multi-select image picker allowing 1 to 9 items, with a camera tile, compression
        // on and cropping off; the adapter's current data is passed as the preselection, so
        // earlier picks stay checked and the returned list is the whole new selection, delivered
        // to MyResultCallback.
        PictureSelector.create(HourClassAlbumAddActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .setLanguage(-1)// 设置语言
                .isPageStrategy(true)// 是否开启分页策略
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(false)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                .isOriginalImageControl(false)// 是否显示原图选项
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)
                .selectionMedia(mAddWorkAdapter.getData())// 已选中的图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(new MyResultCallback(mAddWorkAdapter));
    }

    @Override
    public void onUpLoading(String key, double percent) {
    }

    @Override
    public void onUpLoadSuccess(String key, String response) {
        // Each finished upload closes the current progress dialog before it is counted.
        mDialog.dismiss();
        number++;
        // Successes are counted without looking at the key, so completion order does not matter.
        // With 3 photos uploadPicture shows 1/3; successes move number to 2 and 3, showing 2/3 and
        // 3/3, and the third success makes it 4, which exceeds 3 and starts publishing.
        if (number > listBeanList.size()) {
            mDialog = LoaderProgress.show(HourClassAlbumAddActivity.this, "正在发布班级相册", true, null);
            uploadAlbumData();
        } else {
            mDialog = LoaderProgress.show(HourClassAlbumAddActivity.this, "正在上传" + "  " + number + "/" + listBeanList.size(), true, null);
        }
    }

    @Override
    public void onUpLoadFailed(String key) {

    }

    @Override
    public void onUpLoadDestroy() {

    }

    /**
     * Receives the picker result; holds the adapter weakly so a pending callback does not keep it
     * alive.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<AddWorkAdapter> mAdapterWeakReference;

        public MyResultCallback(AddWorkAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logging only; the loop does not change the items.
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
            // Replaces the outer list field rather than adding to it, so the new selection,
            // preselected items included, is the full set to upload.
            listBeanList = result;
            // If the adapter has already been collected, only listBeanList is updated.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    @Override
    public void navigateToHome(AlbumList albumList) {
    }

    /**
     * Success reply for the album insert: returns result code 2 with an id extra to the caller and
     * closes the screen.
     */
    @Override
    public void navigateToHome(LoginEvent ok) {
        ToastUtil.toastShow(this, "班级相册发布成功");
        setResult(2, new Intent(HourClassAlbumAddActivity.this, HourClassAlbumActivity.class).putExtra("id", "1"));
        finish();
    }

    @Override
    public void showSchoolView(String error) {
        ToastUtil.toastShow(this, error + "showSchoolView");
    }

    @Override
    public void navigateToHome(ClassList classList) {
        // The first class becomes the default selection; every class is appended to mClassList
        // without clearing it first, so a repeated reply appends the same classes again.
        for (int i = 0; i < classList.getData().size(); i++) {
            if (i == 0) {
                selectClass.setText(classList.getData().get(i).getClass_name());
                class_id = classList.getData().get(i).getClass_id();
            }
            mClassList.add(classList.getData().get(i));
        }
    }

    @Override
    public void showLoginFailedView(String error) {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        // Closes whichever progress dialog mDialog holds; the class query and the album publish
        // both assign it before calling the presenter.
        mDialog.dismiss();
    }

    @Override
    public void onDestroyed() {

    }

    /**
     * 点击添加图片时打开相册
     */
    private AddWorkAdapter.onAddPicClickListener onAddPicClickListener = new AddWorkAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            pickImage();
        }
    };

    /**
     * 选择班级dialog
     */
    private void classDialog() {
        // A new dialog and adapter are built on every tap, always over the current mClassList.
        Dialog mCameraDialog = new Dialog(this, R.style.dialog);

        ProductionAdapter mProductionAdapter = new ProductionAdapter(this, mClassList);
        mCameraDialog.show();
        //获得dialog的window窗口
        Window dialogWindow = mCameraDialog.getWindow();
        // The layout is set on the window after show(), and the list is then looked up in that
        // layout.
        dialogWindow.setContentView(R.layout.dialog_class_layout);
        classListView = mCameraDialog.findViewById(R.id.list_view);
        classListView.setAdapter(mProductionAdapter);
        classListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position indexes mClassList directly, since the adapter was built on that
                // list.
                selectClass.setText(mClassList.get(position).getClass_name());
                class_id = mClassList.get(position).getClass_id();
                mCameraDialog.cancel();
            }
        });
        //设置dialog在屏幕底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        // Spans the full screen width, anchored at the bottom with a small upward offset.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * 自定义样式
     */
    private void getWeChatStyle() {
        // Built once in onCreate before any pick and handed to the picker through setPictureStyle.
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
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮字体选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // Background for the right-hand button once a selection is made, paired with the default
        // style set just above.
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 预览右侧底部勾选按钮样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式 预览界面标题栏返回箭头样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 数字勾选样式背景
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览界面底部编辑按钮文字色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 图片列表预览文字色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 图片列表已完成文字色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 图片列表未完成文字色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Picker results arrive through MyResultCallback, not here; this only forwards to the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /***
     * 开始上传图片
     * @param listBeans
     */
    public void uploadPicture(List<LocalMedia> listBeans) {
        // Reset before every attempt so a repeated tap restarts the count at the first photo.
        number = 1;
        // With no photos nothing is uploaded, and publishing sends whatever file already holds.
        if (listBeans.size() == 0) {
            mDialog = LoaderProgress.show(HourClassAlbumAddActivity.this, "正在发布班级圈", true, null);
            uploadAlbumData();
        } else {
            mDialog = LoaderProgress.show(HourClassAlbumAddActivity.this, "正在上传" + "  " + 1 + "/" + listBeans.size(), true, null);
            // The URL list comes from the keys generated in uploadImage, not from upload
            // responses, and is stored in file for uploadAlbumData.
            file = uploadImage(listBeans);
        }
    }

    /***
     * 构建并发布班级相册的参数
     */
    private void uploadAlbumData() {
        JSONObject result = new JSONObject();
        try {
            // The class chosen by default from the reply or later in the picker dialog.
            result.put("classId", class_id);
            result.put("student_id", null);
            result.put("title", "");
            result.put("content", "");
            result.put("user_name", "");
            result.put("user_head_img", "");
            // text3 carries the album date shown on screen, in yyyy-MM-dd form.
            result.put("text3", tv_time.getText().toString());
            // Comma-joined URLs built by uploadImage.
            result.put("content_img", file);
            result.put("click_url", "");
            result.put("message_type", "1");
        } catch (Exception e) {
            // A failed put closes the progress dialog, but the insert below is still sent with the
            // fields added so far.
            mDialog.dismiss();
            e.printStackTrace();
        }
        // Success comes back through navigateToHome(LoginEvent).
        iAlbumPresenter.insertClassHourAlbum(result, UserManager.getInstance().getUser().getData(), this);
    }

    /***
     * 上传图片并拼接上传后的图片地址
     * @param listBeans
     * @return 图片的组合地址
     */
    private String uploadImage(List<LocalMedia> listBeans) {

        String fileUrls = "";
        // Registered before any upload starts so that every progress and success callback reaches
        // this activity.
        UpLoadUtil.instance().setListener(this);
        for (int i = 0; i < listBeans.size(); i++) {
            // The last path segment gets a random prefix, so two images with the same file name keep
            // their own storage keys. For example, ".../DCIM/a.jpg" becomes
            // ".../content_img/<random>_a.jpg".
            String[] strings = listBeans.get(i).getPath().split("/");
            String path = listBeans.get(i).getPath();
            // The key is stored under the bucket name that is also passed as the third argument to
            // uploadFile.
            String filePath = "media-static-production/app_educ_area_note/content_img/" + UUID.randomUUID() + "_" + strings[strings.length - 1];
            UpLoadUtil.instance().uploadFile(path, filePath, "media-static-production");

            // The public URL is built locally from the same key rather than read from the upload
            // response.
            String joinOfFilePath = "https://cdn.app-assets.example/" + filePath;
            // The entry whose path is the same String object as the first item's path starts the
            // list; every other entry is added with a leading comma, so two photos give
            // "urlA,urlB".
            if (path != listBeans.get(0).getPath()) {
                joinOfFilePath = "," + joinOfFilePath;
                fileUrls = fileUrls + joinOfFilePath;
            } else {
                fileUrls = joinOfFilePath;
            }
        }
        return fileUrls;
    }
}
