/*
 * Connects file inputs in WebView pages to Android pickers. openFileChooser, for the older
 * single-Uri callback, and onShowFileChooser, for the Uri[] callback, store the waiting callback
 * and start either an image chooser or video capture. The host Activity must forward its activity
 * results to onActivityResultForFileChooser, which hands the picked image or recorded video to the
 * waiting callback. The callbacks, camera path and video URI live in one shared instance that
 * resetManager drops.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.calronia.tree.application.BaseApplication;
import com.calronia.tree.utils.LogUtils;
import com.calronia.tree.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WebViewInputLabelManager {
    private static WebViewInputLabelManager manager = null;
    /**
     * The two request codes that onActivityResultForFileChooser recognises; results with any other
     * code are left to the caller.
     */
    private static final int INPUT_IMAGE_FILE_REQUEST_CODE = 8881;
    private static final int INPUT_CAPTURE_VIDEO_FILE_REQUEST_CODE = 8882;
    private ValueCallback<Uri> mFilePathCallbackApiLow;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Read when an image result comes back OK with no Intent data.
     */
    private String mCameraPhotoPath;
    /**
     * Set just before video capture starts and returned on a successful recording; it is null when
     * the movies directory could not be created.
     */
    private Uri mVideoFileUri;
    private static final String TAG = WebViewInputLabelManager.class.getName();

    public static WebViewInputLabelManager getInstance() {
        if (manager == null) {
            manager = new WebViewInputLabelManager();
        }
        return manager;
    }

    public void openFileChooser(Activity activity, ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        mFilePathCallbackApiLow = valueCallback;

        // acceptType must be non-null. Types matching neither "image" nor "video" open the image
        // chooser.
        if (acceptType.contains("image")) {
            openImageChooserActivity(activity);
        } else if (acceptType.contains("video")) {
            openVideoChooserActivity(activity);
        } else {
            openImageChooserActivity(activity);
        }
    }

    // For Lollipop 5.0+ Devices
    public boolean onShowFileChooser(Activity activity, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A new request first answers any earlier pending callback with null, so that request is
        // not left waiting.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] types = fileChooserParams.getAcceptTypes();
            // With no accept types the method returns false without starting anything, and the
            // stored callback stays pending.
            if (types != null && types.length != 0) {
                if (types[0].contains("image")) {
                    openImageChooserActivity(activity);
                    return true;
                } else if (types[0].contains("video")) {
                    openVideoChooserActivity(activity);
                    return true;
                } else {
                    openImageChooserActivity(activity);
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    public boolean onActivityResultForFileChooser(int requestCode, int resultCode, Intent data) {
        // Image results are handled only while one of the two callbacks is waiting.
        if (requestCode == INPUT_IMAGE_FILE_REQUEST_CODE && (mFilePathCallback != null || mFilePathCallbackApiLow != null)) {
            Uri[] results = null;
            Uri result = null;
            if (resultCode == Activity.RESULT_OK) {
                // OK with no data is treated as a camera capture; if no camera path is known, the
                // callback receives null.
                if (data == null) {
                    // If there is not data, then we are in camera mode so we'll camera path
                    if (mCameraPhotoPath != null) {
                        LogUtils.d("camera_photo_path", mCameraPhotoPath);
                        result = Uri.parse(mCameraPhotoPath);
                        results = new Uri[]{result};
                    }
                } else {
                    String dataString = data.getDataString();
                    // getData is overwritten just below whenever getDataString is non-null, so the
                    // data string decides the result.
                    if (data != null && data.getData() != null) {
                        result = data.getData();
                    }
                    LogUtils.d("camera_dataString", dataString);
                    if (dataString != null) {
                        result = Uri.parse(dataString);
                        results = new Uri[]{result};
                    }
                }
            }


            // The Uri[] callback takes priority and is cleared after use; otherwise the single-Uri
            // callback gets the result. A cancelled pick delivers null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
                return true;
            }
            if (mFilePathCallbackApiLow != null) {
                mFilePathCallbackApiLow.onReceiveValue(result);
            }

            return true;
        }

        // Video results are claimed whether or not a callback waits. A non-OK result shows a toast
        // and answers the waiting callback with null.
        if (requestCode == INPUT_CAPTURE_VIDEO_FILE_REQUEST_CODE) {
            Uri[] results = null;
            Uri result = null;

            if (resultCode == Activity.RESULT_OK) {
                if (mVideoFileUri != null) {
                    LogUtils.d("camera_photo_path", mVideoFileUri.getPath());
                    result = mVideoFileUri;
                    results = new Uri[]{result};
                }
            } else {
                Utils.showShortToast(BaseApplication.getContext(), "录制失败，请重试");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
                return true;
            }
            if (mFilePathCallbackApiLow != null) {
                mFilePathCallbackApiLow.onReceiveValue(result);
            }
            return true;
        }

        return false;
    }

    private void openImageChooserActivity(Activity activity) {
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent[] intentArray;
        // An empty array adds no extra entries, so the chooser lists only apps that handle the
        // GET_CONTENT request.
        intentArray = new Intent[0];

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "请选择图片");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        activity.startActivityForResult(chooserIntent, INPUT_IMAGE_FILE_REQUEST_CODE);
    }


    @SuppressLint("SdCardPath")
    private File createImageFile() {
        // Fixed name in the external storage root, reused on every call; a createNewFile failure
        // is only printed and the path is still returned.
        File outpath = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        mCameraPhotoPath = outpath.getAbsolutePath();
        if (!outpath.exists()) {
            try {
                outpath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outpath;
    }


    private void openVideoChooserActivity(Activity activity) {
        // create a new intent for launching the video recorder activity
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        try {
            File mediaFile = createMediaFile();
            // A null file leaves the URI null; if an IOException is thrown, the field keeps its
            // earlier value.
            mVideoFileUri = mediaFile != null ? Uri.fromFile(mediaFile) : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // EXTRA_OUTPUT tells the recorder where to write the video, and an EXTRA_VIDEO_QUALITY of
        // 1 asks for high quality.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoFileUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(intent, INPUT_CAPTURE_VIDEO_FILE_REQUEST_CODE);
    }

    /**
     * Create a file for saving a video, or null if the directory cannot be created
     */
    private File createMediaFile() throws IOException {
        // Create a media file name
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CameraDemo");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                LogUtils.d(TAG, "failed to create directory");
                return null;
            }
        }

        // The name has the form VID_yyyyMMdd_HHmmss.mp4, so two recordings started within the same
        // second get the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "VID_" + timeStamp;
        String suffix = ".mp4";
        // Only the path is built here; the recorder creates the file itself.
        return new File(mediaStorageDir + File.separator + fileName + suffix);
    }

    /**
     * Clears only the static reference, so the next getInstance starts with no pending callbacks
     * or paths.
     */
    public void resetManager() {
        manager = null;
    }
}
