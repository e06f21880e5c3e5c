/*
 * Lets a teacher write a class-circle post with text and up to nine images, pick a class and
 * optionally students, and publish it. On start it asks the class presenter for the teacher's
 * classes, and the reply fills the class picker and selects the first class. Images come from the
 * picture selector into the grid adapter. Publishing uploads each image through the upload
 * singleton, counts the success callbacks, and only after the last one sends the post through the
 * class-circle presenter. One progress dialog field is shared by every stage, and each callback
 * dismisses it before the next stage shows its own.
 */
package com.calronia.tree.view.classHour.classCircle;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calronia.tree.model.classCircle.ClassCircleList;
import com.calronia.tree.model.classCircle.ClassList;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.utils.UpLoadUtil;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.classHour.classCircle.inter.IClassView;
import com.calronia.tree.view.classHour.classCircle.presenter.ClassPresenter;
import com.calronia.tree.view.classHour.classCircle.presenter.IClassPresenter;
import com.calronia.tree.view.classHour.student.ChooseChildrenActivity;
import com.calronia.tree.view.fragment.classHour.classCircle.inter.IClassCircleView;
import com.calronia.tree.view.fragment.classHour.classCircle.presenter.ClassCirclePresenter;
import com.calronia.tree.view.fragment.classHour.classCircle.presenter.IClassCirclePresenter;
import com.calronia.tree.view.home.HomeTwoActivity;
import com.calronia.tree.view.login.SplashActivity;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.utils.LoaderProgress;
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
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONObject;

/**
 * Acts as the view for two presenters and as the upload listener, so replies to both requests and
 * every upload callback land on this instance and drive the dialog held in mDialog.
 */
