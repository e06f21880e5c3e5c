/*
 * Gson target for the class list reply, where data is an array of id and name pairs, with ids kept
 * as strings. ProductionAdapter shows class_name for each entry.
 */
package com.calronia.tree.model.classCircle;

import java.util.List;

public class ClassList {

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

    public static class DataBean {

        private String class_id;
        private String class_name;

        public String getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }
    }
}
