// Backend stand-in: asset accounts, their records, transfers, conversions and reports endpoints.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AssetApi {
    /** Record list endpoint → the account (AcctInfoBean field name) whose records it pages. */
    static final Map<String, String> LISTS = new LinkedHashMap<>();
    /** The accounts that the asset screens read; acct_info answers each of them. */
    static final List<String> ACCOUNTS = new ArrayList<>();

    /**
     * Transfer and conversion endpoints, one row each: endpoint, source account, target account
     * (">" = the receiving member's account, named by in_tel or username), fee ratio key (percent of
     * the amount, from asset_config), minimum key, fee account (blank = kept out of what the target
     * gets, "+" = taken from the source on top of the amount), rate key (the target gets amount /
     * rate; blank = 1), record title.
     */
    private static final String[][] MOVES = {
            {"ck_banancekeyfd", "balance_amt", "dou", "", "acct_balance_2_dou_min_amt", "", "", "余额转换可用方豆"},
            {"ck_banancetoshop", "balance_amt", "consume_pts_amt", "", "acct_balance_2_shopcoupon_min_amt", "", "", "余额转换消费积分"},
            {"ck_couponbalabce", "consume_pts_amt", "balance_amt", "coupon_2_balance_fee", "coupon_2_balance_min_amt", "", "", "消费积分转换余额"},
            {"ck_adabutiezhuanran", "ad_allowance_amt", "balance_amt", "adallowance_2_balance_fee_ratio", "adallowance_2_balance_min_amt", "", "", "KC积分转换余额"},
            {"ck_douckkeyongzha", "dou", "consume_pts_amt", "acct_dou2_shopcoupon_fee_ratio", "acct_dou2_shopcoupon_min_amt", "", "", "可用方豆转换消费积分"},
            {"ck_douzhuandjzc", "dou", "means_froze_amt", "", "acct_dou2_means_froze_min_amt", "", "", "可用方豆转换贸易补贴"},
            {"ck_doujiefdzhuajnzc", "dou_froze", "means_froze_amt", "", "acct_dou_froze_2_means_froze_min_amt", "", "", "冻结方豆转换贸易补贴"},
            {"ck_dongjiezdongzj", "means_froze_amt", ">means_froze_amt", "acct_means_froze_4_trans_other_fee_ratio", "acct_means_froze_4_trans_other_min_amt", "", "", "贸易补贴转让"},
            {"transdou", "dou", ">dou", "acct_dou_4_trans_other_fee_ratio", "acct_dou_4_trans_other_min_amt", "", "", "可用方豆转让"},
            {"huqanhz", "consume_pts_amt", ">consume_pts_amt", "acct_shop_coupon_4_trans_other_fee_ratio", "acct_shop_coupon_4_trans_other_min_amt", "", "", "消费积分转让"},
            {"hwjfhz", "shop_points_amt", ">shop_points_amt", "acct_shop_points_4_trans_other_fee_ratio", "acct_shop_points_4_trans_other_min_amt", "", "", "购物积分转让"},
            {"yueehuzhuan", "balance_amt", ">balance_amt", "acct_balance_4_trans_other_fee_ratio", "acct_balance_4_trans_other_min_amt", "", "", "余额转让"},
            {"groupubeans2other", "ubeans_amt", ">ubeans_amt", "acct_u_beans_4_trans_other_fee_ratio", "acct_u_beans_4_trans_other_min_amt", "", "", "KC通证转让"},
            {"rongyuzhizr", "born_beans_amt", ">born_beans_amt", "acct_born_beans_4_trans_other_fee_ratio", "acct_born_beans_4_trans_other_min", "", "", "荣誉值转让"},
            {"switchcashpoints2cashcoupon", "cash_points_amt", "cash_coupon_amt", "acct_cash_points_2_cash_coupon_fee_ratio", "acct_cash_points_2_cash_coupon_min_amt", "", "", "消费积分转换KC通证"},
            {"groupavailpts2other", "avail_pts_amt", ">avail_pts_amt", "acct_avail_pts_4_trans_other_u_beans_fee_ratio", "acct_avail_pts_4_trans_other_min_amt", "ubeans_amt", "", "消费余额转让"},
            {"haoshiduoequityexchange", "shop_points_amt", ">equity_all_amt", "", "points_to_equiry_min", "", "points_to_equiry_ratio", "消费余额兑换权益值"},
            {"acctzhongbei2other", "zhongbei_amt", ">zhongbei_amt", "trans_zhongbei_fee_ratio", "trans_zhongbei_min_amt", "+", "", "中贝转让"},
            {"acctshoppoints2other", "shop_points_amt", ">shop_points_amt", "trans_shop_points_fee_ratio", "trans_shop_points_min_amt", "", "", "消费余额转让"},
            {"acctbalance2toother", "balance2_amt", ">balance2_amt", "balance2_trans_2_other_ratio", "balance2_trans_2_other_min", "+", "", "奖励余额转让"},
            {"acctbalance2trans2balance", "balance2_amt", "balance_amt", "balance2_trans_2_balance_ratio", "balance2_trans_2_balance_min", "", "", "保证金转入余额"},
            {"accttrans2shoppoints", "hemiao_amt", "shop_points_amt", "hemiao_trans_2_shop_points_ratio", "hemiao_trans_2_shop_points_min", "", "", "禾苗兑换消费余额"},
            {"groupgreenpts2other", "green_pts_amt", ">green_pts_amt", "acct_green_pts_4_trans_other_u_beans_fee_ratio", "acct_green_pts_4_trans_other_min_amt", "ubeans_amt", "", "KC积分转让"},
            {"availpts2groupbeans", "avail_pts_amt", "group_beans_amt", "acct_avail_pts_2_group_beans_fee_ratio", "acct_avail_pts_2_group_beans_min_amt", "", "", "消费余额转换生活豆"},
            {"prizepts2other", "prize_pts_amt", ">prize_pts_amt", "acct_avail_pts_4_trans_other_u_beans_fee_ratio", "acct_avail_pts_4_trans_other_min_amt", "ubeans_amt", "", "奖金余额转让"},
            {"prizepts2availpts", "prize_pts_amt", "avail_pts_amt", "acct_prize_pts_trans2_avail_pts_ratio", "acct_prize_pts_trans2_avail_pts_min_amt", "", "", "奖金余额转换消费余额"},
            {"kcpts2sharepts", "green_pts_amt", "share_pts_amt", "acct_kc_pts_trans_2_share_pts_u_beans_fee_ratio", "acct_kc_pts_trans_2_share_pts_min_amt", "ubeans_amt", "", "KC积分转换共享积分"},
            {"availpts2prizepts", "avail_pts_amt", "prize_pts_amt", "acct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio", "acct_avail_pts_trans_2_prize_pts_min_amt", "ubeans_amt", "", "消费余额转换奖励余额"},
            {"rightspts2greenpts", "rights_pts_amt", "green_pts_amt", "acct_rights_pts_4_trans_green_pts_u_beans_fee_ratio", "acct_rights_pts_4_trans_green_pts_min_amt", "ubeans_amt", "", "HJ积分转换KC积分"},
    };

    static {
        String[][] lists = {
                {"ck_balancelists", "balance_amt"}, {"ck_shopcouponlist", "consume_pts_amt"},
                {"groupgreenptslists", "green_pts_amt"}, {"ck_scashcouplist", "cash_coupon_amt"},
                {"ck_happylist", "happy_coupon_amt"}, {"doulists", "dou"}, {"dongjiedoulists", "dou_froze"},
                {"xiafeidoulists", "dou_consume"}, {"wealthlists", "wealth_acct_amt"}, {"yuedoulists", "balance_amt"},
                {"meansfrozelist", "means_froze_amt"}, {"acctshoppointslists", "shop_points_amt"},
                {"acctfreezepointslists", "freeze_points_amt"}, {"acctzhongbeilists", "zhongbei_amt"},
                {"prizeptslists", "prize_pts_amt"}, {"rightsptslists", "rights_pts_amt"},
                {"shoppingcardlists", "shopping_card_amt"}, {"groupcouponlists", "group_coupon_amt"},
                {"shareptslists", "share_pts_amt"}, {"groupbeanslists", "group_beans_amt"},
                {"groupubeanslists", "ubeans_amt"}, {"groupavailptslists", "avail_pts_amt"},
                {"haoshiduoequitylists", "equity_all_amt"}, {"center_list_born", "born_beans_amt"},
                {"center_list_zr", "bornbeans_balance"}, {"acct_jflist", "dou_consume"}, {"acct_djjflist", "dou_froze"},
                {"acct_gzxlist", "equity_all_amt"}, {"acct_fd_list", "jlr_points_balance"},
                {"ck_exchangebeanslists", "exchange_beans_amt"}, {"ck_adtransbalancelimitlists", "ad_trans_balance_limit"},
        };
        for (String[] list : lists) {
            LISTS.put(list[0], list[1]);
            if (!ACCOUNTS.contains(list[1])) {
                ACCOUNTS.add(list[1]);
            }
        }
        for (String[] move : MOVES) {
            for (String account : new String[]{move[1], move[2].replace(">", "")}) {
                if (!ACCOUNTS.contains(account)) {
                    ACCOUNTS.add(account);
                }
            }
        }
    }

    private AssetApi() {
    }

    static void register(Map<String, Api> apis) {
        apis.put("ck_config", AssetApi::config);
        apis.put("groupconfig", AssetApi::config);
        apis.put("groupubeansfee", AssetApi::fee);
        for (String[] move : MOVES) {
            apis.put(move[0], call -> move(call, move));
        }
        for (Map.Entry<String, String> list : LISTS.entrySet()) {
            apis.put(list.getKey(), call -> records(call, list.getValue()));
        }
        apis.put("centercheckvalues", AssetApi::check);
        apis.put("consumsgoods_list_order", AssetApi::consumeOrders);
        apis.put("grouporderprice", call -> price(call, call.user(), count(call.text("num"))));
        apis.put("groupreserveorder", AssetApi::reserve);
        apis.put("freezepackagelists", call -> records(call, "freeze_package"));
        apis.put("freezepackagelist", AssetApi::packageRecords);
        apis.put("groupordereachlists", call -> call.page(call.user().records("group_order")));
        apis.put("reserveorderlists", call -> records(call, "reserve_order"));
        apis.put("vcmcnt", AssetApi::vipCounts);
        apis.put("shop_viporderlist", AssetApi::vipOrders);
        apis.put("groupdatastatistics", AssetApi::statistics);
        apis.put("vcmcitypartnercurrentbits", AssetApi::monthBits);
        apis.put("vcmmonthprize", AssetApi::monthBits);
        apis.put("vcmgroupinfo", AssetApi::groupInfo);
        apis.put("synchonorbeans", AssetApi::syncHonour);
        apis.put("ck_tuan_arealists", AssetApi::areas);
        apis.put("ck_qijilulist", AssetApi::areaOrders);
        apis.put("haoshiduotequanlists", AssetApi::coupons);
        apis.put("user_techconfig", call -> {
            call.user();
            return call.content.obj("tech_config");
        });
        apis.put("user_techconfigorderreserve", AssetApi::techReserve);
        apis.put("user_techconfigorder", call -> call.page(call.user().records("tech_order")));
        apis.put("user_techorderkaip", AssetApi::techInvoice);
        apis.put("wallet_consumepay", AssetApi::consumePay);
    }

    /** The transfer rules (TuangouBean): ratios and minimums of the data file's asset_config. */
    private static JsonElement config(Call call) {
        call.user();
        JsonObject config = call.content.obj("asset_config").deepCopy();
        config.addProperty("img_reserve_order", call.pic(Content.str(config, "img_reserve_order")));
        return config;
    }

    /**
     * scene + value: checks a conversion before its password is asked (trans2ShopPoints:禾苗 to the
     * consumption balance, at least the minimum, a multiple of the step, within the balance).
     */
    private static JsonElement check(Call call) {
        User user = call.user();
        JsonObject config = call.content.obj("asset_config");
        BigDecimal value = number(call.text("value"));
        BigDecimal step = number(Content.str(config, "hemiao_trans_2_shop_points_bei"));
        if (value.signum() <= 0 || value.compareTo(number(Content.str(config, "hemiao_trans_2_shop_points_min"))) < 0) {
            throw new Fail("数量不能小于" + Content.str(config, "hemiao_trans_2_shop_points_min"));
        }
        if (step.signum() > 0 && value.remainder(step).signum() != 0) {
            throw new Fail("数量须为" + step.toPlainString() + "的整数倍");
        }
        if (user.balance("hemiao_amt").compareTo(value) < 0) {
            throw new Fail("余额不足");
        }
        return null;
    }

    /** page: the member's consumption-goods exchanges (XiaofeiOrder), with their total. */
    private static JsonElement consumeOrders(Call call) {
        List<JsonObject> orders = call.user().records("consume_goods_order");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            total = total.add(number(Content.str(order, "goods_sell_price")));
        }
        JsonObject answer = call.page(orders);
        answer.addProperty("all_total", total.toPlainString());
        return answer;
    }

    /** The member's old honour balance (born_beans_old_amt) moves into the honour account, recorded on both. */
    private static JsonElement syncHonour(Call call) {
        User user = call.user();
        BigDecimal old = user.balance("born_beans_old_amt");
        if (old.signum() <= 0) {
            throw new Fail("没有可同步的荣誉值");
        }
        record(user, "born_beans_old_amt", old.negate(), "同步荣誉值", old, user);
        record(user, "born_beans_amt", old, "同步荣誉值", old, user);
        call.message = "同步成功";
        return null;
    }

    /** type + is_bought ("1": only areas that have records): the group-buy areas of the data file (QulistBean). */
    private static JsonElement areas(Call call) {
        call.user();
        JsonArray found = new JsonArray();
        for (JsonObject area : call.content.where("tuan_areas", "type", call.text("type"))) {
            if (!"1".equals(call.text("is_bought")) || !call.content.where("tuan_area_orders", "area_id", Content.str(area, "id")).isEmpty()) {
                found.add(area);
            }
        }
        return found;
    }

    /** area_id + area_each_type + area_each_status (optional) + page: the area's group-buy records (TuangouOrder). */
    private static JsonElement areaOrders(Call call) {
        call.user();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : call.content.where("tuan_area_orders", "area_id", call.text("area_id"))) {
            String status = call.text("area_each_status");
            if (call.text("area_each_type").equals(Content.str(order, "area_each_type"))
                    && (status.isEmpty() || status.equals(Content.str(order, "area_each_status")))) {
                found.add(order);
            }
        }
        return call.page(found);
    }

    /** status ("10" usable, "20" used, "40" expired) + page: the data file's coupons (QuanlistBean); an unused one past its end is expired. */
    private static JsonElement coupons(Call call) {
        call.user();
        String now = OrderApi.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.content.list("coupons")) {
            JsonObject coupon = e.getAsJsonObject().deepCopy();
            if ("10".equals(Content.str(coupon, "status")) && Content.str(coupon, "end_time").compareTo(now) < 0) {
                coupon.addProperty("status", "40");
                coupon.addProperty("updatetime", Content.str(coupon, "end_time"));
            }
            if (call.text("status").equals(Content.str(coupon, "status"))) {
                found.add(coupon);
            }
        }
        return call.page(found);
    }

    /** means_num + means_img (the uploaded payment voucher): keeps the tech config order (Zczforder), to be checked by the platform. */
    private static JsonElement techReserve(Call call) {
        User user = call.user();
        int num = count(call.text("means_num"));
        if (num <= 0) {
            throw new Fail("请输入正确的资产数量");
        }
        if (!call.state.uploads.containsKey(call.text("means_img"))) {
            throw new Fail("请先提交支付凭证");
        }
        String id = String.valueOf(user.records("tech_order").size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("memberId", user.memberId);
        order.addProperty("createtime", OrderApi.now());
        order.addProperty("means_num", String.valueOf(num));
        order.addProperty("new_amt", String.valueOf(num));
        order.addProperty("money", number(Content.str(call.content.obj("tech_config"), "amt")).multiply(BigDecimal.valueOf(num)).toPlainString());
        order.addProperty("pay_img", call.pic(call.text("means_img")));
        order.addProperty("status", "10");
        order.addProperty("status_name", "待审核");
        order.addProperty("kaipiao", call.base + "page/teacorderl?id=" + id);
        user.records("tech_order").add(0, order);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        call.message = "提交成功";
        return answer;
    }

    /** id: the member's tech config order whose page (支付/开票) the app opens next. */
    private static JsonElement techInvoice(Call call) {
        for (JsonObject order : call.user().records("tech_order")) {
            if (call.text("id").equals(Content.str(order, "id"))) {
                return null;
            }
        }
        throw new Fail("订单不存在");
    }

    /**
     * goods_id: exchanges a consumption goods of the data file: its sell_price in KC tokens and
     * sell_price2 in honour values are taken, its sell_price3 credited as KC points, and the
     * exchange is kept for consumsgoods_list_order.
     */
    private static JsonElement consumePay(Call call) {
        User user = call.user();
        JsonObject goods = call.content.byId("consume_goods", call.text("goods_id"));
        if (goods == null) {
            throw new Fail("商品不存在");
        }
        BigDecimal tokens = number(Content.str(goods, "sell_price"));
        BigDecimal honour = number(Content.str(goods, "sell_price2"));
        if (user.balance("ubeans_amt").compareTo(tokens) < 0 || user.balance("born_beans_amt").compareTo(honour) < 0) {
            throw new Fail("余额不足");
        }
        String title = "兑换" + Content.str(goods, "name");
        record(user, "ubeans_amt", tokens.negate(), title, tokens, user);
        record(user, "born_beans_amt", honour.negate(), title, tokens, user);
        record(user, "green_pts_amt", number(Content.str(goods, "sell_price3")), title, tokens, user);
        JsonObject order = new JsonObject();
        order.addProperty("createtime", OrderApi.now());
        order.addProperty("goods_name", Content.str(goods, "name"));
        order.addProperty("goods_sell_price", tokens.toPlainString());
        order.addProperty("goods_sell_price2", honour.toPlainString());
        order.addProperty("_rank_trans", "No." + (user.records("consume_goods_order").size() + 1));
        order.addProperty("status", "90");
        user.records("consume_goods_order").add(0, order);
        call.message = "兑换成功";
        return null;
    }

    /** amount + ratio: the fee (Shouxufei), amount × ratio %, cut to two places. */
    private static JsonElement fee(Call call) {
        call.user();
        JsonObject answer = new JsonObject();
        answer.addProperty("fee_amt", fee(number(call.text("amount")), number(call.text("ratio"))).toPlainString());
        return answer;
    }

    /** status (optional, equity lists) + page: the account's records, newest first. */
    private static JsonElement records(Call call, String account) {
        String status = call.text("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : call.user().records(account)) {
            if (status.isEmpty() || "0".equals(status) || status.equals(Content.str(record, "status"))) {
                found.add(record);
            }
        }
        return call.page(found);
    }

    /**
     * One row of MOVES: checks the amount, its minimum and the pay password, the receiving member,
     * then takes amount and fee from the member's accounts and credits the target, writing a
     * record on each account that changed.
     */
    private static JsonElement move(Call call, String[] rule) {
        User user = call.user();
        JsonObject config = call.content.obj("asset_config");
        String text = call.text("amount").isEmpty() ? call.text("amt").isEmpty() ? call.text("points_amt") : call.text("amt") : call.text("amount");
        BigDecimal amount = number(text);
        if (amount.signum() <= 0) {
            throw new Fail("请输入正确的数量");
        }
        BigDecimal min = number(Content.str(config, rule[4]));
        if (amount.compareTo(min) < 0) {
            throw new Fail("数量不能小于" + min.toPlainString());
        }
        user.checkPayPassword(call.text("payword"));
        User target = user;
        if (rule[2].startsWith(">")) {
            String tel = call.text("in_tel").isEmpty() ? call.text("username") : call.text("in_tel");
            if (tel.isEmpty()) {
                throw new Fail("请输入收款人信息");
            }
            target = call.state.usersByTel.get(tel);
            if (target == null) {
                throw new Fail("收款人不存在");
            }
            if (target == user) {
                throw new Fail("不能转让给自己");
            }
        }
        String feeAccount = rule[5].equals("+") ? rule[1] : rule[5];
        BigDecimal fee = fee(amount, number(Content.str(config, rule[3])));
        BigDecimal rate = number(Content.str(config, rule[6]));
        BigDecimal received = rate.signum() > 0 ? amount.divide(rate, 2, RoundingMode.DOWN) : amount;
        if (feeAccount.isEmpty()) {
            received = fee.signum() > 0 ? received.subtract(fee) : received;
            fee = BigDecimal.ZERO;
            feeAccount = rule[1];
        }
        if (user.balance(rule[1]).compareTo(feeAccount.equals(rule[1]) ? amount.add(fee) : amount) < 0
                || user.balance(feeAccount).compareTo(fee) < 0) {
            throw new Fail("余额不足");
        }
        String to = rule[2].replace(">", "");
        String other = target == user ? "" : "（" + target.tel + "）";
        record(user, rule[1], amount.negate(), rule[7] + other, amount, target);
        if (fee.signum() > 0) {
            record(user, feeAccount, fee.negate(), rule[7] + "手续费", amount, target);
        }
        record(target, to, received, target == user ? rule[7] : rule[7] + "（来自" + user.tel + "）", amount, target);
        call.message = target == user ? "转换成功" : "转让成功";
        return null;
    }

    /** Changes the balance and puts its record first, in the fields the app's record beans read (target: who received). */
    static void record(User user, String account, BigDecimal change, String content, BigDecimal paid, User target) {
        BigDecimal before = user.balance(account);
        user.changeBalance(account, change);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String amt = change.abs().toPlainString();
        String type = change.signum() > 0 ? "1" : "2";
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(user.records(account).size() + 1));
        record.addProperty("memberId", user.memberId);
        record.addProperty("content", content);
        record.addProperty("createtime", now);
        record.addProperty("amt", amt);
        record.addProperty("fudou_amt", amt);
        record.addProperty("type", type);
        record.addProperty("amount", amt);
        record.addProperty("in_memberId", target.memberId);
        record.addProperty("in_tel", target.tel);
        record.addProperty("amt_type", type);
        record.addProperty("old_amt", before.toPlainString());
        record.addProperty("new_amt", user.balance(account).toPlainString());
        record.addProperty("points_amt", paid.toPlainString());
        record.addProperty("status", "10");
        record.addProperty("status_title", "已完成");
        record.addProperty("end_time", "");
        JsonObject bean = new JsonObject();
        bean.addProperty("content", content);
        bean.addProperty("createtime", now);
        bean.addProperty("now", user.balance(account).toPlainString());
        bean.addProperty("amount_type", type);
        bean.addProperty("amount", amt);
        record.add("bean", bean);
        user.records(account).add(0, record);
    }

    /** num: the pre-order's price (YudingBean): num × the unit prices, and the rounds left today. */
    private static JsonObject price(Call call, User user, int num) {
        JsonObject config = call.content.obj("asset_config");
        int today = 0;
        for (JsonObject order : user.records("group_order")) {
            today += Content.str(order, "date_time").startsWith(date(0)) ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("group_order_price", number(Content.str(config, "group_order_price")).multiply(BigDecimal.valueOf(num)).toPlainString());
        answer.addProperty("group_u_price", number(Content.str(config, "group_u_price")).multiply(BigDecimal.valueOf(num)).toPlainString());
        answer.addProperty("current_u_beans_price", Content.str(config, "current_u_beans_price"));
        int left = Math.max(0, number(Content.str(config, "group_order_day_times")).intValue() - today);
        answer.addProperty("each_surplus", String.valueOf(left));
        answer.addProperty("today_surplus", String.valueOf(left));
        answer.addProperty("is_show_online_time", "0");
        return answer;
    }

    /**
     * num + pay_type ("10" consumption balance, "20" coupons): pays the pre-order and its KC token
     * part, keeps the group order and a frozen-points package that the order's value fills.
     */
    private static JsonElement reserve(Call call) {
        User user = call.user();
        int num = count(call.text("num"));
        if (num <= 0) {
            throw new Fail("请输入数量");
        }
        JsonObject price = price(call, user, num);
        if (Content.str(price, "today_surplus").equals("0")) {
            throw new Fail("今日次数已用完");
        }
        String account = "20".equals(call.text("pay_type")) ? "group_coupon_amt" : "avail_pts_amt";
        BigDecimal amount = number(Content.str(price, "group_order_price"));
        BigDecimal tokens = number(Content.str(price, "group_u_price"));
        if (user.balance(account).compareTo(amount) < 0 || user.balance("ubeans_amt").compareTo(tokens) < 0) {
            throw new Fail("余额不足");
        }
        String id = String.valueOf(user.records("group_order").size() + 1);
        record(user, account, amount.negate(), "团购预定", amount, user);
        if (tokens.signum() > 0) {
            record(user, "ubeans_amt", tokens.negate(), "团购预定", amount, user);
        }
        record(user, "freeze_points_amt", amount, "团购预定冻结积分", amount, user);
        user.records("freeze_points_amt").get(0).addProperty("package_id", id);
        JsonObject order = new JsonObject();
        order.addProperty("each_id", id);
        order.addProperty("memberId", user.memberId);
        order.addProperty("date_time", date(0) + new SimpleDateFormat(" HH:mm:ss", Locale.CHINA).format(new Date()));
        order.addProperty("price_amt", amount.toPlainString());
        order.addProperty("u_price_amt", tokens.toPlainString());
        order.addProperty("wait_cnt", String.valueOf(num));
        order.addProperty("return_cnt", "0");
        order.addProperty("win_cnt", "0");
        order.addProperty("not_win_cnt", "0");
        order.addProperty("each_status_name", "等待中");
        order.addProperty("group_beans_amt", "0");
        order.addProperty("group_coupon_amt", "0");
        user.records("group_order").add(0, order);
        JsonObject pack = new JsonObject();
        pack.addProperty("id", id);
        pack.addProperty("type", "10");
        pack.addProperty("createtime", Content.str(order, "date_time"));
        pack.addProperty("degree", "0");
        pack.addProperty("total_degree", Content.str(call.content.obj("asset_config"), "freeze_package_degree"));
        pack.addProperty("already_income", "0");
        pack.addProperty("all_income", amount.toPlainString());
        pack.addProperty("surplus_amt", amount.toPlainString());
        pack.addProperty("surplus_degree", Content.str(pack, "total_degree"));
        pack.addProperty("status", "10");
        pack.addProperty("status_title", "释放中");
        user.records("freeze_package").add(0, pack);
        call.message = "预定成功";
        return price(call, user, num);
    }

    /** The member's custom (VIP) orders: the shop orders that carry a vcm_status, of one status when asked. */
    private static List<JsonObject> customOrders(User user, String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : user.orders) {
            String vcm = Content.str(order, "vcm_status");
            if (!vcm.isEmpty() && (status.isEmpty() || status.equals(vcm))) {
                found.add(order);
            }
        }
        return found;
    }

    /** vcm_vcm_status (optional) + page: the custom orders (OrderBean). */
    private static JsonElement vipOrders(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : customOrders(call.user(), call.text("vcm_vcm_status"))) {
            rows.add(OrderApi.view(order));
        }
        return call.page(rows);
    }

    /** The counts of the custom orders (AcctInfoBean): all, waiting ("1"), paused ("2"). */
    private static JsonElement vipCounts(Call call) {
        User user = call.user();
        JsonObject answer = new JsonObject();
        answer.addProperty("status_all_amt", String.valueOf(customOrders(user, "").size()));
        answer.addProperty("status_1", String.valueOf(customOrders(user, "1").size()));
        answer.addProperty("status_2", String.valueOf(customOrders(user, "2").size()));
        return answer;
    }

    /** package_id + page: the frozen points records of one package. */
    private static JsonElement packageRecords(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : call.user().records("freeze_points_amt")) {
            if (call.text("package_id").equals(Content.str(record, "package_id"))) {
                found.add(record);
            }
        }
        return call.page(found);
    }

    /** The platform's figures (Shujufenxi2), summed over every member's accounts, records and orders. */
    private static JsonElement statistics(Call call) {
        call.user();
        BigDecimal pool = BigDecimal.ZERO;
        BigDecimal tokens = BigDecimal.ZERO;
        BigDecimal ordered = BigDecimal.ZERO;
        BigDecimal released = BigDecimal.ZERO;
        BigDecimal spent = BigDecimal.ZERO;
        Map<String, Integer> levels = new LinkedHashMap<>();
        for (User member : call.state.usersById.values()) {
            pool = pool.add(member.balance("avail_pts_amt"));
            tokens = tokens.add(member.balance("ubeans_amt"));
            for (JsonObject order : member.records("group_order")) {
                ordered = ordered.add(number(Content.str(order, "price_amt")));
            }
            for (JsonObject pack : member.records("freeze_package")) {
                released = released.add(number(Content.str(pack, "already_income")));
            }
            for (JsonObject record : member.records("ubeans_amt")) {
                spent = spent.add("2".equals(Content.str(record, "amt_type")) ? number(Content.str(record, "amt")) : BigDecimal.ZERO);
            }
            levels.merge(member.levelName(), 1, Integer::sum);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("points_pool", pool.setScale(0, RoundingMode.DOWN).toPlainString());
        answer.addProperty("u_beans_total_all", tokens.toPlainString());
        answer.addProperty("all_bits", ordered.toPlainString());
        answer.addProperty("freeze_package_release", released.toPlainString());
        answer.addProperty("u_beans_destroy_amt", spent.toPlainString());
        String unit = Content.str(call.content.obj("asset_config"), "current_u_beans_price");
        answer.addProperty("u_beans_cankao_amt", unit);
        JsonArray counts = new JsonArray();
        for (Map.Entry<String, Integer> level : levels.entrySet()) {
            JsonObject count = new JsonObject();
            count.addProperty("img1", call.pic("level/" + level.getKey() + ".png"));
            count.addProperty("cnt", String.valueOf(level.getValue()));
            counts.add(count);
        }
        answer.add("level_cnt_data", counts);
        JsonArray prices = new JsonArray();
        JsonObject today = new JsonObject();
        today.addProperty("date", date(0));
        today.addProperty("price", unit);
        prices.add(today);
        answer.add("u_beans_data", prices);
        return answer;
    }

    /** This month's performance (Yejiinfobean): the member's and invitees' group orders of the month. */
    private static JsonElement monthBits(Call call) {
        User user = call.user();
        BigDecimal own = BigDecimal.ZERO;
        BigDecimal team = BigDecimal.ZERO;
        for (User member : call.state.usersById.values()) {
            for (JsonObject order : member.records("group_order")) {
                if (Content.str(order, "date_time").startsWith(date(0).substring(0, 7))) {
                    BigDecimal amount = number(Content.str(order, "price_amt"));
                    own = member == user ? own.add(amount) : own;
                    team = member.spreadId1.equals(user.memberId) ? team.add(amount) : team;
                }
            }
        }
        BigDecimal ratio = number(Content.str(call.content.obj("asset_config"), "month_prize_ratio"));
        String[][] rows = {{"date_month", "时间", date(0).substring(0, 7)}, {"own_amt", "本人本月业绩", own.toPlainString()},
                {"team_amt", "直推本月业绩", team.toPlainString()}};
        JsonArray data = new JsonArray();
        JsonArray content = new JsonArray();
        for (String[] row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("origin_name", row[0]);
            item.addProperty("name", row[1]);
            item.addProperty("value", row[2]);
            item.addProperty("img", "");
            item.addProperty("strong", row[0].equals("team_amt") ? "1" : "0");
            data.add(item);
            content.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("content2", content);
        answer.addProperty("content", "本月业绩按团购预定金额计算");
        answer.addProperty("samt2", own.add(team).toPlainString());
        answer.addProperty("current_prize", fee(own.add(team), ratio).toPlainString());
        answer.addProperty("ratio", ratio.toPlainString() + "%");
        answer.addProperty("ratio_remark", "奖金 = 本月业绩 × " + ratio.toPlainString() + "%");
        return answer;
    }

    /** The member's community report (ShequnBean): the group orders of the member and the invitees. */
    private static JsonElement groupInfo(Call call) {
        User user = call.user();
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        int ordersToday = 0;
        int orders15 = 0;
        for (User member : call.state.usersById.values()) {
            if (member != user && !member.spreadId1.equals(user.memberId)) {
                continue;
            }
            for (JsonObject order : member.records("group_order")) {
                BigDecimal amount = number(Content.str(order, "price_amt"));
                String day = Content.str(order, "date_time").substring(0, 10);
                all = all.add(amount);
                if (day.equals(date(0))) {
                    today = today.add(amount);
                    ordersToday++;
                }
                orders15 += day.compareTo(date(-14)) >= 0 ? 1 : 0;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("name", user.nickName);
        answer.addProperty("vcm_order_amt", all.toPlainString());
        answer.addProperty("operate_amt", "0");
        answer.addProperty("payback_amt", "0");
        answer.addProperty("red_amt", "0");
        answer.addProperty("assignment_today", String.valueOf(ordersToday));
        answer.addProperty("assignment_15", String.valueOf(orders15));
        answer.addProperty("today_amt", today.toPlainString());
        return answer;
    }

    private static String date(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    private static int count(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The fee on the amount at the ratio, which the screens show as a percentage. */
    static BigDecimal fee(BigDecimal amount, BigDecimal ratio) {
        return amount.multiply(ratio).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
    }

    static BigDecimal number(String text) {
        try {
            return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
