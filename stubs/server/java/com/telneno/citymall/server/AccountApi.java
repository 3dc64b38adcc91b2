// Backend stand-in: account endpoints: SMS code, register, login, logout, password reset, the member's profile, location and push id, teenager mode, real name, account closing and recovery.
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, Api> apis) {
        apis.put("register_img_verify", AccountApi::sendSms);
        apis.put("register", AccountApi::registerUser);
        apis.put("login", AccountApi::login);
        apis.put("forget", AccountApi::forget);
        apis.put("set_2_password", AccountApi::set2Password);
        apis.put("my", AccountApi::my);
        apis.put("change", AccountApi::change);
        apis.put("regist_jpush", AccountApi::registJpush);
        apis.put("user_my_xt", AccountApi::myXt);
        apis.put("login_out", AccountApi::loginOut);
        apis.put("teenager", AccountApi::teenager);
        apis.put("certv3", AccountApi::certv3);
        apis.put("user_close_notice", call -> call.content.obj("user_close"));
        apis.put("user_back_config", call -> call.content.obj("user_close"));
        apis.put("user_close_sms", AccountApi::sendSms);
        apis.put("user_close", AccountApi::closeAccount);
        apis.put("register_verify", AccountApi::sendSms);
        apis.put("user_get_back", AccountApi::getBack);
        apis.put("account_back_list", call -> call.page(call.user().getBacks));
        apis.put("wallet_pay_sign", AccountApi::paySign);
        // No WeChat sign-in service is here to turn an authorisation code into the member's WeChat openid.
        apis.put("wxpay_bind", call -> {
            throw new Fail("微信登录失败：未能登录微信");
        });
        // No request of the app creates a level-upgrade order, so none is ever waiting for payment.
        apis.put("userv2waitpaylevelorder", call -> {
            call.user();
            return null;
        });
    }

    /** After the slider check: issues the phone's SMS code. */
    private static JsonElement sendSms(Call call) {
        String tel = call.text("tel");
        if (tel.isEmpty()) {
            throw new Fail("请输入手机号");
        }
        call.state.issueSms(tel, call.text("scene"));
        call.message = "验证码已发送";
        return null;
    }

    /** tel + sms_code (+ invitation_code); answers the new member logged in (LoginBean). */
    private static JsonElement registerUser(Call call) {
        String tel = call.text("tel");
        if (tel.isEmpty()) {
            throw new Fail("手机号不能为空");
        }
        if (call.state.usersByTel.containsKey(tel)) {
            throw new Fail("该手机号已注册");
        }
        String spreadId = "";
        String invitation = call.text("invitation_code");
        if (!invitation.isEmpty()) {
            User inviter = call.state.userByCode(invitation);
            if (inviter == null) {
                throw new Fail("邀请码不存在");
            }
            spreadId = inviter.memberId;
        }
        if (!call.state.takeSms(tel, call.text("sms_code"))) {
            throw new Fail("验证码错误");
        }
        User user = call.state.addUser(tel, spreadId);
        call.message = "注册成功";
        return loginBean(call, user, call.state.newToken(user));
    }

    /** tel + password, or tel + sms_code; answers LoginBean with a new token. */
    private static JsonElement login(Call call) {
        User user = call.state.usersByTel.get(call.text("tel"));
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        if (user.closed) {
            throw new Fail("该账号已注销");
        }
        if (call.params.has("password")) {
            if (user.password == null || !user.password.equals(call.str("password"))) {
                throw new Fail("账号或密码错误");
            }
        } else if (!call.state.takeSms(user.tel, call.text("sms_code"))) {
            throw new Fail("验证码错误");
        }
        call.message = "登录成功";
        return loginBean(call, user, call.state.newToken(user));
    }

    /** tel + sms_code + password + con_password: sets the login password. */
    private static JsonElement forget(Call call) {
        User user = call.state.usersByTel.get(call.text("tel"));
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        String password = call.text("password");
        if (password.isEmpty()) {
            throw new Fail("请输入密码");
        }
        if (!password.equals(call.text("con_password"))) {
            throw new Fail("两次密码不一致");
        }
        if (!call.state.takeSms(user.tel, call.text("sms_code"))) {
            throw new Fail("验证码错误");
        }
        user.password = password;
        call.message = "密码设置成功";
        return new JsonArray();
    }

    /** sms_code + new_payword + con_new_payword: sets the second-level (pay) password. */
    private static JsonElement set2Password(Call call) {
        User user = call.user();
        String password = call.text("new_payword");
        if (password.isEmpty()) {
            throw new Fail("请输入密码");
        }
        if (!password.equals(call.text("con_new_payword"))) {
            throw new Fail("两次密码不一致");
        }
        if (!call.state.takeSms(user.tel, call.text("sms_code"))) {
            throw new Fail("验证码错误");
        }
        user.payPassword = password;
        call.message = "二级密码设置成功";
        return null;
    }

    /** The member's profile (MyBean). */
    private static JsonElement my(Call call) {
        User user = call.user();
        JsonObject my = new JsonObject();
        my.addProperty("memberId", user.memberId);
        my.addProperty("username", user.tel);
        my.addProperty("tel", user.tel);
        my.addProperty("nickName", user.nickName);
        my.addProperty("image_head", call.pic(user.imageHead));
        my.addProperty("sex", user.sex);
        my.addProperty("area", user.area);
        my.addProperty("sign", user.sign);
        my.addProperty("type", user.type);
        my.addProperty("status", "1");
        my.addProperty("payword", user.payPassword == null ? "40" : "10");
        my.addProperty("password2", user.teenPassword == null ? 0 : 1);
        my.addProperty("is_passwd", user.password == null ? "40" : "10");
        my.addProperty("birthday", user.birthday);
        my.addProperty("trueName", user.trueName);
        my.addProperty("card_number", user.cardNumber);
        my.addProperty("certok", user.certok);
        my.addProperty("certok_time", "");
        my.addProperty("level_name", user.levelName());
        my.addProperty("level_img", "");
        my.addProperty("gy_level_name", "");
        my.addProperty("store_id", user.storeId);
        my.addProperty("storeId", user.storeId);
        my.addProperty("partner_city_cnt", 0);
        my.addProperty("code", user.code);
        my.addProperty("erweima", "");
        my.addProperty("spreadId1", user.spreadId1);
        User inviter = call.state.usersById.get(user.spreadId1);
        my.addProperty("spread_name", inviter == null ? "" : inviter.nickName);
        my.addProperty("spread_phone", inviter == null ? "" : inviter.tel);
        my.addProperty("city_partner_name", "");
        my.addProperty("level_name_not_upgrade_msg", user.certok == 2 ? "" : "开通会员权益后可升级");
        my.addProperty("current_month_bits", "0");
        my.addProperty("vcm_order_bits", "0");
        my.addProperty("is_live", "0");
        my.addProperty("internal_user", "0");
        my.addProperty("is_offline_verify", "0".equals(user.storeId) ? "0" : "1");
        my.addProperty("jlr_partner", "0");
        my.addProperty("vcm_group_master", "0");
        my.addProperty("share_url", call.base + "page/share?code=" + user.code);
        return my;
    }

    /** page + pagesize: the members who registered with this member's invitation code (XtItemBean). */
    private static JsonElement myXt(Call call) {
        User user = call.user();
        List<JsonObject> members = new ArrayList<>();
        for (User member : call.state.usersById.values()) {
            if (member.spreadId1.equals(user.memberId)) {
                JsonObject item = new JsonObject();
                item.addProperty("memberId", member.memberId);
                item.addProperty("nickName", member.nickName);
                item.addProperty("tel", member.tel);
                item.addProperty("image_head", call.pic(member.imageHead));
                item.addProperty("certok", String.valueOf(member.certok));
                item.addProperty("level_name", member.levelName());
                item.addProperty("create_date", member.createDate);
                item.addProperty("group_bits_all", "0");
                item.addProperty("group_order_bits_all", "0");
                item.addProperty("group_level_order_bits_all", "0");
                members.add(item);
            }
        }
        JsonObject answer = call.page(members);
        answer.addProperty("my_total_cnt", String.valueOf(members.size()));
        return answer;
    }

    /**
     * The profile change: area ("province,city,district") + lat + lng from the phone's location, or nickName + sex (1 male,
     * 2 female) + birthday + sign from the profile screen, or a new avatar as the multipart file "image_head".
     * Answers {area} space-separated and the avatar's URL (EditInfoBean).
     */
    private static JsonElement change(Call call) {
        User user = call.user();
        byte[] head = call.files.get("image_head");
        if (head != null) {
            if (head.length == 0) {
                throw new Fail("请选择图片");
            }
            user.imageHead = call.state.upload(head);
        } else if (call.params.has("nickName")) {
            String nickName = call.text("nickName");
            if (nickName.isEmpty()) {
                throw new Fail("请输入昵称");
            }
            user.nickName = nickName;
            user.sex = call.text("sex");
            user.birthday = call.str("birthday") == null ? "" : call.str("birthday");
            user.sign = call.text("sign");
        } else {
            user.area = call.text("area").replace(',', ' ').trim();
        }
        call.message = "修改成功";
        JsonObject answer = new JsonObject();
        answer.addProperty("area", user.area);
        answer.addProperty("image_head", call.pic(user.imageHead));
        return answer;
    }

    /** Ends the member's login sessions. */
    private static JsonElement loginOut(Call call) {
        call.state.logOut(call.user());
        call.message = "退出成功";
        return new JsonObject();
    }

    /**
     * Teenager mode by type: 6 sets its password, 7 opens the mode and 8 closes it (both with that password),
     * 9 sets a new password (password2) with the SMS code.
     */
    private static JsonElement teenager(Call call) {
        User user = call.user();
        String password = call.text("password");
        switch (call.text("type")) {
            case "6":
                if (password.isEmpty()) {
                    throw new Fail("请输入密码");
                }
                user.teenPassword = password;
                call.message = "密码设置成功";
                break;
            case "7":
            case "8":
                if (user.teenPassword == null) {
                    throw new Fail("请先设置青少年模式密码");
                }
                if (!user.teenPassword.equals(password)) {
                    throw new Fail("密码错误");
                }
                boolean open = call.text("type").equals("7");
                user.type = open ? "2" : "1";
                call.message = open ? "青少年模式已开启" : "青少年模式已关闭";
                break;
            case "9":
                String newPassword = call.text("password2");
                if (newPassword.isEmpty()) {
                    throw new Fail("请输入密码");
                }
                if (!call.state.takeSms(user.tel, call.text("sms_code"))) {
                    throw new Fail("验证码错误");
                }
                user.teenPassword = newPassword;
                call.message = "密码重置成功";
                break;
            default:
                throw new Fail("参数错误");
        }
        return new JsonArray();
    }

    /** trueName + card_number (18 characters, the last a digit or X): the member's real name. */
    private static JsonElement certv3(Call call) {
        User user = call.user();
        String name = call.text("trueName");
        String number = call.text("card_number");
        if (name.isEmpty()) {
            throw new Fail("请输入姓名");
        }
        if (!number.matches("[0-9]{17}[0-9Xx]")) {
            throw new Fail("身份证号码格式不正确");
        }
        user.trueName = name;
        user.cardNumber = number.toUpperCase();
        call.message = "认证成功";
        return null;
    }

    /** sms_code (sent by user_close_sms): closes the member's account and ends its sessions. */
    private static JsonElement closeAccount(Call call) {
        User user = call.user();
        if (!call.state.takeSms(user.tel, call.text("sms_code"))) {
            throw new Fail("验证码错误");
        }
        user.closed = true;
        call.state.logOut(user);
        call.message = "注销成功";
        return null;
    }

    /** getback_tel + sms_code + email: a request to recover a closed account, waiting for its fee; answers {order_sn}. */
    private static JsonElement getBack(Call call) {
        User user = call.user();
        String tel = call.text("getback_tel");
        User closed = call.state.usersByTel.get(tel);
        if (closed == null || !closed.closed) {
            throw new Fail("该手机号没有已注销的账号");
        }
        if (!call.state.takeSms(tel, call.text("sms_code"))) {
            throw new Fail("验证码错误");
        }
        JsonObject request = new JsonObject();
        request.addProperty("order_sn", "GB" + call.state.nextId());
        request.addProperty("getback_tel", tel);
        request.addProperty("email", call.text("email"));
        request.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        request.addProperty("status", "1");
        request.addProperty("status_name", "待支付");
        request.addProperty("operate_time", "");
        user.getBacks.add(0, request);
        call.message = "提交成功";
        JsonObject answer = new JsonObject();
        answer.addProperty("order_sn", Content.str(request, "order_sn"));
        return answer;
    }

    /** order_sn + pay_method (1 Alipay, 2 WeChat): the payment order for an account recovery fee (PayBean). */
    private static JsonElement paySign(Call call) {
        User user = call.user();
        String orderSn = call.text("order_sn");
        for (JsonObject request : user.getBacks) {
            if (orderSn.equals(Content.str(request, "order_sn"))) {
                String money = Content.str(call.content.obj("user_close"), "member_get_back_money");
                JsonObject pay = new JsonObject();
                pay.addProperty("pay_method", call.text("pay_method"));
                pay.addProperty("alipay", "out_trade_no=" + orderSn + "&total_amount=" + money);
                JsonObject weixin = new JsonObject();
                weixin.addProperty("prepayid", orderSn);
                pay.add("weixin", weixin);
                return pay;
            }
        }
        throw new Fail("订单不存在");
    }

    private static JsonElement registJpush(Call call) {
        call.user().jpushCode = call.text("jpush_code");
        return null;
    }

    private static JsonObject loginBean(Call call, User user, String token) {
        JsonObject bean = new JsonObject();
        bean.addProperty("memberId", user.memberId);
        bean.addProperty("token", token);
        bean.addProperty("nickName", user.nickName);
        bean.addProperty("image_head", call.pic(user.imageHead));
        bean.addProperty("area", user.area);
        bean.addProperty("sex", user.sex);
        bean.addProperty("tel", user.tel);
        bean.addProperty("type", user.type);
        bean.addProperty("username", user.tel);
        bean.addProperty("sign", user.sign);
        bean.addProperty("status", "1");
        return bean;
    }
}
