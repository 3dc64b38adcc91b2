// Backend stand-in: addresses, orders, payment, evaluations and after-sales endpoints.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Orders are kept in User.orders, one a store, in the shape of OrderBean.DatasBean. Their "status":
 * "1" unpaid, "20" paid and waiting to be shipped, "21" shipped (the merchant sets is_send "1",
 * express_company_name, express_send_sn and send_time), "30" received (comment_status "2" until
 * evaluated, then "10"), "40" cancelled. A custom (VIP) good's order carries its vcm_days and, once
 * paid, the custom order's vcm_status: "1" waiting, "10" succeeded, "40" failed (BackendServer.endVipOrder).
 */
final class OrderApi {
    /** Wallet pay channels (wallet_zfqd value) and the balance each one takes from. */
    private static final String[][] WALLETS = {{"32", "可用方豆", "dou"}, {"33", "消费方豆", "dou_consume"}};
    /** The fields that make a paid order a custom order of its buyer. */
    private static final String[] VIP_FIELDS = {"vcm_status", "vcm_days", "vcm_start_time", "is_show_left_times",
            "vcm_trans_limit_status", "vcm_end_time", "need_apply_send", "vcm_sends"};

    private OrderApi() {
    }

    static void register(Map<String, Api> apis) {
        apis.put("shop_address_list", call -> array(call.user().addresses));
        apis.put("shop_address_add", OrderApi::addressAdd);
        apis.put("shop_address_edit", OrderApi::addressEdit);
        apis.put("shop_address_del", OrderApi::addressDel);
        apis.put("shop_order_c_calcu", OrderApi::orderCalcu);
        apis.put("shop_order_c_create", OrderApi::orderCreate);
        apis.put("shop_order_c_detail", call -> view(order(call, call.text("id"))));
        apis.put("shop_order_c_cancel", OrderApi::orderCancel);
        apis.put("shop_order_c_del", OrderApi::orderDel);
        apis.put("shop_order_c_receive", OrderApi::orderReceive);
        apis.put("shop_order_c_update", OrderApi::orderUpdate);
        apis.put("shop_order_kuaidi", OrderApi::kuaidi);
        apis.put("wallet_zfqd", OrderApi::payChannels);
        apis.put("shop_order_c_sign", OrderApi::orderSign);
        apis.put("wallet_storeorderpay", OrderApi::walletPay);
        apis.put("wallet_pay", OrderApi::beansPay);
        apis.put("order_eva_create", OrderApi::evaCreate);
        apis.put("order_return", call -> call.content.obj("after_sales"));
        apis.put("shop_order_b_exp", OrderApi::couriers);
        apis.put("order_return_greate", OrderApi::returnCreate);
        apis.put("order_return_detail", call -> returnView(returnOf(call, call.text("refund_id"))));
        apis.put("order_return_log", OrderApi::returnLog);
        apis.put("order_return_send", OrderApi::returnSend);
        apis.put("order_return_delete", OrderApi::returnDelete);
        apis.put("vcmfailsendwaittranssend", OrderApi::vipApplySend);
        apis.put("vcmtrans2other", call -> vipPass(call, true));
        apis.put("vctrans2exchangebeans", call -> vipPass(call, false));
        apis.put("vcmordersenddetail", OrderApi::vipSends);
    }

    /** trueName, tel, area, address, is_default (2 default, 1 not): a new address; a default one clears the others'. */
    private static JsonElement addressAdd(Call call) {
        User user = call.user();
        JsonObject address = new JsonObject();
        address.addProperty("addressId", call.state.nextId());
        fillAddress(call, user, address);
        user.addresses.add(address);
        call.message = "添加成功";
        return null;
    }

    private static JsonElement addressEdit(Call call) {
        User user = call.user();
        fillAddress(call, user, address(user, call.text("addressId")));
        call.message = "修改成功";
        return null;
    }

    private static JsonElement addressDel(Call call) {
        User user = call.user();
        user.addresses.remove(address(user, call.text("addressId")));
        call.message = "删除成功";
        return null;
    }

    private static void fillAddress(Call call, User user, JsonObject address) {
        for (String field : new String[]{"trueName", "area", "address"}) {
            if (call.text(field).isEmpty()) {
                throw new Fail("请填写完整的收货地址");
            }
        }
        boolean isDefault = "2".equals(call.text("is_default"));
        if (isDefault) {
            for (JsonObject other : user.addresses) {
                other.addProperty("is_default", "1");
            }
        }
        address.addProperty("trueName", call.text("trueName"));
        address.addProperty("tel", call.text("tel"));
        address.addProperty("area", call.text("area"));
        address.addProperty("address", call.text("address"));
        address.addProperty("is_default", isDefault ? "2" : "1");
    }

