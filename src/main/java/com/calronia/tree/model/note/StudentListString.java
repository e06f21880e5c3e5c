package com.calronia.tree.model.note;

import java.util.List;

/**
 * A student group built on the client: its heading and its students.
 */
public class StudentListString {

    private String type;
    private List<StudentListBean> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<StudentListBean> getData() {
        return data;
    }

    public void setData(List<StudentListBean> data) {
        this.data = data;
    }
}
