/*
 * Carries a flat snapshot of one user's account figures: balances, frozen amounts, item and order
 * counts, level names, percentages and yes/no flags. Each figure is stored as a String exactly as
 * it was set. Every field has a get/set pair that only reads or writes that field. Nothing
 * converts, validates, defaults or derives one value from another, so a field never set stays null
 * and readers must both null-check and parse. The one non-String field holds a nested object with
 * a single url. Both classes implement Serializable, so a whole instance, nested object included,
 * can go through Java object serialization.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class AcctInfoBean implements Serializable {

    /**
     * Amount fields from here on are text, not numbers: "0" and "0.00" are unequal strings
     * although they are the same amount, so compare or add them only after parsing.
     */
    private String rights_pts_amt;//待入账消费券
    private String prize_pts_income_amt;//奖励消费券
    private String freeze_package_old_surplus_amt;//旧绿券-冻结总额度
    private String freeze_package_surplus_amt;//绿券-冻结总额度
    private String share_pts_amt;//共享消费券
    private String shopping_card_amt;//购物积分
    private String prize_pts_amt;//激励消费券
    private String group_coupon_amt;//广告券
    private String group_beans_amt;//生活豆
    private String avail_pts_today_amt;//绿券(今日上线账户)
    private String avail_pts_yesterday_amt;
    private String avail_pts_amt;//绿券-可用
    private String consume_pts_amt;//消费积分
    private String green_pts_amt;//踢客-可解锁踢客券
    private String ubeans_amt;
    /**
     * Stored as its own string; nothing in this class adds status_1 and status_2 into it, so it
     * can disagree with them when they are set separately.
     */
    private String status_all_amt;//棒棒棒额度汇总
    private String status_1;//棒棒-冻结
    private String status_2;//棒棒-可提现
    private String hemiao_amt;// 合约-可用合约
    private String shop_beans_amt;//棒棒(可消费棒)
    private String balance2_amt;//鼎点
    /**
     * Counts are strings too, so a count of three arrives as "3" and must be parsed before any
     * arithmetic or numeric comparison.
     */
    private String vcm_order_wait_send;//待发货订单数
    /**
     * Like status_all_amt, this total is stored as given, not computed from the other zhongbei
     * fields.
     */
    private String zhongbei_total_all;//众贝总资产
    private String zhongbei_yestorday_amt;//昨日产出众贝宝
    private String zhongbei_cankao_amt;//众贝交易参考价格
    private String equity_all_amt;//一权三宝挖矿值
    private String zhongbei_balance_amt;//众贝宝(不可交换白银券)
    private String zhongbei_destroy_amt;//银券-通过众贝交易产出
    private String zhongbei_amt;//众贝宝(可交换白银券)
    private String points50_amt;//绿券
    private String freeze_points_amt;//绿券-冻结
    private String green_points_amt;
    private String pledge_amt;// 合约-已抵押合约
    private String exchange_beans_amt;
    private String vcm_order_wait;// 待支付认证码交易订单总数(拍品)
    private String born_beans_old_amt;
    private String cash_points_amt;
    private String born_beans_amt;// 合约-可用生息合约
    private String jlr_points_balance;//福豆的
    private String vcm_level_name;// 康合中心等级
    private String is_shop_coupon_trans_balance;
    private String wealth_acct_amt;// 理财账户
    private String happy_coupon_amt;
    private String means_froze_amt;// 合约-冻结合约
    private String contri_amt;// 合约-可用共享合约
    private String balance_amt;// 合约-出荷合约总价值
    private String shop_points_amt;
    private String shop_coupon_amt;
    private String ad_allowance_amt;
    private String cash_coupon_amt;
    private String dou;
    private String dou_froze;
    private String dou_consume;
    private String certok_cnt;// 卖家 已认证件数（拍品，未被买家选中，共享品没这个数据）
    /**
     * Kept as text with no range check, so any string set here comes back unchanged from
     * getFee_ratio.
     */
    private String fee_ratio;// 卖家设置补贴百分比
    private String cash_balance;// 卖家的认证码余额，自认证交易，卖家收到的余额，元。
    /**
     * Held as a string, so level comparisons must parse it first: as text "10" sorts before "9".
     */
    private String pay_level;// 当前用户Lv等级。 用于运营取货的监测是否可以继续取货
    private String exp_balance;// 积分提取认证码的额度
    /**
     * The -1 convention in the note is not applied here: the raw string is returned as set.
     * Callers must parse it and test for -1 before treating it as a remaining count; "-1" means
     * unlimited, while "3" means three left.
     */
    private String min_draw_count;// 剩余0元认证个数。 卖0元货的 限制次数，可以为填写限制允许正数，填写-1为不限制次数，
    private String min_trans_trade_count;// 剩余换货单个数
    /**
     * The greater-than-zero test must run on the parsed number. As text, "0.00" differs from "0"
     * yet both mean exchange is not allowed, and "-5" is not allowed either.
     */
    private String ad_trans_balance_limit;//  踢客是否可以兑换众贝宝：如果大于0，可以兑换。如果小于0或等于0，不可以兑换额度。
    private String trade_beans_balance;
    /**
     * Only the value "1" carries the allowed meaning; any other string, and null when it was never
     * set, counts as not allowed. Compare with equals, not ==.
     */
    private String is_show_fls;//1 可以返还绿券1权2宝。 其他失败不可以。
    private String bornbeans_balance;
    private String contri_exp_percent;
    private String points_froze_balance;
    private String points_balance;
    private String fudou_balance;
    private String beans_balance;
    private String contri_balance;
    private String alipay_fuli;
    private String points_trans_1consumesbeans_amt;
    private String points_trans_min_amt;
    private String shopping_balance;
    private String contri;

    /**
     * Each accessor below reads or writes only its own field; they are not arranged in the order
     * the fields are declared.
     */
    public String getCash_coupon_amt() {
        return cash_coupon_amt;
    }

    public void setCash_coupon_amt(String cash_coupon_amt) {
        this.cash_coupon_amt = cash_coupon_amt;
    }

    public String getRights_pts_amt() {
        return rights_pts_amt;
    }

    public void setRights_pts_amt(String rights_pts_amt) {
        this.rights_pts_amt = rights_pts_amt;
    }

    public String getPrize_pts_income_amt() {
        return prize_pts_income_amt;
    }

    public void setPrize_pts_income_amt(String prize_pts_income_amt) {
        this.prize_pts_income_amt = prize_pts_income_amt;
    }

    public String getFreeze_package_old_surplus_amt() {
        return freeze_package_old_surplus_amt;
    }

    public void setFreeze_package_old_surplus_amt(String freeze_package_old_surplus_amt) {
        this.freeze_package_old_surplus_amt = freeze_package_old_surplus_amt;
    }

    public String getFreeze_package_surplus_amt() {
        return freeze_package_surplus_amt;
    }

    public void setFreeze_package_surplus_amt(String freeze_package_surplus_amt) {
        this.freeze_package_surplus_amt = freeze_package_surplus_amt;
    }

    public String getShare_pts_amt() {
        return share_pts_amt;
    }

    public void setShare_pts_amt(String share_pts_amt) {
        this.share_pts_amt = share_pts_amt;
    }

    public String getShopping_card_amt() {
        return shopping_card_amt;
    }

    public void setShopping_card_amt(String shopping_card_amt) {
        this.shopping_card_amt = shopping_card_amt;
    }

    public String getPrize_pts_amt() {
        return prize_pts_amt;
    }

    public void setPrize_pts_amt(String prize_pts_amt) {
        this.prize_pts_amt = prize_pts_amt;
    }

    public String getGroup_coupon_amt() {
        return group_coupon_amt;
    }

    public void setGroup_coupon_amt(String group_coupon_amt) {
        this.group_coupon_amt = group_coupon_amt;
    }

    public String getGroup_beans_amt() {
        return group_beans_amt;
    }

    public void setGroup_beans_amt(String group_beans_amt) {
        this.group_beans_amt = group_beans_amt;
    }

    public String getAvail_pts_today_amt() {
        return avail_pts_today_amt;
    }

    public void setAvail_pts_today_amt(String avail_pts_today_amt) {
        this.avail_pts_today_amt = avail_pts_today_amt;
    }

    public String getAvail_pts_yesterday_amt() {
        return avail_pts_yesterday_amt;
    }

    public void setAvail_pts_yesterday_amt(String avail_pts_yesterday_amt) {
        this.avail_pts_yesterday_amt = avail_pts_yesterday_amt;
    }

    public String getAvail_pts_amt() {
        return avail_pts_amt;
    }

    public void setAvail_pts_amt(String avail_pts_amt) {
        this.avail_pts_amt = avail_pts_amt;
    }

    public String getConsume_pts_amt() {
        return consume_pts_amt;
    }

    public void setConsume_pts_amt(String consume_pts_amt) {
        this.consume_pts_amt = consume_pts_amt;
    }

    public String getGreen_pts_amt() {
        return green_pts_amt;
    }

    public void setGreen_pts_amt(String green_pts_amt) {
        this.green_pts_amt = green_pts_amt;
    }

    public String getUbeans_amt() {
        return ubeans_amt;
    }

    public void setUbeans_amt(String ubeans_amt) {
        this.ubeans_amt = ubeans_amt;
    }

    public String getStatus_all_amt() {
        return status_all_amt;
    }

    public void setStatus_all_amt(String status_all_amt) {
        this.status_all_amt = status_all_amt;
    }

    public String getStatus_1() {
        return status_1;
    }

    public void setStatus_1(String status_1) {
        this.status_1 = status_1;
    }

    public String getStatus_2() {
        return status_2;
    }

    public void setStatus_2(String status_2) {
        this.status_2 = status_2;
    }

    public String getHemiao_amt() {
        return hemiao_amt;
    }

    public void setHemiao_amt(String hemiao_amt) {
        this.hemiao_amt = hemiao_amt;
    }

    public String getShop_beans_amt() {
        return shop_beans_amt;
    }

    public void setShop_beans_amt(String shop_beans_amt) {
        this.shop_beans_amt = shop_beans_amt;
    }

    public String getBalance2_amt() {
        return balance2_amt;
    }

    public void setBalance2_amt(String balance2_amt) {
        this.balance2_amt = balance2_amt;
    }

    public String getVcm_order_wait_send() {
        return vcm_order_wait_send;
    }

    public void setVcm_order_wait_send(String vcm_order_wait_send) {
        this.vcm_order_wait_send = vcm_order_wait_send;
    }

    public String getZhongbei_total_all() {
        return zhongbei_total_all;
    }

    public void setZhongbei_total_all(String zhongbei_total_all) {
        this.zhongbei_total_all = zhongbei_total_all;
    }

    public String getZhongbei_yestorday_amt() {
        return zhongbei_yestorday_amt;
    }

    public void setZhongbei_yestorday_amt(String zhongbei_yestorday_amt) {
        this.zhongbei_yestorday_amt = zhongbei_yestorday_amt;
    }

    public String getZhongbei_cankao_amt() {
        return zhongbei_cankao_amt;
    }

    public void setZhongbei_cankao_amt(String zhongbei_cankao_amt) {
        this.zhongbei_cankao_amt = zhongbei_cankao_amt;
    }

    public String getEquity_all_amt() {
        return equity_all_amt;
    }

    public void setEquity_all_amt(String equity_all_amt) {
        this.equity_all_amt = equity_all_amt;
    }

    public String getZhongbei_balance_amt() {
        return zhongbei_balance_amt;
    }

    public void setZhongbei_balance_amt(String zhongbei_balance_amt) {
        this.zhongbei_balance_amt = zhongbei_balance_amt;
    }

    public String getZhongbei_destroy_amt() {
        return zhongbei_destroy_amt;
    }

    public void setZhongbei_destroy_amt(String zhongbei_destroy_amt) {
        this.zhongbei_destroy_amt = zhongbei_destroy_amt;
    }

    public String getZhongbei_amt() {
        return zhongbei_amt;
    }

    public void setZhongbei_amt(String zhongbei_amt) {
        this.zhongbei_amt = zhongbei_amt;
    }

    public String getPoints50_amt() {
        return points50_amt;
    }

    public void setPoints50_amt(String points50_amt) {
        this.points50_amt = points50_amt;
    }

    public String getFreeze_points_amt() {
        return freeze_points_amt;
    }

    public void setFreeze_points_amt(String freeze_points_amt) {
        this.freeze_points_amt = freeze_points_amt;
    }

    public String getGreen_points_amt() {
        return green_points_amt;
    }

    public void setGreen_points_amt(String green_points_amt) {
        this.green_points_amt = green_points_amt;
    }

    public String getAd_trans_balance_limit() {
        return ad_trans_balance_limit;
    }

    public void setAd_trans_balance_limit(String ad_trans_balance_limit) {
        this.ad_trans_balance_limit = ad_trans_balance_limit;
    }

    public String getPledge_amt() {
        return pledge_amt;
    }

    public void setPledge_amt(String pledge_amt) {
        this.pledge_amt = pledge_amt;
    }

    public String getExchange_beans_amt() {
        return exchange_beans_amt;
    }

    public void setExchange_beans_amt(String exchange_beans_amt) {
        this.exchange_beans_amt = exchange_beans_amt;
    }

    public String getVcm_order_wait() {
        return vcm_order_wait;
    }

    public void setVcm_order_wait(String vcm_order_wait) {
        this.vcm_order_wait = vcm_order_wait;
    }

    public String getBorn_beans_old_amt() {
        return born_beans_old_amt;
    }

    public void setBorn_beans_old_amt(String born_beans_old_amt) {
        this.born_beans_old_amt = born_beans_old_amt;
    }

    public String getCash_points_amt() {
        return cash_points_amt;
    }

    public void setCash_points_amt(String cash_points_amt) {
        this.cash_points_amt = cash_points_amt;
    }

    public String getBorn_beans_amt() {
        return born_beans_amt;
    }

    public void setBorn_beans_amt(String born_beans_amt) {
        this.born_beans_amt = born_beans_amt;
    }

    public String getJlr_points_balance() {
        return jlr_points_balance;
    }

    public void setJlr_points_balance(String jlr_points_balance) {
        this.jlr_points_balance = jlr_points_balance;
    }

    public String getVcm_level_name() {
        return vcm_level_name;
    }

    public void setVcm_level_name(String vcm_level_name) {
        this.vcm_level_name = vcm_level_name;
    }

    public String getIs_shop_coupon_trans_balance() {
        return is_shop_coupon_trans_balance;
    }

    public void setIs_shop_coupon_trans_balance(String is_shop_coupon_trans_balance) {
        this.is_shop_coupon_trans_balance = is_shop_coupon_trans_balance;
    }

    public String getWealth_acct_amt() {
        return wealth_acct_amt;
    }

    public void setWealth_acct_amt(String wealth_acct_amt) {
        this.wealth_acct_amt = wealth_acct_amt;
    }

    public String getHappy_coupon_amt() {
        return happy_coupon_amt;
    }

    public void setHappy_coupon_amt(String happy_coupon_amt) {
        this.happy_coupon_amt = happy_coupon_amt;
    }

    public String getContri_amt() {
        return contri_amt;
    }

    public void setContri_amt(String contri_amt) {
        this.contri_amt = contri_amt;
    }

    public String getBalance_amt() {
        return balance_amt;
    }

    public void setBalance_amt(String balance_amt) {
        this.balance_amt = balance_amt;
    }

    public String getShop_points_amt() {
        return shop_points_amt;
    }

    public void setShop_points_amt(String shop_points_amt) {
        this.shop_points_amt = shop_points_amt;
    }

    public String getShop_coupon_amt() {
        return shop_coupon_amt;
    }

    public void setShop_coupon_amt(String shop_coupon_amt) {
        this.shop_coupon_amt = shop_coupon_amt;
    }

    public String getAd_allowance_amt() {
        return ad_allowance_amt;
    }

    public void setAd_allowance_amt(String ad_allowance_amt) {
        this.ad_allowance_amt = ad_allowance_amt;
    }

    public String getMeans_froze_amt() {
        return means_froze_amt;
    }

    public void setMeans_froze_amt(String means_froze_amt) {
        this.means_froze_amt = means_froze_amt;
    }

    public String getDou() {
        return dou;
    }

    public void setDou(String dou) {
        this.dou = dou;
    }

    public String getDou_froze() {
        return dou_froze;
    }

    public void setDou_froze(String dou_froze) {
        this.dou_froze = dou_froze;
    }

    public String getDou_consume() {
        return dou_consume;
    }

    public void setDou_consume(String dou_consume) {
        this.dou_consume = dou_consume;
    }

    public String getCertok_cnt() {
        return certok_cnt;
    }

    public void setCertok_cnt(String certok_cnt) {
        this.certok_cnt = certok_cnt;
    }

    public String getFee_ratio() {
        return fee_ratio;
    }

    public void setFee_ratio(String fee_ratio) {
        this.fee_ratio = fee_ratio;
    }

    public String getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(String cash_balance) {
        this.cash_balance = cash_balance;
    }

    public String getPay_level() {
        return pay_level;
    }

    public void setPay_level(String pay_level) {
        this.pay_level = pay_level;
    }

    public String getExp_balance() {
        return exp_balance;
    }

    public void setExp_balance(String exp_balance) {
        this.exp_balance = exp_balance;
    }

    public String getMin_draw_count() {
        return min_draw_count;
    }

    public void setMin_draw_count(String min_draw_count) {
        this.min_draw_count = min_draw_count;
    }

    public String getMin_trans_trade_count() {
        return min_trans_trade_count;
    }

    public void setMin_trans_trade_count(String min_trans_trade_count) {
        this.min_trans_trade_count = min_trans_trade_count;
    }

    public String getTrade_beans_balance() {
        return trade_beans_balance;
    }

    public void setTrade_beans_balance(String trade_beans_balance) {
        this.trade_beans_balance = trade_beans_balance;
    }

    public String getIs_show_fls() {
        return is_show_fls;
    }

    public void setIs_show_fls(String is_show_fls) {
        this.is_show_fls = is_show_fls;
    }

    public String getBornbeans_balance() {
        return bornbeans_balance;
    }

    public void setBornbeans_balance(String bornbeans_balance) {
        this.bornbeans_balance = bornbeans_balance;
    }

    public String getContri_exp_percent() {
        return contri_exp_percent;
    }

    public void setContri_exp_percent(String contri_exp_percent) {
        this.contri_exp_percent = contri_exp_percent;
    }

    public String getPoints_froze_balance() {
        return points_froze_balance;
    }

    public void setPoints_froze_balance(String points_froze_balance) {
        this.points_froze_balance = points_froze_balance;
    }

    public String getPoints_balance() {
        return points_balance;
    }

    public void setPoints_balance(String points_balance) {
        this.points_balance = points_balance;
    }

    public String getFudou_balance() {
        return fudou_balance;
    }

    public void setFudou_balance(String fudou_balance) {
        this.fudou_balance = fudou_balance;
    }

    public String getBeans_balance() {
        return beans_balance;
    }

    public void setBeans_balance(String beans_balance) {
        this.beans_balance = beans_balance;
    }

    public String getContri_balance() {
        return contri_balance;
    }

    public void setContri_balance(String contri_balance) {
        this.contri_balance = contri_balance;
    }

    /**
     * The only non-String field: a nested object holding one url, null until
     * setUser_index_slide_img is called.
     */
    private User_index_slide_imgEntity user_index_slide_img;
    private String visit_log_cnt;//浏览记录
    private String goods_collect_cnt;//收藏数量
    private String favor_stroe_cnt;//品牌关注

    public String getAlipay_fuli() {
        return alipay_fuli;
    }

    public void setAlipay_fuli(String alipay_fuli) {
        this.alipay_fuli = alipay_fuli;
    }

    /**
     * Declared apart from points_balance and points_froze_balance above, with separate accessors;
     * the class keeps no link between the two pairs.
     */
    private String points_froze;//冻结的消费积分数字
    private String points;//签到送消费券

    public String getPoints_trans_1consumesbeans_amt() {
        return points_trans_1consumesbeans_amt;
    }

    public void setPoints_trans_1consumesbeans_amt(String points_trans_1consumesbeans_amt) {
        this.points_trans_1consumesbeans_amt = points_trans_1consumesbeans_amt;
    }

    public String getPoints_trans_min_amt() {
        return points_trans_min_amt;
    }

    public void setPoints_trans_min_amt(String points_trans_min_amt) {
        this.points_trans_min_amt = points_trans_min_amt;
    }

    public String getShopping_balance() {
        return shopping_balance;
    }

    public void setShopping_balance(String shopping_balance) {
        this.shopping_balance = shopping_balance;
    }

    /**
     * Returns the stored nested object itself, not a copy, so calling setUrl on the result changes
     * this bean.
     */
    public User_index_slide_imgEntity getUser_index_slide_img() {
        return user_index_slide_img;
    }

    public void setUser_index_slide_img(User_index_slide_imgEntity user_index_slide_img) {
        this.user_index_slide_img = user_index_slide_img;
    }

    public String getContri() {
        return contri;
    }

    public void setContri(String contri) {
        this.contri = contri;
    }

    public String getVisit_log_cnt() {
        return visit_log_cnt;
    }

    public void setVisit_log_cnt(String visit_log_cnt) {
        this.visit_log_cnt = visit_log_cnt;
    }

    public String getGoods_collect_cnt() {
        return goods_collect_cnt;
    }

    public void setGoods_collect_cnt(String goods_collect_cnt) {
        this.goods_collect_cnt = goods_collect_cnt;
    }

    public String getFavor_stroe_cnt() {
        return favor_stroe_cnt;
    }

    public void setFavor_stroe_cnt(String favor_stroe_cnt) {
        this.favor_stroe_cnt = favor_stroe_cnt;
    }

    public String getPoints_froze() {
        return points_froze;
    }

    public void setPoints_froze(String points_froze) {
        this.points_froze = points_froze;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing AcctInfoBean; outside code
     * needs an existing bean to create one, as in bean.new User_index_slide_imgEntity(). It is
     * Serializable so that serializing the outer bean does not fail on this field.
     */
    public class User_index_slide_imgEntity implements Serializable {
        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returned exactly as set; null until setUrl is called.
         */
        private String url;
    }
}
