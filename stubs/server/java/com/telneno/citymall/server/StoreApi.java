// Backend stand-in: the member's own shop: opening it, its goods, its orders and their verification endpoints.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A member's shop is one entry of State.shopStores, its id the member's id (the app sends the
 * member id as storeId). Its "status" is the application's: "10" once the stand-in's review has
 * approved it, which it does at once for every complete application, "88" once the deposit is
 * paid, when User.storeId is set. New goods go on sale at once; a good put back on sale is
 * approved at once as well. Orders are the buyers' (OrderApi's states: "20" paid, "21" shipped,
 * "30" received); the shop's screens name paid "10" and shipped "11".
 */
final class StoreApi {
    private StoreApi() {
    }

    static void register(Map<String, Api> apis) {
        apis.put("shop_store_info", StoreApi::storeInfo);
        apis.put("shop_config", StoreApi::config);
        apis.put("category", StoreApi::category);
        apis.put("shop_apply", StoreApi::apply);
        apis.put("shop_store_price", StoreApi::price);
        apis.put("shop_store_pay", StoreApi::pay);
        apis.put("change_store", StoreApi::change);
        apis.put("shop_good_save", StoreApi::goodSave);
        apis.put("shop_good_blist", StoreApi::goodList);
        apis.put("shop_good_state", StoreApi::goodState);
        apis.put("shop_order_b_list", StoreApi::orderList);
        apis.put("shop_order_b_send", StoreApi::orderSend);
        apis.put("shop_hexiaoorder_c_list", call -> verifyList(call, storeOrders(call, openStore(call))));
        apis.put("hexiaooridemaijia", call -> verifyList(call, call.user().orders));
        apis.put("shop_hexiaoorder_verify", StoreApi::verify);
    }

