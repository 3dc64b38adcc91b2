/*
 * Two-level read-only list: each AutoBankCodeBean gives a name, value and img plus its own dc_type
 * list, whose entries hold one value string each.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Kjbankconfiglist {

    private List<AutoBankCodeBean> auto_bank_code;

    public List<AutoBankCodeBean> getAuto_bank_code() {
        return auto_bank_code;
    }

    public static class AutoBankCodeBean {

        private String name;
        private String value;
        private String img;
        /**
         * Null when never filled, so check it before iterating.
         */
        private List<DcTypeBean> dc_type;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getImg() {
            return img;
        }

        public List<DcTypeBean> getDc_type() {
            return dc_type;
        }

        public static class DcTypeBean {

            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
