/*
 * Holds one member's profile and account data as a plain serializable object. It has public String
 * and int fields, each paired with a getter and setter that read or write that field with no
 * checks, plus a nested AutoComplete record held by reference. Because the fields are public, code
 * can skip the accessors, and both routes change the same storage. No field is derived from
 * another, so related values such as storeId and store_id, or the three real-name flags, agree
 * only if callers set each one.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

/**
 * Serializing an instance also serializes the object in auto_complete, which is why AutoComplete
 * implements Serializable too. No serialVersionUID is declared, so the JVM computes one from the
 * class shape: adding, removing or retyping a field changes it, and bytes written before the
 * change then fail to deserialize.
 */
public class MyBean implements Serializable {

    /**
     * Kept as a String even though it holds a count, so numeric use needs parsing;
     * Integer.parseInt on a null field throws NumberFormatException.
     */
    public String vcm_group_master;//vcm粉丝数量
    /**
     * The flag is a String, so test it with "1".equals(jlr_partner), not ==, which compares
     * references; the field is null until set, and equals called on the constant side tolerates
     * that.
     */
    public String jlr_partner;//是否是经理人   1 经理人  0 不是经理人
    public String level_name_not_upgrade_msg;//等级不能升级提醒
    public String current_month_bits;
    public String trans_shop_coupon;
    public String befor_days_bits;
    /**
     * Like jlr_partner, this "0"/"1" flag is text and starts as null, so a null check or
     * constant-first equals is needed before showing the button.
     */
    public String is_trans_honor_beans;//是否显示转让通证按钮 0-不显示，1-显示
    public String is_offline_verify;
    public String city_partner_name;
    public String vcm_order_bits;
    public String spread_name;
    public String spread_phone;
    public String memberId;
    public String username;
    public String status;
    public String reason;
    public String type;
    /**
     * The int fields, starting here, default to 0 when never assigned, so an unset value cannot be
     * told apart from an explicit 0.
     */
    public int is_look;
    public String tel;
    public String sign;
    public String nickName;
    public String image_head;
    public String sex;
    public String age;
    public String erweima;
    public String payword;
    public String area;
    public String birthday;
    public String back_image;
    public String wallet;
    public String spreadId1;
    public String member_type;
    /**
     * Unlike the String counters such as fensi or good_count, this count is already an int and
     * needs no parsing, but it defaults to 0 rather than null.
     */
    public int partner_city_cnt;
    public int is_apply_partner;
    public String openid_wx;
    public String trueName;
    public String card_number;
    public String expend_money;
    /**
     * storeId and store_id further down are two separate fields with separate accessors; writing
     * one leaves the other unchanged.
     */
    public String storeId;
    public String guildId;
    public String growth;
    public String beans;
    public String poundage;
    public String good_num;
    public String level;
    public String level_img;
    /**
     * is_ok_status, certok and certok_status carry the same note but are three independent ints;
     * callers must read the specific one they were given, since nothing here copies one into
     * another.
     */
    public int is_ok_status;//是否实名
    public int certok;//是否实名
    public String certok_time;
    public int certok_status;//是否实名
    public String code;
    /**
     * Stored as an int flag, not text, so it defaults to 0 and has no relation to the String
     * payword field above.
     */
    public int password2;
    public String weixin;
    public String alipay;
    /**
     * Separate from the three real-name ints above; setting one of them does not change this
     * value.
     */
    public int is_ok_cert;           //是否做过身份认证
    public String tui_bgimg;
    public String share_url;
    public String fen_num;
    public String is_kai;
    public String focus;
    public String fensi;
    public String good_count;
    public String video_count;
    public String news_count;
    public String goods;
    public String add_growth;
    public String today_beans;
    public String pay_level;
    public String store_id;
    public String is_live;
    public String live_user_id;
    public String level_name;
    public String is_passwd;
    public String internal_user;
    public String techorder_cnt;//预约下单数量
    /**
     * third_url, third_url2 and third_url3 are independent slots with no ordering or fallback
     * between them.
     */
    public String third_url;
    public String third_url2;
    public String third_url3;
    /**
     * Only an id; it is not kept in sync with the auto_complete object, so updating one does not
     * touch the other.
     */
    public String auto_complete_goods_id;//配置中商品copy到自己店员的商品id


    /**
     * Returns the stored reference itself, so changes made through the returned AutoComplete show
     * up in this bean; the result is null until a value is set.
     */
    public MyBean.AutoComplete getAuto_complete() {
        return auto_complete;
    }

    /**
     * Stores the reference as given, null included; the caller and this bean then share the same
     * AutoComplete instance.
     */
    public void setAuto_complete(MyBean.AutoComplete auto_complete) {
        this.auto_complete = auto_complete;
    }

