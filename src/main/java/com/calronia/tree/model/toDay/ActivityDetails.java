/*
 * Reply for one activity: DataBean pairs a DetailBean, holding title, type and start time, with a
 * list of FilesBean attachments, each a name, a type and an address. No field has a setter, so
 * instances only ever hold what was set from outside.
 */
package com.calronia.tree.model.toDay;

import java.util.List;

public class ActivityDetails {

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

        private DetailBean detail;
        /**
         * files is null, not empty, when never set, so Utils.isEmpty is the check that covers both
         * cases.
         */
        private List<FilesBean> files;

        public DetailBean getDetail() {
            return detail;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public static class DetailBean {

            private String title;
            private String activityType;
            /**
             * beginDate is a long while activityType is text; no conversion happens here.
             */
            private long beginDate;

            public String getTitle() {
                return title;
            }

            public String getActivityType() {
                return activityType;
            }

            public long getBeginDate() {
                return beginDate;
            }
        }

        public static class FilesBean {

            private String file_name;
            private String file_type;
            private String file_url;

            public String getFile_name() {
                return file_name;
            }

            public String getFile_type() {
                return file_type;
            }

            public String getFile_url() {
                return file_url;
            }
        }
    }
}
