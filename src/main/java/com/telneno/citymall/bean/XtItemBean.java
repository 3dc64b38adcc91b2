/*
 * Holds one page of a list result: two String totals and a list of ListBean rows, each row a flat
 * set of String fields plus one int. The totals are stored as given and never compared with the
 * list, so any check against datas.size() is left to callers. A missing list leaves datas null,
 * not empty. Accessors store and return references directly, with no copying or validation.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class XtItemBean {

    private String my_total_cnt;
    private String totalrows;
    /**
     * getDatas returns this same List object, so adding or removing rows through it changes the
     * bean. It is null until setDatas runs.
     */
    private List<ListBean> datas;

    public String getMy_total_cnt() {
        return my_total_cnt;
    }

    public void setMy_total_cnt(String my_total_cnt) {
        this.my_total_cnt = my_total_cnt;
    }

    public String getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(String totalrows) {
        this.totalrows = totalrows;
    }

    public List<ListBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ListBean> datas) {
        this.datas = datas;
    }

    /**
     * A static nested class, so rows can be created without an XtItemBean instance. Neither it nor
     * XtItemBean implements Serializable.
     */
    public static class ListBean {

        /**
         * is_ok, certok and today_task_status are plain Strings. Any check on them is a text
         * comparison done by callers, and each can be null until set.
         */
        private String is_ok;
        private String nickName;
        private String certok;
        private String tel;
        private String member_type;
        private String memberId;
        private String level_img2;
        private String create_date;
        private String image_head;
        /**
         * total_flow is the only primitive field. An unset value reads as 0, not null, so a caller
         * cannot tell a missing value from a real zero.
         */
        private int total_flow;
        private String level_name;
        private String today_task_status;
        /**
         * The *_bits fields are kept as raw Strings; parsing them and handling null is left to
         * callers.
         */
        private String group_bits_all;
        private String group_order_bits_all;
        private String group_level_order_bits_all;
        private String vcm_order_bits;
        private String share_join_bits;
        private String fans_join_bits;

        public String getGroup_level_order_bits_all() {
            return group_level_order_bits_all;
        }

        public void setGroup_level_order_bits_all(String group_level_order_bits_all) {
            this.group_level_order_bits_all = group_level_order_bits_all;
        }

        public String getGroup_order_bits_all() {
            return group_order_bits_all;
        }

        public void setGroup_order_bits_all(String group_order_bits_all) {
            this.group_order_bits_all = group_order_bits_all;
        }

        public String getGroup_bits_all() {
            return group_bits_all;
        }

        public void setGroup_bits_all(String group_bits_all) {
            this.group_bits_all = group_bits_all;
        }

        public String getVcm_order_bits() {
            return vcm_order_bits;
        }

        public void setVcm_order_bits(String vcm_order_bits) {
            this.vcm_order_bits = vcm_order_bits;
        }

        public String getLevel_img2() {
            return level_img2;
        }

        public void setLevel_img2(String level_img2) {
            this.level_img2 = level_img2;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getShare_join_bits() {
            return share_join_bits;
        }

        public void setShare_join_bits(String share_join_bits) {
            this.share_join_bits = share_join_bits;
        }

        public String getFans_join_bits() {
            return fans_join_bits;
        }

        public void setFans_join_bits(String fans_join_bits) {
            this.fans_join_bits = fans_join_bits;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getImage_head() {
            return image_head;
        }

        public void setImage_head(String image_head) {
            this.image_head = image_head;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public String getIs_ok() {
            return is_ok;
        }

        public void setIs_ok(String is_ok) {
            this.is_ok = is_ok;
        }

        public String getCertok() {
            return certok;
        }

        public void setCertok(String certok) {
            this.certok = certok;
        }

        public int getTotal_flow() {
            return total_flow;
        }

        public void setTotal_flow(int total_flow) {
            this.total_flow = total_flow;
        }

        public String getToday_task_status() {
            return today_task_status;
        }

        public void setToday_task_status(String today_task_status) {
            this.today_task_status = today_task_status;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
