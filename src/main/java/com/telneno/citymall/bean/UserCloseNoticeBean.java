/*
 * Holds a notice with a title and a list of entries, each with its own title and desc string.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class UserCloseNoticeBean {

    private String title;
    private List<ListsBean> lists;

    public String getTitle() {
        return title;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Each entry's title is separate from the outer notice title.
     */
    public static class ListsBean {

        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
