/*
 * Reply of items, each a title, an image address and a link, under the usual code and msg.
 */
package com.calronia.tree.model.school;

import java.util.List;

public class SchoolList {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All three fields have setters, so entries can be built on the client as well as read from a
     * reply; any field left unset stays null.
     */
    public static class DataBean {

        private String title;
        private String img_url;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
