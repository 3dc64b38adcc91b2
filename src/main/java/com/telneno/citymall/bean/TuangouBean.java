/*
 * Carries a block of string-valued settings and four lists between the JSON layer and the rest of
 * the app, with no logic beyond plain get and set. Every scalar in the outer class is a String, so
 * a caller that needs a number must parse it, and a key absent from the input leaves its field
 * null. Two nested types model list elements: one holds an int flag with a name and a value and
 * can build itself from a JSON string through Gson, and the other holds a start and end time pair.
 * Both nested types implement Serializable so that Java serialization of an outer instance does
 * not stop at the list entries.
 */
package com.telneno.citymall.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * The implicit no-argument constructor lets a reflective mapper such as Gson create an instance
 * and write fields directly. Gson binds by field name and never calls these setters, so a field
 * whose name differs from the JSON key stays null even when a matching setter exists. Renaming a
 * field therefore changes which key fills it, while renaming a getter or setter does not.
 */
public class TuangouBean implements Serializable {

    /**
     * The three remark strings are stored exactly as received. Nothing here trims or checks them,
     * so empty text and null both reach the caller unchanged.
     */
    private String index_remark;
    private String normal_remark;
    private String special_remark;
    /**
     * Although the name reads like a count, the value is a String, and a missing key yields null
     * rather than 0. A caller that needs a number must parse it and decide how to handle null or
     * non-numeric text.
     */
    private String area_each_lists_refresh_times;
    /**
     * Like every scalar in the outer class, a JSON number such as 5 is read by Gson into this
     * String field as "5". The input may send either a number or a quoted string without breaking
     * parsing.
     */
    private String ck_level;
    private String ck_first_amt;
    private String ck_first_cnt;
    /**
     * Four withdraw values and two withdraw texts sit side by side with no link between them in
     * code. Any fee calculation that combines them happens in the caller, which must parse each
     * string separately.
     */
    private String withdraw_min_amt;
    private String withdraw_fee_ratio;
    private String withdraw_fee_ratio_start;
    private String withdraw_fee_min;
    private String withdraw_remark;
    private String withdraw_max_limit_desc;
    /**
     * From here on most entries come as a minimum-amount string and a ratio string that share one
     * prefix. Each half binds to its own JSON key, so renaming only one half leaves it null while
     * its partner still fills.
     */
    private String acct_balance_4_trans_other_min_amt;
    private String acct_balance_4_trans_other_fee_ratio;
    /**
     * Kept as a plain string with no format check here.
     */
    private String img_reserve_order;
    /**
     * The _dou suffix recurs on titles, time windows and pay channels below. Each _dou field is
     * independent of its plain twin, so setting one never updates the other.
     */
    private String open_area_each_title;
    private String open_area_each_title_dou;
    private String acct_shop_coupon_4_trans_other_min_amt;
    private String acct_shop_coupon_4_trans_other_fee_ratio;
    private String acct_shop_points_4_trans_other_min_amt;
    private String acct_shop_points_4_trans_other_fee_ratio;
    private String acct_cash_coupon_4_trans_other_min_amt;
    private String acct_cash_coupon_4_trans_other_fee_ratio;
    private String acct_u_beans_4_trans_other_min_amt;
    private String acct_u_beans_4_trans_other_fee_ratio;
    /**
     * The avail_pts pair ends in _u_beans_fee_ratio rather than _fee_ratio. Code that builds
     * getter names from a shared prefix cannot assume one suffix for every pair.
     */
    private String acct_avail_pts_4_trans_other_min_amt;
    private String acct_avail_pts_4_trans_other_u_beans_fee_ratio;
    /**
     * This minimum-and-ratio pair also uses the _u_beans_fee_ratio suffix, matching the pair just
     * above rather than the plain withdraw fields near the top.
     */
    private String acct_avail_pts_withdraw_min_amt;
    private String acct_avail_pts_withdraw_u_beans_fee_ratio;
    private String acct_green_pts_4_trans_other_min_amt;
    private String acct_green_pts_4_trans_other_u_beans_fee_ratio;
    private String acct_dou_4_trans_other_min_amt;
    private String acct_dou_4_trans_other_fee_ratio;
    private String acct_means_froze_4_trans_other_min_amt;
    private String acct_means_froze_4_trans_other_fee_ratio;
    /**
     * Like the other pairs, both values are held as text, and neither is checked against the other
     * here.
     */
    private String acct_cash_points_2_cash_coupon_min_amt;
    private String acct_cash_points_2_cash_coupon_fee_ratio;

