/*
 * Shows one schedule's observation note and lets the teacher who owns it edit it, or lets a
 * teacher create it. A note holds free text, student results for each ability, one audio clip and
 * up to nine images or videos. onCreate reads the intent extras, and initView asks the presenter
 * for the note; navigateToHome(CourseManagement) then fills the views and sets editable from
 * note_status and the note's teacher. Recording goes through AudioRecordManager into recordings,
 * picks go through PictureSelector into fileListBeans, and student edits pass to and from the
 * student screens in the static studentListBeans. Saving builds one JSON body in noteInsert or
 * noteUpdate, uploading local media first; the reply leads through navigateToHome(LoginEvent) to
 * teacherInsert or onSaved, which routes onward and finishes the screen.
 */
package com.calronia.tree.view.courseManagement;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.image_loader.app.GlideEngine;
import com.calronia.image_loader.app.ImageLoaderManager;
import com.calronia.tree.R;
import com.calronia.tree.adapter.CourseManagementDetailsAdapter;
import com.calronia.tree.adapter.CourseManagementPictureAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.note.ObservationNotes;
import com.calronia.tree.model.note.StudentListBean;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.utils.UpLoadUtil;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.utils.VoisePlayingIcon;
import com.calronia.tree.view.courseManagement.inter.ICourseManagementView;
import com.calronia.tree.view.courseManagement.presenter.CourseManagementPresenter;
import com.calronia.tree.view.courseManagement.presenter.ICourseManagementPresenter;
import com.calronia.tree.view.fragment.release.AddVoiceFragment;
import com.calronia.tree.view.login.SplashActivity;
import com.calronia.tree.view.release.ReleaseActivity;
import com.calronia.tree.view.student.IStudentListener;
import com.calronia.tree.view.student.StudentRecordActivity;
import com.calronia.tree.view.student.StudentRecordAddActivity;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.recyclerView.LogUtil;
import com.calronia.ui.utils.LoaderProgress;
import com.calronia.ui.widget.BaseDialog;
import com.calronia.ui.widget.VoiceImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.drararix.audio.AudioPlayManager;
import com.drararix.audio.AudioRecordManager;
import com.drararix.audio.IAudioPlayListener;
import com.drararix.audio.IAudioRecordListener;
import com.drararix.audio.RecordVoicePopWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as three things: the click listener for its own header and media controls, the
 * ICourseManagementView the presenter reports to, and the IStudentListener that the picture
 * adapter calls through onItemClick(String, int). Two static fields, ability_name and
 * studentListBeans, outlive the instance. They are filled before a student screen opens, and
 * onActivityResult reads studentListBeans again after the edit screen returns.
 */
public class CourseManagementDetailsActivity extends BaseActivity implements View.OnClickListener, ICourseManagementView, IStudentListener {

    /**
     * onRequestPermissionsResult handles this request code itself and passes every other code to
     * the superclass; PermissionGen is told about all of them either way.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Broadcast action names. onSaved sends action and action2 after a save.
     */
    public static final String action = "jianting";
    public static final String action1 = "jianting1";
    public static final String action2 = "jianting2";

    @BindView(R.id.root)
    LinearLayout mRoot;

    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;

    @BindView(R.id.tv_head)
    TextView tv_head;

    /**
     * The publish button. Besides starting a save, its visibility is read as the screen's editable
     * flag: the back checks, the read-only text swap and the offer of the audio delete button all
     * test it.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.bottomRlt)
    RelativeLayout bottomRlt;

    @BindView(R.id.detailedLayout)
    LinearLayout detailedLayout;

    @BindView(R.id.course_name)
    TextView course_name;

    @BindView(R.id.domain_info)
    TextView domain_info;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.objective)
    TextView objective;

    /**
     * Opens the audio delete dialog. Its visibility also serves as the "audio present" test in the
     * back checks, so any path that shows or hides a clip must keep it in step.
     */
    @BindView(R.id.redError)
    ImageView redError;

    @BindView(R.id.record)
    TextView record;

    @BindView(R.id.list)
    LRecyclerView list;

    @BindView(R.id.recordList)
    LRecyclerView recordList;

    @BindView(R.id.fiv)
    ImageView fiv;

    @BindView(R.id.iv_voice)
    VoiceImageView ivAudio;

    @BindView(R.id.tv_duration)
    TextView tv_duration;

    /**
     * Editable text, shown while tv_right is visible. detailedRecordText holds the same server
     * text read-only, and navigateToHome shows it instead when the screen cannot publish.
     */
    @BindView(R.id.detailedRecord)
    EditText detailedRecord;

    @BindView(R.id.detailedRecordText)
    TextView detailedRecordText;

    @BindView(R.id.voiceText)
    VoisePlayingIcon voiceText;

    /**
     * Starts a recording when tapped. While it is gone a clip is on screen, and the playback
     * branch of onClick runs only in that state.
     */
    @BindView(R.id.voiceLayout)
    LinearLayout voiceLayout;

    @BindView(R.id.addRecord)
    TextView addRecord;

    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Ability name of the row last tapped, set just before a student screen opens. It is static,
     * so it outlives this instance; onDestroy resets it to null.
     */
    public static String ability_name = "";

    /**
     * Progress dialog that each note request and save assigns before calling the presenter;
     * hideView dismisses whichever one was stored last.
     */
    Dialog mDialog;

    private PopupWindow pop;

    private RecordVoicePopWindow mRecordVoicePopWindow;

    private CourseManagementDetailsAdapter courseManagementDetailsAdapter;
    private CourseManagementPictureAdapter courseManagementPictureAdapter;
    /**
     * Wrappers that LRecyclerView needs around the two adapters; the list refreshes below notify
     * through them.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewPictureAdapter = null;

    /**
     * mp is stopped before any student screen opens and in onDestroy. mp2 plays the server clip
     * from url in the playback branch of onClick, and it is reset and prepared again on each
     * start.
     */
    MediaPlayer mp=new MediaPlayer();
    MediaPlayer mp2=new MediaPlayer();

    /**
     * Passed to AudioRecordManager.setMaxVoiceDuration in initVoice.
     */
    private static final int MAX_VOICE_TIME = 20;   ///语音录制最大时长

    private static final String AUDIO_DIR_NAME = "app_audio";
    /**
     * App-specific music directory from getExternalFilesDir. initVoice deletes the plain files in
     * it before each recording session and hands its path to the recorder.
     */
    private File mAudioDir;

    /**
     * Points at the first of the local recordings. It stays null while only the server clip
     * exists, and that makes the play branch use mp2.
     */
    Uri audioUri;

    /**
     * Local recordings from the recorder, in arrival order. loadData adds to it, the delete dialog
     * empties it, and uploadVoice uploads every entry.
     */
    private List<File> recordings = new ArrayList<>();

    /**
     * onActivityResult reads a result with this request code as picked image paths under
     * "select_result".
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * Ability rows shown by the first list, in adapter order. A row's index is the "position" sent
     * to StudentRecordAddActivity and read back in onActivityResult, so the order must not change
     * while a student screen is open.
     */
    private ArrayList<CourseManagement.DataBean.AbilityListBean> listBeanList = new ArrayList<> ();
    //定义图片集合
    private ArrayList<CourseManagement.DataBean.FileListBean> fileListBeans = new ArrayList<>();
    /**
     * Audio entry from the server, or null once a new recording or the delete dialog drops it. It
     * starts as an empty bean rather than null, so a save made before either happens still calls
     * uploadVoice and copies this bean's fields; JSONObject.put with a null value leaves that key
     * out.
     */
    private CourseManagement.DataBean.FileListBean serverClip = new CourseManagement.DataBean.FileListBean();

    /**
     * Built once by getWeChatStyle in onCreate and passed to both picker configurations in
     * imageVideo.
     */
    private PictureParameterStyle mPictureParameterStyle;

    /**
     * Created in onCreate before initView, which needs it; every server request in this class goes
     * through it.
     */
    ICourseManagementPresenter iCourseManagementPresenter;

    private Context mContext;

