// Backend stand-in: recharge, withdrawal, bank cards and quick pay endpoints.
package com.telneno.citymall.server;

import java.util.Map;

final class MoneyApi {
    private MoneyApi() {
    }

    static void register(Map<String, Api> apis) {
    }
}
