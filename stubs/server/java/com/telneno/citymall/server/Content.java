// Backend stand-in: the plain data file (content.json) with what no request creates: goods, stores, categories, banners, notices, pages, ad config, app version.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Content {
    private final JsonObject root;

    private Content(JsonObject root) {
        this.root = root;
    }

    /** From the system property citymall.data, else stubs/server/data/content.json, else /content.json on the class path. */
    static Content load() throws IOException {
        String path = System.getProperty("citymall.data", "stubs/server/data/content.json");
        File file = new File(path);
        InputStream in = file.isFile() ? new FileInputStream(file) : Content.class.getResourceAsStream("/content.json");
        if (in == null) {
            throw new IOException("data file not found: " + file.getAbsolutePath());
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new Content(JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject());
        } finally {
            in.close();
        }
    }

    JsonObject obj(String name) {
        return root.getAsJsonObject(name);
    }

    JsonArray list(String name) {
        return root.getAsJsonArray(name);
    }

    /** The entries of a list section whose field equals the value (compared as text). */
    List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    JsonObject byId(String name, String id) {
        List<JsonObject> found = where(name, "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The goods entry holding the SKU, or null. */
    JsonObject goodsOfSku(String skuId) {
        for (JsonElement g : list("goods")) {
            for (JsonElement sku : g.getAsJsonObject().getAsJsonArray("skus")) {
                if (sku.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                    return g.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject sku(JsonObject goods, String skuId) {
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            if (sku.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                return sku.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