    /**
     * Several entries in this block carry only a minimum and no ratio, such as the
     * dou2_means_froze, dou_froze_2_means_froze, balance_2_shopcoupon and balance_2_dou ones.
     * Their getters exist, but there is no partner ratio to read.
     */
    private String acct_dou2_shopcoupon_min_amt;
    private String acct_dou2_shopcoupon_fee_ratio;
    private String acct_dou2_means_froze_min_amt;
    private String acct_dou_froze_2_means_froze_min_amt;
    private String acct_kc_pts_trans_2_share_pts_min_amt;
    private String acct_kc_pts_trans_2_share_pts_u_beans_fee_ratio;
    /**
     * The prize pts pair ends in _ratio instead of _fee_ratio, and the coupon_2_balance pair below
     * ends in _fee. The suffixes differ across the class, so each must be read by its exact name.
     */
    private String acct_prize_pts_trans2_avail_pts_min_amt;
    private String acct_prize_pts_trans2_avail_pts_ratio;
    private String coupon_2_balance_min_amt;
    private String coupon_2_balance_fee;
    private String acct_balance_2_shopcoupon_min_amt;
    private String acct_balance_2_dou_min_amt;
    private String adallowance_2_balance_min_amt;
    private String adallowance_2_balance_fee_ratio;

    /**
     * A JSON array of strings or numbers becomes a list of Strings, with a number such as 100
     * stored as "100". A missing key leaves this field null rather than an empty list, so code
     * iterating it must check for null first.
     */
    private List<String> recharge_amts;
    /**
     * Both channel lists use the same element type, so code written for one list's entries works
     * on the other's. They are still filled separately from their own JSON keys.
     */
    private List<PayChannelsDouBean> pay_channels_dou;
    private List<PayChannelsDouBean> pay_channels_normal;
    /**
     * Both time-window lists share one element type. A missing key leaves either list null,
     * independently of the other.
     */
    private List<OpenStartTimeBean> open_start_time;
    private List<OpenStartTimeBean> open_start_time_dou;

    /**
     * This pair ends in _min rather than _min_amt, one more naming variation a prefix-based lookup
     * would miss.
     */
    private String acct_born_beans_4_trans_other_min;
    private String acct_born_beans_4_trans_other_fee_ratio;
    /**
     * The points_to_equiry pair follows the same minimum-and-ratio shape, kept as unparsed text
     * like the rest.
     */
    private String points_to_equiry_min;
    private String points_to_equiry_ratio;
    private String balance_trans_fee_ratio;
    private String trans_balance_min_amt;
    /**
     * Free text, stored as received.
     */
    private String withdraw_adapay_desc;
    private String trans_shop_points_fee_ratio;
    private String trans_shop_points_min_amt;
    private String trans_zhongbei_min_amt;
    private String trans_zhongbei_fee_ratio;
    /**
     * The balance2 entries give one withdraw minimum plus two minimum-and-ratio pairs, and each of
     * the five is read from its own key.
     */
    private String withdraw_min_amt_balance2;
    private String balance2_trans_2_balance_min;
    private String balance2_trans_2_balance_ratio;
    private String balance2_trans_2_other_min;
    private String balance2_trans_2_other_ratio;
    /**
     * This prefix has three values (a bei, a minimum and a ratio) instead of a pair. All three
     * must be present for a caller that uses them together, since any one can be null on its own.
     */
    private String hemiao_trans_2_shop_points_bei;
    private String hemiao_trans_2_shop_points_min;
    private String hemiao_trans_2_shop_points_ratio;
    /**
     * This flag is kept as text, not as a boolean. Gson reads a JSON true into it as "true", so
     * checks must compare the string form, and a missing key gives null, which matches neither
     * "true" nor "false".
     */
    private String is_show_online_time;
    /**
     * Held as a raw string with no date or time parsing here, so format handling is left to the
     * reader.
     */
    private String next_group_order_time;
    /**
     * Another three-value group with a bei, a minimum and a ratio, parallel in shape to the hemiao
     * group above.
     */
    private String acct_avail_pts_2_group_beans_min_amt;
    private String acct_avail_pts_2_group_beans_bei;
    private String acct_avail_pts_2_group_beans_fee_ratio;
    /**
     * The rights pts pair uses the _u_beans_fee_ratio suffix like the avail_pts pairs.
     */
    private String acct_rights_pts_4_trans_green_pts_min_amt;
    private String acct_rights_pts_4_trans_green_pts_u_beans_fee_ratio;
    private String acct_avail_pts_trans_2_prize_pts_min_amt;
    private String acct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio;

    /**
     * The getters and setters below follow neither the field order nor any grouping. That order
     * has no effect, since each accessor reads or writes only its own field.
     */
    public String getAcct_rights_pts_4_trans_green_pts_min_amt() {
        return acct_rights_pts_4_trans_green_pts_min_amt;
    }

    public void setAcct_rights_pts_4_trans_green_pts_min_amt(String acct_rights_pts_4_trans_green_pts_min_amt) {
        this.acct_rights_pts_4_trans_green_pts_min_amt = acct_rights_pts_4_trans_green_pts_min_amt;
    }

    public String getAcct_rights_pts_4_trans_green_pts_u_beans_fee_ratio() {
        return acct_rights_pts_4_trans_green_pts_u_beans_fee_ratio;
    }

