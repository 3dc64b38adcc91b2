/*
 * Drives the merchant screens end to end under Robolectric, with the backend that TestBackend
 * provides. The flows covered are applying for a shop and paying its deposit, renaming it,
 * creating goods with specs and prices, and shipping and verifying buyers' orders. Each test logs
 * a member in, taps and types through real activities, and then checks what the screens show and
 * what the backend answers to direct post calls. The helpers at the end build shops, goods, buyers
 * and paid orders straight through the API, so a test can start at the screen it checks. Results
 * between screens are handed over by hand with receiveResult.
 */
package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.activity.StoreNameActivity;
import com.telneno.citymall.activity.dingzhi.OrderHexiaoActivity;
import com.telneno.citymall.activity.dingzhi.OrderMaijiaHexiaoActivity;
import com.telneno.citymall.activity.good.ShopGoodActivity;
import com.telneno.citymall.activity.good.ShopGoodCreateActivity;
import com.telneno.citymall.activity.order.OrderShipmentsActivity;
import com.telneno.citymall.activity.order.ShopOrderActivity;
import com.telneno.citymall.activity.saomao.activity.CaptureActivity;
import com.telneno.citymall.activity.shop.MyShopActivity;
import com.telneno.citymall.activity.shop.MyShopInfoActivity;
import com.telneno.citymall.activity.shop.PriceInventoryActivity;
import com.telneno.citymall.activity.shop.ShopPaymentActivity;
import com.telneno.citymall.activity.shop.ShopRegisterStateActivity;
import com.telneno.citymall.activity.shop.ShopRegisterSuccessActivity;
import com.telneno.citymall.activity.shop.ShopStoreInfoActivity;
import com.telneno.citymall.activity.shop.ShopZhuTiInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Merchant jobs: open a shop, my shop, goods, shop orders and their verification. */
public class MerchantTest extends TestBackend {
    /**
     * The complete application body, with the main-entity pictures and identity fields plus the
     * store part. openShop posts it, and a second post of it by the same member is refused as a
     * duplicate.
     */
    private static final String APPLY = "{\"maininfo\":{\"biz_license_pic\":\"upload/a.png\",\"company_name\":\"城南果业\",\"corporate_idcard_frond\":\"upload/b.png\","
            + "\"corporate_idcard_reverse\":\"upload/c.png\",\"manager_name\":\"王小明\",\"manager_card_number\":\"110101199003071233\",\"brand_regist_pic\":[\"upload/d.png\"]},"
            + "\"store\":{\"logo\":\"upload/e.png\",\"name\":\"城南鲜果铺\",\"aftersale_linkman\":\"李售后\",\"aftersale_tel\":\"020-1234\",\"category_id\":\"1\"}}";