    /**
     * scheduleId, courseName, domainInfo, note_status, typeActivity and jump come from the intent
     * extras, while schedule_id, note_id, status and url come from the server reply. note_status
     * "0", "1" or "2" picks the title and editability. jump and typeActivity decide where onSaved
     * and close send the user, and textDetail is the loaded text that the back checks compare
     * against.
     */
    String scheduleId = "";
    String courseName = "";
    String domainInfo = "";
    public static ArrayList<StudentListBean> studentListBeans = new ArrayList<> ();
    String schedule_id = "";
    String jump = "";
    String note_status = "";
    String url = "";
    String status = "";
    String note_id = "";
    String typeActivity = "";
    String textDetail = "";
    /**
     * 0 until the reply names an owner, 1 when the current teacher owns the note, 2 when another
     * teacher does. The publish button inserts for 0 and updates for 1, and a row with note_status
     * "0" opens the edit screen only for 1.
     */
    int editable = 0;
    /**
     * -1 until the first permission request. onClick stores 1 for playback or 2 for recording
     * before calling request(), and onRequestPermissionsResult replays the stored action, where 0
     * would reopen the picker. It never goes back to -1, so only the first tap of either control
     * asks for permissions.
     */
    int pendingAction = - 1;

    /**
     * timeInt is the clip length in whole seconds and the delay before playback stops by itself.
     * suspendType is 1 when idle and 2 after a start. tips turns 2 once a student screen returns
     * changes, which makes leaving ask first.
     */
    int timeInt = 1;
    int suspendType = 1;
    int tips = 1;

    /**
     * uploadId is the id of the loaded note (0 when none) and is sent as click_url. publishOrNot
     * is 1 when the publish button started the save. submission is 1 after an insert and 2 after
     * an update, and onSaved reads it. ofVideo turns 2 once a video is in the list, which limits
     * the picker to images.
     */
    int uploadId = 0;
    int publishOrNot = 0;
    int submission = 2;
    int ofVideo = 1;

