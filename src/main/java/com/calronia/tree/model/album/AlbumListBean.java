/*
 * Holds one album list entry as a mutable JavaBean: twenty-two private fields, each reached only
 * through a plain getter and setter pair with no checks, conversions or copying. Nothing is
 * computed here. An instance is filled field by field through setters and read back unchanged
 * through getters. Accessor names keep the underscores of the fields, so JavaBeans introspection
 * reports properties such as teacher_id and click_url.
 */
package com.calronia.tree.model.album;

public class AlbumListBean {

    private String creator;
    /**
     * Typed as Object, so this field and the other Object fields accept a value of any type. Each
     * reads null until set, and a reader must check the runtime type before casting.
     */
    private Object teacher_id;
    private Object user_name;
    /**
     * A primitive int, so it reads 0 until set and can never be null, which means 0 cannot be told
     * apart from an unset value.
     */
    private int class_id;
    private Object student_id;
    private Object message_type;
    private Object title;
    private String organization_code;
    private Object content;
    private String content_img;
    /**
     * update_date is an Object while create_date below is a String, so the two dates are not read
     * the same way.
     */
    private Object update_date;
    /**
     * text3 is the only String among text1 to text5; the others take any object.
     */
    private String text3;
    private Object text4;
    private Object text1;
    private Object text2;
    private Object updator;
    private Object text5;
    private int id;
    private Object click_url;
    private String create_date;
    private Object user_head_img;
    /**
     * status is free text, and this class limits it to no set of values.
     */
    private String status;

    public String getCreator() {
        return creator;
    }

    /**
     * Setters store the argument as given, null included, and getters return that same reference
     * without a copy.
     */
    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Object getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(Object teacher_id) {
        this.teacher_id = teacher_id;
    }

    public Object getUser_name() {
        return user_name;
    }

    public void setUser_name(Object user_name) {
        this.user_name = user_name;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public Object getStudent_id() {
        return student_id;
    }

    public void setStudent_id(Object student_id) {
        this.student_id = student_id;
    }

    public Object getMessage_type() {
        return message_type;
    }

    public void setMessage_type(Object message_type) {
        this.message_type = message_type;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public String getOrganization_code() {
        return organization_code;
    }

    public void setOrganization_code(String organization_code) {
        this.organization_code = organization_code;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getContent_img() {
        return content_img;
    }

    public void setContent_img(String content_img) {
        this.content_img = content_img;
    }

    public Object getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(Object update_date) {
        this.update_date = update_date;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public Object getText4() {
        return text4;
    }

    public void setText4(Object text4) {
        this.text4 = text4;
    }

    public Object getText1() {
        return text1;
    }

    public void setText1(Object text1) {
        this.text1 = text1;
    }

    public Object getText2() {
        return text2;
    }

    public void setText2(Object text2) {
        this.text2 = text2;
    }

    public Object getUpdator() {
        return updator;
    }

    public void setUpdator(Object updator) {
        this.updator = updator;
    }

    public Object getText5() {
        return text5;
    }

    public void setText5(Object text5) {
        this.text5 = text5;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getClick_url() {
        return click_url;
    }

    public void setClick_url(Object click_url) {
        this.click_url = click_url;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public Object getUser_head_img() {
        return user_head_img;
    }

    public void setUser_head_img(Object user_head_img) {
        this.user_head_img = user_head_img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
