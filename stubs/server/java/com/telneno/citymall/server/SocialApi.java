// Backend stand-in: tasks, seeding, Hemiao, fans, follows, likes, comments, reports and the blacklist endpoints.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A member's social and task data is kept in User.records: "follow" and "black" ({memberId}), "task"
 * ({uuid, day}: a task done that day), "prize" ({group, day}: a prize fetched), "task_history",
 * "bean" and "born" (a sown ticket's price, with the ticket's id as its source_id),
 * "ad_log", "hemiao", "ticket_user", "zr", "report", "zan" and "com" (no request of the app creates
 * likes or comments, so those two stay empty).
 */
final class SocialApi {
    /** The task centre's group and Hemiao's (app_type 20), as the data file names them. */
    private static final String TASKS = "task_centre";
    private static final String HEMIAO = "hemiao_tasks";

    private SocialApi() {
    }

    static void register(Map<String, Api> apis) {
        apis.put("task_listv3", SocialApi::taskList);
        apis.put("ad_notify", SocialApi::adNotify);
        apis.put("task_adnotify", SocialApi::taskAdNotify);
        apis.put("task_fetch_prizev3", SocialApi::fetchPrize);
        apis.put("task_history", call -> call.page(call.user().records("task_history")));
        apis.put("acct_exchange_jfdh", SocialApi::exchangePoints);
        apis.put("acct_exchange_jyz", SocialApi::exchangeContri);
        apis.put("hemiaolists", call -> call.page(call.user().records("hemiao")));
        apis.put("register_nlh", SocialApi::exchangeSeedlings);
        apis.put("center_list_zr", call -> call.page(call.user().records("zr")));
        apis.put("ticket_list_v2", SocialApi::ticketList);
        apis.put("ticket_exchange", SocialApi::ticketExchange);
        apis.put("center_list_ticket", SocialApi::ticketUserList);
        apis.put("memberlist", SocialApi::memberList);
        apis.put("news_change", SocialApi::newsChange);
        apis.put("user", SocialApi::memberInfo);
        apis.put("userinfo", SocialApi::works);
        apis.put("zan_list", call -> list(call, call.user().records("zan")));
        apis.put("com_list", call -> list(call, call.user().records("com")));
        apis.put("rep_reason", call -> call.content.list("report_reasons"));
        apis.put("reporcomment", SocialApi::report);
        apis.put("black_list", SocialApi::blackList);
        apis.put("video_operate", SocialApi::videoOperate);
        apis.put("haoshiduozhongbeicnt", SocialApi::weekFigures);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    private static JsonObject find(List<JsonObject> records, String field, String value) {
        for (JsonObject record : records) {
            if (value.equals(Content.str(record, field))) {
                return record;
            }
        }
        return null;
    }

    private static boolean doneToday(User user, String field, String value) {
        for (JsonObject record : user.records(field.equals("uuid") ? "task" : "prize")) {
            if (value.equals(Content.str(record, field)) && today().equals(Content.str(record, "day"))) {
                return true;
            }
        }
        return false;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("请输入正确的数量");
    }

    // ---- tasks

    /**
     * RenWuBeanV3 of the group (app_type "20": Hemiao's, AES-encrypted as HemiaoActivity decrypts it):
     * each task's status "2" when done today, "1" when not; finish_status "1" until all are done,
     * "10" when the prize can be fetched (with the ticket to fetch it), "20" once fetched today.
     */
    private static JsonElement taskList(Call call) {
        User user = call.user();
        String group = "20".equals(call.text("app_type")) ? HEMIAO : TASKS;
        JsonObject tasks = call.content.obj(group);
        JsonArray task = new JsonArray();
        boolean allDone = true;
        for (JsonElement g : tasks.getAsJsonArray("task")) {
            JsonObject taskGroup = g.getAsJsonObject().deepCopy();
            for (JsonElement t : taskGroup.getAsJsonArray("data")) {
                boolean done = doneToday(user, "uuid", Content.str(t.getAsJsonObject(), "uuid"));
                t.getAsJsonObject().addProperty("status", done ? "2" : "1");
                allDone &= done;
            }
            task.add(taskGroup);
        }
        JsonObject answer = new JsonObject();
        boolean fetched = doneToday(user, "group", group);
        answer.addProperty("finish_status", fetched ? "20" : allDone ? "10" : "1");
        answer.addProperty("ticket", allDone && !fetched ? group + ":" + user.memberId + ":" + today() : "");
        answer.add("task", task);
        if (group.equals(HEMIAO)) {
            try {
                return new JsonPrimitive(Crypto.encrypt(answer.toString()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return answer;
    }

    private static JsonObject task(Call call, String uuid) {
        for (String group : new String[]{TASKS, HEMIAO}) {
            for (JsonElement g : call.content.obj(group).getAsJsonArray("task")) {
                JsonObject task = find(asObjects(g.getAsJsonObject().getAsJsonArray("data")), "uuid", uuid);
                if (task != null) {
                    return task;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> asObjects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** uuid: the reward video of the task was watched to the end; the task is done for today. */
    private static JsonElement adNotify(Call call) {
        User user = call.user();
        String uuid = call.text("uuid");
        if (task(call, uuid) == null) {
            throw new Fail("任务不存在");
        }
        if (!doneToday(user, "uuid", uuid)) {
            JsonObject done = new JsonObject();
            done.addProperty("uuid", uuid);
            done.addProperty("day", today());
            user.records("task").add(0, done);
        }
        call.message = "任务已完成";
        return null;
    }

    /** The ad's result as the app reports it (status "1" rewarded, "40" failed), kept in the member's ad log. */
    private static JsonElement taskAdNotify(Call call) {
        JsonObject log = call.params.deepCopy();
        log.addProperty("createtime", now());
        call.user().records("ad_log").add(0, log);
        return null;
    }

    /** After the slider check (scene, nc_token, sig): the task centre's prize with the ticket its list gave, Hemiao's without a ticket field. */
    private static JsonElement fetchPrize(Call call) {
        User user = call.user();
        if (call.text("nc_token").isEmpty() || call.text("sig").isEmpty()) {
            throw new Fail("请先完成滑动验证");
        }
        String group = call.params.has("ticket") ? TASKS : HEMIAO;
        if (group.equals(TASKS) && !call.text("ticket").equals(TASKS + ":" + user.memberId + ":" + today())) {
            throw new Fail("领取凭证无效");
        }
        JsonObject tasks = call.content.obj(group);
        for (JsonElement g : tasks.getAsJsonArray("task")) {
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("data")) {
                if (!doneToday(user, "uuid", Content.str(t.getAsJsonObject(), "uuid"))) {
                    throw new Fail("任务未完成");
                }
            }
        }
        if (doneToday(user, "group", group)) {
            throw new Fail("今日奖励已领取");
        }
        JsonObject prize = tasks.getAsJsonObject("prize");
        String account = Content.str(prize, "account");
        BigDecimal amount = new BigDecimal(Content.str(prize, "amount"));
        user.changeBalance(account, amount);
        JsonObject fetched = new JsonObject();
        fetched.addProperty("group", group);
        fetched.addProperty("day", today());
        user.records("prize").add(0, fetched);
        if (group.equals(HEMIAO)) {
            JsonObject row = new JsonObject();
            row.addProperty("content", "禾苗任务奖励");
            row.addProperty("createtime", now());
            row.addProperty("amt", amount.toPlainString());
            row.addProperty("new_amt", user.balances.get(account));
            row.addProperty("amt_type", "1");
            user.records("hemiao").add(0, row);
        } else {
            JsonObject row = new JsonObject();
            row.addProperty("day_time", today());
            row.addProperty("status_name", "已领取 +" + amount.toPlainString() + Content.str(prize, "name"));
            user.records("task_history").add(0, row);
        }
        call.message = "领取成功，获得" + amount.toPlainString() + Content.str(prize, "name");
        return null;
    }

    /**
     * amt points into consume beans (dou_consume, whose records acct_jflist lists) at
     * points_trans_1consumesbeans_amt:1, at least points_trans_min_amt.
     */
    private static JsonElement exchangePoints(Call call) {
        User user = call.user();
        JsonObject settings = call.content.obj("acct_settings");
        BigDecimal amt = amount(call.text("amt"));
        if (amt.compareTo(new BigDecimal(Content.str(settings, "points_trans_min_amt"))) < 0) {
            throw new Fail("最低兑换" + Content.str(settings, "points_trans_min_amt") + "积分");
        }
        BigDecimal beans = amt.divide(new BigDecimal(Content.str(settings, "points_trans_1consumesbeans_amt")), 2, RoundingMode.DOWN);
        AssetApi.record(user, "points_balance", amt.negate(), "积分兑换消费方豆", amt, user);
        AssetApi.record(user, "dou_consume", beans, "积分兑换消费方豆", amt, user);
        call.message = "兑换成功";
        return null;
    }

    /** contri contribution points into experience at contri_exp_percent:1, in whole multiples of the ratio. */
    private static JsonElement exchangeContri(Call call) {
        User user = call.user();
        BigDecimal contri = amount(call.text("contri"));
        BigDecimal ratio = new BigDecimal(Content.str(call.content.obj("acct_settings"), "contri_exp_percent"));
        BigDecimal[] parts = contri.divideAndRemainder(ratio);
        if (parts[1].signum() != 0) {
            throw new Fail("兑换数量须为" + ratio + "的整数倍");
        }
        user.changeBalance("jlr_points_balance", contri.negate());
        user.changeBalance("experience_v2", parts[0]);
        call.message = "兑换成功";
        return null;
    }

    /** amount 仙草苗 (bornbeans_balance) into 商品苗 (shop_beans_amt) less fee_ratio %, after the slider check and with the pay password. */
    private static JsonElement exchangeSeedlings(Call call) {
        User user = call.user();
        if (call.text("nc_token").isEmpty() || call.text("sig").isEmpty()) {
            throw new Fail("请先完成滑动验证");
        }
        user.checkPayPassword(call.text("payword"));
        JsonObject settings = call.content.obj("acct_settings");
        BigDecimal amount = amount(call.text("amount"));
        if (amount.compareTo(new BigDecimal(Content.str(settings, "min_draw_count"))) < 0) {
            throw new Fail("数量不能小于" + Content.str(settings, "min_draw_count"));
        }
        BigDecimal fee = new BigDecimal(Content.str(settings, "fee_ratio"));
        user.changeBalance("bornbeans_balance", amount.negate());
        user.changeBalance("shop_beans_amt", amount.subtract(amount.multiply(fee).divide(new BigDecimal(100), 4, RoundingMode.DOWN)));
        JsonObject row = new JsonObject();
        row.addProperty("id", call.state.nextId());
        row.addProperty("memberId", user.memberId);
        row.addProperty("in_memberId", user.memberId);
        row.addProperty("in_tel", user.tel);
        row.addProperty("amount", amount.toPlainString());
        row.addProperty("createtime", now());
        user.records("zr").add(0, row);
        call.message = "转让成功";
        return null;
    }

    // ---- seeding

    private static int running(User user, String ticketId) {
        int n = 0;
        for (JsonObject t : user.records("ticket_user")) {
            if (ticketId.equals(Content.str(t, "ticketId")) && "2".equals(Content.str(t, "status"))) {
                n++;
            }
        }
        return n;
    }

    /** The data file's tickets (Xtly1Bean), each with how many the member has running (exist of exist_num). */
    private static JsonElement ticketList(Call call) {
        User user = call.user();
        List<JsonObject> datas = new ArrayList<>();
        for (JsonElement e : call.content.list("tickets")) {
            JsonObject ticket = e.getAsJsonObject().deepCopy();
            int exist = running(user, Content.str(ticket, "ticketId"));
            ticket.addProperty("exist", String.valueOf(exist));
            ticket.addProperty("is_allow_buy", exist < ticket.get("exist_num").getAsInt() ? "1" : "40");
            ticket.addProperty("img", call.pic(Content.str(ticket, "img")));
            JsonObject item = new JsonObject();
            item.add("ticket", ticket);
            datas.add(item);
        }
        return call.page(datas);
    }

    /** id + type (4: paid with 嫁接苗 beans_balance, 5: with 仙草苗 bornbeans_balance): sows the ticket. */
    private static JsonElement ticketExchange(Call call) {
        User user = call.user();
        JsonObject ticket = find(asObjects(call.content.list("tickets")), "ticketId", call.text("id"));
        if (ticket == null) {
            throw new Fail("种子不存在");
        }
        if (running(user, call.text("id")) >= ticket.get("exist_num").getAsInt()) {
            throw new Fail("已达到播种上限");
        }
        String account = call.num("type", 0) == 5 ? "bornbeans_balance" : "beans_balance";
        user.changeBalance(account, new BigDecimal(Content.str(ticket, "price")).negate());
        String id = call.state.nextId();
        JsonObject paid = new JsonObject();
        paid.addProperty("content", "播种" + Content.str(ticket, "ticket_name"));
        paid.addProperty("createtime", now());
        paid.addProperty("amount", Content.str(ticket, "price"));
        paid.addProperty("amount_type", "2");
        paid.addProperty("now", user.balances.get(account));
        paid.addProperty("source_id", id);
        JsonObject record = new JsonObject();
        record.add("bean", paid);
        user.records(account.equals("beans_balance") ? "bean" : "born").add(0, record);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, ticket.get("day").getAsInt());
        JsonObject sown = new JsonObject();
        sown.addProperty("id", id);
        sown.addProperty("ticketId", Content.str(ticket, "ticketId"));
        sown.addProperty("ticket_name", Content.str(ticket, "ticket_name"));
        sown.addProperty("img", call.pic(Content.str(ticket, "img")));
        sown.addProperty("status", "2");
        sown.addProperty("already_income", "0");
        sown.addProperty("degree", "0");
        sown.addProperty("total_degree", Content.str(ticket, "total_degree"));
        sown.addProperty("start_time", now());
        sown.addProperty("end_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(end.getTime()));
        user.records("ticket_user").add(0, sown);
        call.message = "播种成功";
        return null;
    }

    /** status ("2" running, "3,10" done): the member's sown tickets (Xtly23Bean). */
    private static JsonElement ticketUserList(Call call) {
        List<String> statuses = Arrays.asList(call.text("status").split(","));
        List<JsonObject> datas = new ArrayList<>();
        for (JsonObject t : call.user().records("ticket_user")) {
            if (statuses.contains(Content.str(t, "status"))) {
                JsonObject item = new JsonObject();
                item.add("ticket_user", t);
                datas.add(item);
            }
        }
        return call.page(datas);
    }

    // ---- fans, follows, members' pages

    private static boolean follows(User user, String memberId) {
        return find(user.records("follow"), "memberId", memberId) != null;
    }

    private static User member(Call call, String memberId) {
        User member = call.state.usersById.get(memberId);
        if (member == null) {
            throw new Fail("用户不存在");
        }
        return member;
    }

    /** {count, list} of the page asked (20 a page). */
    private static JsonObject list(Call call, List<JsonObject> all) {
        JsonObject page = call.page(all);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", all.size());
        answer.add("list", page.get("datas"));
        return answer;
    }

    /** memberIds + type (1: their fans, 2: whom they follow) + page: AtListBean, is_focus/is_focus2 as seen by the caller. */
    private static JsonElement memberList(Call call) {
        User user = call.user();
        User of = member(call, call.text("memberIds"));
        List<JsonObject> rows = new ArrayList<>();
        for (User other : call.state.usersById.values()) {
            boolean in = call.num("type", 1) == 1 ? follows(other, of.memberId) : follows(of, other.memberId);
            if (in) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", other.memberId);
                row.addProperty("memberIds", other.memberId);
                row.addProperty("nickName", other.nickName);
                row.addProperty("image_head", call.pic(other.imageHead));
                row.addProperty("is_focus", follows(user, other.memberId) ? 1 : 2);
                row.addProperty("is_focus2", follows(other, user.memberId) ? 1 : 2);
                rows.add(row);
            }
        }
        return list(call, rows);
    }

    /** memberIds + type (11 follow, 12 unfollow). */
    private static JsonElement newsChange(Call call) {
        User user = call.user();
        User other = member(call, call.text("memberIds"));
        if (other == user) {
            throw new Fail("不能关注自己");
        }
        List<JsonObject> follows = user.records("follow");
        JsonObject row = find(follows, "memberId", other.memberId);
        int type = call.num("type", 0);
        if (type == 11 && row == null) {
            row = new JsonObject();
            row.addProperty("memberId", other.memberId);
            follows.add(0, row);
        } else if (type == 12) {
            follows.remove(row);
        } else if (type != 11) {
            throw new Fail("参数错误");
        }
        call.message = type == 11 ? "关注成功" : "已取消关注";
        return new JsonArray();
    }

    /** memberIds: the member's page (MemberInfoBean) with follow counts as seen by the caller. */
    private static JsonElement memberInfo(Call call) {
        User user = call.user();
        User member = member(call, call.text("memberIds"));
        int fans = 0;
        for (User other : call.state.usersById.values()) {
            fans += follows(other, member.memberId) ? 1 : 0;
        }
        JsonObject info = new JsonObject();
        info.addProperty("memberId", member.memberId);
        info.addProperty("nickName", member.nickName);
        info.addProperty("sex", member.sex);
        info.addProperty("image_head", call.pic(member.imageHead));
        info.addProperty("back_image", call.pic("bg/user_info.png"));
        info.addProperty("sign", member.sign);
        info.addProperty("area", member.area);
        info.addProperty("level_name", member.levelName());
        info.addProperty("certok", member.certok);
        info.addProperty("focus", String.valueOf(member.records("follow").size()));
        info.addProperty("fensi", String.valueOf(fans));
        info.addProperty("is_focus", follows(user, member.memberId) ? "1" : "2");
        info.addProperty("is_black", find(user.records("black"), "memberId", member.memberId) != null ? "1" : "2");
        info.addProperty("video_count", "0");
        return info;
    }

    /** memberIds + page: the member's works (VideoListBean); no request of the app publishes one, so the list is empty. */
    private static JsonElement works(Call call) {
        member(call, call.text("memberIds"));
        return list(call, new ArrayList<>());
    }

    // ---- reports and the blacklist

    /** reason + memberIds / videoId / commentId + image (uploaded paths) + content: kept with the member's reports. */
    private static JsonElement report(Call call) {
        User user = call.user();
        if (call.text("reason").isEmpty()) {
            throw new Fail("请选择举报原因");
        }
        if (call.strings("image").isEmpty()) {
            throw new Fail("请至少上传一张图片");
        }
        if (call.text("memberIds").isEmpty() && call.text("videoId").isEmpty() && call.text("commentId").isEmpty()) {
            throw new Fail("举报对象不存在");
        }
        JsonObject report = call.params.deepCopy();
        report.addProperty("createtime", now());
        user.records("report").add(0, report);
        call.message = "举报成功";
        return new JsonArray();
    }

    /** The member's blacklist (HeiMingDanListBean). */
    private static JsonElement blackList(Call call) {
        User user = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject row : user.records("black")) {
            User member = call.state.usersById.get(Content.str(row, "memberId"));
            JsonObject item = new JsonObject();
            item.addProperty("memberId", member.memberId);
            item.addProperty("nickName", member.nickName);
            item.addProperty("image_head", call.pic(member.imageHead));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /** type 17 blacklists memberIds, 18 takes them off (answers the blacklist); 5 counts a video's play. */
    private static JsonElement videoOperate(Call call) {
        User user = call.user();
        int type = call.num("type", 0);
        if (type == 5) {
            return null;
        }
        List<JsonObject> black = user.records("black");
        JsonObject row = find(black, "memberId", call.text("memberIds"));
        if (type == 17 && row == null) {
            row = new JsonObject();
            row.addProperty("memberId", member(call, call.text("memberIds")).memberId);
            black.add(0, row);
            call.message = "已加入黑名单";
        } else if (type == 18) {
            if (row == null) {
                throw new Fail("该用户不在黑名单中");
            }
            black.remove(row);
            call.message = "已解除拉黑";
        } else if (type != 17) {
            throw new Fail("参数错误");
        }
        return blackList(call);
    }

    // ---- my shares

    /** The invitees' order totals (due_pay_money) of this week and of last week (Shujufenxi). */
    private static JsonElement weekFigures(Call call) {
        User user = call.user();
        Calendar week = Calendar.getInstance();
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String thisMonday = day.format(week.getTime());
        week.add(Calendar.DAY_OF_MONTH, -7);
        String lastMonday = day.format(week.getTime());
        BigDecimal curr = BigDecimal.ZERO;
        BigDecimal last = BigDecimal.ZERO;
        for (User member : call.state.usersById.values()) {
            if (!member.spreadId1.equals(user.memberId)) {
                continue;
            }
            for (JsonObject order : member.orders) {
                String date = Content.str(order, "createtime");
                String money = Content.str(order, "due_pay_money");
                BigDecimal amount = money.isEmpty() ? BigDecimal.ZERO : new BigDecimal(money);
                if (date.compareTo(thisMonday) >= 0) {
                    curr = curr.add(amount);
                } else if (date.compareTo(lastMonday) >= 0) {
                    last = last.add(amount);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("curr_week_bits", curr.toPlainString());
        answer.addProperty("last_week_bits", last.toPlainString());
        return answer;
    }
}