    /**
     * jsonObjectAudio keeps the file_url of the last saved audio entry for the text2 field of
     * teacherInsert. jsonArrayFile collects every image or video entry built by a save for
     * content_img in teacherInsert; nothing in this class clears it, so each further save appends
     * its entries again.
     */
    private JSONObject jsonObjectAudio = new JSONObject ();
    private JSONArray jsonArrayFile = new JSONArray ();
    /**
     * Content view of the most recent preview dialog from bigPicture.
     */
    View imgEntryView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_management_details_layout);

        // A non-null bundle means the system recreated this screen. Nothing in this class restores
        // its fields or extras, so it restarts the app from SplashActivity in a new, cleared task
        // instead.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            StatusUtils.with(this)
                    .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                    .init();

            ButterKnife.bind(this);

            // The extras must be present. note_status, jump and Type must also be non-null,
            // because initView, onSaved and close call equals on them.
            Bundle bundle = getIntent().getExtras();

            scheduleId = bundle.getString("scheduleId");
            courseName = bundle.getString("course_name");
            domainInfo = bundle.getString("domain_info");
            note_status = bundle.getString("note_status");
            typeActivity = bundle.getString("Type");

            jump = bundle.getString("jump");

            // The presenter must exist before initView, because initView sends the first request
            // through it.
            iCourseManagementPresenter = new CourseManagementPresenter(this);
            mContext = this;
            initView();
            getWeChatStyle();
        }
    }

    /**
     * Asks for camera, audio, storage and wake-lock permissions under request code 100. Once
     * onRequestPermissionsResult forwards the answer, PermissionGen routes it to the methods
     * annotated with code 100 below.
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
     * Exceptions are swallowed, so teardown does not crash. If mp.stop throws, the clearing of
     * studentListBeans and the nulling of mp are skipped; studentListBeans is static and otherwise
     * keeps its students after this screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ability_name = null;
            mp.stop (  );
            studentListBeans.clear();
            mp = null;
        }catch (Exception e){

        }
    }

    /**
     * Runs for every permission answer this screen gets. After handing the answer to
     * PermissionGen, it replays pendingAction whether or not anything was granted. 0 reopens the
     * picker only while fileListBeans holds eight or fewer items, 1 plays the clip, and 2 opens
     * the recorder.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);

        if (pendingAction==0){
            if (fileListBeans.size()<=8){
                pickImage();
            }
        }else if (pendingAction==1){
            initAudio();
        }else if (pendingAction==2){
            initVoice();
        }
    }

    /**
     * Success callback for request 100. It does nothing, because the pending action is replayed
     * from onRequestPermissionsResult.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    /**
     * Failure callback for request 100. It only shows a toast, and onRequestPermissionsResult
     * still replays the pending action.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        ToastUtil.toastShow(this, "请你同意获取权限");
    }
    /**
     * Prepares a recording session and opens AddVoiceFragment. First the output directory is
     * emptied or created. Then the recorder gets its path and MAX_VOICE_TIME, and the listener is
     * registered so a finished recording reaches loadData. Errors while clearing the directory are
     * ignored, and a failure to show the dialog ends in a toast that carries the exception.
     */
    private void initVoice(){

        try {
            mAudioDir = this.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            // Only plain files are deleted; subdirectories stay.
            if (mAudioDir.exists()) {
                File[] files = mAudioDir.listFiles();
                for (File f : files) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            } else {
                mAudioDir.mkdirs();
            }
        } catch (Exception e) {

        }
        // mContext and this are the same activity, so both getInstance calls receive the same
        // context.
        AudioRecordManager.getInstance(mContext).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(MAX_VOICE_TIME);

        try {
            AddVoiceFragment addVoiceFragment = new AddVoiceFragment();
            FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();

            addVoiceFragment.show(transaction, "dialog_voice_record");
        } catch (Exception e) {
            ToastUtil.toastShow(this,"文件创建失败"+e);
        }
        AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {

            @Override
            public void initTipView() {

            }

            @Override
            public void setTimeoutTipView(int counter) {

            }

            @Override
            public void setRecordingTipView() {

            }

            @Override
            public void setAudioShortTipView() {

            }

            @Override
            public void setCancelTipView() {

            }

            @Override
            public void destroyTipView() {

            }

            @Override
            public void onStartRecord() {

            }

            // The duration argument is not used, because loadData measures the file itself through
            // getAudioFileVoiceTime. A path whose file does not exist is dropped.
            @Override
            public void onFinish(Uri audioPath, int duration) {
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    loadData(file);
                }
            }

            @Override
            public void onAudioDBChanged(int db) {

            }
        });
    }

    /**
     * Plays audioUri through AudioPlayManager. The listener starts and stops the ivAudio animation
     * with the player's start, stop and completion.
     */
    private void initAudio() {
        AudioPlayManager.getInstance().startPlay(mContext, audioUri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                ivAudio.startPlay();
            }

            @Override
            public void onStop(Uri uri) {
                ivAudio.stopPlay();
            }

            @Override
            public void onComplete(Uri uri) {
                ivAudio.stopPlay();
            }
        });
    }

    /**
     * Switches the screen to the new recording. It drops the server clip (serverClip) so that clip
     * is replaced on save, keeps only "aac" files, and plays the first file in recordings even
     * after later recordings.
     */
    private void loadData(File file) {
        serverClip = null;
        // A file whose path does not end in "aac" is not added. The screen still switches to
        // playback if an earlier recording is in the list.
        if(file.getAbsolutePath().endsWith("aac")){
            recordings.add(file);
        }
        if (recordings.size() > 0) {
            audioUri = Uri.fromFile(recordings.get(0));

            tv_duration.setVisibility (View.VISIBLE);
            redError.setVisibility (View.VISIBLE);

            // ivAudio is shown and then hidden again three lines later. After this block
            // voiceText, tv_duration and redError are visible and voiceLayout is gone, which turns
            // on the playback branch of onClick.
            ivAudio.setVisibility(View.VISIBLE);

            voiceLayout.setVisibility(View.GONE);
            ivAudio.setVisibility(View.GONE);
            voiceText.setVisibility (View.VISIBLE);
            // getAudioFileVoiceTime sets timeInt and the tv_duration text from this file, so the
            // stop delay and the label match the new clip.
            getAudioFileVoiceTime(audioUri.toString());
        }
    }

    /**
     * Sets the starting state, sends the note request and builds both lists. The text field starts
     * not focusable and the publish button hidden; navigateToHome turns them on once the reply
     * shows the user may edit.
     */
    public void initView() {
        submission = 2;
        detailedRecord.setFocusable(false);//设置输入框不可聚焦，即失去焦点和不可编辑
        detailedRecord.setFocusableInTouchMode(false);

        tv_right.setText("发布");
        tv_right.setVisibility(View.GONE);
        tv_right.setOnClickListener(this);

        fiv.setOnClickListener(this);

        voiceLayout.setOnClickListener(this);
        ivAudio.setOnClickListener(this);
        voiceText.setOnClickListener(this);
        redError.setOnClickListener(this);
        remind_ima_back.setOnClickListener(this);

        // note_status chooses the title; any other value leaves the title from the layout.
        if (note_status.equals ("0")){
            tv_head.setText("编辑课堂报告");
        }else if (note_status.equals ("1")){
            tv_head.setText("课堂报告详情");
        }else if (note_status.equals ("2")){
            tv_head.setText("添加课堂报告");
        }

        // listBeanList and fileListBeans are still empty here, so both adapters start empty;
        // navigateToHome fills them from the reply.
        selectScheduleNoteList();

        courseManagementDetailsAdapter = new CourseManagementDetailsAdapter(this);

        courseManagementDetailsAdapter.addAll(listBeanList);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(courseManagementDetailsAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);

        // Chooses the student screen from the row's note_status, which navigateToHome copies from
        // the screen's. "2" always opens the edit screen, "0" opens it only when editable is 1,
        // and any other value opens the read-only StudentRecordActivity. Only the edit screen is
        // started for a result, with request code 1 and the row index as "position".
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (listBeanList.get(position).getNote_status().equals("2")){
                    // The static list is refilled with this row's students before the screen
                    // opens. add stores the same StudentListBean objects, not copies, so changes
                    // made through the static list also reach the row.
                    studentListBeans.clear();
                    mp.stop();
                    Intent intent = new Intent(CourseManagementDetailsActivity.this, StudentRecordAddActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ability_name", listBeanList.get(position).getAbility_name());
                    bundle.putString("one_level_categories", listBeanList.get(position).getOne_level_categories());
                    bundle.putInt("position", position);
                    ability_name = listBeanList.get(position).getAbility_name();
                    for (int i = 0; i < listBeanList.get(position).getStudent_list().size(); i++) {
                        StudentListBean studentListBean = listBeanList.get(position).getStudent_list().get(i);
                        studentListBeans.add(studentListBean);
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }else if (listBeanList.get(position).getNote_status().equals("0")){
                    if (editable==1){
                        studentListBeans.clear();
                        mp.stop();
                        Intent intent = new Intent(CourseManagementDetailsActivity.this, StudentRecordAddActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ability_name", listBeanList.get(position).getAbility_name());
                        bundle.putString("one_level_categories", listBeanList.get(position).getOne_level_categories());
                        bundle.putInt("position", position);
                        ability_name = listBeanList.get(position).getAbility_name();
                        for (int i = 0; i < listBeanList.get(position).getStudent_list().size(); i++) {
                            StudentListBean studentListBean = listBeanList.get(position).getStudent_list().get(i);
                            studentListBeans.add(studentListBean);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    }else {
                        studentListBeans.clear();
                        mp.stop();
                        Intent intent = new Intent(CourseManagementDetailsActivity.this, StudentRecordActivity.class);
                        Bundle bundle = new Bundle();
                        ability_name = listBeanList.get(position).getAbility_name();
                        for (int i = 0; i < listBeanList.get(position).getStudent_list().size(); i++) {
                            StudentListBean studentListBean = listBeanList.get(position).getStudent_list().get(i);
                            studentListBeans.add(studentListBean);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }else{
                    studentListBeans.clear();
                    mp.stop();
                    Intent intent = new Intent(CourseManagementDetailsActivity.this, StudentRecordActivity.class);
                    Bundle bundle = new Bundle();
                    ability_name = listBeanList.get(position).getAbility_name();
                    for (int i = 0; i < listBeanList.get(position).getStudent_list().size(); i++) {
                        StudentListBean studentListBean = listBeanList.get(position).getStudent_list().get(i);
                        studentListBeans.add(studentListBean);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        // Three items per row. Item clicks reach onItemClick(String, int) through the listener set
        // below.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recordList.setLayoutManager(manager);
        courseManagementPictureAdapter = new CourseManagementPictureAdapter(this);
        courseManagementPictureAdapter.addAll(fileListBeans);

        courseManagementPictureAdapter.setItemClickListener(this);

        mLRecyclerViewPictureAdapter = new LRecyclerViewAdapter(courseManagementPictureAdapter);
        recordList.setAdapter(mLRecyclerViewPictureAdapter);

        recordList.setPullRefreshEnabled(false);
        recordList.setLoadMoreEnabled(false);
    }

    /**
     * Shows the progress dialog that hideView dismisses and sends scheduleId to the presenter.
     * navigateToHome(CourseManagement) is the handler that fills the screen from the note. A JSON
     * error is only printed, and the request is still sent.
     */
    public void selectScheduleNoteList() {
        mDialog = LoaderProgress.show(this, "", true, null);
        JSONObject result = new JSONObject();
        try {
            result.put("scheduleId", scheduleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        iCourseManagementPresenter.selectScheduleNoteList(result, UserManager.getInstance().getUser().getData(), this);
    }

    /**
     * Handles the clicks this activity registered for itself. The voiceLayout case has no break
     * and runs on into the voiceText case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // pickImage checks the read permission and then opens the picker or requests
            // permissions.
            case R.id.fiv:
                pickImage();
                break;
            // The first tap asks for permissions, and playback then starts from
            // onRequestPermissionsResult; later taps play at once.
            case R.id.iv_voice:
                if (pendingAction==-1){
                    pendingAction = 1;
                    request();
                }else {
                    pendingAction = 1;
                    initAudio();
                }
                break;
            case R.id.redError:
                ifDeleteDialog();
                break;
            // A read-only screen closes at once. Otherwise the screen closes only when nothing
            // changed: the text equals textDetail, tips is still 1, the grid is empty and no clip
            // shows. A loaded note with one image, for example, has one grid item, so the leave
            // dialog always appears.
            case R.id.remind_ima_back:
                if (tv_right.getVisibility()==View.GONE){
                    finish();
                }else {
                    if (detailedRecord.getText().toString().equals(textDetail)&&tips==1&&fileListBeans.size()==0&&redError.getVisibility()==View.GONE){
                        finish();
                    }else {
                        returnDialog();
                    }
                }
                break;
            // Opens the recorder, either at once or after the first permission request.
            // voiceLayout is visible when it is tapped, so the fall-through finds the check below
            // false and plays nothing.
            case R.id.voiceLayout:
                if (pendingAction==-1){
                    pendingAction = 2;
                    request();
                }else {
                    pendingAction = 2;
                    initVoice();
                }
                // 录音入口与播放按钮共用下面的播放逻辑
            case R.id.voiceText:

                // Playback needs a clip on screen, which is the state in which voiceLayout is
                // gone.
                if (voiceLayout.getVisibility()==View.GONE){
                    // On each start mp2 is reset and prepared again from url; an IOException is
                    // only printed.
                    if (suspendType==1){
                        try {
                            mp2.reset();
                            mp2.setDataSource(url);
                            mp2.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Plays mp2, the server clip, when audioUri is null, and initAudio otherwise,
                    // then posts a stop after timeInt seconds. For a 7.9-second clip timeInt is 7,
                    // so the icons stop after 7000 ms; a clip under one second gives 0 and a stop
                    // posted without delay.
                    if (suspendType==1){
                        suspendType = 2;
                        if (audioUri==null){
                            mp2.start();
                        }else if (audioUri.equals("")){
                            mp2.start();
                        }else {
                            initAudio();
                        }
                        ivAudio.startPlay();
                        voiceText.start ();

                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Any exception while stopping still returns suspendType to 1, so
                                // the next tap starts playback again.
                                try {
                                    if (audioUri==null){
                                        mp2.stop();
                                    }else if (audioUri.equals("")){
                                        mp2.stop();
                                    }else {
                                        ivAudio.stopPlay();
                                    }
                                    suspendType = 1;
                                    voiceText.stop ();
                                }catch (Exception e){
                                    suspendType = 1;
                                }
                            }
                        };
                        handler.postDelayed( runnable , timeInt*1000);
                    }else {
                        suspendType = 1;
                        if (audioUri==null){
                            mp2.stop();
                        }else if (audioUri.equals("")){
                            mp2.stop();
                        }else {
                            ivAudio.stopPlay();
                        }
                        voiceText.stop ();
                    }
                }
                break;


            // Publishing sets publishOrNot to 1, so the save reply goes on to teacherInsert. It
            // then saves with status 1, as an insert when editable is 0 or an update when editable
            // is 1; when editable is 2 nothing is sent.
            case R.id.tv_right:
                publishOrNot = 1;
                if (editable==0){
                    noteInsert(1);
                }else if (editable==1){
                    noteUpdate(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks before deleting the audio clip; cancel only closes the dialog.
     */
    public void ifDeleteDialog() {
        BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_defect_layout);

        TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
        TextView content = baseDialog.findViewById(R.id.content);

        tvCancel.setTextColor(ContextCompat.getColor(this,R.color.color_464646));
        content.setTextColor(ContextCompat.getColor(this,R.color.color_cc0000));
        content.setText("是否删除该端录音？");

        tvCancel.setText("取消");
        tvUpdate.setText("确定");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm drops both the local recordings and serverClip, so the next save sends
                // no audio entry unless a new recording is made. It also shows voiceLayout again,
                // which turns the playback branch off.
                recordings.clear();
                voiceLayout.setVisibility(View.VISIBLE);
                tv_duration.setVisibility(View.GONE);
                redError.setVisibility(View.GONE);
                voiceText.setVisibility(View.GONE);
                ivAudio.setVisibility(View.GONE);
                recordings.clear();
                serverClip = null;
                baseDialog.dismiss();
            }
        });
        baseDialog.show();
    }

    /**
     * Creates the note for schedule_id, and submission 1 tells onSaved this was an insert. The
     * payload copies every ability row with its students and every image or video entry, uploading
     * local ones first. When a recording or server clip exists it also adds one audio entry. A
     * JSON error is only logged, and the request is still sent with what was built so far.
     */
    public void noteInsert(int status) {
        submission = 1;
        JSONObject result = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONArray fileList = new JSONArray();
        try {
            // schedule_id comes from the server reply, not from the scheduleId extra, and it stays
            // "" if the reply had no note.
            result.put("schedule_id", schedule_id);
            result.put("detail", detailedRecord.getText().toString());
            result.put("status", status);
            // Every ability row goes back with the counts that navigateToHome or onActivityResult
            // stored on it. class_id and student_id are each put twice, and JSONObject.put
            // replaces, so each key keeps one value.
            for (int i = 0; i < listBeanList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ability_code", listBeanList.get(i).getAbility_code());
                jsonObject.put("ability_name", listBeanList.get(i).getAbility_name());
                jsonObject.put("class_id", listBeanList.get(i).getClass_id());
                jsonObject.put("id", listBeanList.get(i).getId());
                jsonObject.put("is_achieved", listBeanList.get(i).getIs_achieved());
                jsonObject.put("note_id", listBeanList.get(i).getNote_id());
                jsonObject.put("one_level_categories", listBeanList.get(i).getOne_level_categories());
                jsonObject.put("class_id", listBeanList.get(i).getClass_id());
                jsonObject.put("tag", listBeanList.get(i).getTag());
                jsonObject.put("stu_pass_number", listBeanList.get(i).getStu_pass_number());
                jsonObject.put("stu_total_number", listBeanList.get(i).getStu_total_number());
                JSONArray studentList = new JSONArray();
                for (int j = 0; j < listBeanList.get(i).getStudent_list().size(); j++) {
                    StudentListBean studentListBean = listBeanList.get(i).getStudent_list().get(j);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("name", studentListBean.getName());
                    jsonObject1.put("gender", studentListBean.getGender());
                    jsonObject1.put("birthday", studentListBean.getBirthday());
                    jsonObject1.put("is_pass", studentListBean.getIs_pass());
                    jsonObject1.put("head_img", studentListBean.getHead_img());
                    jsonObject1.put("student_id", studentListBean.getStudent_id());
                    jsonObject1.put("id", studentListBean.getId());
                    jsonObject1.put("point_id", studentListBean.getPoint_id());
                    jsonObject1.put("student_age", studentListBean.getStudent_age());
                    jsonObject1.put("student_id", studentListBean.getStudent_id());
                    studentList.put(jsonObject1);
                }
                jsonObject.put("student_list", studentList);
                jsonArray.put(jsonObject);
            }
            // Each entry also goes into jsonArrayFile for the teacherInsert message that follows a
            // publish.
            for (int i = 0; i < fileListBeans.size(); i++) {
                JSONObject jsonObject1 = uploadImage(fileListBeans.get(i));
                fileList.put(jsonObject1);
                jsonArrayFile.put(jsonObject1);
            }
            // An audio entry whose values were all null stays empty. It is still added to
            // file_list, and the length check keeps getString from throwing on the absent
            // file_url.
            if (serverClip != null||recordings.size()!=0) {
                JSONObject jsonObject1 = uploadVoice();
                fileList.put(jsonObject1);
                if (jsonObject1.length() != 0) {
                    jsonObjectAudio.put("file_url", jsonObject1.getString("file_url"));
                }
            }
            result.put("file_list", fileList);
            result.put("ability_list", jsonArray);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog appears only after the upload calls have been made.
        mDialog = LoaderProgress.show(this, "", true, null);
        iCourseManagementPresenter.noteInsert(result, UserManager.getInstance().getUser().getData(), this);
    }

    /**
     * Posts a class message for a published note. The message holds the current teacher's class,
     * id and avatar from TeacherManager, the course name as content, and the given id as
     * click_url. It reads jsonArrayFile and jsonObjectAudio, so a noteInsert or noteUpdate must
     * have filled them first. A JSON error stops filling the body, but the request is still sent.
     */
    public void teacherInsert(String uploadId){
        JSONObject result = new JSONObject();
        try {
            result.put("class_id",TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id());
            result.put("teacher_id",TeacherManager.getInstance().getmTeacherInfo().getData().getId());
            result.put("title","");
            result.put("content", course_name.getText().toString());
            result.put("user_head_img",TeacherManager.getInstance().getmTeacherInfo().getData().getHead_img());

            String content_img = "";

            // content_img joins the file_url values with commas: entries "a" and "b" give "a,b".
            // An entry without file_url makes getString throw, which leaves content_img, click_url
            // and message_type out of the body.
            for (int i = 0; i < jsonArrayFile.length(); i++) {
                JSONObject jsonObject1 = (JSONObject) jsonArrayFile.get(i);
                if (content_img.equals("")){
                    content_img = jsonObject1.getString("file_url");
                }else {
                    content_img = content_img+","+jsonObject1.getString("file_url");
                }
            }

            result.put("content_img",content_img);

            result.put("click_url",uploadId);
            result.put("message_type","2");
            // text2 is added only when a saved audio entry left a file_url in jsonObjectAudio.
            if(jsonObjectAudio.length() != 0&&jsonObjectAudio!=null&&!"null".equals(jsonObjectAudio)){
                result.put("text2",jsonObjectAudio.getString("file_url"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        iCourseManagementPresenter.teacherInsert(result, UserManager.getInstance().getUser().getData(), this);
    }

    private long mExitTime;

    /**
     * The back key is always consumed and runs the same leave check as the back arrow in onClick;
     * other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                if (tv_right.getVisibility()==View.GONE){
                    finish();
                }else {
                    if (detailedRecord.getText().toString().equals(textDetail)&&tips==1&&fileListBeans.size()==0&&redError.getVisibility()==View.GONE){
                        finish();
                    }else {
                        returnDialog();
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leave dialog. publishOrNot 0 makes the save response go to onSaved instead of teacherInsert.
     * Cancel discards and closes. Confirm saves with status 0, inserting when note_status is "2"
     * and updating otherwise. The dialog texts come from the layout.
     */
    public void returnDialog(){
        publishOrNot = 0;
        BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_defect_layout);
        TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                baseDialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (note_status.equals("2")){
                noteInsert(0);
            }else {
                noteUpdate(0);
            }
                baseDialog.dismiss();
            }
        });
        baseDialog.show();
    }
    /**
     * A result is set only when jump is "2" and Type is "1": resultCode 2 with "id" set to "1".
     * The screen finishes in every case.
     */
    public void close() {
        if (jump.equals("2")) {
            if (typeActivity.equals("1")) {
                setResult(2, new Intent(this, ReleaseActivity.class).putExtra("id", "1"));
            }
        }
        finish();
    }

    /**
     * Same payload as noteInsert, but keyed by note_id instead of schedule_id. submission 2 tells
     * onSaved this was an update.
     */
    public void noteUpdate(int status) {
        submission = 2;
        JSONObject result = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONArray fileList = new JSONArray();
        try {
            result.put("status", status);
            result.put("detail", detailedRecord.getText().toString());
            // note_id is the loaded note's id as a string, so id 42 gives "42", and it is "" when
            // no note was loaded.
            result.put("note_id", note_id);
            for (int i = 0; i < listBeanList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ability_code", listBeanList.get(i).getAbility_code());
                jsonObject.put("ability_name", listBeanList.get(i).getAbility_name());
                jsonObject.put("class_id", listBeanList.get(i).getClass_id());
                jsonObject.put("id", listBeanList.get(i).getId());
                jsonObject.put("is_achieved", listBeanList.get(i).getIs_achieved());
                jsonObject.put("note_id", listBeanList.get(i).getNote_id());
                jsonObject.put("one_level_categories", listBeanList.get(i).getOne_level_categories());
                jsonObject.put("class_id", listBeanList.get(i).getClass_id());
                jsonObject.put("tag", listBeanList.get(i).getTag());
                jsonObject.put("stu_pass_number", listBeanList.get(i).getStu_pass_number());
                jsonObject.put("stu_total_number", listBeanList.get(i).getStu_total_number());
                JSONArray studentList = new JSONArray();
                for (int j = 0; j < listBeanList.get(i).getStudent_list().size(); j++) {
                    StudentListBean studentListBean = listBeanList.get(i).getStudent_list().get(j);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("name", studentListBean.getName());
                    jsonObject1.put("gender", studentListBean.getGender());
                    jsonObject1.put("birthday", studentListBean.getBirthday());
                    jsonObject1.put("is_pass", studentListBean.getIs_pass());
                    jsonObject1.put("head_img", studentListBean.getHead_img());
                    jsonObject1.put("student_id", studentListBean.getStudent_id());
                    jsonObject1.put("id", studentListBean.getId());
                    jsonObject1.put("point_id", studentListBean.getPoint_id());
                    jsonObject1.put("student_age", studentListBean.getStudent_age());
                    jsonObject1.put("student_id", studentListBean.getStudent_id());
                    studentList.put(jsonObject1);
                }
                jsonObject.put("student_list", studentList);
                jsonArray.put(jsonObject);
            }
            for (int i = 0; i < fileListBeans.size(); i++) {
                JSONObject jsonObject1 = uploadImage(fileListBeans.get(i));
                fileList.put(jsonObject1);
                jsonArrayFile.put(jsonObject1);
            }
            if (serverClip != null||recordings.size()!=0) {
                JSONObject jsonObject1 = uploadVoice();
                fileList.put(jsonObject1);
                if (jsonObject1.length() != 0) {
                    jsonObjectAudio.put("file_url", jsonObject1.getString("file_url"));
                }
            }
            result.put("file_list", fileList);
            result.put("ability_list", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDialog = LoaderProgress.show(this, "", true, null);
        iCourseManagementPresenter.noteUpdate(result, UserManager.getInstance().getUser().getData(), this);
    }

    /**
     * Fills the screen from the note reply, using only the first element of getData. With an empty
     * list the fields keep their defaults and only the final visibility checks run.
     */
    @Override
    public void navigateToHome(CourseManagement courseManagement) {
        // Input is turned on here first; the ownership check below turns it off again for another
        // teacher's note.
        detailedRecord.setFocusableInTouchMode(true);//设置输入框可聚焦
        detailedRecord.setFocusable(true);//设置输入框可聚焦
        detailedRecord.requestFocus();//立即获取焦点

        if (courseManagement.getData().size() > 0) {
            // uploadId and note_id both hold the note's id: as a number for click_url and as a
            // string for noteUpdate.
            uploadId = courseManagement.getData().get(0).getId();
            textDetail = courseManagement.getData().get(0).getDetail();
            detailedRecord.setText(courseManagement.getData().get(0).getDetail());
            detailedRecordText.setText(courseManagement.getData().get(0).getDetail());
            note_id = courseManagement.getData().get(0).getId() + "";
            status = courseManagement.getData().get(0).getStatus();
            schedule_id = courseManagement.getData().get(0).getSchedule_id() + "";

            scrollView.setVisibility(View.VISIBLE);

            // "0" and "2" show the recorder, the picker and the publish button. Any other value
            // hides the recorder and the picker, and tv_right stays hidden from initView.
            if (note_status.equals("0")) {
                voiceLayout.setVisibility(View.VISIBLE);
                fiv.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
            } else if (note_status.equals("2")) {
                voiceLayout.setVisibility(View.VISIBLE);
                fiv.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
            } else {
                voiceLayout.setVisibility(View.GONE);
                fiv.setVisibility(View.GONE);
            }

            // Checks who owns an existing note. Another teacher's note becomes read-only, with
            // editable 2 and a banner naming that teacher. The current teacher's note gets
            // editable 1 and is opened for editing unless note_status is "1"; so "1" with the
            // current teacher gives editable 1 but no publish button.
            if (!note_status.equals ("2")){
                if (courseManagement.getData().get(0).getTeacher_id()!=TeacherManager.getInstance ().getmTeacherInfo ().getData ().getId ()){
                    voiceLayout.setVisibility(View.GONE);
                    fiv.setVisibility(View.GONE);
                    editable = 2;
                    bottomRlt.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.GONE);
                    detailedRecord.setFocusable(false);//设置输入框不可聚焦，即失去焦点和不可编辑
                    detailedRecord.setFocusableInTouchMode(false);
                    detailedRecord.setFocusable(false);//设置输入框不可聚焦，即失去焦点和不可编辑
                    detailedRecord.setFocusableInTouchMode(false);
                    addRecord.setText("该课已由"+courseManagement.getData().get(0).getTeacher_name()+"负责记录，您无法编辑");
                }else {
                    editable = 1;
                    if (!note_status.equals ("1")){
                        voiceLayout.setVisibility(View.VISIBLE);
                        fiv.setVisibility(View.VISIBLE);
                        bottomRlt.setVisibility(View.GONE);
                        tv_right.setVisibility(View.VISIBLE);
                        detailedRecord.setFocusableInTouchMode(true);//设置输入框可聚焦
                        detailedRecord.setFocusable(true);//设置输入框可聚焦
                        detailedRecord.requestFocus();//立即获取焦点
                    }
                }
            }

            if (note_status.equals ("1")){
                bottomRlt.setVisibility(View.GONE);
            }

            course_name.setText(courseName);
            domain_info.setText(domainInfo);

            // The label is followed by the schedule date and the first five characters of
            // start_date, so "08:30:00" shows as "08:30"; start_date must have at least five
            // characters. The span colours the first five characters, which are the label.
            SpannableString spannableString = new SpannableString("观察时间:" + courseManagement.getData().get(0).getSchedule_date() + "  " + courseManagement.getData().get(0).getStart_date().substring(0, 5));
            ForegroundColorSpan labelSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
            spannableString.setSpan(labelSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            time.setText(spannableString);
            objective.setText(courseManagement.getData().get(0).getTarget_one());
            if (courseManagement.getData().get(0).getAbility_list().size() > 0) {
                record.setText("观察点记录(" + courseManagement.getData().get(0).getAbility_list().size() + ")");
                list.setVisibility(View.VISIBLE);
            } else {
                record.setText("观察点记录");
                list.setVisibility(View.GONE);
            }

            // Derives each row's counts from its students' is_pass: "1" and "0" both count as
            // recorded, "1" as passed, "0" as not passed, anything else as none. Students with
            // "1", "0" and null give 2 recorded, 1 passed and 1 not passed. editable and
            // note_status are copied onto the row, and the row click handler reads note_status
            // from there.
            for (int i = 0; i < courseManagement.getData().get(0).getAbility_list().size(); i++) {
                CourseManagement.DataBean.AbilityListBean abilityListBean = courseManagement.getData().get(0).getAbility_list().get(i);
                //已记录结果的幼儿数量
                int adopt_pass_number = 0;
                //记录未达成数量
                int not_pass_number = 0;
                //记录結果为达成的幼儿数量
                int stu_pass_number = 0;
                for (int j = 0; j < abilityListBean.getStudent_list().size(); j++) {

                    if ("0".equals(abilityListBean.getStudent_list().get(j).getIs_pass())
                            || "1".equals(abilityListBean.getStudent_list().get(j).getIs_pass())) {
                        adopt_pass_number++;
                    }

                    if (abilityListBean.getStudent_list().get(j).getIs_pass() != null) {
                        if (abilityListBean.getStudent_list().get(j).getIs_pass().equals("1")) {
                            stu_pass_number++;
                        } else if (abilityListBean.getStudent_list().get(j).getIs_pass().equals("0")) {
                            not_pass_number++;
                        }
                    }
                }

                abilityListBean.setEditable(editable);
                abilityListBean.setStu_pass_number(stu_pass_number);
                abilityListBean.setNot_pass_number(not_pass_number);
                abilityListBean.setAdopt_pass_number(adopt_pass_number);
                abilityListBean.setNote_status(note_status);
                listBeanList.add(abilityListBean);
            }
            // Rows were appended to listBeanList above, and the adapter receives the whole list.
            courseManagementDetailsAdapter.addAll(listBeanList);
            list.refreshComplete(listBeanList.size());
            mLRecyclerViewAdapter.notifyDataSetChanged();

            // An audio entry sets serverClip and url, and the last one wins when there are
            // several. Its duration comes from preparing a MediaPlayer on the remote url, and
            // prepare() is synchronous, so this waits for the source. For example, 12500 ms gives
            // 12 and the label "12''".
            if (courseManagement.getData().get(0).getFile_list() != null) {

                for (int i = 0; i < courseManagement.getData().get(0).getFile_list().size(); i++) {

                    if (courseManagement.getData().get(0).getFile_list().get(i).getFile_type() != null) {
                        if (courseManagement.getData().get(0).getFile_list().get(i).getFile_type().equals("audio")) {
                            serverClip = courseManagement.getData().get(0).getFile_list().get(i);
                            url = courseManagement.getData().get(0).getFile_list().get(i).getFile_url();
                            MediaPlayer mp1 = new MediaPlayer();
                            try {
                                mp1.setDataSource(url);
                                mp1.prepare();
                                double duration = mp1.getDuration() / 1000; // 单位为：秒
                                timeInt = (int) duration;
                                tv_duration.setText((int) duration + "''");
                                tv_duration.setVisibility(View.VISIBLE);
                                voiceText.setVisibility (View.VISIBLE);
                                voiceLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            CourseManagement.DataBean.FileListBean fileListBean = courseManagement.getData().get(0).getFile_list().get(i);
                            // The if-else chain below always assigns, so it alone decides the
                            // value. It is 2 when note_status is not "1" and editable is 1, or
                            // when note_status is "2", and 1 otherwise. New local picks also get
                            // 2.
                            if (note_status.equals("0")) {
                                fileListBean.setDisplay_Deletion(1);
                            }
                            if (!note_status.equals("1") && editable == 1) {
                                fileListBean.setDisplay_Deletion(2);
                            } else if (note_status.equals("2")) {
                                fileListBean.setDisplay_Deletion(2);
                            } else {
                                fileListBean.setDisplay_Deletion(1);
                            }

                            // Images get item type 0 and videos item type 1. A video also sets
                            // ofVideo to 2, which limits later picks to images. Entries of other
                            // types are not shown.
                            if (fileListBean.getFile_type().equals("image")) {
                                fileListBean.setItemType(0);
                                fileListBeans.add(fileListBean);
                            } else if (fileListBean.getFile_type().equals("video")) {
                                ofVideo =2;
                                fileListBean.setItemType(1);
                                fileListBeans.add(fileListBean);
                            }
                        }
                    }
                }
                // The grid is reset and refilled only when the reply had image or video entries.
                if (fileListBeans.size() > 0) {
                    courseManagementPictureAdapter.clear();
                    mLRecyclerViewPictureAdapter.notifyDataSetChanged();
                    courseManagementPictureAdapter.addAll(fileListBeans);
                    recordList.refreshComplete(fileListBeans.size());
                    mLRecyclerViewPictureAdapter.notifyDataSetChanged();
                }
            }
        }

        // Without the publish button the text is shown read-only in detailedRecordText.
        if (tv_right.getVisibility()!=View.VISIBLE){
            detailedRecord.setVisibility (View.GONE);
            detailedRecordText.setVisibility (View.VISIBLE);
        }

        // The audio delete button is offered only on an editable screen that shows a clip.
        if (tv_right.getVisibility()==View.VISIBLE&&voiceText.getVisibility()==View.VISIBLE){
                redError.setVisibility (View.VISIBLE);
        }

        // A null detail leaves textDetail null while the field shows "". Setting textDetail to ""
        // makes the back check compare "" with "" instead of treating the note as changed.
        if (detailedRecord.getText().toString().equals("")){
            textDetail = "";
        }

        // A read-only screen with no clip, no files and no text hides the whole detail section.
        if (tv_right.getVisibility()==View.GONE&&tv_duration.getVisibility()==View.GONE&&fileListBeans.size()==0&&detailedRecordText.getText().toString().length()==0){
            detailedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToHome(ScheduleCourseList scheduleCourseList) {

    }

    @Override
    public void navigateToHome(ObservationNotes observationNotes) {

    }

    /**
     * With a publish pending, teacherInsert runs with the existing note id, or with the id in the
     * response when the note was new (uploadId 0). Otherwise the screen closes through onSaved.
     */
    @Override
    public void navigateToHome(LoginEvent loginEvent) {
        if (publishOrNot==1){
            if (uploadId==0){
                teacherInsert(loginEvent.getData());
            }else {
                teacherInsert(uploadId+"");
            }
        }else {
            onSaved();
        }
    }

    /**
     * This overload always ends in onSaved.
     */
    @Override
    public void navigateToHome(LoginEvent loginEvent, int flag) {

        onSaved();
    }

    /**
     * Routes the user after a save, then sends both broadcasts and finishes. With jump "1" only
     * Type "1" does anything: it sets resultCode 2 with "id" "1", except for a published update,
     * which opens ReleaseActivity with type 1 and finishes CourseManagementActivity.instance. With
     * any other jump, ReleaseActivity opens with type 1 for a published insert and type 2
     * otherwise; publishing a new note with jump "0", for example, opens type 1.
     */
    public void onSaved(){
        if (jump.equals("1")) {
            if (typeActivity.equals("1")) {

                if (submission==1){
                    setResult(2, new Intent(this, ReleaseActivity.class).putExtra("id", "1"));
                }else {
                    if (publishOrNot!=0){
                        Intent intent = new Intent(this, ReleaseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        if (CourseManagementActivity.instance != null) CourseManagementActivity.instance.finish();
                    }else {
                        setResult(2, new Intent(this, ReleaseActivity.class).putExtra("id", "1"));
                    }
                }
            }
        } else {
            if (submission==1){
                if (publishOrNot!=0){
                    Intent intent = new Intent(this, ReleaseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    if (CourseManagementActivity.instance != null) CourseManagementActivity.instance.finish();
                }else {
                    Intent intent = new Intent(this, ReleaseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    if (CourseManagementActivity.instance != null) CourseManagementActivity.instance.finish();
                }

            }else {
                Intent intent = new Intent(this, ReleaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                if (CourseManagementActivity.instance != null) CourseManagementActivity.instance.finish();
            }
        }

        // 发送数据
        Intent intent = new Intent(action);
        intent.putExtra("data", "yes i am data");
        sendBroadcast(intent);

        Intent intent2 = new Intent(action2);
        intent2.putExtra("data", "yes i am data");
        sendBroadcast(intent2);


        CourseManagementDetailsActivity.this.finish();
    }

    /**
     * An empty message is replaced by a general network error toast.
     */
    @Override
    public void showErrorView(String error) {
        if (error.equals("")) {
            ToastUtil.toastShow(this, "网络异常,请稍后再试");
        } else {
            ToastUtil.toastShow(this, error);
        }
    }

    @Override
    public void showView() {
    }

    /**
     * Dismisses the dialog last stored in mDialog, so a request must have shown one first.
     */
    @Override
    public void hideView() {
        mDialog.dismiss();
    }

    /**
     * Returns the clip length in milliseconds and also sets timeInt and the tv_duration label. The
     * division runs on longs before the cast, so 4800 ms gives 4 and "4''". A null or empty path
     * returns 0 at once. An IOException is logged, returns 0 and leaves timeInt and the label
     * unchanged. The player is stopped and released before returning.
     */
    public long getAudioFileVoiceTime(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return 0;
        }
        long mediaPlayerDuration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayerDuration = mediaPlayer.getDuration();

            double duration = mediaPlayerDuration / 1000; // 单位为：秒
            timeInt = (int)duration;
            tv_duration.setText((int) duration +"''");
        } catch (IOException exception) {
            LogUtil.i("获取音频文件的总时长大小", exception);
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        return mediaPlayerDuration;
    }

    /**
     * Handles two kinds of result. For REQUEST_IMAGE, each path in "select_result" becomes an
     * image grid item. Whatever the request code, an intent whose "id" is "0" is a student edit:
     * the row at "position" takes the students now in studentListBeans, its counts are derived
     * again as in navigateToHome, and tips becomes 2 so leaving asks first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < path.size(); i++) {
                CourseManagement.DataBean.FileListBean fileListBean = new CourseManagement.DataBean.FileListBean();
                fileListBean.setItemType(0);
                fileListBean.setFile_type("image");
                fileListBean.setFile_url(path.get(i));
                fileListBeans.add(fileListBean);
            }

            courseManagementPictureAdapter.clear();
            mLRecyclerViewPictureAdapter.notifyDataSetChanged();

            courseManagementPictureAdapter.addAll(fileListBeans);
            recordList.refreshComplete(fileListBeans.size());
            mLRecyclerViewPictureAdapter.notifyDataSetChanged();
        }

        String resultId = "";
        // With no intent resultId stays "" and the student branch is skipped.
        if (data != null) {
            resultId = data.getStringExtra("id");
        }
        if (resultId != null&&resultId.equals("0")) {

            String position = "0";

            if (data != null) {
                position = data.getStringExtra("position");
            }
            // "position" must be a decimal row index, such as "3" for the fourth row; a missing
            // value makes parseInt throw.
            CourseManagement.DataBean.AbilityListBean abilityListBean = listBeanList.get(Integer.parseInt(position));
            int adopt_pass_number = 0;
            int stu_pass_number = 0;
            int not_pass_number = 0;
            // A new list holding the same student objects replaces the row's list. The next row
            // click clears studentListBeans, and that clear would otherwise empty this row.
            List<StudentListBean> studentList = new ArrayList<StudentListBean>();
            for (int i = 0; i < studentListBeans.size(); i++) {
                studentList.add(studentListBeans.get(i));
                if ("1".equals(studentListBeans.get(i).getIs_pass())||"0".equals(studentListBeans.get(i).getIs_pass())){
                    adopt_pass_number++;
                }
                if (studentListBeans.get(i).getIs_pass() != null) {
                    if (studentListBeans.get(i).getIs_pass().equals("1")) {
                        stu_pass_number++;
                    } else if (studentListBeans.get(i).getIs_pass().equals("0")) {
                        not_pass_number++;
                    }
                }
            }
            abilityListBean.setEditable(editable);
            abilityListBean.setStudent_list(studentList);
            abilityListBean.setAdopt_pass_number(adopt_pass_number);
            abilityListBean.setNot_pass_number(not_pass_number);
            abilityListBean.setStu_pass_number(stu_pass_number);
            listBeanList.set(Integer.parseInt(position), abilityListBean);
            // The adapter is cleared and refilled from listBeanList so the changed counts show.
            courseManagementDetailsAdapter.clear();
            courseManagementDetailsAdapter.addAll(listBeanList);
            list.refreshComplete(listBeanList.size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            tips = 2;

        }
    }

    /**
     * Below API 16 no runtime check is needed. Otherwise, without read permission, all five
     * permissions are requested and pendingAction keeps its value, so the replay after the answer
     * runs whatever action it last held.
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT < 16 || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            imageVideo();
            //如果是6.0以下的系统,肯定有系统赋予的权限，如果是6.0以上，已经通过了权限申请，也可以进入到这一步
        } else {
            request();
        }
    }

    /**
     * Asks for one permission, first showing a rationale dialog when the system says the user
     * should see one; cancelling that dialog requests nothing. The answer arrives in
     * onRequestPermissionsResult under requestCode.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(CourseManagementDetailsActivity.this,
                                    new String[]{permission},
                                    requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Builds the file entry for one grid item. Items without an id are local picks and are
     * uploaded under content_img, named by a random prefix and their last path segment:
     * ".../DCIM/IMG_1.jpg" becomes ".../content_img/<random>_IMG_1.jpg", so two picks with the
     * same file name keep their own keys.
     * Items with an id came from the server and pass through unchanged.
     */
    private JSONObject uploadImage(CourseManagement.DataBean.FileListBean fileListBean) {

        JSONObject jsonObject1 = new JSONObject();
        String imagePath = "";
        // An id marks an item that came from the server; items picked in this class are created
        // without one.
        if (fileListBean.getId() == null) {
            String[] pathList = fileListBean.getFile_url().split("/");
            String fileName = fileListBean.getFile_url();
            String qnFileName = "app-static-production/app_educ_area_note/content_img/" + UUID.randomUUID() + "_" + pathList[pathList.length - 1];
            UpLoadUtil.instance().uploadFile(fileName, qnFileName, "app-static-production");
            String qnFilePath = "https://cdn.app.example/" + qnFileName;
            // imagePath starts empty, so both branches store just qnFilePath.
            if (fileName != fileListBeans.get(0).getFile_url()) {
                imagePath = imagePath + qnFilePath;
            } else {
                imagePath = qnFilePath;
            }
            try {
                jsonObject1.put("file_url", imagePath);
                jsonObject1.put("file_type", fileListBean.getFile_type());
                // file_name is the local file name without the random prefix.
                jsonObject1.put("file_name", pathList[pathList.length - 1]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                jsonObject1.put("file_url", fileListBean.getFile_url());
                jsonObject1.put("file_type", fileListBean.getFile_type());
                jsonObject1.put("file_name", fileListBean.getFile_name());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject1;
    }

    /**
     * Builds the single audio entry for a save. Each local recording is uploaded under
     * content_voice. file_url joins their URLs with commas (two files give "u1,u2"), while
     * file_name keeps the last one. A kept server clip (serverClip) overwrites all three fields.
     */
    private JSONObject uploadVoice() {
        JSONObject jsonObject1 = new JSONObject();
        String voicePaths = "";
        // With no recordings the loop adds nothing, and only serverClip can fill the entry.
        for (File f : recordings) {
            String localPath = f.getAbsolutePath();
            String[] pathList = localPath.split("/");
            String fileName = pathList[pathList.length-1];
            // Unlike images, no random prefix is added, so the recorder's file name alone decides
            // the upload key.
            String qnFileName = "app-static-production/app_educ_area_note/content_voice/" + fileName;
            UpLoadUtil.instance().uploadFile(localPath, qnFileName, "app-static-production");
            String qnFilePath = "https://cdn.app.example/" + qnFileName;
            if(f != recordings.get(0)) {
                voicePaths = voicePaths + "," + qnFilePath;
            } else {
                voicePaths = qnFilePath;
            }
            try {
                jsonObject1.put("file_url", voicePaths);
                jsonObject1.put("file_type", "audio");
                jsonObject1.put("file_name", pathList[pathList.length - 1]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(serverClip != null) {
            try {
                jsonObject1.put("file_url", serverClip.getFile_url());
                jsonObject1.put("file_type", serverClip.getFile_type());
                jsonObject1.put("file_name", serverClip.getFile_name());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject1;
    }

    /**
     * Opens the picker and turns its result into grid items. With ofVideo 1, images and videos can
     * be mixed, with at most one video and the custom camera. Once a video is held, only images
     * are offered, with the default camera. maxSelectNum leaves room up to nine, so four held
     * items allow five picks.
     */
    public void imageVideo() {

        if (ofVideo==1){
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isUseCustomCamera(true)// 是否使用自定义相机
                    .setLanguage(-1)// 设置语言
                    .isPageStrategy(true)// 是否开启分页策略
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isMaxSelectEnabledMask(false)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(9-fileListBeans.size())// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)
                    .previewVideo(true)
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // When held plus picked exceeds nine, every pick but the last is
                            // added: eight held and two picked add only the first, reaching nine.
                            // A pick counts as a video when its file name contains "mp4" or its
                            // MIME type contains "video/mp4".
                            if (fileListBeans.size()+result.size()>9){
                               for (int i=0;i<result.size()-1;i++){
                                   LocalMedia media = result.get(i);
                                   CourseManagement.DataBean.FileListBean fileListBean = new CourseManagement.DataBean.FileListBean();
                                   fileListBean.setDisplay_Deletion(2);
                                   if (media.getFileName().contains("mp4")||media.getMimeType().contains("video/mp4")){
                                       fileListBean.setItemType(1);
                                       ofVideo=2;
                                       fileListBean.setFile_url(media.getPath());
                                       fileListBean.setFile_type("video");
                                       fileListBeans.add(fileListBean);
                                   }else {
                                       fileListBean.setItemType(0);
                                       fileListBean.setFile_type("image");
                                       fileListBean.setFile_url(media.getPath());
                                       fileListBeans.add(fileListBean);
                                   }
                               }
                            }else {
                                // A null file name falls back to the MIME type; otherwise "mp4" in
                                // the name marks a video. Every new item stores getPath and gets
                                // Display_Deletion 2.
                                for (LocalMedia media : result) {
                                    // 1.media.getPath(); 为原图path
                                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                                    // 4.media.getOriginalPath()); media.isOriginal());为true时此字段才有值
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
                                    if (media.getFileName()==null){

                                        if (media.getMimeType().contains("video/mp4")){
                                            fileListBean.setItemType(1);
                                            ofVideo=2;
                                            fileListBean.setFile_url(media.getPath());
                                            fileListBean.setFile_type("video");
                                            fileListBeans.add(fileListBean);
                                        }else {
                                            fileListBean.setItemType(0);
                                            fileListBean.setFile_type("image");
                                            fileListBean.setFile_url(media.getPath());
                                            fileListBeans.add(fileListBean);
                                        }
                                    }else if (media.getFileName().contains("mp4")){
                                        fileListBean.setItemType(1);
                                        ofVideo=2;
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBean.setFile_type("video");
                                        fileListBeans.add(fileListBean);
                                    }else {
                                        fileListBean.setItemType(0);
                                        fileListBean.setFile_type("image");
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBeans.add(fileListBean);
                                    }
                                }
                            }

                            // The grid is rebuilt from fileListBeans only when something was
                            // picked.
                            if (result.size()>0&&fileListBeans.size()>0){
                                courseManagementPictureAdapter.clear();
                                mLRecyclerViewPictureAdapter.notifyDataSetChanged();
                                courseManagementPictureAdapter.addAll(fileListBeans);
                                recordList.refreshComplete(fileListBeans.size());
                                mLRecyclerViewPictureAdapter.notifyDataSetChanged();
                            }

                            // At nine items the add button is hidden; onItemClick shows it again
                            // when the count drops below nine.
                            if (fileListBeans.size()>=9){
                                fiv.setVisibility (View.GONE);
                            }

                        }

                        @Override
                        public void onCancel() {
                            Log.i("TAG", "PictureSelector Cancel");
                        }
                    });
        }else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setLanguage(-1)// 设置语言
                    .isPageStrategy(true)// 是否开启分页策略
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isMaxSelectEnabledMask(false)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(9-fileListBeans.size())// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)
                    .previewVideo(true)
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Same cap as in the mixed picker: past nine, every pick but the last
                            // is added.
                            if (fileListBeans.size()+result.size()>9){
                                for (int i=0;i<result.size()-1;i++){
                                    LocalMedia media = result.get(i);
                                    CourseManagement.DataBean.FileListBean fileListBean = new CourseManagement.DataBean.FileListBean();
                                    fileListBean.setDisplay_Deletion(2);
                                    if (media.getFileName().contains("mp4")){
                                        fileListBean.setItemType(1);
                                        ofVideo=2;
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBean.setFile_type("video");
                                        fileListBeans.add(fileListBean);
                                    }else {
                                        fileListBean.setItemType(0);
                                        fileListBean.setFile_type("image");
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBeans.add(fileListBean);
                                    }
                                }
                            }else {
                                for (LocalMedia media : result) {
                                    // 1.media.getPath(); 为原图path
                                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                                    // 4.media.getOriginalPath()); media.isOriginal());为true时此字段才有值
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
                                    // In this image-only picker a null file name always means an
                                    // image.
                                    if (media.getFileName()==null){
                                        fileListBean.setItemType(0);
                                        fileListBean.setFile_type("image");
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBeans.add(fileListBean);
                                    }else if (media.getFileName().contains("mp4")){
                                        fileListBean.setItemType(1);
                                        ofVideo=2;
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBean.setFile_type("video");
                                        fileListBeans.add(fileListBean);
                                    }else {
                                        fileListBean.setItemType(0);
                                        fileListBean.setFile_type("image");
                                        fileListBean.setFile_url(media.getPath());
                                        fileListBeans.add(fileListBean);
                                    }
                                }
                            }

                            if (result.size()>0&&fileListBeans.size()>0){
                                courseManagementPictureAdapter.clear();
                                mLRecyclerViewPictureAdapter.notifyDataSetChanged();
                                courseManagementPictureAdapter.addAll(fileListBeans);
                                recordList.refreshComplete(fileListBeans.size());
                                mLRecyclerViewPictureAdapter.notifyDataSetChanged();
                            }

                            if (fileListBeans.size()>=9){
                                fiv.setVisibility (View.GONE);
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
     * Fills mPictureParameterStyle once for both picker configurations: dark title, status and
     * navigation bars, a black list, a grey bottom bar, and the check, preview and button
     * resources below.
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启数字勾选风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 设置相册Activity标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 设置相册列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 设置相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 设置相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 相册列表标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册标题栏右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册列表已完成按钮字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表已完成可点击按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 设置相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;

        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 外部预览勾选按钮样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式 外部预览标题栏左侧返回按钮样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);

        // 设置相册列表选中数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 相册列表已完成按钮字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);

        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;

        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureUnCompleteText = getString(R.string.determine);
        mPictureParameterStyle.picturePreviewText ="预览";

    }

    /**
     * Called by the picture adapter. Type "2" shows the item's file_url full size; any other type
     * deletes the item at position.
     */
    @Override
    public void onItemClick(String type,int position) {
        if (type.equals("2")){
            bigPicture(fileListBeans.get(position).getFile_url());
        }else {
            if (fileListBeans.size()>0){

                // Deleting a video sets ofVideo back to 1, so the picker offers videos again.
                if (fileListBeans.get(position).getFile_type().equals("video"))
                    ofVideo = 1;

              // The item is removed from fileListBeans and from the adapter's own data list before
              // the adapter is notified.
              fileListBeans.remove(position);
              courseManagementPictureAdapter.getDataList().remove(position);
              courseManagementPictureAdapter.notifyItemRemoved(position);
                // Items after the removed one are rebound so their positions stay current:
                // removing index 1 of four leaves three, and the range starting at 1 with count 2
                // is refreshed. Removing the last item needs no range.
                if (position!=courseManagementPictureAdapter.getDataList().size()){ // 如果移除的是最后一个，忽略
                    courseManagementPictureAdapter.notifyItemRangeChanged(position, courseManagementPictureAdapter.getDataList().size() - position);
                }
            }

            if (fileListBeans.size()<9){
                fiv.setVisibility (View.VISIBLE);
            }

        }
    }
    /**
     * Shows url full size in a dialog with a transparent window background; tapping the image
     * closes it. Each call inflates a new view and keeps it in imgEntryView.
     */
    public void bigPicture (String url){

        imgEntryView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        ImageView img = imgEntryView.findViewById(R.id.large_image);
        ImageLoaderManager.getInstance().displayImageForView(img,url);
        dialog.setView(imgEntryView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        imgEntryView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

}
