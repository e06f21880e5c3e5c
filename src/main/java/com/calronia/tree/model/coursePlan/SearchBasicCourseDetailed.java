package com.calronia.tree.model.coursePlan;

import java.util.List;

/**
 * One search-result group built on the client: a plan name, a row type and the plan's courses.
 */
public class SearchBasicCourseDetailed {

    private String name;
    private int type;
    private List<BasicCourseListDetailed> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BasicCourseListDetailed> getData() {
        return data;
    }

    public void setData(List<BasicCourseListDetailed> data) {
        this.data = data;
    }
}
