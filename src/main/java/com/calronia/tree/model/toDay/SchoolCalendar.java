/*
 * Calendar reply: DataBean carries plan and role strings, a server time, a list of activities and
 * a list of date spans. No field has a setter, so every value comes from outside the class.
 */
package com.calronia.tree.model.toDay;

import java.util.List;

public class SchoolCalendar {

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

        private String planId;
        private String use_role;
        /**
         * cancel_course is a String, so any test of it compares text rather than a boolean.
         */
        private String cancel_course;
        /**
         * sys_date is a long while DateMapBean's dates are strings, so comparing them needs a
         * parse first.
         */
        private long sys_date;
        private List<ActivityMapBean> activityMap;
        private List<DateMapBean> dateMap;

        public String getPlanId() {
            return planId;
        }

        public String getUse_role() {
            return use_role;
        }

        public String getCancel_course() {
            return cancel_course;
        }

        public long getSys_date() {
            return sys_date;
        }

        public List<ActivityMapBean> getActivityMap() {
            return activityMap;
        }

        public List<DateMapBean> getDateMap() {
            return dateMap;
        }

        /**
         * Its field is activity_type, while ActivityDetails.DetailBean uses activityType, so the
         * two types read different keys.
         */
        public static class ActivityMapBean {

            private String id;
            private String title;
            private String activity_type;
            private String content;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getActivity_type() {
                return activity_type;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * One span as start and end strings; no order between spans or within a span is enforced
         * here.
         */
        public static class DateMapBean {

            private String start_date;
            private String end_date;

            public String getStart_date() {
                return start_date;
            }

            public String getEnd_date() {
                return end_date;
            }
        }
    }
}
