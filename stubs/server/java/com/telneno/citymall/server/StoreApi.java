// Backend stand-in: the member's own shop: opening it, its goods, its orders and their verification endpoints.
package com.telneno.citymall.server;

import java.util.Map;

final class StoreApi {
    private StoreApi() {
    }

    static void register(Map<String, Api> apis) {
    }
}