    public void setAcct_rights_pts_4_trans_green_pts_u_beans_fee_ratio(String acct_rights_pts_4_trans_green_pts_u_beans_fee_ratio) {
        this.acct_rights_pts_4_trans_green_pts_u_beans_fee_ratio = acct_rights_pts_4_trans_green_pts_u_beans_fee_ratio;
    }

    public String getAcct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio() {
        return acct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio;
    }

    public void setAcct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio(String acct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio) {
        this.acct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio = acct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio;
    }

    public String getAcct_avail_pts_trans_2_prize_pts_min_amt() {
        return acct_avail_pts_trans_2_prize_pts_min_amt;
    }

    public void setAcct_avail_pts_trans_2_prize_pts_min_amt(String acct_avail_pts_trans_2_prize_pts_min_amt) {
        this.acct_avail_pts_trans_2_prize_pts_min_amt = acct_avail_pts_trans_2_prize_pts_min_amt;
    }

    public String getAcct_kc_pts_trans_2_share_pts_min_amt() {
        return acct_kc_pts_trans_2_share_pts_min_amt;
    }

    public void setAcct_kc_pts_trans_2_share_pts_min_amt(String acct_kc_pts_trans_2_share_pts_min_amt) {
        this.acct_kc_pts_trans_2_share_pts_min_amt = acct_kc_pts_trans_2_share_pts_min_amt;
    }

    public String getAcct_kc_pts_trans_2_share_pts_u_beans_fee_ratio() {
        return acct_kc_pts_trans_2_share_pts_u_beans_fee_ratio;
    }

    public void setAcct_kc_pts_trans_2_share_pts_u_beans_fee_ratio(String acct_kc_pts_trans_2_share_pts_u_beans_fee_ratio) {
        this.acct_kc_pts_trans_2_share_pts_u_beans_fee_ratio = acct_kc_pts_trans_2_share_pts_u_beans_fee_ratio;
    }

    public String getAcct_prize_pts_trans2_avail_pts_min_amt() {
        return acct_prize_pts_trans2_avail_pts_min_amt;
    }

    public void setAcct_prize_pts_trans2_avail_pts_min_amt(String acct_prize_pts_trans2_avail_pts_min_amt) {
        this.acct_prize_pts_trans2_avail_pts_min_amt = acct_prize_pts_trans2_avail_pts_min_amt;
    }

    public String getAcct_prize_pts_trans2_avail_pts_ratio() {
        return acct_prize_pts_trans2_avail_pts_ratio;
    }

    public void setAcct_prize_pts_trans2_avail_pts_ratio(String acct_prize_pts_trans2_avail_pts_ratio) {
        this.acct_prize_pts_trans2_avail_pts_ratio = acct_prize_pts_trans2_avail_pts_ratio;
    }

    public String getAcct_avail_pts_2_group_beans_min_amt() {
        return acct_avail_pts_2_group_beans_min_amt;
    }

    public void setAcct_avail_pts_2_group_beans_min_amt(String acct_avail_pts_2_group_beans_min_amt) {
        this.acct_avail_pts_2_group_beans_min_amt = acct_avail_pts_2_group_beans_min_amt;
    }

    /**
     * Returns the stored text unchanged. Any multiplication or rounding based on it is done by the
     * caller after parsing.
     */
    public String getAcct_avail_pts_2_group_beans_bei() {
        return acct_avail_pts_2_group_beans_bei;
    }

    public void setAcct_avail_pts_2_group_beans_bei(String acct_avail_pts_2_group_beans_bei) {
        this.acct_avail_pts_2_group_beans_bei = acct_avail_pts_2_group_beans_bei;
    }

    public String getAcct_avail_pts_2_group_beans_fee_ratio() {
        return acct_avail_pts_2_group_beans_fee_ratio;
    }

    public void setAcct_avail_pts_2_group_beans_fee_ratio(String acct_avail_pts_2_group_beans_fee_ratio) {
        this.acct_avail_pts_2_group_beans_fee_ratio = acct_avail_pts_2_group_beans_fee_ratio;
    }

    public String getNext_group_order_time() {
        return next_group_order_time;
    }

    public void setNext_group_order_time(String next_group_order_time) {
        this.next_group_order_time = next_group_order_time;
    }

    /**
     * Returns the raw flag text, or null when the key was absent, so a caller must handle three
     * cases rather than two.
     */
    public String getIs_show_online_time() {
        return is_show_online_time;
    }

    public void setIs_show_online_time(String is_show_online_time) {
        this.is_show_online_time = is_show_online_time;
    }

    public String getAcct_green_pts_4_trans_other_min_amt() {
        return acct_green_pts_4_trans_other_min_amt;
    }

    public void setAcct_green_pts_4_trans_other_min_amt(String acct_green_pts_4_trans_other_min_amt) {
        this.acct_green_pts_4_trans_other_min_amt = acct_green_pts_4_trans_other_min_amt;
    }

