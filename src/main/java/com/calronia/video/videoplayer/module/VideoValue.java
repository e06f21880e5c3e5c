package com.calronia.video.videoplayer.module;

/**
 * One video ad: its id, media, thumbnail, click-through URL, resource id and type.
 */
public class VideoValue {
	public String adid;
	public String resource;
	public String thumb;
	public String clickUrl;
	public String resourceID;
	public String type;
}
