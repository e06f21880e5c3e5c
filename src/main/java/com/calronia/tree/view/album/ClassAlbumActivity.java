package com.calronia.tree.view.album;

import com.calronia.tree.view.classHour.album.HourClassAlbumActivity;

/**
 * The school menu's class album, the same screen as the class-hour album.
 */
public class ClassAlbumActivity extends HourClassAlbumActivity {
}
