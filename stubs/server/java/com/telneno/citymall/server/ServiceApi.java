// Backend stand-in: messages, feedback, customer service, help, news, membership and promotion endpoints.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ServiceApi {
    private ServiceApi() {
    }

    static void register(Map<String, Api> apis) {
        apis.put("change_tel", ServiceApi::feedBack);
        apis.put("feed_back_list", ServiceApi::feedBackList);
        apis.put("registconfig", ServiceApi::registConfig);
        apis.put("city_list_partner", call -> call.page(list(call, "city_partners")));
        apis.put("cert_pay_price", ServiceApi::certPayPrice);
        apis.put("cert_create", ServiceApi::certCreate);
        apis.put("detailshareimg", call -> {
            call.user();
            JsonObject answer = new JsonObject();
            answer.addProperty("img", call.pic(Content.str(call.content.obj("poster"), "img")));
            return answer;
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static List<JsonObject> list(Call call, String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : call.content.list(name)) {
            items.add(e.getAsJsonObject());
        }
        return items;
    }

    /** title + content + type (3 feedback, 30 customer service) + pictures fileName0..: kept as the member's feedback, unanswered (status "1"). */
    private static JsonElement feedBack(Call call) {
        User user = call.user();
        if (call.text("title").isEmpty()) {
            throw new Fail("请输入标题");
        }
        if (call.text("content").isEmpty()) {
            throw new Fail("请输入内容");
        }
        JsonArray images = new JsonArray();
        for (int i = 0; call.files.containsKey("fileName" + i); i++) {
            images.add(call.pic(call.state.upload(call.files.get("fileName" + i))));
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("type", call.text("type"));
        feedback.addProperty("title", call.text("title"));
        feedback.addProperty("content", call.text("content"));
        feedback.addProperty("create_time", now());
        feedback.addProperty("status", "1");
        feedback.addProperty("return_time", "");
        feedback.addProperty("return_content", "");
        feedback.add("image", images);
        user.feedbacks.add(0, feedback);
        call.message = "提交成功，我们会尽快回复";
        return null;
    }

    /** page (+ type): the member's feedback, newest first (FeedBackListBean); all types when none is sent. */
    private static JsonElement feedBackList(Call call) {
        String type = call.text("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject feedback : call.user().feedbacks) {
            if (type.isEmpty() || type.equals(Content.str(feedback, "type"))) {
                found.add(feedback);
            }
        }
        JsonObject page = call.page(found);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", page.get("totalrows").getAsString());
        answer.add("list", page.get("datas"));
        return answer;
    }

    /** type 50: the customer service's phone and WeChat (kefu_tel, wechat_official). */
    private static JsonElement registConfig(Call call) {
        JsonObject config = call.content.obj("service_config").getAsJsonObject(call.text("type"));
        if (config == null) {
            throw new Fail("配置不存在");
        }
        return config;
    }

    /** The price of the member rights (RealBean); nothing to pay once they are opened. */
    private static JsonElement certPayPrice(Call call) {
        User user = call.user();
        JsonObject rights = call.content.obj("rights");
        JsonObject answer = new JsonObject();
        answer.addProperty("order_price", user.certok == 2 ? "0" : Content.str(rights, "order_price"));
        answer.addProperty("img", call.pic(Content.str(rights, "img")));
        return answer;
    }

    /**
     * pay_method 1 (Alipay) or 2 (WeChat): an order for the rights' price, to be paid through that
     * app (PayBean); the payment stand-ins answer unpaid, so the rights stay closed.
     */
    private static JsonElement certCreate(Call call) {
        User user = call.user();
        if (user.certok == 2) {
            throw new Fail("会员权益已开通");
        }
        String method = call.text("pay_method");
        BigDecimal price = new BigDecimal(Content.str(call.content.obj("rights"), "order_price"));
        if (!method.equals("1") && !method.equals("2")) {
            throw new Fail("请选择支付方式");
        }
        String orderId = "CERT" + call.state.nextId();
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_method", method);
        if (method.equals("1")) {
            pay.addProperty("alipay", "out_trade_no=" + orderId + "&total_amount=" + price.toPlainString() + "&subject=会员权益");
        } else {
            JsonObject weixin = new JsonObject();
            weixin.addProperty("appid", "");
            weixin.addProperty("partnerid", "");
            weixin.addProperty("prepayid", orderId);
            weixin.addProperty("noncestr", orderId);
            weixin.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            weixin.addProperty("sign", "");
            pay.add("weixin", weixin);
        }
        return pay;
    }
}
