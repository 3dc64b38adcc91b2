// Backend stand-in: addresses, orders, payment, evaluations and after-sales endpoints.
package com.telneno.citymall.server;

import java.util.Map;

final class OrderApi {
    private OrderApi() {
    }

    static void register(Map<String, Api> apis) {
    }
}
