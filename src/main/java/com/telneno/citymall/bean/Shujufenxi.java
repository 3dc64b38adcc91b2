/*
 * Holds curr_week_bits and last_week_bits strings for the current and previous week, plus a nested
 * type that pairs an image string with a count string.
 */
package com.telneno.citymall.bean;

public class Shujufenxi {

    private String curr_week_bits;
    private String last_week_bits;

    public String getCurr_week_bits() {
        return curr_week_bits;
    }

    public String getLast_week_bits() {
        return last_week_bits;
    }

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
}
