package com.calronia.update.update;

public interface UpdateDownloadListener {

    /**
     * Called once the size of the download is known, before onStarted.
     */
    void onPrepared(long totalSize, String downloadUrl);

    void onStarted();

    void onProgressChanged(int progress, String downloadUrl);

    void onFinished(int completeSize, String downloadUrl);

    void onPaused(int progress, int completeSize, String downloadUrl);

    void onFailure();
}