    public String getAcct_green_pts_4_trans_other_u_beans_fee_ratio() {
        return acct_green_pts_4_trans_other_u_beans_fee_ratio;
    }

    public void setAcct_green_pts_4_trans_other_u_beans_fee_ratio(String acct_green_pts_4_trans_other_u_beans_fee_ratio) {
        this.acct_green_pts_4_trans_other_u_beans_fee_ratio = acct_green_pts_4_trans_other_u_beans_fee_ratio;
    }

    public String getAcct_avail_pts_4_trans_other_min_amt() {
        return acct_avail_pts_4_trans_other_min_amt;
    }

    public void setAcct_avail_pts_4_trans_other_min_amt(String acct_avail_pts_4_trans_other_min_amt) {
        this.acct_avail_pts_4_trans_other_min_amt = acct_avail_pts_4_trans_other_min_amt;
    }

    public String getAcct_avail_pts_4_trans_other_u_beans_fee_ratio() {
        return acct_avail_pts_4_trans_other_u_beans_fee_ratio;
    }

    public void setAcct_avail_pts_4_trans_other_u_beans_fee_ratio(String acct_avail_pts_4_trans_other_u_beans_fee_ratio) {
        this.acct_avail_pts_4_trans_other_u_beans_fee_ratio = acct_avail_pts_4_trans_other_u_beans_fee_ratio;
    }

    public String getAcct_avail_pts_withdraw_min_amt() {
        return acct_avail_pts_withdraw_min_amt;
    }

    public void setAcct_avail_pts_withdraw_min_amt(String acct_avail_pts_withdraw_min_amt) {
        this.acct_avail_pts_withdraw_min_amt = acct_avail_pts_withdraw_min_amt;
    }

    public String getAcct_avail_pts_withdraw_u_beans_fee_ratio() {
        return acct_avail_pts_withdraw_u_beans_fee_ratio;
    }

    public void setAcct_avail_pts_withdraw_u_beans_fee_ratio(String acct_avail_pts_withdraw_u_beans_fee_ratio) {
        this.acct_avail_pts_withdraw_u_beans_fee_ratio = acct_avail_pts_withdraw_u_beans_fee_ratio;
    }

    public String getAcct_u_beans_4_trans_other_min_amt() {
        return acct_u_beans_4_trans_other_min_amt;
    }

    public void setAcct_u_beans_4_trans_other_min_amt(String acct_u_beans_4_trans_other_min_amt) {
        this.acct_u_beans_4_trans_other_min_amt = acct_u_beans_4_trans_other_min_amt;
    }

    public String getAcct_u_beans_4_trans_other_fee_ratio() {
        return acct_u_beans_4_trans_other_fee_ratio;
    }

    public void setAcct_u_beans_4_trans_other_fee_ratio(String acct_u_beans_4_trans_other_fee_ratio) {
        this.acct_u_beans_4_trans_other_fee_ratio = acct_u_beans_4_trans_other_fee_ratio;
    }

    public String getHemiao_trans_2_shop_points_bei() {
        return hemiao_trans_2_shop_points_bei;
    }

    public void setHemiao_trans_2_shop_points_bei(String hemiao_trans_2_shop_points_bei) {
        this.hemiao_trans_2_shop_points_bei = hemiao_trans_2_shop_points_bei;
    }

    public String getHemiao_trans_2_shop_points_min() {
        return hemiao_trans_2_shop_points_min;
    }

    public void setHemiao_trans_2_shop_points_min(String hemiao_trans_2_shop_points_min) {
        this.hemiao_trans_2_shop_points_min = hemiao_trans_2_shop_points_min;
    }

    public String getHemiao_trans_2_shop_points_ratio() {
        return hemiao_trans_2_shop_points_ratio;
    }

    public void setHemiao_trans_2_shop_points_ratio(String hemiao_trans_2_shop_points_ratio) {
        this.hemiao_trans_2_shop_points_ratio = hemiao_trans_2_shop_points_ratio;
    }

    /**
     * Returns the balance2 withdraw minimum, which is separate from the withdraw_min_amt field
     * near the top; changing one leaves the other as it was.
     */
    public String getWithdraw_min_amt_balance2() {
        return withdraw_min_amt_balance2;
    }

    public void setWithdraw_min_amt_balance2(String withdraw_min_amt_balance2) {
        this.withdraw_min_amt_balance2 = withdraw_min_amt_balance2;
    }

    public String getBalance2_trans_2_balance_min() {
        return balance2_trans_2_balance_min;
    }

    public void setBalance2_trans_2_balance_min(String balance2_trans_2_balance_min) {
        this.balance2_trans_2_balance_min = balance2_trans_2_balance_min;
    }

    public String getBalance2_trans_2_balance_ratio() {
        return balance2_trans_2_balance_ratio;
    }

    public void setBalance2_trans_2_balance_ratio(String balance2_trans_2_balance_ratio) {
        this.balance2_trans_2_balance_ratio = balance2_trans_2_balance_ratio;
    }

