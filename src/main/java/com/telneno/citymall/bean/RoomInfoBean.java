/*
 * Describes one room as public fields, with a member list, two packet records, a pk record and a
 * product reference nested inside; nothing is computed or validated.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class RoomInfoBean implements Serializable {

    public String roomId;
    public String image_path;
    public String name;
    public String styleId;
    public String city;
    public String music_name;
    public int storeId;
    public String playUrl;
    /**
     * stop_time and start_time here are strings, while Packet2.start_time and Pk.stop_time are
     * longs, so time values arrive in two forms.
     */
    public String stop_time;
    public String start_time;
    public int status;
    public int coef_num;
    public String member_num;
    public String style_name;
    public String nickName;
    public String memberId;
    public String image_head;
    public String ranknumber;
    public String room_wallet;
    public List<Members> members;
    public Packet1 packet1;
    public Packet2 packet2;
    public Pk pk;
    public int is_focus;
    public ProductInfoBean mProductInfoBean;

    /**
     * Members, Packet1, Packet2 and Pk are inner classes, so each instance is tied to an enclosing
     * RoomInfoBean and cannot be created without one.
     */
    public class Members implements Serializable {
        public String memberId;
        public String image_head;
    }

    public class Packet1 implements Serializable {
        public String packetId;
        public String amount;
        public String num;
    }

    public class Packet2 implements Serializable {
        public String packetId;
        public String amount;
        public String num;
        public long start_time;
    }

    public class Pk  implements Serializable{
        public String roomId1;
        public String wallet1;
        public String roomId2;
        public String wallet2;
        public long stop_time;
        public String nickName;
        public String image_head;
    }

}
