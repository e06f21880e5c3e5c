/*
 * Gson target for the class-circle feed. code and msg wrap data, which holds the message count and
 * one MessageListBean per post. Each post carries an avatar, a user name, a class name, text and
 * an image field, all as the server sends them. Missing keys leave strings and lists null and ints
 * zero, so getMessageList needs a null check.
 */
package com.calronia.tree.model.classCircle;

import java.util.List;

public class ClassCircleList {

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

        /**
         * Taken from the reply as sent, not computed from the size of messageList.
         */
        private int messageCount;
        private List<MessageListBean> messageList;

        public int getMessageCount() {
            return messageCount;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public static class MessageListBean {

            private int id;
            private String user_head_img;
            private String user_name;
            private String class_name;
            private String content;
            private String content_img;

            public int getId() {
                return id;
            }

            public String getUser_head_img() {
                return user_head_img;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getContent() {
                return content;
            }

            public String getContent_img() {
                return content_img;
            }
        }
    }
}
