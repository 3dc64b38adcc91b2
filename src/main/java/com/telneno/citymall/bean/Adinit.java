/*
 * Holds a double time value and a list of MediaEntity records. Each record carries an int type,
 * app and ad identifier strings for iOS and Android, two more Android-only identifier strings, and
 * an EndBean with the same five core fields. All three classes are plain holders whose accessors
 * only read or write a field, with no validation. Unset references stay null, while the int and
 * double fields read as zero. The nested classes are static, so MediaEntity and EndBean can be
 * created without an Adinit instance.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Adinit {

    /**
     * A primitive double, so an Adinit whose setTime was never called reports 0.0, and a real zero
     * looks the same as an absent value.
     */
    private double time;

    public double getTime() {
        return this.time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    /**
     * Null until set; getMedia returns the list itself, so items a caller adds or removes change
     * this object.
     */
    private List<MediaEntity> media;

    public List<MediaEntity> getMedia() {
        return this.media;
    }

    public void setMedia(List<MediaEntity> media) {
        this.media = media;
    }

    public static class MediaEntity {
        public String getInsert_ad_id_android() {
            return insert_ad_id_android;
        }

        public void setInsert_ad_id_android(String insert_ad_id_android) {
            this.insert_ad_id_android = insert_ad_id_android;
        }

        /**
         * Primitive int that defaults to 0 when never set, which cannot be told apart from an
         * explicit type of 0.
         */
        private int type;
        private String app_id_ios;
        private String kp_ad_id_ios;
        private String app_id_android;
        private String kp_ad_id_android;
        /**
         * Holds the same five core fields as this entry, without the two Android-only ids below;
         * null when not set, so check getEnd() for null before reading it.
         */
        private EndBean end;

        public int getType() {
            return this.type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getApp_id_ios() {
            return this.app_id_ios;
        }

        public void setApp_id_ios(String app_id_ios) {
            this.app_id_ios = app_id_ios;
        }

        public String getKp_ad_id_ios() {
            return this.kp_ad_id_ios;
        }

        public void setKp_ad_id_ios(String kp_ad_id_ios) {
            this.kp_ad_id_ios = kp_ad_id_ios;
        }

        public String getApp_id_android() {
            return this.app_id_android;
        }

        public void setApp_id_android(String app_id_android) {
            this.app_id_android = app_id_android;
        }

        public String getKp_ad_id_android() {
            return this.kp_ad_id_android;
        }

        public void setKp_ad_id_android(String kp_ad_id_android) {
            this.kp_ad_id_android = kp_ad_id_android;
        }

        public EndBean getEnd() {
            return this.end;
        }

        public void setEnd(EndBean end) {
            this.end = end;
        }

        public String getBanner_ad_id_android() {
            return banner_ad_id_android;
        }

        public void setBanner_ad_id_android(String banner_ad_id_android) {
            this.banner_ad_id_android = banner_ad_id_android;
        }

        /**
         * Android-only identifiers; neither this class nor EndBean has iOS counterparts for them.
         */
        private String banner_ad_id_android;
        private String insert_ad_id_android;

        /**
         * Static and nested inside MediaEntity, so it is referenced as Adinit.MediaEntity.EndBean
         * and needs no enclosing instance.
         */
        public static class EndBean {

            /**
             * As in MediaEntity, this reads 0 when it was never set.
             */
            private int type;
            private String app_id_ios;
            private String kp_ad_id_ios;
            private String app_id_android;
            private String kp_ad_id_android;

            public int getType() {
                return this.type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getApp_id_ios() {
                return this.app_id_ios;
            }

            public void setApp_id_ios(String app_id_ios) {
                this.app_id_ios = app_id_ios;
            }

            public String getKp_ad_id_ios() {
                return this.kp_ad_id_ios;
            }

            public void setKp_ad_id_ios(String kp_ad_id_ios) {
                this.kp_ad_id_ios = kp_ad_id_ios;
            }

            public String getApp_id_android() {
                return this.app_id_android;
            }

            public void setApp_id_android(String app_id_android) {
                this.app_id_android = app_id_android;
            }

            public String getKp_ad_id_android() {
                return this.kp_ad_id_android;
            }

            public void setKp_ad_id_android(String kp_ad_id_android) {
                this.kp_ad_id_android = kp_ad_id_android;
            }
        }
    }
}
