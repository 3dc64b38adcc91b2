// Backend stand-in: one member account as the server keeps it in memory (profile, password, cart, orders, balances).
package com.telneno.citymall.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class User {
    final String memberId;
    final String tel;
    /** The member's own invitation code, which others give when they register. */
    final String code;
    /** memberId of the member whose invitation code was given at registration, or "". */
    final String spreadId1;
    final String createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    String nickName;
    String imageHead = "head/default.png";
    String sex = "0";
    String area = "";
    String sign = "";
    /** "1" normal, "2" teenager mode. */
    String type = "1";
    /** Login password, null until set through forget. */
    String password;
    /** Second-level (payment) password, null until set. */
    String payPassword;
    String trueName = "";
    String cardNumber = "";
    /** 2 = member rights opened. */
    int certok;
    String storeId = "0";
    String jpushCode = "";
    final List<CartRow> cart = new ArrayList<>();
    /** Shop orders, each in the shape of OrderBean.DatasBean (with its "status"). */
    final List<JsonObject> orders = new ArrayList<>();
    /** After-sales requests, each in the shape of ReturnGoodsBean.DatasBean. */
    final List<JsonObject> returns = new ArrayList<>();
    /** Collected goods ids. */
    final List<String> collects = new ArrayList<>();
    /** Visited goods ids. */
    final List<String> visits = new ArrayList<>();
    /** Account balances by AcctInfoBean field name. */
    final Map<String, String> balances = new LinkedHashMap<>();
    /** Balance records by kind ("bean", "born", "exp"), newest first, in the shape of the app's list beans. */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    /** Ids of start-up notices already shown to this member. */
    final Set<String> seenNotices = new HashSet<>();
    /** Ids of the data file's user_messages this member has opened (page/user_msg). */
    final Set<String> readMessages = new HashSet<>();

    User(String memberId, String tel, String code, String spreadId1) {
        this.memberId = memberId;
        this.tel = tel;
        this.code = code;
        this.spreadId1 = spreadId1;
        this.nickName = "用户" + tel.substring(Math.max(0, tel.length() - 4));
        balances.put("dou", "0");
        balances.put("dou_froze", "0");
        balances.put("dou_consume", "0");
        balances.put("means_froze_amt", "0");
        balances.put("beans", "0");
        balances.put("born_beans", "0");
        balances.put("experience_v2", "0");
        for (String key : new String[]{"points_balance", "jlr_points_balance", "born_beans_amt", "hemiao_amt", "beans_balance",
                "bornbeans_balance", "consume_pts_amt", "shop_beans_amt", "certok_cnt"}) {
            balances.put(key, "0");
        }
    }

    String levelName() {
        return certok == 2 ? "会员" : "普通用户";
    }

    BigDecimal balance(String key) {
        String value = balances.get(key);
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    /** Adds the amount (negative to take) to the balance; refuses to take more than it holds. */
    void changeBalance(String key, BigDecimal amount) {
        BigDecimal after = balance(key).add(amount);
        if (after.signum() < 0) {
            throw new Fail("余额不足");
        }
        balances.put(key, after.toPlainString());
    }

    /** Checks the second-level password that a pay or transfer request sends. */
    void checkPayPassword(String password) {
        if (payPassword == null) {
            throw new Fail("请先设置二级密码");
        }
        if (!payPassword.equals(password)) {
            throw new Fail("二级密码错误");
        }
    }

    List<JsonObject> records(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The day (yyyy-MM-dd) of each visited goods id's last visit. */
    final Map<String, String> visitDates = new HashMap<>();
    /** Ids of the stores the member follows, newest first. */
    final List<String> storeFavors = new ArrayList<>();

    static final class CartRow {
        final String id;
        final String skuId;
        int buyNum;

        CartRow(String id, String skuId, int buyNum) {
            this.id = id;
            this.skuId = skuId;
            this.buyNum = buyNum;
        }
    }

    /** Feedback and customer-service questions (api/change_tel), newest first, in the shape of FeedBackListBean.ListBean with their "type". */
    final List<JsonObject> feedbacks = new ArrayList<>();

    /** Birthday as the profile screen sends it ("yyyy-MM-dd "), "" until set. */
    String birthday = "";
    /** Teenager-mode password, null until set. */
    String teenPassword;
    /** True once the member closed the account (user_close); it can no longer log in. */
    boolean closed;
    /** Account recovery requests this member made (AccountBackListBean.DatasBean shape, with "order_sn"), newest first. */
    final List<JsonObject> getBacks = new ArrayList<>();

    /** Delivery addresses in the shape of ShopAddressBean (is_default "2" marks the default). */
    final List<JsonObject> addresses = new ArrayList<>();
}
