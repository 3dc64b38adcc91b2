/*
 * Three-level location tree: each entry owns a list of CityBean, and each of those owns a list of
 * DistrictBean, all identified by id and title strings.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class AddressBean {

    private String id;
    private String title;
    /**
     * Any of the nested lists is null when not filled, so walking down the tree needs a null check
     * at each level.
     */
    private List<CityBean> city;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String id;
        private String title;
        private List<DistrictBean> district;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<DistrictBean> getDistrict() {
            return district;
        }

        public static class DistrictBean {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
