// Backend stand-in: one request to an api/<name> endpoint: its decrypted parameters, its login token and the server's state and content.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Call {
    final State state;
    final Content content;
    final JsonObject params;
    /** http://host:port/ as the app reached it. */
    final String base;
    private final String token;
    /** The files of a multipart request, by field name. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The answer's message; endpoints set their own. */
    String message = "操作成功";

    Call(State state, Content content, JsonObject params, String token, String base) {
        this.state = state;
        this.content = content;
        this.params = params;
        this.token = token;
        this.base = base;
    }

    /** The parameter as text, or null when absent. */
    String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The parameter as text, or "" when absent. */
    String text(String key) {
        String s = str(key);
        return s == null ? "" : s.trim();
    }

    int num(String key, int def) {
        try {
            return Integer.parseInt(text(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A list parameter (a JSON array, or one value). */
    List<String> strings(String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return list;
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        } else {
            list.add(e.getAsString());
        }
        return list;
    }

    /** The logged-in user, or the "please log in" answer. */
    User user() {
        User user = state.userByToken(token);
        if (user == null) {
            throw new Fail(401, "请先登录");
        }
        return user;
    }

    /** The logged-in user, or null for a guest. */
    User optUser() {
        return state.userByToken(token);
    }

    /** The goods on sale: the data file's and those of members' shops that are on sale. */
    List<JsonObject> goods() {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : content.list("goods")) {
            goods.add(e.getAsJsonObject());
        }
        for (JsonObject g : state.shopGoods) {
            if ("1".equals(Content.str(g, "on_sale"))) {
                goods.add(g);
            }
        }
        return goods;
    }

    /** The goods entry (of the data file or of a member's shop) holding the SKU, or null. */
    JsonObject goodsOfSku(String skuId) {
        JsonObject goods = content.goodsOfSku(skuId);
        for (int i = 0; goods == null && i < state.shopGoods.size(); i++) {
            if (Content.sku(state.shopGoods.get(i), skuId) != null) {
                goods = state.shopGoods.get(i);
            }
        }
        return goods;
    }

    /** The store of the data file or of a member's shop, or null. */
    JsonObject store(String id) {
        JsonObject store = content.byId("stores", id);
        for (int i = 0; store == null && i < state.shopStores.size(); i++) {
            if (id.equals(Content.str(state.shopStores.get(i), "id"))) {
                store = state.shopStores.get(i);
            }
        }
        return store;
    }

    /** An image path of the data file as a full URL (the app loads some of them as they come). */
    String pic(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return base + "pic/" + path;
    }

    /** {totalrows, datas} for the page asked with page / pagesize (1-based, 20 a page unless sent). */
    JsonObject page(List<? extends JsonElement> all) {
        int page = Math.max(1, num("page", 1));
        int size = num("pagesize", 20);
        if (size <= 0) {
            size = 20;
        }
        JsonArray datas = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            datas.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalrows", String.valueOf(all.size()));
        answer.add("datas", datas);
        return answer;
    }
}
