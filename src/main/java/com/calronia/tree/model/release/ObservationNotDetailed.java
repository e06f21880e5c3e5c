/*
 * One observation note, read through getters only; ObservationNoteList carries pages of them and
 * CustomObservationNot regroups them by date.
 */
package com.calronia.tree.model.release;

public class ObservationNotDetailed {

    /**
     * schedule_id is an int here but a String in ScheduleCourseList.DataBean and Course, so ids
     * from those types need converting before comparison.
     */
    private int schedule_id;
    private String course_name;
    private String teacher_name;
    private String start_date;
    private String end_date;
    private String status;
    private String domain_info;
    private String schedule_date;
    /**
     * create_date is a long while the other dates here are strings, so it cannot be compared with
     * them directly.
     */
    private long create_date;

    public int getSchedule_id() {
        return schedule_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getStatus() {
        return status;
    }

    public String getDomain_info() {
        return domain_info;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public long getCreate_date() {
        return create_date;
    }
}