    private static JsonObject address(User user, String id) {
        for (JsonObject address : user.addresses) {
            if (id.equals(Content.str(address, "addressId"))) {
                return address;
            }
        }
        throw new Fail("地址不存在");
    }

    /** address_id + cart_goods_dtos: OrderServerPriceBean with the goods' total, freight once a store, and the sum. */
    private static JsonElement orderCalcu(Call call) {
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        for (JsonObject order : newOrders(call, call.user())) {
            goods = goods.add(new BigDecimal(Content.str(order, "shop_total_amt")));
            freight = freight.add(new BigDecimal(Content.str(order, "logistics_money")));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_money", money(goods.add(freight)));
        answer.addProperty("logistics_money", money(freight));
        answer.addProperty("discount_money", "0.00");
        answer.addProperty("total_money2", "0.00");
        return answer;
    }

    /**
     * address_id + remark + cart_goods_dtos: one unpaid order a store; the SKUs' stock falls and they
     * leave the cart. Answers the first order's id as IdBean and ShopCarOrderBean read it. A custom good
     * (vcm_channel "10") is ordered alone, one piece, for one of its vcm_days (vcm_order_days).
     */
    private static JsonElement orderCreate(Call call) {
        User user = call.user();
        List<JsonObject> orders = newOrders(call, user);
        for (JsonObject order : orders) {
            JsonObject item = order.getAsJsonArray("goods_skus").get(0).getAsJsonObject();
            JsonObject goods = call.goodsOfSku(Content.str(item, "sku_id"));
            if ("10".equals(Content.str(goods, "vcm_channel"))) {
                if (!goods.has("vcm_days") || !strings(goods.getAsJsonArray("vcm_days")).contains(call.text("vcm_order_days"))) {
                    throw new Fail("请选择预购天数");
                }
                if (orders.size() > 1 || order.getAsJsonArray("goods_skus").size() > 1 || !"1".equals(Content.str(item, "buy_num"))) {
                    throw new Fail("定制商品每单限购一件");
                }
                order.addProperty("vcm_days", call.text("vcm_order_days"));
            }
        }
        for (JsonObject order : orders) {
            for (JsonElement e : order.getAsJsonArray("goods_skus")) {
                JsonObject item = e.getAsJsonObject();
                stock(call, Content.str(item, "sku_id"), -item.get("buy_num").getAsInt());
                user.cart.removeIf(row -> row.skuId.equals(Content.str(item, "sku_id")));
            }
            user.orders.add(0, order);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Content.str(orders.get(0), "id"));
        answer.addProperty("cash_order_id", Content.str(orders.get(0), "id"));
        call.message = "下单成功";
        return answer;
    }

    /** The orders that the request's address and SKUs make, checked against stock; nothing is stored. */
    private static List<JsonObject> newOrders(Call call, User user) {
        JsonObject address = null;
        for (JsonObject a : user.addresses) {
            if (call.text("address_id").equals(Content.str(a, "addressId"))) {
                address = a;
            }
        }
        if (address == null) {
            throw new Fail("请选择收货地址");
        }
        JsonElement dtos = call.params.get("cart_goods_dtos");
        if (dtos == null || !dtos.isJsonArray() || dtos.getAsJsonArray().size() == 0) {
            throw new Fail("请选择商品");
        }
        Map<String, JsonObject> byStore = new LinkedHashMap<>();
        String now = now();
        for (JsonElement e : dtos.getAsJsonArray()) {
            String skuId = Content.str(e.getAsJsonObject(), "sku_id");
            int num = Integer.parseInt(Content.str(e.getAsJsonObject(), "buy_num"));
            JsonObject goods = call.goodsOfSku(skuId);
            if (goods == null) {
                throw new Fail("商品不存在");
            }
            JsonObject sku = Content.sku(goods, skuId);
            if (num < 1) {
                throw new Fail("商品数量不能小于1");
            }
            if (num > Integer.parseInt(Content.str(sku, "total_store"))) {
                throw new Fail(Content.str(goods, "name") + " 库存不足");
            }
            String storeId = Content.str(goods, "store_id");
            JsonObject order = byStore.get(storeId);
            if (order == null) {
                order = newOrder(call, user, storeId, address, now);
                byStore.put(storeId, order);
            }
            BigDecimal total = new BigDecimal(Content.str(sku, "sell_price")).multiply(BigDecimal.valueOf(num));
            JsonObject item = new JsonObject();
            item.addProperty("sku_id", skuId);
            item.addProperty("goods_id", Content.str(goods, "id"));
            item.addProperty("goods_name", Content.str(goods, "name"));
            item.addProperty("goods_img", call.pic(Content.str(sku, "image")));
            item.addProperty("attr_specs", String.join(" ", strings(sku.getAsJsonArray("attr_specs"))));
            item.addProperty("buy_num", String.valueOf(num));
            item.addProperty("sell_price", Content.str(sku, "sell_price"));
            item.addProperty("sell2_price", "");
            item.addProperty("total_money", money(total));
            item.addProperty("goods_vcm_channel", Content.str(goods, "vcm_channel"));
            order.getAsJsonArray("goods_skus").add(item);
            order.addProperty("goods_cnt", String.valueOf(Integer.parseInt(Content.str(order, "goods_cnt")) + num));
            order.addProperty("shop_total_amt", money(new BigDecimal(Content.str(order, "shop_total_amt")).add(total)));
            BigDecimal due = total.add(new BigDecimal(Content.str(order, "due_pay_money")));
            order.addProperty("due_pay_money", money(due));
            order.addProperty("member_total_amt", money(due));
            order.addProperty("member_show_paid_amt", money(due));
            order.addProperty("due_pay_beans", money(due));
            order.addProperty("app_pay_channel", Content.str(goods, "pay_channel"));
        }
        return new ArrayList<>(byStore.values());
    }

    private static JsonObject newOrder(Call call, User user, String storeId, JsonObject address, String now) {
        JsonObject store = call.store(storeId);
        String id = call.state.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_sn", "SO" + user.memberId + id);
        order.addProperty("member_id", user.memberId);
        order.addProperty("store_id", storeId);
        order.addProperty("store_name", Content.str(store, "name"));
        order.addProperty("store_logo", call.pic(Content.str(store, "logo")));
        order.addProperty("store_tel", Content.str(store, "aftersale_tel"));
        order.addProperty("addr_trueName", Content.str(address, "trueName"));
        order.addProperty("addr_tel", Content.str(address, "tel"));
        order.addProperty("addr_detail", Content.str(address, "area") + " " + Content.str(address, "address"));
        order.addProperty("status", "1");
        order.addProperty("comment_status", "1");
        order.addProperty("is_send", "0");
        order.addProperty("pay_acct_type", "0");
        order.addProperty("pay_channel", "");
        order.addProperty("cash_pay_status", "0");
        order.addProperty("send_shopping_cash", "0.00");
        order.add("cash_company_info", new JsonObject());
        order.addProperty("remark", call.text("remark"));
        order.addProperty("createtime", now);
        String freight = Content.str(store, "logistics_money");
        order.addProperty("logistics_money", money(new BigDecimal(freight.isEmpty() ? "0" : freight)));
        order.addProperty("shop_total_amt", "0.00");
        order.addProperty("due_pay_money", Content.str(order, "logistics_money"));
        order.addProperty("goods_cnt", "0");
        order.add("goods_skus", new JsonArray());
        return order;
    }

    /** The order as the app reads it: its statusName, and change_addr_status "1" until it is shipped. */
    static JsonObject view(JsonObject order) {
        JsonObject view = order.deepCopy();
        String status = Content.str(order, "status");
        String name;
        switch (status) {
            case "1":
                name = "待付款";
                break;
            case "20":
                name = "待发货";
                break;
            case "21":
                name = "待收货";
                break;
            case "30":
                name = "10".equals(Content.str(order, "comment_status")) ? "已完成" : "待评价";
                break;
            case "40":
                name = "已取消";
                break;
            default:
                name = status;
        }
        view.addProperty("statusName", name);
        view.addProperty("change_addr_status", "1".equals(status) || "20".equals(status) ? "1" : "0");
        if (order.has("vcm_start_time")) {
            long left = (parseTime(Content.str(order, "vcm_start_time")) - System.currentTimeMillis()) / 1000;
            view.addProperty("left_times", String.valueOf(Math.max(0, left)));
        }
        return view;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    /** The member's order by id (or order_sn), or the answer "no such order". */
    static JsonObject order(Call call, String id) {
        for (JsonObject order : call.user().orders) {
            if (id.equals(Content.str(order, "id")) || id.equals(Content.str(order, "order_sn"))) {
                return order;
            }
        }
        throw new Fail("订单不存在");
    }

    private static JsonObject orderIn(Call call, String status) {
        JsonObject order = order(call, call.text("store_order_id"));
        if (!status.equals(Content.str(order, "status"))) {
            throw new Fail("订单状态已变更");
        }
        return order;
    }

    /** store_order_id of an unpaid order: cancelled, its stock given back. */
    private static JsonElement orderCancel(Call call) {
        JsonObject order = orderIn(call, "1");
        for (JsonElement e : order.getAsJsonArray("goods_skus")) {
            stock(call, Content.str(e.getAsJsonObject(), "sku_id"), e.getAsJsonObject().get("buy_num").getAsInt());
        }
        order.addProperty("status", "40");
        call.message = "取消成功";
        return null;
    }

    /** store_order_id of a received or cancelled order: removed from the member's list. */
    private static JsonElement orderDel(Call call) {
        JsonObject order = order(call, call.text("store_order_id"));
        String status = Content.str(order, "status");
        if (!"30".equals(status) && !"40".equals(status)) {
            throw new Fail("订单未完成，不能删除");
        }
        call.user().orders.remove(order);
        call.message = "删除成功";
        return null;
    }

    /** store_order_id of a shipped order: received, waiting to be evaluated. */
    private static JsonElement orderReceive(Call call) {
        JsonObject order = orderIn(call, "21");
        order.addProperty("status", "30");
        order.addProperty("comment_status", "2");
        order.addProperty("receive_time", now());
        call.message = "签收成功";
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Content.str(order, "id"));
        return answer;
    }

    /** store_order_id + addr_dto: the member's (or, for a merchant, its store's) order not yet shipped gets the address. */
    private static JsonElement orderUpdate(Call call) {
        User user = call.user();
        String id = call.text("store_order_id");
        JsonObject found = null;
        for (User member : call.state.usersById.values()) {
            for (JsonObject order : member.orders) {
                boolean mine = member == user || Content.str(order, "store_id").equals(user.storeId);
                if (mine && id.equals(Content.str(order, "id"))) {
                    found = order;
                }
            }
        }
        if (found == null) {
            throw new Fail("订单不存在");
        }
        if (!"1".equals(view(found).get("change_addr_status").getAsString())) {
            throw new Fail("订单已发货，不能修改地址");
        }
        JsonObject dto = call.params.getAsJsonObject("addr_dto");
        found.addProperty("addr_trueName", Content.str(dto, "trueName"));
        found.addProperty("addr_tel", Content.str(dto, "tel"));
        found.addProperty("addr_detail", Content.str(dto, "area") + " " + Content.str(dto, "address"));
        call.message = "修改成功";
        return null;
    }

    /** order_id: LogisticsBean with the courier and the order's steps, newest first. */
    private static JsonElement kuaidi(Call call) {
        JsonObject order = order(call, call.text("order_id"));
        JsonArray traces = new JsonArray();
        trace(traces, order, "receive_time", "已签收", "您已签收，感谢使用");
        trace(traces, order, "send_time", "已发货", "商家已发货：" + Content.str(order, "express_company_name")
                + " " + Content.str(order, "express_send_sn"));
        trace(traces, order, "pay_time", "已付款", "订单已付款，等待商家发货");
        trace(traces, order, "createtime", "已下单", "订单已提交");
        JsonObject answer = new JsonObject();
        answer.addProperty("company_name", Content.str(order, "express_company_name"));
        answer.addProperty("LogisticCode", Content.str(order, "express_send_sn"));
        answer.addProperty("Success", true);
        answer.add("Traces", traces);
        if ("1".equals(Content.str(order, "is_send"))) {
            answer.add("current", traces.get(0));
        }
        return answer;
    }

    private static void trace(JsonArray traces, JsonObject order, String time, String action, String station) {
        if (!Content.str(order, time).isEmpty()) {
            JsonObject trace = new JsonObject();
            trace.addProperty("Action_name", action);
            trace.addProperty("AcceptTime", Content.str(order, time));
            trace.addProperty("AcceptStation", station);
            traces.add(trace);
        }
    }

    /** order_id: the pay channels (Qudao): the wallet balances, Alipay and WeChat. */
    private static JsonElement payChannels(Call call) {
        call.user();
        JsonArray channels = new JsonArray();
        for (String[] wallet : WALLETS) {
            channels.add(channel(wallet[0], wallet[1]));
        }
        channels.add(channel("1", "支付宝"));
        channels.add(channel("2", "微信"));
        // an unpaid order priced in 原宇宙 (due_pay_beans, the member's beans) can be paid with them; any unpaid one through Alipay H5
        JsonObject order = call.text("order_id").isEmpty() ? null : order(call, call.text("order_id"));
        if (order != null && "1".equals(Content.str(order, "status")) && !Content.str(order, "due_pay_beans").isEmpty()) {
            channels.add(channel("10", "原宇宙"));
        }
        channels.add(channel("113", "支付宝H5"));
        return channels;
    }

    private static JsonObject channel(String value, String name) {
        JsonObject channel = new JsonObject();
        channel.addProperty("value", value);
        channel.addProperty("name", name);
        return channel;
    }

    /** id + pay_method of an unpaid order: PaySignBean; Alipay and WeChat get their order strings, a wallet the order_sn to confirm. */
    private static JsonElement orderSign(Call call) {
        JsonObject order = order(call, call.text("id"));
        if (!"1".equals(Content.str(order, "status"))) {
            throw new Fail("订单状态已变更");
        }
        String method = call.text("pay_method");
        if (!"1".equals(method) && !"2".equals(method) && !"10".equals(method) && !"113".equals(method) && wallet(method) == null) {
            throw new Fail("请选择支付方式");
        }
        String sn = Content.str(order, "order_sn");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Content.str(order, "id"));
        answer.addProperty("pay_method", method);
        answer.addProperty("order_sn", sn);
        // Alipay's app payment expects a signed order string carrying app_id, method, biz_content
        // and sign. This stub gives only an unsigned out_trade_no and total_amount pair built from
        // the order's own fields, so the Alipay SDK would not accept it as a payable order.
        answer.addProperty("alipay", "out_trade_no=" + sn + "&total_amount=" + Content.str(order, "due_pay_money"));
        // WeChat Pay's app request needs a prepayid issued by WeChat's own order API, plus
        // partnerid, package and sign. This stub puts the order_sn in both prepayid and noncestr,
        // and leaves out partnerid, package and sign.
        JsonObject weixin = new JsonObject();
        weixin.addProperty("prepayid", sn);
        weixin.addProperty("noncestr", sn);
        weixin.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        answer.add("weixin", weixin);
        return answer;
    }

