/*
 * Holds one store record in four independent sections, each a plain value holder: the store, its
 * application, its qualification record and a set of per-store counters. Every getter returns the
 * reference last passed to its setter, with no checks, parsing or copying, so any section or field
 * may be null until set. The application section nests its own store and qualification shapes,
 * where some fields are int or Object while the top-level classes use String, so moving values
 * between them needs explicit conversion. Nothing here keeps the several store_id and memberId
 * values in agreement.
 */
package com.telneno.citymall.bean;

/**
 * 文件描述：店铺/商家信息
 */
public class StoreDetailBean {
    /**
     * Null until setStore is called; a chain such as getStore().getName() throws
     * NullPointerException when this section was never filled.
     */
    private StoreBean store;
    /**
     * Snake-case name kept as is, as with store_main and data_info; if a name-based JSON mapper
     * fills this object, renaming the field changes the key it matches.
     */
    private StoreApplyBean store_apply;//开店/店铺申请
    private StoreMainBean store_main;//开店/企业资质记录
    /**
     * Independent of the store section: nothing checks that data_info's store_id equals store's
     * id.
     */
    private DataInfoBean data_info;//用户店铺信息

    /**
     * Returns the stored object itself, so setters called on the result change what every holder
     * of this StoreDetailBean sees.
     */
    public StoreBean getStore() {
        return store;
    }

    /**
     * Keeps the given reference without copying; passing null empties the section again.
     */
    public void setStore(StoreBean store) {
        this.store = store;
    }

    public StoreApplyBean getStore_apply() {
        return store_apply;
    }

    /**
     * Replaces the whole application section; the nested store_dto and store_main_dto go with it.
     */
    public void setStore_apply(StoreApplyBean store_apply) {
        this.store_apply = store_apply;
    }

    public StoreMainBean getStore_main() {
        return store_main;
    }

    public void setStore_main(StoreMainBean store_main) {
        this.store_main = store_main;
    }

    /**
     * May return null even when the other three sections are present, since each section is set on
     * its own.
     */
    public DataInfoBean getData_info() {
        return data_info;
    }

    public void setData_info(DataInfoBean data_info) {
        this.data_info = data_info;
    }

    /**
     * All 33 fields are Strings, including the date-type, corporate_idcountry and brand_cate_type
     * values that StoreMainDtoBean holds as int. Copying from the DTO therefore needs
     * String.valueOf, and copying back needs Integer.parseInt, which throws NumberFormatException
     * on null or non-numeric text. This class has no corporate_idcard_start_date or
     * corporate_idcard_end_date, so those DTO values have no place here.
     */
    public static class StoreMainBean {
        /**
         * String here but Object in StoreMainDtoBean; "5".equals(Integer.valueOf(5)) is false, so
         * the two ids only compare equal after converting the DTO value to text.
         */
        private String id;
        private String store_id;
        /**
         * The one camel-case name among snake-case fields; any key-based mapping must see it
         * spelled exactly memberId.
         */
        private String memberId;
        private String biz_license_pic;
        private String biz_license_code;
        /**
         * Start and end dates are kept as plain text; nothing checks their format or that the
         * start comes before the end.
         */
        private String biz_license_start_date;
        private String biz_license_end_date;
        /**
         * Text here, int in the DTO, so a value of "1" here matches 1 there only after
         * Integer.parseInt.
         */
        private String biz_license_date_type;
        private String company_name;
        private String company_pro_id;
        private String company_city_id;
        private String company_district_id;
        /**
         * Same text-versus-int split as the date-type fields.
         */
        private String corporate_idcountry;
        private String corporate_idcard_frond;
        private String corporate_idcard_reverse;
        private String corporate_idcard_date_type;
        private String biz_cert_pic;
        private String brand_code;
        private String brand_zh_name;
        private String brand_en_name;
        private String brand_date_type;
        private String brand_date;
        private String brand_cate_type;
        private String brand_regist_pic;
        private String admin_name;
        private String admin_phone;
        private String manager_name;
        private String manager_card_number;
        private String manager_date_type;
        private String manager_start_date;
        private String manager_end_date;
        /**
         * Both timestamps are text here and Object in the DTO; formatting and parsing are left to
         * callers.
         */
        private String updatetime;
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getBiz_license_pic() {
            return biz_license_pic;
        }

