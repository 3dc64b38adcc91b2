/*
 * Exercises the money flows under Robolectric: recharges through each channel, UnionPay
 * registration and card signing, quick-pay cards, withdrawals from several balances, star
 * addresses, and paying an order with beans. Each test logs a member in, drives the screens with
 * the inherited tap, type, follow and settle helpers, and checks toasts, screen text and the
 * backend's answers read through account(). Balances are seeded with server.credit and SMS codes
 * read back with server.lastSmsCode, so every amount checked follows from the numbers the test
 * puts in. Slider checks are passed by calling an activity's testJsInterface through fromPage.
 */
package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.telneno.citymall.activity.MyBaoBiaoActivity;
import com.telneno.citymall.activity.WebViewbankActivity;
import com.telneno.citymall.activity.earnings.BankCardAddActivity;
import com.telneno.citymall.activity.earnings.MyWithdrawActivity;
import com.telneno.citymall.activity.earnings.StarAddressAddActivity;
import com.telneno.citymall.activity.earnings.StarAddressListActivity;
import com.telneno.citymall.activity.earnings.WithdrawParticularsActivity;
import com.telneno.citymall.activity.earnings.WithdrawRecordActivity;
import com.telneno.citymall.activity.kuaijiepay.BanklistActivity;
import com.telneno.citymall.activity.kuaijiepay.CreateCarkActivity;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.activity.kuaijiepay.KjCardPaylistActivity2;
import com.telneno.citymall.activity.order.OrderDetailActivity;
import com.telneno.citymall.activity.qyf.CarkCreateActivity;
import com.telneno.citymall.activity.qyf.CarkCreateActivity2;
import com.telneno.citymall.activity.qyf.MyCardPaylistActivity2;
import com.telneno.citymall.activity.qyf.MyCardlistActivity;
import com.telneno.citymall.activity.qyf.QyfRegisterActivity;
import com.telneno.citymall.activity.qyf.QyfRenzhengActivity;
import com.telneno.citymall.activity.qyf.QyfregisterSuccessActivity;
import com.telneno.citymall.activity.tuangou.ChongzhiOrderActivity;
import com.telneno.citymall.activity.tuangou.ChongzhiSuccessActivity;
import com.telneno.citymall.activity.tuangou.ChongzhimingxiActivity;
import com.telneno.citymall.activity.tuangou.Tixian1Activity;
import com.telneno.citymall.activity.tuangou.Tixian2Activity;
import com.telneno.citymall.activity.tuangou.TixianmingxiActivity;
import com.telneno.citymall.activity.tuangou.TuangouChongzhiActivity;
import com.telneno.citymall.fragment.RechargeBottomFragment;
import com.telneno.citymall.fragment.WithdrawRecordFragment;
import com.telneno.citymall.fragment.WithdrawXzFragment;
import com.telneno.citymall.utils.ListenerUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


public class MoneyTest extends TestBackend {
    @Test
    public void aRechargeOrderOfThePickedAmountStaysUnpaidThroughAlipayAndShowsInTheRecords() throws Exception {
        logIn("13712000101");
        Activity recharge = open(TuangouChongzhiActivity.class, new Intent());
        GridView amounts = recharge.findViewById(R.id.jegridview);
        // Position 2 of the amount grid is 500; performItemClick needs the item's view, which is
        // built here from the adapter.
        amounts.performItemClick(amounts.getAdapter().getView(2, null, amounts), 2, 2);
        settle();
        assertEquals("500", text(recharge, R.id.chongzhijine));
        tap(recharge, R.id.commit);
        // Commit opens the channel layer, which lists quick pay among its channels.
        assertTrue(texts(recharge.findViewById(R.id.popPayallLayout)).contains("快捷支付"));
        // the first channel, Alipay, is picked; its stand-in answers unpaid
        tap(recharge, R.id.popPayOk);
        assertEquals("支付失败", toast());
        // The failed payment still finishes the screen, and the order it created stays in the
        // records as waiting for payment.
        assertTrue(recharge.isFinishing());

        String records = texts(open(ChongzhimingxiActivity.class, new Intent()).getWindow().getDecorView());
        assertTrue(records, records.contains("充值金额：500") && records.contains("待支付"));
    }

    @Test
    public void aRechargeCommitTappedBeforeTheAmountsArriveWaitsForThem() throws Exception {
        logIn("13712000117");
        // the amounts are asked for on resume; commit is tapped before their answer is handled
        ActivityController<TuangouChongzhiActivity> screen = Robolectric.buildActivity(TuangouChongzhiActivity.class, new Intent()).create().start().resume();
        Activity recharge = screen.get();
        recharge.findViewById(R.id.commit).performClick();
        // Making it visible and settling handles the queued answer; the second commit must then
        // show the channel layer as usual.
        screen.visible();
        settle();
        tap(recharge, R.id.commit);
        assertTrue(texts(recharge.findViewById(R.id.popPayallLayout)).contains("快捷支付"));
    }

