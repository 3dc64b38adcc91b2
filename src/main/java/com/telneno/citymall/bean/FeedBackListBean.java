/*
 * A count string and a list of entries, each with a title, creation time, content, status, return
 * time and return content, and a list of image strings.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class FeedBackListBean {

    private String count;
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable on its own, so an entry can be serialized without the outer count and list;
     * this succeeds only if its image list is a serializable implementation such as ArrayList.
     */
    public static class ListBean implements Serializable {

        private String title;
        private String create_time;
        private String content;
        private String status;
        private String return_time;
        private String return_content;
        private List<String> image;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getReturn_time() {
            return return_time;
        }

        public String getReturn_content() {
            return return_content;
        }

        public List<String> getImage() {
            return image;
        }
    }
}
