/*
 * Reply whose DataBean holds two lists: plain strings in typeList and CurriculumArea entries in
 * domainList.
 */
package com.calronia.tree.model.teacher;

import java.util.List;

public class DomainList {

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

        /**
         * Nothing here ties the two lists together by index or length.
         */
        private List<String> typeList;
        private List<CurriculumArea> domainList;

        public List<String> getTypeList() {
            return typeList;
        }

        public List<CurriculumArea> getDomainList() {
            return domainList;
        }
    }
}