    @Test
    public void aBankTransferRechargeShowsThePlatformsAccountAndItsProofPutsTheOrderUnderReview() throws Exception {
        logIn("13712000110");
        Activity recharge = open(TuangouChongzhiActivity.class, new Intent());
        // No amount is picked, so the order uses the screen's default of 100, as the records show
        // below.
        tap(recharge, R.id.commit);
        channel(recharge, "银行卡转账").performClick();
        tap(recharge, R.id.popPayOk);
        Activity order = follow(ChongzhiOrderActivity.class);
        // The order screen shows the platform's receiving account for the transfer.
        assertEquals("6217000010000000001", text(order, R.id.tv_khcark));
        tap(order, R.id.orderDetailPay);
        // Paying is refused until a proof picture is picked.
        assertEquals("请先提交支付凭证", toast());
        pickPicture(order, R.id.uppay_img);
        tap(order, R.id.orderDetailPay);
        // Paying then asks for confirmation in a dialog, whose affirm leads to the success screen.
        tap(order, R.id.tv_affirm);
        follow(ChongzhiSuccessActivity.class);

        String records = texts(open(ChongzhimingxiActivity.class, new Intent()).getWindow().getDecorView());
        assertTrue(records, records.contains("充值金额：100") && records.contains("待审核"));
    }

    @Test
    public void registeringAndCertifyingUnionPayThenAddingACardNeedsTheSmsCodeAndTheCardCanBeDeleted() throws Exception {
        String tel = "13712000102";
        logIn(tel);
        // certify registers and certifies the member, after which qyf_acctinfo reports status 1.
        certify(tel);
        assertEquals("1", account("qyf_acctinfo").get("status").getAsString());

        Activity add = open(CarkCreateActivity.class, new Intent());
        type(add, R.id.addressEditName, "张三");
        type(add, R.id.bankEdit, "6222021234567890123");
        // The yanzheng button looks the card number up and fills in its bank's name.
        tap(add, R.id.yanzheng);
        assertEquals("工商银行", text(add, R.id.bankname));
        type(add, R.id.addressEditPhone, tel);
        tap(add, R.id.registerGetCode);
        // The code is read as soon as it is sent, before the wrong code is tried, so the later
        // save uses the issued one.
        String code = server.lastSmsCode(tel);
        type(add, R.id.et_code, "000000");
        tap(add, R.id.addressEditSave);
        assertEquals("验证码错误", toast());
        // A wrong code keeps the screen open.
        assertFalse(add.isFinishing());
        type(add, R.id.et_code, code);
        tap(add, R.id.addressEditSave);
        assertTrue(add.isFinishing());

        Activity cards = open(MyCardlistActivity.class, new Intent());
        View card = row(cards.findViewById(R.id.myAddressRecycler), 0);
        assertTrue(texts(card).contains("6222021234567890123"));
        // On this list the row's edit button deletes the card once tv_affirm confirms, leaving
        // qyf_banklists empty.
        card.findViewById(R.id.itemAddressEdit).performClick();
        settle();
        tap(cards, R.id.tv_affirm);
        assertEquals(0, account("qyf_banklists").getAsJsonArray("datas").size());
    }

    @Test
    public void aSignedCardPaysARechargeOrderWithItsSmsCodeAndTheBankLeavesItUnpaid() throws Exception {
        String tel = "13712000111";
        logIn(tel);
        certify(tel);
        Activity recharge = open(TuangouChongzhiActivity.class, new Intent());
        tap(recharge, R.id.commit);
        // The bank card channel leads to the list of signed cards, which has none yet.
        channel(recharge, "银行卡支付").performClick();
        tap(recharge, R.id.popPayOk);
        Activity cards = follow(MyCardPaylistActivity2.class);
        tap(cards, R.id.myAddressAdd);
        Activity sign = follow(CarkCreateActivity2.class);
        // The signing screen is prefilled with the ID number given during certify.
        assertEquals("110101199001011234", text(sign, R.id.usershenfenz));
        type(sign, R.id.bankEdit, "6217711234567890123");
        tap(sign, R.id.registerGetCode);
        type(sign, R.id.et_code, server.lastSmsCode(tel));
        tap(sign, R.id.addressEditSave);
        // Saving shows a dialog whose affirm ends the signing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm).performClick();
        settle();
        assertTrue(sign.isFinishing());

        // The list is reopened with the same intent the recharge screen gave it, now with the
        // signed card as row 0.
        cards = open(MyCardPaylistActivity2.class, cards.getIntent());
        View card = row(cards.findViewById(R.id.myFootprintRecycler), 0);
        assertTrue(texts(card).contains("中信银行"));
        card.findViewById(R.id.itemAddressEdit).performClick();
        settle();
        // Tapping the card opens an SMS dialog; the code is requested inside it before confirming.
        Dialog sms = ShadowDialog.getLatestDialog();
        sms.findViewById(R.id.registerGetCode).performClick();
        settle();
        ((TextView) sms.findViewById(R.id.popGoodTadAddEdit)).setText(server.lastSmsCode(tel));
        sms.findViewById(R.id.popGoodTadAddConfirm).performClick();
        settle();
        assertEquals("支付已提交，等待银行确认", toast());
        // The bank has not confirmed, so the recharge record stays waiting for payment.
        assertEquals("待支付", account("ck_recharlist").getAsJsonArray("datas").get(0).getAsJsonObject().get("status_name").getAsString());
    }