    /**
     * Declared after its accessors, which Java allows since field order does not affect access;
     * the value must stay Serializable or serializing the bean throws NotSerializableException.
     */
    public AutoComplete auto_complete;//配置中商品copy到自己店员的实体

    public String getThird_url2() {
        return third_url2;
    }

    public void setThird_url2(String third_url2) {
        this.third_url2 = third_url2;
    }

    public String getThird_url3() {
        return third_url3;
    }

    public void setThird_url3(String third_url3) {
        this.third_url3 = third_url3;
    }

    public String getThird_url() {
        return third_url;
    }

    public void setThird_url(String third_url) {
        this.third_url = third_url;
    }

    public String getAuto_complete_goods_id() {
        return auto_complete_goods_id;
    }

    public void setAuto_complete_goods_id(String auto_complete_goods_id) {
        this.auto_complete_goods_id = auto_complete_goods_id;
    }

    /**
     * The backing field gy_level_name is declared just below these accessors; like the others it
     * starts as null.
     */
    public String getGy_level_name() {
        return gy_level_name;
    }

    public void setGy_level_name(String gy_level_name) {
        this.gy_level_name = gy_level_name;
    }

    public String gy_level_name;//高等级工业号名字

    /**
     * Each accessor from here on touches exactly one field, with no validation, trimming or
     * conversion, so any value a caller passes is stored unchanged.
     */
    public String getVcm_group_master() {
        return vcm_group_master;
    }

    public void setVcm_group_master(String vcm_group_master) {
        this.vcm_group_master = vcm_group_master;
    }

    public String getJlr_partner() {
        return jlr_partner;
    }

    public void setJlr_partner(String jlr_partner) {
        this.jlr_partner = jlr_partner;
    }

    public String getLevel_name_not_upgrade_msg() {
        return level_name_not_upgrade_msg;
    }

    public void setLevel_name_not_upgrade_msg(String level_name_not_upgrade_msg) {
        this.level_name_not_upgrade_msg = level_name_not_upgrade_msg;
    }

    public String getCurrent_month_bits() {
        return current_month_bits;
    }

    public void setCurrent_month_bits(String current_month_bits) {
        this.current_month_bits = current_month_bits;
    }

    public String getTrans_shop_coupon() {
        return trans_shop_coupon;
    }

    public void setTrans_shop_coupon(String trans_shop_coupon) {
        this.trans_shop_coupon = trans_shop_coupon;
    }

    public String getBefor_days_bits() {
        return befor_days_bits;
    }

    public void setBefor_days_bits(String befor_days_bits) {
        this.befor_days_bits = befor_days_bits;
    }

    public String getIs_trans_honor_beans() {
        return is_trans_honor_beans;
    }

    public void setIs_trans_honor_beans(String is_trans_honor_beans) {
        this.is_trans_honor_beans = is_trans_honor_beans;
    }

    public String getIs_offline_verify() {
        return is_offline_verify;
    }

    public void setIs_offline_verify(String is_offline_verify) {
        this.is_offline_verify = is_offline_verify;
    }

    public String getCity_partner_name() {
        return city_partner_name;
    }

    public void setCity_partner_name(String city_partner_name) {
        this.city_partner_name = city_partner_name;
    }

    public String getVcm_order_bits() {
        return vcm_order_bits;
    }

    public void setVcm_order_bits(String vcm_order_bits) {
        this.vcm_order_bits = vcm_order_bits;
    }

    public String getSpread_name() {
        return spread_name;
    }

    public void setSpread_name(String spread_name) {
        this.spread_name = spread_name;
    }

    public String getSpread_phone() {
        return spread_phone;
    }

