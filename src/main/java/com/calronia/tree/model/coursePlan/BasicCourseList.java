/*
 * Gson target for a paged basic-course reply: data wraps pageTotal and a list of
 * BasicCourseListDetailed items, held under a second key also named data. Absent keys leave fields
 * null or zero.
 */
package com.calronia.tree.model.coursePlan;

import java.util.List;

public class BasicCourseList {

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

        private int pageTotal;
        private List<BasicCourseListDetailed> data;

        public int getPageTotal() {
            return pageTotal;
        }

        public List<BasicCourseListDetailed> getData() {
            return data;
        }
    }
}