    @Test
    public void aWithdrawalWithTheSecondaryPasswordTakesTheBalanceAndWaitsForReview() throws Exception {
        String tel = "13712000103";
        String token = payerWithPassword(tel);
        // 300 goes into prize_pts_amt, the balance this screen withdraws from.
        server.credit(tel, "prize_pts_amt", "300");
        Tixian1Activity withdraw = open(Tixian1Activity.class, new Intent());
        assertEquals("李四", text(withdraw, R.id.et_skrxinr));
        assertEquals("(余额：300)", text(withdraw, R.id.keyong));
        // 全部 fills in the balance that is shown
        tap(withdraw, R.id.tv_quanbu);
        assertEquals("300", text(withdraw, R.id.et_shuliang));
        type(withdraw, R.id.et_shuliang, "100");
        settle();
        // The fee estimate follows the typed amount: 100 gives 1.00, and 300 gives 3.00 in the
        // Tixian2 test.
        assertEquals("预计手续费：1.00 KC通证", text(withdraw, R.id.daozhang));
        confirmWithdrawal(withdraw, "123456");
        assertEquals("提现成功，审核中", toast());
        // Only the amount leaves the balance, so 300 - 100 = 200; the 1.00 fee appears in the
        // record instead.
        assertEquals("200", account("acct_info").get("prize_pts_amt").getAsString());

        String records = texts(open(TixianmingxiActivity.class, new Intent()).getWindow().getDecorView());
        // 0999 is the last four digits of the payer card set up in payerWithPassword.
        assertTrue(records, records.contains("提现100到建设银行(0999)，手续费1.00") && records.contains("审核中"));
    }

    @Test
    public void aWithdrawalIsRefusedWithoutAmountAboveTheBalanceWithAWrongPasswordAndWithoutACard() throws Exception {
        String tel = "13712000104";
        String token = payerWithPassword(tel);
        server.credit(tel, "prize_pts_amt", "300");
        // typed and confirmed when the screen's answers failed: no estimate and no dialog
        OkGo.getInstance().getCommonHeaders().put("Authorization", "expired");
        Tixian1Activity failed = open(Tixian1Activity.class, new Intent());
        type(failed, R.id.et_shuliang, "100");
        // With the loads failed, the estimate stays at 0.00 and confirm opens no password layer.
        assertEquals("预计手续费：0.00 KC通证", text(failed, R.id.daozhang));
        tap(failed, R.id.tv_queren);
        assertNull(failed.findViewById(R.id.et_pass_phone));
        OkGo.getInstance().getCommonHeaders().put("Authorization", token);
        Tixian1Activity withdraw = open(Tixian1Activity.class, new Intent());
        tap(withdraw, R.id.tv_queren);
        assertEquals("请输入提现金额", toast());
        // A lone dot counts as no amount at all.
        type(withdraw, R.id.et_shuliang, ".");
        tap(withdraw, R.id.tv_queren);
        assertEquals("请输入提现金额", toast());
        // 500 is above the 300 balance.
        type(withdraw, R.id.et_shuliang, "500");
        tap(withdraw, R.id.tv_queren);
        assertEquals("余额不足,提现失败", toast());
        type(withdraw, R.id.et_shuliang, "100");
        confirmWithdrawal(withdraw, "654321");
        assertEquals("二级密码错误", toast());
        assertFalse(withdraw.isFinishing());
        // A wrong secondary password leaves the balance untouched at 300.
        assertEquals("300", account("acct_info").get("prize_pts_amt").getAsString());

        // a member without the payer's settle card is sent to create it, and can't confirm without it
        logIn("13712000105");
        // token() now answers the second member's token, since that member was logged in last.
        setPayPassword("13712000105", token(), "123456");
        server.credit("13712000105", "prize_pts_amt", "300");
        withdraw = open(Tixian1Activity.class, new Intent());
        // Without a payer, the screen opens by asking for UnionPay certification; its affirm
        // starts the payer screen with from set to Tixian_kj_Activity.
        assertEquals("您还没有进行银联认证，请先银联认证", text(withdraw, R.id.tv_content));
        tap(withdraw, R.id.tv_affirm);
        assertEquals("Tixian_kj_Activity", follow(CreateUSerpayActivity.class).getIntent().getStringExtra("from"));
        type(withdraw, R.id.et_shuliang, "100");
        // Confirming is still refused while no payer exists, and no password layer appears.
        tap(withdraw, R.id.tv_queren);
        assertEquals("您还没有进行银联认证，请先银联认证", toast());
        assertNull(withdraw.findViewById(R.id.et_pass_phone));
    }