    public String getBalance2_trans_2_other_min() {
        return balance2_trans_2_other_min;
    }

    public void setBalance2_trans_2_other_min(String balance2_trans_2_other_min) {
        this.balance2_trans_2_other_min = balance2_trans_2_other_min;
    }

    public String getBalance2_trans_2_other_ratio() {
        return balance2_trans_2_other_ratio;
    }

    public void setBalance2_trans_2_other_ratio(String balance2_trans_2_other_ratio) {
        this.balance2_trans_2_other_ratio = balance2_trans_2_other_ratio;
    }

    public String getTrans_shop_points_fee_ratio() {
        return trans_shop_points_fee_ratio;
    }

    public void setTrans_shop_points_fee_ratio(String trans_shop_points_fee_ratio) {
        this.trans_shop_points_fee_ratio = trans_shop_points_fee_ratio;
    }

    public String getTrans_shop_points_min_amt() {
        return trans_shop_points_min_amt;
    }

    public void setTrans_shop_points_min_amt(String trans_shop_points_min_amt) {
        this.trans_shop_points_min_amt = trans_shop_points_min_amt;
    }

    public String getTrans_zhongbei_min_amt() {
        return trans_zhongbei_min_amt;
    }

    public void setTrans_zhongbei_min_amt(String trans_zhongbei_min_amt) {
        this.trans_zhongbei_min_amt = trans_zhongbei_min_amt;
    }

    public String getTrans_zhongbei_fee_ratio() {
        return trans_zhongbei_fee_ratio;
    }

    public void setTrans_zhongbei_fee_ratio(String trans_zhongbei_fee_ratio) {
        this.trans_zhongbei_fee_ratio = trans_zhongbei_fee_ratio;
    }

    public String getPoints_to_equiry_min() {
        return points_to_equiry_min;
    }

    public void setPoints_to_equiry_min(String points_to_equiry_min) {
        this.points_to_equiry_min = points_to_equiry_min;
    }

    public String getPoints_to_equiry_ratio() {
        return points_to_equiry_ratio;
    }

    public void setPoints_to_equiry_ratio(String points_to_equiry_ratio) {
        this.points_to_equiry_ratio = points_to_equiry_ratio;
    }

    public String getBalance_trans_fee_ratio() {
        return balance_trans_fee_ratio;
    }

    public void setBalance_trans_fee_ratio(String balance_trans_fee_ratio) {
        this.balance_trans_fee_ratio = balance_trans_fee_ratio;
    }

    public String getTrans_balance_min_amt() {
        return trans_balance_min_amt;
    }

    public void setTrans_balance_min_amt(String trans_balance_min_amt) {
        this.trans_balance_min_amt = trans_balance_min_amt;
    }

    public String getWithdraw_adapay_desc() {
        return withdraw_adapay_desc;
    }

    public void setWithdraw_adapay_desc(String withdraw_adapay_desc) {
        this.withdraw_adapay_desc = withdraw_adapay_desc;
    }

    public String getAcct_cash_points_2_cash_coupon_min_amt() {
        return acct_cash_points_2_cash_coupon_min_amt;
    }

    public void setAcct_cash_points_2_cash_coupon_min_amt(String acct_cash_points_2_cash_coupon_min_amt) {
        this.acct_cash_points_2_cash_coupon_min_amt = acct_cash_points_2_cash_coupon_min_amt;
    }

    public String getAcct_cash_points_2_cash_coupon_fee_ratio() {
        return acct_cash_points_2_cash_coupon_fee_ratio;
    }

    public void setAcct_cash_points_2_cash_coupon_fee_ratio(String acct_cash_points_2_cash_coupon_fee_ratio) {
        this.acct_cash_points_2_cash_coupon_fee_ratio = acct_cash_points_2_cash_coupon_fee_ratio;
    }

    public String getWithdraw_remark() {
        return withdraw_remark;
    }

    public void setWithdraw_remark(String withdraw_remark) {
        this.withdraw_remark = withdraw_remark;
    }

    public String getWithdraw_fee_ratio_start() {
        return withdraw_fee_ratio_start;
    }

    public void setWithdraw_fee_ratio_start(String withdraw_fee_ratio_start) {
        this.withdraw_fee_ratio_start = withdraw_fee_ratio_start;
    }

    public String getWithdraw_fee_min() {
        return withdraw_fee_min;
    }

    public void setWithdraw_fee_min(String withdraw_fee_min) {
        this.withdraw_fee_min = withdraw_fee_min;
    }

    public String getAcct_born_beans_4_trans_other_fee_ratio() {
        return acct_born_beans_4_trans_other_fee_ratio;
    }

    public void setAcct_born_beans_4_trans_other_fee_ratio(String acct_born_beans_4_trans_other_fee_ratio) {
        this.acct_born_beans_4_trans_other_fee_ratio = acct_born_beans_4_trans_other_fee_ratio;
    }

    public String getAcct_born_beans_4_trans_other_min() {
        return acct_born_beans_4_trans_other_min;
    }