    /** StoreDetailBean: the member's store, its application and its order counts; none yet answers status "0". */
    private static JsonElement storeInfo(Call call) {
        User user = call.user();
        JsonObject store = store(call.state, user);
        JsonObject apply = new JsonObject();
        apply.addProperty("id", store == null ? "" : Content.str(store, "apply_id"));
        apply.addProperty("memberId", user.memberId);
        apply.addProperty("store_id", user.storeId);
        apply.addProperty("status", store == null ? "0" : Content.str(store, "status"));
        JsonObject answer = new JsonObject();
        answer.add("store_apply", apply);
        if (store != null) {
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"id", "memberId", "name", "aftersale_linkman", "aftersale_tel", "aftersale_addr", "status", "category_id"}) {
                bean.addProperty(field, Content.str(store, field));
            }
            bean.addProperty("logo", call.pic(Content.str(store, "logo")));
            answer.add("store", bean);
        }
        if (store != null && "88".equals(Content.str(store, "status"))) {
            JsonObject info = new JsonObject();
            info.addProperty("store_id", user.storeId);
            String[][] counts = {{"waitPayCnt", "1"}, {"waitSendCnt", "20"}, {"waitRefundCnt", "50"}, {"dateOrderCnt", null}};
            for (String[] count : counts) {
                int n = 0;
                for (JsonObject order : storeOrders(call, store)) {
                    n += count[1] == null || count[1].equals(Content.str(order, "status")) ? 1 : 0;
                }
                info.addProperty(count[0], String.valueOf(n));
            }
            int unrated = 0;
            for (JsonObject order : storeOrders(call, store)) {
                unrated += "30".equals(Content.str(order, "status")) && "2".equals(Content.str(order, "comment_status")) ? 1 : 0;
            }
            info.addProperty("waitCommentCnt", String.valueOf(unrated));
            info.addProperty("sellGoodsCnt", String.valueOf(goodsOf(call, store, "1").size()));
            answer.add("data_info", info);
        }
        return answer;
    }

    /** ShopConfigBean: the places an owner's ID may come from and the brand qualification types. */
    private static JsonElement config(Call call) {
        JsonObject config = new JsonObject();
        config.add("id_country", call.content.obj("store").get("id_country"));
        config.add("brand_cat_type", call.content.obj("store").get("brand_cat_type"));
        return config;
    }

    /** List of ProductCategoryBeen: the data file's categories with their second and third levels. */
    private static JsonElement category(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.content.list("categories")) {
            JsonObject category = new JsonObject();
            category.addProperty("id", Content.str(e.getAsJsonObject(), "id"));
            category.addProperty("title", Content.str(e.getAsJsonObject(), "title"));
            JsonArray second = new JsonArray();
            for (JsonElement s : call.content.obj("store").getAsJsonArray("subcategories")) {
                if (Content.str(s.getAsJsonObject(), "parent").equals(Content.str(category, "id"))) {
                    JsonObject item = s.getAsJsonObject().deepCopy();
                    item.remove("parent");
                    second.add(item);
                }
            }
            category.add("second", second);
            list.add(category);
        }
        return list;
    }

    /** maininfo (owner and brand) + store (name, logo, after-sale, category): the application, approved at once; answers its id. */
    private static JsonElement apply(Call call) {
        User user = call.user();
        JsonObject old = store(call.state, user);
        if (old != null && !"40".equals(Content.str(old, "status"))) {
            throw new Fail("您已提交过开店申请");
        }
        JsonObject main = call.params.getAsJsonObject("maininfo");
        JsonObject given = call.params.getAsJsonObject("store");
        if (main == null || given == null) {
            throw new Fail("请填写主体信息和店铺信息");
        }
        String[][] required = {{"biz_license_pic", "请上传营业执照照片"}, {"company_name", "请输入公司名称"},
                {"corporate_idcard_frond", "请上传身份证人像面"}, {"corporate_idcard_reverse", "请上传身份证国徽面"},
                {"manager_name", "请输入经营者姓名"}, {"manager_card_number", "请输入经营者身份证号"}};
        for (String[] field : required) {
            if (Content.str(main, field[0]).isEmpty()) {
                throw new Fail(field[1]);
            }
        }
        if (main.getAsJsonArray("brand_regist_pic") == null || main.getAsJsonArray("brand_regist_pic").size() == 0) {
            throw new Fail("请上传商标注册证书");
        }
        for (String[] field : new String[][]{{"logo", "请上传店铺logo"}, {"name", "请输入店铺名称"}, {"category_id", "请选择一级类目"}}) {
            if (Content.str(given, field[0]).isEmpty()) {
                throw new Fail(field[1]);
            }
        }
        JsonObject store = given.deepCopy();
        store.addProperty("id", user.memberId);
        store.addProperty("memberId", user.memberId);
        store.addProperty("logistics_money", "0.00");
        store.addProperty("apply_id", call.state.nextId());
        store.addProperty("status", "10");
        store.add("maininfo", main);
        call.state.shopStores.remove(old);
        call.state.shopStores.add(store);
        call.message = "提交成功";
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Content.str(store, "apply_id"));
        return answer;
    }

    /** id (the application): ShopPriceBean with the deposit. */
    private static JsonElement price(Call call) {
        approvedStore(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("order_price", Content.str(call.content.obj("store"), "deposit"));
        return answer;
    }

    /** id + pay_method (1 Alipay, 2 WeChat): the deposit's pay order (PayBean); the channel reports it paid (BackendServer.paidDeposit). */
    private static JsonElement pay(Call call) {
        JsonObject store = approvedStore(call);
        String orderSn = "SD" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + call.state.nextId();
        store.addProperty("order_sn", orderSn);
        JsonObject answer = new JsonObject();
        answer.addProperty("pay_method", call.text("pay_method"));
        if ("1".equals(call.text("pay_method"))) {
            // The Alipay answer carries only the order number and the deposit amount. An Alipay
            // app payment order string also carries the merchant's app id and the parameters, and
            // it is signed with the merchant's key. This string has neither the app id nor a
            // signature.
            answer.addProperty("alipay", "out_trade_no=" + orderSn + "&total_amount=" + Content.str(call.content.obj("store"), "deposit"));
        } else if ("2".equals(call.text("pay_method"))) {
            JsonObject weixin = new JsonObject();
            weixin.addProperty("appid", Content.str(call.content.obj("store"), "wx_appid"));
            weixin.addProperty("partnerid", Content.str(call.content.obj("store"), "wx_partnerid"));
            weixin.addProperty("prepayid", orderSn);
            weixin.addProperty("noncestr", Integer.toHexString(orderSn.hashCode()));
            weixin.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            weixin.addProperty("sign", Integer.toHexString((orderSn + weixin.get("timestamp").getAsString()).hashCode()).toUpperCase(Locale.ROOT));
            answer.add("weixin", weixin);
        } else {
            throw new Fail("请选择支付方式");
        }
        return answer;
    }

    /** The payment channel's report that the member's deposit order is paid: the shop opens. */
    static void paidDeposit(State state, User user) {
        JsonObject store = store(state, user);
        if (store == null || Content.str(store, "order_sn").isEmpty()) {
            throw new IllegalStateException("no deposit order for " + user.tel);
        }
        store.addProperty("status", "88");
        user.storeId = Content.str(store, "id");
    }

    /** store_name, tel, address, trueName (+ a store_img file): changes the open shop's name, logo and after-sale details. */
    private static JsonElement change(Call call) {
        JsonObject store = openStore(call);
        if (call.params.has("store_name") && call.text("store_name").isEmpty()) {
            throw new Fail("店铺名称不能为空");
        }
        String[][] fields = {{"store_name", "name"}, {"tel", "aftersale_tel"}, {"address", "aftersale_addr"}, {"trueName", "aftersale_linkman"}};
        for (String[] field : fields) {
            if (!call.text(field[0]).isEmpty()) {
                store.addProperty(field[1], call.text(field[0]));
            }
        }
        if (call.files.containsKey("store_img")) {
            store.addProperty("logo", call.state.upload(call.files.get("store_img")));
        }
        call.message = "修改成功";
        return new JsonObject();
    }

    /** SaveGoodResp: a new good of the open shop, in the data file's goods shape, on sale at once; answers its id. */
    private static JsonElement goodSave(Call call) {
        JsonObject store = openStore(call);
        JsonObject given = call.params.getAsJsonObject("goods");
        JsonArray skus = call.params.getAsJsonArray("skus");
        if (given == null || Content.str(given, "name").isEmpty()) {
            throw new Fail("请输入商品标题");
        }
        JsonObject sub = subcategoryOf(call, Content.str(given, "category_id3"));
        if (sub == null) {
            throw new Fail("请选择商品类目");
        }
        if (given.getAsJsonArray("slide_image") == null || given.getAsJsonArray("slide_image").size() == 0) {
            throw new Fail("请添加商品图片");
        }
        if (skus == null || skus.size() == 0) {
            throw new Fail("请添加商品销售规格");
        }
        String id = String.valueOf(900000 + Integer.parseInt(call.state.nextId()));
        JsonObject goods = new JsonObject();
        goods.addProperty("id", id);
        goods.addProperty("name", Content.str(given, "name"));
        goods.addProperty("image", given.getAsJsonArray("slide_image").get(0).getAsString());
        BigDecimal min = null;
        BigDecimal max = null;
        JsonArray items = new JsonArray();
        for (int i = 0; i < skus.size(); i++) {
            JsonObject sku = skus.get(i).getAsJsonObject();
            BigDecimal price;
            int stock;
            try {
                price = new BigDecimal(Content.str(sku, "sell_price"));
                stock = Integer.parseInt(Content.str(sku, "total_store"));
            } catch (NumberFormatException e) {
                throw new Fail("规格的价格或库存不正确");
            }
            if (price.signum() <= 0 || stock < 0) {
                throw new Fail("规格的价格或库存不正确");
            }
            min = min == null || price.compareTo(min) < 0 ? price : min;
            max = max == null || price.compareTo(max) > 0 ? price : max;
            JsonObject item = new JsonObject();
            item.addProperty("id", id + String.format("%02d", i + 1));
            item.add("attr_specs", sku.getAsJsonArray("attr_specs"));
            item.addProperty("sell_price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            item.addProperty("total_store", String.valueOf(stock));
            item.addProperty("image", goods.get("image").getAsString());
            items.add(item);
        }
        goods.addProperty("sell_price", min.setScale(2, RoundingMode.HALF_UP).toPlainString());
        goods.addProperty("sell2_price", "");
        goods.addProperty("price_max", max.setScale(2, RoundingMode.HALF_UP).toPlainString());
        goods.addProperty("sell_count", "0");
        goods.addProperty("pay_channel", "1");
        goods.addProperty("vcm_channel", "0");
        goods.addProperty("category_id1", Content.str(sub, "parent"));
        goods.addProperty("category_id2", Content.str(sub, "id"));
        goods.addProperty("category_id3", Content.str(given, "category_id3"));
        goods.addProperty("brand_id", "");
        goods.addProperty("area_id", "");
        goods.addProperty("store_id", Content.str(store, "id"));
        goods.addProperty("createtime", now());
        goods.addProperty("remark", Content.str(given, "remark"));
        goods.add("slide_image", given.getAsJsonArray("slide_image"));
        goods.add("detail_image", given.has("detail_image") ? given.getAsJsonArray("detail_image") : new JsonArray());
        goods.add("attr", given.getAsJsonArray("attr"));
        goods.add("skus", items);
        goods.addProperty("on_sale", "1");
        goods.addProperty("status", "2");
        call.state.shopGoods.add(goods);
        call.message = "商品发布成功";
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return answer;
    }

    /** _status 1 on sale, 2 off sale, page + pagesize: BGoodListBean of the open shop's goods, newest first. */
    private static JsonElement goodList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject goods : goodsOf(call, openStore(call), call.num("_status", 1) == 1 ? "1" : "0")) {
            int stock = 0;
            for (JsonElement sku : goods.getAsJsonArray("skus")) {
                stock += sku.getAsJsonObject().get("total_store").getAsInt();
            }
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"id", "name", "sell_price", "sell_count", "status"}) {
                bean.addProperty(field, Content.str(goods, field));
            }
            bean.addProperty("image_trans", call.pic(Content.str(goods, "image")));
            JsonObject row = new JsonObject();
            row.addProperty("sku_stock", String.valueOf(stock));
            row.add("goods", bean);
            rows.add(0, row);
        }
        return call.page(rows);
    }

    /** is_sell (1 on sale, 2 off sale) + ids ("3,7"): puts the open shop's goods on or off sale. */
    private static JsonElement goodState(Call call) {
        JsonObject store = openStore(call);
        int changed = 0;
        for (String id : call.text("ids").split(",")) {
            for (JsonObject goods : goodsOf(call, store, null)) {
                if (Content.str(goods, "id").equals(id.trim())) {
                    goods.addProperty("on_sale", "1".equals(call.text("is_sell")) ? "1" : "0");
                    changed++;
                }
            }
        }
        if (changed == 0) {
            throw new Fail("请选择商品");
        }
        call.message = "1".equals(call.text("is_sell")) ? "上架成功" : "下架成功";
        return null;
    }

    /** status (or comment_status 2, received and not evaluated) + page + pagesize: OrderBean of the buyers' orders of the open shop, newest first. */
    private static JsonElement orderList(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : storeOrders(call, openStore(call))) {
            JsonObject view = OrderApi.view(order);
            view.addProperty("status", shopState(Content.str(order, "status")));
            if (call.params.has("comment_status") ? "30".equals(Content.str(order, "status")) && "2".equals(Content.str(order, "comment_status"))
                    : call.text("status").equals(Content.str(view, "status"))) {
                found.add(0, view);
            }
        }
        return call.page(found);
    }

    /** store_order_id + express_company_name + express_no + express_send_sn: ships a paid order (status 20 to 21). */
    private static JsonElement orderSend(Call call) {
        JsonObject order = storeOrder(call, call.text("store_order_id"));
        if (!"20".equals(Content.str(order, "status"))) {
            throw new Fail("该订单不是待发货订单");
        }
        if (call.text("express_company_name").isEmpty() || call.text("express_send_sn").isEmpty()) {
            throw new Fail("请选择物流并填写单号");
        }
        for (String field : new String[]{"express_company_name", "express_no", "express_send_sn"}) {
            order.addProperty(field, call.text(field));
        }
        order.addProperty("status", "21");
        order.addProperty("is_send", "1");
        order.addProperty("send_time", now());
        call.message = "发货成功";
        return null;
    }

    /** status (10 to verify, 90 verified, none for both) + page + pagesize: OrderHeXiaoBean rows of paid or verified orders. */
    private static JsonElement verifyList(Call call, List<JsonObject> orders) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            String status = !Content.str(order, "verify_time").isEmpty() ? "90" : "20".equals(Content.str(order, "status")) ? "10" : null;
            if (status == null || !call.text("status").isEmpty() && !call.text("status").equals(status)) {
                continue;
            }
            JsonArray skus = order.getAsJsonArray("goods_skus");
            JsonObject sku = skus == null || skus.size() == 0 ? new JsonObject() : skus.get(0).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", Content.str(order, "id"));
            row.addProperty("status", status);
            row.addProperty("verify_time", Content.str(order, "verify_time"));
            row.addProperty("createtime", Content.str(order, "createtime"));
            row.addProperty("sell_price", Content.str(order, "due_pay_money"));
            for (String field : new String[]{"goods_name", "attr_specs", "buy_num", "goods_img"}) {
                row.addProperty(field, Content.str(sku, field));
            }
            rows.add(0, row);
        }
        return call.page(rows);
    }

    /** id: the verification code (the order's id) the buyer shows; verifies the shop's paid order, which is then received. */
    private static JsonElement verify(Call call) {
        JsonObject order = null;
        for (JsonObject o : storeOrders(call, openStore(call))) {
            order = Content.str(o, "id").equals(call.text("id")) ? o : order;
        }
        if (order == null) {
            throw new Fail("核销码无效");
        }
        if (!Content.str(order, "verify_time").isEmpty()) {
            throw new Fail("该订单已核销");
        }
        if (!"20".equals(Content.str(order, "status"))) {
            throw new Fail("该订单不能核销");
        }
        order.addProperty("verify_time", now());
        order.addProperty("receive_time", Content.str(order, "verify_time"));
        order.addProperty("status", "30");
        order.addProperty("comment_status", "2");
        call.message = "核销成功";
        return null;
    }

    private static JsonObject store(State state, User user) {
        for (JsonObject store : state.shopStores) {
            if (user.memberId.equals(Content.str(store, "memberId"))) {
                return store;
            }
        }
        return null;
    }

    private static JsonObject approvedStore(Call call) {
        JsonObject store = store(call.state, call.user());
        if (store == null || !"10".equals(Content.str(store, "status")) || !Content.str(store, "apply_id").equals(call.text("id"))) {
            throw new Fail("开店申请未通过审核");
        }
        return store;
    }

    private static JsonObject openStore(Call call) {
        JsonObject store = store(call.state, call.user());
        if (store == null || !"88".equals(Content.str(store, "status"))) {
            throw new Fail("您还没有开通店铺");
        }
        return store;
    }

    private static List<JsonObject> goodsOf(Call call, JsonObject store, String onSale) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : call.state.shopGoods) {
            if (Content.str(g, "store_id").equals(Content.str(store, "id")) && (onSale == null || onSale.equals(Content.str(g, "on_sale")))) {
                goods.add(g);
            }
        }
        return goods;
    }

    /** The buyers' orders (kept in each buyer's User.orders) of the store, oldest first. */
    private static List<JsonObject> storeOrders(Call call, JsonObject store) {
        List<JsonObject> orders = new ArrayList<>();
        for (User user : call.state.usersById.values()) {
            for (JsonObject order : user.orders) {
                if (Content.str(order, "store_id").equals(Content.str(store, "id"))) {
                    orders.add(order);
                }
            }
        }
        orders.sort((a, b) -> Content.str(a, "createtime").compareTo(Content.str(b, "createtime")));
        return orders;
    }

    private static JsonObject storeOrder(Call call, String id) {
        for (JsonObject order : storeOrders(call, openStore(call))) {
            if (Content.str(order, "id").equals(id)) {
                return order;
            }
        }
        throw new Fail("订单不存在");
    }

    /** The buyers' order states ("20" paid, "21" shipped) as the shop's order list names them. */
    private static String shopState(String status) {
        return "20".equals(status) ? "10" : "21".equals(status) ? "11" : status;
    }

    private static JsonObject subcategoryOf(Call call, String thirdId) {
        for (JsonElement s : call.content.obj("store").getAsJsonArray("subcategories")) {
            for (JsonElement third : s.getAsJsonObject().getAsJsonArray("third")) {
                if (Content.str(third.getAsJsonObject(), "id").equals(thirdId)) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
