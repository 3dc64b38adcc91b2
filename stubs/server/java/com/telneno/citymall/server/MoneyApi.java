// Backend stand-in: recharge, withdrawal, bank cards and quick pay endpoints. The payment channels, UnionPay and the banks are outside services: nothing here confirms a payment by itself, so a recharge stays unpaid.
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

final class MoneyApi {
    private MoneyApi() {
    }

    static void register(Map<String, Api> apis) {
        withConfig(apis, "ck_config");
        withConfig(apis, "groupconfig");
        apis.put("ck_recharge", MoneyApi::recharge);
        apis.put("ck_zfqd", MoneyApi::channels);
        apis.put("ck_recharlist", call -> list(call, "recharge", "sourceId", "20"));
        apis.put("recharge", call -> {
            call.user();
            JsonObject answer = new JsonObject();
            answer.add("list", money(call, "live_recharges").deepCopy());
            return answer;
        });
        apis.put("pay", call -> {
            String method = call.text("pay_method");
            if (!"1".equals(method) && !"2".equals(method)) {
                throw new Fail("请选择支付方式");
            }
            return payAnswer(method, newRecharge(call, call.user(), amount(call, "amount", "请选择充值金额"), "直播充值"));
        });
        apis.put("createpayment4alipayh5", MoneyApi::alipayH5);
        apis.put("wallet_xianxia", MoneyApi::offlinePay);
        Api paySign = apis.get("wallet_pay_sign");
        apis.put("wallet_pay_sign", call -> rechargeOrder(call.user(), call.text("order_sn")) == null && paySign != null
                ? paySign.answer(call) : paySign(call));
        Api cancel = apis.get("shop_order_c_cancel");
        apis.put("shop_order_c_cancel", call -> rechargeOrder(call.user(), call.text("store_order_id")) == null && cancel != null
                ? cancel.answer(call) : cancelRecharge(call));

        apis.put("qyf_acctinfo", MoneyApi::qyfAcctInfo);
        apis.put("qyf_registersendcode", MoneyApi::qyfRegisterSms);
        apis.put("qyf_registerse", MoneyApi::qyfRegister);
        apis.put("qyf_upload", MoneyApi::qyfUpload);
        apis.put("qyf_cert", MoneyApi::qyfCert);
        apis.put("qyf_getthirdbank", MoneyApi::thirdBank);
        apis.put("qyf_banksendsms", MoneyApi::qyfBankSms);
        apis.put("qyf_banksave", MoneyApi::qyfBankSave);
        apis.put("qyf_banklists", call -> call.page(call.user().records("qyf_bank")));
        apis.put("qyf_bankdel", MoneyApi::qyfBankDel);
        apis.put("qyf_signquery", MoneyApi::qyfSigned);
        apis.put("qyf_authandsign", MoneyApi::qyfSign);
        apis.put("qyf_bankpaylists", call -> call.page(call.user().records("qyf_paybank")));
        apis.put("qyf_delpaybank", call -> {
            List<JsonObject> cards = call.user().records("qyf_paybank");
            if (!cards.remove(byField(cards, "id", call.text("id")))) {
                throw new Fail("银行卡不存在");
            }
            call.message = "删除成功";
            return null;
        });
        apis.put("qyf_bankpaysendsmscode", MoneyApi::qyfPaySms);
        apis.put("qyf_bankpay", MoneyApi::qyfPay);
        apis.put("qyf_withdrawsendsms", MoneyApi::qyfWithdrawSms);
        apis.put("qyf_withdraw", call -> {
            User user = call.user();
            JsonObject request = confirm(call, user, "qyf_withdraw");
            withdrawal(call, user, "prize_pts_amt", new BigDecimal(Content.str(request, "amount")), Content.str(request, "bankName"), Content.str(request, "cardNo"));
            return null;
        });

        apis.put("getadapay", MoneyApi::payer);
        apis.put("creatadapay", MoneyApi::createPayer);
        apis.put("kj_fetchsettleacct", MoneyApi::settleAccount);
        apis.put("deletesettleacct", MoneyApi::deleteSettleAccount);
        apis.put("queryandwithdrawbalance", call -> {
            JsonObject account = (JsonObject) settleAccount(call);
            if (new BigDecimal(Content.str(account, "balance")).signum() <= 0) {
                throw new Fail("账户余额为0，无法提现");
            }
            call.user().records("adapay").get(0).addProperty("balance", "0.00");
            call.message = "提现成功";
            return null;
        });
        apis.put("kj_conflist", MoneyApi::bankConfig);
        apis.put("kj_banklists", MoneyApi::kjCards);
        apis.put("kj_fastcardautobind", MoneyApi::kjAutoBind);
        apis.put("addcarkbind", MoneyApi::kjBindSms);
        apis.put("fastpaybandyz", MoneyApi::kjBind);
        apis.put("kj_fastcardunbindcard", MoneyApi::kjUnbind);
        apis.put("kj_createpay", MoneyApi::kjCreatePay);
        apis.put("kj_signquery", MoneyApi::kjResendSms);
        apis.put("kj_bankpay", MoneyApi::kjPay);
        apis.put("kj_fastpayconfirmresult", MoneyApi::kjPayResult);

        Api check = apis.get("centercheckvalues");
        apis.put("centercheckvalues", call -> {
            if (!"withdraw".equals(call.text("scene")) && check != null) {
                return check.answer(call);
            }
            call.user();
            String min = Content.str(money(call, "config").getAsJsonObject(), "withdraw_min_amt");
            if (amount(call, "value", "请输入提现金额").compareTo(new BigDecimal(min)) < 0) {
                throw new Fail("提现金额不能小于" + min);
            }
            return null;
        });
        apis.put("ck_withdrawbalance", MoneyApi::withdraw);
        apis.put("ck_withdbanlselist", call -> list(call, "withdraw", null, null));

        apis.put("withdraw_card_send", MoneyApi::walletCardSms);
        apis.put("withdraw_card_add", MoneyApi::walletCardAdd);
        apis.put("withdraw_card_list", call -> call.page(byType(call.user().records("withdraw_card"), "type", call.text("type"))));
        apis.put("withdraw_card_del", MoneyApi::walletCardDel);
        apis.put("withdraw_wallet_card", MoneyApi::wallet);
        apis.put("withdraw_data_create", MoneyApi::walletWithdraw);
        apis.put("withdraw_data_record", call -> call.page(byType(call.user().records("withdraw_data"), "wallet_type", call.text("wallet_type"))));
        apis.put("withdraw_data", MoneyApi::walletWithdrawn);
        apis.put("withdraw_wallet_log", MoneyApi::walletLog);
    }