    public void setAcct_born_beans_4_trans_other_min(String acct_born_beans_4_trans_other_min) {
        this.acct_born_beans_4_trans_other_min = acct_born_beans_4_trans_other_min;
    }

    /**
     * Returns the text as received, so a caller that schedules refreshes from it must parse it and
     * handle null.
     */
    public String getArea_each_lists_refresh_times() {
        return area_each_lists_refresh_times;
    }

    public void setArea_each_lists_refresh_times(String area_each_lists_refresh_times) {
        this.area_each_lists_refresh_times = area_each_lists_refresh_times;
    }

    public String getWithdraw_max_limit_desc() {
        return withdraw_max_limit_desc;
    }

    public void setWithdraw_max_limit_desc(String withdraw_max_limit_desc) {
        this.withdraw_max_limit_desc = withdraw_max_limit_desc;
    }

    /**
     * Returns the raw string; a JSON number in the input appears here in its textual form.
     */
    public String getCk_first_amt() {
        return ck_first_amt;
    }

    public void setCk_first_amt(String ck_first_amt) {
        this.ck_first_amt = ck_first_amt;
    }

    public String getOpen_area_each_title() {
        return open_area_each_title;
    }

    public void setOpen_area_each_title(String open_area_each_title) {
        this.open_area_each_title = open_area_each_title;
    }

    public String getOpen_area_each_title_dou() {
        return open_area_each_title_dou;
    }

    public void setOpen_area_each_title_dou(String open_area_each_title_dou) {
        this.open_area_each_title_dou = open_area_each_title_dou;
    }

    public String getAcct_dou_4_trans_other_min_amt() {
        return acct_dou_4_trans_other_min_amt;
    }

    public void setAcct_dou_4_trans_other_min_amt(String acct_dou_4_trans_other_min_amt) {
        this.acct_dou_4_trans_other_min_amt = acct_dou_4_trans_other_min_amt;
    }

    public String getAcct_dou_4_trans_other_fee_ratio() {
        return acct_dou_4_trans_other_fee_ratio;
    }

    public void setAcct_dou_4_trans_other_fee_ratio(String acct_dou_4_trans_other_fee_ratio) {
        this.acct_dou_4_trans_other_fee_ratio = acct_dou_4_trans_other_fee_ratio;
    }

    public String getAcct_shop_coupon_4_trans_other_min_amt() {
        return acct_shop_coupon_4_trans_other_min_amt;
    }

    public void setAcct_shop_coupon_4_trans_other_min_amt(String acct_shop_coupon_4_trans_other_min_amt) {
        this.acct_shop_coupon_4_trans_other_min_amt = acct_shop_coupon_4_trans_other_min_amt;
    }

    public String getAcct_shop_coupon_4_trans_other_fee_ratio() {
        return acct_shop_coupon_4_trans_other_fee_ratio;
    }

    public void setAcct_shop_coupon_4_trans_other_fee_ratio(String acct_shop_coupon_4_trans_other_fee_ratio) {
        this.acct_shop_coupon_4_trans_other_fee_ratio = acct_shop_coupon_4_trans_other_fee_ratio;
    }

    public String getAcct_shop_points_4_trans_other_min_amt() {
        return acct_shop_points_4_trans_other_min_amt;
    }

    public void setAcct_shop_points_4_trans_other_min_amt(String acct_shop_points_4_trans_other_min_amt) {
        this.acct_shop_points_4_trans_other_min_amt = acct_shop_points_4_trans_other_min_amt;
    }

    public String getAcct_shop_points_4_trans_other_fee_ratio() {
        return acct_shop_points_4_trans_other_fee_ratio;
    }

    public void setAcct_shop_points_4_trans_other_fee_ratio(String acct_shop_points_4_trans_other_fee_ratio) {
        this.acct_shop_points_4_trans_other_fee_ratio = acct_shop_points_4_trans_other_fee_ratio;
    }

    public String getAcct_cash_coupon_4_trans_other_min_amt() {
        return acct_cash_coupon_4_trans_other_min_amt;
    }

    public void setAcct_cash_coupon_4_trans_other_min_amt(String acct_cash_coupon_4_trans_other_min_amt) {
        this.acct_cash_coupon_4_trans_other_min_amt = acct_cash_coupon_4_trans_other_min_amt;
    }

    public String getAcct_cash_coupon_4_trans_other_fee_ratio() {
        return acct_cash_coupon_4_trans_other_fee_ratio;
    }

    public void setAcct_cash_coupon_4_trans_other_fee_ratio(String acct_cash_coupon_4_trans_other_fee_ratio) {
        this.acct_cash_coupon_4_trans_other_fee_ratio = acct_cash_coupon_4_trans_other_fee_ratio;
    }

    public String getImg_reserve_order() {
        return img_reserve_order;
    }

    public void setImg_reserve_order(String img_reserve_order) {
        this.img_reserve_order = img_reserve_order;
    }