    @Test
    public void quickPayBindsACardWithTheSmsCodeAndPaysARechargeOrderThatTheBankLeavesUnpaid() throws Exception {
        String tel = "13712000106";
        logIn(tel);
        Activity payer = open(CreateUSerpayActivity.class, new Intent());
        type(payer, R.id.carkname, "王五");
        type(payer, R.id.certid, "110101199303031234");
        type(payer, R.id.carkid, "6217001234567890555");
        // Saving the payer leads to the quick-pay card list.
        tap(payer, R.id.addressEditSave);
        Activity cards = follow(KjCardPaylistActivity2.class);
        tap(cards, R.id.myAddressAdd);
        Activity banks = follow(BanklistActivity.class);
        tap(banks, R.id.addcark);
        Activity bind = follow(CreateCarkActivity.class);
        assertEquals(tel, text(bind, R.id.phone));
        type(bind, R.id.carkid, "6222021234567890777");
        tap(bind, R.id.registerGetCode);
        type(bind, R.id.et_code, server.lastSmsCode(tel));
        tap(bind, R.id.addressEditSave);
        // Binding finishes both the bind screen and the bank list under it.
        assertTrue(bind.isFinishing() && banks.isFinishing());

        // A recharge of 200 is created straight through the API so that its order_sn can be passed
        // to the card list.
        String orderSn = JsonParser.parseString(post("ck_recharge", "{\"amt\":\"200\"}", token()))
                .getAsJsonObject().getAsJsonObject("data").get("order_sn").getAsString();
        Activity pay = open(KjCardPaylistActivity2.class, new Intent().putExtra("order_sn", orderSn));
        View card = row(pay.findViewById(R.id.myFootprintRecycler), 0);
        assertTrue(texts(card).contains("6222021234567890777"));
        // Tapping the bound card opens the SMS dialog for paying the order.
        card.findViewById(R.id.itemAddressEdit).performClick();
        settle();
        Dialog sms = ShadowDialog.getLatestDialog();
        sms.findViewById(R.id.registerGetCode).performClick();
        settle();
        String code = server.lastSmsCode(tel);
        ((TextView) sms.findViewById(R.id.popGoodTadAddEdit)).setText("000000");
        sms.findViewById(R.id.popGoodTadAddConfirm).performClick();
        settle();
        // A wrong code is refused and the dialog stays, so the right code can be typed into the
        // same dialog.
        assertEquals("验证码错误", toast());
        ((TextView) sms.findViewById(R.id.popGoodTadAddEdit)).setText(code);
        sms.findViewById(R.id.popGoodTadAddConfirm).performClick();
        settle();
        // the result is asked a second after the payment is handed to the bank
        settle();
        assertEquals("银行未确认支付，订单未支付", toast());
        JsonObject order = account("ck_recharlist").getAsJsonArray("datas").get(0).getAsJsonObject();
        // Even with the right code, the recharge record stays waiting for payment.
        assertEquals("待支付", order.get("status_name").getAsString());
    }

    @Test
    public void backingOutOfCreatingTheQuickPayPayerLeavesTheCardList() throws Exception {
        logIn("13712000180");
        // setup() runs the list through create, start, resume and visible; with no payer, it
        // starts the payer screen.
        ActivityController<KjCardPaylistActivity2> cards = Robolectric.buildActivity(KjCardPaylistActivity2.class, new Intent().putExtra("order_sn", "1")).setup();
        settle();
        // no payer yet: the list sends the member to create one, who backs out
        follow(CreateUSerpayActivity.class).finish();
        // Coming back after the payer screen is closed, the list starts nothing more and finishes
        // itself.
        cards.pause().resume();
        settle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(cards.get().isFinishing());
    }

