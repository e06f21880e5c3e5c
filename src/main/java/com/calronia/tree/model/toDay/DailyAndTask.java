/*
 * Reply for one day: DataBean holds a CourseMapBean with the day's courses and daily items, plus
 * two task lists. Both task lists use TasksBean, a titled group of DailyAndTaskList entries.
 */
package com.calronia.tree.model.toDay;

import java.util.List;

public class DailyAndTask {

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

        private CourseMapBean courseMap;
        private List<TasksBean> teacherTasks;
        /**
         * Teacher and student tasks share the same TasksBean type, so one display path can serve
         * both lists.
         */
        private List<TasksBean> studentTasks;

        public CourseMapBean getCourseMap() {
            return courseMap;
        }

        public List<TasksBean> getTeacherTasks() {
            return teacherTasks;
        }

        public List<TasksBean> getStudentTasks() {
            return studentTasks;
        }

        public static class CourseMapBean {

            /**
             * course and daily sit together under courseMap rather than directly in DataBean;
             * either is null when never set.
             */
            private List<Course> course;
            private List<DailyBean> daily;

            public List<Course> getCourse() {
                return course;
            }

            public List<DailyBean> getDaily() {
                return daily;
            }
        }

        public static class DailyBean {

            /**
             * A daily item is only a name and a description, with no date or id of its own.
             */
            private String name;
            private String description;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class TasksBean {

            private String title;
            private List<DailyAndTaskList> list;

            public String getTitle() {
                return title;
            }

            public List<DailyAndTaskList> getList() {
                return list;
            }
        }
    }
}
