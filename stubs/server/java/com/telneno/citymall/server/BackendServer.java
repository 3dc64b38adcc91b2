// Backend stand-in: the app's backend on 127.0.0.1 (JDK HttpServer): api/<name> answers {code, message, data} to the AES-encrypted "parameter" field, page/<name> serves web pages, pic/<path> images.
package com.telneno.citymall.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    private final HttpServer http;
    private final State state = new State();
    private final Content content;
    private final Pages pages;
    private final Map<String, Api> apis = new HashMap<>();

    private BackendServer(HttpServer http, Content content) {
        this.http = http;
        this.content = content;
        this.pages = new Pages(state, content);
        AccountApi.register(apis);
        InfoApi.register(apis);
        ShopApi.register(apis);
        GoodsApi.register(apis);
        OrderApi.register(apis);
        StoreApi.register(apis);
        AssetApi.register(apis);
        MoneyApi.register(apis);
        SocialApi.register(apis);
        ServiceApi.register(apis);
    }

    /** Starts on 127.0.0.1 at the port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        Content content = Content.load();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer server = new BackendServer(http, content);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The SMS code last issued for the phone, as printed on the console (null when none is pending). */
    public String lastSmsCode(String tel) {
        return state.smsCode(tel);
    }

    /** Adds the amount to the member's account (an AcctInfoBean field name), as the tests fund a member. */
    public void credit(String tel, String account, String amount) {
        state.usersByTel.get(tel).changeBalance(account, new java.math.BigDecimal(amount));
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.parseInt(System.getProperty("citymall.port", "8866")));
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), form);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if ("POST".equals(exchange.getRequestMethod()) && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
                readForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
            } else if ("POST".equals(exchange.getRequestMethod()) && type.startsWith("multipart/form-data")) {
                readMultipart(readAll(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), form, files);
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            if (path.equals("/api/ver_code")) {
                System.out.println("backend: " + exchange.getRequestMethod() + " " + path);
                send(exchange, 200, "image/png", MoneyApi.captcha(state, exchange.getRequestHeaders().getFirst("Authorization")));
            } else if (path.startsWith("/api/")) {
                api(exchange, path.substring(5), form, files, base);
            } else if (path.startsWith("/page/")) {
                System.out.println("backend: " + exchange.getRequestMethod() + " " + path);
                String html = pages.page(path.substring(6), form);
                send(exchange, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? Pages.html("页面不存在", "<p>" + path + "</p>") : html).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/pic/")) {
                System.out.println("backend: " + exchange.getRequestMethod() + " " + path);
                byte[] upload = state.uploads.get(path.substring(5));
                send(exchange, 200, "image/png", upload != null ? upload : Pages.png(path.substring(5)));
            } else {
                System.out.println("backend: " + exchange.getRequestMethod() + " " + path + " (not found)");
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange exchange, String name, Map<String, String> form, Map<String, byte[]> files, String base) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject params = new JsonObject();
        String parameter = form.get("parameter");
        try {
            if (parameter != null && !parameter.isEmpty()) {
                params = JsonParser.parseString(Crypto.decrypt(parameter)).getAsJsonObject();
            }
        } catch (Exception e) {
            System.out.println("backend: " + exchange.getRequestMethod() + " /api/" + name + " (parameter not readable: " + e + ")");
            answer.addProperty("code", 400);
            answer.addProperty("message", "参数错误");
            sendJson(exchange, answer);
            return;
        }
        System.out.println("backend: " + exchange.getRequestMethod() + " /api/" + name + " " + params);
        Api api = apis.get(name);
        if (api == null) {
            answer.addProperty("code", 404);
            answer.addProperty("message", "接口不存在：" + name);
            sendJson(exchange, answer);
            return;
        }
        Call call = new Call(state, content, params, exchange.getRequestHeaders().getFirst("Authorization"), base);
        call.files.putAll(files);
        try {
            JsonElement data = api.answer(call);
            answer.addProperty("code", 200);
            answer.addProperty("message", call.message);
            answer.add("data", data);
        } catch (Fail fail) {
            answer.addProperty("code", fail.code);
            answer.addProperty("message", fail.getMessage());
        }
        sendJson(exchange, answer);
    }

    private static void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void readForm(String encoded, Map<String, String> form) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** A multipart/form-data body: its text fields into the form, its files' bytes by field name. */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        // ISO-8859-1 keeps every byte as one char, so the parts can be cut as text and turned back into bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            if (part.substring(0, headEnd).contains("filename=")) {
                files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** Customer service answers the member's oldest unanswered feedback or question, as the operator would. */
    public void answerFeedback(String tel, String answer) {
        java.util.List<JsonObject> feedbacks = state.usersByTel.get(tel).feedbacks;
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            if ("1".equals(feedbacks.get(i).get("status").getAsString())) {
                feedbacks.get(i).addProperty("status", "2");
                feedbacks.get(i).addProperty("return_time", ServiceApi.now());
                feedbacks.get(i).addProperty("return_content", answer);
                return;
            }
        }
    }

    /** The payment channel reports the member's shop deposit paid, as a test asks (the channels' stand-ins leave every payment unpaid). */
    public void paidDeposit(String tel) {
        StoreApi.paidDeposit(state, state.usersByTel.get(tel));
    }

    /** Ends the member's waiting custom (VIP) order as the platform does: succeeded (its reward paid) or failed (its goods wait for 申请发货). */
    public void endVipOrder(String tel, String orderId, boolean succeeded) {
        OrderApi.endVip(content, state.usersByTel.get(tel), orderId, succeeded);
    }

    /** Ships the member's paid order as its store does (status "21", the courier and tracking number), as the tests move an order on. */
    public void ship(String tel, String orderId, String company, String sn) {
        for (com.google.gson.JsonObject order : state.usersByTel.get(tel).orders) {
            if (orderId.equals(order.get("id").getAsString())) {
                order.addProperty("status", "21");
                order.addProperty("is_send", "1");
                order.addProperty("express_company_name", company);
                order.addProperty("express_send_sn", sn);
                order.addProperty("send_time", OrderApi.now());
            }
        }
    }
}
