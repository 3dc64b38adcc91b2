/*
 * Holds a count and a list of ZanList records in public fields with no accessors. count is set on
 * its own and is never derived from the list's size.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class ZanListBean implements Serializable {

    public List<ZanList> list;
    public int count;

    public class ZanList implements Serializable {
        public String memberId;
        public String image_head;
        public String nickName;
        public String create_time;
        public String video_img;
        public String video_path;
        public String videoId;
    }
}
