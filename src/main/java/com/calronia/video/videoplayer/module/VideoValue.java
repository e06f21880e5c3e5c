package com.calronia.video.videoplayer.module;

/**
 * Plain data holder whose public String fields all start as null.
 */
public class VideoValue {
	public String adid;
	public String resource;
	public String thumb;
	public String clickUrl;
	public String resourceID;
	public String type;
}
