/*
 * One page of entries, each with a title, time, content and content_trans, an image, a url with
 * its url_action_type, a video url, and a protocol name and text.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class CommonProblemBean {

    private String totalrows;
    /**
     * Null when no list was filled, so check it before iterating.
     */
    private List<DatasBean> datas;

    public String getTotalrows() {
        return totalrows;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Serializable while the outer page is not, so one entry can be serialized on its own; all ten
     * fields are Strings, which keeps it serializable.
     */
    public static class DatasBean implements Serializable {

        private String title;
        private String createtime;
        private String content;
        private String content_trans;
        private String image;
        private String url;
        private String url_action_type;
        private String video_url;
        private String protocol_name;
        private String protocol;

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public String getContent_trans() {
            return content_trans;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl_action_type() {
            return url_action_type;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getProtocol_name() {
            return protocol_name;
        }

        public String getProtocol() {
            return protocol;
        }
    }
}
