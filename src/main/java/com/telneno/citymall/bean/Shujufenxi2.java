/*
 * Groups summary strings such as points_pool, u_beans_total_all and all_bits with two lists: level
 * entries that pair an image with a count, and u_beans entries that pair a date with a price.
 * Every field is private and has a getter but no setter or constructor, so this class never
 * assigns a value itself. All values are strings, so callers parse any numbers themselves.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Shujufenxi2 {

    private String points_pool;
    private String u_beans_total_all;
    private String all_bits;
    private String freeze_package_release;
    private String u_beans_destroy_amt;
    private String u_beans_cankao_amt;
    /**
     * Null until filled from outside, so check it before iterating.
     */
    private List<LevelCntDataBean> level_cnt_data;
    private List<UBeansDataBean> u_beans_data;

    public String getPoints_pool() {
        return points_pool;
    }

    public String getU_beans_total_all() {
        return u_beans_total_all;
    }

    public String getAll_bits() {
        return all_bits;
    }

    public String getFreeze_package_release() {
        return freeze_package_release;
    }

    public String getU_beans_destroy_amt() {
        return u_beans_destroy_amt;
    }

    public String getU_beans_cankao_amt() {
        return u_beans_cankao_amt;
    }

    public List<LevelCntDataBean> getLevel_cnt_data() {
        return level_cnt_data;
    }

    public List<UBeansDataBean> getU_beans_data() {
        return u_beans_data;
    }

    /**
     * Same shape as Shujufenxi.LevelCntDataBean but a separate type, so the two cannot be used in
     * place of each other.
     */
    public static class LevelCntDataBean {

        private String img1;
        private String cnt;

        public String getImg1() {
            return img1;
        }

        public String getCnt() {
            return cnt;
        }
    }

    /**
     * One dated price entry; the date and the price both stay raw strings.
     */
    public static class UBeansDataBean {

        private String date;
        private String price;

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }
    }
}
