/*
 * Robolectric tests for the shopping screens: home banners and zones, the category tab, search
 * with its saved history, a good's detail with evaluations, video and store, spec stock,
 * collections and followed stores, footprints, the consumption zone and the merchant list. Tests
 * either go through the main activity or open an activity directly with the extras it reads, such
 * as productId, goodsId and storeId. They then assert on what lists show and on counts the server
 * reports. ask() reads the token saved at login and queries the server directly, so a test can
 * prove that a tap changed server state, not just the screen.
 */
package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.activity.CollectActivity;
import com.telneno.citymall.activity.GoodShopActivity;
import com.telneno.citymall.activity.GoodXiaofeiActivity;
import com.telneno.citymall.activity.ShopMainBusinessActivity;
import com.telneno.citymall.activity.dingzhi.Goodzhuanqu3Activity;
import com.telneno.citymall.activity.eva.GoodEvaListActivity;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.activity.good.GoodvodActivity;
import com.telneno.citymall.activity.good.ShopGoodTypeActivity;
import com.telneno.citymall.activity.search.ProductHistoryActivity;
import com.telneno.citymall.activity.search.ProductSearchActivity;
import com.telneno.citymall.activity.shop.MyFootprintActivity;
import com.telneno.citymall.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShoppingTest extends TestBackend {
    /** Launches the main screen with the member logged in, past the start-up notice. */
    private static Activity main(String tel) throws Exception {
        logIn(tel);
        // Only network-state access is granted; these screens need no storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        confirmNotice(main);
        // Switches to the home tab so its banners and zones are laid out for the caller.
        tap(main, R.id.ni_home);
        return main;
    }

    private static int count(Activity activity, int list) {
        // Counts adapter items, not laid-out children, so rows off screen are included.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static GoodDetailActivity detail(String id) throws Exception {
        // productId is the extra the detail screen loads its good by.
        return open(GoodDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("productId", id));
    }

    /** The stand-in's answer to the logged-in member's request. */
    private static JsonObject ask(String api) throws Exception {
        // The login preference holds JSON with the token. An empty default would fail to parse, so
        // logIn must come first.
        String login = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "LOGIN_USER_INFO", "");
        String token = JsonParser.parseString(login).getAsJsonObject().get("token").getAsString();
        // Returns only the answer's data object.
        return JsonParser.parseString(post(api, "{}", token)).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void homeBannersAndZonesOpenTheirGoodsAndTheCategoriesTabListsTheTappedCategory() throws Exception {
        Activity main = main("13708000001");
        // the first banner opens its category's goods
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bga_banner)).getChildAt(0)).getChildAt(0).performClick();
        settle();
        // Three goods of the banner's category.
        assertEquals(3, count(follow(ShopGoodTypeActivity.class), R.id.goodTypeGoodList));
        // The first zone's name shown on home.
        assertEquals("VIP定制", text(main, R.id.tv_name1));
        tap(main, R.id.zhuanquimg1_view);
        Activity zone = follow(Goodzhuanqu3Activity.class);
        // the data file's goods of zone 1
        assertEquals(5, count(zone, R.id.rv_shop_list));
        // its 价格 tab sorts them cheapest first
        ((TabLayout) zone.findViewById(R.id.typeMainTab)).getTabAt(3).select();
        settle();
        // Children are read in laid-out order, so child 0 is the cheapest good after sorting.
        ViewGroup zoneGoods = zone.findViewById(R.id.rv_shop_list);
        assertEquals("护手霜礼盒 5支", ((TextView) zoneGoods.getChildAt(0).findViewById(R.id.itemGoodTypeGoodName2)).getText().toString());

        tap(main, R.id.ni_type);
        // The category tab opens on the first category, which has 4 goods.
        assertEquals(4, count(main, R.id.goodTypeGoodList));
        ViewGroup categories = main.findViewById(R.id.goodTypeList);
        assertEquals("酒水饮料", ((TextView) categories.getChildAt(1).findViewById(R.id.itemGoodTypeName)).getText().toString());
        // Tapping the second category reloads the goods list, which then shows 3.
        categories.getChildAt(1).performClick();
        settle();
        assertEquals(3, count(main, R.id.goodTypeGoodList));
    }

    @Test
    public void aSearchFindsGoodsByKeywordAndKeepsItsHistoryTillCleared() throws Exception {
        // Opened directly without login; searching needs none.
        Activity history = open(ProductHistoryActivity.class, new Intent());
        tap(history, R.id.searchGo);
        assertEquals("请输入商品名称", toast());
        // An empty search shows a toast and starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(history, R.id.searchEdit, "苹果");
        tap(history, R.id.searchGo);
        Activity results = follow(ProductSearchActivity.class);
        assertEquals(1, count(results, R.id.searchProRecycler));
        // History is saved as a JSON array of keywords.
        assertEquals("[\"苹果\"]", PreferenceUtils.getString(history, "SEARCH_HISTORY", ""));
        // A newly opened history screen reads the saved keyword back as one row.
        assertEquals(1, count(open(ProductHistoryActivity.class, new Intent()), R.id.searchHistoryList));

        tap(history, R.id.searchHistoryClean);
        // Clearing leaves an empty string, not an empty array.
        assertEquals("", PreferenceUtils.getString(history, "SEARCH_HISTORY", ""));
        assertEquals(0, count(history, R.id.searchHistoryList));
    }

    @Test
    public void theDetailShowsPriceStoreAndEvaluationsAndOpensItsListsVideoAndStore() throws Exception {
        logIn("13708000002");
        GoodDetailActivity detail = detail("101");
        assertEquals("云南高山红富士苹果 5斤装", text(detail, R.id.goodDetailName));
        // The price is shown with the currency sign, a space and two decimals.
        assertEquals("￥ 39.90", text(detail, R.id.goodDetailPrice1));
        assertEquals("5斤装 1件", text(detail, R.id.goodDetailAttr));
        assertEquals("鲜果时光", text(detail, R.id.goodDetailShopName));
        // Two spaces separate the label from the count.
        assertEquals("评价  3", text(detail, R.id.goodDetailEvaNum));
        tap(detail, R.id.goodDetailEvaLayout);
        Activity evaluations = follow(GoodEvaListActivity.class);
        assertEquals(3, count(evaluations, R.id.evaListRecycler));
        tap(evaluations, R.id.itemGoodEvaLikeLayout);
        // Liking the first evaluation raises its count from nothing to 1.
        assertEquals("1", text(evaluations, R.id.itemGoodEvaLike));

        // a good with a video opens its video page from the first picture
        ViewGroup pictures = (ViewGroup) ((ViewGroup) detail("501").findViewById(R.id.goodDetailBanner)).getChildAt(0);
        pictures.getChildAt(0).performClick();
        settle();
        follow(GoodvodActivity.class);

        // Back on the first detail, good 101, whose store button opens its store.
        tap(detail, R.id.goodDetailShopGo);
        Activity store = follow(GoodShopActivity.class);
        // The text ends with a trailing space.
        assertEquals("全部商品 3件 总销量 4010件 ", text(store, R.id.shopinfoshul));
        assertEquals(3, count(store, R.id.publicRecycler));
    }

    @Test
    public void aLikedEvaluationKeepsItsCountWhenItsRowIsBoundAgain() throws Exception {
        logIn("13708000005");
        Activity evaluations = open(GoodEvaListActivity.class, new Intent().putExtra("goodsId", "501"));
        RecyclerView list = evaluations.findViewById(R.id.evaListRecycler);
        row(list, 0).findViewById(R.id.itemGoodEvaLikeLayout).performClick();
        settle();
        // Rebinding every row must not lose the like, so the liked count lives in the list data,
        // not only in the view.
        list.getAdapter().notifyDataSetChanged();
        settle();
        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.itemGoodEvaLike)).getText().toString());
    }

    @Test
    public void tapsOnADetailWhoseAnswerHasNotComeOpenNothing() throws Exception {
        // With the server stopped the detail never gets its answer; the finally block starts the
        // server again for later tests.
        stop();
        try {
            GoodDetailActivity detail = detail("101");
            for (int id : new int[]{R.id.goodDetailEvaLayout, R.id.goodDetailShopGo, R.id.goodDetailService, R.id.goodDetailAttr, R.id.goodDetailBuy}) {
                tap(detail, id);
            }
            // None of the five taps started a screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            start();
        }
    }

    @Test
    public void aSoldOutSpecShowsNoStock() throws Exception {
        GoodDetailActivity detail = detail("601");
        tap(detail, R.id.goodDetailAttr);
        // Tapping the spec opens the spec pop, the latest dialog.
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("库存80件", ((TextView) pop.findViewById(R.id.pupAttrSellNum)).getText().toString());
        ((ViewGroup) pop.findViewById(R.id.pupAttrTagLayout)).getChildAt(2).performClick();
        settle();
        assertEquals("库存0件", ((TextView) pop.findViewById(R.id.pupAttrSellNum)).getText().toString());
    }

    @Test
    public void collectingAGoodAndAStoreFillsTheCollectionsAndTheMineCounts() throws Exception {
        logIn("13708000003");
        GoodDetailActivity detail = detail("501");
        // The collect button toggles; the first tap collects.
        tap(detail, R.id.goodDetailCollect);
        assertEquals("收藏成功", toast());
        // The server's collected-goods count follows each toggle.
        assertEquals("1", ask("acct_info").get("goods_collect_cnt").getAsString());
        Activity collections = open(CollectActivity.class, new Intent());
        assertEquals(1, count(collections, R.id.myFootprintRecycler));

        // A second tap uncollects.
        tap(detail, R.id.goodDetailCollect);
        assertEquals("取消收藏", toast());
        assertEquals("0", ask("acct_info").get("goods_collect_cnt").getAsString());

        Activity store = open(GoodShopActivity.class, new Intent().putExtra("storeId", "3"));
        tap(store, R.id.guanzhubt);
        // Following turns the button's label into the unfollow label.
        assertEquals("取消关注", text(store, R.id.guanzhubt));
        JsonObject favors = ask("storefavorlist");
        assertEquals("数码生活馆", favors.getAsJsonArray("datas").get(0).getAsJsonObject().get("name").getAsString());
        // the followed stores' list unfollows the checked ones
        ((ViewPager) collections.findViewById(R.id.vg)).setCurrentItem(1);
        settle();
        // Fragment 1 of the collections activity is the followed-stores page.
        View stores = ((CollectActivity) collections).getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("数码生活馆", ((TextView) stores.findViewById(R.id.shopname)).getText().toString());
        // Entering editing, checking the store and deleting run in this order, each settled before
        // the next.
        for (int id : new int[]{R.id.tv_bar_more, R.id.itemItemFootprintCheck, R.id.myFootprintDel}) {
            stores.findViewById(id).performClick();
            settle();
        }
        // The confirm dialog belongs to the activity, so its button is tapped there.
        tap(collections, R.id.tv_affirm);
        favors = ask("storefavorlist");
        assertEquals(0, favors.getAsJsonArray("datas").size());
        // A freshly opened store screen shows the follow label again.
        assertEquals("关注店铺", text(open(GoodShopActivity.class, new Intent().putExtra("storeId", "3")), R.id.guanzhubt));
    }

    @Test
    public void checkAllAfterUncheckingOneCollectedGoodChecksThemAllAgain() throws Exception {
        logIn("13708000006");
        tap(detail("101"), R.id.goodDetailCollect);
        tap(detail("501"), R.id.goodDetailCollect);
        assertEquals("2", ask("acct_info").get("goods_collect_cnt").getAsString());
        Activity collections = open(CollectActivity.class, new Intent());
        View goods = ((CollectActivity) collections).getSupportFragmentManager().getFragments().get(0).getView();
        // Editing mode shows the check-all control.
        goods.findViewById(R.id.tv_bar_more).performClick();
        // Checks all, then unchecks the first row.
        goods.findViewById(R.id.myFootprintCheckAll).performClick();
        settle();
        row(goods.findViewById(R.id.myFootprintRecycler), 0).findViewById(R.id.itemItemFootprintCheck).performClick();
        settle();
        // 全选 again checks both, so both are uncollected
        goods.findViewById(R.id.myFootprintCheckAll).performClick();
        settle();
        goods.findViewById(R.id.myFootprintDel).performClick();
        settle();
        tap(collections, R.id.tv_affirm);
        // Both goods are gone from the server's count.
        assertEquals("0", ask("acct_info").get("goods_collect_cnt").getAsString());
    }

    @Test
    public void viewedGoodsAreListedAsFootprintsAndCanBeCleared() throws Exception {
        logIn("13708000004");
        detail("103");
        // Opening a detail while logged in records a visit, so two details give a count of 2.
        detail("501");
        assertEquals("2", ask("acct_info").get("visit_log_cnt").getAsString());
        Activity footprints = open(MyFootprintActivity.class, new Intent());
        // one day holding both goods
        assertEquals(1, count(footprints, R.id.myFootprintRecycler));

        // Clearing asks for confirmation, given by tv_affirm.
        tap(footprints, R.id.tv_bar_more2);
        tap(footprints, R.id.tv_affirm);
        assertEquals("0", ask("acct_info").get("visit_log_cnt").getAsString());
    }

    @Test
    public void theConsumptionGoodsZoneListsTheDataFilesConsumptionGoods() throws Exception {
        Activity zone = open(GoodXiaofeiActivity.class, new Intent());
        RecyclerView goods = zone.findViewById(R.id.rv_shop_list);
        // The rows keep the data file's order.
        assertEquals("家用保温杯 500ml", ((TextView) row(goods, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("纯棉毛巾三条装", ((TextView) row(goods, 1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theMerchantListShowsEachStoreWithItsGoodsAndOpensItsShop() throws Exception {
        Activity list = open(ShopMainBusinessActivity.class, new Intent());
        RecyclerView stores = list.findViewById(R.id.publicRecycler);
        // Three stores are listed.
        assertEquals(3, stores.getAdapter().getItemCount());
        assertEquals("城市优选旗舰店", ((TextView) row(stores, 0).findViewById(R.id.business_name)).getText().toString());
        row(stores, 1).findViewById(R.id.tv_join_business).performClick();
        // The second row opens the shop with storeId "2", read from this activity's own started
        // intents.
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("storeId"));
    }
}
