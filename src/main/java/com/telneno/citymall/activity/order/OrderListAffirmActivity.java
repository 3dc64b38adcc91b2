/*
 * Shows the stores and SKUs passed in from the cart, picks a delivery address, asks the server for
 * the total and freight, and submits the order. initAllMembersView fills dataList once, sets the
 * adapter and starts the address request. A found address triggers the price request. Tapping the
 * address opens the address picker (request code 0) or the address creator (code 1), and their
 * results feed back into the same display and price steps. The price request and the create
 * request send the same body, built by getOrderReq from dataList and addressBean, the state that
 * every step shares.
 */
package com.telneno.citymall.activity.order;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.address.AddressCreateActivity;
import com.telneno.citymall.activity.address.MyAddressActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.OrderServerPriceBean;
import com.telneno.citymall.bean.ShopAddressBean;
import com.telneno.citymall.bean.ShopCarBean;
import com.telneno.citymall.bean.ShopCarOrderBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.OrderAffirmResp;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Order confirmation screen for the goods checked in the cart. The cart passes its stores, each
 * holding only its checked SKUs, under "dataList" and its last total under "orderMoney". The
 * screen loads a delivery address, asks the server for the total and freight, then submits one
 * order for all the SKUs.
 */
public class OrderListAffirmActivity extends BaseActivity {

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
    @BindView(R.id.orderAffirmRecycler)
    RecyclerView orderAffirmRecycler;
    @BindView(R.id.orderAffirmFreight)
    TextView orderAffirmFreight;
    @BindView(R.id.orderAffirmMessage)
    EditText orderAffirmMessage;
    @BindView(R.id.orderAffirmMoney)
    TextView orderAffirmMoney;