        public void setBiz_license_pic(String biz_license_pic) {
            this.biz_license_pic = biz_license_pic;
        }

        public String getBiz_license_code() {
            return biz_license_code;
        }

        public void setBiz_license_code(String biz_license_code) {
            this.biz_license_code = biz_license_code;
        }

        public String getBiz_license_start_date() {
            return biz_license_start_date;
        }

        public void setBiz_license_start_date(String biz_license_start_date) {
            this.biz_license_start_date = biz_license_start_date;
        }

        public String getBiz_license_end_date() {
            return biz_license_end_date;
        }

        public void setBiz_license_end_date(String biz_license_end_date) {
            this.biz_license_end_date = biz_license_end_date;
        }

        /**
         * Returns the raw text; comparing it with an int requires parsing it first.
         */
        public String getBiz_license_date_type() {
            return biz_license_date_type;
        }

        public void setBiz_license_date_type(String biz_license_date_type) {
            this.biz_license_date_type = biz_license_date_type;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_pro_id() {
            return company_pro_id;
        }

        public void setCompany_pro_id(String company_pro_id) {
            this.company_pro_id = company_pro_id;
        }

        public String getCompany_city_id() {
            return company_city_id;
        }

        public void setCompany_city_id(String company_city_id) {
            this.company_city_id = company_city_id;
        }

        public String getCompany_district_id() {
            return company_district_id;
        }

        public void setCompany_district_id(String company_district_id) {
            this.company_district_id = company_district_id;
        }

        public String getCorporate_idcountry() {
            return corporate_idcountry;
        }

        public void setCorporate_idcountry(String corporate_idcountry) {
            this.corporate_idcountry = corporate_idcountry;
        }

        public String getCorporate_idcard_frond() {
            return corporate_idcard_frond;
        }

        public void setCorporate_idcard_frond(String corporate_idcard_frond) {
            this.corporate_idcard_frond = corporate_idcard_frond;
        }

        public String getCorporate_idcard_reverse() {
            return corporate_idcard_reverse;
        }

        public void setCorporate_idcard_reverse(String corporate_idcard_reverse) {
            this.corporate_idcard_reverse = corporate_idcard_reverse;
        }

        public String getCorporate_idcard_date_type() {
            return corporate_idcard_date_type;
        }

        public void setCorporate_idcard_date_type(String corporate_idcard_date_type) {
            this.corporate_idcard_date_type = corporate_idcard_date_type;
        }

        public String getBiz_cert_pic() {
            return biz_cert_pic;
        }

        public void setBiz_cert_pic(String biz_cert_pic) {
            this.biz_cert_pic = biz_cert_pic;
        }

        public String getBrand_code() {
            return brand_code;
        }

        public void setBrand_code(String brand_code) {
            this.brand_code = brand_code;
        }

        public String getBrand_zh_name() {
            return brand_zh_name;
        }

        public void setBrand_zh_name(String brand_zh_name) {
            this.brand_zh_name = brand_zh_name;
        }

        public String getBrand_en_name() {
            return brand_en_name;
        }

        public void setBrand_en_name(String brand_en_name) {
            this.brand_en_name = brand_en_name;
        }

        public String getBrand_date_type() {
            return brand_date_type;
        }

        public void setBrand_date_type(String brand_date_type) {
            this.brand_date_type = brand_date_type;
        }

        public String getBrand_date() {
            return brand_date;
        }

        public void setBrand_date(String brand_date) {
            this.brand_date = brand_date;
        }

        public String getBrand_cate_type() {
            return brand_cate_type;
        }

        public void setBrand_cate_type(String brand_cate_type) {
            this.brand_cate_type = brand_cate_type;
        }

        public String getBrand_regist_pic() {
            return brand_regist_pic;
        }

        public void setBrand_regist_pic(String brand_regist_pic) {
            this.brand_regist_pic = brand_regist_pic;
        }

        public String getAdmin_name() {
            return admin_name;
        }

        public void setAdmin_name(String admin_name) {
            this.admin_name = admin_name;
        }

        public String getAdmin_phone() {
            return admin_phone;
        }

        public void setAdmin_phone(String admin_phone) {
            this.admin_phone = admin_phone;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getManager_card_number() {
            return manager_card_number;
        }

        public void setManager_card_number(String manager_card_number) {
            this.manager_card_number = manager_card_number;
        }

        public String getManager_date_type() {
            return manager_date_type;
        }

        public void setManager_date_type(String manager_date_type) {
            this.manager_date_type = manager_date_type;
        }

        public String getManager_start_date() {
            return manager_start_date;
        }

        public void setManager_start_date(String manager_start_date) {
            this.manager_start_date = manager_start_date;
        }

        public String getManager_end_date() {
            return manager_end_date;
        }

        public void setManager_end_date(String manager_end_date) {
            this.manager_end_date = manager_end_date;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getCreatetime() {
            return createtime;
        }

        /**
         * Last setter of this class; like the others, it accepts null and any text.
         */
        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * Same field names as StoreDtoBean except that id, status, updatetime and createtime are
     * String rather than Object, and there is no deposit_money. Copying a DTO into this class must
     * convert those four and drops the deposit value.
     */
    public static class StoreBean {
        private String id;
        private String memberId;
        private String logo;
        private String name;
        private String aftersale_linkman;
        private String aftersale_tel;
        private String aftersale_addr;
        /**
         * No set of allowed values is enforced here; compare with the constant first, as in
         * CONST.equals(getStatus()), so a null status gives false instead of a
         * NullPointerException.
         */
        private String status;
        private String category_id;
        private String updatetime;
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAftersale_linkman() {
            return aftersale_linkman;
        }

        public void setAftersale_linkman(String aftersale_linkman) {
            this.aftersale_linkman = aftersale_linkman;
        }

        public String getAftersale_tel() {
            return aftersale_tel;
        }

        public void setAftersale_tel(String aftersale_tel) {
            this.aftersale_tel = aftersale_tel;
        }

        public String getAftersale_addr() {
            return aftersale_addr;
        }

        public void setAftersale_addr(String aftersale_addr) {
            this.aftersale_addr = aftersale_addr;
        }

        /**
         * Returns the text exactly as set, without trimming or validation.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getCreatetime() {
            return createtime;
        }

        /**
         * Last setter of this class; the value is stored as given.
         */
        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * Carries its own nested store and qualification shapes in store_dto and store_main_dto, next
     * to the top-level store and store_main sections of StoreDetailBean. Nothing keeps the two
     * copies equal, so reading one says nothing certain about the other. Its status is String
     * while StoreDtoBean's is Object.
     */
    public static class StoreApplyBean {
        private String id;
        private String memberId;
        private String store_id;
        private String status;
        /**
         * The nested classes are static, so instances can be built on their own, e.g. new
         * StoreApplyBean.StoreMainDtoBean(), before being set here.
         */
        private StoreMainDtoBean store_main_dto;
        private StoreDtoBean store_dto;
        private String auditor;
        private String audit_remark;
        private String order_sn;
        /**
         * Amount kept as text; new BigDecimal(String) keeps every decimal digit, throws
         * NumberFormatException on non-numeric text and NullPointerException on null.
         */
        private String paid_amount;
        private String updatetime;
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the live nested object; setters called on it change this application directly.
         */
        public StoreMainDtoBean getStore_main_dto() {
            return store_main_dto;
        }

        public void setStore_main_dto(StoreMainDtoBean store_main_dto) {
            this.store_main_dto = store_main_dto;
        }

        public StoreDtoBean getStore_dto() {
            return store_dto;
        }

        public void setStore_dto(StoreDtoBean store_dto) {
            this.store_dto = store_dto;
        }

        public String getAuditor() {
            return auditor;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public String getAudit_remark() {
            return audit_remark;
        }

        public void setAudit_remark(String audit_remark) {
            this.audit_remark = audit_remark;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPaid_amount() {
            return paid_amount;
        }

        public void setPaid_amount(String paid_amount) {
            this.paid_amount = paid_amount;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * Mirror of StoreMainBean with 35 fields: six are int (the date types, corporate_idcountry
         * and brand_cate_type), five are Object (id, both corporate ID-card dates, updatetime,
         * createtime) and the rest are String. The two ID-card date fields exist only here.
         */
        public static class StoreMainDtoBean {
            /**
             * Declared Object, so its runtime type depends on whoever sets it; test with
             * instanceof before casting, since a cast to the wrong type throws ClassCastException.
             */
            private Object id;
            private String store_id;
            private String memberId;
            private String biz_license_pic;
            private String biz_license_code;
            private String biz_license_start_date;
            private String biz_license_end_date;
            /**
             * int fields start at 0 and can never hold null, so an unset value and an explicit 0
             * look the same to readers.
             */
            private int biz_license_date_type;
            private String company_name;
            private String company_pro_id;
            private String company_city_id;
            private String company_district_id;
            private int corporate_idcountry;
            private String corporate_idcard_frond;
            private String corporate_idcard_reverse;
            private int corporate_idcard_date_type;
            /**
             * Present only in this class; a copy into StoreMainBean loses this value and the end
             * date below.
             */
            private Object corporate_idcard_start_date;
            private Object corporate_idcard_end_date;
            private String biz_cert_pic;
            private String brand_code;
            private String brand_zh_name;
            private String brand_en_name;
            private int brand_date_type;
            private String brand_date;
            private int brand_cate_type;
            private String brand_regist_pic;
            private String admin_name;
            private String admin_phone;
            private String manager_name;
            private String manager_card_number;
            private int manager_date_type;
            private String manager_start_date;
            private String manager_end_date;
            /**
             * Any type or null; callers must not assume it is a String.
             */
            private Object updatetime;
            private Object createtime;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getBiz_license_pic() {
                return biz_license_pic;
            }

            public void setBiz_license_pic(String biz_license_pic) {
                this.biz_license_pic = biz_license_pic;
            }

            public String getBiz_license_code() {
                return biz_license_code;
            }

            public void setBiz_license_code(String biz_license_code) {
                this.biz_license_code = biz_license_code;
            }

            public String getBiz_license_start_date() {
                return biz_license_start_date;
            }

            public void setBiz_license_start_date(String biz_license_start_date) {
                this.biz_license_start_date = biz_license_start_date;
            }

            public String getBiz_license_end_date() {
                return biz_license_end_date;
            }

            public void setBiz_license_end_date(String biz_license_end_date) {
                this.biz_license_end_date = biz_license_end_date;
            }

            /**
             * Returns 0 when the value was never set.
             */
            public int getBiz_license_date_type() {
                return biz_license_date_type;
            }

            public void setBiz_license_date_type(int biz_license_date_type) {
                this.biz_license_date_type = biz_license_date_type;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_pro_id() {
                return company_pro_id;
            }

            public void setCompany_pro_id(String company_pro_id) {
                this.company_pro_id = company_pro_id;
            }

            public String getCompany_city_id() {
                return company_city_id;
            }

            public void setCompany_city_id(String company_city_id) {
                this.company_city_id = company_city_id;
            }

            public String getCompany_district_id() {
                return company_district_id;
            }

            public void setCompany_district_id(String company_district_id) {
                this.company_district_id = company_district_id;
            }

            public int getCorporate_idcountry() {
                return corporate_idcountry;
            }

            public void setCorporate_idcountry(int corporate_idcountry) {
                this.corporate_idcountry = corporate_idcountry;
            }

            public String getCorporate_idcard_frond() {
                return corporate_idcard_frond;
            }

            public void setCorporate_idcard_frond(String corporate_idcard_frond) {
                this.corporate_idcard_frond = corporate_idcard_frond;
            }

            public String getCorporate_idcard_reverse() {
                return corporate_idcard_reverse;
            }

            public void setCorporate_idcard_reverse(String corporate_idcard_reverse) {
                this.corporate_idcard_reverse = corporate_idcard_reverse;
            }

            public int getCorporate_idcard_date_type() {
                return corporate_idcard_date_type;
            }

            public void setCorporate_idcard_date_type(int corporate_idcard_date_type) {
                this.corporate_idcard_date_type = corporate_idcard_date_type;
            }

            /**
             * The result may be any type or null; String.valueOf on it turns null into the text
             * "null", not into an absent value.
             */
            public Object getCorporate_idcard_start_date() {
                return corporate_idcard_start_date;
            }

            public void setCorporate_idcard_start_date(Object corporate_idcard_start_date) {
                this.corporate_idcard_start_date = corporate_idcard_start_date;
            }

            public Object getCorporate_idcard_end_date() {
                return corporate_idcard_end_date;
            }

            public void setCorporate_idcard_end_date(Object corporate_idcard_end_date) {
                this.corporate_idcard_end_date = corporate_idcard_end_date;
            }

            public String getBiz_cert_pic() {
                return biz_cert_pic;
            }

            public void setBiz_cert_pic(String biz_cert_pic) {
                this.biz_cert_pic = biz_cert_pic;
            }

            public String getBrand_code() {
                return brand_code;
            }

            public void setBrand_code(String brand_code) {
                this.brand_code = brand_code;
            }

            public String getBrand_zh_name() {
                return brand_zh_name;
            }

            public void setBrand_zh_name(String brand_zh_name) {
                this.brand_zh_name = brand_zh_name;
            }

            public String getBrand_en_name() {
                return brand_en_name;
            }

            public void setBrand_en_name(String brand_en_name) {
                this.brand_en_name = brand_en_name;
            }

            public int getBrand_date_type() {
                return brand_date_type;
            }

            public void setBrand_date_type(int brand_date_type) {
                this.brand_date_type = brand_date_type;
            }

            public String getBrand_date() {
                return brand_date;
            }

            public void setBrand_date(String brand_date) {
                this.brand_date = brand_date;
            }

            public int getBrand_cate_type() {
                return brand_cate_type;
            }

            public void setBrand_cate_type(int brand_cate_type) {
                this.brand_cate_type = brand_cate_type;
            }

            public String getBrand_regist_pic() {
                return brand_regist_pic;
            }

            public void setBrand_regist_pic(String brand_regist_pic) {
                this.brand_regist_pic = brand_regist_pic;
            }

            public String getAdmin_name() {
                return admin_name;
            }

            public void setAdmin_name(String admin_name) {
                this.admin_name = admin_name;
            }

            public String getAdmin_phone() {
                return admin_phone;
            }

            public void setAdmin_phone(String admin_phone) {
                this.admin_phone = admin_phone;
            }

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
            }

            public String getManager_card_number() {
                return manager_card_number;
            }

            public void setManager_card_number(String manager_card_number) {
                this.manager_card_number = manager_card_number;
            }

            public int getManager_date_type() {
                return manager_date_type;
            }

            public void setManager_date_type(int manager_date_type) {
                this.manager_date_type = manager_date_type;
            }

            public String getManager_start_date() {
                return manager_start_date;
            }

            public void setManager_start_date(String manager_start_date) {
                this.manager_start_date = manager_start_date;
            }

            public String getManager_end_date() {
                return manager_end_date;
            }

            public void setManager_end_date(String manager_end_date) {
                this.manager_end_date = manager_end_date;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public Object getCreatetime() {
                return createtime;
            }

            /**
             * Last setter of this class; any object, including null, is accepted.
             */
            public void setCreatetime(Object createtime) {
                this.createtime = createtime;
            }
        }

        /**
         * Same fields as StoreBean plus deposit_money, with id, status, updatetime and createtime
         * widened to Object.
         */
        public static class StoreDtoBean {
            private Object id;
            private String memberId;
            private String logo;
            private String name;
            private String aftersale_linkman;
            private String aftersale_tel;
            private String aftersale_addr;
            /**
             * Object here, String in StoreBean and StoreApplyBean; equals between them is false
             * whenever the runtime types differ, e.g. "2" against Integer 2.
             */
            private Object status;
            private String category_id;
            /**
             * Exists only in this class; its type is unchecked, so numeric use needs an instanceof
             * Number test or parsing of its string form.
             */
            private Object deposit_money;
            private Object updatetime;
            private Object createtime;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAftersale_linkman() {
                return aftersale_linkman;
            }

            public void setAftersale_linkman(String aftersale_linkman) {
                this.aftersale_linkman = aftersale_linkman;
            }

            public String getAftersale_tel() {
                return aftersale_tel;
            }

            public void setAftersale_tel(String aftersale_tel) {
                this.aftersale_tel = aftersale_tel;
            }

            public String getAftersale_addr() {
                return aftersale_addr;
            }

            public void setAftersale_addr(String aftersale_addr) {
                this.aftersale_addr = aftersale_addr;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            /**
             * Returns whatever object was set, possibly null.
             */
            public Object getDeposit_money() {
                return deposit_money;
            }

            public void setDeposit_money(Object deposit_money) {
                this.deposit_money = deposit_money;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public Object getCreatetime() {
                return createtime;
            }

            /**
             * Last setter of this class; the object is kept as given.
             */
            public void setCreatetime(Object createtime) {
                this.createtime = createtime;
            }
        }
    }

    /**
     * Holds eleven String values: a store_id and ten counters or amounts. Arithmetic needs parsing
     * first: Integer.parseInt("3") + Integer.parseInt("4") gives 7, whereas "3" + "4" concatenates
     * to "34".
     */
    public static class DataInfoBean {
        /**
         * No link is enforced between this value and the store section's id.
         */
        private String store_id;
        private String dateOrderCnt;
        private String sellGoodsCnt;
        private String orderRefundCnt;
        private String dateMemberCnt;
        /**
         * Amount as text; BigDecimal parsing keeps its decimals exact, while double parsing may
         * round them.
         */
        private String dateGoodsMoney;
        private String dateGoodsBeans;
        /**
         * Integer.parseInt throws NumberFormatException for null or for text such as "3.0", so
         * callers reading these counters must guard the parse.
         */
        private String waitPayCnt;
        private String waitSendCnt;
        private String waitRefundCnt;
        private String waitCommentCnt;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        /**
         * Returns the raw text, not a number.
         */
        public String getDateOrderCnt() {
            return dateOrderCnt;
        }

        public void setDateOrderCnt(String dateOrderCnt) {
            this.dateOrderCnt = dateOrderCnt;
        }

        public String getSellGoodsCnt() {
            return sellGoodsCnt;
        }

        public void setSellGoodsCnt(String sellGoodsCnt) {
            this.sellGoodsCnt = sellGoodsCnt;
        }

        public String getOrderRefundCnt() {
            return orderRefundCnt;
        }

        public void setOrderRefundCnt(String orderRefundCnt) {
            this.orderRefundCnt = orderRefundCnt;
        }

        public String getDateMemberCnt() {
            return dateMemberCnt;
        }

        public void setDateMemberCnt(String dateMemberCnt) {
            this.dateMemberCnt = dateMemberCnt;
        }

        public String getDateGoodsMoney() {
            return dateGoodsMoney;
        }

        public void setDateGoodsMoney(String dateGoodsMoney) {
            this.dateGoodsMoney = dateGoodsMoney;
        }

        public String getDateGoodsBeans() {
            return dateGoodsBeans;
        }

        public void setDateGoodsBeans(String dateGoodsBeans) {
            this.dateGoodsBeans = dateGoodsBeans;
        }

        public String getWaitPayCnt() {
            return waitPayCnt;
        }

        public void setWaitPayCnt(String waitPayCnt) {
            this.waitPayCnt = waitPayCnt;
        }

        public String getWaitSendCnt() {
            return waitSendCnt;
        }

        public void setWaitSendCnt(String waitSendCnt) {
            this.waitSendCnt = waitSendCnt;
        }

        public String getWaitRefundCnt() {
            return waitRefundCnt;
        }

        public void setWaitRefundCnt(String waitRefundCnt) {
            this.waitRefundCnt = waitRefundCnt;
        }

        public String getWaitCommentCnt() {
            return waitCommentCnt;
        }

        /**
         * Stores the text as given, even when it is not numeric; checking happens, if at all,
         * where it is parsed.
         */
        public void setWaitCommentCnt(String waitCommentCnt) {
            this.waitCommentCnt = waitCommentCnt;
        }
    }
}
