// Backend stand-in: goods lists, search, goods detail, stores, collections and footprints endpoints.
package com.telneno.citymall.server;

import java.util.Map;

final class GoodsApi {
    private GoodsApi() {
    }

    static void register(Map<String, Api> apis) {
    }
}
