package com.calronia.update.update;

public interface UpdateDownloadListener {

    /**
     * totalSize is a long, while completeSize in later callbacks is an int.
     */
    void onPrepared(long totalSize, String downloadUrl);

    void onStarted();

    void onProgressChanged(int progress, String downloadUrl);

    void onFinished(int completeSize, String downloadUrl);

    void onPaused(int progress, int completeSize, String downloadUrl);

    void onFailure();
}
