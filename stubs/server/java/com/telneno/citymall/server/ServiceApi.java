// Backend stand-in: messages, feedback, customer service, help, news, membership and promotion endpoints.
package com.telneno.citymall.server;

import java.util.Map;

final class ServiceApi {
    private ServiceApi() {
    }

    static void register(Map<String, Api> apis) {
    }
}
