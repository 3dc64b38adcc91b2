/*
 * Drives the asset screens under Robolectric against the backend that TestBackend supplies. The
 * tests cover conversions, transfers between members, exchanges, pre-orders, the honour sync, area
 * records, coupons and a tech-service payment. Each test logs a member in with member and funds
 * accounts through server.credit. It then opens or follows screens and types and taps into them.
 * Each test checks the toast and view text and also the account state, read back by posting
 * acct_info or a record list. Transfers share one flow in confirm: the amount and receiver, the
 * pay-password layer, and then the slider result handed to the screen's first fragment by
 * reflection.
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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.telneno.citymall.activity.GoodXiaofeiActivity;
import com.telneno.citymall.activity.ShiyongjiluActivity;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.activity.XiaofeiduihuanlistActivity;
import com.telneno.citymall.activity.MyBaoBiaoActivity;
import com.telneno.citymall.activity.Zhuanran12Activity;
import com.telneno.citymall.activity.Zhuanran13Activity;
import com.telneno.citymall.activity.Zhuanran16Activity;
import com.telneno.citymall.activity.Zhuanran2Activity;
import com.telneno.citymall.activity.Zhuanran3Activity;
import com.telneno.citymall.activity.account.LoginActivity;
import com.telneno.citymall.activity.dingzhi.GongxianzhiActivity;
import com.telneno.citymall.activity.dingzhi.OrderyugouVipActivity;
import com.telneno.citymall.activity.tuangou.QuanlistActivity;
import com.telneno.citymall.activity.tuangou.QujilulistActivity;
import com.telneno.citymall.activity.tuangou.ShujufenxiActivity;
import com.telneno.citymall.activity.tuangou.TuangouZhActivity;
import com.telneno.citymall.activity.tuangou.TuangouzczrinfoActivity;
import com.telneno.citymall.activity.tuangou.ZczrmingxiActivity;
import com.telneno.citymall.activity.tuangou.Zichaninfotivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.utils.ListenerUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Extends TestBackend for server, open, follow, tap, type, text, toast, settle, post, register,
 * logIn and setPayPassword, the helpers every test here calls on.
 */
public class AssetTest extends TestBackend {
    /** What the stand-in's slider page hands to the screen's getSlideData when slid to the end. */
    private static final String SLID = "{\"scene\":\"verify_pay_word\",\"nc_token\":\"t\",\"sessionid\":\"s\",\"appkey\":\"a\",\"sig\":\"g\"}";

