/*
 * Groups tag entries under one name; each TagBean pairs a tag name with a checked flag that can be
 * flipped after construction, and both classes implement Serializable so the whole list can be
 * serialized together.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodTagBean implements Serializable {

    private String name;
    private List<TagBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TagBean> getList() {
        return list;
    }

    public void setList(List<TagBean> list) {
        this.list = list;
    }

    public static class TagBean implements Serializable {

        private String name;
        private boolean check;

        /**
         * The name is fixed here, since TagBean has no setter for it.
         */
        public TagBean(String name, boolean check) {
            this.name = name;
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
