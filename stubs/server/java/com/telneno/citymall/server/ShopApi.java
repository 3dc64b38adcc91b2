// Backend stand-in: shop endpoints: home page, categories, goods lists, the member's shop figures, and the cart.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopApi {
    /** Goods-list filters: request parameter -> goods field. */
    private static final String[][] FILTERS = {
            {"category_id1", "category_id1"}, {"category_id2", "category_id2"}, {"brand_id", "brand_id"},
            {"vcm_channel", "vcm_channel"}, {"area_id", "area_id"}, {"store_id", "store_id"}, {"id", "id"}};

    private ShopApi() {
    }

    static void register(Map<String, Api> apis) {
        apis.put("shop_home", ShopApi::home);
        apis.put("shop_good_type", ShopApi::goodType);
        apis.put("shop_good_list", ShopApi::goodList);
        apis.put("my_shop_info", ShopApi::myShopInfo);
        apis.put("shop_car_add", ShopApi::carAdd);
        apis.put("shop_car_list", ShopApi::carList);
        apis.put("shop_car_num", ShopApi::carNum);
        apis.put("shop_car_clean", ShopApi::carClean);
        apis.put("shop_car_calcu", ShopApi::carCalcu);
    }

    /** ShopMainBean: banners, the VIP image, the category grid, the three featured goods (then the zones) and the zones. */
    private static JsonElement home(Call call) {
        JsonObject home = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonElement e : call.content.list("banners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            banner.addProperty("image_path", call.pic(Content.str(banner, "image_path")));
            if (Content.str(banner, "url").startsWith("page/")) {
                banner.addProperty("url", call.base + Content.str(banner, "url"));
            }
            banners.add(banner);
        }
        home.add("banner", banners);
        home.addProperty("banner2", call.pic(Content.str(call.content.obj("home"), "banner2")));
        JsonArray categories = new JsonArray();
        for (JsonElement e : call.content.list("categories")) {
            JsonObject category = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", Content.str(category, "id"));
            item.addProperty("title", Content.str(category, "title"));
            item.addProperty("img_url", call.pic(Content.str(category, "img")));
            item.addProperty("url_type", "10");
            item.addProperty("url", Content.str(category, "id"));
            categories.add(item);
        }
        home.add("category", categories);
        JsonArray goods = new JsonArray();
        for (JsonElement id : call.content.obj("home").getAsJsonArray("goods")) {
            goods.add(goodsBean(call, call.content.byId("goods", id.getAsString())));
        }
        // after the featured goods, the list's entries are zones, which home opens by their id and name
        for (JsonElement e : call.content.list("zones")) {
            JsonObject zone = new JsonObject();
            zone.addProperty("id", Content.str(e.getAsJsonObject(), "id"));
            zone.addProperty("name", Content.str(e.getAsJsonObject(), "name"));
            zone.addProperty("image", call.pic(Content.str(e.getAsJsonObject(), "image")));
            goods.add(zone);
        }
        home.add("goods", goods);
        JsonArray zones = new JsonArray();
        for (JsonElement e : call.content.list("zones")) {
            JsonObject zone = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", Content.str(zone, "id"));
            item.addProperty("name", Content.str(zone, "name"));
            item.addProperty("image", call.pic(Content.str(zone, "image")));
            zones.add(item);
        }
        home.add("area", zones);
        return home;
    }

    /** GoodTypeBean: the top-level categories. */
    private static JsonElement goodType(Call call) {
        JsonArray categories = new JsonArray();
        for (JsonElement e : call.content.list("categories")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Content.str(e.getAsJsonObject(), "id"));
            item.addProperty("title", Content.str(e.getAsJsonObject(), "title"));
            categories.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("category", categories);
        return answer;
    }

    /**
     * GoodCBean: goods filtered by the FILTERS parameters and name (part of the name), sorted by _order
     * (1 as listed, 10 most sold, 20 newest, 30 cheapest), paged.
     */
    private static JsonElement goodList(Call call) {
        List<JsonObject> found = new ArrayList<>();
        String name = call.text("name");
        for (JsonObject goods : call.goods()) {
            boolean match = Content.str(goods, "name").contains(name);
            for (String[] filter : FILTERS) {
                String value = call.text(filter[0]);
                String field = filter[1];
                if (value.equals("vip_goods")) {
                    // the VIP zone, which its screens send as this area or as vcm_channel 10
                    value = "10";
                    field = "vcm_channel";
                }
                if (!value.isEmpty() && !value.equals("-1") && !value.equals(Content.str(goods, field))) {
                    match = false;
                }
            }
            if (match) {
                found.add(goods);
            }
        }
        switch (call.text("_order")) {
            case "10":
                found.sort(Comparator.comparingInt((JsonObject g) -> g.get("sell_count").getAsInt()).reversed());
                break;
            case "20":
                found.sort(Comparator.comparing((JsonObject g) -> Content.str(g, "createtime")).reversed());
                break;
            case "30":
                found.sort(Comparator.comparingDouble((JsonObject g) -> g.get("sell_price").getAsDouble()));
                break;
            default:
                break;
        }
        List<JsonObject> datas = new ArrayList<>();
        for (JsonObject goods : found) {
            datas.add(datasBean(call, goods));
        }
        return call.page(datas);
    }

    /** MyShopInfo: the member's cart, favourite and visit counts (all 0 for a guest). */
    private static JsonElement myShopInfo(Call call) {
        User user = call.optUser();
        JsonObject info = new JsonObject();
        info.addProperty("coupon_cnt", "0");
        info.addProperty("goods_cart_cnt", String.valueOf(user == null ? 0 : user.cart.size()));
        info.addProperty("favorite_cnt", String.valueOf(user == null ? 0 : user.collects.size()));
        info.addProperty("visit_log_cnt", String.valueOf(user == null ? 0 : user.visits.size()));
        return info;
    }

    /** sku_id + buy_num: adds to the cart row of that SKU, or starts one, within the SKU's stock. */
    private static JsonElement carAdd(Call call) {
        User user = call.user();
        String skuId = call.text("sku_id");
        JsonObject goods = call.goodsOfSku(skuId);
        if (goods == null) {
            throw new Fail("商品不存在");
        }
        int num = Math.max(1, call.num("buy_num", 1));
        User.CartRow row = cartRowOfSku(user, skuId);
        checkStock(goods, skuId, num + (row == null ? 0 : row.buyNum));
        if (row == null) {
            user.cart.add(new User.CartRow(call.state.nextId(), skuId, num));
        } else {
            row.buyNum += num;
        }
        call.message = "加入购物车成功";
        return null;
    }

    /** ShopCarBean: the cart's rows grouped by store, in the order they were added. */
    private static JsonElement carList(Call call) {
        User user = call.user();
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        for (User.CartRow row : user.cart) {
            JsonObject goods = call.goodsOfSku(row.skuId);
            JsonObject sku = Content.sku(goods, row.skuId);
            String storeId = Content.str(goods, "store_id");
            JsonObject store = stores.get(storeId);
            if (store == null) {
                JsonObject data = call.store(storeId);
                store = new JsonObject();
                store.addProperty("store_id", storeId);
                store.addProperty("name", Content.str(data, "name"));
                store.addProperty("logo", call.pic(Content.str(data, "logo")));
                store.addProperty("remark", "");
                store.addProperty("logistics_money", Content.str(data, "logistics_money"));
                store.add("sku", new JsonArray());
                stores.put(storeId, store);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", row.id);
            item.addProperty("sku_id", row.skuId);
            item.addProperty("goods_id", Content.str(goods, "id"));
            item.addProperty("goods_name", Content.str(goods, "name"));
            item.addProperty("sku_image", call.pic(Content.str(sku, "image")));
            item.addProperty("attr_specs", String.join(" ", specs(sku)));
            item.addProperty("sku_price_money", Content.str(sku, "sell_price"));
            item.addProperty("buy_num", String.valueOf(row.buyNum));
            item.addProperty("balance_store", Content.str(sku, "total_store"));
            store.getAsJsonArray("sku").add(item);
        }
        JsonArray goods = new JsonArray();
        for (JsonObject store : stores.values()) {
            goods.add(store);
        }
        JsonObject money = new JsonObject();
        money.add("goods", goods);
        JsonObject answer = new JsonObject();
        answer.add("money", money);
        return answer;
    }

    /** sku_id + num + type (1 more, 2 fewer): changes the row's quantity, never below 1 nor above the stock. */
    private static JsonElement carNum(Call call) {
        User.CartRow row = cartRowOfSku(call.user(), call.text("sku_id"));
        if (row == null) {
            throw new Fail("购物车中没有该商品");
        }
        int num = call.num("num", 1);
        if (!"2".equals(call.text("type"))) {
            checkStock(call.goodsOfSku(row.skuId), row.skuId, row.buyNum + num);
        }
        row.buyNum = Math.max(1, "2".equals(call.text("type")) ? row.buyNum - num : row.buyNum + num);
        JsonObject answer = new JsonObject();
        answer.addProperty("buy_num", String.valueOf(row.buyNum));
        return answer;
    }

    /** id (cart row ids): removes those rows; answers the ids removed. */
    private static JsonElement carClean(Call call) {
        List<String> ids = call.strings("id");
        JsonArray removed = new JsonArray();
        for (Iterator<User.CartRow> it = call.user().cart.iterator(); it.hasNext(); ) {
            User.CartRow row = it.next();
            if (ids.contains(row.id)) {
                it.remove();
                removed.add(row.id);
            }
        }
        call.message = "删除成功";
        return removed;
    }

    /** cart_ids: ShopCarPriceBean with the rows' total (price x quantity). */
    private static JsonElement carCalcu(Call call) {
        List<String> ids = call.strings("cart_ids");
        double total = 0;
        for (User.CartRow row : call.user().cart) {
            if (ids.contains(row.id)) {
                JsonObject sku = Content.sku(call.goodsOfSku(row.skuId), row.skuId);
                total += sku.get("sell_price").getAsDouble() * row.buyNum;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_money", String.format("%.2f", total));
        return answer;
    }

    /** Refuses a quantity above the SKU's stock. */
    private static void checkStock(JsonObject goods, String skuId, int num) {
        if (num > Integer.parseInt(Content.str(Content.sku(goods, skuId), "total_store"))) {
            throw new Fail("库存不足");
        }
    }

    private static User.CartRow cartRowOfSku(User user, String skuId) {
        for (User.CartRow row : user.cart) {
            if (row.skuId.equals(skuId)) {
                return row;
            }
        }
        return null;
    }

    private static List<String> specs(JsonObject sku) {
        List<String> specs = new ArrayList<>();
        for (JsonElement spec : sku.getAsJsonArray("attr_specs")) {
            specs.add(spec.getAsString());
        }
        return specs;
    }

    /** GoodCBean.DatasBean: the goods, its store and its SKUs. */
    static JsonObject datasBean(Call call, JsonObject goods) {
        JsonObject datas = new JsonObject();
        datas.add("goods", goodsBean(call, goods));
        JsonObject data = call.store(Content.str(goods, "store_id"));
        JsonObject store = new JsonObject();
        store.addProperty("id", Content.str(data, "id"));
        store.addProperty("name", Content.str(data, "name"));
        store.addProperty("logo", call.pic(Content.str(data, "logo")));
        store.addProperty("aftersale_tel", Content.str(data, "aftersale_tel"));
        datas.add("store", store);
        JsonArray skus = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", Content.str(sku, "id"));
            item.addProperty("image", call.pic(Content.str(sku, "image")));
            item.addProperty("sell_price", Content.str(sku, "sell_price"));
            item.addProperty("total_store", Content.str(sku, "total_store"));
            item.add("attr_specs", sku.getAsJsonArray("attr_specs"));
            JsonObject price = new JsonObject();
            price.addProperty("name_befor", "￥");
            price.addProperty("value", Content.str(sku, "sell_price"));
            price.addProperty("name", "");
            JsonArray values = new JsonArray();
            values.add(price);
            JsonObject showPrice = new JsonObject();
            showPrice.add("value", values);
            JsonArray showPrices = new JsonArray();
            showPrices.add(showPrice);
            item.add("show_price", showPrices);
            skus.add(item);
        }
        datas.add("skus", skus);
        return datas;
    }

    /** GoodCBean.DatasBean.GoodsBean; is_collect follows the member's favourites (1 collected, 2 not). */
    static JsonObject goodsBean(Call call, JsonObject goods) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"id", "name", "sell_price", "sell2_price", "price_max", "sell_count",
                "pay_channel", "vcm_channel", "remark", "vod"}) {
            bean.addProperty(field, Content.str(goods, field));
        }
        bean.addProperty("image", call.pic(Content.str(goods, "image")));
        if (goods.has("vcm_days")) {
            bean.add("vcm_days", goods.get("vcm_days"));
        }
        JsonArray slides = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("slide_image")) {
            slides.add(call.pic(e.getAsString()));
        }
        bean.add("slide_image", slides);
        JsonArray details = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("detail_image")) {
            details.add(call.pic(e.getAsString()));
        }
        bean.add("detail_image", details);
        bean.add("after_sales_arr", call.content.list("after_sales_arr"));
        User user = call.optUser();
        bean.addProperty("is_collect", user != null && user.collects.contains(Content.str(goods, "id")) ? "1" : "2");
        return bean;
    }
}