    public void setSpread_phone(String spread_phone) {
        this.spread_phone = spread_phone;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Returns the raw String; the class gives it no format, and it is null until set.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    /**
     * Returns 0 both when the flag was set to 0 and when it was never set.
     */
    public int getIs_ok_status() {
        return is_ok_status;
    }

    public void setIs_ok_status(int is_ok_status) {
        this.is_ok_status = is_ok_status;
    }

    public int getCertok_status() {
        return certok_status;
    }

    public void setCertok_status(int certok_status) {
        this.certok_status = certok_status;
    }

    public String getCertok_time() {
        return certok_time;
    }

    public void setCertok_time(String certok_time) {
        this.certok_time = certok_time;
    }

    /**
     * Independent of getIs_ok_status and getCertok_status, even though all three carry the same
     * note.
     */
    public int getCertok() {
        return certok;
    }

    public void setCertok(int certok) {
        this.certok = certok;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getErweima() {
        return erweima;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public String getPayword() {
        return payword;
    }

    public void setPayword(String payword) {
        this.payword = payword;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getSpreadId1() {
        return spreadId1;
    }

    public void setSpreadId1(String spreadId1) {
        this.spreadId1 = spreadId1;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public int getPartner_city_cnt() {
        return partner_city_cnt;
    }

    public void setPartner_city_cnt(int partner_city_cnt) {
        this.partner_city_cnt = partner_city_cnt;
    }

    public int getIs_apply_partner() {
        return is_apply_partner;
    }

    public void setIs_apply_partner(int is_apply_partner) {
        this.is_apply_partner = is_apply_partner;
    }

    public String getOpenid_wx() {
        return openid_wx;
    }

    public void setOpenid_wx(String openid_wx) {
        this.openid_wx = openid_wx;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getExpend_money() {
        return expend_money;
    }

    public void setExpend_money(String expend_money) {
        this.expend_money = expend_money;
    }

    /**
     * Reads storeId only; getStore_id further down reads the separate store_id field, and one of
     * the two may be null while the other is set.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGuildId() {
        return guildId;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public String getGrowth() {
        return growth;
    }

    public void setGrowth(String growth) {
        this.growth = growth;
    }

    public String getBeans() {
        return beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getGood_num() {
        return good_num;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    /**
     * Returns the int flag, 0 by default, and never the payword text.
     */
    public int getPassword2() {
        return password2;
    }

    public void setPassword2(int password2) {
        this.password2 = password2;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public int getIs_ok_cert() {
        return is_ok_cert;
    }

    public void setIs_ok_cert(int is_ok_cert) {
        this.is_ok_cert = is_ok_cert;
    }

    public String getTui_bgimg() {
        return tui_bgimg;
    }

    public void setTui_bgimg(String tui_bgimg) {
        this.tui_bgimg = tui_bgimg;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getFen_num() {
        return fen_num;
    }

    public void setFen_num(String fen_num) {
        this.fen_num = fen_num;
    }

    public String getIs_kai() {
        return is_kai;
    }

    public void setIs_kai(String is_kai) {
        this.is_kai = is_kai;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getFensi() {
        return fensi;
    }

    public void setFensi(String fensi) {
        this.fensi = fensi;
    }

    public String getGood_count() {
        return good_count;
    }

    public void setGood_count(String good_count) {
        this.good_count = good_count;
    }

    public String getVideo_count() {
        return video_count;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }

    public String getNews_count() {
        return news_count;
    }

    public void setNews_count(String news_count) {
        this.news_count = news_count;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getAdd_growth() {
        return add_growth;
    }

    public void setAdd_growth(String add_growth) {
        this.add_growth = add_growth;
    }

    public String getToday_beans() {
        return today_beans;
    }

    public void setToday_beans(String today_beans) {
        this.today_beans = today_beans;
    }

    public String getPay_level() {
        return pay_level;
    }

    public void setPay_level(String pay_level) {
        this.pay_level = pay_level;
    }

    /**
     * Counterpart to getStoreId: a different field, so callers must pick the one their data source
     * filled in.
     */
    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getIs_live() {
        return is_live;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public String getLive_user_id() {
        return live_user_id;
    }

    public void setLive_user_id(String live_user_id) {
        this.live_user_id = live_user_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getIs_passwd() {
        return is_passwd;
    }

    public void setIs_passwd(String is_passwd) {
        this.is_passwd = is_passwd;
    }

    public String getInternal_user() {
        return internal_user;
    }

    public void setInternal_user(String internal_user) {
        this.internal_user = internal_user;
    }

    /**
     * The order count comes back as text; for example a stored "12" needs Integer.parseInt to
     * become 12, and a null or non-numeric value makes that call throw.
     */
    public String getTechorder_cnt() {
        return techorder_cnt;
    }

    public void setTechorder_cnt(String techorder_cnt) {
        this.techorder_cnt = techorder_cnt;
    }

    /**
     * Static, so it holds no hidden reference to an enclosing MyBean and can be built on its own,
     * for example new MyBean.AutoComplete(); it must implement Serializable because MyBean stores
     * one.
     */
    public static class AutoComplete implements Serializable{
            /**
             * All three fields are public Strings that start as null; the accessors below just
             * read and write them.
             */
            public String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * is_buy is kept as text, so compare it with equals rather than ==, and handle null before
         * use.
         */
        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Declared after the accessors that use them, which is legal in Java; end_time stays a
         * plain String, so any date comparison needs the caller to parse it first.
         */
        public  String is_buy;
        public  String end_time;
    }
}
