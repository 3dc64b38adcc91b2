/*
 * Robolectric tests that drive the app's social and reward screens against the test server: the
 * task centre's ad tasks and slider-checked prize, points and contribution exchange, the hemiao
 * reward, seedling exchange with a second password, sowing seeds, following, blacklisting,
 * reporting and the share list. Each test logs its own phone in through mineTab. It then reaches a
 * screen by tapping, by following the intent the app started, or by opening it directly. Finally
 * it checks view texts and toasts and reads balances back from the server with post. Views show
 * the server's answers only after settle, so the tests settle before reading anything.
 */
package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.telneno.citymall.activity.HeiMingDanListActivity;
import com.telneno.citymall.activity.MissionActivity;
import com.telneno.citymall.activity.MissionRecordActivity;
import com.telneno.citymall.activity.MyAttentionActivity;
import com.telneno.citymall.activity.MyFansActivity;
import com.telneno.citymall.activity.MyXingTuanActivity;
import com.telneno.citymall.activity.RenWuActivity;
import com.telneno.citymall.activity.ReportVideoActivity;
import com.telneno.citymall.activity.ShihugoumaiActivity;
import com.telneno.citymall.activity.ShihugoumailistActivity;
import com.telneno.citymall.activity.UserInfoActivity;
import com.telneno.citymall.activity.fls.FlsExchangeActivity;
import com.telneno.citymall.activity.tuangou.HemiaoActivity;
import com.telneno.citymall.base.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * One BackendServer runs for the whole class, so accounts and balances made in one test are still
 * there in the next; this is why each test uses phone numbers of its own.
 */
public class SocialTest extends TestBackend {
    /** What the slider page hands to testInterface.getSlideData once it is slid to the end. */
    private static final String SLID = "{\"scene\":\"fetch_prize\",\"nc_token\":\"t\",\"sessionid\":\"s\",\"sig\":\"g\",\"appkey\":\"citymall\"}";

    /**
     * Clicks the function grid's item whose visible texts contain name, passing its index as both
     * the position and the id. Only children the grid has already created are scanned, so an item
     * that is not laid out is not found and fails the test.
     */
    private static void gridItem(Activity main, String name) throws InterruptedException {
        AdapterView<?> grid = main.findViewById(R.id.gongnengGridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(name)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no grid item " + name);
    }

    /** The lists of a pager's pages, in the order the pages were made. */
    private static List<RecyclerView> pages(View view) {
        // Walks the view tree depth first, adding a RecyclerView before its own children, so the
        // lists come back in child order; a pager page that has not been created yet is not among
        // them.
        List<RecyclerView> lists = new ArrayList<>();
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lists.addAll(pages(((ViewGroup) view).getChildAt(i)));
        }
        return lists;
    }

    /**
     * Reads one field of the account from the server's acct_info answer as a string, so balances
     * are compared as text, e.g. "15.00" and not 15.
     */
    private static String balance(String token, String key) throws Exception {
        return JsonParser.parseString(post("acct_info", "{}", token)).getAsJsonObject()
                .getAsJsonObject("data").get(key).getAsString();
    }

