// Backend stand-in: goods lists, search, goods detail, stores, collections and footprints endpoints.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class GoodsApi {
    private GoodsApi() {
    }

    static void register(Map<String, Api> apis) {
        apis.put("good_eva_list", GoodsApi::evaList);
        apis.put("good_eva_zan", GoodsApi::evaZan);
        apis.put("add_collect", GoodsApi::addCollect);
        apis.put("del_collect", GoodsApi::delCollect);
        apis.put("collect_list", GoodsApi::collectList);
        apis.put("shop_visit_save", GoodsApi::visitSave);
        apis.put("shop_visit_list", GoodsApi::visitList);
        apis.put("shop_visit_del", GoodsApi::visitDel);
        apis.put("shop_other_info2", GoodsApi::storeInfo);
        apis.put("storefavor", GoodsApi::storeFavor);
        apis.put("storefavorlist", GoodsApi::storeFavorList);
        apis.put("shop_zhuanqu3", GoodsApi::zones);
        apis.put("shop_goodconsums_list", GoodsApi::consumeGoods);
        apis.put("shop_list", GoodsApi::storeList);
    }

    /** page: ShopMainBean with the page's stores (the data file's and members' shops), each with its goods count and first goods. */
    private static JsonElement storeList(Call call) {
        List<JsonObject> all = new ArrayList<>();
        call.content.list("stores").forEach(e -> all.add(e.getAsJsonObject()));
        all.addAll(call.state.shopStores);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject data : all) {
            String id = Content.str(data, "id");
            JsonArray tui = new JsonArray();
            int count = 0;
            for (JsonObject g : call.goods()) {
                if (Content.str(g, "store_id").equals(id) && count++ < 3) {
                    JsonObject item = new JsonObject();
                    item.addProperty("productId", Integer.parseInt(Content.str(g, "id")));
                    item.addProperty("list_img", call.pic(Content.str(g, "image")));
                    item.addProperty("product_name", Content.str(g, "name"));
                    item.addProperty("sell_price", Content.str(g, "sell_price"));
                    tui.add(item);
                }
            }
            JsonObject store = new JsonObject();
            store.addProperty("storeId", Integer.parseInt(id));
            store.addProperty("store_name", Content.str(data, "name"));
            store.addProperty("store_img", call.pic(Content.str(data, "logo")));
            store.addProperty("goods_nums", String.valueOf(count));
            store.add("goods_tui", tui);
            stores.add(store);
        }
        JsonObject answer = new JsonObject();
        answer.add("store", call.page(stores).get("datas"));
        return answer;
    }

    /** page: the consumption goods of the data file (GoodXiaofeiBean), their pictures as URLs. */
    private static JsonElement consumeGoods(Call call) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : call.content.list("consume_goods")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("image", call.pic(Content.str(item, "image")));
            goods.add(item);
        }
        return call.page(goods);
    }

    /** The goods on sale with that id, or the "not found" answer. */
    private static JsonObject goods(Call call, String id) {
        for (JsonObject goods : call.goods()) {
            if (Content.str(goods, "id").equals(id)) {
                return goods;
            }
        }
        throw new Fail("商品不存在");
    }

    /** A comma-separated id parameter as a list. */
    private static List<String> ids(Call call, String key) {
        List<String> ids = new ArrayList<>();
        for (String id : call.text(key).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** goods_id: EvaListBean with the goods' evaluations of the data file and of members, newest first; is_zan for this member. */
    private static JsonElement evaList(Call call) {
        String goodsId = call.text("goods_id");
        User user = call.optUser();
        List<JsonObject> all = new ArrayList<>(call.state.evaluations);
        for (JsonElement e : call.content.list("evaluations")) {
            all.add(e.getAsJsonObject());
        }
        JsonArray datas = new JsonArray();
        for (JsonObject eva : all) {
            if (!Content.str(eva, "goods_id").equals(goodsId)) {
                continue;
            }
            JsonObject item = eva.deepCopy();
            item.addProperty("member_image_head", call.pic(Content.str(eva, "member_image_head")));
            Set<String> zans = zans(call, Content.str(eva, "id"));
            item.addProperty("is_zan", user != null && zans.contains(user.memberId) ? "1" : "0");
            item.addProperty("zan_num", String.valueOf(zans.size()));
            datas.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("datas", datas);
        return answer;
    }

    private static Set<String> zans(Call call, String evaId) {
        return call.state.evaZans.computeIfAbsent(evaId, k -> new HashSet<>());
    }

    /** comment_id: likes or unlikes the evaluation for the member; EvaZanBean {count, flag}. */
    private static JsonElement evaZan(Call call) {
        User user = call.user();
        Set<String> zans = zans(call, call.text("comment_id"));
        boolean liked = zans.add(user.memberId) || !zans.remove(user.memberId);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", String.valueOf(zans.size()));
        answer.addProperty("flag", liked ? "1" : "0");
        return answer;
    }

    /** productId: adds the goods to the member's collection; answers the collected ids. */
    private static JsonElement addCollect(Call call) {
        User user = call.user();
        String id = Content.str(goods(call, call.text("productId")), "id");
        user.collects.remove(id);
        user.collects.add(0, id);
        call.message = "收藏成功";
        return collected(user);
    }

    /** productId (one id or several, comma-separated): removes them from the collection. */
    private static JsonElement delCollect(Call call) {
        User user = call.user();
        user.collects.removeAll(ids(call, "productId"));
        call.message = "取消收藏成功";
        return collected(user);
    }

    private static JsonArray collected(User user) {
        JsonArray ids = new JsonArray();
        user.collects.forEach(ids::add);
        return ids;
    }

    /** GoodsCollenct: {count, list: [{goods}]} of the member's collection, newest first, paged. */
    private static JsonElement collectList(Call call) {
        User user = call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : user.collects) {
            for (JsonObject goods : call.goods()) {
                if (Content.str(goods, "id").equals(id)) {
                    JsonObject row = new JsonObject();
                    row.add("goods", ShopApi.goodsBean(call, goods));
                    rows.add(row);
                }
            }
        }
        JsonObject page = call.page(rows);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", String.valueOf(rows.size()));
        answer.add("list", page.get("datas"));
        return answer;
    }

    /** goods_id: records the member's visit of the goods today (a later visit moves it to the front); a guest's is not kept. */
    private static JsonElement visitSave(Call call) {
        User user = call.optUser();
        if (user == null) {
            return null;
        }
        String id = Content.str(goods(call, call.text("goods_id")), "id");
        user.visits.remove(id);
        user.visits.add(0, id);
        user.visitDates.put(id, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        return null;
    }

    /** FootprintBean list: the member's visited goods grouped by day, newest first; the days are paged. */
    private static JsonElement visitList(Call call) {
        User user = call.user();
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (String id : user.visits) {
            JsonObject goods = null;
            for (JsonObject g : call.goods()) {
                if (Content.str(g, "id").equals(id)) {
                    goods = g;
                }
            }
            if (goods == null) {
                continue;
            }
            String date = user.visitDates.get(id);
            JsonObject day = days.computeIfAbsent(date, d -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", d);
                o.add("goods", new JsonArray());
                return o;
            });
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", Content.str(goods, "name"));
            item.addProperty("image", call.pic(Content.str(goods, "image")));
            item.addProperty("sell_price", Content.str(goods, "sell_price"));
            day.getAsJsonArray("goods").add(item);
        }
        return call.page(new ArrayList<>(days.values())).get("datas");
    }

    /** goods_ids (comma-separated): removes those goods from the member's footprints; answers the ids removed. */
    private static JsonElement visitDel(Call call) {
        User user = call.user();
        JsonArray removed = new JsonArray();
        for (String id : ids(call, "goods_ids")) {
            if (user.visits.remove(id)) {
                user.visitDates.remove(id);
                removed.add(id);
            }
        }
        call.message = "删除成功";
        return removed;
    }

    /** id: StoreOtherBean, the store with its goods on sale, their sales and whether the member follows it. */
    private static JsonElement storeInfo(Call call) {
        String id = call.text("id");
        JsonObject data = call.store(id);
        if (data == null) {
            throw new Fail("店铺不存在");
        }
        int goods = 0;
        int sold = 0;
        for (JsonObject g : call.goods()) {
            if (Content.str(g, "store_id").equals(id)) {
                goods++;
                sold += Integer.parseInt(Content.str(g, "sell_count").isEmpty() ? "0" : Content.str(g, "sell_count"));
            }
        }
        User user = call.optUser();
        JsonObject store = new JsonObject();
        store.addProperty("id", id);
        store.addProperty("name", Content.str(data, "name"));
        store.addProperty("logo", call.pic(Content.str(data, "logo")));
        store.addProperty("goods_cnt", String.valueOf(goods));
        store.addProperty("goods_sell_cnt", String.valueOf(sold));
        store.addProperty("is_favor", user != null && user.storeFavors.contains(id) ? "1" : "0");
        JsonObject answer = new JsonObject();
        answer.add("store", store);
        return answer;
    }

    /** store_id, or goods_ids (the store list's comma-separated ids): follows each store not followed, unfollows each followed; answers the ids followed now. */
    private static JsonElement storeFavor(Call call) {
        User user = call.user();
        List<String> ids = call.text("store_id").isEmpty() ? ids(call, "goods_ids") : Arrays.asList(call.text("store_id"));
        for (String id : ids) {
            if (call.store(id) == null) {
                throw new Fail("店铺不存在");
            }
            if (!user.storeFavors.remove(id)) {
                user.storeFavors.add(0, id);
                call.message = "关注成功";
            } else {
                call.message = "已取消关注";
            }
        }
        JsonArray favors = new JsonArray();
        user.storeFavors.forEach(favors::add);
        return favors;
    }

    /** ShopCollenct: the stores the member follows, newest first, with their followers, paged. */
    private static JsonElement storeFavorList(Call call) {
        User user = call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : user.storeFavors) {
            JsonObject data = call.store(id);
            int followers = 0;
            for (User u : call.state.usersById.values()) {
                followers += u.storeFavors.contains(id) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("name", Content.str(data, "name"));
            row.addProperty("logo", call.pic(Content.str(data, "logo")));
            row.addProperty("favor_cnt", String.valueOf(followers));
            rows.add(row);
        }
        return call.page(rows);
    }

    /** The zones (ShopZqBean id and name) that the zone search shows as tabs. */
    private static JsonElement zones(Call call) {
        JsonArray zones = new JsonArray();
        for (JsonElement e : call.content.list("zones")) {
            JsonObject zone = new JsonObject();
            zone.addProperty("id", Content.str(e.getAsJsonObject(), "id"));
            zone.addProperty("name", Content.str(e.getAsJsonObject(), "name"));
            zones.add(zone);
        }
        return zones;
    }
}