    public String getAcct_balance_4_trans_other_min_amt() {
        return acct_balance_4_trans_other_min_amt;
    }

    public void setAcct_balance_4_trans_other_min_amt(String acct_balance_4_trans_other_min_amt) {
        this.acct_balance_4_trans_other_min_amt = acct_balance_4_trans_other_min_amt;
    }

    public String getAcct_balance_4_trans_other_fee_ratio() {
        return acct_balance_4_trans_other_fee_ratio;
    }

    public void setAcct_balance_4_trans_other_fee_ratio(String acct_balance_4_trans_other_fee_ratio) {
        this.acct_balance_4_trans_other_fee_ratio = acct_balance_4_trans_other_fee_ratio;
    }

    /**
     * This getter returns the _fee value, which has no _ratio suffix, unlike most partners of a
     * _min_amt field.
     */
    public String getCoupon_2_balance_fee() {
        return coupon_2_balance_fee;
    }

    public void setCoupon_2_balance_fee(String coupon_2_balance_fee) {
        this.coupon_2_balance_fee = coupon_2_balance_fee;
    }

    public String getCoupon_2_balance_min_amt() {
        return coupon_2_balance_min_amt;
    }

    public void setCoupon_2_balance_min_amt(String coupon_2_balance_min_amt) {
        this.coupon_2_balance_min_amt = coupon_2_balance_min_amt;
    }

    public String getAdallowance_2_balance_fee_ratio() {
        return adallowance_2_balance_fee_ratio;
    }

    public void setAdallowance_2_balance_fee_ratio(String adallowance_2_balance_fee_ratio) {
        this.adallowance_2_balance_fee_ratio = adallowance_2_balance_fee_ratio;
    }

    public String getAdallowance_2_balance_min_amt() {
        return adallowance_2_balance_min_amt;
    }

    public void setAdallowance_2_balance_min_amt(String adallowance_2_balance_min_amt) {
        this.adallowance_2_balance_min_amt = adallowance_2_balance_min_amt;
    }

    public String getAcct_balance_2_shopcoupon_min_amt() {
        return acct_balance_2_shopcoupon_min_amt;
    }

    public void setAcct_balance_2_shopcoupon_min_amt(String acct_balance_2_shopcoupon_min_amt) {
        this.acct_balance_2_shopcoupon_min_amt = acct_balance_2_shopcoupon_min_amt;
    }

    public String getAcct_balance_2_dou_min_amt() {
        return acct_balance_2_dou_min_amt;
    }

    public void setAcct_balance_2_dou_min_amt(String acct_balance_2_dou_min_amt) {
        this.acct_balance_2_dou_min_amt = acct_balance_2_dou_min_amt;
    }

    public String getAcct_dou2_shopcoupon_min_amt() {
        return acct_dou2_shopcoupon_min_amt;
    }

    public void setAcct_dou2_shopcoupon_min_amt(String acct_dou2_shopcoupon_min_amt) {
        this.acct_dou2_shopcoupon_min_amt = acct_dou2_shopcoupon_min_amt;
    }

    public String getAcct_dou2_shopcoupon_fee_ratio() {
        return acct_dou2_shopcoupon_fee_ratio;
    }

    public void setAcct_dou2_shopcoupon_fee_ratio(String acct_dou2_shopcoupon_fee_ratio) {
        this.acct_dou2_shopcoupon_fee_ratio = acct_dou2_shopcoupon_fee_ratio;
    }

    public String getAcct_dou2_means_froze_min_amt() {
        return acct_dou2_means_froze_min_amt;
    }

    public void setAcct_dou2_means_froze_min_amt(String acct_dou2_means_froze_min_amt) {
        this.acct_dou2_means_froze_min_amt = acct_dou2_means_froze_min_amt;
    }

    public String getAcct_dou_froze_2_means_froze_min_amt() {
        return acct_dou_froze_2_means_froze_min_amt;
    }

    public void setAcct_dou_froze_2_means_froze_min_amt(String acct_dou_froze_2_means_froze_min_amt) {
        this.acct_dou_froze_2_means_froze_min_amt = acct_dou_froze_2_means_froze_min_amt;
    }

    public String getAcct_means_froze_4_trans_other_fee_ratio() {
        return acct_means_froze_4_trans_other_fee_ratio;
    }

    public void setAcct_means_froze_4_trans_other_fee_ratio(String acct_means_froze_4_trans_other_fee_ratio) {
        this.acct_means_froze_4_trans_other_fee_ratio = acct_means_froze_4_trans_other_fee_ratio;
    }

    public String getAcct_means_froze_4_trans_other_min_amt() {
        return acct_means_froze_4_trans_other_min_amt;
    }

    public void setAcct_means_froze_4_trans_other_min_amt(String acct_means_froze_4_trans_other_min_amt) {
        this.acct_means_froze_4_trans_other_min_amt = acct_means_froze_4_trans_other_min_amt;
    }

