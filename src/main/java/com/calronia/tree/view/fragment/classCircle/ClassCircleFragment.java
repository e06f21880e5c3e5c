/*
 * Shows a class-circle web page for the current teacher's class inside a JsBridge web view, and
 * asks for storage read permission when the view is created. onViewCreated finds the views,
 * applies the first web settings, and calls initWebView. initWebView finishes the settings,
 * registers the "AppInfo" bridge handler that gives the page its token, and loads the page URL. It
 * then creates the chrome client, which onActivityResult later forwards results to.
 */
package com.calronia.tree.view.fragment.classCircle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calronia.tree.R;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.tree.view.login.PaxWebChromeClient;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONObject;

public class ClassCircleFragment extends BaseFragment implements View.OnClickListener {

    private PaxWebChromeClient chromeClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout that holds the back image, progress bar and bridge web view looked
        // up in onViewCreated.
        return inflater.inflate(R.layout.fragment_three_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        remind_ima_back = view.findViewById(R.id.remind_ima_back);
        progressBar = view.findViewById(R.id.progressBar);
        bridgeWebView = view.findViewById(R.id.bridgeWebView);
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //打开js支持
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setSupportZoom(true);
        bridgeWebView.getSettings().setBuiltInZoomControls(true);

        bridgeWebView.getSettings().setUseWideViewPort(true);
        //页面宽度一浏览器wide
        bridgeWebView.getSettings().setLoadWithOverviewMode(true);
        bridgeWebView.getSettings().setAppCacheEnabled(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        // initWebView reads bridgeWebView and progressBar, so it must run after the findViewById
        // calls above.
        initWebView();
        pickImage();
    }

    private void pickImage() {
        // && binds tighter than ||, so this fires when storage read is missing on Jelly Bean or
        // later, or when camera is missing on any version. In either case only
        // READ_EXTERNAL_STORAGE is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        }
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // True after the user has denied once without choosing "don't ask again". In that case a
        // dialog explains first: OK sends the request and Cancel drops it. Otherwise the request
        // goes out at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{permission},
                                    requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 101 the superclass handler is skipped and only the first grant result
        // is read.
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            int grantResult = grantResults[0];
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Every result, whatever its code, is also handed to PermissionGen so its annotated
        // callbacks on this fragment can run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    BridgeWebView bridgeWebView;
    /**
     * Not used by initWebView, whose local url of the same name shadows it.
     */
    String url = "";
    String title = "";
    String planId = "";
    ProgressBar progressBar;
    ImageView remind_ima_back;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        bridgeWebView.getSettings().setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets desktop tools inspect the page only when the installed app carries the
            // debuggable flag.
            BridgeWebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        WebSettings settings = bridgeWebView.getSettings();
        //允许使用JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        // Exposes this fragment to page scripts under the global name "android".
        bridgeWebView.addJavascriptInterface(this, "android");
        // Pages loaded from file URLs may not read other files or cross-origin content, even
        // though general file access is turned on below.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setUseWideViewPort(true);
        //页面宽度一浏览器wide
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        //支持Javascript打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动调整图片大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Always fetches from the network and never reads the HTTP cache, so each load shows fresh
        // server content.
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a secure page load some insecure subresources, such as images, instead of
            // blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // Answers the page's "AppInfo" call with a JSON string holding token, an empty cid and
        // type "4".
        bridgeWebView.registerHandler("AppInfo", (data, function) -> {
            JSONObject jsondata = new JSONObject();
            try {
                // The user token is sent only while the web view's current URL passes
                // HttpURL.isOwnPage. Any other page gets an empty string.
                jsondata.put("token", HttpURL.isOwnPage(bridgeWebView.getUrl()) ? UserManager.getInstance().getUser().getData() : "");
                jsondata.put("cid", "");
                jsondata.put("type", "4");
                // If building the JSON throws, the catch below swallows it and the page gets no
                // callback.
                function.onCallBack(jsondata.toString());
            } catch (Exception e) {
            }
        });

        // With a class id of 12, this builds ROOT_H5 + "/#/classRing?id=12", a hash route read by
        // the page's client-side router.
        final String  url = HttpURL.ROOT_H5 + "/#/classRing?id="+ TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id();
        bridgeWebView.loadUrl(url);

        // Created after loadUrl is called, but both calls run on the main thread before loading
        // can report progress. The client drives progressBar and handles file-chooser results.
        chromeClient = new PaxWebChromeClient(getActivity(), progressBar);
        bridgeWebView.setWebChromeClient(chromeClient);

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs initWebView to have set chromeClient. The chooser result reaches the page before
        // the default handling in super.
        chromeClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Passed to requestPermission and matched again in onRequestPermissionsResult.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    TextView tv_head;
}