    /** order_sn + pay_method (a wallet channel): takes the order's amount from that balance; the order waits to be shipped. */
    private static JsonElement walletPay(Call call) {
        User user = call.user();
        JsonObject order = order(call, call.text("order_sn"));
        if (!"1".equals(Content.str(order, "status"))) {
            throw new Fail("订单状态已变更");
        }
        String[] wallet = wallet(call.text("pay_method"));
        if (wallet == null) {
            throw new Fail("请选择支付方式");
        }
        user.changeBalance(wallet[2], new BigDecimal(Content.str(order, "due_pay_money")).negate());
        paid(order, wallet[0]);
        call.message = "支付成功";
        return null;
    }

    /** The order waits to be shipped; a custom one starts the next day and waits to be ended. */
    private static void paid(JsonObject order, String channel) {
        order.addProperty("status", "20");
        order.addProperty("pay_channel", channel);
        order.addProperty("pay_acct_type", "10");
        order.addProperty("pay_time", now());
        if (order.has("vcm_days")) {
            Calendar start = Calendar.getInstance(Locale.CHINA);
            start.add(Calendar.DAY_OF_MONTH, 1);
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            order.addProperty("vcm_status", "1");
            order.addProperty("vcm_start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(start.getTime()));
            order.addProperty("is_show_left_times", "1");
            order.addProperty("vcm_trans_limit_status", "1");
            order.addProperty("vcm_end_time", "");
            order.addProperty("need_apply_send", "0");
            order.addProperty("goods_wait_send_trans", "0");
            order.add("vcm_sends", new JsonArray());
        }
    }

    /** order_sn: takes the order's due_pay_beans from the member's 原宇宙 (beans), recorded; the order waits to be shipped. */
    private static JsonElement beansPay(Call call) {
        User user = call.user();
        JsonObject order = order(call, call.text("order_sn"));
        if (!"1".equals(Content.str(order, "status")) || Content.str(order, "due_pay_beans").isEmpty()) {
            throw new Fail("订单状态已变更");
        }
        BigDecimal beans = new BigDecimal(Content.str(order, "due_pay_beans"));
        AssetApi.record(user, "beans", beans.negate(), "订单支付 " + Content.str(order, "order_sn"), beans, user);
        paid(order, "10");
        call.message = "支付成功";
        return null;
    }

    /**
     * Ends the member's waiting custom order: succeeded, its reward (the good's vcm_ratio % of the
     * order's amount, vcm_kc_share % of it as KC积分, the rest as 消费积分) is paid and listed; failed,
     * its goods wait for the member's 申请发货.
     */
    static void endVip(Content content, User user, String orderId, boolean succeeded) {
        JsonObject order = null;
        for (JsonObject o : user.orders) {
            if (orderId.equals(Content.str(o, "id")) && "1".equals(Content.str(o, "vcm_status"))) {
                order = o;
            }
        }
        if (order == null) {
            throw new Fail("定制订单不存在");
        }
        order.addProperty("vcm_status", succeeded ? "10" : "40");
        order.addProperty("vcm_end_time", now());
        order.addProperty("need_apply_send", succeeded ? "0" : "1");
        if (succeeded) {
            JsonObject goods = content.goodsOfSku(Content.str(order.getAsJsonArray("goods_skus").get(0).getAsJsonObject(), "sku_id"));
            BigDecimal amt = new BigDecimal(Content.str(order, "due_pay_money"));
            BigDecimal reward = amt.multiply(new BigDecimal(Content.str(goods, "vcm_ratio"))).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN);
            BigDecimal kc = reward.multiply(new BigDecimal(Content.str(goods, "vcm_kc_share"))).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN);
            JsonObject send = new JsonObject();
            send.addProperty("id", String.valueOf(order.getAsJsonArray("vcm_sends").size() + 1));
            send.addProperty("memberId", user.memberId);
            send.addProperty("vcm_order_id", Content.str(order, "id"));
            send.addProperty("num", String.valueOf(order.getAsJsonArray("vcm_sends").size() + 1));
            send.addProperty("amt", money(amt));
            send.addProperty("ratio", Content.str(goods, "vcm_ratio"));
            send.addProperty("send_amt", money(reward));
            send.addProperty("send_amt_1", money(reward.subtract(kc)));
            send.addProperty("send_amt_2", money(kc));
            send.addProperty("createtime", now());
            order.getAsJsonArray("vcm_sends").add(send);
            AssetApi.record(user, "consume_pts_amt", reward.subtract(kc), "定制订单奖励（" + Content.str(order, "order_sn") + "）", amt, user);
            AssetApi.record(user, "green_pts_amt", kc, "定制订单奖励（" + Content.str(order, "order_sn") + "）", amt, user);
        }
    }

    /** id of a failed custom order: its goods wait to be sent, transferred (转让) or exchanged (兑换) from 我的订单. */
    private static JsonElement vipApplySend(Call call) {
        JsonObject order = order(call, call.text("id"));
        if (!"40".equals(Content.str(order, "vcm_status")) || !"1".equals(Content.str(order, "need_apply_send"))) {
            throw new Fail("该订单不能申请发货");
        }
        order.addProperty("need_apply_send", "0");
        order.addProperty("goods_wait_send_trans", "1");
        call.message = "申请成功";
        return null;
    }

    /**
     * payword + store_order_id + the slider check's fields, and in_tel for a transfer: the order whose
     * goods wait (goods_wait_send_trans "1") goes to the member of that phone as an order waiting to be
     * shipped, or is exchanged for 兑换券 (exchange_beans_amt) worth its due_pay_money; either way it
     * leaves the member's orders and its custom order shows as used (vcm_trans_limit_status "40").
     */
    private static JsonElement vipPass(Call call, boolean toOther) {
        User user = call.user();
        if (call.text("nc_token").isEmpty() || call.text("sig").isEmpty()) {
            throw new Fail("请先完成滑动验证");
        }
        user.checkPayPassword(call.text("payword"));
        JsonObject order = order(call, call.text("store_order_id"));
        String status = Content.str(order, "status");
        if (!"1".equals(Content.str(order, "goods_wait_send_trans")) || !"9".equals(status) && !"20".equals(status)) {
            throw new Fail(toOther ? "该订单不能转让" : "该订单不能兑换");
        }
        if (toOther) {
            String tel = call.text("in_tel");
            if (tel.isEmpty()) {
                throw new Fail("请输入转让手机号");
            }
            User target = call.state.usersByTel.get(tel);
            if (target == null) {
                throw new Fail("接收人不存在");
            }
            if (target == user) {
                throw new Fail("不能转让给自己");
            }
            JsonObject given = order.deepCopy();
            for (String field : VIP_FIELDS) {
                given.remove(field);
            }
            String id = call.state.nextId();
            given.addProperty("id", id);
            given.addProperty("order_sn", "SO" + target.memberId + id);
            given.addProperty("member_id", target.memberId);
            given.addProperty("goods_wait_send_trans", "0");
            target.orders.add(0, given);
            call.message = "转让成功";
        } else {
            BigDecimal amt = new BigDecimal(Content.str(order, "due_pay_money"));
            AssetApi.record(user, "exchange_beans_amt", amt, "订单兑换（" + Content.str(order, "order_sn") + "）", amt, user);
            call.message = "兑换成功";
        }
        order.addProperty("goods_wait_send_trans", "0");
        order.addProperty("vcm_trans_limit_status", "40");
        return null;
    }

    /** vcm_order_id + page: the custom order's reward payouts (OrderVipMx). */
    private static JsonElement vipSends(Call call) {
        JsonObject order = order(call, call.text("vcm_order_id"));
        if (!order.has("vcm_sends")) {
            throw new Fail("定制订单不存在");
        }
        List<JsonObject> sends = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("vcm_sends")) {
            sends.add(e.getAsJsonObject());
        }
        return call.page(sends);
    }

    private static String[] wallet(String method) {
        for (String[] wallet : WALLETS) {
            if (wallet[0].equals(method)) {
                return wallet;
            }
        }
        return null;
    }

    /**
     * store_order_id + express_grade + store_grade + goods [{goods_id, goods_grade, goods_content, images}]:
     * the received order's evaluation; each good's one goes to State.evaluations, which its good_eva_list shows.
     */
    private static JsonElement evaCreate(Call call) {
        User user = call.user();
        JsonObject order = order(call, call.text("store_order_id"));
        if (!"30".equals(Content.str(order, "status")) || !"2".equals(Content.str(order, "comment_status"))) {
            throw new Fail("该订单不能评价");
        }
        for (JsonElement e : call.params.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            JsonObject eva = new JsonObject();
            eva.addProperty("id", call.state.nextId());
            eva.addProperty("member_id", user.memberId);
            eva.addProperty("member_nickName", user.nickName);
            eva.addProperty("member_image_head", user.imageHead);
            eva.addProperty("goods_id", Content.str(goods, "goods_id"));
            String grade = Content.str(goods, "goods_grade");
            eva.addProperty("goods_grade", grade.isEmpty() ? "5" : String.valueOf((int) Double.parseDouble(grade)));
            eva.addProperty("goods_content", Content.str(goods, "goods_content"));
            JsonArray images = new JsonArray();
            if (goods.has("images")) {
                for (JsonElement image : goods.getAsJsonArray("images")) {
                    images.add(call.pic(image.getAsString()));
                }
            }
            eva.add("images", images);
            for (JsonElement item : order.getAsJsonArray("goods_skus")) {
                if (Content.str(goods, "goods_id").equals(Content.str(item.getAsJsonObject(), "goods_id"))) {
                    eva.addProperty("goods_attr_specs", Content.str(item.getAsJsonObject(), "attr_specs"));
                }
            }
            eva.addProperty("createtime", now());
            call.state.evaluations.add(0, eva);
        }
        order.addProperty("express_grade", call.text("express_grade"));
        order.addProperty("store_grade", call.text("store_grade"));
        order.addProperty("comment_status", "10");
        call.message = "评价成功";
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Content.str(order, "id"));
        return answer;
    }

    /** The couriers (ExpressBean) of the data file's after_sales section. */
    private static JsonElement couriers(Call call) {
        JsonArray couriers = new JsonArray();
        for (JsonElement e : call.content.obj("after_sales").getAsJsonArray("express")) {
            JsonObject courier = new JsonObject();
            courier.addProperty("express_no", Content.str(e.getAsJsonObject(), "no"));
            courier.addProperty("company_name", Content.str(e.getAsJsonObject(), "name"));
            couriers.add(courier);
        }
        return couriers;
    }

    /**
     * refund_type (1 refund only, 10 return and refund) + store_order_id + goods_id + reason + remark + pic:
     * an after-sales request for a paid order's good, waiting for the store ("1").
     */
    private static JsonElement returnCreate(Call call) {
        User user = call.user();
        JsonObject order = order(call, call.text("store_order_id"));
        String status = Content.str(order, "status");
        if (!"20".equals(status) && !"21".equals(status) && !"30".equals(status)) {
            throw new Fail("该订单不能申请售后");
        }
        if (call.text("reason").isEmpty()) {
            throw new Fail("请选择退款原因");
        }
        JsonObject item = null;
        for (JsonElement e : order.getAsJsonArray("goods_skus")) {
            if (call.text("goods_id").equals(Content.str(e.getAsJsonObject(), "goods_id"))) {
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            throw new Fail("订单中没有该商品");
        }
        for (JsonObject other : user.returns) {
            boolean open = !"40".equals(Content.str(other, "status")) && !"41".equals(Content.str(other, "status"));
            if (open && Content.str(other, "store_order_id").equals(Content.str(order, "id"))
                    && Content.str(other, "goods_id").equals(Content.str(item, "goods_id"))) {
                throw new Fail("该商品已申请售后");
            }
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("id", call.state.nextId());
        refund.addProperty("status", "1");
        refund.addProperty("refund_type", "10".equals(call.text("refund_type")) ? "10" : "1");
        refund.addProperty("store_order_id", Content.str(order, "id"));
        refund.addProperty("store_id", Content.str(order, "store_id"));
        refund.addProperty("store_name", Content.str(order, "store_name"));
        refund.addProperty("store_logo", Content.str(order, "store_logo"));
        refund.addProperty("store_aftersale_tel", Content.str(order, "store_tel"));
        refund.addProperty("goods_id", Content.str(item, "goods_id"));
        refund.addProperty("goods_name", Content.str(item, "goods_name"));
        refund.addProperty("goods_img", Content.str(item, "goods_img"));
        refund.addProperty("goods_attr_specs", Content.str(item, "attr_specs"));
        refund.addProperty("goods_buy_num", Content.str(item, "buy_num"));
        refund.addProperty("amt", Content.str(item, "total_money"));
        refund.addProperty("amt_goods", Content.str(item, "total_money"));
        refund.addProperty("reason", call.text("reason"));
        refund.addProperty("remark", call.text("remark"));
        refund.addProperty("audit_remark", "");
        refund.addProperty("createtime", now());
        JsonArray pics = new JsonArray();
        for (String pic : call.strings("pic")) {
            pics.add(call.pic(pic));
        }
        JsonArray logs = new JsonArray();
        logs.add(log(user, pics, "发起了" + ("10".equals(Content.str(refund, "refund_type")) ? "退货退款" : "仅退款") + "申请",
                "退款原因：" + call.text("reason"), "退款金额：" + Content.str(refund, "amt"), "说明：" + call.text("remark")));
        refund.add("logs", logs);
        user.returns.add(0, refund);
        call.message = "申请成功";
        return null;
    }

    private static JsonObject log(User user, JsonArray pics, String... lines) {
        JsonObject log = new JsonObject();
        log.addProperty("createtime", now());
        log.addProperty("role_type", "1");
        JsonArray content = new JsonArray();
        for (String line : lines) {
            content.add(line);
        }
        log.add("content", content);
        log.add("pics", pics);
        JsonObject member = new JsonObject();
        member.addProperty("nickName", user.nickName);
        member.addProperty("image_head", user.imageHead);
        log.add("member", member);
        return log;
    }

    /** The request as ReturnGoodsBean and ReturnGoodsDetailBean read it: its audit_status_name follows its status. */
    static JsonObject returnView(JsonObject refund) {
        JsonObject view = refund.deepCopy();
        view.remove("logs");
        String name;
        switch (Content.str(refund, "status")) {
            case "1":
                name = "待商家处理";
                break;
            case "10":
                name = "商家已同意，请退货";
                break;
            case "11":
                name = "已退货，待商家收货";
                break;
            case "12":
                name = "商家已收货，退款中";
                break;
            case "20":
                name = "退款完成";
                break;
            case "41":
                name = "商家已拒绝";
                break;
            default:
                name = "已关闭";
        }
        view.addProperty("audit_status_name", ("10".equals(Content.str(refund, "refund_type")) ? "退货退款：" : "仅退款：") + name);
        return view;
    }

    private static JsonObject returnOf(Call call, String id) {
        for (JsonObject refund : call.user().returns) {
            if (id.equals(Content.str(refund, "id"))) {
                return refund;
            }
        }
        throw new Fail("售后记录不存在");
    }

    /** order_id (the order's id) + goods_id: the negotiation history of that good's latest request, newest first. */
    private static JsonElement returnLog(Call call) {
        for (JsonObject refund : call.user().returns) {
            if (call.text("order_id").equals(Content.str(refund, "store_order_id")) && call.text("goods_id").equals(Content.str(refund, "goods_id"))) {
                JsonArray logs = new JsonArray();
                JsonArray all = refund.getAsJsonArray("logs");
                for (int i = all.size() - 1; i >= 0; i--) {
                    logs.add(all.get(i));
                }
                return logs;
            }
        }
        return new JsonArray();
    }

    /** refund_id + company_name + express_no + send_sn + remark: the returned goods' courier; the store is to receive them. */
    private static JsonElement returnSend(Call call) {
        JsonObject refund = returnOf(call, call.text("refund_id"));
        String status = Content.str(refund, "status");
        if (!"10".equals(Content.str(refund, "refund_type"))) {
            throw new Fail("仅退款无需退货");
        }
        if (!"1".equals(status) && !"10".equals(status)) {
            throw new Fail("售后状态已变更");
        }
        if (call.text("company_name").isEmpty() || call.text("send_sn").isEmpty()) {
            throw new Fail("请输入物流公司和单号");
        }
        refund.addProperty("status", "11");
        refund.addProperty("express_company_name", call.text("company_name"));
        refund.addProperty("express_no", call.text("express_no"));
        refund.addProperty("express_send_sn", call.text("send_sn"));
        refund.getAsJsonArray("logs").add(log(call.user(), new JsonArray(), "已退货", "物流公司：" + call.text("company_name"),
                "物流单号：" + call.text("send_sn"), "说明：" + call.text("remark")));
        call.message = "提交成功";
        return null;
    }

    /** refund_id: the record leaves the member's list. */
    private static JsonElement returnDelete(Call call) {
        call.user().returns.remove(returnOf(call, call.text("refund_id")));
        call.message = "删除成功";
        return null;
    }

    /** Adds to (or, negative, takes from) the SKU's stock. */
    private static void stock(Call call, String skuId, int change) {
        JsonObject goods = call.goodsOfSku(skuId);
        if (goods != null) {
            JsonObject sku = Content.sku(goods, skuId);
            sku.addProperty("total_store", String.valueOf(Integer.parseInt(Content.str(sku, "total_store")) + change));
        }
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
