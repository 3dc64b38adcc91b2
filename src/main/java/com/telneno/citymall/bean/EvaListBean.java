/*
 * A list of rows, each with the author's head image and nickname, spec text, content, grade,
 * is_zan and zan_num, time and an image list; only is_zan and zan_num can change after loading.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class EvaListBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String id;
        private String member_image_head;
        private String member_nickName;
        private String goods_attr_specs;
        private String goods_content;
        private String goods_grade;
        private String is_zan;
        private String zan_num;
        private String createtime;
        /**
         * Null when not filled, so callers check it before looping over the images.
         */
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getMember_image_head() {
            return member_image_head;
        }

        public String getMember_nickName() {
            return member_nickName;
        }

        public String getGoods_attr_specs() {
            return goods_attr_specs;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public String getGoods_grade() {
            return goods_grade;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public String getZan_num() {
            return zan_num;
        }

        /**
         * setIs_zan and setZan_num update separately, and nothing here keeps the count in step
         * with the flag, so a caller that changes one must set the other.
         */
        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }

        public String getCreatetime() {
            return createtime;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
