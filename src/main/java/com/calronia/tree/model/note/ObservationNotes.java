/*
 * Holds a result made of a String code, a String message and a list of AbilityListBean entries,
 * each entry carrying ids, four category strings, pass and total counts and its own list of
 * StudentListBean values. Data goes in only through the setters and comes out through the getters,
 * and no accessor checks, converts or derives anything, so every field holds exactly what was last
 * assigned to it.
 */
package com.calronia.tree.model.note;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves code, msg and data null until
 * their setters are called.
 */
public class ObservationNotes {

    private String code;
    private String msg;
    private List<AbilityListBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the list the setter stored, not a copy, so adding or removing entries through it
     * changes this object; it is null if setData was never called, and a for-each over it would
     * then throw NullPointerException.
     */
    public List<AbilityListBean> getData() {
        return data;
    }

    public void setData(List<AbilityListBean> data) {
        this.data = data;
    }

    /**
     * Being static, the bean is built without an outer instance, as new
     * ObservationNotes.AbilityListBean(); it declares no equals or hashCode, so two entries with
     * the same id are still distinct elements in a HashSet.
     */
    public static class AbilityListBean {

        private String ability_code;
        private String ability_name;
        /**
         * Kept as a String rather than a boolean, so testing its value needs equals, since == on
         * two Strings compares references.
         */
        private String is_achieved;
        private int id;
        /**
         * Typed Object, like title, so any value type can be stored, and readers must check or
         * cast it themselves.
         */
        private Object tag;
        /**
         * stu_total_number and stu_pass_number are set separately, and nothing keeps the pass
         * count at or below the total; a rate from them must avoid plain int division, since 3 / 4
         * gives 0 while 3 * 100 / 4 gives 75, and a total of 0 makes either form throw
         * ArithmeticException.
         */
        private int stu_total_number;
        private String two_level_categories;
        /**
         * Zero until setCreate_date runs, so a stored 0 cannot be told apart from a date that was
         * never set.
         */
        private long create_date;
        private int stu_pass_number;
        private List<StudentListBean> student_list;
        private Object title;
        private String one_level_categories;
        private String four_level_categories;
        private String three_level_categories;
        private int class_id;
        private int note_id;
        private String note_status;

        public String getNote_status() {
            return note_status;
        }

        public void setNote_status(String note_status) {
            this.note_status = note_status;
        }

        public int getNote_id() {
            return note_id;
        }

        public void setNote_id(int note_id) {
            this.note_id = note_id;
        }

        public int getStu_pass_number() {
            return stu_pass_number;
        }

        public void setStu_pass_number(int stu_pass_number) {
            this.stu_pass_number = stu_pass_number;
        }

        public String getThree_level_categories() {
            return three_level_categories;
        }

        public void setThree_level_categories(String three_level_categories) {
            this.three_level_categories = three_level_categories;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getOne_level_categories() {
            return one_level_categories;
        }

        public void setOne_level_categories(String one_level_categories) {
            this.one_level_categories = one_level_categories;
        }

        public String getFour_level_categories() {
            return four_level_categories;
        }

        public void setFour_level_categories(String four_level_categories) {
            this.four_level_categories = four_level_categories;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public String getAbility_code() {
            return ability_code;
        }

        public void setAbility_code(String ability_code) {
            this.ability_code = ability_code;
        }

        public String getAbility_name() {
            return ability_name;
        }

        public void setAbility_name(String ability_name) {
            this.ability_name = ability_name;
        }

        public String getIs_achieved() {
            return is_achieved;
        }

        public void setIs_achieved(String is_achieved) {
            this.is_achieved = is_achieved;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public int getStu_total_number() {
            return stu_total_number;
        }

        public void setStu_total_number(int stu_total_number) {
            this.stu_total_number = stu_total_number;
        }

        public String getTwo_level_categories() {
            return two_level_categories;
        }

        public void setTwo_level_categories(String two_level_categories) {
            this.two_level_categories = two_level_categories;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public List<StudentListBean> getStudent_list() {
            return student_list;
        }

        public void setStudent_list(List<StudentListBean> student_list) {
            this.student_list = student_list;
        }
    }
}
