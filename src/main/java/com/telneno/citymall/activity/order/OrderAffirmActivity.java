/*
 * Builds the order confirmation screen for a single item. The launch extras supply the goods, the
 * chosen SKU and its quantity, plus an optional days value, and these fill the product card. After
 * setup the screen fetches the saved shipping addresses and picks one. Each time the address or
 * the quantity changes, it posts the order to a calculation endpoint to show the total and
 * freight. The address and quantity live in fields shared by the click handler, the
 * activity-result handler and the network callbacks, and no pricing request is sent until an
 * address is set. Submitting posts the same request shape to a create endpoint and opens the new
 * order's detail screen.
 */
package com.telneno.citymall.activity.order;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.address.AddressCreateActivity;
import com.telneno.citymall.activity.address.MyAddressActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.bean.IdBean;
import com.telneno.citymall.bean.OrderServerPriceBean;
import com.telneno.citymall.bean.ShopAddressBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.OrderAffirmResp;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class OrderAffirmActivity extends BaseActivity {


    /**
     * Read from the "GoodBean" and "SkuBean" serializable extras; both stay null when no extras
     * are passed.
     */
    private GoodCBean.DatasBean.GoodsBean goodBean;
    private GoodCBean.DatasBean.SkusBean skuBean;
    /**
     * Quantity sent in every pricing and create request. It starts at 1, is replaced by the SKU's
     * buy count, is changed by the minus and plus buttons, and is rolled back when a pricing
     * request fails.
     */
    private int buyNum = 1;
    @BindView(R.id.orderAffirmNull)
    TextView orderAffirmNull;
    @BindView(R.id.orderAffirmNick)
    TextView orderAffirmNick;
    @BindView(R.id.orderAffirmAddress)
    TextView orderAffirmAddress;
    @BindView(R.id.orderAddress)
    TextView orderAddress;
    @BindView(R.id.orderAffirmAddressLayout)
    LinearLayout orderAffirmAddressLayout;
    @BindView(R.id.orderAffirmImg)
    ImageView orderAffirmImg;
    @BindView(R.id.orderAffirmName)
    TextView orderAffirmName;
    @BindView(R.id.orderAffirmAPrice)
    TextView orderAffirmAPrice;
    @BindView(R.id.orderAffirmStarLayout)
    LinearLayout orderAffirmStarLayout;
    @BindView(R.id.orderAffirmStar)
    TextView orderAffirmStar;
    @BindView(R.id.orderAffirmTag)
    TextView orderAffirmTag;
    @BindView(R.id.orderAffirmNumMax)
    TextView orderAffirmNumMax;
    @BindView(R.id.orderAffirmNum)
    TextView orderAffirmNum;
    @BindView(R.id.orderAffirmFreight)
    TextView orderAffirmFreight;
    @BindView(R.id.orderAffirmMessage)
    EditText orderAffirmMessage;
    @BindView(R.id.orderAffirmMoney)
    TextView orderAffirmMoney;
    /**
     * Optional value from the "vcm_days_st" extra, copied into the create request as the order
     * days only when it is non-empty.
     */
    String vcm_days_st;

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this,true);
        baseBundle = this.getIntent().getExtras();
        if (baseBundle != null) {
            vcm_days_st = baseBundle.getString("vcm_days_st");
            goodBean = (GoodCBean.DatasBean.GoodsBean) baseBundle.getSerializable("GoodBean");
            skuBean = (GoodCBean.DatasBean.SkusBean) baseBundle.getSerializable("SkuBean");
            if (goodBean != null) {
                orderAffirmName.setText(goodBean.getName());
                // The price defaults to the SKU price at size 13. Pay channels 35, 36, 102 and 90
                // instead show the goods' two prices on two lines at size 10, and channels 102 and
                // 90 add a label to each line.
                orderAffirmAPrice.setTextSize(13);
                String mGooodPriceStr = skuBean != null ? skuBean.getSell_price() : "";
                if ((goodBean.getPay_channel() + "").equals("35")) {
                    mGooodPriceStr = goodBean.getSell_price() + "\n" + goodBean.getSell2_price();
                    orderAffirmAPrice.setTextSize(10);
                } else if ((goodBean.getPay_channel() + "").equals("36")) {
                    mGooodPriceStr = goodBean.getSell_price() + "\n" + goodBean.getSell2_price();
                    orderAffirmAPrice.setTextSize(10);
                } else if ((goodBean.getPay_channel() + "").equals("102")) {
                    mGooodPriceStr = "余额:" + goodBean.getSell_price() + "\nKC通证:" + goodBean.getSell2_price();
                    orderAffirmAPrice.setTextSize(10);
                } else if ((goodBean.getPay_channel() + "").equals("90")) {
                    mGooodPriceStr = "兑换券:" + goodBean.getSell_price() + "\nKC通证:" + goodBean.getSell2_price();
                    orderAffirmAPrice.setTextSize(10);
                }

                orderAffirmAPrice.setText(mGooodPriceStr);
                // For vcm channel "10" both quantity buttons are hidden, which matches the
                // one-item limit the click handler enforces.
                if (goodBean.getVcm_channel().equals("10")) {
                    findViewById(R.id.orderAffirmNumX).setVisibility(View.GONE);
                    findViewById(R.id.orderAffirmNumD).setVisibility(View.GONE);
                }
            }

            if (skuBean != null) {
                // The SKU carries the earlier chosen quantity as a string; parseInt throws if it
                // is not a whole number.
                buyNum = Integer.parseInt(skuBean.getBuyNum());
                orderAffirmNum.setText(buyNum + "");
                orderAffirmTag.setText("规格：" + skuBean.getBuySku());
                if (goodBean != null) {
                    // The image loads only when both goods and SKU are present, drawn with a
                    // corner radius of 5.
                    GlideUtils.getInstance().intoRoundImageView(goodBean.getImage(), orderAffirmImg, 5);
                }
            }
        }
        getDataList();
    }

    /**
     * Picks the first address whose is_default is "2", otherwise the first in the list. For
     * example, flags ["1","2","1"] select the second entry and ["1","1"] select the first. A
     * non-empty list shows the address block and triggers pricing; a null or empty list shows the
     * empty-address hint instead.
     */
    private void getDataList() {
        OkGo.<BaseResponse<List<ShopAddressBean>>>post(Const.Url.SHOP_ADDRESS_LIST)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<List<ShopAddressBean>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<ShopAddressBean>> response) {
                        if (response.data != null && response.data.size() > 0) {
                            for (int i = 0; i < response.data.size(); i++) {
                                if (response.data.get(i).getIs_default().equals("2")) {
                                    addressBean = response.data.get(i);
                                    break;
                                }
                            }
                            if (addressBean == null){
                                addressBean = response.data.get(0);
                            }
                            orderAffirmAddressLayout.setVisibility(View.VISIBLE);
                            orderAffirmNull.setVisibility(View.GONE);
                            orderAffirmNick.setText(addressBean.getTrueName() + "     " + addressBean.getTel());
                            orderAffirmAddress.setText(addressBean.getArea());
                            orderAddress.setText(addressBean.getAddress());
                            // nType 0 tells the pricing error handler there is no quantity change
                            // to undo.
                            getGoodServerPrice(0);
                        } else {
                            orderAffirmNull.setVisibility(View.VISIBLE);
                            orderAffirmAddressLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_affirm;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    /**
     * Selected shipping address. It is null until the list loads or a selection comes back, and
     * every pricing, quantity and submit action requires it.
     */
    private ShopAddressBean addressBean = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0) {
            if (data != null) {
                addressBean = (ShopAddressBean) data.getSerializableExtra("ShopAddressBean");
                orderAffirmAddressLayout.setVisibility(View.VISIBLE);
                orderAffirmNull.setVisibility(View.GONE);
                orderAffirmNick.setText(addressBean.getTrueName() + "     " + addressBean.getTel());
                orderAffirmAddress.setText(addressBean.getArea());
                orderAddress.setText(addressBean.getAddress());
                getGoodServerPrice(0);
            }
        } else  if (resultCode == RESULT_OK && requestCode == 1) {//新建地址
            if (data != null) {
                getDataList();
            }
        }

    }


    /**
     * Handles the address row, minus, plus and submit buttons; a click the double-click check
     * rejects does nothing.
     */
    @OnClick({R.id.orderAffirmLayout, R.id.orderAffirmNumX, R.id.orderAffirmNumD, R.id.orderAffirmSubmit})
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.orderAffirmLayout:
                // With no address yet it opens the create screen as request 1; otherwise it opens
                // the address list as request 0.
                if (addressBean == null){
                    startActivityForResult(new Intent(context,AddressCreateActivity.class),1);
                }else {
                    startActivityForResult(new Intent(context,MyAddressActivity.class),0);
                }
                break;
            case R.id.orderAffirmNumX:
                if (addressBean == null){
                    toast("请选择收货地址");
                    return;
                }
                if (goodBean.getVcm_channel().equals("10")) {
                    toast("此商品限购一件");
                    return;
                }
                // The count is re-read from the displayed text. At 1, minus keeps the count at 1
                // and sends no request; otherwise, for example, 3 becomes 2 and is repriced with
                // nType 1.
                buyNum = Integer.parseInt(orderAffirmNum.getText().toString());
                if (buyNum == 1) {
                    orderAffirmNum.setText("1");
                } else {
                    buyNum = buyNum - 1;
                    orderAffirmNum.setText(buyNum + "");
                    getGoodServerPrice(1);
                }
                break;
            case R.id.orderAffirmNumD:
                if (addressBean == null){
                    toast("请选择收货地址");
                }else if (goodBean.getVcm_channel().equals("10")) {
                    toast("此商品限购一件");
                } else {
                    // No upper limit is applied here; for example, 2 becomes 3 and is repriced
                    // with nType 2.
                    buyNum = Integer.parseInt(orderAffirmNum.getText().toString());
                    buyNum = buyNum + 1;
                    orderAffirmNum.setText(buyNum + "");
                    getGoodServerPrice(2);
                }
                break;
            case R.id.orderAffirmSubmit:
                if (addressBean == null){
                    toast("请选择收货地址");
                    return;
                }
                if (buyNum < 1) {
                    toast("商品数量不能小于1");
                    return;
                }
                //提交订单
                OrderAffirmResp req = new OrderAffirmResp();
                // The request holds the address id, the buyer note, one cart line with the SKU id
                // and the quantity as a string, and the optional days value. It is sent encrypted
                // in the "parameter" form field.
                req.setAddress_id(addressBean.getAddressId());
                req.setRemark(orderAffirmMessage.getText().toString());

                List<OrderAffirmResp.CartGoodsDtosBean> goodsDtosBeans = new ArrayList<>();
                OrderAffirmResp.CartGoodsDtosBean goods0Dtos = new OrderAffirmResp.CartGoodsDtosBean();
                goods0Dtos.setSku_id(skuBean.getId());
                goods0Dtos.setBuy_num(buyNum + "");
                goodsDtosBeans.add(goods0Dtos);
                req.setCart_goods_dtos(goodsDtosBeans);
                if (!StringUtil.isEmpty(vcm_days_st)){
                  req.setVcm_order_days(""+vcm_days_st);
                }
                OkGo.<BaseResponse<IdBean>>post(Const.Url.SHOP_ORDER_C_CREATE)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(req))
                        .execute(new JsonCallback<BaseResponse<IdBean>>(activity) {
                            @Override
                            public void onCodeSuccess(BaseResponse<IdBean> response) {
                                // When an order id comes back, this opens the detail screen for it
                                // and closes this one, so Back does not return to the
                                // confirmation.
                                if (response.data != null) {
                                    startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderId", response.data.getId()));
                                    finish();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Asks the server to price the current address, note and quantity. nType records which button
     * caused the call (0 none, 1 minus, 2 plus) so that onError can undo it. With no address it
     * shows the choose-address toast; with no SKU it returns without a message.
     */
    private void getGoodServerPrice(int nType) {
        if (addressBean == null){
            toast("请选择收货地址");
            return;
        }
        if (skuBean == null) {
            return;
        }
        OrderAffirmResp req = new OrderAffirmResp();
        req.setAddress_id(addressBean.getAddressId());
        req.setRemark(orderAffirmMessage.getText().toString());

        List<OrderAffirmResp.CartGoodsDtosBean> goodsDtosBeans = new ArrayList<>();
        OrderAffirmResp.CartGoodsDtosBean goods0Dtos = new OrderAffirmResp.CartGoodsDtosBean();
        goods0Dtos.setSku_id(skuBean.getId());
        goods0Dtos.setBuy_num(buyNum + "");
        goodsDtosBeans.add(goods0Dtos);
        req.setCart_goods_dtos(goodsDtosBeans);
        OkGo.<BaseResponse<OrderServerPriceBean>>post(Const.Url.SHOP_ORDER_C_CALCU)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(req))
                .execute(new JsonCallback<BaseResponse<OrderServerPriceBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<OrderServerPriceBean> response) {
                        if (response.data != null) {
                            // The total is shown in blue through Html.fromHtml. For pay channels
                            // 102 and 90 the second total is appended, so totals 10.00 and 5.00
                            // read 10.00+5.00.
                            String mGooodPriceStr = "<font color=\"#21b1f8\"><small> </small>" + response.data.getTotal_money() + "</font>";
                            if (goodBean != null && "102".equals(goodBean.getPay_channel())) {
                                mGooodPriceStr = "<font color=\"#21b1f8\"><small> </small>" + response.data.getTotal_money() + "+" + response.data.getTotal_money2() + "</font>";
                            } else if (goodBean != null && "90".equals(goodBean.getPay_channel())) {
                                mGooodPriceStr = "<font color=\"#21b1f8\"><small> </small>" + response.data.getTotal_money() + "+" + response.data.getTotal_money2() + "</font>";
                            }
                            orderAffirmMoney.setText(Html.fromHtml(mGooodPriceStr));

                            // Freight is compared as text: exactly "0.00" shows the free-shipping
                            // label, and any other value is shown after a leading space.
                            if ((response.data.getLogistics_money() + "").equals("0.00")) {
                                orderAffirmFreight.setText("包邮");
                            } else {
                                orderAffirmFreight.setText(" " + response.data.getLogistics_money());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<OrderServerPriceBean>> response) {
                        super.onError(response);
                        // undo the quantity change that triggered this request
                        if (nType == 1) {
                            buyNum = buyNum + 1;
                        } else if (nType == 2) {
                            // After a plus the count is not lowered below 1; for example, a failed
                            // plus from 2 to 3 restores 2.
                            if (buyNum !=1 ){
                                buyNum = buyNum - 1;
                            }
                        }
                        // The display is reset as well, because the button handlers read the count
                        // back from it.
                        orderAffirmNum.setText(buyNum + "");
                    }
                });
    }

}
