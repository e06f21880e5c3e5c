/*
 * Adds a download progress callback to the success and failure callbacks.
 */
package com.calronia.network.okhttp.listener;

/**
 * des:下载专用的事件接口
 */
public interface DisposeDownloadListener extends DisposeDataListener {
    public void onProgress(int progress);
}
