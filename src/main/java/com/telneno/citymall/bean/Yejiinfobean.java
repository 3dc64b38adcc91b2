/*
 * Holds text fields (content, current_prize, samt2, ratio, ratio_remark) and two lists. One list
 * holds rows with an origin name, a name, a value, an image and strong; the other holds plain
 * name-value pairs. Every field is a string or a list, with a getter only.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Yejiinfobean {

    private String content;
    private String current_prize;
    private String samt2;
    private String ratio;
    private String ratio_remark;
    private List<DataBean> data;
    private List<Content2Bean> content2;

    public String getContent() {
        return content;
    }

    public String getCurrent_prize() {
        return current_prize;
    }

    public String getSamt2() {
        return samt2;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRatio_remark() {
        return ratio_remark;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<Content2Bean> getContent2() {
        return content2;
    }

    /**
     * Row type; origin_name and name are separate fields, and strong is a string, not a boolean.
     */
    public static class DataBean {

        private String origin_name;
        private String name;
        private String value;
        private String img;
        private String strong;

        public String getOrigin_name() {
            return origin_name;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getImg() {
            return img;
        }

        public String getStrong() {
            return strong;
        }
    }

    /**
     * Plain name-value pair with no other fields.
     */
    public static class Content2Bean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
