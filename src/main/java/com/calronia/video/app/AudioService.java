/*
 * Contract for pausing and later resuming audio playback.
 */
package com.calronia.video.app;

public interface AudioService {
	public void pauseAudio();
	
	public void resumeAudio();
}
