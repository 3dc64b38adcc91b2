package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.activity.MyBaoBiaoActivity;
import com.telneno.citymall.activity.Zhuanran12Activity;
import com.telneno.citymall.activity.Zhuanran13Activity;
import com.telneno.citymall.activity.Zhuanran16Activity;
import com.telneno.citymall.activity.Zhuanran2Activity;
import com.telneno.citymall.activity.Zhuanran3Activity;
import com.telneno.citymall.activity.account.LoginActivity;
import com.telneno.citymall.activity.dingzhi.GongxianzhiActivity;
import com.telneno.citymall.activity.dingzhi.OrderyugouVipActivity;
import com.telneno.citymall.activity.tuangou.ShujufenxiActivity;
import com.telneno.citymall.activity.tuangou.TuangouZhActivity;
import com.telneno.citymall.activity.tuangou.Zichaninfotivity;
import com.telneno.citymall.base.UserInfo;

import org.junit.Test;

public class AssetTest extends TestBackend {
    /** What the stand-in's slider page hands to the screen's getSlideData when slid to the end. */
    private static final String SLID = "{\"scene\":\"verify_pay_word\",\"nc_token\":\"t\",\"sessionid\":\"s\",\"appkey\":\"a\",\"sig\":\"g\"}";

    @Test
    public void theMineTabsAssetButtonShowsTheAccounts() throws Exception {
        member("13711000101");
        server.credit("13711000101", "balance_amt", "100");
        server.credit("13711000101", "dou", "7.5");
        MainActivity main = mineTab(open(MainActivity.class, new Intent()));
        assertEquals("可用方豆\n7.5", text(main, R.id.keyong));
        tap(main, R.id.tv_zichan);
        Activity assets = follow(Zichaninfotivity.class);
        assertEquals("100", text(assets, R.id.yue_num));
        assertEquals("7.5", text(assets, R.id.tv_kyfd));
        tap(assets, R.id.yezhuangwouq);
        assertEquals("1", follow(Zhuanran2Activity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void aConversionMovesTheAmountBetweenOwnAccountsAndShowsInTheRecords() throws Exception {
        String token = member("13711000102");
        server.credit("13711000102", "balance_amt", "100");
        Activity screen = open(Zhuanran2Activity.class, new Intent().putExtra("type", "1"));
        assertEquals("余额：100", text(screen, R.id.keyong));
        confirm(screen, "30", null, "123456");
        assertEquals("转换成功", toast());
        assertTrue(screen.isFinishing());
        JsonObject accounts = accounts(token);
        assertEquals("70", accounts.get("balance_amt").getAsString());
        assertEquals("30", accounts.get("consume_pts_amt").getAsString());
        Activity wallet = open(TuangouZhActivity.class, new Intent());
        assertEquals("70", text(wallet, R.id.myBbToday));
        assertTrue(shows(wallet.getWindow().getDecorView(), "余额转换消费积分"));
        assertTrue(shows(wallet.getWindow().getDecorView(), "-30"));
    }

    @Test
    public void aTransferToAnotherMemberCreditsTheReceiverLessTheFee() throws Exception {
        String token = member("13711000103");
        String receiver = register("13711000104", "").get("token").getAsString();
        server.credit("13711000103", "consume_pts_amt", "50");
        Activity screen = open(Zhuanran3Activity.class, new Intent());
        confirm(screen, "20", "13711000104", "123456");
        // 1 % fee, kept out of what the receiver gets, as the screen shows
        assertEquals("19.8", text(screen, R.id.daozhang));
        assertEquals("转让成功", toast());
        assertEquals("30", accounts(token).get("consume_pts_amt").getAsString());
        assertEquals("19.80", accounts(receiver).get("consume_pts_amt").getAsString());
        JsonObject got = records("ck_shopcouponlist", receiver).get(0).getAsJsonObject();
        assertEquals("消费积分转让（来自13711000103）", got.get("content").getAsString());
        assertEquals("1", got.get("amt_type").getAsString());
        assertEquals("2", records("ck_shopcouponlist", token).get(0).getAsJsonObject().get("amt_type").getAsString());
    }

    @Test
    public void aFeeInKcTokensIsTakenFromThatAccount() throws Exception {
        String token = member("13711000105");
        register("13711000106", "");
        server.credit("13711000105", "avail_pts_amt", "20");
        Activity screen = open(Zhuanran12Activity.class, new Intent());
        confirm(screen, "20", "13711000106", "123456");
        assertEquals("余额不足", toast());
        server.credit("13711000105", "ubeans_amt", "1");
        confirm(screen, "20", "13711000106", "123456");
        assertEquals("手续费：0.20KC通证", text(screen, R.id.daozhang));
        JsonObject accounts = accounts(token);
        assertEquals("0", accounts.get("avail_pts_amt").getAsString());
        assertEquals("0.80", accounts.get("ubeans_amt").getAsString());
    }

    @Test
    public void anExchangeForRightsValuesCreditsTheReceiverAtTheRate() throws Exception {
        String token = member("13711000112");
        String receiver = register("13711000113", "").get("token").getAsString();
        server.credit("13711000112", "shop_points_amt", "100");
        // the mine tab's 团购账户 offers 兑换权益值
        tap(mineTab(open(MainActivity.class, new Intent())), R.id.zichanglayout);
        tap(follow(TuangouZhActivity.class), R.id.qianyizhuan);
        Activity screen = follow(Zhuanran13Activity.class);
        assertEquals("(消费余额2:1换权益值)", text(screen, R.id.zhuanransxf));
        confirm(screen, "50", "13711000113", "123456");
        assertEquals("转让成功", toast());
        assertEquals("50", accounts(token).get("shop_points_amt").getAsString());
        assertEquals("25.00", accounts(receiver).get("equity_all_amt").getAsString());
        JsonObject right = records("haoshiduoequitylists", receiver).get(0).getAsJsonObject();
        assertEquals("50", right.get("points_amt").getAsString());
        // GongxianzhiFragment shows status "10" as 进行中
        assertEquals("10", right.get("status").getAsString());
        // the receiver logs in with an SMS code and finds the total on the mine tab's 权益值
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.tv_yanzhengma);
        type(login, R.id.et_pass_phone, "13711000113");
        tap(login, R.id.registerGetCode);
        login.sendsms("{\"scene\":\"login\"}");
        settle();
        type(login, R.id.et_code, server.lastSmsCode("13711000113"));
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login, R.id.tv_login);
        tap(mineTab(follow(MainActivity.class)), R.id.my_gxz_ioc);
        View pager = follow(GongxianzhiActivity.class).findViewById(R.id.myOrderPager);
        // the screen's total follows its pager, whose pages carry a zonghe of their own
        ViewGroup layout = (ViewGroup) pager.getParent();
        assertEquals("25.00", ((TextView) layout.getChildAt(layout.indexOfChild(pager) + 1)).getText().toString());
    }

    @Test
    public void transfersAreRefusedAndNothingMoves() throws Exception {
        String token = member("13711000107");
        register("13711000108", "");
        server.credit("13711000107", "consume_pts_amt", "20");
        Activity screen = open(Zhuanran3Activity.class, new Intent());
        // checked by the screen before it asks for the password
        type(screen, R.id.et_renshuliang, "13711000108");
        tap(screen, R.id.tv_queren);
        assertEquals("请输入转让消费积分数量", toast());
        type(screen, R.id.et_shuliang, "21");
        tap(screen, R.id.tv_queren);
        assertEquals("消费积分数量不足,转让失败", toast());
        // refused by the stand-in
        confirm(screen, "10", "13711000108", "654321");
        assertEquals("二级密码错误", toast());
        confirm(screen, "10", "13711000199", "123456");
        assertEquals("收款人不存在", toast());
        assertFalse(screen.isFinishing());
        assertEquals("20", accounts(token).get("consume_pts_amt").getAsString());
        assertEquals(0, records("ck_shopcouponlist", token).size());
        // a reward balance transfer takes its 1 % fee on top: the whole balance leaves nothing for it
        server.credit("13711000107", "balance2_amt", "20");
        screen = open(Zhuanran16Activity.class, new Intent());
        confirm(screen, "20", "13711000108", "123456");
        assertEquals("余额不足", toast());
        assertEquals("20", accounts(token).get("balance2_amt").getAsString());
    }

    @Test
    public void theReportsFirstTabListsTheHonourRecords() throws Exception {
        String sender = member("13711000109");
        server.credit("13711000109", "born_beans_amt", "10");
        member("13711000110");
        post("rongyuzhizr", "{\"in_tel\":\"13711000110\",\"amount\":\"5\",\"payword\":\"123456\"}", sender);
        Activity report = open(MyBaoBiaoActivity.class, new Intent());
        // less the 1 % fee
        assertEquals("4.95", text(report, R.id.myBbCount));
        assertTrue(shows(report.getWindow().getDecorView(), "荣誉值转让（来自13711000109）"));
    }

    @Test
    public void aPreOrderIsPaidAndLeavesAFrozenPackageThatTheReportsCount() throws Exception {
        String token = member("13711000111");
        server.credit("13711000111", "avail_pts_amt", "250");
        server.credit("13711000111", "ubeans_amt", "5");
        Activity preOrders = open(OrderyugouVipActivity.class, new Intent());
        tap(preOrders, R.id.tv_quanbu);
        tap(preOrders, R.id.kyjf);
        type(preOrders, R.id.et_num, "2");
        settle();
        assertTrue(text(preOrders, R.id.tishi).startsWith("本次团购消耗：200 消费余额，2 KC通证"));
        tap(preOrders, R.id.queding);
        assertEquals("预定成功", toast());
        JsonObject accounts = accounts(token);
        assertEquals("50", accounts.get("avail_pts_amt").getAsString());
        assertEquals("3", accounts.get("ubeans_amt").getAsString());
        assertEquals("200", accounts.get("freeze_points_amt").getAsString());
        preOrders = open(OrderyugouVipActivity.class, new Intent());
        assertTrue(shows(preOrders.getWindow().getDecorView(), "总数量： 200"));
        // the data analysis counts the order and the KC tokens it used
        Activity analysis = open(ShujufenxiActivity.class, new Intent());
        assertTrue(Double.parseDouble(text(analysis, R.id.myBbToday)) >= 200);
        assertTrue(Double.parseDouble(text(analysis, R.id.myBbToday2)) >= 2);
        // too many for the balance
        tap(preOrders, R.id.tv_quanbu);
        preOrders.findViewById(R.id.kyjf).performClick();
        type(preOrders, R.id.et_num, "1");
        tap(preOrders, R.id.queding);
        assertEquals("余额不足", toast());
        assertEquals("50", accounts(token).get("avail_pts_amt").getAsString());
    }

    /** Logs the phone in and gives it the pay password 123456, as Set2PasswordActivity leaves it; answers the token. */
    private static String member(String tel) throws Exception {
        String token = logIn(tel).get("token").getAsString();
        post("register_img_verify", "{\"tel\":\"" + tel + "\",\"scene\":\"pay\"}", null);
        post("set_2_password", "{\"sms_code\":\"" + server.lastSmsCode(tel)
                + "\",\"new_payword\":\"123456\",\"con_new_payword\":\"123456\"}", token);
        UserInfo.getInstance().setPayword("10");
        return token;
    }

    /** Types the amount (and receiver), confirms, gives the password in the layer over the screen and passes the slider check. */
    private static void confirm(Activity screen, String amount, String receiver, String password) throws Exception {
        type(screen, R.id.et_shuliang, amount);
        if (receiver != null) {
            type(screen, R.id.et_renshuliang, receiver);
        }
        tap(screen, R.id.tv_queren);
        type(screen, R.id.et_pass_phone, password);
        screen.findViewById(R.id.queding).performClick();
        Fragment page = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        page.getClass().getMethod("checkRImageCode", String.class).invoke(page, SLID);
        settle();
    }

    private static JsonObject accounts(String token) throws Exception {
        return JsonParser.parseString(post("acct_info", "{}", token)).getAsJsonObject().getAsJsonObject("data");
    }

    private static com.google.gson.JsonArray records(String list, String token) throws Exception {
        return JsonParser.parseString(post(list, "{}", token)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("datas");
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
