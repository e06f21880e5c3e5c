/*
 * Gson target for a course-management reply: code, msg and a list of DataBean lessons. Each lesson
 * carries schedule, teacher and class ids, dates as strings plus a numeric system_date, a list of
 * AbilityListBean entries and a list of FileListBean attachments. Ability entries hold pass
 * counts, an editable flag, a note status and a student list, and these fields have setters so
 * they can be changed in place after parsing. FileListBean implements MultiItemEntity, so a
 * multi-type list can pick a row layout from its itemType.
 */
package com.calronia.tree.model.note;

import java.util.List;
import com.calronia.ui.recyclerView.MultiItemEntity;

public class CourseManagement {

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

        private int id;
        private String detail;
        private String status;
        private int schedule_id;
        private int teacher_id;
        private String teacher_name;
        private String schedule_date;
        private String start_date;
        private String target_one;
        private String course_id;
        private int class_id;
        /**
         * A long, unlike the string date fields beside it, so the JSON must carry it as a number.
         */
        private long system_date;
        /**
         * Null when the key is absent, so readers must check before iterating.
         */
        private List<AbilityListBean> ability_list;
        private List<FileListBean> file_list;

        public int getId() {
            return id;
        }

        public String getDetail() {
            return detail;
        }

        public String getStatus() {
            return status;
        }

        public int getSchedule_id() {
            return schedule_id;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getTarget_one() {
            return target_one;
        }

        public String getCourse_id() {
            return course_id;
        }

        public int getClass_id() {
            return class_id;
        }

        public long getSystem_date() {
            return system_date;
        }

        public List<AbilityListBean> getAbility_list() {
            return ability_list;
        }

        public List<FileListBean> getFile_list() {
            return file_list;
        }

        public static class AbilityListBean {

            private String ability_code;
            private String ability_name;
            /**
             * A string rather than a boolean, so compare it against the values the server sends.
             */
            private String is_achieved;
            private int id;
            /**
             * Declared as Object, so Gson fills it with whatever JSON value appears: a String, a
             * Double for any number, a map for an object, a list for an array, or null.
             */
            private Object tag;
            /**
             * The four counts are stored as sent, and nothing here checks that the pass and
             * not-pass numbers add up to stu_total_number.
             */
            private int stu_total_number;
            private int stu_pass_number;
            private int not_pass_number;
            private int adopt_pass_number;
            /**
             * An int flag with a setter, so it can be switched after parsing without fetching a
             * new reply.
             */
            private int editable;
            private String one_level_categories;
            private int class_id;
            private int note_id;
            /**
             * Has a setter, unlike the ids around it, so it can be updated locally.
             */
            private String note_status;
            private List<StudentListBean> student_list;

            public String getAbility_code() {
                return ability_code;
            }

            public String getAbility_name() {
                return ability_name;
            }

            public String getIs_achieved() {
                return is_achieved;
            }

            public int getId() {
                return id;
            }

            public Object getTag() {
                return tag;
            }

            public int getStu_total_number() {
                return stu_total_number;
            }

            public int getStu_pass_number() {
                return stu_pass_number;
            }

            public void setStu_pass_number(int stu_pass_number) {
                this.stu_pass_number = stu_pass_number;
            }

            public int getNot_pass_number() {
                return not_pass_number;
            }

            public void setNot_pass_number(int not_pass_number) {
                this.not_pass_number = not_pass_number;
            }

            public int getAdopt_pass_number() {
                return adopt_pass_number;
            }

            public void setAdopt_pass_number(int adopt_pass_number) {
                this.adopt_pass_number = adopt_pass_number;
            }

            public int getEditable() {
                return editable;
            }

            public void setEditable(int editable) {
                this.editable = editable;
            }

            public String getOne_level_categories() {
                return one_level_categories;
            }

            public int getClass_id() {
                return class_id;
            }

            public int getNote_id() {
                return note_id;
            }

            public String getNote_status() {
                return note_status;
            }

            public void setNote_status(String note_status) {
                this.note_status = note_status;
            }

            /**
             * Returns the stored list itself, so edits through it change this bean.
             */
            public List<StudentListBean> getStudent_list() {
                return student_list;
            }

            public void setStudent_list(List<StudentListBean> student_list) {
                this.student_list = student_list;
            }
        }

        /**
         * Attachment entry that a multi-type list reads through getItemType to choose its row
         * layout.
         */
        public static class FileListBean implements MultiItemEntity {

            private String id;
            private String file_url;
            private String file_type;
            private String file_name;
            /**
             * An int with a setter, so screens can switch it per file after parsing.
             */
            private int display_Deletion;
            /**
             * Filled only from a JSON key named itemType; otherwise it stays 0 until setItemType
             * is called.
             */
            private int itemType;

            public String getId() {
                return id;
            }

            public String getFile_url() {
                return file_url;
            }

            /**
             * The url and type setters let an attachment be rewritten in place, for example after
             * a local upload.
             */
            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            public String getFile_type() {
                return file_type;
            }

            public void setFile_type(String file_type) {
                this.file_type = file_type;
            }

            public String getFile_name() {
                return file_name;
            }

            public int getDisplay_Deletion() {
                return display_Deletion;
            }

            public void setDisplay_Deletion(int display_Deletion) {
                this.display_Deletion = display_Deletion;
            }

            /**
             * Reports the stored itemType unchanged, with no default mapping from file_type.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
