/*
 * Callbacks telling a listener that a video succeeded, failed or completed.
 */
package com.calronia.video.videoplayer;

public interface VideoContextInterface {
	public void onVideoSuccess();
	public void onVideoFailed();
	public void onVideoComplete();
}
