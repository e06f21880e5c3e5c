/*
 * Uploads local files to Qiniu storage in two steps. uploadFile asks RequestCenter for an upload
 * token for the bucket, and on a reply code of "0" hands that token to putFile2Qinu, which calls
 * the SDK's UploadManager. The String-path upload reports progress, success with a public URL, or
 * failure to one optional listener. It can be stopped through the shared isCancel flag, which
 * destroyUpLoad and destroy set. The File upload only writes its result to the log.
 */
package com.calronia.tree.utils;

import android.util.Log;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.application.BaseApplication;
import com.calronia.tree.model.login.LoginEvent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import org.json.JSONObject;

public class UpLoadUtil {
    private static final String TAG = UpLoadUtil.class.getName();

    private static UpLoadUtil upLoadUtil = null;
    
    private UploadManager uploadManager; // 七牛

    private CompositeDisposable mRxAsyncTaskList = new CompositeDisposable();

    /**
     * Read by the String-path upload's cancellation signal; each uploadFile resets it to false, so
     * starting a new upload also clears a pending cancel for one still running on this instance.
     */
    private boolean isCancel = false;

    /**
     * Only one listener is held; every callback checks it for null, so uploads also run without
     * one.
     */
    private UpLoadListener listener;

    public UpLoadUtil() {

        Configuration.Builder builder = new Configuration.Builder();
        // Setting: -Dqiniu.upload.host=host:port sends uploads there; unset keeps the SDK's zones.
        String uploadHost = System.getProperty("qiniu.upload.host");
        if (uploadHost != null) {
            builder.zone(new FixedZone(new String[]{uploadHost})).useHttps(false);
        }
        Configuration config = builder.build();

        uploadManager = new UploadManager(config);
    }

    public static UpLoadUtil instance() {
        if (null == upLoadUtil) {
            upLoadUtil = new UpLoadUtil();
        }
        return upLoadUtil;
    }

    /**
     * Needs a user in UserManager, because getUser().getData() is read to build the token request;
     * returns this so setListener can be chained.
     */
    public UpLoadUtil uploadFile(final String filePath, final String key, final String bucket) {
        isCancel = false;
        RequestCenter.qiNiuToken(bucket, UserManager.getInstance().getUser().getData(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                LoginEvent reply = (LoginEvent) responseObj;
                // Code "0" means getData() carries the token; any other code, like a request
                // failure, reports the same token-failure message.
                if (reply.getCode().equals("0")) {
                    putFile2Qinu(filePath, key, bucket, reply.getData());
                } else {
                    if (null != listener) listener.onUpLoadFailed("获取上传Token失败");

                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (null != listener) listener.onUpLoadFailed("获取上传Token失败");
            }
        });

        return this;
    }

    /**
     * Same token step as the String overload, but the upload it starts reports only to the log and
     * ignores isCancel.
     */
    public UpLoadUtil uploadFile(final File filePath, final String key, final String bucket) {
        isCancel = false;
        RequestCenter.qiNiuToken(bucket, UserManager.getInstance().getUser().getData(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                LoginEvent reply = (LoginEvent) responseObj;
                if (reply.getCode().equals("0")) {
                    putFile2Qinu(filePath, key, bucket, reply.getData());
                } else {
                    if (null != listener) listener.onUpLoadFailed("获取上传Token失败");

                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (null != listener) listener.onUpLoadFailed("获取上传Token失败");
            }
        });

        return this;
    }

    /**
     * 上传图片到qinu
     *
     * @param path   图片路径
     * @param key    新图片名称
     * @param bucket 图片区域
     * @param token  七牛token
     */
    private void putFile2Qinu(String path, String key, String bucket, String token) {

        if (null == uploadManager)
            throw new NullPointerException("UploadManager.class uploadManager is null !");

        uploadManager.put(path, key, token, (resultKey, info, response) -> {
            if (info.isOK()) {

                // For a result key note/1.jpg the URL is QINU_OAK_PRODUCTION_HOST followed
                // directly by note/1.jpg, so the host constant has to end with a slash.
                String url = AppConstant.QINU_OAK_PRODUCTION_HOST + resultKey;

                if (null != listener) listener.onUpLoadSuccess(resultKey, url);
            } else {
                LogUtils.e(info.error);
                // Failure also shows a toast through the application context before the listener
                // gets the SDK's error text.
                Utils.showLongToast(BaseApplication.getContext(),"上传失败,请重试");
                if (null != listener) listener.onUpLoadFailed(info.error);
            }
        }, new UploadOptions(null, null, false, (key1, percent) -> {
            if (null != listener) listener.onUpLoading(key1, percent);
        }, () -> isCancel));
    }

    /**
     * 上传图片到qinu
     *
     * @param path   图片文件
     * @param key    新图片名称
     * @param bucket 图片区域
     * @param token  七牛token
     */
    private void putFile2Qinu(File path, String key, String bucket, String token) {

        if (null == uploadManager)
            throw new NullPointerException("UploadManager.class uploadManager is null !");

        // Null options mean no progress callback and no cancellation signal, and the listener is
        // never told the outcome.
        uploadManager.put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.i("上传结果：", "Upload Success");
                } else {
                    Log.i("上传结果：", "Upload Fail");
                }
                Log.i("key：", key + "\ninfo：" + info + "\nres：" + res);
            }
        }, null);

    }


    /**
     * Cancels running path uploads through the signal and notifies the listener. Unlike
     * destroy(), it leaves the Rx tasks alone.
     */
    public void destroyUpLoad() {
        isCancel = true;
        if (null != listener)
            listener.onUpLoadDestroy();
    }

    /**
     * Calls onDestroyed rather than onUpLoadDestroy, so a listener can tell a full teardown from a
     * plain upload cancel.
     */
    public void destroy() {
        isCancel = true;
        mRxAsyncTaskList.clear();
        if (null != listener)
            listener.onDestroyed();
    }

    public UpLoadUtil setListener(UpLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public interface UpLoadListener {
        void onUpLoadSuccess(String key, String path);

        void onUpLoading(String key, double percent);

        void onUpLoadFailed(String error);

        void onUpLoadDestroy();

        void onDestroyed();
    }
}