    @Test
    public void choosingABankOpensTheBanksSigningPage() throws Exception {
        String tel = "13712000107";
        logIn(tel);
        // The payer is created through the API; the bank list needs it before choosing a bank
        // starts anything.
        post("creatadapay", "{\"card_id\":\"6217001234567890111\",\"card_name\":\"赵六\",\"cert_id\":\"110101199404041234\",\"tel_no\":\"" + tel + "\"}", token());
        Activity banks = open(BanklistActivity.class, new Intent());
        row(banks.findViewById(R.id.myFootprintRecycler), 0).findViewById(R.id.itemAddressLayout).performClick();
        settle();
        tap(banks, R.id.popPayOk);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewbankActivity.class.getName(), page.getComponent().getClassName());
        // The signing page is a web screen, and its URL carries a token parameter.
        assertTrue(page.getStringExtra("url").contains("page/kj_bkqrenweb?token="));
    }

    @Test
    public void choosingABankWithoutAQuickPayPayerOpensNothing() throws Exception {
        logIn("13712000116");
        Activity banks = open(BanklistActivity.class, new Intent());
        // Without a payer, the same taps start no activity.
        row(banks.findViewById(R.id.myFootprintRecycler), 0).findViewById(R.id.itemAddressLayout).performClick();
        settle();
        tap(banks, R.id.popPayOk);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCashWalletWithdrawsToACardAddedWithItsSmsCodeButNotMoreThanItHolds() throws Exception {
        String tel = "13712000108";
        logIn(tel);
        // 80 goes into cash_balance, the wallet this withdrawal screen draws on.
        server.credit(tel, "cash_balance", "80");
        Activity add = open(BankCardAddActivity.class, new Intent());
        type(add, R.id.bankCardName, "张三");
        type(add, R.id.bankCardNumber, "6222021234567890123");
        type(add, R.id.bankCardAddress, "工商银行城市支行");
        type(add, R.id.bankCardPhone, tel);
        tap(add, R.id.bankCardSend);
        // Sending the code first needs the slider check; its report reaches the screen through
        // testJsInterface inside fromPage, with scene add_bank_card.
        fromPage(() -> ((BankCardAddActivity) add).new testJsInterface().getSlideData("{\"scene\":\"add_bank_card\",\"nc_token\":\"t\",\"sessionid\":\"s\",\"sig\":\"g\",\"appkey\":\"citymall\"}"));
        type(add, R.id.bankCardCode, server.lastSmsCode(tel));
        tap(add, R.id.bankCardAdd);
        assertTrue(add.isFinishing());

        // The xianjian extra gives the screen the amount of 80 that it checks against: 100 is
        // refused, and 50 passes.
        Activity withdraw = open(MyWithdrawActivity.class, new Intent().putExtra("xianjian", "80"));
        chooseFirstCard(withdraw);
        // 0123 is the last four digits of the card just added, shown after the branch name typed
        // above.
        assertEquals("工商银行城市支行(0123)", text(withdraw, R.id.withdrawQNumber));
        type(withdraw, R.id.withdrawQEdit, "100");
        tap(withdraw, R.id.withdrawQButton);
        assertEquals("余额不足", toast());
        type(withdraw, R.id.withdrawQEdit, "50");
        tap(withdraw, R.id.withdrawQButton);
        assertTrue(withdraw.isFinishing());

        String records = texts(open(WithdrawRecordActivity.class, new Intent()).getWindow().getDecorView());
        assertTrue(records, records.contains("+  50") && records.contains("审核中"));
        // 80 - 50 = 30 is left in the wallet.
        assertEquals("30", account("withdraw_wallet_card").getAsJsonObject("money").get("wallet_amt").getAsString());
        // the wallet's log shows a withdrawal as money going out, whatever its amount
        withdraw = open(MyWithdrawActivity.class, new Intent().putExtra("xianjian", "30"));
        chooseFirstCard(withdraw);
        type(withdraw, R.id.withdrawQEdit, "1");
        tap(withdraw, R.id.withdrawQButton);
        View logged = row(open(WithdrawParticularsActivity.class, new Intent()).findViewById(R.id.publicRecycler), 0);
        // The record list showed +  50 for the first withdrawal, while the wallet log shows -  1
        // for this one.
        assertEquals("-  1", ((TextView) logged.findViewById(R.id.itemParticularsNum)).getText().toString());

        // A chosen card that is then deleted is no longer the withdrawal's card.
        withdraw = open(MyWithdrawActivity.class, new Intent().putExtra("xianjian", "30"));
        chooseFirstCard(withdraw);
        // Deleting the chosen card clears the withdrawal's card field, so submit asks for a card
        // again.
        row(withdraw.findViewById(R.id.withdrawQList), 0).findViewById(R.id.itemBankCardDel).performClick();
        settle();
        assertEquals("", text(withdraw, R.id.withdrawQNumber));
        type(withdraw, R.id.withdrawQEdit, "10");
        tap(withdraw, R.id.withdrawQButton);
        assertEquals("请选择提现银行卡", toast());
    }

    @Test
    public void aStarAddressIsAddedWithThePicturesCodeAndTheSmsCodeAndListed() throws Exception {
        String tel = "13712000109";
        logIn(tel);
        Activity add = open(StarAddressAddActivity.class, new Intent());
        // The address and remark typed here are the two fields the list shows at the end.
        type(add, R.id.starAddressName, "0xabc123");
        type(add, R.id.starAddressRemark, "我的钱包");
        tap(add, R.id.starAddressAdd);
        Dialog sms = ShadowDialog.getLatestDialog();
        // the picture shows the code that the stand-in issued for the member's phone
        String picture = server.lastSmsCode(tel);
        ((TextView) sms.findViewById(R.id.pupStarAddImgCode)).setText("1234");
        // A wrong picture code is refused before any SMS is sent.
        sms.findViewById(R.id.pupStarAddSend).performClick();
        settle();
        assertEquals("图形验证码错误", toast());
        ((TextView) sms.findViewById(R.id.pupStarAddImgCode)).setText(picture);
        // ListenerUtils.mId is reset to -1 because the same send button is tapped a second time.
        ListenerUtils.mId = -1;
        sms.findViewById(R.id.pupStarAddSend).performClick();
        settle();
        assertEquals("验证码发送成功", toast());
        ((TextView) sms.findViewById(R.id.pupStarAddCode)).setText(server.lastSmsCode(tel));
        sms.findViewById(R.id.pupStarAddBt).performClick();
        settle();
        assertTrue(add.isFinishing());

        Activity list = open(StarAddressListActivity.class, new Intent());
        String shown = texts(row(list.findViewById(R.id.starAddressRecycler), 0));
        // The list labels each field with padding spaces, which are matched here exactly.
        assertTrue(shown, shown.contains("地址    0xabc123") && shown.contains("备注    我的钱包"));
    }

    @Test
    public void aChosenStarAddressWithdrawsYuanyuzhouWithinTheBalanceAndTheRecordIsListed() throws Exception {
        String tel = "13712000115";
        logIn(tel);
        // The address is added straight through the API with type 10, using the SMS code issued
        // for the send.
        post("withdraw_card_send", "{\"tel\":\"" + tel + "\",\"nc_token\":\"t\"}", token());
        post("withdraw_card_add", "{\"tel\":\"" + tel + "\",\"smsCode\":\"" + server.lastSmsCode(tel)
                + "\",\"type\":\"10\",\"card_dto\":{\"address\":\"0xabc123\",\"remark\":\"我的钱包\"}}", token());
        // 50 goes into beans, the balance this fragment withdraws.
        server.credit(tel, "beans", "50");
        AppCompatActivity host = open(ChongzhimingxiActivity.class, new Intent());
        WithdrawXzFragment withdraw = new WithdrawXzFragment();
        // ChongzhimingxiActivity only hosts the fragment, which is added over its content with
        // commitNow so that its views exist at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, withdraw).commitNow();
        withdraw.getView().findViewById(R.id.withdrawXzSelect).performClick();
        Activity list = follow(StarAddressListActivity.class);
        row(list.findViewById(R.id.starAddressRecycler), 0).findViewById(R.id.itemStarAddressCheck).performClick();
        tap(list, R.id.starAddressBt);
        // The address list's result goes straight into the fragment's onActivityResult with
        // request code 0.
        withdraw.onActivityResult(0, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        ((TextView) withdraw.getView().findViewById(R.id.withdrawXzNum)).setText("60");
        // 60 is above the 50 beans.
        withdraw.getView().findViewById(R.id.withdrawXzBt).performClick();
        settle();
        assertEquals("余额不足", toast());
        ((TextView) withdraw.getView().findViewById(R.id.withdrawXzNum)).setText("20");
        withdraw.getView().findViewById(R.id.withdrawXzBt).performClick();
        settle();
        assertEquals("提现成功", toast());
        // Success finishes the host activity.
        assertTrue(host.isFinishing());
        // 50 - 20 = 30 beans remain.
        assertEquals("30", text(open(MyBaoBiaoActivity.class, new Intent()), R.id.myBbCzStar));

        AppCompatActivity records = open(ChongzhimingxiActivity.class, new Intent());
        // The record fragment is hosted the same way, with getInstance("20").
        records.getSupportFragmentManager().beginTransaction().add(android.R.id.content, WithdrawRecordFragment.getInstance("20")).commitNow();
        settle();
        String shown = texts(records.getWindow().getDecorView());
        assertTrue(shown, shown.contains("+  20") && shown.contains("审核中"));
    }

    @Test
    public void anOrderPaysWithItsYuanyuzhouBeansOnlyWhenTheyCoverItAndAlipayH5LeavesItUnpaid() throws Exception {
        String tel = "13712000112";
        logIn(tel);
        post("shop_address_add", "{\"trueName\":\"张三\",\"tel\":\"" + tel + "\",\"area\":\"广东省 深圳市 南山区\",\"address\":\"科技园\",\"is_default\":\"2\"}", token());
        String addressId = JsonParser.parseString(post("shop_address_list", "{}", token())).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("addressId").getAsString();
        // The order is for one unit of SKU 10101; it is created through the API and left unpaid.
        String id = JsonParser.parseString(post("shop_order_c_create", "{\"address_id\":\"" + addressId
                + "\",\"cart_goods_dtos\":[{\"sku_id\":\"10101\",\"buy_num\":\"1\"}]}", token())).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", id));

        // The H5 channel opens a page through ACTION_VIEW and leaves the order waiting for
        // payment.
        payWith(detail, "支付宝H5");
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().contains("page/alipay_h5?order_sn="));
        assertEquals("待付款", text(detail, R.id.orderDetailState));

        payWith(detail, "原宇宙");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog states the order total of 47.90 before anything is charged.
        assertEquals("确认支付47.90原宇宙？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_affirm).performClick();
        settle();
        // With no beans, the payment is refused and the order stays unpaid.
        assertEquals("余额不足", toast());
        assertEquals("待付款", text(detail, R.id.orderDetailState));

        server.credit(tel, "beans", "50");
        payWith(detail, "原宇宙");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm).performClick();
        settle();
        assertEquals("支付成功", toast());
        assertEquals("待发货", text(detail, R.id.orderDetailState));
        // 50 - 47.90 leaves 2.10 beans.
        assertEquals("2.10", text(open(MyBaoBiaoActivity.class, new Intent()), R.id.myBbCzStar));
    }

    @Test
    public void tixian2WithdrawsTheUnionPayBalanceToTheDefaultCardWithItsSmsCodeAndWaitsForReview() throws Exception {
        String tel = "13712000113";
        logIn(tel);
        certify(tel);
        // A default card is set up through the API: the order_sn from the send answer and the SMS
        // code go into qyf_banksave.
        String sent = post("qyf_banksendsms", "{\"cardNo\":\"6217001234567890123\",\"phone\":\"" + tel + "\"}", token());
        post("qyf_banksave", "{\"source_order_sn\":\"" + JsonParser.parseString(sent).getAsJsonObject().getAsJsonObject("data").get("order_sn").getAsString()
                + "\",\"sms_code\":\"" + server.lastSmsCode(tel) + "\"}", token());
        server.credit(tel, "prize_pts_amt", "300");
        Activity withdraw = open(Tixian2Activity.class, new Intent());
        // The screen shows the 300 balance and the card set up above.
        assertEquals("300", text(withdraw, R.id.et_zhanghyuyue));
        assertEquals("6217001234567890123", text(withdraw, R.id.et_bankno));
        tap(withdraw, R.id.registerGetCode);
        assertEquals("验证码已发送", toast());
        String code = server.lastSmsCode(tel);
        type(withdraw, R.id.et_code, "000000");
        tap(withdraw, R.id.tv_queren);
        assertEquals("验证码错误", toast());
        // A wrong code leaves all 300 in place.
        assertEquals("300", account("acct_info").get("prize_pts_amt").getAsString());
        type(withdraw, R.id.et_code, code);
        // ListenerUtils.mId is reset to -1 because tv_queren is tapped a second time.
        ListenerUtils.mId = -1;
        tap(withdraw, R.id.tv_queren);
        assertEquals("提现成功", toast());
        assertTrue(withdraw.isFinishing());
        // The whole balance is withdrawn: 300 leaves and 0 remains, and the record shows a fee of
        // 3.00.
        assertEquals("0", account("acct_info").get("prize_pts_amt").getAsString());

        String records = texts(open(TixianmingxiActivity.class, new Intent()).getWindow().getDecorView());
        // 0123 is the last four digits of the card saved above.
        assertTrue(records, records.contains("提现300到建设银行(0123)，手续费3.00") && records.contains("审核中"));
    }

    @Test
    public void theRechargeSheetListsItsAmountsAndLeavesThePickedOneUnpaidAndPaysAgainAfterRefusingACustomZero() throws Exception {
        logIn("13712000114");
        AppCompatActivity host = open(ChongzhimingxiActivity.class, new Intent());
        // The sheet is shown over a host activity and settled so that its amounts arrive.
        RechargeBottomFragment sheet = RechargeBottomFragment.newInstance();
        sheet.show(host.getSupportFragmentManager(), "recharge");
        settle();
        RecyclerView amounts = sheet.getView().findViewById(R.id.recycle_view);
        // Row 1 of the amount list is 30.
        assertTrue(texts(row(amounts, 1)).contains("¥30"));
        row(amounts, 1).performClick();
        settle();
        // ll_zfb picks the payment channel before bt_ok submits.
        sheet.getView().findViewById(R.id.ll_zfb).performClick();
        sheet.getView().findViewById(R.id.bt_ok).performClick();
        settle();
        // Index 0 of ck_recharlist is the newest order.
        JsonObject order = account("ck_recharlist").getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals("30", order.get("money").getAsString());
        assertEquals("待支付", order.get("status_name").getAsString());

        payCustom(host, sheet, "0");
        assertEquals("金额必须大于0", toast());
        // A custom 0 is refused and creates no order, so the list still holds only the 30 order.
        assertEquals(1, account("ck_recharlist").getAsJsonArray("datas").size());

        // the refusal leaves the sheet ready to pay again
        payCustom(host, sheet, "25");
        // 25 sits at index 0, above the earlier 30.
        assertEquals("25", account("ck_recharlist").getAsJsonArray("datas").get(0).getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void theRechargeSheetsConfirmBeforeItsAmountsArriveSendsNoOrder() throws Exception {
        logIn("13712000118");
        AppCompatActivity host = open(ChongzhimingxiActivity.class, new Intent());
        RechargeBottomFragment sheet = RechargeBottomFragment.newInstance();
        // shown at once, so the amounts' answer is still waiting on the main looper
        sheet.showNow(host.getSupportFragmentManager(), "recharge");
        sheet.getView().findViewById(R.id.bt_ok).performClick();
        settle();
        // No order is sent; once settled, the amounts do appear.
        assertEquals(0, account("ck_recharlist").getAsJsonArray("datas").size());
        assertTrue(texts(row(sheet.getView().findViewById(R.id.recycle_view), 1)).contains("¥30"));
    }

    /** Picks the first card in the withdrawal screen's card picker. */
    private static void chooseFirstCard(Activity withdraw) throws Exception {
        tap(withdraw, R.id.withdrawQCheckLayout);
        Dialog cards = ShadowDialog.getLatestDialog();
        // The picker dialog's first card is selected and confirmed; settle then lets the screen
        // show it.
        row(cards.findViewById(R.id.popBankCardList), 0).findViewById(R.id.itemPupBankLayout).performClick();
        cards.findViewById(R.id.popBankCardConfirm).performClick();
        settle();
    }

    /** Picks the recharge sheet's 自定义 amount, types it and submits the sheet. */
    private static void payCustom(AppCompatActivity host, RechargeBottomFragment sheet, String amount) throws Exception {
        // Row 3 of the amount list is the custom entry; its input and affirm are found through the
        // host activity.
        row(sheet.getView().findViewById(R.id.recycle_view), 3).performClick();
        settle();
        type(host, R.id.et_money, amount);
        tap(host, R.id.tv_affirm);
        sheet.getView().findViewById(R.id.bt_ok).performClick();
        settle();
    }

    /** Picks the channel in the order's pay layer and pays. */
    private static void payWith(OrderDetailActivity detail, String channel) throws Exception {
        // ListenerUtils.mId is reset because each call taps orderDetailPay again.
        ListenerUtils.mId = -1;
        tap(detail, R.id.orderDetailPay);
        channel(detail, channel).performClick();
        tap(detail, R.id.popPayOk);
    }

    /** The channel's row in the recharge's channel layer. */
    private static View channel(Activity recharge, String name) {
        LinearLayout rows = recharge.findViewById(R.id.popPayallLayout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched on their title text exactly; a missing channel fails with its name.
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    /** Registers and certifies the member's UnionPay account through its two screens. */
    private static void certify(String tel) throws Exception {
        // Registration needs the SMS code sent to tel; certification then needs validity dates and
        // three photos before the success screen.
        Activity register = open(QyfRegisterActivity.class, new Intent());
        type(register, R.id.et_xingming, "张三");
        type(register, R.id.et_fenshengzheng, "110101199001011234");
        type(register, R.id.et_phone, tel);
        tap(register, R.id.registerGetCode);
        type(register, R.id.et_code, server.lastSmsCode(tel));
        tap(register, R.id.tv_queren);
        Activity certify = follow(QyfRenzhengActivity.class);
        assertEquals("张三", text(certify, R.id.et_xingming));
        type(certify, R.id.et_kaishitime, "2020-01-01");
        type(certify, R.id.et_endtime, "2040-01-01");
        for (int photo : new int[]{R.id.zheng_img, R.id.fan_img, R.id.shouchi_img}) {
            pickPicture(certify, photo);
        }
        tap(certify, R.id.tv_queren);
        follow(QyfregisterSuccessActivity.class);
    }

    /** A member with the quick-pay payer (whose card withdrawals go to) and the secondary password 123456; answers the token. */
    private static String payerWithPassword(String tel) throws Exception {
        logIn(tel);
        // The token is taken right after logIn and reused both for the payer and for the password.
        String token = token();
        // The payer card ends in 0999, the digits the withdrawal records show.
        post("creatadapay", "{\"card_id\":\"6217001234567890999\",\"card_name\":\"李四\",\"cert_id\":\"110101199202021234\",\"tel_no\":\"" + tel + "\"}", token);
        setPayPassword(tel, token, "123456");
        return token;
    }

    /** Confirms the typed amount with the password in the layer over the screen, then passes the verification page as its slider reports. */
    private static void confirmWithdrawal(Tixian1Activity withdraw, String password) throws Exception {
        // Confirm opens the password layer, and queding then shows the verification web layout.
        // The slider report with scene verify_pay_word lets the withdrawal go on.
        tap(withdraw, R.id.tv_queren);
        type(withdraw, R.id.et_pass_phone, password);
        tap(withdraw, R.id.queding);
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.weblayout).getVisibility());
        fromPage(() -> withdraw.new testJsInterface().getSlideData("{\"scene\":\"verify_pay_word\",\"nc_token\":\"t\",\"sessionid\":\"s\",\"sig\":\"g\",\"appkey\":\"citymall\"}"));
    }

    /** Taps the picture field and hands back one picture as the gallery would. */
    private static void pickPicture(Activity activity, int id) throws Exception {
        // Picture fields start the gallery; that start is consumed below so that it does not show
        // up in later checks of started activities.
        tap(activity, id);
        // the gallery screen that the tap opened
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        pickPicture(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
    }

    private static String token() {
        // The token UserInfo currently holds, which after logIn belongs to the member just logged
        // in.
        return com.telneno.citymall.base.UserInfo.getInstance().getToken();
    }

    /** The stand-in's answer to the member's request (its data). */
    private static JsonObject account(String api) throws Exception {
        // Posts an empty body with that token and answers the data object of the reply.
        return JsonParser.parseString(post(api, "{}", token())).getAsJsonObject().getAsJsonObject("data");
    }

}