    @Test
    public void watchingEveryTaskAdLetsThePrizeBeFetchedOnceAfterTheSlideCheck() throws Exception {
        Activity main = mineTab("13713000001");
        String token = UserInfo.getInstance().getToken();
        gridItem(main, "任务中心");
        RenWuActivity tasks = follow(RenWuActivity.class);
        // Before any task is done, the claim button reads 未完成.
        assertEquals("未完成", text(tasks, R.id.renwuqingkua));
        // a location fix that failed offers no area to save
        AMapLocation failedFix = new AMapLocation("");
        failedFix.setErrorCode(12);
        tasks.onLocationChanged(failedFix);
        settle();
        assertNull(tasks.findViewById(R.id.pop_loc_address));
        RecyclerView rows = tasks.findViewById(R.id.rwDayRecycler);
        // The buttons of the first three daily rows are clicked in turn, and each is settled so
        // the server records that task before the next click.
        for (int i = 0; i < 3; i++) {
            row(rows, i).findViewById(R.id.rwDaySizeBt).performClick();
            settle();
        }
        // each reward video was watched to the end: its task is done
        assertEquals("完成", ((TextView) row(rows, 2).findViewById(R.id.rwDayjifen)).getText().toString());
        // With all three rows done, the claim button turns to 领取奖励.
        assertEquals("领取奖励", text(tasks, R.id.renwuqingkua));

        // Claiming first shows the slider page; the prize is fetched only once getSlideData hands
        // back the slider's result.
        tap(tasks, R.id.renwuqingkua);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.weblayout).getVisibility());
        // fromPage calls the JS interface off the main thread, as WebView does, and settles, so
        // the hidden layer and the 10 points can then be checked.
        fromPage(() -> tasks.new testJsInterface().getSlideData(SLID));
        assertEquals(View.GONE, tasks.findViewById(R.id.weblayout).getVisibility());
        assertEquals("已领取", text(tasks, R.id.renwuqingkua));
        assertEquals("10", balance(token, "points_balance"));
        // The history is reloaded explicitly and now holds the single prize record.
        tasks.getHistoryList();
        settle();
        assertEquals(1, ((RecyclerView) tasks.findViewById(R.id.listView2)).getAdapter().getItemCount());

        // the prize is fetched once a day: the list gives no ticket any more
        tasks.sendsms(SLID);
        settle();
        assertEquals("领取凭证无效", toast());
        assertEquals("10", balance(token, "points_balance"));
    }

    @Test
    public void pointsAreExchangedAtTheRatioFromTheMinimumUpToTheBalance() throws Exception {
        Activity main = mineTab("13713000002");
        String token = UserInfo.getInstance().getToken();
        // 200 points and 30 contribution points are credited so each exchange can hit its bounds:
        // under the minimum, over the balance, and in range.
        server.credit("13713000002", "points_balance", "200");
        server.credit("13713000002", "jlr_points_balance", "30");
        gridItem(main, "任务中心");
        RenWuActivity tasks = follow(RenWuActivity.class);
        // the exchange pop is a layer over the task centre
        tap(tasks, R.id.duihuanxz);
        tap(tasks, R.id.pop_loc_confirm);
        assertEquals("请输入积分", toast());
        type(tasks, R.id.shuru, "50");
        tap(tasks, R.id.pop_loc_confirm);
        // 50 is under the 100 minimum and 300 is over the 200 balance; each is refused with its
        // own toast.
        assertEquals("最低兑换积100分", toast());
        type(tasks, R.id.shuru, "300");
        tap(tasks, R.id.pop_loc_confirm);
        assertEquals("积分不足，请重新输入", toast());
        type(tasks, R.id.shuru, "150");
        tap(tasks, R.id.pop_loc_confirm);
        assertEquals("兑换成功", toast());
        // 150 of the 200 points leave 50 on screen and give 15.00 consume beans, so the ratio is
        // 10 points to 1 bean.
        assertEquals("50", text(tasks, R.id.rwFlsTx));
        assertEquals("15.00", balance(token, "dou_consume"));
        // 查看明细 lists the exchange's consume beans on its first tab
        tap(tasks, R.id.ckmx);
        FlsExchangeActivity details = follow(FlsExchangeActivity.class);
        // The first page of the vg pager holds the exchange just made as its first row.
        View record = row(pages(details.findViewById(R.id.vg)).get(0), 0);
        assertEquals("积分兑换消费方豆", ((TextView) record.findViewById(R.id.itemFlsTxContent)).getText().toString());
        assertEquals("15.00", ((TextView) record.findViewById(R.id.itemFlsTxNum)).getText().toString());
        // the list is there again once the screen is re-created, as on a rotation
        ActivityController<FlsExchangeActivity> again = Robolectric.buildActivity(FlsExchangeActivity.class, details.getIntent()).setup();
        settle();
        again.recreate();
        settle();
        record = row(pages(again.get().findViewById(R.id.vg)).get(0), 0);
        assertEquals("积分兑换消费方豆", ((TextView) record.findViewById(R.id.itemFlsTxContent)).getText().toString());

        // contribution points go only in whole multiples of the ratio (10:1)
        tap(tasks, R.id.duihuanjy);
        type(tasks, R.id.shuru, "25");
        tap(tasks, R.id.pop_loc_confirm);
        // 25 is not a whole multiple of 10, so the toast suggests 20. Confirming 20 then takes 30
        // contribution points down to 10 and gives 20 / 10 = 2 experience_v2.
        assertEquals("根据兑换比例建议你兑换20贡献积分", toast());
        type(tasks, R.id.shuru, "20");
        tap(tasks, R.id.pop_loc_confirm);
        assertEquals("10", balance(token, "jlr_points_balance"));
        assertEquals("2", balance(token, "experience_v2"));
    }

    @Test
    public void hemiaoRewardIsFetchedWhenItsTasksAreDoneAndListedInItsDetail() throws Exception {
        Activity main = mineTab("13713000003");
        String token = UserInfo.getInstance().getToken();
        // the claim tapped when the task list's answer failed does nothing
        OkGo.getInstance().getCommonHeaders().put("Authorization", "expired");
        open(HemiaoActivity.class, new Intent()).findViewById(R.id.renwuqingkua).performClick();
        // The real token is put back before the screen is reached again from the mine tab.
        OkGo.getInstance().getCommonHeaders().put("Authorization", token);
        tap(main, R.id.hemiaoimg);
        HemiaoActivity hemiao = follow(HemiaoActivity.class);
        RecyclerView rows = hemiao.findViewById(R.id.rwDayRecycler);
        // The first task needs two watched videos and shows its progress as done/needed.
        assertEquals("0/2", ((TextView) row(rows, 0).findViewById(R.id.rwDayjifen)).getText().toString());
        assertEquals("未完成", text(hemiao, R.id.renwuqingkua));
        // the reward path of each watched video
        for (String uuid : new String[]{"task-csj-1", "task-gdt-1", "task-ks-1"}) {
            // setAdNotify is the reward path for an ad id; after the three ids, the first task
            // reads 2/2 and the claim can be made.
            hemiao.setAdNotify(uuid);
            settle();
        }
        assertEquals("2/2", ((TextView) row(rows, 0).findViewById(R.id.rwDayjifen)).getText().toString());
        tap(hemiao, R.id.renwuqingkua);
        // As in the task centre, the reward is fetched only after the slider's data comes back
        // through the JS interface.
        fromPage(() -> hemiao.new testJsInterface().getSlideData(SLID));
        assertEquals("已领取", text(hemiao, R.id.renwuqingkua));
        assertEquals("5", balance(token, "hemiao_amt"));
        // hemiaolists is queried straight from the server; its totalrows counts the one fetched
        // reward.
        JsonObject detail = JsonParser.parseString(post("hemiaolists", "{}", token)).getAsJsonObject().getAsJsonObject("data");
        assertEquals("1", detail.get("totalrows").getAsString());
    }

    @Test
    public void seedlingsAreExchangedWithTheSecondPasswordAfterTheSlideCheck() throws Exception {
        mineTab("13713000004");
        String token = UserInfo.getInstance().getToken();
        // 10 seedlings are credited so that 4 fits and 20 does not.
        server.credit("13713000004", "bornbeans_balance", "10");
        // typed and confirmed when the account's answer failed
        OkGo.getInstance().getCommonHeaders().put("Authorization", "expired");
        ShihugoumaiActivity failed = open(ShihugoumaiActivity.class, new Intent());
        type(failed, R.id.et_shuliang, "4");
        assertEquals("0.0000商品苗", text(failed, R.id.daozhang));
        tap(failed, R.id.tv_queren);
        OkGo.getInstance().getCommonHeaders().put("Authorization", token);
        ShihugoumaiActivity exchange = open(ShihugoumaiActivity.class, new Intent());
        assertEquals("可用10仙草苗", text(exchange, R.id.keyong));
        type(exchange, R.id.et_shuliang, "4");
        tap(exchange, R.id.tv_queren);
        // Without a second password, confirming opens a dialog that asks for one; dismissing it
        // leaves the entered screen in place.
        assertTrue(texts(exchange.findViewById(R.id.tv_title)).contains("您还未设置二级密码"));
        tap(exchange, R.id.tv_dismiss);
        setPayPassword("13713000004", token, "123456");
        // as Set2PasswordActivity marks it once the password is set
        UserInfo.getInstance().setPayword("10");

        type(exchange, R.id.et_shuliang, "1");
        tap(exchange, R.id.tv_queren);
        // 1 is under the minimum of 2 and 20 is over the 10 available; both are refused before any
        // password is asked for.
        assertEquals("输入提取仙草苗数量不能小于2", toast());
        type(exchange, R.id.et_shuliang, "20");
        tap(exchange, R.id.tv_queren);
        assertEquals("可用仙草苗数量不足,提取失败", toast());
        type(exchange, R.id.et_shuliang, "4");
        // Once the account has loaded, 4 previews as 3.8000, which is 4 × 0.95, the same amount
        // shop_beans_amt gains later.
        assertEquals("3.8000商品苗", text(exchange, R.id.daozhang));
        tap(exchange, R.id.tv_queren);
        tap(exchange, R.id.queding);
        // Confirming with an empty password field is refused before any check reaches the server.
        assertEquals("请输入二级密码", toast());

        type(exchange, R.id.et_pass_phone, "654321");
        tap(exchange, R.id.queding);
        // checkRImageCode is called directly with the slider data in place of sliding. It sends
        // the typed 654321, which the server rejects, so the balance is still 10.
        exchange.checkRImageCode(SLID);
        settle();
        assertEquals("二级密码错误", toast());
        assertEquals("10", balance(token, "bornbeans_balance"));

        // The activity's password field is set directly, so the second check sends 123456 without
        // retyping; the 4 seedlings leave 10 - 4 = 6 and add 3.8000 shop beans.
        exchange.erjipassword = "123456";
        exchange.checkRImageCode(SLID);
        settle();
        assertEquals("转让成功", toast());
        assertEquals("6", balance(token, "bornbeans_balance"));
        assertEquals("3.8000", balance(token, "shop_beans_amt"));
        tap(exchange, R.id.chakanjilu);
        Activity records = follow(ShihugoumailistActivity.class);
        // The first record row shows the 4 seedlings that were transferred.
        assertEquals("4", ((TextView) row(records.findViewById(R.id.publicRecycler), 0).findViewById(R.id.zhuanran)).getText().toString());
    }

    @Test
    public void aSeedIsSownWithSeedlingsAndListedWithItsRecordsUntilItsLimit() throws Exception {
        Activity main = mineTab("13713000005");
        String token = UserInfo.getInstance().getToken();
        // 250 seedlings pay for two sowings of the first seed at 100 each: 250 → 150 → 50.
        server.credit("13713000005", "bornbeans_balance", "250");
        tap(main, R.id.myXtly);
        MissionActivity mission = follow(MissionActivity.class);
        // The first pager page lists the seeds on offer.
        RecyclerView seeds = pages(mission.findViewById(R.id.viewPager)).get(0);
        row(seeds, 1).findViewById(R.id.itemXtly1Dh).performClick();
        settle();
        tap(mission, R.id.pupBuyConfirm);
        // The second seed is refused against the 250 balance, and its popup is closed before the
        // first seed is tried.
        assertEquals("余额不足", toast());
        tap(mission, R.id.pupBuyClose);
        row(seeds, 0).findViewById(R.id.itemXtly1Dh).performClick();
        settle();
        tap(mission, R.id.pupBuyChCh);
        tap(mission, R.id.pupBuyConfirm);
        assertEquals("播种成功", toast());
        assertEquals("150", balance(token, "bornbeans_balance"));
        assertEquals("（1/2）", ((TextView) row(seeds, 0).findViewById(R.id.itemXtly1Shx)).getText().toString());
        row(seeds, 0).findViewById(R.id.itemXtly1Dh).performClick();
        settle();
        tap(mission, R.id.pupBuyChCh);
        tap(mission, R.id.pupBuyConfirm);
        // two of this seed at most: it can be sown no more
        assertEquals("（2/2）", ((TextView) row(seeds, 0).findViewById(R.id.itemXtly1Shx)).getText().toString());
        assertFalse(row(seeds, 0).findViewById(R.id.itemXtly1Dh).isEnabled());
        assertEquals("50", balance(token, "bornbeans_balance"));

        // the 运行中 page lists it; its records open for that ticket
        tap(mission, R.id.imgtop2);
        // Searches every created page for one whose first row has itemXtly2Name. If several match,
        // the last one wins; if none does, running stays null and the lookup below fails.
        View running = null;
        for (RecyclerView page : pages(mission.findViewById(R.id.viewPager))) {
            View first = page.getAdapter() == null || page.getAdapter().getItemCount() == 0 ? null : row(page, 0);
            running = first != null && first.findViewById(R.id.itemXtly2Name) != null ? first : running;
        }
        assertEquals("青苗种子", ((TextView) running.findViewById(R.id.itemXtly2Name)).getText().toString());
        running.findViewById(R.id.itemXtly2Look).performClick();
        settle();
        // The row's records open MissionRecordActivity, whose first row is the sowing, shown as
        // -100.
        Activity records = follow(MissionRecordActivity.class);
        View record = row(records.findViewById(R.id.publicRecycler), 0);
        assertEquals("播种青苗种子", ((TextView) record.findViewById(R.id.itemMyBbXzName)).getText().toString());
        assertEquals("-100", ((TextView) record.findViewById(R.id.itemMyBbXzPrice)).getText().toString());
    }

    @Test
    public void followingFromAMembersPageShowsInTheCountsAndTheMineTabsLists() throws Exception {
        // A second member is registered for the logged-in member to follow.
        JsonObject other = register("13713000016", "");
        Activity main = mineTab("13713000006");
        String me = UserInfo.getInstance().getMemberId();
        UserInfoActivity page = open(UserInfoActivity.class, new Intent().putExtra("memberId", other.get("memberId").getAsString()));
        assertEquals("0 粉丝", text(page, R.id.userInfoFans));
        // Following from the member page turns the button to 已关注 and moves the page's fan count
        // from 0 to 1.
        tap(page, R.id.userInfoAttention);
        assertEquals("已关注", text(page, R.id.userInfoAttention));
        assertEquals("1 粉丝", text(page, R.id.userInfoFans));

        tap(main, R.id.ll_att);
        MyAttentionActivity follows = follow(MyAttentionActivity.class);
        RecyclerView list = follows.findViewById(R.id.publicRecycler);
        // The first row of the attention list shows the followed member's id in tv_city.
        assertEquals(other.get("memberId").getAsString(), ((TextView) row(list, 0).findViewById(R.id.tv_city)).getText().toString());
        // Unfollowing from that row is checked on the server: user answers fensi 0 for the other
        // member.
        row(list, 0).findViewById(R.id.bt_attention).performClick();
        settle();
        assertEquals("0", JsonParser.parseString(post("user", "{\"memberIds\":\"" + other.get("memberId").getAsString() + "\"}",
                other.get("token").getAsString())).getAsJsonObject().getAsJsonObject("data").get("fensi").getAsString());

        // the other member follows back: a fan of this member
        post("news_change", "{\"memberIds\":\"" + me + "\",\"type\":11}", other.get("token").getAsString());
        tap(main, R.id.ll_fans);
        MyFansActivity fans = follow(MyFansActivity.class);
        assertEquals("关注", ((TextView) row(fans.findViewById(R.id.publicRecycler), 0).findViewById(R.id.bt_attention)).getText().toString());
    }

    @Test
    public void aBlacklistedMemberIsListedAndTakenOff() throws Exception {
        JsonObject other = register("13713000017", "");
        mineTab("13713000007");
        String token = UserInfo.getInstance().getToken();
        // video_operate is posted as this member to blacklist the other, so the screen opens with
        // one row.
        post("video_operate", "{\"memberIds\":\"" + other.get("memberId").getAsString() + "\",\"type\":17}", token);
        HeiMingDanListActivity black = open(HeiMingDanListActivity.class, new Intent());
        ListView list = black.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The row's name matches the last four digits of the blacklisted phone 13713000017.
        assertEquals("用户0017", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Removing the row empties the list once the request has settled.
        row.findViewById(R.id.tv_yichu).performClick();
        settle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aMemberIsReportedWithAReasonAndAPicture() throws Exception {
        JsonObject other = register("13713000018", "");
        mineTab("13713000008");
        // type names the extra that holds the id, here memberIds, and the title reads 用户举报.
        ReportVideoActivity report = open(ReportVideoActivity.class, new Intent().putExtra("type", "memberIds")
                .putExtra("memberIds", other.get("memberId").getAsString()));
        assertEquals("用户举报", text(report, R.id.tv_bar_title));
        // Submitting without a picture is refused.
        tap(report, R.id.tv_bar_more);
        assertEquals("请至少上传一张图片", toast());

        // The first grid cell opens the gallery; pickPicture then hands one temp file to the
        // selector's result listener.
        row(report.findViewById(R.id.recycle_view), 0).findViewById(R.id.fiv).performClick();
        settle();
        // what the gallery hands back when a picture is chosen
        pickPicture(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        tap(report, R.id.tv_bar_more);
        assertEquals("举报成功", toast());
        // A successful report finishes the screen.
        assertTrue(report.isFinishing());
    }

    @Test
    public void mySharesShowTheInviteesAndTheirWeeksFigures() throws Exception {
        Activity main = mineTab("13713000009");
        // A member is registered with the invitation code "C" plus this member's id, giving one
        // invitee and no figures for this week or last.
        register("13713000019", "C" + UserInfo.getInstance().getMemberId());
        gridItem(main, "我的分享");
        MyXingTuanActivity shares = follow(MyXingTuanActivity.class);
        assertEquals("1", text(shares, R.id.myXtXtiNum));
        assertEquals("0", text(shares, R.id.benzhouyeji));
        assertEquals("0", text(shares, R.id.shangzhouyeji));
        RecyclerView invitees = (RecyclerView) shares.findViewById(R.id.myXtPager).findViewById(R.id.publicRecycler);
        // The invitee's phone is masked, keeping its first three and last four digits.
        assertEquals("137*****0019", ((TextView) row(invitees, 0).findViewById(R.id.itemMyXtPhone)).getText().toString());
    }
}
