/*
 * Read-only record of one student in a list, with one exception: is_pass has a setter, so it is
 * the single value the client may change after the record is built. StudentListString groups these
 * under a heading.
 */
package com.calronia.tree.model.note;

public class StudentListBean {

    private int id;
    /**
     * student_id and point_id are separate ints from id, and all three read 0 when never set.
     */
    private int student_id;
    private int point_id;
    private String name;
    private String head_img;
    private String gender;
    private String birthday;
    private String student_age;
    /**
     * Only field with a setter; every other field can change only by being set from outside this
     * class.
     */
    private String is_pass;

    public int getId() {
        return id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public int getPoint_id() {
        return point_id;
    }

    public String getName() {
        return name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getStudent_age() {
        return student_age;
    }

    public String getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(String is_pass) {
        this.is_pass = is_pass;
    }
}
