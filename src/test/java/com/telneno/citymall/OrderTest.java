/*
 * Drives the shop app's order screens under Robolectric against the test backend, and checks each
 * step both on screen and in the backend's JSON answers. Logging a buyer in stores the token that
 * every two-argument post sends, so each test must call logInBuyer (directly or through
 * paidVipOrder) before it posts. Screens are opened by intent, or reached by a tap followed by
 * follow. tap settles after each click, so answers and redraws land before the next assertion. The
 * flows covered are the cart, stock limits, addresses, paying, order states, evaluations,
 * after-sales returns, and custom orders that are paid, ended, transferred, exchanged or rewarded.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.activity.address.AddressCreateActivity;
import com.telneno.citymall.activity.address.AddressEditActivity;
import com.telneno.citymall.activity.address.LogisticsDetailActivity;
import com.telneno.citymall.activity.address.MyAddressActivity;
import com.telneno.citymall.activity.eva.EvaCreateActivity;
import com.telneno.citymall.activity.eva.EvaSuccessActivity;
import com.telneno.citymall.activity.eva.GoodEvaListActivity;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.activity.order.MyOrderActivity;
import com.telneno.citymall.activity.order.OrderAffirmActivity;
import com.telneno.citymall.activity.order.OrderDetailActivity;
import com.telneno.citymall.activity.order.OrderListAffirmActivity;
import com.telneno.citymall.activity.order.OrderPaySuccessActivity;
import com.telneno.citymall.activity.order.ReturnGoodsCreadActivity;
import com.telneno.citymall.activity.order.ReturnGoodsDetailActivity;
import com.telneno.citymall.activity.order.ReturnGoodsLisActivity;
import com.telneno.citymall.activity.order.ReturnGoodsTypeActivity;
import com.telneno.citymall.activity.order.ReturnInputIdActivity;
import com.telneno.citymall.activity.order.ReturnNegotinHistoryActivity;
import com.telneno.citymall.activity.shop.ShoppingCarActivity;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.bean.OrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class OrderTest extends TestBackend {
    /**
     * Token of the buyer logged in last. logInBuyer overwrites it, so a test's posts act for
     * whoever logged in most recently.
     */
    private static String token;

    /** Logs the buyer in, with the permissions that the order screens check. */
    private static void logInBuyer(String tel) throws Exception {
        // The permissions are granted on the Robolectric application before any of the buyer's
        // screens is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // Read from the "token" member of logIn's answer; if that member is missing, Gson's get
        // returns null and getAsString fails here.
        token = logIn(tel).get("token").getAsString();
    }

    /**
     * Parses the backend's answer as one JSON object; the tests then read "data", "message" and
     * nested members from it.
     */
    private static JsonObject post(String api, String json) throws Exception {
        return JsonParser.parseString(post(api, json, token)).getAsJsonObject();
    }

    /**
     * Answers data.datas of the order list for the filter, e.g. "{}" for every order or
     * "{\"status\":\"1\"}" for unpaid ones. Right after placing an order the tests read index 0 as
     * that order's id, so they rely on the newest order coming first.
     */
    private static JsonArray orders(String filter) throws Exception {
        return post("shop_order_c_list", filter).getAsJsonObject("data").getAsJsonArray("datas");
    }

    /** The main screen with its tabs, past the start-up notice; answers the root of the tab's page holding the view. */
    private static ActivityController<MainActivity> main() throws InterruptedException {
        // setup() takes the activity through create, start and resume; settle lets the first loads
        // land before the start-up notice is confirmed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        confirmNotice(main.get());
        return main;
    }

    /** The page (tab) of the main screen that holds the view. */
    private static View page(Activity main, int id) {
        // The id is looked up across the whole activity, so the first view carrying it in any
        // attached page is the one taken.
        View view = main.findViewById(id);
        // Climbs until the parent is the RecyclerView that holds the pages, so the result is the
        // page itself and tapIn and textIn then search only inside it.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void tapOn(Activity activity, int id) throws InterruptedException {
        // Searches the whole activity; tapIn is the counterpart limited to one page.
        tap(activity.findViewById(id));
    }

    private static void tapIn(View root, int id) throws InterruptedException {
        tap(root.findViewById(id));
    }

    private static String textIn(View root, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, still showing. */
    private static Dialog dialog() {
        // Robolectric's latest dialog may already have closed; the assertion fails the test rather
        // than letting it tap a dismissed dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps as a person does, a moment after the last tap (the app drops a quick second tap on the same view). */
    private static void tap(View view) throws InterruptedException {
        // Clearing mId before every click keeps the app's repeat guard from dropping this tap as a
        // quick second tap.
        com.telneno.citymall.utils.ListenerUtils.mId = -1;
        view.performClick();
        // Settling after the click lets the backend's answer, and any screen it starts, arrive
        // before the caller asserts or follows.
        settle();
    }

    /** Adds an address through the address list's "new address" screen. */
    private static void addAddress(String name, boolean isDefault) throws Exception {
        // A fresh address list is built on each call, so the helper does not depend on the screens
        // a test has open.
        ActivityController<MyAddressActivity> list = Robolectric.buildActivity(MyAddressActivity.class).setup();
        settle();
        // The add button starts the new-address screen, which follow then picks up.
        tapOn(list.get(), R.id.myAddressAdd);
        Activity create = follow(AddressCreateActivity.class);
        type(create, R.id.addressEditName, name);
        type(create, R.id.addressEditPhone, "13709009999");
        // The city is typed straight into its field: province, city and district separated by
        // spaces, with a trailing space.
        type(create, R.id.addressEditCity, "广东省 深圳市 南山区 ");
        type(create, R.id.addressEditDetail, "科技园" + name);
        ((android.widget.Switch) create.findViewById(R.id.addressEditSwitch)).setChecked(isDefault);
        tapOn(create, R.id.addressEditSave);
        // A finishing screen shows that the save went through; a refused save leaves the screen
        // open and fails here.
        assertTrue(create.isFinishing());
    }

    /** Opens the order confirmation for the SKU as the goods detail hands it on, with the count. */
    private static Activity affirm(String name, int sku, int num) throws Exception {
        // Searches the goods list by name and maps its first match, through a JSON round trip, to
        // the bean the confirmation takes. The name is pasted into the JSON as it is, so it must
        // not contain a quote.
        GoodCBean.DatasBean datas = GsonUtils.fromJson(post("shop_good_list", "{\"name\":\"" + name + "\"}")
                .getAsJsonObject("data").getAsJsonArray("datas").get(0).toString(), GoodCBean.DatasBean.class);
        // The index picks the size, e.g. 1 for the second size of the 3 jin mangoes in
        // countsAboveStockAreRefused.
        GoodCBean.DatasBean.SkusBean skuBean = datas.getSkus().get(sku);
        // The count goes in as a string, and the first spec is chosen, before the SKU bean is
        // handed on.
        skuBean.setBuyNum(String.valueOf(num));
        skuBean.setBuySku(skuBean.getAttr_specs().get(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderAffirmActivity.class)
                .putExtra("GoodBean", datas.getGoods()).putExtra("SkuBean", skuBean);
        return open(OrderAffirmActivity.class, intent);
    }

    /** Confirms an order of one good; answers its detail screen. */
    private static OrderDetailActivity buy(String name, int num) throws Exception {
        // Always the first SKU of the first good that matches the name.
        Activity affirm = affirm(name, 0, num);
        tapOn(affirm, R.id.orderAffirmSubmit);
        // Submitting starts the order's detail screen, where paying takes place.
        return follow(OrderDetailActivity.class);
    }

    /** Pays from the detail's pay pop (a layer over the detail) through the channel at the index. */
    private static void payWith(OrderDetailActivity detail, int channel) throws Exception {
        // The pay pop's views exist in the detail only while the pop shows, so the pay button is
        // tapped first and the channel and OK lookups come after it.
        tapOn(detail, R.id.orderDetailPay);
        // The channel is picked by child position: 0 is the wallet, and 2 and 3 are the two
        // channels that leave the order unpaid in the tests.
        tap(((ViewGroup) detail.findViewById(R.id.popPayallLayout)).getChildAt(channel));
        // For the wallet, OK only opens a confirm dialog; the caller taps its tv_affirm.
        tap(detail.findViewById(R.id.popPayOk));
    }

    private static String status(String id) throws Exception {
        // Status codes seen in these tests: "1" unpaid, "20" for rows reading 待发货, "30" received,
        // "40" cancelled, "60" evaluated.
        return post("shop_order_c_detail", "{\"id\":\"" + id + "\"}").getAsJsonObject("data").get("status").getAsString();
    }

    private static OrderBean.DatasBean orderBean(String id) throws Exception {
        // Maps the detail's data to the bean that the evaluation screen takes as an extra and that
        // the custom-order tests read through its getters.
        return GsonUtils.fromJson(post("shop_order_c_detail", "{\"id\":\"" + id + "\"}").get("data").toString(), OrderBean.DatasBean.class);
    }

    /**
     * Fills the cart from the goods detail's spec pop and from the backend, then checks counts,
     * choices, totals and removal both on screen and in the server cart.
     */
    @Test
    public void cartFromGoodsDetailCountsChoiceRemoveAndTotal() throws Exception {
        logInBuyer("13709000001");
        Activity detail = open(GoodDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class)
                .putExtra("productId", "101"));
        tapOn(detail, R.id.goodDetailAttr);
        Dialog spec = dialog();
        // Picks the second spec tag, and the plus raises the count from one to two before
        // confirming.
        tap(((ViewGroup) spec.findViewById(R.id.pupAttrTagLayout)).getChildAt(1));
        tap(spec.findViewById(R.id.pupAttrNumD));
        tap(spec.findViewById(R.id.pupAttrConfirm));
        tapOn(detail, R.id.goodDetailGoCar);
        assertEquals("加入购物车成功", toast());

        // The second good is added through the backend, so the cart holds two stores and shows two
        // rows.
        post("shop_car_add", "{\"sku_id\":\"10201\",\"buy_num\":1}");
        ActivityController<MainActivity> main = main();
        tapOn(main.get(), R.id.ni_buycar);
        View cart = page(main.get(), R.id.shopCarGoodList);
        RecyclerView stores = cart.findViewById(R.id.shopCarGoodList);
        assertEquals(2, stores.getAdapter().getItemCount());
        // two of the 10 jin box, and one of the second good
        assertEquals("2", textIn(cart, R.id.itemShopCarAffirmNum));
        // Choosing every row makes the total cover both stores: 2 × 69.90 = 139.80, plus the
        // second good's price from Content.
        tapIn(cart, R.id.shopCarChecklayout);
        double second = Double.parseDouble(Content.price("10201"));
        assertEquals(String.format("%.2f", 2 * 69.90 + second), textIn(cart, R.id.shopCarMoney));
        // The plus raises the count to 3 and adds 69.90; the minus that follows brings it back to
        // 2.
        tapIn(cart, R.id.itemShopCarAffirmNumD);
        assertEquals(String.format("%.2f", 3 * 69.90 + second), textIn(cart, R.id.shopCarMoney));
        tapIn(cart, R.id.itemShopCarAffirmNumX);
        // only the first store's goods chosen: the total follows
        tapIn(cart, R.id.shopCarChecklayout);
        tap(row(stores, 0).findViewById(R.id.orderDetailShopCheck));
        assertEquals("139.80", textIn(cart, R.id.shopCarMoney));
        // The server cart still holds 2, which shows that the plus and minus reached the backend
        // and not only the screen.
        JsonArray rows = post("shop_car_list", "{}").getAsJsonObject("data").getAsJsonObject("money").getAsJsonArray("goods");
        assertEquals("2", rows.get(0).getAsJsonObject().getAsJsonArray("sku").get(0).getAsJsonObject().get("buy_num").getAsString());

        // edit mode: the chosen rows are removed; choosing all and removing cleans the cart
        tapIn(cart, R.id.tv_bar_more);
        tapIn(cart, R.id.shopCarPay);
        assertEquals(1, post("shop_car_list", "{}").getAsJsonObject("data").getAsJsonObject("money").getAsJsonArray("goods").size());
        // Choosing all again and removing empties the cart, and the total reads 0.00.
        tapIn(cart, R.id.shopCarChecklayout);
        tapIn(cart, R.id.shopCarPay);
        assertEquals(0, post("shop_car_list", "{}").getAsJsonObject("data").getAsJsonObject("money").getAsJsonArray("goods").size());
        assertEquals("0.00", textIn(cart, R.id.shopCarMoney));
    }

    /**
     * Checks that the plus in the cart and in the confirmation both stop at the stock of 80, and
     * that the backend refuses the same overflow.
     */
    @Test
    public void countsAboveStockAreRefused() throws Exception {
        logInBuyer("13709000002");
        addAddress("癸", true);
        // the cart's plus reaches the stock and stops there (80 of the 3 jin mangoes' second size)
        post("shop_car_add", "{\"sku_id\":\"10302\",\"buy_num\":79}");
        ActivityController<MainActivity> main = main();
        tapOn(main.get(), R.id.ni_buycar);
        View cart = page(main.get(), R.id.shopCarGoodList);
        // 79 + 1 = 80 reaches the stock; the next plus is refused with a toast and the count stays
        // at 80.
        tapIn(cart, R.id.itemShopCarAffirmNumD);
        assertEquals("80", textIn(cart, R.id.itemShopCarAffirmNum));
        tapIn(cart, R.id.itemShopCarAffirmNumD);
        assertEquals("库存不足", toast());
        assertEquals("80", textIn(cart, R.id.itemShopCarAffirmNum));
        // Two more on top of the 80 already in the cart would make 82, which the backend refuses
        // with the same message.
        assertEquals("库存不足", post("shop_car_add", "{\"sku_id\":\"10302\",\"buy_num\":2}").get("message").getAsString());
        // the confirmation's plus past the stock is refused and the count goes back
        Activity affirm = affirm("芒果", 1, 80);
        tapOn(affirm, R.id.orderAffirmNumD);
        assertEquals("海南金煌芒果 3斤 库存不足", toast());
        assertEquals("80", text(affirm, R.id.orderAffirmNum));
    }

    /**
     * The standalone cart screen, opened with an empty intent, saves its plus to the server cart
     * too: 79 becomes 80 on screen and on the server.
     */
    @Test
    public void theCartScreensPlusTakesTheCountUpToTheStock() throws Exception {
        logInBuyer("13709000015");
        // 79 of the 80 in stock of the 3 jin mangoes' second size
        post("shop_car_add", "{\"sku_id\":\"10302\",\"buy_num\":79}");
        Activity cart = open(ShoppingCarActivity.class, new Intent());
        tapOn(cart, R.id.itemShopCarAffirmNumD);
        assertEquals("80", text(cart, R.id.itemShopCarAffirmNum));
        JsonArray rows = post("shop_car_list", "{}").getAsJsonObject("data").getAsJsonObject("money").getAsJsonArray("goods");
        assertEquals("80", rows.get(0).getAsJsonObject().getAsJsonArray("sku").get(0).getAsJsonObject().get("buy_num").getAsString());
    }

    /**
     * Covers adding, editing, the default mark, choosing an address for a new order and for an
     * unshipped order, and deleting an address.
     */
    @Test
    public void addressesAddEditDefaultDeleteAndChooseForAnOrder() throws Exception {
        logInBuyer("13709000003");
        addAddress("甲", false);
        addAddress("乙", true);
        ActivityController<MyAddressActivity> list = Robolectric.buildActivity(MyAddressActivity.class).setup();
        settle();
        RecyclerView rows = list.get().findViewById(R.id.myAddressRecycler);
        // Rows follow the order in which addresses were added: row 0 is 甲, and row 1 is 乙, the
        // default.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.itemAddressDefault).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.itemAddressDefault).getVisibility());

        // edit the first: a new name, and it becomes the default
        tap(row(rows, 0).findViewById(R.id.itemAddressEdit));
        Activity edit = follow(AddressEditActivity.class);
        type(edit, R.id.addressEditName, "丙");
        ((android.widget.Switch) edit.findViewById(R.id.addressEditSwitch)).setChecked(true);
        tapOn(edit, R.id.addressEditSave);
        // After the save, tv_affirm is tapped as a second confirm step on the edit screen.
        tapOn(edit, R.id.tv_affirm);
        // Pausing and resuming reloads the list, so row 0 shows the new name and the default mark
        // moves to it.
        list.pause().resume();
        settle();
        // The nick reads the name, five spaces, then the phone.
        assertEquals("丙     13709009999", ((TextView) row(rows, 0).findViewById(R.id.itemAddressNick)).getText().toString());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.itemAddressDefault).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.itemAddressDefault).getVisibility());

        // the confirmation takes the default, and another one chosen from the list
        Activity affirm = affirm("苹果", 0, 1);
        assertEquals("丙     13709009999", text(affirm, R.id.orderAffirmNick));
        // The address box starts the address list for a result. Building the list from that same
        // intent makes a row tap set the result instead of opening the editor.
        tapOn(affirm, R.id.orderAffirmLayout);
        Intent pick = shadowOf(affirm).getNextStartedActivityForResult().intent;
        ActivityController<MyAddressActivity> picker = Robolectric.buildActivity(MyAddressActivity.class, pick).setup();
        settle();
        tap(row(picker.get().findViewById(R.id.myAddressRecycler), 1).findViewById(R.id.itemAddressLayout));
        // Robolectric does not pass results between the two activities by itself, so the picker's
        // result intent is handed back to the confirmation by hand.
        shadowOf(affirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        settle();
        assertEquals("乙     13709009999", text(affirm, R.id.orderAffirmNick));
        tapOn(affirm, R.id.orderAffirmSubmit);
        Activity detail = follow(OrderDetailActivity.class);
        assertTrue(text(detail, R.id.orderDetailAddressName).startsWith("乙"));
        // the order not yet shipped takes another address
        tapOn(detail, R.id.orderDetailChange);
        Intent change = shadowOf(detail).getNextStartedActivityForResult().intent;
        ActivityController<MyAddressActivity> changer = Robolectric.buildActivity(MyAddressActivity.class, change).setup();
        settle();
        tap(row(changer.get().findViewById(R.id.myAddressRecycler), 0).findViewById(R.id.itemAddressLayout));
        shadowOf(detail).receiveResult(change, Activity.RESULT_OK, shadowOf(changer.get()).getResultIntent());
        settle();
        assertTrue(text(detail, R.id.orderDetailAddressName).startsWith("丙"));
        assertEquals("丙", orders("{}").get(0).getAsJsonObject().get("addr_trueName").getAsString());

        // delete the second
        tap(row(rows, 1).findViewById(R.id.itemAddressEdit));
        Activity del = follow(AddressEditActivity.class);
        del.findViewById(R.id.tv_bar_more).performClick();
        settle();
        assertEquals(1, post("shop_address_list", "{}").getAsJsonArray("data").size());
    }

    @Test
    public void orderNeedsAnAddress() throws Exception {
        logInBuyer("13709000004");
        Activity affirm = affirm("苹果", 0, 1);
        // With no address, the confirmation shows its empty box; submit is refused and no order is
        // created.
        assertEquals(View.VISIBLE, affirm.findViewById(R.id.orderAffirmNull).getVisibility());
        tapOn(affirm, R.id.orderAffirmSubmit);
        assertEquals("请选择收货地址", toast());
        assertEquals(0, orders("{}").size());
        // with no address the address box opens the new-address screen; the address added there is taken
        tapOn(affirm, R.id.orderAffirmLayout);
        Intent create = shadowOf(affirm).getNextStartedActivityForResult().intent;
        assertEquals(AddressCreateActivity.class.getName(), create.getComponent().getClassName());
        Activity creator = open(AddressCreateActivity.class, create);
        type(creator, R.id.addressEditName, "丁");
        type(creator, R.id.addressEditPhone, "13709009999");
        type(creator, R.id.addressEditCity, "广东省 深圳市 南山区 ");
        type(creator, R.id.addressEditDetail, "科技园丁");
        tapOn(creator, R.id.addressEditSave);
        shadowOf(affirm).receiveResult(create, shadowOf(creator).getResultCode(), shadowOf(creator).getResultIntent());
        settle();
        assertEquals("丁     13709009999", text(affirm, R.id.orderAffirmNick));
    }

    /**
     * Takes one good's order from confirmation through a refused and then a successful wallet
     * payment, then checks that the other two channels leave a second order unpaid.
     */
    @Test
    public void oneGoodOrderPaidFromTheWalletThenAlipayAndWechatLeaveItUnpaid() throws Exception {
        String tel = "13709000005";
        logInBuyer(tel);
        addAddress("戊", true);
        Activity affirm = affirm("苹果", 0, 2);
        // 2 x 39.90 and the store's freight 8.00
        assertEquals("87.80", text(affirm, R.id.orderAffirmMoney));
        // The plus takes the count to 3: 3 × 39.90 + 8.00 = 127.70.
        tapOn(affirm, R.id.orderAffirmNumD);
        assertEquals("127.70", text(affirm, R.id.orderAffirmMoney));
        tapOn(affirm, R.id.orderAffirmSubmit);
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        assertEquals("待付款", text(detail, R.id.orderDetailState));
        String id = orders("{}").get(0).getAsJsonObject().get("id").getAsString();

        // no funds yet: refused; the pay pop's views stand in the detail only while it shows
        assertNull(detail.findViewById(R.id.popPayOk));
        payWith(detail, 0);
        assertNull(detail.findViewById(R.id.popPayOk));
        tap(dialog().findViewById(R.id.tv_affirm));
        assertEquals("余额不足", toast());
        // The refusal leaves the order unpaid, at status "1".
        assertEquals("1", status(id));

        server.credit(tel, "dou", "200");
        payWith(detail, 0);
        // After the credit of 200, the confirm dialog quotes the 127.70 due.
        assertTrue(((TextView) dialog().findViewById(R.id.tv_content)).getText().toString().contains("127.70 可用方豆"));
        tap(dialog().findViewById(R.id.tv_affirm));
        Activity result = follow(OrderPaySuccessActivity.class);
        assertEquals("127.70", text(result, R.id.orderSuccessMoney));
        assertEquals("待发货", text(detail, R.id.orderDetailState));
        // 200 − 127.70 = 72.30 is left in the wallet.
        assertEquals("72.30", post("acct_info", "{}").getAsJsonObject("data").get("dou").getAsString());
        tapOn(result, R.id.orderSuccessLook);
        follow(MyOrderActivity.class);

        // Alipay and WeChat reach their stand-ins: the order stays unpaid
        OrderDetailActivity second = buy("苹果", 1);
        String secondId = orders("{}").get(0).getAsJsonObject().get("id").getAsString();
        // Both remaining channels are tried on a fresh one-good order. The toast checked is the
        // one left by the last of them; neither payment changes the order's status or the wallet.
        payWith(second, 2);
        payWith(second, 3);
        assertEquals("应用不存在，请确认是否安装该应用", toast());
        assertEquals("1", status(secondId));
        assertEquals("72.30", post("acct_info", "{}").getAsJsonObject("data").get("dou").getAsString());
    }

    /**
     * Checks that ordering the whole cart makes one unpaid order per store and empties the cart.
     */
    @Test
    public void cartOrderMakesOneOrderAStoreAndEmptiesTheCart() throws Exception {
        logInBuyer("13709000006");
        addAddress("己", true);
        post("shop_car_add", "{\"sku_id\":\"10101\",\"buy_num\":2}");
        post("shop_car_add", "{\"sku_id\":\"10201\",\"buy_num\":1}");
        ActivityController<MainActivity> main = main();
        tapOn(main.get(), R.id.ni_buycar);
        View cart = page(main.get(), R.id.shopCarGoodList);
        // nothing chosen: no order
        tapIn(cart, R.id.shopCarPay);
        assertEquals(null, shadowOf(main.get()).getNextStartedActivity());
        tapIn(cart, R.id.shopCarChecklayout);
        // The total is read after choosing all and before ordering, so it covers both stores'
        // goods.
        String total = textIn(cart, R.id.shopCarMoney);
        tapIn(cart, R.id.shopCarPay);
        Activity affirm = follow(OrderListAffirmActivity.class);
        // the goods' total and the stores' freight
        assertEquals(String.format("%.2f", Double.parseDouble(total) + 8), text(affirm, R.id.orderAffirmMoney));
        tapOn(affirm, R.id.orderAffirmSubmit);
        Activity list = follow(MyOrderActivity.class);
        // My orders opens on pager index 1, the unpaid tab.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.myOrderPager)).getCurrentItem());
        assertEquals(2, orders("{\"status\":\"1\"}").size());
        assertEquals(0, post("shop_car_list", "{}").getAsJsonObject("data").getAsJsonObject("money").getAsJsonArray("goods").size());
    }

    @Test
    public void myOrdersByStateCancelReceiveLogisticsDeleteAndTheMineTabCounts() throws Exception {
        String tel = "13709000007";
        logInBuyer(tel);
        addAddress("庚", true);
        server.credit(tel, "dou", "1000");
        // One order stays unpaid and the second, of two goods, is paid from the credited wallet,
        // so each of the two badges counts one.
        buy("苹果", 1);
        OrderDetailActivity paid = buy("苹果", 2);
        String paidId = orders("{}").get(0).getAsJsonObject().get("id").getAsString();
        payWith(paid, 0);
        tap(dialog().findViewById(R.id.tv_affirm));

        // the mine tab's shortcuts open the list on their tab; its badges count the orders
        ActivityController<MainActivity> main = main();
        tapOn(main.get(), R.id.ni_my);
        assertEquals(1, badge(main.get(), R.id.my_dfk_ioc));
        assertEquals(1, badge(main.get(), R.id.my_dfh_ioc));
        // The 待发货 shortcut opens my orders on pager index 2.
        tapIn(page(main.get(), R.id.my_dfh), R.id.my_dfh);
        Activity list = follow(MyOrderActivity.class);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.myOrderPager)).getCurrentItem());

        // cancel the unpaid one from the list's 待付款 tab
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.myOrderPager)).setCurrentItem(1);
        settle();
        View unpaidRow = visibleRow(list, "待付款");
        tap(unpaidRow.findViewById(R.id.itemMyOrderCancel));
        tapOn(list, R.id.tv_affirm);
        // Cancelling moves the order to status "40".
        assertEquals(1, orders("{\"status\":\"40\"}").size());

        // shipped by the store: logistics, then receipt
        server.ship(tel, paidId, "顺丰速运", "SF1234567");
        // Once the backend has the shipment, a freshly opened detail reads 待收货, and its logistics
        // screen shows the courier number.
        Activity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", paidId));
        assertEquals("待收货", text(detail, R.id.orderDetailState));
        assertEquals("已发货", text(detail, R.id.orderDetailWlState));
        tapOn(detail, R.id.orderDetailLook);
        Activity logistics = follow(LogisticsDetailActivity.class);
        assertEquals("物流单号：SF1234567", text(logistics, R.id.logisticsDetailCode));
        // Confirming receipt, then confirming the dialog, sets status "30" and shows the evaluate
        // button.
        tapOn(detail, R.id.orderDetailConfirm);
        tapOn(detail, R.id.tv_affirm);
        assertEquals("30", status(paidId));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.orderDetailEva).getVisibility());
        // Pausing and resuming the main screen reloads the badges: none waiting to ship, one
        // waiting for evaluation.
        main.pause().resume();
        settle();
        assertEquals(0, badge(main.get(), R.id.my_dfh_ioc));
        assertEquals(1, badge(main.get(), R.id.my_dpj_ioc));

        // a received order can be deleted; an unpaid one can't
        tapOn(detail, R.id.orderDetailDel);
        tapOn(detail, R.id.tv_affirm);
        assertEquals(1, orders("{}").size());
        buy("苹果", 1);
        String open = orders("{}").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("订单未完成，不能删除", post("shop_order_c_del", "{\"store_order_id\":\"" + open + "\"}").get("message").getAsString());
    }

    @Test
    public void evaluationWithStarsAndTextShowsInTheGoodsList() throws Exception {
        String tel = "13709000008";
        logInBuyer(tel);
        addAddress("辛", true);
        server.credit(tel, "dou", "1000");
        OrderDetailActivity detail = buy("苹果", 1);
        String id = orders("{}").get(0).getAsJsonObject().get("id").getAsString();
        // An order that is unpaid and unreceived can't be evaluated, even with an empty goods
        // list.
        assertEquals("该订单不能评价", post("order_eva_create", "{\"store_order_id\":\"" + id + "\",\"goods\":[]}").get("message").getAsString());
        payWith(detail, 0);
        tap(dialog().findViewById(R.id.tv_affirm));
        server.ship(tel, id, "中通快递", "ZT1");
        // Receipt goes through the backend, so the order is at status "30" when the evaluation
        // screen opens with its bean.
        post("shop_order_c_receive", "{\"store_order_id\":\"" + id + "\"}");

        Activity eva = open(EvaCreateActivity.class, new Intent().putExtra("OrderBean", orderBean(id)));
        // Submitting before any stars are set is refused with a toast.
        tapOn(eva, R.id.evaCreateSubmit);
        assertEquals("请对物流和商家服务评价", toast());
        ((android.widget.RatingBar) eva.findViewById(R.id.evaCreateWuLiu)).setRating(5);
        ((android.widget.RatingBar) eva.findViewById(R.id.evaCreateService)).setRating(4);
        ((android.widget.RatingBar) eva.findViewById(R.id.evaCreateGoods)).setRating(3);
        type(eva, R.id.evaCreateContent, "很甜，包装完好");
        View goodsRow = row(eva.findViewById(R.id.orderDetailGoodList), 0);
        pickPicture(row(goodsRow.findViewById(R.id.evaCreateImaList), 0).findViewById(R.id.fiv));
        // The seven characters typed give the counter 7/200.
        assertEquals("7/200", text(eva, R.id.evaCreateContentNum));
        tapOn(eva, R.id.evaCreateSubmit);
        follow(EvaSuccessActivity.class);
        // Submitting the evaluation moves the order from status "30" to "60".
        assertEquals(0, orders("{\"status\":\"30\"}").size());
        assertEquals(1, orders("{\"status\":\"60\"}").size());

        Activity goodsList = open(GoodEvaListActivity.class, new Intent().putExtra("goodsId", "101"));
        View row = row(goodsList.findViewById(R.id.evaListRecycler), 0);
        assertEquals("很甜，包装完好", ((TextView) row.findViewById(R.id.itemGoodEvaContent)).getText().toString());
        // Tapping like raises the row's count to 1.
        tap(row.findViewById(R.id.itemGoodEvaLikeLayout));
        assertEquals("1", ((TextView) row.findViewById(R.id.itemGoodEvaLike)).getText().toString());
        JsonObject listed = post("good_eva_list", "{\"goods_id\":\"101\"}").getAsJsonObject("data").getAsJsonArray("datas").get(0).getAsJsonObject();
        // The good's grade, "3", is the goods rating set above; the logistics and service ratings
        // don't enter it.
        assertEquals("3", listed.get("goods_grade").getAsString());
        assertEquals(1, listed.getAsJsonArray("images").size());
        assertEquals(View.VISIBLE, row.findViewById(R.id.itemGoodEvaImg).getVisibility());
    }

    @Test
    public void afterSalesReturnWithReasonCourierHistoryAndList() throws Exception {
        String tel = "13709000009";
        logInBuyer(tel);
        addAddress("壬", true);
        server.credit(tel, "dou", "1000");
        OrderDetailActivity detail = buy("苹果", 1);
        String id = orders("{}").get(0).getAsJsonObject().get("id").getAsString();
        // Before payment, after-sales is refused; the request carries a one-letter reason.
        assertEquals("该订单不能申请售后", post("order_return_greate", "{\"store_order_id\":\"" + id + "\",\"goods_id\":\"101\",\"reason\":\"x\"}")
                .get("message").getAsString());
        payWith(detail, 0);
        tap(dialog().findViewById(R.id.tv_affirm));
        // Once the order is paid, the goods row shows the 售后 button.
        View shouhou = row(detail.findViewById(R.id.orderDetailGoodList), 0).findViewById(R.id.orderDetailGoodShouhou);
        assertEquals(View.VISIBLE, shouhou.getVisibility());
        tap(shouhou);
        Activity type = follow(ReturnGoodsTypeActivity.class);
        tapOn(type, R.id.returngoodslayout);
        Activity create = follow(ReturnGoodsCreadActivity.class);
        // Submitting without a reason is refused.
        tapOn(create, R.id.bt_ok);
        assertEquals("请选择退款原因", toast());
        tapOn(create, R.id.returntype);
        // the third of the data file's reasons
        wheel(dialog().getWindow().getDecorView()).setValue(2);
        pickFirst();
        assertEquals("商品质量问题", text(create, R.id.returntype));
        type(create, R.id.returnstring, "有磕碰");
        pickPicture(row(create.findViewById(R.id.recycle_view), 0).findViewById(R.id.fiv));
        tapOn(create, R.id.bt_ok);
        assertEquals("申请成功，请等待卖家处理", toast());
        // A second application for the same good is refused, even when refund_type is given.
        assertEquals("该商品已申请售后", post("order_return_greate", "{\"store_order_id\":\"" + id
                + "\",\"goods_id\":\"101\",\"reason\":\"x\",\"refund_type\":\"10\"}").get("message").getAsString());

        Activity list = open(ReturnGoodsLisActivity.class, new Intent());
        View row = row(list.findViewById(R.id.orderAffirmList), 0);
        assertEquals("退货退款：待商家处理", ((TextView) row.findViewById(R.id.tuihuotuikuatv)).getText().toString());
        // The refund equals the price of the one apple, 39.90.
        assertEquals("退款：39.90", ((TextView) row.findViewById(R.id.orderDetailGoodPrice)).getText().toString());
        tap(row.findViewById(R.id.chakanreturninfo));
        Activity refund = follow(ReturnGoodsDetailActivity.class);
        assertEquals("商品质量问题", text(refund, R.id.returngoodsyuanyin));
        tapOn(refund, R.id.returnTianxieid);
        Activity courier = follow(ReturnInputIdActivity.class);
        // The courier company picker is confirmed on the option its wheel shows on opening.
        tapOn(courier, R.id.danHaoGongSi);
        pickFirst();
        type(courier, R.id.danHao, "SF7654321");
        tapOn(courier, R.id.commit);
        assertEquals("输入完成", toast());
        tapOn(refund, R.id.nogetinHistory);
        Activity history = follow(ReturnNegotinHistoryActivity.class);
        RecyclerView logs = history.findViewById(R.id.orderAffirmList);
        // The history lists the newest entry first: the courier number in row 0, and the
        // application with its reason and picture in row 1.
        assertEquals(2, logs.getAdapter().getItemCount());
        assertTrue(((TextView) row(logs, 0).findViewById(R.id.itemnogetioninfo)).getText().toString().contains("物流单号：SF7654321"));
        assertTrue(((TextView) row(logs, 1).findViewById(R.id.itemnogetioninfo)).getText().toString().contains("退款原因：商品质量问题"));
        assertEquals(View.VISIBLE, row(logs, 1).findViewById(R.id.itemGoodEvaImg).getVisibility());

        // row is the return-list row fetched before the detail opened; deleting it and confirming
        // empties the backend's return list.
        tap(row.findViewById(R.id.delereturnbt));
        tapOn(list, R.id.tv_affirm);
        assertEquals(0, post("order_return_list", "{}").getAsJsonObject("data").getAsJsonArray("datas").size());
    }

    /** What the stand-in's slider page hands to the screen's getSlideData when slid to the end. */
    private static final String SLID = "{\"scene\":\"set_pay_word\",\"nc_token\":\"t\",\"sessionid\":\"s\",\"appkey\":\"a\",\"sig\":\"g\"}";

    /**
     * Logs the buyer in with the pay password 123456 and walks home's VIP定制 zone to good 403, its days
     * pop (15天) and the order of its first SKU, paid from the wallet; answers the order's id.
     */
    private static String paidVipOrder(String tel) throws Exception {
        logInBuyer(tel);
        // The pay password 123456 is the one passOn types later.
        setPayPassword(tel, token, "123456");
        addAddress("定", true);
        server.credit(tel, "dou", "500");
        Activity home = main().get();
        tapOn(home, R.id.zhuanquimg1_view);
        Activity zone = follow(com.telneno.citymall.activity.dingzhi.Goodzhuanqu3Activity.class);
        RecyclerView goods = zone.findViewById(R.id.rv_shop_list);
        int at = 0;
        // Scans the zone's rows in order until one of them shows the good's name.
        while (!texts(row(goods, at)).contains("纯棉四件套 1.8m床")) {
            at++;
        }
        tap(row(goods, at).findViewById(R.id.itemGoodTypeGoodLayout));
        Activity detail = follow(GoodDetailActivity.class);
        // the days pop opens on 立即购买; the day chosen goes with the order
        tapOn(detail, R.id.goodDetailBuy);
        android.widget.GridView days = dialog().findViewById(R.id.qianbt);
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        // Confirming the pop leads straight to the order confirmation.
        tap(dialog().findViewById(R.id.pupAttrConfirm));
        Activity affirm = follow(OrderAffirmActivity.class);
        tapOn(affirm, R.id.orderAffirmSubmit);
        OrderDetailActivity order = follow(OrderDetailActivity.class);
        payWith(order, 0);
        tap(dialog().findViewById(R.id.tv_affirm));
        String id = orders("{}").get(0).getAsJsonObject().get("id").getAsString();
        // The order keeps the days chosen in the pop.
        assertEquals("15", orderBean(id).getVcm_days());
        return id;
    }

    /** The mine tab's 定制订单 on its tab (0 总订单 ... 4 失败). */
    private static Activity customOrders(int tab) throws Exception {
        // A new main screen on each call, so counts and rows are loaded fresh, e.g. after
        // endVipOrder.
        MainActivity main = mineTab(main().get());
        tapIn(page(main, R.id.dingzhiorder), R.id.dingzhiorder);
        Activity vip = follow(com.telneno.citymall.activity.dingzhi.OrderVipActivity.class);
        ((androidx.viewpager.widget.ViewPager) vip.findViewById(R.id.myOrderPager)).setCurrentItem(tab);
        settle();
        return vip;
    }

    /** The shown custom order list's first row. */
    private static View shownVipRow(Activity vip) {
        androidx.viewpager.widget.ViewPager pager = vip.findViewById(R.id.myOrderPager);
        // The fragment comes from the pager's adapter at the current index; the first row of its
        // publicRecycler is returned.
        androidx.fragment.app.Fragment page = ((com.telneno.citymall.adapter.BaseFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return row(page.getView().findViewById(R.id.publicRecycler), 0);
    }

    @Test
    public void customGoodOrderedForItsDaysShowsInCustomOrdersAndEndsFailedThenAppliesToSend() throws Exception {
        String tel = "13709000010";
        String id = paidVipOrder(tel);
        Activity vip = customOrders(1);
        // Tab 1 shows a total of 1 and a waiting count of 1, and the row shows a countdown to the
        // start.
        assertEquals("1", text(vip, R.id.zong_amt));
        assertEquals("1", text(vip, R.id.dengdai_amt));
        assertTrue(((TextView) shownVipRow(vip).findViewById(R.id.shenhezt)).getText().toString().startsWith("距离开始："));
        // one piece only: a second piece is refused
        assertEquals("定制商品每单限购一件", post("shop_order_c_create", "{\"address_id\":\"" + post("shop_address_list", "{}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("addressId").getAsString() + "\",\"vcm_order_days\":\"15\",\"cart_goods_dtos\":[{\"sku_id\":\"40301\",\"buy_num\":\"2\"}]}")
                .get("message").getAsString());

        // Passing false ends the order as failed, which puts it on tab 4, where its row offers
        // itemshenqing.
        server.endVipOrder(tel, id, false);
        vip = customOrders(4);
        View row = shownVipRow(vip);
        assertEquals(View.VISIBLE, row.findViewById(R.id.itemshenqing).getVisibility());
        tap(row.findViewById(R.id.itemshenqing));
        tapOn(vip, R.id.tv_affirm);
        assertEquals("申请成功", toast());
        // The application sets goods_wait_send_trans to "1", and a second application is refused.
        assertEquals("1", orderBean(id).getGoods_wait_send_trans());
        assertEquals("该订单不能申请发货", post("vcmfailsendwaittranssend", "{\"id\":\"" + id + "\"}").get("message").getAsString());
    }

    /** A paid custom order of the member, ended failed, whose goods wait after its 申请发货. */
    private static String failedVipOrderWaitingToSend(String tel) throws Exception {
        String id = paidVipOrder(tel);
        server.endVipOrder(tel, id, false);
        // The send application goes through the backend directly, so the order reaches the 待发货 tab
        // that passOn opens.
        post("vcmfailsendwaittranssend", "{\"id\":\"" + id + "\"}");
        return id;
    }

    /** 我的订单 on its 待发货 tab, the row's 转让 or 兑换 given the password (and phone) and passed through the slider. */
    private static MyOrderActivity passOn(int button, String phone) throws Exception {
        // The "index" extra 2 opens the 待发货 tab.
        MyOrderActivity list = open(MyOrderActivity.class, new Intent().putExtra("index", 2));
        tap(visibleRow(list, "待发货").findViewById(button));
        type(list, R.id.et_pass_phone, "123456");
        // Only a transfer needs the receiver's phone; an exchange passes null and skips the field.
        if (phone != null) {
            type(list, R.id.et_tel, phone);
        }
        tapOn(list, R.id.queding);
        // After queding, getSlideData is called with SLID on an inner testJsInterface bound to
        // this list, which sends the transfer or exchange; settle waits for the answer.
        list.new testJsInterface().getSlideData(SLID);
        settle();
        return list;
    }

    @Test
    public void failedCustomOrderIsTransferredByPhoneToAnotherMembersList() throws Exception {
        String tel = "13709000011";
        String id = failedVipOrderWaitingToSend(tel);
        // The receiver is registered and keeps its own token.
        String other = register("13709000012", "").get("token").getAsString();

        // An unregistered phone is refused, and the order stays with the sender at status "20".
        passOn(R.id.itemMyOrderzhuanrang, "13709000099");
        assertEquals("接收人不存在", toast());
        assertEquals(1, orders("{\"status\":\"20\"}").size());
        MyOrderActivity list = passOn(R.id.itemMyOrderzhuanrang, "13709000012");
        assertEquals("转让成功", toast());
        assertEquals(0, orders("{}").size());
        // The receiver's list is read through the three-argument post with the receiver's token.
        JsonArray received = JsonParser.parseString(post("shop_order_c_list", "{}", other)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("datas");
        assertEquals("纯棉四件套 1.8m床", received.get(0).getAsJsonObject().getAsJsonArray("goods_skus").get(0).getAsJsonObject().get("goods_name").getAsString());
        assertEquals("20", received.get(0).getAsJsonObject().get("status").getAsString());
        // the custom order shows as used
        assertEquals(View.VISIBLE, shownVipRow(customOrders(4)).findViewById(R.id.yishiyongimg).getVisibility());
    }

    @Test
    public void failedCustomOrderIsExchangedForVouchersWorthItsAmountOnce() throws Exception {
        String tel = "13709000013";
        String id = failedVipOrderWaitingToSend(tel);
        // The due amount is read before the exchange, while the order still belongs to the buyer.
        String due = orderBean(id).getDue_pay_money();
        passOn(R.id.itemMyOrderduihuan, null);
        assertEquals("兑换成功", toast());
        assertEquals(0, orders("{}").size());
        // BigDecimal equality counts scale, so the voucher amount must match due as written; e.g.
        // 99.00 does not equal 99.0.
        assertEquals(new java.math.BigDecimal(due), post("acct_info", "{}").getAsJsonObject("data").get("exchange_beans_amt").getAsBigDecimal());
        // A second exchange of the same order is refused.
        assertEquals("该订单不能兑换", post("vctrans2exchangebeans", "{\"payword\":\"123456\",\"store_order_id\":\"" + id
                + "\",\"nc_token\":\"t\",\"sig\":\"g\"}").get("message").getAsString());
    }

    @Test
    public void succeededCustomOrderListsItsRewardPayoutInItsDetail() throws Exception {
        String tel = "13709000014";
        String id = paidVipOrder(tel);
        server.endVipOrder(tel, id, true);
        // Passing true ends the order as succeeded; tab 3 then shows 15 finished days.
        assertEquals("完成天数：15天", ((TextView) shownVipRow(customOrders(3)).findViewById(R.id.shenhezt)).getText().toString());
        Activity payouts = open(com.telneno.citymall.activity.dingzhi.OrderVipmingxiActivity.class, new Intent()
                .putExtra("title", "奖励明细").putExtra("vcm_order_id", id));
        View row = row(payouts.findViewById(R.id.publicRecycler), 0);
        assertEquals("第1次奖励发放", ((TextView) row.findViewById(R.id.itemMyBbXzName)).getText().toString());
        assertEquals("5%", ((TextView) row.findViewById(R.id.itemMyBbXzPrice)).getText().toString());
        // The first payout row's figure equals the account's whole consume_pts_amt, and an unknown
        // order id is refused.
        assertEquals("消费积分发放：" + post("acct_info", "{}").getAsJsonObject("data").get("consume_pts_amt").getAsString(),
                ((TextView) row.findViewById(R.id.itemMyBbXzYue)).getText().toString());
        assertEquals("订单不存在", post("vcmordersenddetail", "{\"vcm_order_id\":\"999999\"}").get("message").getAsString());
    }

    /** The visible text view with the text in the dialog shown last. */
    private static View dialogWithText(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches the text as a case-insensitive substring; found.get(0) throws
        // when nothing matches.
        dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Taps the picture grid's add button and picks one picture in the gallery that opens. */
    private static void pickPicture(View add) throws Exception {
        // Taps the add button, then hands a short byte array to the inherited overload as the
        // chosen picture.
        tap(add);
        pickPicture(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
    }

    /** The first wheel of a picker. */
    private static android.widget.NumberPicker wheel(View view) {
        // Depth-first: the view itself, then each child in layout order, so the first NumberPicker
        // met wins; null when none is found.
        if (view instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) view;
        }
        // A leaf skips the loop, because the condition checks for a ViewGroup on each pass.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.NumberPicker wheel = wheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /** Confirms the picker shown last on the option its wheel shows. */
    private static void pickFirst() throws InterruptedException {
        // Taps the view reading 确定 in the last dialog, so whatever value the wheel shows at that
        // moment is taken.
        tap(dialogWithText("确定"));
    }

    /** The list row of the shown page whose state reads the text. */
    private static View visibleRow(Activity activity, String state) {
        ArrayList<View> found = new ArrayList<>();
        // The pager keeps the rows of other tabs attached, so matches are narrowed to the type
        // view's id and to views that are shown.
        activity.getWindow().getDecorView().findViewsWithText(found, state, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.itemMyOrderType && view.isShown()) {
                // The type text sits two levels below the row's root, which is returned.
                return (View) view.getParent().getParent();
            }
        }
        throw new AssertionError("no row " + state);
    }

    /** The number of the badge bound to the view (the QBadgeView stand-in keeps it in mBadgeNumber). */
    private static int badge(Activity activity, int target) throws Exception {
        // The badge is the second child of the target's parent.
        ViewGroup box = (ViewGroup) activity.findViewById(target).getParent();
        // getDeclaredField looks only at the badge's own class, not its superclasses;
        // setAccessible lets the private int be read.
        java.lang.reflect.Field number = box.getChildAt(1).getClass().getDeclaredField("mBadgeNumber");
        number.setAccessible(true);
        return number.getInt(box.getChildAt(1));
    }

    /** Prices of the data file's SKUs as the goods list answers them. */
    private static final class Content {
        static String price(String skuId) throws Exception {
            // One page of up to 100 goods is searched, so an SKU beyond it is reported as missing.
            for (com.google.gson.JsonElement g : post("shop_good_list", "{\"pagesize\":100}").getAsJsonObject("data").getAsJsonArray("datas")) {
                for (com.google.gson.JsonElement sku : g.getAsJsonObject().getAsJsonArray("skus")) {
                    if (skuId.equals(sku.getAsJsonObject().get("id").getAsString())) {
                        return sku.getAsJsonObject().get("sell_price").getAsString();
                    }
                }
            }
            // Fails the test, naming the id, when no SKU carries it.
            throw new AssertionError(skuId);
        }
    }
}