    /**
     * Filled only in initAllMembersView. The adapter shows it and getOrderReq reads it, so the
     * SKUs shown are the same ones priced and submitted.
     */
    private List<ShopCarBean.MoneyBean.GoodsBean> dataList = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        // With no extras the list stays empty and no cart total is shown.
        baseBundle = this.getIntent().getExtras();
        if (baseBundle != null) {
            // The cast is unchecked. Only the List type is checked here, and each element's type
            // is not checked until the element is read.
            List<ShopCarBean.MoneyBean.GoodsBean> list = (List<ShopCarBean.MoneyBean.GoodsBean>) baseBundle.getSerializable("dataList");
            if (list != null) {
                dataList.addAll(list);
            }
            // The cart's total is shown until the server's total arrives.
            String orderMoney = baseBundle.getString("orderMoney");
            if (!StringUtil.isEmpty(orderMoney)) {
                // Same markup as the server total in getGoodServerPrice, so the text keeps its
                // style when the server's figure replaces it.
                orderAffirmMoney.setText(Html.fromHtml("<font color=\"#21b1f8\"><small> </small>" + orderMoney + "</font>"));
            }
        }
        // The adapter is set after dataList is filled, so the first display needs no
        // notifyDataSetChanged.
        initAdapter();
        // Starts the chain: addresses first, then the price request once an address is known.
        getDataList();
    }

    /**
     * One row per store, with the store's checked SKUs in a nested list.
     */
    private void initAdapter() {
        orderAffirmRecycler.setAdapter(new CommonAdapter<ShopCarBean.MoneyBean.GoodsBean>(context, R.layout.item_order_list_affirm, dataList) {
            @Override
            protected void convert(ViewHolder holder, ShopCarBean.MoneyBean.GoodsBean data, int position) {
                GlideUtils.getInstance().intoCircleImageView(data.getLogo(), holder.getView(R.id.orderAffirmShopHead));
                holder.setText(R.id.orderAffirmShopName, data.getName());
                // A new inner adapter is set on every bind, so a recycled row shows the current
                // store's SKUs and not an earlier store's.
                RecyclerView orderAffirmShopGoods = holder.getView(R.id.orderAffirmShopGoods);
                orderAffirmShopGoods.setAdapter(new CommonAdapter<ShopCarBean.MoneyBean.GoodsBean.SkuBean>(context, R.layout.item_order_list_affirm_good, data.getSku()) {
                    @Override
                    protected void convert(ViewHolder holder1, ShopCarBean.MoneyBean.GoodsBean.SkuBean sku, int position1) {
                        GlideUtils.getInstance().intoRoundImageView(sku.getSku_image(), (ImageView) holder1.getView(R.id.itemOrderAffirmGoodHead), 5);
                        holder1.setText(R.id.itemOrderAffirmGoodName, sku.getGoods_name());
                        holder1.setText(R.id.itemOrderAffirmGoodTag, "规格：" + sku.getAttr_specs());
                        // The price text is shown as the bean gives it, with no unit added.
                        holder1.setText(R.id.itemOrderAffirmGoodPrice, sku.getSku_price_money());
                        holder1.setText(R.id.itemOrderAffirmGoodNum, "x" + sku.getBuy_num());
                    }
                });
            }
        });
    }

    /**
     * Loads the user's addresses and picks the first one whose is_default is "2", or else the
     * first one. The price request follows only when the list is non-empty.
     */
    private void getDataList() {
        OkGo.<BaseResponse<List<ShopAddressBean>>>post(Const.Url.SHOP_ADDRESS_LIST)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<List<ShopAddressBean>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<ShopAddressBean>> response) {
                        if (response.data != null && response.data.size() > 0) {
                            for (int i = 0; i < response.data.size(); i++) {
                                // The first match wins. For is_default values ["1", "2", "2"], the
                                // second address is picked.
                                if (response.data.get(i).getIs_default().equals("2")) {
                                    addressBean = response.data.get(i);
                                    break;
                                }
                            }
                            // Only when no default was found and no address was set before does
                            // the first entry fill in. On a reload with an address already set and
                            // no default in the list, the earlier address stays.
                            if (addressBean == null) {
                                addressBean = response.data.get(0);
                            }
                            orderAffirmAddressLayout.setVisibility(View.VISIBLE);
                            orderAffirmNull.setVisibility(View.GONE);
                            orderAffirmNick.setText(addressBean.getTrueName() + "     " + addressBean.getTel());
                            orderAffirmAddress.setText(addressBean.getArea());
                            orderAddress.setText(addressBean.getAddress());
                            // getOrderReq reads the address id, so the price request waits until
                            // an address exists.
                            getGoodServerPrice();
                        } else {
                            // Covers both null data and an empty list. addressBean keeps its
                            // earlier value, so with nothing ever loaded a tap on the address area
                            // opens the creator.
                            orderAffirmNull.setVisibility(View.VISIBLE);
                            orderAffirmAddressLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_list_affirm;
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
     * Null until an address is loaded or picked. Submit and the price request refuse to run while
     * it is null.
     */
    private ShopAddressBean addressBean = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the address picker and 1 is the address creator, as on the single-good
        // screen.
        if (resultCode == RESULT_OK && requestCode == 0) {
            if (data != null) {
                // Replaces the loaded address, and the price is asked for again with the new
                // address id.
                addressBean = (ShopAddressBean) data.getSerializableExtra("ShopAddressBean");
                orderAffirmAddressLayout.setVisibility(View.VISIBLE);
                orderAffirmNull.setVisibility(View.GONE);
                orderAffirmNick.setText(addressBean.getTrueName() + "     " + addressBean.getTel());
                orderAffirmAddress.setText(addressBean.getArea());
                orderAddress.setText(addressBean.getAddress());
                getGoodServerPrice();
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {//新建地址
            if (data != null) {
                // The new address is not read from the result. The whole list is reloaded, and the
                // pick follows the rules in getDataList.
                getDataList();
            }
        }
    }

    @OnClick({R.id.orderAffirmLayout, R.id.orderAffirmSubmit})
    public void onViewClicked(View view) {
        // A click the double-click check rejects for this view id is dropped.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.orderAffirmLayout:
                // With no address yet, the creator opens. Otherwise the picker opens to choose
                // among existing ones.
                if (addressBean == null) {
                    startActivityForResult(new Intent(context, AddressCreateActivity.class), 1);
                } else {
                    startActivityForResult(new Intent(context, MyAddressActivity.class), 0);
                }
                break;
            case R.id.orderAffirmSubmit:
                if (addressBean == null) {
                    toast("请选择收货地址");
                    return;
                }
                //提交订单
                OkGo.<BaseResponse<ShopCarOrderBean>>post(Const.Url.SHOP_ORDER_C_CREATE)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(getOrderReq()))
                        .execute(new JsonCallback<BaseResponse<ShopCarOrderBean>>(activity) {
                            @Override
                            public void onCodeSuccess(BaseResponse<ShopCarOrderBean> response) {
                                // The goods of several stores become several orders, so the
                                // order list opens on its unpaid tab, and this screen closes.
                                if (response.data != null) {
                                    startActivity(new Intent(context, MyOrderActivity.class).putExtra("index", 1));
                                    // When data is null the screen stays open, so the user can
                                    // submit again.
                                    finish();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * The request for price and create: the address, the remark and every SKU of every store with
     * its quantity from the cart.
     */
    private OrderAffirmResp getOrderReq() {
        OrderAffirmResp req = new OrderAffirmResp();
        req.setAddress_id(addressBean.getAddressId());
        // The remark is read at call time. The price request sends whatever the field held then,
        // often empty, and only the create request is sure to carry the final text.
        req.setRemark(orderAffirmMessage.getText().toString());

        List<OrderAffirmResp.CartGoodsDtosBean> goodsDtosBeans = new ArrayList<>();
        // The entries go store by store, then SKU by SKU. Two stores with two SKUs and one SKU
        // give three entries in that order, each with the cart's buy_num.
        for (ShopCarBean.MoneyBean.GoodsBean goodsBean : dataList) {
            for (ShopCarBean.MoneyBean.GoodsBean.SkuBean skuBean : goodsBean.getSku()) {
                OrderAffirmResp.CartGoodsDtosBean goodsDtos = new OrderAffirmResp.CartGoodsDtosBean();
                goodsDtos.setSku_id(skuBean.getSku_id());
                goodsDtos.setBuy_num(skuBean.getBuy_num());
                goodsDtosBeans.add(goodsDtos);
            }
        }
        req.setCart_goods_dtos(goodsDtosBeans);
        return req;
    }

    /**
     * Asks the server for the total and freight for the current address and goods.
     */
    private void getGoodServerPrice() {
        // getOrderReq would need addressBean's id, so the request is refused and the user is
        // prompted instead.
        if (addressBean == null) {
            toast("请选择收货地址");
            return;
        }
        OkGo.<BaseResponse<OrderServerPriceBean>>post(Const.Url.SHOP_ORDER_C_CALCU)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(getOrderReq()))
                .execute(new JsonCallback<BaseResponse<OrderServerPriceBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<OrderServerPriceBean> response) {
                        if (response.data != null) {
                            // Replaces the cart total shown since initAllMembersView with the
                            // server's figure.
                            orderAffirmMoney.setText(Html.fromHtml("<font color=\"#21b1f8\"><small> </small>" + response.data.getTotal_money() + "</font>"));
                            // Only exactly "0.00" shows "包邮", as on the single-good screen.
                            if ((response.data.getLogistics_money() + "").equals("0.00")) {
                                orderAffirmFreight.setText("包邮");
                            } else {
                                // Any other freight is shown after a blank, with no unit added.
                                orderAffirmFreight.setText(" " + response.data.getLogistics_money());
                            }
                        }
                    }
                });
    }

}
