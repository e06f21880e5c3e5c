/*
 * Reply listing scheduled courses: code and msg plus a list of DataBean entries, each one course
 * on a date with a start, an end and a note status. Some fields have setters, so a caller can edit
 * an entry on the client after it arrives.
 */
package com.calronia.tree.model.school;

import java.util.List;

public class ScheduleCourseList {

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
     * Close to Course in the toDay package but with end_date and teacher_id added; the two types
     * are separate and cannot be swapped.
     */
    public static class DataBean {

        /**
         * schedule_id, schedule_date and note_status have getters only, so they stay as first set.
         */
        private String schedule_id;
        private String course_name;
        private String domain_info;
        private String schedule_date;
        private String start_date;
        private String end_date;
        private String note_status;
        /**
         * teacher_id has a setter but no getter in this class, and reads 0 until set.
         */
        private int teacher_id;

        public String getSchedule_id() {
            return schedule_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getDomain_info() {
            return domain_info;
        }

        public void setDomain_info(String domain_info) {
            this.domain_info = domain_info;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getNote_status() {
            return note_status;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }
    }
}