    /** An endpoint that another area may answer too: its answer, given the keys of the money config that it lacks. */
    private static void withConfig(Map<String, Api> apis, String name) {
        Api other = apis.get(name);
        apis.put(name, call -> {
            JsonElement given = other == null ? null : other.answer(call);
            JsonObject answer = given != null && given.isJsonObject() ? given.getAsJsonObject() : new JsonObject();
            for (Map.Entry<String, JsonElement> e : money(call, "config").getAsJsonObject().entrySet()) {
                if (!answer.has(e.getKey())) {
                    answer.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            return answer;
        });
    }

    private static JsonElement money(Call call, String name) {
        return call.content.obj("money").get(name);
    }

    /** amt, or sourceId of an earlier order to pay again: a new unpaid recharge order (Chongzhibean). */
    private static JsonElement recharge(Call call) {
        User user = call.user();
        JsonObject earlier = rechargeOrder(user, call.text("sourceId"));
        BigDecimal amount = earlier != null ? new BigDecimal(Content.str(earlier, "money")) : amount(call, "amt", "请选择充值金额");
        JsonObject order = newRecharge(call, user, amount, "余额充值");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Content.str(order, "id"));
        answer.addProperty("order_sn", Content.str(order, "order_sn"));
        answer.addProperty("wx_miniapp_ver", "0");
        return answer;
    }

    /** A new unpaid recharge order of the member for the amount, first in its records. */
    private static JsonObject newRecharge(Call call, User user, BigDecimal amount, String content) {
        String id = call.state.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("sourceId", id);
        order.addProperty("order_sn", "CZ" + System.currentTimeMillis() + id);
        order.addProperty("memberId", user.memberId);
        order.addProperty("money", amount.toPlainString());
        order.addProperty("amt", amount.toPlainString());
        order.addProperty("old_amt", user.balance("balance_amt").toPlainString());
        order.addProperty("new_amt", user.balance("balance_amt").toPlainString());
        order.addProperty("type", "recharge");
        order.addProperty("content", content);
        order.addProperty("createtime", now());
        order.addProperty("updatetime", now());
        state(order, "10", "待支付");
        user.records("recharge").add(0, order);
        return order;
    }

    /** The recharge channels (Chongzhi / TuangouZFQD), for the member's order when order_sn is sent. */
    private static JsonElement channels(Call call) {
        User user = call.user();
        String orderSn = call.text("order_sn");
        if (!orderSn.isEmpty() && rechargeOrder(user, orderSn) == null) {
            throw new Fail("订单不存在");
        }
        JsonObject answer = new JsonObject();
        answer.add("channels", money(call, "channels").deepCopy());
        answer.add("cash_company_info", money(call, "cash_company_info").deepCopy());
        answer.addProperty("alipay_is_show", "1");
        answer.addProperty("wechat_is_show", "1");
        return answer;
    }

    /** A recharge order handed to Alipay or WeChat (PayBean); the channel's stand-in leaves it unpaid. */
    private static JsonElement paySign(Call call) {
        return payAnswer(call.text("pay_method"), unpaid(call.user(), call.text("order_sn")));
    }

    private static JsonElement payAnswer(String method, JsonObject order) {
        JsonObject answer = new JsonObject();
        answer.addProperty("pay_method", method);
        if ("2".equals(method)) {
            JsonObject weixin = new JsonObject();
            weixin.addProperty("prepayid", Content.str(order, "order_sn"));
            weixin.addProperty("noncestr", Content.str(order, "id"));
            weixin.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.add("weixin", weixin);
        } else {
            answer.addProperty("alipay", "out_trade_no=" + Content.str(order, "order_sn") + "&total_amount=" + Content.str(order, "money"));
        }
        return answer;
    }

    /** order_sn of an unpaid recharge or shop order: the Alipay H5 page (Kjuserrz action_url), the stand-in's own, which leaves it unpaid. */
    private static JsonElement alipayH5(Call call) {
        User user = call.user();
        JsonObject order = rechargeOrder(user, call.text("order_sn"));
        String amount;
        if (order != null) {
            amount = Content.str(unpaid(user, call.text("order_sn")), "money");
        } else {
            order = OrderApi.order(call, call.text("order_sn"));
            if (!"1".equals(Content.str(order, "status"))) {
                throw new Fail("订单状态已变更");
            }
            amount = Content.str(order, "due_pay_money");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("action_url", call.base + "page/alipay_h5?order_sn=" + Content.str(order, "order_sn") + "&amount=" + amount);
        return answer;
    }

    /** trade_channel + order_sn + pic: a bank transfer's proof, for the platform to check; the order waits for that check. */
    private static JsonElement offlinePay(Call call) {
        JsonObject order = unpaid(call.user(), call.text("order_sn"));
        if (call.text("pic").isEmpty()) {
            throw new Fail("请先提交支付凭证");
        }
        order.addProperty("pay_img", call.pic(call.text("pic")));
        order.addProperty("trade_channel", call.text("trade_channel"));
        order.addProperty("updatetime", now());
        state(order, "30", "待审核");
        call.message = "支付凭证已提交，等待审核";
        return null;
    }

    /** store_order_id: the member's unpaid recharge order, cancelled. */
    private static JsonElement cancelRecharge(Call call) {
        JsonObject order = unpaid(call.user(), call.text("store_order_id"));
        order.addProperty("updatetime", now());
        state(order, "40", "已取消");
        call.message = "订单已取消";
        return null;
    }

    private static JsonObject rechargeOrder(User user, String idOrSn) {
        for (JsonObject order : user.records("recharge")) {
            if (!idOrSn.isEmpty() && (idOrSn.equals(Content.str(order, "id")) || idOrSn.equals(Content.str(order, "order_sn")))) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject unpaid(User user, String orderSn) {
        JsonObject order = rechargeOrder(user, orderSn);
        if (order == null) {
            throw new Fail("订单不存在");
        }
        if (!"10".equals(Content.str(order, "status"))) {
            throw new Fail("订单不是待支付状态");
        }
        return order;
    }

    /** page + pagesize (+ the filter field): the member's records of the kind (TuangouchongzhiMx), sum_amt over the given state. */
    private static JsonElement list(Call call, String kind, String filter, String sumStatus) {
        List<JsonObject> records = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject record : call.user().records(kind)) {
            if (filter == null || call.text(filter).isEmpty() || call.text(filter).equals(Content.str(record, filter))) {
                records.add(record);
            }
            if (sumStatus == null || sumStatus.equals(Content.str(record, "status"))) {
                sum = sum.add(new BigDecimal(Content.str(record, "money")));
            }
        }
        JsonObject answer = call.page(records);
        answer.addProperty("sum_amt", sum.toPlainString());
        return answer;
    }

    /** The member's UnionPay account (Qyfacctinfo): status "" unregistered, "2" registered, "1" certified. */
    private static JsonElement qyfAcctInfo(Call call) {
        User user = call.user();
        JsonObject account = qyf(user).deepCopy();
        JsonObject defaultBank = new JsonObject();
        List<JsonObject> banks = user.records("qyf_bank");
        if (!banks.isEmpty()) {
            defaultBank = banks.get(0);
        }
        account.add("defaultBank", defaultBank);
        account.addProperty("balance_amt", user.balance("prize_pts_amt").toPlainString());
        account.addProperty("withdraw_max_limit", "50000");
        return account;
    }

    private static JsonObject qyf(User user) {
        List<JsonObject> list = user.records("qyf");
        if (list.isEmpty()) {
            JsonObject account = new JsonObject();
            account.addProperty("status", "");
            account.addProperty("register_name", "");
            account.addProperty("register_phone", "");
            account.addProperty("register_idcard", "");
            account.addProperty("cert_audit_remark", "");
            list.add(account);
        }
        return list.get(0);
    }

    /** custName + idNo + phone: an SMS code to the phone for the UnionPay registration (Qyfsendcodebean). */
    private static JsonElement qyfRegisterSms(Call call) {
        User user = call.user();
        JsonObject request = new JsonObject();
        for (String key : new String[]{"custName", "idNo", "phone"}) {
            if (call.text(key).isEmpty()) {
                throw new Fail("请填写姓名、身份证号和手机号");
            }
            request.addProperty(key, call.text(key));
        }
        idNumber(call.text("idNo"));
        return pending(call, user, "qyf_register", call.text("phone"), request);
    }

    /** source_order_sn + sms_code: registers the UnionPay account with the details that the code was sent for. */
    private static JsonElement qyfRegister(Call call) {
        User user = call.user();
        JsonObject request = confirm(call, user, "qyf_register");
        JsonObject account = qyf(user);
        account.addProperty("status", "2");
        account.addProperty("register_name", Content.str(request, "custName"));
        account.addProperty("register_idcard", Content.str(request, "idNo"));
        account.addProperty("register_phone", Content.str(request, "phone"));
        call.message = "注册成功";
        return request;
    }

    /** A picture under the field "image" (FileUpBean): kept and served under pic/. */
    private static JsonElement qyfUpload(Call call) {
        call.user();
        byte[] file = call.files.get("image");
        if (file == null || file.length == 0) {
            throw new Fail("请选择图片");
        }
        String path = call.state.upload(file);
        JsonObject answer = new JsonObject();
        answer.addProperty("qyf_num", "QYF" + path.replaceAll("\\D", ""));
        call.user().records("qyf_upload").add(answer);
        answer.addProperty("url", call.pic(path));
        return answer;
    }

    /** The registered member's real-name details and three ID pictures: certifies the UnionPay account. */
    private static JsonElement qyfCert(Call call) {
        User user = call.user();
        JsonObject account = qyf(user);
        if (Content.str(account, "status").isEmpty()) {
            throw new Fail("请先完成银联注册");
        }
        if (!call.text("legalPersonName").equals(Content.str(account, "register_name"))
                || !call.text("legalPersonIdnum").equals(Content.str(account, "register_idcard"))) {
            throw new Fail("姓名或身份证号与注册信息不一致");
        }
        if (call.text("IDValidityBegin").isEmpty() || "0".equals(call.text("longTimeOrNoPer")) && call.text("IDValidity").isEmpty()) {
            throw new Fail("请填写证件有效期");
        }
        for (String key : new String[]{"legalPersonIdphotoa", "legalPersonIdphotob", "legalPersonIdphotoc"}) {
            if (byField(user.records("qyf_upload"), "qyf_num", call.text(key)) == null) {
                throw new Fail("请上传身份证图片");
            }
        }
        account.addProperty("status", "1");
        account.addProperty("cert_name", call.text("legalPersonName"));
        account.addProperty("cert_phone", call.text("legalPersonPhone"));
        account.addProperty("cert_idcard", call.text("legalPersonIdnum"));
        call.message = "认证成功";
        JsonObject answer = new JsonObject();
        answer.addProperty("custName", call.text("legalPersonName"));
        return answer;
    }

    /** cardNo: the card's bank, looked up by its first digits in the data file (GetThirdBankbean). */
    private static JsonElement thirdBank(Call call) {
        JsonObject bank = bank(call, call.text("cardNo"));
        if (bank == null) {
            throw new Fail("未能识别该银行卡，请核对卡号");
        }
        return bankAnswer(call, bank);
    }

    private static JsonObject bank(Call call, String cardNo) {
        for (JsonElement e : money(call, "banks").getAsJsonArray()) {
            if (cardNo.length() >= 16 && cardNo.startsWith(Content.str(e.getAsJsonObject(), "prefix"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** phone + bankCode + bankName + cardNo: an SMS code to the card's phone for adding it to the certified account. */
    private static JsonElement qyfBankSms(Call call) {
        User user = call.user();
        if (!"1".equals(Content.str(qyf(user), "status"))) {
            throw new Fail("请先完成银联认证");
        }
        JsonObject bank = bank(call, call.text("cardNo"));
        if (bank == null || call.text("phone").isEmpty()) {
            throw new Fail("请填写正确的银行卡号和手机号");
        }
        JsonObject card = new JsonObject();
        card.addProperty("bankName", Content.str(bank, "bankName"));
        card.addProperty("bankCode", Content.str(bank, "bankCode"));
        card.addProperty("cardNo", call.text("cardNo"));
        card.addProperty("phone", call.text("phone"));
        return pending(call, user, "qyf_bank", call.text("phone"), card);
    }

    /** source_order_sn + sms_code: the card that the code was sent for joins the member's cards (Mybank). */
    private static JsonElement qyfBankSave(Call call) {
        User user = call.user();
        JsonObject card = confirm(call, user, "qyf_bank");
        card.addProperty("id", call.state.nextId());
        user.records("qyf_bank").add(card);
        call.message = "银行卡添加成功";
        return card;
    }

    private static JsonElement qyfBankDel(Call call) {
        if (!call.user().records("qyf_bank").remove(byField(call.user().records("qyf_bank"), "id", call.text("id")))) {
            throw new Fail("银行卡不存在");
        }
        call.message = "删除成功";
        return null;
    }

    /** cardNo (+ order_sn): the card's signing for agreement pay (ChaxunQyf), or code 500 when it is not signed. */
    private static JsonElement qyfSigned(Call call) {
        JsonObject card = byField(call.user().records("qyf_paybank"), "cardNo", call.text("cardNo"));
        if (card == null) {
            throw new Fail(500, "该银行卡未签约，请先签约");
        }
        return card;
    }

    /** cardNo + custName + phone + idNo + custType: "01" sends the signing's SMS code to the phone, "02" with authMsg signs the card. */
    private static JsonElement qyfSign(Call call) {
        User user = call.user();
        if (!"1".equals(Content.str(qyf(user), "status"))) {
            throw new Fail("请先完成银联认证");
        }
        if ("01".equals(call.text("custType"))) {
            JsonObject bank = bank(call, call.text("cardNo"));
            if (bank == null || call.text("phone").isEmpty() || call.text("custName").isEmpty()) {
                throw new Fail("请填写正确的银行卡号、姓名和手机号");
            }
            idNumber(call.text("idNo"));
            JsonObject card = new JsonObject();
            for (String key : new String[]{"cardNo", "custName", "phone", "idNo"}) {
                card.addProperty(key, call.text(key));
            }
            card.addProperty("bankName", Content.str(bank, "bankName"));
            card.addProperty("bank_name", Content.str(bank, "bankName"));
            card.addProperty("bankCode", Content.str(bank, "bankCode"));
            JsonObject answer = pending(call, user, "qyf_sign", call.text("phone"), card);
            answer.addProperty("seqNo", Content.str(answer, "order_sn"));
            return answer;
        }
        JsonObject request = null;
        for (JsonObject pending : user.records("pending_qyf_sign")) {
            if (call.text("cardNo").equals(Content.str(pending, "cardNo"))) {
                request = pending;
            }
        }
        if (request == null) {
            throw new Fail("请先获取验证码");
        }
        if (!call.state.takeSms(Content.str(request, "sms_tel"), call.text("authMsg"))) {
            throw new Fail("验证码错误");
        }
        user.records("pending_qyf_sign").remove(request);
        request.remove("sms_tel");
        request.addProperty("id", call.state.nextId());
        request.addProperty("token_no", "QT" + request.get("id").getAsString());
        user.records("qyf_paybank").add(request);
        call.message = "签约成功";
        return request;
    }

    /** order_sn + bank_id: the SMS code for paying the unpaid recharge order with the signed card (seqNo). */
    private static JsonElement qyfPaySms(Call call) {
        User user = call.user();
        JsonObject order = unpaid(user, call.text("order_sn"));
        JsonObject card = byField(user.records("qyf_paybank"), "id", call.text("bank_id"));
        if (card == null) {
            throw new Fail("请先签约银行卡");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("order_sn_paid", Content.str(order, "order_sn"));
        payment.addProperty("bank_id", Content.str(card, "id"));
        JsonObject answer = pending(call, user, "qyf_pay", Content.str(card, "phone"), payment);
        answer.addProperty("seqNo", Content.str(answer, "order_sn"));
        return answer;
    }

    /** order_sn + bank_id + smsCode + seqNo: the payment goes to the bank, which confirms nothing by itself; the order stays unpaid. */
    private static JsonElement qyfPay(Call call) {
        User user = call.user();
        JsonObject payment = byField(user.records("pending_qyf_pay"), "order_sn", call.text("seqNo"));
        if (payment == null || !call.text("order_sn").equals(Content.str(payment, "order_sn_paid"))) {
            throw new Fail("请先获取验证码");
        }
        if (!call.state.takeSms(Content.str(payment, "sms_tel"), call.text("smsCode"))) {
            throw new Fail("验证码错误");
        }
        user.records("pending_qyf_pay").remove(payment);
        call.message = "支付已提交，等待银行确认";
        return null;
    }

    /** The member's quick-pay payer (Kjuserrz), or code 72000 when none is created. */
    private static JsonElement payer(Call call) {
        List<JsonObject> payer = call.user().records("adapay");
        if (payer.isEmpty()) {
            throw new Fail(72000, "未开通快捷支付");
        }
        return payer.get(0);
    }

    /** card_id + card_name + cert_id + tel_no: creates the quick-pay payer, whose card is the settle account of withdrawals. */
    private static JsonElement createPayer(Call call) {
        User user = call.user();
        JsonObject payer = new JsonObject();
        for (String key : new String[]{"card_id", "card_name", "cert_id", "tel_no"}) {
            if (call.text(key).isEmpty()) {
                throw new Fail("请填写完整的开户信息");
            }
            payer.addProperty(key, call.text(key));
        }
        idNumber(call.text("cert_id"));
        JsonObject bank = bank(call, call.text("card_id"));
        if (bank == null) {
            throw new Fail("未能识别该银行卡，请核对卡号");
        }
        payer.addProperty("memberId", user.memberId);
        payer.addProperty("adapay_memberId", "AP" + user.memberId);
        payer.addProperty("adapay_settle_acount_id", call.state.nextId());
        payer.addProperty("bank_code", Content.str(bank, "bankCode"));
        payer.addProperty("bank_name", Content.str(bank, "bankName"));
        payer.addProperty("area_code", "");
        user.records("adapay").clear();
        user.records("adapay").add(payer);
        call.message = "开通成功";
        return bankAnswer(call, bank);
    }

    private static JsonObject bankAnswer(Call call, JsonObject bank) {
        JsonObject answer = new JsonObject();
        answer.addProperty("bankCode", Content.str(bank, "bankCode"));
        answer.addProperty("bankName", Content.str(bank, "bankName"));
        answer.addProperty("uuid", call.state.nextId());
        return answer;
    }

    /** The card that withdrawals are paid to (Kuaijie_yinlian): the payer's. */
    private static JsonElement settleAccount(Call call) {
        User user = call.user();
        if (user.records("adapay").isEmpty()) {
            throw new Fail("您还没有进行银联认证");
        }
        JsonObject payer = user.records("adapay").get(0);
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"card_id", "card_name", "tel_no", "bank_name"}) {
            answer.addProperty(key, Content.str(payer, key));
        }
        // what has arrived in the UnionPay account: nothing, as the bank confirms no withdrawal by itself
        answer.addProperty("balance", payer.has("balance") ? Content.str(payer, "balance") : "0.00");
        return answer;
    }

    private static JsonElement deleteSettleAccount(Call call) {
        call.user().records("adapay").clear();
        call.message = "结算账户已删除";
        return null;
    }

    /** The banks that quick pay binds (Kjbankconfiglist), debit and credit. */
    private static JsonElement bankConfig(Call call) {
        call.user();
        JsonArray banks = new JsonArray();
        for (JsonElement e : money(call, "banks").getAsJsonArray()) {
            JsonObject bank = new JsonObject();
            bank.addProperty("name", Content.str(e.getAsJsonObject(), "bankName"));
            bank.addProperty("value", Content.str(e.getAsJsonObject(), "value"));
            bank.addProperty("img", call.pic(Content.str(e.getAsJsonObject(), "img")));
            JsonArray types = new JsonArray();
            for (String type : new String[]{"D", "C"}) {
                JsonObject dc = new JsonObject();
                dc.addProperty("value", type);
                types.add(dc);
            }
            bank.add("dc_type", types);
            banks.add(bank);
        }
        JsonObject answer = new JsonObject();
        answer.add("auto_bank_code", banks);
        return answer;
    }

    /** The payer's quick-pay cards (Qyf_paybanklist), or code 72000 when there is no payer. */
    private static JsonElement kjCards(Call call) {
        payer(call);
        return call.page(call.user().records("kj_bank"));
    }

    /** tel_no + dc_type + bank_code: hands the signing to the bank's page (uuid); the bank confirms nothing here. */
    private static JsonElement kjAutoBind(Call call) {
        payer(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", call.state.nextId());
        answer.addProperty("bankCode", call.text("bank_code"));
        return answer;
    }

    /** card_id + tel_no (+ vip_code + expiration of a credit card): an SMS code to the phone for binding the card (id = apply_id). */
    private static JsonElement kjBindSms(Call call) {
        User user = call.user();
        payer(call);
        JsonObject bank = bank(call, call.text("card_id"));
        if (bank == null || call.text("tel_no").isEmpty()) {
            throw new Fail("请填写正确的银行卡号和手机号");
        }
        JsonObject card = new JsonObject();
        card.addProperty("bankName", Content.str(bank, "bankName"));
        card.addProperty("bank_name", Content.str(bank, "bankName"));
        card.addProperty("bankCode", Content.str(bank, "bankCode"));
        card.addProperty("cardNo", call.text("card_id"));
        card.addProperty("phone", call.text("tel_no"));
        card.addProperty("custName", Content.str(user.records("adapay").get(0), "card_name"));
        JsonObject answer = pending(call, user, "kj_bank", call.text("tel_no"), card);
        answer.addProperty("id", Content.str(answer, "order_sn"));
        return answer;
    }

    /** apply_id + sms_code: the card that the code was sent for joins the quick-pay cards. */
    private static JsonElement kjBind(Call call) {
        User user = call.user();
        JsonObject card = confirm(call, user, "kj_bank", "apply_id");
        card.addProperty("id", call.state.nextId());
        card.addProperty("token_no", "TK" + card.get("id").getAsString());
        user.records("kj_bank").add(card);
        call.message = "绑卡成功";
        return null;
    }

    private static JsonElement kjUnbind(Call call) {
        List<JsonObject> cards = call.user().records("kj_bank");
        if (!cards.remove(byField(cards, "token_no", call.text("token_no")))) {
            throw new Fail("银行卡不存在");
        }
        call.message = "解绑成功";
        return null;
    }

    /** order_sn + token_no: a card payment of the unpaid recharge order, confirmed by the SMS code sent to the card's phone (id = payment_id). */
    private static JsonElement kjCreatePay(Call call) {
        User user = call.user();
        JsonObject order = unpaid(user, call.text("order_sn"));
        JsonObject card = byField(user.records("kj_bank"), "token_no", call.text("token_no"));
        if (card == null) {
            throw new Fail("请先绑定银行卡");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("order_sn", Content.str(order, "order_sn"));
        payment.addProperty("token_no", Content.str(card, "token_no"));
        payment.addProperty("phone", Content.str(card, "phone"));
        payment.addProperty("money", Content.str(order, "money"));
        payment.addProperty("status", "created");
        JsonObject answer = pending(call, user, "kj_pay", Content.str(card, "phone"), payment);
        answer.addProperty("id", Content.str(answer, "order_sn"));
        user.records("kj_pay").add(answer);
        return answer;
    }

    /** payment_id: the payment's SMS code sent again. */
    private static JsonElement kjResendSms(Call call) {
        JsonObject payment = byField(call.user().records("kj_pay"), "id", call.text("payment_id"));
        if (payment == null) {
            throw new Fail("支付单不存在");
        }
        call.state.issueSms(Content.str(payment, "phone"), "kj_pay");
        return payment;
    }

    /** payment_id + sms_code: the payment goes to the bank, which confirms nothing by itself. */
    private static JsonElement kjPay(Call call) {
        User user = call.user();
        JsonObject payment = byField(user.records("kj_pay"), "id", call.text("payment_id"));
        if (payment == null) {
            throw new Fail("请先获取验证码");
        }
        if (!call.state.takeSms(Content.str(payment, "phone"), call.text("sms_code"))) {
            throw new Fail("验证码错误");
        }
        payment.addProperty("status", "submitted");
        call.message = "支付已提交";
        return payment;
    }

    /** id: the payment's result; the bank's stand-in never confirms it, so the order stays unpaid. */
    private static JsonElement kjPayResult(Call call) {
        JsonObject payment = byField(call.user().records("kj_pay"), "id", call.text("id"));
        if (payment == null) {
            throw new Fail("支付单不存在");
        }
        call.message = "failed";
        JsonObject answer = new JsonObject();
        answer.addProperty("error_msg", "银行未确认支付，订单未支付");
        return answer;
    }

    /** payword + amt + the slider check's fields + acct_channel: takes the amount and its fee from the balance for the payer's card; the platform reviews it. */
    private static JsonElement withdraw(Call call) {
        User user = call.user();
        // the app's acct_channel: the AcctInfoBean balance that the withdrawal takes from
        String channel = call.text("acct_channel");
        String account = "10".equals(channel) ? "prize_pts_amt" : "20".equals(channel) ? "shop_beans_amt" : "12".equals(channel) ? "balance2_amt" : null;
        if (account == null) {
            throw new Fail("不支持的提现账户");
        }
        BigDecimal amount = amount(call, "amt", "请输入提现金额");
        JsonObject config = money(call, "config").getAsJsonObject();
        if (amount.compareTo(new BigDecimal(Content.str(config, "withdraw_min_amt"))) < 0) {
            throw new Fail("提现金额不能小于" + Content.str(config, "withdraw_min_amt"));
        }
        if (call.text("nc_token").isEmpty()) {
            throw new Fail("请先完成安全验证");
        }
        user.checkPayPassword(call.str("payword"));
        JsonObject card = (JsonObject) settleAccount(call);
        withdrawal(call, user, account, amount, Content.str(card, "bank_name"), Content.str(card, "card_id"));
        return null;
    }

    /** cardNo + phone + amount: an SMS code to the phone of the member's UnionPay card for withdrawing the amount (Qyfsendcodebean). */
    private static JsonElement qyfWithdrawSms(Call call) {
        User user = call.user();
        JsonObject card = byField(user.records("qyf_bank"), "cardNo", call.text("cardNo"));
        if (card == null || !call.text("phone").equals(Content.str(card, "phone"))) {
            throw new Fail("请选择银行卡号");
        }
        BigDecimal amount = amount(call, "amount", "请输入提现金额");
        if (user.balance("prize_pts_amt").compareTo(amount) < 0) {
            throw new Fail("余额不足");
        }
        JsonObject request = new JsonObject();
        request.addProperty("cardNo", Content.str(card, "cardNo"));
        request.addProperty("bankName", Content.str(card, "bankName"));
        request.addProperty("amount", amount.toPlainString());
        return pending(call, user, "qyf_withdraw", Content.str(card, "phone"), request);
    }

    /** Takes the amount and its fee from the balance for the card; the platform reviews it. */
    private static void withdrawal(Call call, User user, String account, BigDecimal amount, String bankName, String cardNo) {
        JsonObject config = money(call, "config").getAsJsonObject();
        BigDecimal fee = AssetApi.fee(amount, AssetApi.number(Content.str(config, "acct_avail_pts_withdraw_u_beans_fee_ratio")));
        user.changeBalance(account, amount.negate());
        JsonObject record = new JsonObject();
        record.addProperty("id", call.state.nextId());
        record.addProperty("memberId", user.memberId);
        record.addProperty("money", amount.toPlainString());
        record.addProperty("amt", amount.toPlainString());
        record.addProperty("fee_amt", fee.toPlainString());
        record.addProperty("due_amt", amount.subtract(fee).toPlainString());
        record.addProperty("new_amt", user.balance(account).toPlainString());
        record.addProperty("content", "提现" + amount.toPlainString() + "到" + bankName + "(" + cardNo.substring(cardNo.length() - 4) + ")，手续费" + fee.toPlainString());
        record.addProperty("createtime", now());
        record.addProperty("status", "10");
        record.addProperty("status_title", "审核中");
        user.records("withdraw").add(0, record);
        // the balance's own record list (records by account name), as an outgoing amount
        JsonObject entry = record.deepCopy();
        entry.addProperty("type", "2");
        entry.addProperty("amt_type", "2");
        entry.addProperty("old_amt", user.balance(account).add(amount).toPlainString());
        user.records(account).add(0, entry);
        call.message = "提现申请已提交";
    }

    /** tel + the slider check's fields (a bank card) or an image code (a star address): an SMS code to the phone for adding a withdrawal card. */
    private static JsonElement walletCardSms(Call call) {
        call.user();
        if (!call.text("tel").matches("1\\d{10}")) {
            throw new Fail("请输入正确手机号");
        }
        if (call.text("nc_token").isEmpty() && call.text("imgCode").isEmpty()) {
            throw new Fail("请先完成安全验证");
        }
        if (!call.text("imgCode").isEmpty() && !call.state.takeSms(call.text("tel"), call.text("imgCode"))) {
            throw new Fail("图形验证码错误");
        }
        call.state.issueSms(call.text("tel"), "withdraw_card");
        call.message = "验证码发送成功";
        return null;
    }

    /** tel + smsCode + type ("1" bank card, "10" star address) + card_dto: a withdrawal card of the member (WithdrawAddressBean). */
    private static JsonElement walletCardAdd(Call call) {
        User user = call.user();
        JsonElement dto = call.params.get("card_dto");
        if (dto == null || !dto.isJsonObject() || Content.str(dto.getAsJsonObject(), "address").isEmpty()) {
            throw new Fail("请填写完整的信息");
        }
        if (!call.state.takeSms(call.text("tel"), call.text("smsCode"))) {
            throw new Fail("验证码错误");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", call.state.nextId());
        card.addProperty("type", call.text("type"));
        card.add("card_dto", dto.deepCopy());
        user.records("withdraw_card").add(card);
        call.message = "添加成功";
        return null;
    }

    private static JsonElement walletCardDel(Call call) {
        List<JsonObject> cards = call.user().records("withdraw_card");
        if (!cards.remove(byField(cards, "id", call.text("id")))) {
            throw new Fail("银行卡不存在");
        }
        call.message = "删除成功";
        return new JsonObject();
    }

    /** The member's cash wallet (WalletCardBean): its balance (cash_balance) and what its log brought in. */
    private static JsonElement wallet(Call call) {
        User user = call.user();
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        for (JsonObject log : user.records("wallet_log")) {
            if ("1".equals(Content.str(log, "opt_type"))) {
                income = income.add(new BigDecimal(Content.str(log, "amt")));
                if (Content.str(log, "createtime").startsWith(now().substring(0, 10))) {
                    today = today.add(new BigDecimal(Content.str(log, "amt")));
                }
            }
        }
        JsonObject money = new JsonObject();
        money.addProperty("wallet_type", "21");
        money.addProperty("store_member_id", user.memberId);
        money.addProperty("total_amt", income.toPlainString());
        money.addProperty("today_amt", today.toPlainString());
        money.addProperty("wait_in_wallet_amt", "0");
        money.addProperty("in_wallet_amt", user.balance("cash_balance").toPlainString());
        money.addProperty("wallet_amt", user.balance("cash_balance").toPlainString());
        money.addProperty("total_now_amt", user.balance("cash_balance").toPlainString());
        JsonObject answer = new JsonObject();
        answer.add("money", money);
        return answer;
    }

    /**
     * wallet_type "21" (the cash wallet, to the member's bank card) or "20" (原宇宙, to the member's star address)
     * + card_id + due_amt: takes the amount from that balance; the platform reviews it.
     */
    private static JsonElement walletWithdraw(Call call) {
        User user = call.user();
        String type = call.text("wallet_type");
        boolean star = "20".equals(type);
        if (!"21".equals(type) && !star) {
            throw new Fail("不支持的钱包");
        }
        JsonObject card = byField(user.records("withdraw_card"), "id", call.text("card_id"));
        if (card == null) {
            throw new Fail(star ? "请选择提现地址" : "请选择提现银行卡");
        }
        BigDecimal amount = amount(call, "due_amt", "请输入提现金额");
        String address = Content.str(card.getAsJsonObject("card_dto"), "address");
        if (star) {
            AssetApi.record(user, "beans", amount.negate(), "提现到" + address, amount, user);
        } else {
            user.changeBalance("cash_balance", amount.negate());
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", call.state.nextId());
        record.addProperty("wallet_type", type);
        record.addProperty("card_id", call.text("card_id"));
        record.addProperty("due_amt", amount.toPlainString());
        record.addProperty("createtime", now());
        state(record, "10", "审核中");
        user.records("withdraw_data").add(0, record);
        call.message = "提现申请已提交";
        if (star) {
            return record;
        }
        JsonObject log = new JsonObject();
        log.addProperty("wallet_type", "21");
        log.addProperty("opt_type", "2");
        log.addProperty("amt_type", "2");
        log.addProperty("amt", amount.toPlainString());
        log.addProperty("new_amt", user.balance("cash_balance").toPlainString());
        log.addProperty("content", "提现");
        String cardNo = Content.str(card.getAsJsonObject("card_dto"), "user_card_no");
        log.addProperty("source_id_item", "提现到" + address + "(" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")");
        log.addProperty("createtime", now());
        log.addProperty("member_image", call.pic(user.imageHead));
        user.records("wallet_log").add(0, log);
        return record;
    }

    /** wallet_type: what the member has withdrawn from that wallet (WithdrawInfoBean). */
    private static JsonElement walletWithdrawn(Call call) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject record : byType(call.user().records("withdraw_data"), "wallet_type", call.text("wallet_type"))) {
            sum = sum.add(new BigDecimal(Content.str(record, "due_amt")));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("withdraw_amt", sum.toPlainString());
        return answer;
    }

    /** wallet_type + month (yyyy-MM) + page: the wallet's log of that month (WalletLogBean). */
    private static JsonElement walletLog(Call call) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : byType(call.user().records("wallet_log"), "wallet_type", call.text("wallet_type"))) {
            if (Content.str(log, "createtime").startsWith(call.text("month"))) {
                logs.add(log);
            }
        }
        return call.page(logs);
    }

    /** The picture check (ver_code) of the member with the token: a PNG of the code issued to the member's phone, printed as its SMS codes are. */
    static byte[] captcha(State state, String token) throws java.io.IOException {
        User user = state.userByToken(token);
        if (user == null) {
            throw new Fail(401, "请先登录");
        }
        return Pages.codePng(state.issueSms(user.tel, "ver_code"));
    }

    private static List<JsonObject> byType(List<JsonObject> list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list) {
            if (value.equals(Content.str(o, field))) {
                found.add(o);
            }
        }
        return found;
    }

    /** Issues an SMS code to the phone for the request, kept as the member's pending request of the kind until the code comes back. */
    private static JsonObject pending(Call call, User user, String kind, String tel, JsonObject request) {
        request.addProperty("order_sn", kind.toUpperCase(Locale.ROOT) + System.currentTimeMillis() + call.state.nextId());
        request.addProperty("sms_tel", tel);
        user.records("pending_" + kind).add(request);
        call.state.issueSms(tel, kind);
        call.message = "验证码已发送";
        return request.deepCopy();
    }

    private static JsonObject confirm(Call call, User user, String kind) {
        return confirm(call, user, kind, "source_order_sn");
    }

    /** The pending request whose order_sn is sent under the key, once the SMS code sent for it is given. */
    private static JsonObject confirm(Call call, User user, String kind, String key) {
        JsonObject request = byField(user.records("pending_" + kind), "order_sn", call.text(key));
        if (request == null) {
            throw new Fail("请先获取验证码");
        }
        if (!call.state.takeSms(Content.str(request, "sms_tel"), call.text("sms_code"))) {
            throw new Fail("验证码错误");
        }
        user.records("pending_" + kind).remove(request);
        request.remove("sms_tel");
        return request;
    }

    private static JsonObject byField(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) {
            if (!value.isEmpty() && value.equals(Content.str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private static void idNumber(String idNo) {
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            throw new Fail("身份证号格式不正确");
        }
    }

    /** The positive amount under the key, or the message when it is missing. */
    private static BigDecimal amount(Call call, String key, String missing) {
        try {
            BigDecimal amount = new BigDecimal(call.text(key));
            if (amount.signum() <= 0) {
                throw new Fail("金额必须大于0");
            }
            return amount;
        } catch (NumberFormatException e) {
            throw new Fail(missing);
        }
    }

    private static void state(JsonObject order, String status, String name) {
        order.addProperty("status", status);
        order.addProperty("status_name", name);
        order.addProperty("status_title", name);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