    /**
     * Walks the owner screen, the store screen and the state screen in turn. The application
     * status read from shop_store_info is 10 after review and becomes 88 only once
     * server.paidDeposit reports the deposit.
     */
    @Test
    public void opensAShopThroughReviewAndDeposit() throws Exception {
        String tel = "13710000001";
        String token = logIn(tel).get("token").getAsString();
        Activity owner = open(ShopZhuTiInfoActivity.class, new Intent());
        // Each picture field starts the gallery; pick() takes that start and hands a picture back.
        tap(owner, R.id.shopZtZhizhao);
        pick();
        type(owner, R.id.shopZtName, "城南果业有限公司");
        type(owner, R.id.shopZtId, "91440101MA5ABCDE1X");
        ((CheckBox) owner.findViewById(R.id.shopZtTimeBox)).setChecked(true);
        // The address and the place of registration are pickers; submitPicker confirms whatever
        // they preselect.
        tap(owner, R.id.shopZtAddress);
        submitPicker();
        tap(owner, R.id.shopZtGsd);
        submitPicker();
        tap(owner, R.id.shopZtImg0);
        pick();
        tap(owner, R.id.shopZtImg1);
        pick();
        type(owner, R.id.shopZtManName, "王小明");
        type(owner, R.id.shopZtManId, "110101199003071233");
        ((CheckBox) owner.findViewById(R.id.shopZtCardBox)).setChecked(true);
        // With every field above set, Next leads on to the store screen that follow takes over.
        tap(owner, R.id.shopZtNext);
        Activity store = follow(ShopStoreInfoActivity.class);
        fillStore(store, true);
        addPicture(store, R.id.shopStoreSbImg);
        tap(store, R.id.shopStoreNext);
        Activity state = follow(ShopRegisterStateActivity.class);
        assertEquals("提交成功，审核中…", text(state, R.id.shopStateText));

        // the entrance reads the application's state again: the stand-in's review has approved it
        JsonObject apply = data(post("shop_store_info", "{}", token)).getAsJsonObject("store_apply");
        assertEquals("10", apply.get("status").getAsString());
        // The state screen takes its state and the application id from the intent, here the values
        // the backend just returned.
        state = open(ShopRegisterStateActivity.class, new Intent().putExtra("ShopState", "10").putExtra("ShopId", apply.get("id").getAsString()));
        assertEquals("审核通过！", text(state, R.id.shopStateText));
        tap(state, R.id.shopStateClickText);
        Activity payment = follow(ShopPaymentActivity.class);
        // This application's deposit is shown as 1000.00.
        assertEquals("¥ 1000.00", text(payment, R.id.shopPaymentPrice));
        tap(payment, R.id.shopPaymentPayBt);
        // Alipay leaves the deposit unpaid: the shop stays closed until the channel reports it paid
        assertFalse(payment.isFinishing());
        assertEquals("10", data(post("shop_store_info", "{}", token)).getAsJsonObject("store_apply").get("status").getAsString());
        // Only this call moves the status from 10 to 88; the success screen and the offline-verify
        // flag in my depend on it.
        server.paidDeposit(tel);
        assertEquals("88", data(post("shop_store_info", "{}", token)).getAsJsonObject("store_apply").get("status").getAsString());
        Activity success = open(ShopRegisterSuccessActivity.class, new Intent());
        assertEquals("城南鲜果铺", text(success, R.id.shopSuccessName));
        assertEquals("李售后", text(success, R.id.shopSuccessMan));
        // is_offline_verify reads 1 once the shop is open.
        assertEquals("1", data(post("my", "{}", token)).get("is_offline_verify").getAsString());
    }