public class ClassCircleAddActivity extends BaseActivity implements View.OnClickListener, IClassCircleView, UpLoadUtil.UpLoadListener, IClassView {

    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private static final String TAG = ClassCircleAddActivity.class.getSimpleName();
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.cancelText)
    TextView cancelText;
    @BindView(R.id.selectClass)
    TextView selectClass;
    @BindView(R.id.child)
    TextView child;
    @BindView(R.id.detailedRecord)
    EditText detailedRecord;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.item_recycler_view)
    RecyclerView itemRecyclerView;
    @BindView(R.id.childLayout)
    RelativeLayout childLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.selectClassLayout)
    RelativeLayout selectClassLayout;
    IClassCirclePresenter iClassCirclePresenter;
    /**
     * One-based number of the upload shown in the progress text. It is reset to 1 when publishing
     * starts and raised by each upload success until it passes the image count.
     */
    int number = 1;
    IClassPresenter iClassPresenter;
    Dialog mDialog;
    ListView classListView;
    /**
     * Comma-joined public image URLs built by uploadImage and sent as content_img; it stays empty
     * when the post has no images.
     */
    String file = "";
    /**
     * Class the post goes to. It is set from the first class in the list reply or from the class
     * dialog, and it is passed to the student chooser.
     */
    String class_id = "";
    /**
     * Set to "-1" every time the child label is set to the all-students text, so the two always
     * change together; a chosen student's id replaces it in onActivityResult.
     */
    String studentId = "-1";
    private PictureParameterStyle mPictureParameterStyle;
    private AddWorkAdapter mAddWorkAdapter;
    /**
     * Limit given to the grid adapter. The picker gets its own literal 9 in imageVideo, so both
     * must change together.
     */
    private int maxSelectNum = 9;
    /**
     * Images currently chosen. Each picker result replaces the whole list, and uploadPicture sends
     * this list.
     */
    private List<LocalMedia> listBeanList = new ArrayList<>();
    /**
     * Classes from the last list reply, shown by classDialog; it is cleared and refilled on each
     * reply.
     */
    private ArrayList<ClassList.DataBean> mClassList = new ArrayList<>();
    /**
     * Tapping the grid's add cell goes through pickImage, so the storage permission is checked
     * before the gallery opens.
     */
    private AddWorkAdapter.onAddPicClickListener onAddPicClickListener = new AddWorkAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            pickImage();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_circle_add_layout);

        // A non-null state means the system recreated this screen; instead of rebuilding the form,
        // it restarts the app from the splash screen in a cleared new task.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
            // Binding must come before initView and the presenter calls, because they use the
            // bound views.
            ButterKnife.bind(this);
            iClassCirclePresenter = new ClassCirclePresenter(this);
            initView();
            // The picker style is built before any picker can open, because imageVideo passes
            // mPictureParameterStyle to the picker.
            getWeChatStyle();
            iClassPresenter = new ClassPresenter(this);
            // Starts the class query; its data arrives in navigateToHome(ClassList).
            selectClassTeacherList();
        }
    }

    private void selectClassTeacherList() {
        // This dialog is held in mDialog and closed through hideLoadingView or onDestroyed.
        mDialog = LoaderProgress.show(this, "正在查询班级", true, null);
        // classType 2 is sent as given, together with the logged-in user's data.
        JSONObject result = new JSONObject();
        try {
            result.put("classType", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        iClassPresenter.selectClassTeacherList(result, UserManager.getInstance().getUser().getData(), this);
    }

    public void initView() {
        tv_head.setText("发表班级圈");
        tvRight.setText("发表");
        tvRight.setOnClickListener(this);
        cancelText.setText("取消");
        cancelText.setOnClickListener(this);
        selectClassLayout.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        childLayout.setOnClickListener(this);

        // The adapter gets the same list object as listBeanList until the first picker result
        // replaces both references.
        mAddWorkAdapter = new AddWorkAdapter(this, onAddPicClickListener);
        mAddWorkAdapter.setList(listBeanList);
        mAddWorkAdapter.setSelectMax(maxSelectNum);
        itemRecyclerView.setAdapter(mAddWorkAdapter);
        itemRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always asks for confirmation, even on an empty form, unlike the cancel text, which
        // goes through isReturn.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void isReturn() {
        // Prompts only when something would be lost, meaning at least one image or any text;
        // otherwise the screen closes at once.
        if (listBeanList.size() > 0 || detailedRecord.getText().toString().length() > 0) {
            returnDialog();
        } else {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // A post needs text or at least one image. Text of spaces counts, because the
                // length is not trimmed.
                if (listBeanList.size() == 0 && detailedRecord.getText().toString().length() == 0) {
                    ToastUtil.toastShow(this, "文案和照片不能都为空");
                } else {
                    // Publishing always runs through uploadPicture, which goes straight to posting
                    // when there are no images.
                    uploadPicture(listBeanList);
                }
                break;
            case R.id.cancelText:
                isReturn();
                break;
            case R.id.selectClassLayout:
                classDialog();
                break;
            case R.id.childLayout:
                // The class id goes along so the chooser can list that class's students; the
                // answer comes back in onActivityResult with request code 0.
                Intent mIntent = new Intent(this, ChooseChildrenActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("class_id", class_id);
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, 0);
                break;
            default:
                break;
        }

    }

    private void pickImage() {
        // Below Jelly Bean the read permission is not checked, and the gallery opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The answer returns to onRequestPermissionsResult under code 101.
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale),
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);

            } else {
                imageVideo();
            }
        } else {
            imageVideo();
        }
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // The rationale dialog appears only when the platform reports that the user declined
        // before. Its cancel button only closes it, so the gallery stays closed.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(ClassCircleAddActivity.this, new String[]{permission},
                                    requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            // On grant, pickImage runs again, re-checks the permission and now opens the gallery;
            // a denial or an empty result does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Every result, including code 101, is also passed to PermissionGen.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Opens the picker for images only, multi-select from 1 to 9, with compression on and cropping
     * off. The adapter's current data is passed as the preselected set, so MyResultCallback
     * receives the full new selection rather than additions to it.
     */
    public void imageVideo() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)//主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(-1)// 设置语言，默认中文
                .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在类型选择为.ofAll()有效
                .isMaxSelectEnabledMask(false)// 选择数到了时，是否开启遮罩
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 是否点击空的地方自动关闭，类似Android点击空白区域自动结束样式
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否开启图片裁剪功能
                .compress(true)// 是否开启压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .selectionMedia(mAddWorkAdapter.getData())// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new MyResultCallback(mAddWorkAdapter));//结果回调

    }

    @Override
    public void onUpLoading(String key, double percent) {

    }

    /**
     * Counts finished uploads. Example with three images: uploadPicture sets number to 1 and shows
     * 1/3; successes raise it to 2 (shows 2/3), to 3 (shows 3/3) and to 4, and because 4 > 3 the
     * post is sent. Each step dismisses the old dialog before replacing it.
     */
    @Override
    public void onUpLoadSuccess(String key, String path) {
        //进度条进度递增，实时刷新
        mDialog.dismiss();
        number += 1;
        if (number > listBeanList.size()) {
            mDialog = LoaderProgress.show(this, "正在发布班级圈", true, null);
            uploadAlbumData();
        } else {
            mDialog = LoaderProgress.show(this, "正在上传  " + number + "/" + listBeanList.size(), true, null);
        }
    }

    @Override
    public void onUpLoadFailed(String error) {
        mDialog.dismiss();
        ToastUtil.toastShow(this, "" + error);
    }

    @Override
    public void onUpLoadDestroy() {
        mDialog.dismiss();
    }

    /**
     * Presenter hook that closes whichever progress dialog is current.
     */
    @Override
    public void onDestroyed() {
        mDialog.dismiss();
    }

    /**
     * Builds the dark picker theme that imageVideo uses; it only sets fields on a new style
     * object.
     */
    private void getWeChatStyle() {
        // 相册主题 动态icon
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;//深色白字体
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 导航栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 设置相册Activity标题栏箭头ResId
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册父文件夹勾选颜色
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册标题左侧关闭按钮样式
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        //设置相册标题颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //设置取消按钮颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        //相册右上角完成按钮文字颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        //相册右上角完成按钮已选择的文字颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右上角未完成按钮样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右上角完成按钮样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 设置选择图片对号样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 设置相册标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 设置相册右侧选择样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 设置选择相册数量样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        //设置预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //设置不可预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        //设置已完成文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //设置未完成文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        //预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);

        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color SDK Version>=21生效
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Entry point for publishing. With no images it posts at once; otherwise it shows 1/n, starts
     * every upload and stores the URL string that uploadAlbumData later sends.
     */
    public void uploadPicture(List<LocalMedia> listBeans) {
        number = 1;
        if (listBeans.size() == 0) {
            mDialog = LoaderProgress.show(this, "正在发布班级圈", true, null);
            uploadAlbumData();
        } else {
            mDialog = LoaderProgress.show(this, "正在上传  1/" + listBeans.size(), true, null);
            file = uploadImage(listBeans);
        }
    }

    /**
     * Builds the post body from the current form: the selected class, the text, the teacher's name
     * and avatar, the child label, the image URLs in file and the student id ("-1" for all). The
     * presenter reports success through navigateToHome(LoginEvent).
     */
    private void uploadAlbumData() {
        JSONObject result = new JSONObject();
        try {
            result.put("class_id", class_id);
            // Putting null removes the key in org.json, so the body carries no student_id and the
            // id travels in students.
            result.put("student_id", null);
            result.put("title", "");
            result.put("content", detailedRecord.getText().toString());
            result.put("user_name", TeacherManager.getInstance().getmTeacherInfo().getData().getName());
            result.put("user_head_img", TeacherManager.getInstance().getmTeacherInfo().getData().getHead_img());
            result.put("text3", child.getText().toString());
            result.put("content_img", file);
            result.put("students", studentId);
            result.put("click_url", "");
            // message_type is sent as the string "1", not as a number.
            result.put("message_type", 1 + "");
        } catch (Exception e) {
            mDialog.dismiss();
            e.printStackTrace();
        }
        iClassCirclePresenter.insertClassHourMessage(result, UserManager.getInstance().getUser().getData(), this);
    }


    /**
     * Registers this screen as the upload listener, starts one upload per image under a fixed
     * bucket and key prefix, and returns the comma-joined public URLs. The URLs are built from the
     * keys alone, so the string does not depend on any upload callback.
     */
    private String uploadImage(List<LocalMedia> listBeans) {
        String mFileImage = "";
        UpLoadUtil.instance().setListener(this);
        for (int i = 0; i < listBeans.size(); i++) {
            //获取path
            String imgpath = listBeans.get(i).getPath();
            // Only the last path segment goes into the key.
            String[] split = imgpath.split("/");
            //本地照片位置
            String localPath = listBeans.get(i).getPath();
            // A random prefix keeps the key of each image its own, even when two images share the
            // last path segment. A path without "/" is used whole.
            String fName = "xiaoxiangshu-static-production/app_educ_area_note/content_img/" + UUID.randomUUID() + "_" + split[split.length - 1];
            //调用上传
            UpLoadUtil.instance().uploadFile(localPath, fName, "xiaoxiangshu-static-production");
            //先将头部拼接好，再把文件路径拼接在后面
            String url = "https://cdn.app.example/" + fName;
            // This compares String references, not contents. The first path starts the list and
            // later ones are appended after a comma. Example: a.jpg and b.jpg give
            // ".../content_img/<random>_a.jpg,.../content_img/<random>_b.jpg".
            if (localPath != listBeans.get(0).getPath()) {
                mFileImage = mFileImage + "," + url;
            } else {
                mFileImage = url;
            }
        }
        return mFileImage;
    }

    @Override
    public void navigateToHome(ClassCircleList classCircleList) {

    }

    /**
     * Reply to the post request. Result code 2 with the extra id "1" goes back to the caller, then
     * the screen closes.
     */
    @Override
    public void navigateToHome(LoginEvent user) {
        ToastUtil.toastShow(this, "班级圈发布成功");
        setResult(2, new Intent(this, HomeTwoActivity.class).putExtra("id", "1"));
        finish();
    }

    /**
     * Refills the class list from the reply and selects its first entry, which resets the student
     * choice to all. An empty reply leaves the label and class_id unchanged.
     */
    @Override
    public void navigateToHome(ClassList classList) {
        mClassList.clear();
        for (int i = 0; i < classList.getData().size(); i++) {
            if (i == 0) {
                selectClass.setText(classList.getData().get(i).getClass_name());
                class_id = classList.getData().get(i).getClass_id();
                child.setText("全部");
                studentId = "-1";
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

    /**
     * Closes the current progress dialog when a presenter request ends.
     */
    @Override
    public void hideLoadingView() {
        mDialog.dismiss();
    }

    /**
     * Shows the loaded classes in a bottom dialog as wide as the screen. Picking one selects it,
     * resets the student choice to all and closes the dialog. The adapter takes mClassList as it
     * is when the dialog opens.
     */
    private void classDialog() {
        Dialog mCameraDialog = new Dialog(this, R.style.dialog);
        ProductionAdapter mProductionAdapter = new ProductionAdapter(this, mClassList);
        mCameraDialog.show();
        Window dialogWindow = mCameraDialog.getWindow();
        // The content layout is set after the first show, and list_view is then looked up in it.
        dialogWindow.setContentView(R.layout.dialog_class_layout);
        classListView = mCameraDialog.findViewById(R.id.list_view);
        classListView.setAdapter(mProductionAdapter);
        classListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectClass.setText(mClassList.get(position).getClass_name());
                class_id = mClassList.get(position).getClass_id();
                studentId = "-1";
                child.setText("全部");
                mCameraDialog.cancel();
            }
        });
        dialogWindow.setGravity(Gravity.BOTTOM);
        //添加动画
        dialogWindow.setWindowAnimations(R.style.dialogstyle);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; //新位置X坐标
        lp.y = -20; //新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // 宽度
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Confirmation before leaving: tv_cancel closes the screen and drops the draft, while
     * tv_update only closes the dialog so editing continues.
     */
    public void returnDialog() {
        final BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_cancel_prompt_layout);
        TextView tv_cancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tv_update = baseDialog.findViewById(R.id.tv_update);
        TextView content = baseDialog.findViewById(R.id.content);
        content.setText("是否退出本次编辑？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                baseDialog.dismiss();
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.show();
    }

    /**
     * Handles the student chooser whatever the request code is. Only a result whose id extra
     * equals "1" updates the student label and id. A null intent yields "", which fails the check,
     * so nothing changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((data != null ? data.getStringExtra("id") : "") != null && (data != null ? data.getStringExtra("id") : "").equals("1")) {
            child.setText("" + (data != null ? data.getStringExtra("name") : ""));
            studentId = (data != null ? data.getStringExtra("studentId") : "");
        }
    }


    /**
     * Receives picker results. It holds the adapter weakly so the picker's callback does not keep
     * it alive, and it still updates listBeanList if the adapter is gone.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<AddWorkAdapter> mAdapterWeakReference;

        public MyResultCallback(AddWorkAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {

            // Logs each item's path, compression, crop and size fields; nothing here changes the
            // data.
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
            // The new selection replaces the old list entirely, because the picker was given the
            // old one as preselected.
            listBeanList = result;
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        /**
         * Cancelling leaves the current selection as it was.
         */
        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

}
