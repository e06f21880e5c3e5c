/*
 * One course row of a day: schedule id, name, domain_info, date, start time and note status, all
 * strings and read-only; DailyAndTask.CourseMapBean holds a list of these.
 */
package com.calronia.tree.model.toDay;

public class Course {

    private String course_name;
    private String schedule_id;
    private String domain_info;
    private String schedule_date;
    private String start_date;
    private String note_status;

    public String getCourse_name() {
        return course_name;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public String getDomain_info() {
        return domain_info;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getNote_status() {
        return note_status;
    }
}
