/*
 * Holds a count and a list of MusicList entries as public fields. Each entry starts with is_choose
 * set to false, and count defaults to 0 without being tied to the list size.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class MusicListBean implements Serializable {

    public int count;
    public List<MusicList> list;

    public class MusicList implements Serializable {

        public String musicId;
        public String name;
        public String singer;
        public String path;
        public String time;
        public String image;
        public boolean is_choose = false;

    }

}
