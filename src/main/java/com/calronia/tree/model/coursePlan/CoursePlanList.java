/*
 * Gson target for a paged course-plan reply. The outer data object (DataBeanX) holds totalPages
 * and a nested data array of DataBean plans, each with an id, name, summary, detail count and
 * cover image. No name mapping is declared, so the JSON keys must match the snake_case field names
 * exactly.
 */
package com.calronia.tree.model.coursePlan;

import java.util.List;

public class CoursePlanList {

    private String code;
    private String msg;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Page count as sent, or zero when the key is absent.
         */
        private int totalPages;
        private List<DataBean> data;

        public int getTotalPages() {
            return totalPages;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            private String name;
            private String summary;
            private int detail_count;
            private String course_img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSummary() {
                return summary;
            }

            public int getDetail_count() {
                return detail_count;
            }

            public String getCourse_img() {
                return course_img;
            }
        }
    }
}
