/*
 * Robolectric tests that drive the app's service screens as a member would: messages, feedback,
 * customer-service questions, common problems, news, platform entries, city partners, membership
 * rights and the promotion poster. Tests log in under their own phone numbers. They reach a screen
 * by tapping through the main activity or by opening it directly, then check what it shows, which
 * intents it starts and what the server reports afterwards. Taps are followed by settle() so
 * queued work has run before the next assertion. The nested Album provider answers the media
 * authority, so a saved poster's bytes land in a stream the test can read.
 */
package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telneno.citymall.activity.CityServiceActivity;
import com.telneno.citymall.activity.CommonProblemActivity;
import com.telneno.citymall.activity.FeedBackActivity;
import com.telneno.citymall.activity.FeedBackDetailActivity;
import com.telneno.citymall.activity.FeedBackListActivity;
import com.telneno.citymall.activity.HuiyuanActivity;
import com.telneno.citymall.activity.PingtailistActivity;
import com.telneno.citymall.activity.ProblemDetailActivity;
import com.telneno.citymall.activity.PromotionActivity;
import com.telneno.citymall.activity.PromotionListActivity;
import com.telneno.citymall.activity.SettingActivity;
import com.telneno.citymall.activity.WebMsgActivity;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.activity.XinwenActivity;
import com.telneno.citymall.activity.good.GoodvodActivity;
import com.telneno.citymall.activity.kefu.KefuDetailActivity;
import com.telneno.citymall.activity.kefu.KefuHistoryListActivity;
import com.telneno.citymall.activity.kefu.OfficialServiceActivity;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ServiceTest extends TestBackend {
    /** Logs the member in, opens the app's main screen (WelcomeActivity's way there is StartFlowTest's), confirms the start-up notice. */
    private static ActivityController<MainActivity> launch(String tel) throws Exception {
        // Login comes before the activity is built, so MainActivity starts with the member already
        // known.
        logIn(tel);
        // Granted before setup(), because the activity is created and resumed inside setup() and
        // any permission check made there sees only this state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start and resume in one call.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets pending work finish so the start-up notice exists before it is confirmed.
        settle();
        confirmNotice(main.get());
        // Returns the controller rather than the activity, so a test can later drive the
        // lifecycle, as the message test does with pause, stop and restart.
        return main;
    }

    /** Taps the entry of the mine tab's grid (or second grid) that shows the name. */
    private static void tapGrid(Activity main, int grid, String name) throws InterruptedException {
        // Typed as AbsListView so the same lookup serves either GridView id.
        AbsListView list = main.findViewById(grid);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is built fresh from the adapter with no recycled view, so entries scrolled
            // out of sight are found as well.
            View item = list.getAdapter().getView(i, null, list);
            // Matches the label text exactly. The first entry whose name equals the argument wins.
            if (name.equals(((TextView) item.findViewById(R.id.gongneng_name)).getText().toString())) {
                // Position and id are both passed as i, the same pair a real tap on that cell
                // would deliver to the item-click listener.
                list.performItemClick(item, i, i);
                settle();
                return;
            }
        }
        // Fails the test outright when no label matches, rather than tapping nothing silently.
        throw new AssertionError("no grid entry " + name);
    }

    /** The list row at the position, laid out as it is shown. */
    private static View row(Activity activity, int list, int position) {
        // Looks up the RecyclerView by id and hands it to the base class's row(RecyclerView, int).
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /**
     * An id of 0 taps the whole row; any other id taps that child inside the row. The settle
     * afterwards lets the started screen or pop appear.
     */
    private static void tapRow(Activity activity, int list, int position, int id) throws InterruptedException {
        View row = row(activity, list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        settle();
    }

    /**
     * Blocking HTTP GET that returns the body as text. Robolectric's WebView only records the URL
     * it was asked to load, so the page itself is fetched here.
     */
    private static String get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void openingAMessageMarksItReadAndTheCountsFall() throws Exception {
        ActivityController<MainActivity> controller = launch("13714000001");
        MainActivity main = controller.get();
        tap(main, R.id.ni_msg);
        // Three unread messages before anything is opened.
        assertEquals("3", text(main, R.id.msgCount));
        // the platform notices, and one opened in its pop
        assertEquals("端午节发货安排通知", ((TextView) row(main, R.id.publicRecycler, 0).findViewById(R.id.itemMsgTitle)).getText().toString());
        // The pop for the second platform notice opens in the main activity's own window, so its
        // title is read from main.
        tapRow(main, R.id.publicRecycler, 1, R.id.itemMsgLayout);
        assertEquals("平台服务升级公告", text(main, R.id.ui_dialog_gg_name));

        tap(main, R.id.msgLayout);
        WebMsgActivity messages = follow(WebMsgActivity.class);
        // what the web view loads: the member's messages, then the one tapped
        String url = shadowOf((WebView) messages.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page lists the member's messages as HTML links.
        String list = get(url);
        assertTrue(list.contains("实名认证提醒</a>（未读）"));
        // Cuts the relative link out of the list HTML: from where "user_msg?" starts up to the
        // closing quote before the anchor text.
        String link = list.substring(list.indexOf("user_msg?"), list.indexOf("\">实名认证提醒"));
        // The list URL up to "user_msg?" is its base, and the cut link completes it. Fetching that
        // URL opens the message.
        assertTrue(get(url.substring(0, url.indexOf("user_msg?")) + link).contains("完成实名认证后可开通会员权益。"));
        // After the message is opened, the list shows the same title without the unread marker.
        assertTrue(get(url).contains("实名认证提醒</a></h4>"));

        messages.finish();
        // Stopping and restarting main makes it resume again, which is when the counts are
        // reloaded: 3 unread, minus the one opened, leaves 2.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals("2", text(main, R.id.msgCount));
        tap(main, R.id.ni_my);
        // The mine tab's unread badge agrees with the message tab.
        assertEquals("2", text(main, R.id.weiduxiaox));
    }

    @Test
    public void feedbackWithAPictureIsListedAndShowsTheAnswer() throws Exception {
        Activity main = mineTab("13714000002");
        tap(main, R.id.mainDrawerSet);
        Activity settings = follow(SettingActivity.class);
        tap(settings, R.id.miv_advice);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        // The add-picture cell at row 0 starts the picture picker, whose intent is taken from the
        // started queue below.
        tapRow(feedback, R.id.recycle_view, 0, R.id.fiv);
        File picture = File.createTempFile("feedback", ".png");
        // Four bytes are enough to give the picked file some content to upload.
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The path and the compress path point at the same temporary file.
        media.setCompressPath(picture.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Answers the picker's intent with RESULT_OK and the one-item list, packed the way
        // PictureSelector itself packs results.
        shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        type(feedback, R.id.feedBackTitle, "希望增加夜间模式");
        type(feedback, R.id.et_yijian, "晚上看屏幕太亮了");
        tap(feedback, R.id.btn_ok);
        // A valid submission finishes the screen.
        assertTrue(feedback.isFinishing());

        // The finishing screen's bar button still works and opens the feedback list.
        tap(feedback, R.id.tv_bar_more);
        FeedBackListActivity list = follow(FeedBackListActivity.class);
        assertEquals("希望增加夜间模式", ((TextView) row(list, R.id.publicRecycler, 0).findViewById(R.id.itemFeedTitle)).getText().toString());
        tapRow(list, R.id.publicRecycler, 0, R.id.itemFeedLayout);
        // With no answer yet, the answer section is hidden.
        assertEquals(View.GONE, follow(FeedBackDetailActivity.class).findViewById(R.id.feedDetailKfLayout).getVisibility());

        // The server answers the member's feedback; a freshly opened list then loads it.
        server.answerFeedback("13714000002", "夜间模式已在排期中");
        list = open(FeedBackListActivity.class, new Intent());
        tapRow(list, R.id.publicRecycler, 0, R.id.itemFeedLayout);
        FeedBackDetailActivity detail = follow(FeedBackDetailActivity.class);
        assertEquals("夜间模式已在排期中", text(detail, R.id.feedDetailKfContent));
        // One image view in the detail, matching the single picture sent.
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.feedDetailImgLayout)).getChildCount());
    }

    @Test
    public void feedbackNeedsATitleAndAText() throws Exception {
        logIn("13714000003");
        ListenerUtils.mId = -1;
        FeedBackActivity feedback = open(FeedBackActivity.class, new Intent());
        tap(feedback, R.id.btn_ok);
        // An empty title is rejected before the content is checked.
        assertEquals("请输入标题", toast());
        type(feedback, R.id.feedBackTitle, "标题");
        // A filled title with empty content gives the second message, and the screen stays open.
        type(feedback, R.id.et_yijian, "");
        tap(feedback, R.id.btn_ok);
        assertEquals("请输入内容", toast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aServiceQuestionIsAnsweredInItsHistory() throws Exception {
        Activity main = mineTab("13714000004");
        tap(main, R.id.orderDetailKefu);
        OfficialServiceActivity service = follow(OfficialServiceActivity.class);
        // The hotline shown is the one the dial intent carries below, as a tel: URI.
        assertEquals("400-800-1234", text(service, R.id.offServicePhonetv));
        tap(service, R.id.offServicePhone);
        assertEquals("tel:400-800-1234", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        tap(service, R.id.offServiceOk);
        // Same check order as feedback: title first, then content.
        assertEquals("请输入标题", toast());
        type(service, R.id.offServiceTitle, "退款多久到账");
        tap(service, R.id.offServiceOk);
        assertEquals("请输入内容", toast());
        type(service, R.id.offServiceContent, "申请退款三天了还没到账");
        tap(service, R.id.offServiceOk);
        // Once both fields are filled, the question is sent and the screen finishes.
        assertTrue(service.isFinishing());
        // a feedback of the same member stays out of the service history
        post("change_tel", "{\"title\":\"建议\",\"content\":\"内容\",\"type\":3}", com.telneno.citymall.base.UserInfo.getInstance().getToken());
        server.answerFeedback("13714000004", "退款将在1-3个工作日原路退回");

        tap(service, R.id.tv_bar_more);
        KefuHistoryListActivity history = follow(KefuHistoryListActivity.class);
        // Only the service question is listed; the feedback posted above does not add a row.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.publicRecycler)).getAdapter().getItemCount());
        // Id 0 taps the whole row.
        tapRow(history, R.id.publicRecycler, 0, 0);
        KefuDetailActivity detail = follow(KefuDetailActivity.class);
        assertEquals("退款多久到账", text(detail, R.id.feedDetailTitle));
        assertEquals("退款将在1-3个工作日原路退回", text(detail, R.id.feedDetailKfContent));
    }

    @Test
    public void commonProblemsOpenTheirDetail() throws Exception {
        Activity main = mineTab("13714000005");
        tap(main, R.id.mainDrawerSet);
        tap(follow(SettingActivity.class), R.id.miv_message);
        CommonProblemActivity problems = follow(CommonProblemActivity.class);
        // Rows show a number counted from 1 before the title, so position 1 reads "2,". The detail
        // title below drops that prefix.
        assertEquals("2,订单多久发货？", ((TextView) row(problems, R.id.publicRecycler, 1).findViewById(R.id.itemProblemTitle)).getText().toString());
        tapRow(problems, R.id.publicRecycler, 1, R.id.changhiaitem);
        ProblemDetailActivity detail = follow(ProblemDetailActivity.class);
        assertEquals("订单多久发货？", text(detail, R.id.problemDetailTitle));
        // The content is checked only for a phrase, not as a whole.
        assertTrue(text(detail, R.id.problemDetailContent).contains("48小时内发货"));
    }

    @Test
    public void newsOpenInTheWebView() throws Exception {
        Activity main = mineTab("13714000006");
        tapGrid(main, R.id.gongnengGridView, "新闻资讯");
        XinwenActivity news = follow(XinwenActivity.class);
        // Three news items are listed.
        assertEquals(3, ((RecyclerView) news.findViewById(R.id.publicRecycler)).getAdapter().getItemCount());
        tapRow(news, R.id.publicRecycler, 0, R.id.goods_layout);
        WebViewActivity page = follow(WebViewActivity.class);
        // The web screen's bar title is the tapped item's title.
        assertEquals("城市商城上线本地生鲜频道", text(page, R.id.tv_bar_title));
        // The loaded URL is fetched to confirm it serves that article's text.
        assertTrue(get(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()).contains("本地生鲜频道正式上线"));
    }

    @Test
    public void platformEntriesOpenAListAPageOrAVideo() throws Exception {
        Activity main = mineTab("13714000007");
        tapGrid(main, R.id.gongnengGridView, "平台介绍");
        PingtailistActivity entries = follow(PingtailistActivity.class);
        // Row 0 opens a list screen, row 1 a web page and row 3 a video; row 2 is not tapped.
        tapRow(entries, R.id.myAddressRecycler, 0, 0);
        assertEquals("常见问题", text(follow(XinwenActivity.class), R.id.tv_bar_title));
        tapRow(entries, R.id.myAddressRecycler, 1, 0);
        assertEquals("平台交易规则", text(follow(WebViewActivity.class), R.id.tv_bar_title));
        tapRow(entries, R.id.myAddressRecycler, 3, 0);
        // The video screen is checked through its started intent: its component class and its
        // vodurl extra.
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodvodActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("vodurl").endsWith("pic/video/intro.mp4"));
        // the mine tab's second grid decides the same way
        tapGrid(main, R.id.gongnengGridView2, "新手教程");
        assertEquals("新手教程", text(follow(XinwenActivity.class), R.id.tv_bar_title));
    }

    @Test
    public void cityPartnersAreCalledAndNavigatedTo() throws Exception {
        Activity main = mineTab("13714000008");
        tapGrid(main, R.id.gongnengGridView, "城市服务商");
        CityServiceActivity partners = follow(CityServiceActivity.class);
        View first = row(partners, R.id.publicRecycler, 0);
        // The row shows its phone number with a label in front.
        assertEquals("联系电话：0755-86001234", ((TextView) first.findViewById(R.id.itemCityServiceText4)).getText().toString());
        first.findViewById(R.id.itemCityServiceText4).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the number opens the dialer with ACTION_DIAL rather than calling directly.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-86001234", dial.getDataString());
        // a partner without coordinates offers no navigation
        assertEquals(View.GONE, row(partners, R.id.publicRecycler, 2).findViewById(R.id.daohanglayout).getVisibility());

        // Navigation opens a dialog that offers map choices.
        first.findViewById(R.id.daohanglayout).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.gaode_btn).performClick();
        // no map app here: the store page of the map app is opened
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // A toast explains why the store page was opened.
        assertEquals("还没有安装应用", toast());
    }

    @Test
    public void membershipRightsAreOrderedAndStayClosedUnpaid() throws Exception {
        Activity main = mineTab("13714000009");
        // without a real name the drawer's 会员权益 asks for it first
        tap(main, R.id.mainDrawerRealLayout);
        // The real-name prompt is a dialog inside main, so its title is read there.
        assertEquals("您还未实名认证，是否去实名认证？", text(main, R.id.tv_title));

        // the mine tab's 会员权益 opens the rights; their pay choices show only in the pay pop
        tap(main, R.id.iv_high_real_status);
        HuiyuanActivity rights = follow(HuiyuanActivity.class);
        assertEquals("未开通", text(rights, R.id.youxiaoqi));
        // The pay pop is not inflated until opening is tapped, so its button cannot be found yet.
        assertNull(rights.findViewById(R.id.popPayOk));
        tap(rights, R.id.imgkaitong);
        // The pop states the fee with two decimals.
        assertEquals("需要支付99.00元会员权益费", text(rights, R.id.popPayContent));
        tap(rights, R.id.popPayZfbLayout);
        // Tapping the payment row checks its box.
        assertTrue(((CheckBox) rights.findViewById(R.id.popPayZfb)).isChecked());
        tap(rights, R.id.popPayOk);
        // Confirming closes the pop again.
        assertNull(rights.findViewById(R.id.popPayOk));
        // Alipay's stand-in answers unpaid: the screen stays, the rights stay closed
        assertFalse(rights.isFinishing());
        String my = post("my", "{}", com.telneno.citymall.base.UserInfo.getInstance().getToken());
        // The server's own record still reports certok as 0 after the unpaid attempt.
        assertEquals(0, JsonParser.parseString(my).getAsJsonObject().getAsJsonObject("data").get("certok").getAsInt());
    }

    @Test
    public void thePosterIsSavedAndAnotherPicked() throws Exception {
        Robolectric.setupContentProvider(Album.class, "media");
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        // Writes to PICTURE go into the saved stream, which is how the poster's bytes become
        // visible to the test.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(Album.PICTURE, saved);
        Activity main = mineTab("13714000010");
        tapGrid(main, R.id.gongnengGridView, "分享推广");
        PromotionActivity poster = follow(PromotionActivity.class);
        // The phone number 13714000010 is shown masked: its first three and last four digits with
        // four stars in between.
        assertEquals("137****0010", text(poster, R.id.promotionId));
        // A QR image has been set on the poster.
        assertNotNull(((ImageView) poster.findViewById(R.id.promotionErWm)).getDrawable());
        tap(poster, R.id.bt_post);
        assertEquals("生成海报成功", toast());
        // Generating the poster wrote at least one byte through the resolver.
        assertTrue(saved.size() > 0);

        tap(poster, R.id.bt_post_more);
        PromotionListActivity list = follow(PromotionListActivity.class);
        GridView grid = list.findViewById(R.id.promotionList);
        // The third cell, at position 2, is built fresh from the adapter and its image clicked to
        // pick it.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.itemPromotionImg).performClick();
        tap(list, R.id.promotionConfirm);
        // The pick travels as INDEX 2 in the started intent and is also stored under
        // USER_PROMOTION.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("INDEX", -1));
        assertEquals(2, PreferenceUtils.getInt(RuntimeEnvironment.getApplication(), "USER_PROMOTION", 0));
    }

    /** The phone's picture album (MediaStore) as far as saving a picture goes: it makes the picture's entry; the test keeps its bytes. */
    public static class Album extends ContentProvider {
        /**
         * The single entry this provider hands out, which is also the URI the test's output stream
         * is registered for.
         */
        static final Uri PICTURE = Uri.parse("content://media/external/images/media/1");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gets the same URI, whatever values are passed.
            return PICTURE;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed, so updating the entry counts as success.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // No rows are ever served.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG picture.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Nothing is ever deleted; zero rows is reported.
            return 0;
        }
    }
}
