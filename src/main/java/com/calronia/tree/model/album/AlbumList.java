/*
 * Gson target for an album reply: code and msg wrap a data object holding the album count and the
 * album list. Fields are filled by reflection, and any key missing from the JSON leaves its field
 * null or zero.
 */
package com.calronia.tree.model.album;

import java.util.List;

public class AlbumList {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int albumCount;
        private List<AlbumListBean> albumList;

        public int getAlbumCount() {
            return albumCount;
        }

        public List<AlbumListBean> getAlbumList() {
            return albumList;
        }
    }
}
