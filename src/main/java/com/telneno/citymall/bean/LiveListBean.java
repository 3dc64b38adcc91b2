/*
 * Holds a count and three lists as public fields, with inner Tui and Lists records. The count is
 * an int that defaults to 0 and is never checked against the list sizes here.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class LiveListBean implements Serializable {

    public int count;
    public List<Style> style;
    public List<Tui> tui;
    public List<Lists> list;

    public class Tui implements Serializable {
        public String name;
        public String roomId;
        public String image_path;
    }

    public class Lists implements Serializable {

        public String roomId;
        public String city;
        public int member_num;
        public int coef_num;
        public String name;
        public String image_path;
    }

}
