/*
 * Serializable tree: a top level with finish_status, ticket and a task list; each TaskBean groups
 * DataBean entries under a title, and each DataBean may carry an EndBean. Every nested class
 * implements Serializable, because Java serialization fails on any reachable object that does not.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so one is derived from the class shape; adding or removing
 * fields breaks reading of older serialized copies.
 */
public class RenWuBeanV3 implements Serializable {

    private String finish_status;
    private String ticket;
    private List<TaskBean> task;

    public String getFinish_status() {
        return finish_status;
    }

    public String getTicket() {
        return ticket;
    }

    public List<TaskBean> getTask() {
        return task;
    }

    public static class TaskBean implements Serializable {

        private String title;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String title;
            private String status;
            private String type;
            private String uuid;
            /**
             * Separate from EndBean's field of the same name; the two can hold different values.
             */
            private String media_ad_id_android;
            /**
             * Null when absent; check before calling getTuodi or getMedia_ad_id_android.
             */
            private EndBean end;

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUuid() {
                return uuid;
            }

            public String getMedia_ad_id_android() {
                return media_ad_id_android;
            }

            public EndBean getEnd() {
                return end;
            }

            public static class EndBean implements Serializable {

                private String tuodi;
                private String media_ad_id_android;

                public String getTuodi() {
                    return tuodi;
                }

                public String getMedia_ad_id_android() {
                    return media_ad_id_android;
                }
            }
        }
    }
}
