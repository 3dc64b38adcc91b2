// Backend stand-in: start-up and "my" tab endpoints: ad config, app version, start-up notice, message lists, unread-message count, function grid, account figures, order counts.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class InfoApi {
    private InfoApi() {
    }

    static void register(Map<String, Api> apis) {
        apis.put("adinit", InfoApi::adinit);
        apis.put("app_file_upload", InfoApi::fileUpload);
        apis.put("app_version_update", call -> call.content.obj("app_version"));
        apis.put("show_index", InfoApi::showIndex);
        apis.put("message_list", InfoApi::messageList);
        apis.put("user_msg_count", InfoApi::msgCount);
        apis.put("gongneng_list", InfoApi::gongnengList);
        apis.put("acct_info", InfoApi::acctInfo);
        apis.put("shop_order_c_list", InfoApi::orderList);
        apis.put("order_return_list", InfoApi::returnList);
        apis.put("center_fortune_mini", InfoApi::fortuneMini);
        apis.put("center_list_exp", call -> call.page(call.user().records("exp")));
        apis.put("center_list_bean", InfoApi::beanList);
    }

    /** The ad config (Adinit) as an AES-encrypted JSON string. */
    private static JsonElement adinit(Call call) {
        try {
            return new JsonPrimitive(Crypto.encrypt(call.content.obj("ad_config").toString()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A picture or video under the field "img" (FileUploadBean): kept and served under pic/. */
    private static JsonElement fileUpload(Call call) {
        call.user();
        byte[] file = call.files.get("img");
        if (file == null || file.length == 0) {
            throw new Fail("请选择文件");
        }
        JsonObject img = new JsonObject();
        img.addProperty("name", call.state.upload(file));
        JsonObject answer = new JsonObject();
        answer.add("img", img);
        call.message = "上传成功";
        return answer;
    }

    /** The start-up notice (GongGaoBean): show is "1" the first time a member is given it, "0" after. */
    private static JsonElement showIndex(Call call) {
        User user = call.user();
        JsonObject notice = call.content.obj("index_notice");
        JsonObject answer = new JsonObject();
        answer.addProperty("show", user.seenNotices.add(Content.str(notice, "id")) ? "1" : "0");
        answer.addProperty("title", Content.str(notice, "title"));
        answer.addProperty("content", Content.str(notice, "content"));
        return answer;
    }

    /** type + page: the data file's messages and service_messages of that type (CommonProblemBean), newest first as listed. */
    private static JsonElement messageList(Call call) {
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> messages = call.content.where("messages", "type", call.text("type"));
        messages.addAll(call.content.where("service_messages", "type", call.text("type")));
        for (JsonObject message : messages) {
            JsonObject item = new JsonObject();
            item.addProperty("title", Content.str(message, "title"));
            item.addProperty("createtime", Content.str(message, "createtime"));
            item.addProperty("content", Content.str(message, "content"));
            item.addProperty("content_trans", Content.str(message, "content").replaceAll("<[^>]*>", ""));
            item.addProperty("image", call.pic(Content.str(message, "image")));
            String url = Content.str(message, "url");
            item.addProperty("url", url.isEmpty() ? call.base + "page/message?id=" + Content.str(message, "id") : url);
            // the stand-in's own message page opens in the app's web view
            item.addProperty("url_action_type", url.isEmpty() ? "webview" : Content.str(message, "url_action_type"));
            item.addProperty("video_url", call.pic(Content.str(message, "video_url")));
            items.add(item);
        }
        return call.page(items);
    }

    /** MsgCountBean: the member's unread user_messages, in total and by type (child); none for a guest. */
    private static JsonElement msgCount(Call call) {
        User user = call.optUser();
        JsonObject child = new JsonObject();
        int total = 0;
        for (JsonElement e : call.content.list("user_messages")) {
            JsonObject message = e.getAsJsonObject();
            String type = Content.str(message, "type");
            int unread = child.has(type) ? child.get(type).getAsInt() : 0;
            if (user != null && !user.readMessages.contains(Content.str(message, "id"))) {
                unread++;
                total++;
            }
            child.addProperty(type, unread);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", String.valueOf(total));
        answer.add("child", child);
        return answer;
    }

    /** The "my" tab's server-driven grid (list of Gongneangitem); each id is a message type. */
    private static JsonElement gongnengList(Call call) {
        JsonArray items = new JsonArray();
        JsonArray entries = call.content.list("gongneng").deepCopy();
        entries.addAll(call.content.list("service_gongneng"));
        for (JsonElement e : entries) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("icon", call.pic(Content.str(item, "icon")));
            items.add(item);
        }
        return items;
    }

    /** The member's balances and counts (AcctInfoBean). */
    private static JsonElement acctInfo(Call call) {
        User user = call.user();
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> setting : call.content.obj("acct_settings").entrySet()) {
            answer.add(setting.getKey(), setting.getValue());
        }
        for (String account : AssetApi.ACCOUNTS) {
            answer.addProperty(account, user.balance(account).toPlainString());
        }
        for (Map.Entry<String, String> balance : user.balances.entrySet()) {
            answer.addProperty(balance.getKey(), balance.getValue());
        }
        answer.addProperty("points50_amt", user.balance("equity_all_amt").toPlainString());
        answer.addProperty("born_beans_old_amt", user.balance("born_beans_old_amt").toPlainString());
        JsonObject slide = new JsonObject();
        slide.addProperty("url", call.pic(Content.str(call.content.obj("my_tab"), "slide_img")));
        answer.add("user_index_slide_img", slide);
        answer.addProperty("visit_log_cnt", String.valueOf(user.visits.size()));
        answer.addProperty("goods_collect_cnt", String.valueOf(user.collects.size()));
        return answer;
    }

    /** The member's energy figures (BaoBiaoBean): balances and what today's records of beans added. */
    private static JsonElement fortuneMini(Call call) {
        User user = call.user();
        JsonObject member = new JsonObject();
        member.addProperty("memberId", user.memberId);
        member.addProperty("nickName", user.nickName);
        member.addProperty("tel", user.tel);
        for (String key : new String[]{"beans", "experience_v2"}) {
            member.addProperty(key, user.balances.get(key));
        }
        member.addProperty("born_beans", user.balance("born_beans_amt").toPlainString());
        BigDecimal today = BigDecimal.ZERO;
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        for (JsonObject record : user.records("bean")) {
            JsonObject bean = record.getAsJsonObject("bean");
            if (Content.str(bean, "createtime").startsWith(date)) {
                today = today.add(new BigDecimal(Content.str(bean, "amount")));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("member", member);
        answer.addProperty("todayBeans", today.toPlainString());
        return answer;
    }

    /**
     * source_id (optional) + page: the member's beans records (BbXZuanBean); given a source (a sown seed), the
     * records of every account that came from it.
     */
    private static JsonElement beanList(Call call) {
        String source = call.text("source_id");
        if (source.isEmpty()) {
            return call.page(call.user().records("bean"));
        }
        List<JsonObject> records = new ArrayList<>();
        for (String kind : new String[]{"bean", "born"}) {
            for (JsonObject record : call.user().records(kind)) {
                if (source.equals(Content.str(record.getAsJsonObject("bean"), "source_id"))) {
                    records.add(record);
                }
            }
        }
        return call.page(records);
    }

    /**
     * status or comment_status (optional) + page: the member's shop orders (OrderBean); status "30" lists the
     * received orders still to evaluate, "60" the evaluated ones.
     */
    private static JsonElement orderList(Call call) {
        String status = call.text("status");
        String comment = call.text("comment_status");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : call.user().orders) {
            if ("40".equals(Content.str(order, "vcm_trans_limit_status"))) {
                // transferred or exchanged: no longer the member's order
                continue;
            }
            boolean done = "30".equals(Content.str(order, "status")) && "10".equals(Content.str(order, "comment_status"));
            boolean match = "60".equals(status) ? done : status.isEmpty() || status.equals(Content.str(order, "status")) && !("30".equals(status) && done);
            if (match && (comment.isEmpty() || comment.equals(Content.str(order, "comment_status")))) {
                orders.add(OrderApi.view(order));
            }
        }
        return call.page(orders);
    }

    /** page: the member's after-sales requests (ReturnGoodsBean), newest first. */
    private static JsonElement returnList(Call call) {
        List<JsonObject> returns = new ArrayList<>();
        for (JsonObject refund : call.user().returns) {
            returns.add(OrderApi.returnView(refund));
        }
        return call.page(returns);
    }
}