    @Test
    public void theMineTabsAssetButtonShowsTheAccounts() throws Exception {
        member("13711000101");
        server.credit("13711000101", "balance_amt", "100");
        server.credit("13711000101", "dou", "7.5");
        MainActivity main = mineTab(open(MainActivity.class, new Intent()));
        // The mine tab shows the dou credited above, with its label on the line before.
        assertEquals("可用方豆\n7.5", text(main, R.id.keyong));
        tap(main, R.id.tv_zichan);
        Activity assets = follow(Zichaninfotivity.class);
        assertEquals("100", text(assets, R.id.yue_num));
        assertEquals("7.5", text(assets, R.id.tv_kyfd));
        tap(assets, R.id.yezhuangwouq);
        // The balance row's button opens the conversion screen with type "1", the same extra that
        // the next test passes in directly.
        assertEquals("1", follow(Zhuanran2Activity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void aConversionMovesTheAmountBetweenOwnAccountsAndShowsInTheRecords() throws Exception {
        String token = member("13711000102");
        server.credit("13711000102", "balance_amt", "100");
        Activity screen = open(Zhuanran2Activity.class, new Intent().putExtra("type", "1"));
        // The screen shows the 100 credited before it opened, so the credit has to come before
        // open.
        assertEquals("余额：100", text(screen, R.id.keyong));
        confirm(screen, "30", null, "123456");
        assertEquals("转换成功", toast());
        assertTrue(screen.isFinishing());
        JsonObject accounts = accounts(token);
        // 30 moves out of the 100 in balance_amt, leaving 100 − 30 = 70, and it arrives whole in
        // consume_pts_amt with no fee.
        assertEquals("70", accounts.get("balance_amt").getAsString());
        assertEquals("30", accounts.get("consume_pts_amt").getAsString());
        Activity wallet = open(TuangouZhActivity.class, new Intent());
        // The wallet's myBbToday figure shows the balance left after the conversion.
        assertEquals("70", text(wallet, R.id.myBbToday));
        // 消费积分 has no list among the four tabs
        tap(wallet, R.id.xiaofeijifentaplayout);
        // The first tab stays selected after the tap, so the record is found by its text anywhere
        // in the window instead of through a tab's list.
        assertEquals(0, ((TabLayout) wallet.findViewById(R.id.myBbTabLayout)).getSelectedTabPosition());
        assertTrue(shows(wallet.getWindow().getDecorView(), "余额转换消费积分"));
        assertTrue(shows(wallet.getWindow().getDecorView(), "-30"));
    }

    @Test
    public void aLoneDecimalPointAsTheAmountAsksForAnAmount() throws Exception {
        member("13711000119");
        server.credit("13711000119", "balance_amt", "100");
        Activity screen = open(Zhuanran2Activity.class, new Intent().putExtra("type", "1"));
        type(screen, R.id.et_shuliang, ".");
        // A lone "." is counted as zero in the arrival figure, and confirming still asks for an
        // amount.
        assertEquals("0.00", text(screen, R.id.daozhang));
        tap(screen, R.id.tv_queren);
        assertEquals("请输入要转换的余额数量", toast());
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
        // The sender loses the full 20 (50 − 20 = 30), while the receiver gets 20 − 20 × 0.01 =
        // 19.80, written with two decimals.
        assertEquals("30", accounts(token).get("consume_pts_amt").getAsString());
        assertEquals("19.80", accounts(receiver).get("consume_pts_amt").getAsString());
        // Index 0 is read as this transfer; amt_type 1 marks the receiver's incoming entry and 2
        // marks the sender's outgoing one.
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
        // 20 in avail_pts_amt and nothing in ubeans_amt is refused, because the fee is charged to
        // the KC-token account and not to the amount.
        assertEquals("余额不足", toast());
        // One KC token covers the 1 % fee: 20 × 0.01 = 0.20, leaving 1 − 0.20 = 0.80, while all 20
        // avail_pts_amt leave.
        server.credit("13711000105", "ubeans_amt", "1");
        // The same screen is reused, since confirm retypes the amount, the receiver and the
        // password.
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
        // The wallet's qianyizhuan control leads on to the rights-value exchange screen.
        tap(follow(TuangouZhActivity.class), R.id.qianyizhuan);
        Activity screen = follow(Zhuanran13Activity.class);
        assertEquals("(消费余额2:1换权益值)", text(screen, R.id.zhuanransxf));
        confirm(screen, "50", "13711000113", "123456");
        assertEquals("转让成功", toast());
        // At 2:1 the 50 spent gives the receiver 50 / 2 = 25.00 rights value, and the sender keeps
        // 100 − 50 = 50.
        assertEquals("50", accounts(token).get("shop_points_amt").getAsString());
        assertEquals("25.00", accounts(receiver).get("equity_all_amt").getAsString());
        JsonObject right = records("haoshiduoequitylists", receiver).get(0).getAsJsonObject();
        // The receiver's rights record keeps the 50 paid, not the 25 credited.
        assertEquals("50", right.get("points_amt").getAsString());
        // GongxianzhiFragment shows status "10" as 进行中
        assertEquals("10", right.get("status").getAsString());
        // the receiver logs in with an SMS code and finds the total on the mine tab's 权益值
        LoginActivity login = open(LoginActivity.class, new Intent());
        // SMS-code login runs in this order: tv_yanzhengma, the phone, registerGetCode, then
        // sendsms with a login scene, after which settle lets the request finish before
        // server.lastSmsCode is read.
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
        // The screen's total sits in the view right after the pager in the same parent; a lookup
        // through the pager would reach a page's own zonghe instead.
        ViewGroup total = (ViewGroup) layout.getChildAt(layout.indexOfChild(pager) + 1);
        assertEquals("25.00", ((TextView) total.findViewById(R.id.zonghe)).getText().toString());
    }

    @Test
    public void transfersAreRefusedAndNothingMoves() throws Exception {
        String token = member("13711000107");
        register("13711000108", "");
        server.credit("13711000107", "consume_pts_amt", "20");
        Activity screen = open(Zhuanran3Activity.class, new Intent());
        // checked by the screen before it asks for the password
        type(screen, R.id.et_renshuliang, "13711000108");
        // No amount is typed, so the screen refuses before the password layer opens.
        tap(screen, R.id.tv_queren);
        assertEquals("请输入转让消费积分数量", toast());
        // 21 is more than the 20 credited, so the screen's own check refuses.
        type(screen, R.id.et_shuliang, "21");
        tap(screen, R.id.tv_queren);
        assertEquals("消费积分数量不足,转让失败", toast());
        // refused by the stand-in
        confirm(screen, "10", "13711000108", "654321");
        // 654321 does not match the 123456 that member set.
        assertEquals("二级密码错误", toast());
        // The phone here was never registered, so the backend finds no receiver.
        confirm(screen, "10", "13711000199", "123456");
        assertEquals("收款人不存在", toast());
        // None of the four refusals finished the screen, moved points or wrote a transfer record.
        assertFalse(screen.isFinishing());
        assertEquals("20", accounts(token).get("consume_pts_amt").getAsString());
        assertEquals(0, records("ck_shopcouponlist", token).size());
        // a reward balance transfer takes its 1 % fee on top: the whole balance leaves nothing for it
        server.credit("13711000107", "balance2_amt", "20");
        screen = open(Zhuanran16Activity.class, new Intent());
        confirm(screen, "20", "13711000108", "123456");
        assertEquals("余额不足", toast());
        // 20 plus the 20 × 0.01 = 0.20 fee needs 20.20 from a balance of 20, so balance2_amt stays
        // untouched.
        assertEquals("20", accounts(token).get("balance2_amt").getAsString());
    }

    @Test
    public void theReportsFirstTabListsTheHonourRecords() throws Exception {
        String sender = member("13711000109");
        server.credit("13711000109", "born_beans_amt", "10");
        member("13711000110");
        // The honour transfer is posted straight to rongyuzhizr with the sender's token, without
        // going through a screen.
        post("rongyuzhizr", "{\"in_tel\":\"13711000110\",\"amount\":\"5\",\"payword\":\"123456\"}", sender);
        // The report opens for the member logged in last, who is the receiver.
        Activity report = open(MyBaoBiaoActivity.class, new Intent());
        // less the 1 % fee
        assertEquals("4.95", text(report, R.id.myBbCount));
        // A fee of 5 × 0.01 = 0.05 leaves 4.95, and the record names the sender by phone.
        assertTrue(shows(report.getWindow().getDecorView(), "荣誉值转让（来自13711000109）"));
    }

    @Test
    public void aPreOrderIsPaidAndLeavesAFrozenPackageThatTheReportsCount() throws Exception {
        String token = member("13711000111");
        server.credit("13711000111", "avail_pts_amt", "250");
        server.credit("13711000111", "ubeans_amt", "5");
        Activity preOrders = open(OrderyugouVipActivity.class, new Intent());
        // tv_quanbu and then kyjf are tapped before the count is typed into et_num.
        tap(preOrders, R.id.tv_quanbu);
        tap(preOrders, R.id.kyjf);
        type(preOrders, R.id.et_num, "2");
        settle();
        // Two units cost 200 consumption balance and 2 KC tokens, which is 100 and 1 each;
        // startsWith leaves room for more text after the prompt.
        assertTrue(text(preOrders, R.id.tishi).startsWith("本次团购消耗：200 消费余额，2 KC通证"));
        tap(preOrders, R.id.queding);
        assertEquals("预定成功", toast());
        JsonObject accounts = accounts(token);
        // 250 − 200 = 50 and 5 − 2 = 3, and the 200 spent is held in freeze_points_amt.
        assertEquals("50", accounts.get("avail_pts_amt").getAsString());
        assertEquals("3", accounts.get("ubeans_amt").getAsString());
        assertEquals("200", accounts.get("freeze_points_amt").getAsString());
        // A freshly opened screen lists the new frozen package.
        preOrders = open(OrderyugouVipActivity.class, new Intent());
        assertTrue(shows(preOrders.getWindow().getDecorView(), "总数量： 200"));
        // the data analysis counts the order and the KC tokens it used
        Activity analysis = open(ShujufenxiActivity.class, new Intent());
        // The checks use >= so that any other orders counted in the analysis do not fail them.
        assertTrue(Double.parseDouble(text(analysis, R.id.myBbToday)) >= 200);
        assertTrue(Double.parseDouble(text(analysis, R.id.myBbToday2)) >= 2);
        // too many for the balance
        tap(preOrders, R.id.tv_quanbu);
        preOrders.findViewById(R.id.kyjf).performClick();
        type(preOrders, R.id.et_num, "1");
        tap(preOrders, R.id.queding);
        assertEquals("余额不足", toast());
        // The refused order leaves avail_pts_amt unchanged.
        assertEquals("50", accounts(token).get("avail_pts_amt").getAsString());
    }

    @Test
    public void theHonourSyncMovesTheOldHonourBalanceAndRefusesAnEmptyOne() throws Exception {
        String token = member("13711000114");
        server.credit("13711000114", "born_beans_old_amt", "12");
        // tapped when the account's answer failed, it asks nothing
        OkGo.getInstance().getCommonHeaders().put("Authorization", "expired");
        Activity failed = open(TuangouZhActivity.class, new Intent());
        tap(failed, R.id.tongburuylayout);
        // No tv_content in the window means no confirm dialog opened.
        assertNull(failed.findViewById(R.id.tv_content));
        // OkGo's common headers are shared by every later request, so the member's token has to be
        // restored before going on.
        OkGo.getInstance().getCommonHeaders().put("Authorization", token);
        tap(mineTab(open(MainActivity.class, new Intent())), R.id.zichanglayout);
        Activity wallet = follow(TuangouZhActivity.class);
        tap(wallet, R.id.tongburuylayout);
        // The dialog quotes the 12 of old honour credited above.
        assertEquals("是否同步12荣营值到示例平台？", text(wallet, R.id.tv_content));
        tap(wallet, R.id.tv_affirm);
        assertEquals("同步成功", toast());
        JsonObject accounts = accounts(token);
        assertEquals("0", accounts.get("born_beans_old_amt").getAsString());
        // The sync empties born_beans_old_amt into born_beans_amt, 12 → 0 and 0 → 12, and logs it
        // as 同步荣誉值.
        assertEquals("12", accounts.get("born_beans_amt").getAsString());
        assertEquals("同步荣誉值", records("center_list_born", token).get(0).getAsJsonObject().get("content").getAsString());
        // nothing is left to sync
        ListenerUtils.mId = -1;
        // ListenerUtils.mId is reset before this second tap on the same view, as the tech-order
        // test also does before its next tap.
        tap(wallet, R.id.tongburuylayout);
        assertEquals("是否同步0荣营值到示例平台？", text(wallet, R.id.tv_content));
        tap(wallet, R.id.tv_affirm);
        // With 0 left, the backend refuses and born_beans_amt stays at 12.
        assertEquals("没有可同步的荣誉值", toast());
        assertEquals("12", accounts(token).get("born_beans_amt").getAsString());
    }

    @Test
    public void theAreaRecordsListTheChosenAreasRecords() throws Exception {
        member("13711000115");
        FragmentActivity areas = open(QujilulistActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView all = list(areas, 0);
        // Before any area is picked from the grid, the first page lists two records.
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("一区第1期", ((TextView) row(all, 0).findViewById(R.id.qi_title)).getText().toString());
        // the second area's records; the third area has none and is not listed
        GridView grid = areas.findViewById(R.id.qulistlistview);
        assertEquals(2, grid.getAdapter().getCount());
        // Picks position 1, the second area, passing a null view.
        grid.performItemClick(null, 1, 1);
        settle();
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("团购失败", ((TextView) row(all, 0).findViewById(R.id.qi_bt)).getText().toString());
        // and under the tab that asks for its status: 全部, 等待中, 已完成, 团购成功, 团购失败
        ViewPager tabs = areas.findViewById(R.id.myOrderPager);
        tabs.setCurrentItem(4);
        settle();
        // The page's view exists only after the pager has shown it, which is why settle follows
        // setCurrentItem.
        RecyclerView failed = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(4).getView().findViewById(R.id.publicRecycler);
        assertEquals("团购失败", ((TextView) row(failed, 0).findViewById(R.id.qi_bt)).getText().toString());
        // the 方豆区 has no area that the member bought into
        open(QujilulistActivity.class, new Intent().putExtra("type", "2"));
        // Type 2 finds no records, and the screen says so in a toast.
        assertEquals("没有更多数据", toast());
    }

    @Test
    public void theCouponsListTheUsableOnesAndTheRecordsTheUsedAndExpired() throws Exception {
        member("13711000116");
        FragmentActivity coupons = open(QuanlistActivity.class, new Intent());
        // Page 0 holds the usable coupons.
        RecyclerView usable = list(coupons, 0);
        // the 体验券 that ended is no longer usable
        assertEquals(1, usable.getAdapter().getItemCount());
        assertEquals("特权券", ((TextView) row(usable, 0).findViewById(R.id.titile)).getText().toString());
        tap(coupons, R.id.tv_bar_more);
        // tv_bar_more leads on to the usage records screen, whose page 0 shows expiry times.
        FragmentActivity records = follow(ShiyongjiluActivity.class);
        assertEquals("过期时间：2026-02-01 12:00:00", ((TextView) row(list(records, 0), 0).findViewById(R.id.titile3)).getText().toString());
        ((ViewPager) records.findViewById(R.id.myBbPager)).setCurrentItem(1);
        // settle lets page 1's view be created before list reads it.
        settle();
        assertEquals("体验券", ((TextView) row(list(records, 1), 0).findViewById(R.id.titile)).getText().toString());
    }

    @Test
    public void aTechOrderNeedsItsVoucherAndShowsInThePaymentRecords() throws Exception {
        member("13711000117");
        TuangouzczrinfoActivity pay = open(TuangouzczrinfoActivity.class, new Intent());
        assertEquals("技术服务费", text(pay, R.id.title_zf));
        // A unit price of 100 times the quantity of 3 typed next gives the 300 that the payment
        // record shows later.
        assertEquals("100", text(pay, R.id.title_qian));
        type(pay, R.id.et_renshuliang, "3");
        tap(pay, R.id.pupAttrConfirm);
        // Confirming before a voucher picture is picked is refused.
        assertEquals("请先提交支付凭证", toast());
        ListenerUtils.mId = -1;
        tap(pay, R.id.uppay_img);
        // The picked picture's bytes are supplied through pickPicture before confirming again.
        pickPicture(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5});
        tap(pay, R.id.pupAttrConfirm);
        // Success starts the order page with id 1 and finishes the payment screen.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(page.getDataString().endsWith("page/teacorderl?id=1"));
        assertTrue(pay.isFinishing());
        FragmentActivity orders = open(ZczrmingxiActivity.class, new Intent());
        View order = row(list(orders, 0), 0);
        assertEquals("支付金额：300", ((TextView) order.findViewById(R.id.itemMyBbXzName)).getText().toString());
        // The new payment is listed as pending review.
        assertEquals("待审核", ((TextView) order.findViewById(R.id.itemMyBbXzPrice)).getText().toString());
        // Tapping the row's zhifu_layout opens the same order page in WebViewActivity through its
        // url extra.
        order.findViewById(R.id.zhifu_layout).performClick();
        settle();
        assertTrue(follow(WebViewActivity.class).getIntent().getStringExtra("url").endsWith("page/teacorderl?id=1"));
    }

    @Test
    public void aConsumptionGoodsExchangeSpendsTokensAndHonourForKcPoints() throws Exception {
        String token = member("13711000118");
        server.credit("13711000118", "ubeans_amt", "20");
        server.credit("13711000118", "born_beans_amt", "5");
        Activity zone = open(GoodXiaofeiActivity.class, new Intent());
        RecyclerView goods = zone.findViewById(R.id.rv_shop_list);
        // Exchanging item 0 uses up all 20 KC tokens and 5 honour, and 25 arrives in
        // green_pts_amt.
        exchange(goods, 0);
        assertEquals("兑换成功", toast());
        JsonObject accounts = accounts(token);
        assertEquals("0", accounts.get("ubeans_amt").getAsString());
        assertEquals("0", accounts.get("born_beans_amt").getAsString());
        assertEquals("25", accounts.get("green_pts_amt").getAsString());
        // nothing left for the towels
        exchange(goods, 1);
        assertEquals("余额不足", toast());
        // The refused exchange leaves green_pts_amt unchanged.
        assertEquals("25", accounts(token).get("green_pts_amt").getAsString());
        tap(zone, R.id.tv_bar_more);
        Activity exchanges = follow(XiaofeiduihuanlistActivity.class);
        // The exchange list counts 20 in total, and its first row is the exchanged cup, already
        // activated.
        assertEquals("当前总数：20", text(exchanges, R.id.weizhi));
        View row = row(exchanges.findViewById(R.id.publicRecycler), 0);
        assertEquals("No.1  家用保温杯 500ml", ((TextView) row.findViewById(R.id.itemMyBbXzName)).getText().toString());
        assertEquals("已激活", ((TextView) row.findViewById(R.id.itemMyBbXzPrice)).getText().toString());
    }

    /** Taps the goods' 兑换 and confirms the exchange in the dialog. */
    private static void exchange(RecyclerView goods, int position) throws Exception {
        // The tap opens the confirm dialog; getLatestDialog takes the most recently shown dialog,
        // so no other dialog may open between the tap and the lookup.
        row(goods, position).findViewById(R.id.bt_tag).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_affirm).performClick();
        // settle lets the exchange request finish before callers read the toast or the accounts.
        settle();
    }

    /** The list of the screen's page at the position (its pages are the screen's fragments in order). */
    private static RecyclerView list(FragmentActivity screen, int position) {
        // getFragments answers the fragments in the order they were added; a fragment with no view
        // yet makes getView answer null and this line throw NullPointerException.
        return screen.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.publicRecycler);
    }

    /** Logs the phone in and gives it the pay password 123456, as Set2PasswordActivity leaves it; answers the token. */
    private static String member(String tel) throws Exception {
        // The token in logIn's answer is what accounts, records and post use to act as this
        // member.
        String token = logIn(tel).get("token").getAsString();
        setPayPassword(tel, token, "123456");
        UserInfo.getInstance().setPayword("10");
        return token;
    }

    /** Types the amount (and receiver), confirms, gives the password in the layer over the screen and passes the slider check. */
    private static void confirm(Activity screen, String amount, String receiver, String password) throws Exception {
        type(screen, R.id.et_shuliang, amount);
        // receiver is null for conversions between one's own accounts, which have no receiver
        // field to fill.
        if (receiver != null) {
            type(screen, R.id.et_renshuliang, receiver);
        }
        tap(screen, R.id.tv_queren);
        // The password goes into et_pass_phone inside the layer that tv_queren opened over the
        // screen.
        type(screen, R.id.et_pass_phone, password);
        screen.findViewById(R.id.queding).performClick();
        Fragment page = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        // This assumes the screen's first fragment is the slider page; the method is looked up by
        // name at run time, so a renamed checkRImageCode fails with NoSuchMethodException rather
        // than at compile time.
        page.getClass().getMethod("checkRImageCode", String.class).invoke(page, SLID);
        settle();
    }

    private static JsonObject accounts(String token) throws Exception {
        // Each account field under data is read as a string, so the checks compare text such as
        // "0.80" and "19.80" exactly.
        return JsonParser.parseString(post("acct_info", "{}", token)).getAsJsonObject().getAsJsonObject("data");
    }

    private static com.google.gson.JsonArray records(String list, String token) throws Exception {
        // The entries of the named list sit under data.datas.
        return JsonParser.parseString(post(list, "{}", token)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("datas");
    }

    private static boolean shows(View view, String text) {
        // The whole text must match exactly, so a partial text does not count.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // A depth-first search through the children; the instanceof check in the loop condition
        // lets a leaf view fall through to false without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
