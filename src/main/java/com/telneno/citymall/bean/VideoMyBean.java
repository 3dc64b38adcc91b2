/*
 * Holds an int count and a list of VideoMy entries.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class VideoMyBean implements Serializable {

    public int count;
    public List<VideoMy> list;

    /**
     * Not static, so new needs an enclosing VideoMyBean.
     */
    public class VideoMy implements Serializable {

        public String video_img;
        public String videoId;
        public int goods;
        public int play_count;
    }
}