    @Test
    public void theDrawerOpensNoShopWithoutMemberRights() throws Exception {
        // A fresh member without member rights; the drawer's shop entry must only show a toast.
        logIn("13710000012");
        Activity main = open(MainActivity.class, new Intent());
        // Starts left over from launching the main screen are cleared, so the null check below
        // sees only what the drawer tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(main, R.id.mainDrawerShop);
        assertEquals("请先开通会员权益", toast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The client checks run in a fixed order: the licence picture first on the owner screen, then
     * the brand qualification, then the trademark certificate picture on the store screen.
     */
    @Test
    public void openingAShopRefusesMissingPicturesAndFields() throws Exception {
        String token = logIn("13710000002").get("token").getAsString();
        Activity owner = open(ShopZhuTiInfoActivity.class, new Intent());
        tap(owner, R.id.shopZtNext);
        assertEquals("请上传营业执照照片", toast());
        // The store screen is opened directly with an empty ShopApplyResp extra instead of being
        // reached through the owner screen.
        Activity store = open(ShopStoreInfoActivity.class, new Intent().putExtra("ShopApplyResp", new com.telneno.citymall.network.Resp.ShopApplyResp()));
        // false leaves the brand qualification unpicked, which is what the next toast reports.
        fillStore(store, false);
        tap(store, R.id.shopStoreNext);
        assertEquals("请选择品牌资质", toast());
        tap(store, R.id.shopStoreSbZz);
        submitPicker();
        tap(store, R.id.shopStoreNext);
        assertEquals("请上传商标注册证书", toast());
        // The backend repeats the checks: an empty maininfo is refused for its licence picture, a
        // price request is refused before any application exists, a second APPLY from the same
        // member is refused, and saving a good needs an opened shop.
        assertTrue(post("shop_apply", "{\"maininfo\":{},\"store\":{}}", token).contains("请上传营业执照照片"));
        assertTrue(post("shop_store_price", "{\"id\":\"1\"}", token).contains("开店申请未通过审核"));
        post("shop_apply", APPLY, token);
        assertTrue(post("shop_apply", APPLY, token).contains("您已提交过开店申请"));
        assertTrue(post("shop_good_save", "{}", token).contains("您还没有开通店铺"));
    }

    @Test
    public void myShopShowsItsInformationAndChangesItsName() throws Exception {
        // openShop gives a member whose shop is already open, so MyShopActivity has a store to
        // show.
        String token = openShop("13710000003");
        Activity shop = open(MyShopActivity.class, new Intent());
        assertEquals("城南鲜果铺", text(shop, R.id.myShopInfoName));
        tap(shop, R.id.myShopStore);
        Activity info = follow(MyShopInfoActivity.class);
        assertEquals("李售后", text(info, R.id.myShopInfoNick));
        tap(info, R.id.tv_bar_more);
        Activity name = follow(StoreNameActivity.class);
        assertEquals("城南鲜果铺", text(name, R.id.et_nickname));
        // A single space counts as an empty name and is refused with a toast, leaving the name
        // screen open.
        type(name, R.id.et_nickname, " ");
        tap(name, R.id.tv_edit);
        assertEquals("店铺名称不能为空", toast());
        type(name, R.id.et_nickname, "城南鲜果二店");
        tap(name, R.id.tv_edit);
        // Saving finishes the name screen; both a freshly opened info screen and shop_store_info
        // show the new name.
        assertTrue(name.isFinishing());
        assertEquals("城南鲜果二店", text(open(MyShopInfoActivity.class, new Intent()), R.id.myShopInfoName));
        assertEquals("城南鲜果二店", data(post("shop_store_info", "{}", token)).getAsJsonObject("store").get("name").getAsString());
    }

    @Test
    public void aSpecAddedToTheFirstOfTwoAttributesShowsInItsGrid() throws Exception {
        logIn("13710000013");
        Activity create = open(ShopGoodCreateActivity.class, new Intent());
        tap(create, R.id.goodCreateTag);
        // attrs is the attribute list inside the tag dialog; it stays usable while the add dialogs
        // open over it.
        RecyclerView attrs = ShadowDialog.getLatestDialog().findViewById(R.id.popGoodTagList);
        // Each attribute goes through its own small dialog; dialogTap searches shown dialogs from
        // the newest, so 确定 hits the add dialog rather than the tag dialog beneath it.
        for (String attr : new String[]{"重量", "包装"}) {
            dialogTap("+ 添加销售属性");
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.popGoodTadAddEdit)).setText(attr);
            dialogTap("确定");
        }
        row(attrs, 1);
        dialogTap("+ 添加规格");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.popGoodTadItemAddEdit)).setText("3斤装");
        dialogTap("确定");
        // The new spec is expected among the texts of the first row's grid.
        assertTrue(texts(row(attrs, 0)).contains("3斤装"));
    }

    @Test
    public void createsAGoodWithSpecsAndPutsItOffAndOnSale() throws Exception {
        String token = openShop("13710000004");
        Activity goods = open(ShopGoodActivity.class, new Intent());
        tap(goods, R.id.tv_bar_more);
        Activity create = follow(ShopGoodCreateActivity.class);
        addPicture(create, R.id.goodTopImgList);
        addPicture(create, R.id.goodDetailImgList);
        type(create, R.id.goodCreateTitle, "城南脆甜苹果");
        type(create, R.id.goodCreateContent, "当季现摘");
        tap(create, R.id.goodCreateType);
        submitPicker();
        // Sell before any attribute exists is refused with a toast.
        tap(create, R.id.goodCreateSell);
        assertEquals("请添加销售属性", toast());
        tap(create, R.id.goodCreateTag);
        dialogTap("+ 添加销售属性");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.popGoodTadAddEdit)).setText("重量");
        dialogTap("确定");
        // Two specs under one attribute give the two price rows checked below.
        for (String spec : new String[]{"3斤装", "5斤装"}) {
            dialogTap("+ 添加规格");
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.popGoodTadItemAddEdit)).setText(spec);
            dialogTap("确定");
        }
        // With the add dialogs closed, this 确定 is the tag dialog's own.
        dialogTap("确定");
        tap(create, R.id.goodCreateSell);
        Activity price = follow(PriceInventoryActivity.class);
        RecyclerView rows = price.findViewById(R.id.priceRecycler);
        assertEquals(2, rows.getChildCount());
        ((TextView) rows.getChildAt(0).findViewById(R.id.itemPriceInPrice)).setText("19.90");
        ((TextView) rows.getChildAt(0).findViewById(R.id.itemPriceInvNum)).setText("50");
        // Confirm is refused while any row lacks a price or a stock; filling only the first of the
        // two rows is enough to trip it.
        tap(price, R.id.priceConfirm);
        assertEquals("商品信息输入不完整", toast());
        ((TextView) rows.getChildAt(1).findViewById(R.id.itemPriceInPrice)).setText("29.90");
        ((TextView) rows.getChildAt(1).findViewById(R.id.itemPriceInvNum)).setText("30");
        tap(price, R.id.priceConfirm);
        // The price screen's result is delivered to the create screen by hand, carrying the prices
        // and stocks it now holds.
        shadowOf(create).receiveResult(new Intent(create, PriceInventoryActivity.class), shadowOf(price).getResultCode(), shadowOf(price).getResultIntent());
        tap(create, R.id.goodCreateSubmit);
        assertTrue(create.isFinishing());
        // buyersGoods reads the list as an anonymous buyer sees it; index 1 of skus is the second
        // spec, with the second row's 29.90 and 30.
        JsonObject good = buyersGoods(token).get(0).getAsJsonObject();
        assertEquals("城南脆甜苹果", good.getAsJsonObject("goods").get("name").getAsString());
        assertEquals("29.90", good.getAsJsonArray("skus").get(1).getAsJsonObject().get("sell_price").getAsString());
        assertEquals("30", good.getAsJsonArray("skus").get(1).getAsJsonObject().get("total_store").getAsString());

        // An OK result from the create screen is delivered to the goods screen before row 0 of its
        // first page is used.
        shadowOf(goods).receiveResult(new Intent(goods, ShopGoodCreateActivity.class), Activity.RESULT_OK, new Intent());
        settle();
        // Putting a good off sale asks for confirmation in a layer over the screen; after it the
        // public list is empty.
        row(goods, 0, 0).findViewById(R.id.itemGoodDown).performClick();
        layerTap(goods, "确定");
        assertEquals(0, buyersGoods(token).size());
        ((ViewPager) goods.findViewById(R.id.shopGoodPager)).setCurrentItem(1);
        settle();
        row(goods, 1, 0).findViewById(R.id.itemGoodUp).performClick();
        settle();
        assertEquals(1, buyersGoods(token).size());
        // The backend refuses a spec priced 0 even when it has stock.
        assertTrue(post("shop_good_save", "{\"goods\":{\"name\":\"梨\",\"category_id3\":\"111\",\"slide_image\":[\"upload/a.png\"]},"
                + "\"skus\":[{\"attr_specs\":[\"1斤\"],\"sell_price\":\"0\",\"total_store\":\"5\"}]}", token).contains("规格的价格或库存不正确"));
    }

    @Test
    public void shipsAPaidOrderAndTheBuyerSeesItShipped() throws Exception {
        String token = openShop("13710000005");
        String buyer = buyer("13710000006");
        // good() makes one spec in the shop, and order() has the buyer buy and pay for it, so the
        // order waits for shipping.
        String order = order(buyer, good(token));
        Activity shop = open(MyShopActivity.class, new Intent());
        // The second top counter shows 1 for the single paid order and opens the shop's order
        // list.
        assertEquals("1", text(shop, R.id.myShopTopNum2));
        tap(shop, R.id.myShopTopNumLayout2);
        Activity orders = follow(ShopOrderActivity.class);
        // Row 0 of page 1 is the paid order; tapping it opens a layer whose 发货 action starts the
        // shipping screen.
        row(orders, 1, 0).findViewById(R.id.itemOrderLayout).performClick();
        settle();
        layerTap(orders, "发货");
        Activity ship = follow(OrderShipmentsActivity.class);
        // Confirming without a logistics company is refused first.
        tap(ship, R.id.orderShipWlBt);
        assertEquals("选择物流", toast());
        tap(ship, R.id.orderShipWlName);
        submitPicker();
        type(ship, R.id.orderShipWlNum, "SF1234567890");
        tap(ship, R.id.orderShipWlBt);
        assertTrue(ship.isFinishing());
        // The buyer's list with status 21 holds the shipped order, with the tracking number typed
        // above.
        JsonObject shipped = data(post("shop_order_c_list", "{\"status\":\"21\"}", buyer)).getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals(order, shipped.get("id").getAsString());
        assertEquals("SF1234567890", shipped.get("express_send_sn").getAsString());
        // A second send for the same order is refused because it no longer waits for shipping.
        assertTrue(post("shop_order_b_send", "{\"store_order_id\":\"" + order + "\",\"express_company_name\":\"顺丰速运\",\"express_send_sn\":\"1\"}", token)
                .contains("该订单不是待发货订单"));
    }

    @Test
    public void verifiesAnOrderByItsCodeThroughTheScanner() throws Exception {
        String token = openShop("13710000007");
        String buyer = buyer("13710000008");
        String order = order(buyer, good(token));
        // the person allows the scanner the camera and the pictures
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity verify = open(OrderHexiaoActivity.class, new Intent());
        // The unverified order is the first row of page 0.
        assertEquals("未核销", rowText(row(verify, 0, 0), R.id.shenhezt));
        // An unknown code leaves the order at status 20; only its own id moves it to 30.
        scan(verify, "999");
        assertEquals("20", data(post("shop_order_c_detail", "{\"id\":\"" + order + "\"}", buyer)).get("status").getAsString());
        scan(verify, order);
        assertEquals("30", data(post("shop_order_c_detail", "{\"id\":\"" + order + "\"}", buyer)).get("status").getAsString());
        ((ViewPager) verify.findViewById(R.id.myOrderPager)).setCurrentItem(2);
        settle();
        assertEquals("已核销", rowText(row(verify, 2, 0), R.id.shenhezt));
        // Verifying twice is refused, and below a member without a shop cannot verify at all.
        assertTrue(post("shop_hexiaoorder_verify", "{\"id\":\"" + order + "\"}", token).contains("该订单已核销"));

        assertTrue(post("shop_hexiaoorder_verify", "{\"id\":\"" + order + "\"}", buyer).contains("您还没有开通店铺"));
        // The buyer's own list with status 90 holds exactly this one order.
        assertEquals(1, data(post("hexiaooridemaijia", "{\"status\":\"90\"}", buyer)).getAsJsonArray("datas").size());
    }

    @Test
    public void theBuyerSeesTheVerificationCodeOfAPaidOrder() throws Exception {
        String token = openShop("13710000010");
        // A buyer made with logIn rather than register; the 500 credited to dou pays for the
        // order.
        String buyer = logIn("13710000011").get("token").getAsString();
        server.credit("13710000011", "dou", "500");
        String order = order(buyer, good(token));
        Activity mine = open(OrderMaijiaHexiaoActivity.class, new Intent());
        View row = row(mine, 0, 0);
        assertEquals("未核销", rowText(row, R.id.shenhezt));
        // The saomao button on the buyer's row shows the verification code, which equals the
        // order's id.
        row.findViewById(R.id.saomao).performClick();
        settle();
        assertEquals(order, text(mine, R.id.bianhao));
    }

    /** Registers the member and opens a shop through the stand-in, the deposit reported paid; answers the token. */
    private static String openShop(String tel) throws Exception {
        // Apply, request the deposit payment with pay_method 1, then have server.paidDeposit
        // report it paid, as the screens would in that order.
        String token = logIn(tel).get("token").getAsString();
        String id = data(post("shop_apply", APPLY, token)).get("id").getAsString();
        post("shop_store_pay", "{\"id\":\"" + id + "\",\"pay_method\":1}", token);
        server.paidDeposit(tel);
        return token;
    }

    /** A good of the shop with one spec; answers its SKU id. */
    private static String good(String token) throws Exception {
        String id = data(post("shop_good_save", "{\"goods\":{\"name\":\"城南脆甜苹果\",\"category_id3\":\"111\",\"remark\":\"\",\"slide_image\":[\"upload/a.png\"],"
                + "\"attr\":[\"重量\"]},\"skus\":[{\"attr_specs\":[\"3斤装\"],\"sell_price\":\"19.90\",\"total_store\":\"50\"}]}", token)).get("id").getAsString();
        // The SKU id is the goods id with 01 appended; for example, a goods id of 101 gives 10101.
        return id + "01";
    }

    /** A registered buyer with an address and money in the wallet; answers the token. */
    private static String buyer(String tel) throws Exception {
        // The address is added later in order(); here the member only gets 500 in dou, which
        // covers the 19.90 spec.
        String token = register(tel, "").get("token").getAsString();
        server.credit(tel, "dou", "500");
        return token;
    }

    /** The buyer orders one of the SKU and pays it from the wallet; answers the order's id. */
    private static String order(String buyer, String sku) throws Exception {
        // is_default is set to 2, and the first entry of the address list is taken, which for a
        // fresh buyer is the one just added.
        post("shop_address_add", "{\"trueName\":\"赵买家\",\"tel\":\"13710000099\",\"area\":\"广东省 广州市 天河区\",\"address\":\"体育东路2号\",\"is_default\":\"2\"}", buyer);
        String address = JsonParser.parseString(post("shop_address_list", "{}", buyer)).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("addressId").getAsString();
        String id = data(post("shop_order_c_create", "{\"address_id\":\"" + address + "\",\"remark\":\"\",\"cart_goods_dtos\":[{\"sku_id\":\"" + sku + "\",\"buy_num\":\"1\"}]}", buyer)).get("id").getAsString();
        // The wallet payment uses pay_method 32 with the order's id as order_sn, which leaves the
        // order waiting for shipping or verification.
        post("wallet_storeorderpay", "{\"order_sn\":\"" + id + "\",\"pay_method\":\"32\"}", buyer);
        return id;
    }

    private static com.google.gson.JsonArray buyersGoods(String token) throws Exception {
        // The store id comes from the owner's my data; the list itself is posted with a null
        // token, as a browsing buyer.
        String store = data(post("my", "{}", token)).get("store_id").getAsString();
        return data(post("shop_good_list", "{\"store_id\":\"" + store + "\"}", null)).getAsJsonArray("datas");
    }

    private static JsonObject data(String body) {
        // Answers the body's data object, or null when the body has none; the body itself must be
        // a JSON object.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    /** Types the code into the scanner stand-in and hands its result back to the verification screen. */
    private static void scan(Activity verify, String code) throws Exception {
        // The bar's image button starts the scanner screen, whose typed code comes back as its
        // activity result.
        tap(verify, R.id.tv_bar_more_img);
        Activity capture = follow(CaptureActivity.class);
        type(capture, R.id.captureText, code);
        tap(capture, R.id.captureConfirm);
        // The result is delivered by hand, and settle then lets the verify request finish.
        shadowOf(verify).receiveResult(new Intent(verify, CaptureActivity.class), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        settle();
    }

    private static void fillStore(Activity store, boolean brandType) throws Exception {
        tap(store, R.id.shopStoreLogo);
        pick();
        type(store, R.id.shopStoreName, "城南鲜果铺");
        tap(store, R.id.shopStoreType);
        submitPicker();
        type(store, R.id.shopStoreSbId, "TM2024001");
        ((CheckBox) store.findViewById(R.id.shopStoreSbBox)).setChecked(true);
        // brandType decides whether the brand qualification picker is confirmed; without it the
        // store screen stops at the brand toast.
        if (brandType) {
            tap(store, R.id.shopStoreSbZz);
            submitPicker();
        }
        type(store, R.id.shopStoreManName, "王小明");
        type(store, R.id.shopStoreShName, "李售后");
        type(store, R.id.shopStoreShPhone, "13710000098");
        type(store, R.id.shopStoreShAddress, "广州市天河区体育西路1号");
        ((CheckBox) store.findViewById(R.id.shopStoreXyBox)).setChecked(true);
    }

    /** Taps the picture grid's add cell and picks a picture. */
    private static void addPicture(Activity activity, int grid) throws Exception {
        ((RecyclerView) activity.findViewById(grid)).getChildAt(0).findViewById(R.id.fiv).performClick();
        // The click is settled before pick() takes the gallery start it produced.
        settle();
        pick();
    }

    /** What a person picks in the gallery the screen opened: one picture of the phone. */
    private static void pick() throws Exception {
        // The gallery start is consumed here so that later checks of getNextStartedActivity do not
        // see it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        pickPicture(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
    }

    /** The row of the list on the screen's pager page (or the screen's only list). */
    private static View row(Activity activity, int page, int row) {
        // Fragments are matched by identity against the adapter's item for the page. The first
        // match gives its publicRecycler, and the child at the index is a laid-out row, or null
        // when fewer rows are laid out.
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            ViewPager pager = (ViewPager) fragment.getView().getParent();
            if (((FragmentPagerAdapter) pager.getAdapter()).getItem(page) == fragment) {
                RecyclerView list = fragment.getView().findViewById(R.id.publicRecycler);
                return list.getChildAt(row);
            }
        }
        throw new AssertionError("no page " + page);
    }

    private static String rowText(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void submitPicker() throws InterruptedException {
        dialogTap("确定");
    }

    /** Taps the view showing the text in the dialogs on screen, the latest first. */
    private static void dialogTap(String text) throws InterruptedException {
        // Dialogs are searched from the newest down, and hidden ones are skipped; when no dialog
        // shows the text, an AssertionError is thrown.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (view != null) {
                // Only the first match is tapped; settle then runs what the tap posted.
                view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** Taps the view showing the text in the layer shown last over the screen. */
    private static void layerTap(Activity activity, String text) throws InterruptedException {
        // The last child of the content frame is the layer added last over the screen's own
        // layout.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = find(content.getChildAt(content.getChildCount() - 1), text);
        if (view == null) {
            throw new AssertionError("no layer shows " + text);
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        // Depth first in child order, the view itself is tested before its children. The text must
        // match exactly, and any TextView subclass, such as a button, counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
