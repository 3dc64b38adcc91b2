/*
 * Holds a count and a list of SearchList entries; count is a separate int and is not derived from
 * the list's size.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class SearchListBean implements Serializable {

    public int count;
    public List<SearchList> list;

    public class SearchList  implements Serializable {
        public String memberId;
        public String image_head;
        public int is_focus;
        public String nickName;
    }

}
