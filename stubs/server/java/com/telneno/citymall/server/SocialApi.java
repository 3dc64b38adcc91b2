// Backend stand-in: tasks, seeding, Hemiao, fans, follows, likes, comments, reports and the blacklist endpoints.
package com.telneno.citymall.server;

import java.util.Map;

final class SocialApi {
    private SocialApi() {
    }

    static void register(Map<String, Api> apis) {
    }
}
