// Backend stand-in: asset accounts, their records, transfers, conversions and reports endpoints.
package com.telneno.citymall.server;

import java.util.Map;

final class AssetApi {
    private AssetApi() {
    }

    static void register(Map<String, Api> apis) {
    }
}