    public String getWithdraw_min_amt() {
        return withdraw_min_amt;
    }

    public void setWithdraw_min_amt(String withdraw_min_amt) {
        this.withdraw_min_amt = withdraw_min_amt;
    }

    public String getWithdraw_fee_ratio() {
        return withdraw_fee_ratio;
    }

    public void setWithdraw_fee_ratio(String withdraw_fee_ratio) {
        this.withdraw_fee_ratio = withdraw_fee_ratio;
    }

    public String getCk_level() {
        return ck_level;
    }

    public void setCk_level(String ck_level) {
        this.ck_level = ck_level;
    }

    public String getCk_first_cnt() {
        return ck_first_cnt;
    }

    public void setCk_first_cnt(String ck_first_cnt) {
        this.ck_first_cnt = ck_first_cnt;
    }

    public String getIndex_remark() {
        return index_remark;
    }

    public void setIndex_remark(String index_remark) {
        this.index_remark = index_remark;
    }

    public String getNormal_remark() {
        return normal_remark;
    }

    public void setNormal_remark(String normal_remark) {
        this.normal_remark = normal_remark;
    }

    public String getSpecial_remark() {
        return special_remark;
    }

    public void setSpecial_remark(String special_remark) {
        this.special_remark = special_remark;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes entries changes
     * what every later caller of this getter sees.
     */
    public List<String> getRecharge_amts() {
        return recharge_amts;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through this bean. Passing null clears the field.
     */
    public void setRecharge_amts(List<String> recharge_amts) {
        this.recharge_amts = recharge_amts;
    }

    /**
     * Returns the live list reference, which may be null when the key was absent. Elements are
     * shared, so editing one entry's fields is visible to every holder of this bean.
     */
    public List<PayChannelsDouBean> getPay_channels_dou() {
        return pay_channels_dou;
    }

    /**
     * Stores the reference without copying, so the same list can end up shared with the plain
     * channel list if a caller passes one list to both setters.
     */
    public void setPay_channels_dou(List<PayChannelsDouBean> pay_channels_dou) {
        this.pay_channels_dou = pay_channels_dou;
    }

    public List<PayChannelsDouBean> getPay_channels_normal() {
        return pay_channels_normal;
    }

    public void setPay_channels_normal(List<PayChannelsDouBean> pay_channels_normal) {
        this.pay_channels_normal = pay_channels_normal;
    }

    /**
     * Returns the live list or null, and entries are shared with the caller in the same way as the
     * channel lists.
     */
    public List<OpenStartTimeBean> getOpen_start_time() {
        return open_start_time;
    }

    public void setOpen_start_time(List<OpenStartTimeBean> open_start_time) {
        this.open_start_time = open_start_time;
    }

    public List<OpenStartTimeBean> getOpen_start_time_dou() {
        return open_start_time_dou;
    }

    public void setOpen_start_time_dou(List<OpenStartTimeBean> open_start_time_dou) {
        this.open_start_time_dou = open_start_time_dou;
    }

    /**
     * This is the element type shared by both channel lists: an int flag plus a name and a value
     * text. Implementing Serializable lets Java serialization of the outer bean write these list
     * entries; without it, serialization would throw NotSerializableException when it reached one.
     */
    public static class PayChannelsDouBean implements Serializable {

        /**
         * Unlike the outer class's scalars this is an int, so a missing key leaves 0, which cannot
         * be told apart from an explicit 0. A quoted number such as "1" still parses, but
         * non-numeric text makes Gson throw JsonSyntaxException.
         */
        private int zt;
        private String name;
        private String value;

        /**
         * Builds one element from a JSON object string using a default Gson, so keys must match
         * the field names exactly and unknown keys are ignored. For example, {"zt":1,"name":"a"}
         * yields zt 1, name "a" and value null. Malformed JSON throws JsonSyntaxException, and a
         * null or empty string gives null instead of an object.
         */
        public static PayChannelsDouBean objectFromData(String str) {
            // A new Gson is created on each call and nothing is kept between calls, so concurrent
            // callers share no state through this method.
            Gson gson = new Gson();
            return gson.fromJson(str, PayChannelsDouBean.class);
        }

        public int getZt() {
            return zt;
        }

        public void setZt(int zt) {
            this.zt = zt;
        }

        /**
         * Returns the name text as received, or null when the key was missing.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The value is text even when it looks numeric, so a caller comparing it to a number must
         * parse it first.
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


    /**
     * This is the element type for both time-window lists, and it is Serializable for the same
     * reason as the channel element. Start and end stay raw strings, and nothing here checks that
     * start precedes end.
     */
    public static class OpenStartTimeBean implements Serializable {

        /**
         * Without a parse step here, a caller comparing two windows must convert both strings
         * using whatever format the input uses.
         */
        private String start_time;
        private String end_time;

        /**
         * Returns the raw start text, or null when the key was absent from that array entry.
         */
        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * Returns the raw end text. It may be null even when the start is set, since each key is
         * read independently.
         */
        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
