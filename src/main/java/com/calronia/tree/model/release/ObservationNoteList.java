/*
 * Paged reply: code and msg wrap a DataBean holding pageTotal and one page of
 * ObservationNotDetailed.
 */
package com.calronia.tree.model.release;

import java.util.List;

public class ObservationNoteList {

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
         * An int, so it reads 0 when the reply never sets it.
         */
        private int pageTotal;
        private List<ObservationNotDetailed> data;

        public int getPageTotal() {
            return pageTotal;
        }

        public List<ObservationNotDetailed> getData() {
            return data;
        }
    }
}
