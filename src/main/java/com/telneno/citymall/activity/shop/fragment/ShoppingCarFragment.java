/*
 * Shows the shopping cart as a list of shops, each holding its own list of SKU rows, and lets the
 * user check items, change quantities, delete checked items or go to order confirmation. All state
 * lives in dataList. The outer adapter and each shop's inner adapter read and write the check
 * flags and quantities in it directly. getCheckGoodIdList collects the checked SKU ids from
 * dataList, and getShopCarGoodPrice sends them to the server. The returned total is kept in
 * orderMoney and passed on when the user pays. The title button switches the bottom bar between
 * checkout and delete modes, and shopCarPay's text decides which action a tap runs.
 */
package com.telneno.citymall.activity.shop.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.GoodShopActivity;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.activity.order.OrderListAffirmActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ShopCarBean;
import com.telneno.citymall.bean.ShopCarPriceBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the cart screen. It has no presenter, and every server call is made here through
 * OkGo with a JsonCallback.
 */
public class ShoppingCarFragment extends BaseFragment {

    @BindView(R.id.shopCarGoodList)
    RecyclerView shopCarGoodList;//购物车列表
    @BindView(R.id.shopCarCheck)
    ImageView shopCarCheck;
    @BindView(R.id.shopCarMoney)
    TextView shopCarMoney;
    @BindView(R.id.shopCarMoneyLayout)
    LinearLayout shopCarMoneyLayout;
    @BindView(R.id.goodssc)
    TextView goodssc;
    @BindView(R.id.tv_bar_more)
    TextView tvBarMore;
    @BindView(R.id.shopCarPay)
    TextView shopCarPay;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Rebuilt by every initAdapter call, so after each onResume it is a fresh adapter over the
     * same dataList.
     */
    private EmptyAdapter<ShopCarBean.MoneyBean.GoodsBean> dataAdapter;
    /**
     * Shops with their SKU rows as last loaded from the server. Its check flags and buy counts are
     * edited in place by the UI.
     */
    private List<ShopCarBean.MoneyBean.GoodsBean> dataList = new ArrayList<>();
    /**
     * Reused buffer for the checkout hand-off. It is cleared and refilled on each "立即结算" tap and
     * passed as a Serializable extra.
     */
    private List<ShopCarBean.MoneyBean.GoodsBean> intentList = new ArrayList<>();
    /**
     * Mirrors the select-all icon. It is flipped by the select-all tap and recomputed by
     * refreshCheckState.
     */
    private boolean checkAll = false;
    /**
     * Total from the last successful price request. It is not reset when the checked set becomes
     * empty.
     */
    private String orderMoney;

    @Override
    protected void findViewByViewId(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initAllMembersView() {
        // The back button is hidden, and the title button starts in its "编辑" (edit) state.
        iv_back.setVisibility(View.GONE);
        tvBarMore.setVisibility(View.VISIBLE);
        tvBarMore.setText("编辑");
        initAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        // Reloads the cart from the server on every resume. The lines after it put the bottom bar
        // back into checkout mode, whatever mode was showing before.
        getShopCarData();
        tvBarMore.setVisibility(View.VISIBLE);
        tvBarMore.setText("编辑");
        goodssc.setVisibility(View.GONE);
        shopCarMoneyLayout.setVisibility(View.VISIBLE);
        shopCarPay.setText("立即结算");
        shopCarPay.setTextColor(Color.WHITE);
        shopCarPay.setBackgroundResource(R.drawable.shape_circle_red_2);
        // Creates and sets a new adapter each resume. The decoration guard inside initAdapter
        // keeps dividers from stacking.
        initAdapter();
    }

    /**
     * 获取购物车数据
     */
    private void getShopCarData() {
        // Requests are tagged with the fragment so OkGo can address them by that tag.
        OkGo.<BaseResponse<ShopCarBean>>post(Const.Url.SHOP_CAR_LIST).tag(this).execute(new JsonCallback<BaseResponse<ShopCarBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<ShopCarBean> response) {
                // With no data or no money section, the list is emptied instead, so the adapter's
                // empty view shows.
                if (response.data != null && response.data.getMoney() !=null) {
                    dataList.clear();
                    dataList.addAll(response.data.getMoney().getGoods());
                    dataAdapter.notifyDataSetChanged();
                } else {
                    dataList.clear();
                    dataAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        (dataAdapter = new EmptyAdapter<ShopCarBean.MoneyBean.GoodsBean>(mContext, R.layout.item_shopping_car, dataList) {

            @Override
            protected void convert(ViewHolder holder, ShopCarBean.MoneyBean.GoodsBean data, int position) {
                //构建商品项列表
                RecyclerView orderDetailShopGoods = holder.getView(R.id.orderDetailShopGoods);
                // A new inner adapter is built every time a shop row is bound. It works directly
                // on that shop's SKU list, so its edits land in dataList.
                CommonAdapter shopCarGoodAdapter = new CommonAdapter<ShopCarBean.MoneyBean.GoodsBean.SkuBean>(mContext, R.layout.item_shopping_car_good, data.getSku()) {
                    @Override
                    protected void convert(final ViewHolder holder, final ShopCarBean.MoneyBean.GoodsBean.SkuBean data, int position1) {
                        //商品列表适配器
                        holder.setImageResource(R.id.itemShopCarGoodCheck, data.isCheck() ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                        //选中框
                        holder.setOnClickListener(R.id.itemShopCarGoodCheck, view -> {
                            // position is the shop index and position1 the SKU index from the
                            // enclosing binds. The flag is toggled in dataList rather than on the
                            // bound object.
                            boolean isCheck = !dataList.get(position).getSku().get(position1).isCheck();
                            dataList.get(position).getSku().get(position1).setCheck(isCheck);
                            //刷新店铺选中的状态
                            refreshCheckState(position);
                            //重新计算金额
                            getShopCarGoodPrice();
                        });
                        //商品相关数据
                        GlideUtils.getInstance().intoRoundImageView(data.getSku_image(), (ImageView) holder.getView(R.id.itemShopCarGoodHead), 2);
                        holder.setText(R.id.itemShopCarGoodName, data.getGoods_name());
                        holder.setText(R.id.itemShopCarGoodTag, data.getAttr_specs());
                        // Tapping the spec text is consumed but does nothing.
                        holder.setOnClickListener(R.id.itemShopCarGoodTag, view -> {
                        });
                        holder.setText(R.id.itemShopCarMoney, data.getSku_price_money());
                        TextView itemShopCarAffirmNum = holder.getView(R.id.itemShopCarAffirmNum);
                        // The shown count is the source for the +/- handlers, which parse it back
                        // from this TextView.
                        itemShopCarAffirmNum.setText(data.getBuy_num());
                        //加减按钮
                        holder.setOnClickListener(R.id.itemShopCarAffirmNumX, view -> {
                            try {
                                int num = Integer.parseInt(itemShopCarAffirmNum.getText().toString());
                                // The count never drops below 1 here. Removing an item goes
                                // through the delete mode instead.
                                if (num == 1) {
                                    return;
                                }
                                num = num - 1;
                                String numStr = num + "";//数量
                                // Local subtotal is count times unit price. For example, a count
                                // of 3 with price "12.5" gives 37.5. A non-numeric price lands in
                                // the catch and nothing changes.
                                Double total = Integer.parseInt(numStr) * Double.parseDouble(dataList.get(position).getSku().get(position1).getSku_price_money());//重新计算的总价
                                dataList.get(position).getSku().get(position1).setTotal_money(total);
                                dataList.get(position).getSku().get(position1).setBuy_num(numStr);
                                itemShopCarAffirmNum.setText(numStr);
                                // Type "2" asks the server to decrease the count. On success the
                                // checked total is re-fetched.
                                changeShopCarNum(data.getSku_id(), "2");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
                        holder.setOnClickListener(R.id.itemShopCarAffirmNumD, view -> {
                            try {
                                int num = Integer.parseInt(itemShopCarAffirmNum.getText().toString());

                                // The count is compared with balance_store before anything is
                                // written.
                                num = num + 1;

                                String numStr = num + "";//数量

                               // The increase is refused when the new count is above
                               // balance_store. In that case no request is sent and the shown
                               // number stays.
                               if (Integer.parseInt(numStr)>Integer.parseInt(data.getBalance_store())){
                                   toast("库存不足");
                                   return;
                               }

                                // Same subtotal rule as the decrement. For example, going from 4
                                // to 5 at price "10" stores 50.0.
                                Double total = Integer.parseInt(numStr) * Double.parseDouble(dataList.get(position).getSku().get(position1).getSku_price_money());//重新计算的总价

                                dataList.get(position).getSku().get(position1).setTotal_money(total);
                                dataList.get(position).getSku().get(position1).setBuy_num(numStr);
                                itemShopCarAffirmNum.setText(numStr);
                                // Type "1" asks the server to increase the count by the single
                                // unit that changeShopCarNum always sends.
                                changeShopCarNum(data.getSku_id(), "1");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });


                        // Tapping anywhere else on a SKU row opens that product's detail by
                        // goods_id. baseBundle is shared, so it is cleared first.
                        holder.itemView.setOnClickListener(view -> {
                            //跳转商品详情
                            baseBundle.clear();
                            baseBundle.putString("productId", data.getGoods_id());
                            startActivity(GoodDetailActivity.class, baseBundle);


                        });

                    }
                };
                // The nested RecyclerView has no layout manager set here, so it relies on one from
                // the item layout.
                orderDetailShopGoods.setAdapter(shopCarGoodAdapter);
                //店铺绑定
                holder.setImageResource(R.id.orderDetailShopCheck, data.isCheck() ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                GlideUtils.getInstance().intoCircleImageView(data.getLogo(), holder.getView(R.id.orderDetailShopHead));
                holder.setText(R.id.orderDetailShopName, data.getName());

                // Tapping the shop name opens that shop's page with its store id.
                holder.setOnClickListener(R.id.orderDetailShopName, v -> startActivity(new Intent(mContext, GoodShopActivity.class).putExtra("storeId",data.getStore_id())));

                holder.setOnClickListener(R.id.orderDetailShopCheck, v -> {
                    // Toggling a shop sets the same value on every SKU it holds. For example,
                    // checking a shop with 3 SKUs checks all 3.
                    boolean isCheck = !dataList.get(position).isCheck();
                    dataList.get(position).setCheck(isCheck);
                    for (int i = 0; i < dataList.get(position).getSku().size(); i++) {
                        dataList.get(position).getSku().get(i).setCheck(isCheck);
                    }
                    // Only this shop's inner list is redrawn here. refreshCheckState below then
                    // redraws the outer list and updates select-all.
                    shopCarGoodAdapter.notifyDataSetChanged();
                    //刷新店铺选中的状态
                    refreshCheckState(position);
                    //重新计算金额
                    getShopCarGoodPrice();
                });

            }

        }).setEmptyViewres(R.mipmap.nodate1, "购物车是空的哦");
        // initAdapter runs on both setup and every resume, so the divider is added only once.
        if (shopCarGoodList.getItemDecorationCount() == 0) {
            shopCarGoodList.addItemDecoration(new LinearLayoutDividerItemDecoration
                    .Builder()
                    .setDividerHeight(SizeUtils.dp2px(10))
                    .setDividerColor(Color.parseColor("#f8f8f8"))
                    .build());
        }
        shopCarGoodList.setAdapter(dataAdapter);


    }


    /**
     * One handler serves select-all, the bottom action button and the title edit toggle.
     */
    @OnClick({R.id.shopCarChecklayout, R.id.shopCarPay, R.id.tv_bar_more})
    public void onViewClicked(View view) {
        // When ListenerUtils.checkDoubleClick returns false, the click is dropped.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.shopCarChecklayout://全选
                // Select-all is applied as a toggle of the local flag, then pushed to every shop
                // and every SKU.
                checkAll = !checkAll;
                shopCarCheck.setImageResource(checkAll ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setCheck(checkAll);
                    for (int j = 0; j < dataList.get(i).getSku().size(); j++) {
                        dataList.get(i).getSku().get(j).setCheck(checkAll);
                    }
                }
                dataAdapter.notifyDataSetChanged();
                //重新计算金额
                getShopCarGoodPrice();
                break;
            case R.id.shopCarPay: {
                // The button's visible text, set by the edit toggle and by onResume, decides the
                // action.
                String tv = shopCarPay.getText().toString();
                if (tv.equals("删除")) {
                    //删除购物车列表
                    List<String> ids = getCheckGoodIdList();
                    // With nothing checked, the delete request is not sent.
                    if (ids.size() != 0) {
                        delShopCarData(ids);
                    }
                } else if (tv.equals("立即结算")) {//去下单
                    List<String> ids = getCheckGoodIdList();
                    // Checkout needs at least one checked SKU, otherwise nothing happens.
                    if (ids.size() == 0) {
                        return;
                    }
                    intentList.clear();

                    // Each shop is copied with only its checked SKUs. For example, shop A with 2
                    // SKUs (1 checked) and shop B with 1 SKU (unchecked) produce a list holding
                    // only A with its 1 SKU.
                    for (int i = 0; i < dataList.size(); i++) {

                        ShopCarBean.MoneyBean.GoodsBean bean = new ShopCarBean.MoneyBean.GoodsBean();
                        bean.setCheck(dataList.get(i).isCheck());
                        bean.setLogo(dataList.get(i).getLogo());
                        bean.setName(dataList.get(i).getName());
                        bean.setRemark(dataList.get(i).getRemark());
                        bean.setStore_id(dataList.get(i).getStore_id());
                        bean.setLogistics_money(dataList.get(i).getLogistics_money());
                        for (int j = 0; j < dataList.get(i).getSku().size(); j++) {
                            if (dataList.get(i).getSku().get(j).isCheck()) {
                                bean.getSku().add(dataList.get(i).getSku().get(j));
                            }
                        }
                        if (bean.getSku().size() > 0) {
                            intentList.add(bean);
                        }


                    }
                    // The confirmation screen gets the last fetched total together with the
                    // filtered shop list.
                    startActivity(new Intent(mContext, OrderListAffirmActivity.class).putExtra("orderMoney", orderMoney).putExtra("dataList", (Serializable) intentList));
                }
                break;
            }
            case R.id.tv_bar_more:
                //编辑
                if (tvBarMore.getText().toString().equals("编辑")) {
                    tvBarMore.setText("完成");
                    shopCarMoneyLayout.setVisibility(View.INVISIBLE);
                    goodssc.setVisibility(View.VISIBLE);
                    shopCarPay.setText("删除");
                    shopCarPay.setTextColor(Color.parseColor("#222222"));
                    shopCarPay.setBackgroundResource(R.drawable.shape_bg_white_line_red_2);
                } else {
                    tvBarMore.setText("编辑");
                    goodssc.setVisibility(View.GONE);
                    shopCarMoneyLayout.setVisibility(View.VISIBLE);
                    shopCarPay.setText("立即结算");
                    shopCarPay.setTextColor(Color.WHITE);
                    shopCarPay.setBackgroundResource(R.drawable.shape_circle_red_2);
                }
                break;
        }
    }


    /**
     * Sends a one-unit quantity change for a SKU. type "1" increases and "2" decreases, as used by
     * the +/- handlers.
     */
    private void changeShopCarNum(String skuId,String type) {
        //修改购物车中商品的数量
        baseMap.clear();
        // baseMap is shared by all requests in this fragment, so each request clears it before
        // filling it. The encrypted map is sent as the single "parameter" field.
        baseMap.put("num", 1);
        baseMap.put("sku_id", skuId);
        baseMap.put("type", type );
        OkGo.<BlankResponse>post(Const.Url.SHOP_CAR_NUM)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        // The total is recomputed only after the server accepts the change. The
                        // local count was already updated before the request.
                        getShopCarGoodPrice();
                    }
                });
    }


    private void delShopCarData(List<String> ids) {
        baseMap.clear();
        // The ids sent are SKU cart-row ids from getCheckGoodIdList.
        baseMap.put("id", ids);
        OkGo.<BlankResponse>post(Const.Url.SHOP_CAR_CLEAN).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        // On a response with data, the cart is reloaded and the shown total is
                        // reset, since the checked items are gone.
                        if (response.data != null) {
                            getShopCarData();
                            shopCarMoney.setText("0.00");
                        }
                    }
                });
    }


    /**
     * 获取购物车商品的价格
     */
    private void getShopCarGoodPrice() {
        List<String> ids = getCheckGoodIdList();
        // With no checked SKUs, the total is shown as "0.00" locally, and no request is sent.
        if (ids.size() == 0) {
            shopCarMoney.setText("0.00");
            return;
        }
        baseMap.clear();
        baseMap.put("cart_ids", ids);
        OkGo.<BaseResponse<ShopCarPriceBean>>post(Const.Url.SHOP_CAR_CALCU).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<ShopCarPriceBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<ShopCarPriceBean> response) {
                        if (response.data != null) {
                            // Only the server's total is used. The local total_money values set by
                            // the +/- handlers are not summed here.
                            orderMoney = response.data.getTotal_money();
                            shopCarMoney.setText(orderMoney);
                        }
                    }
                });
    }

    /**
     * 刷新店铺选中的状态
     */
    private void refreshCheckState(int pos) {
        // Counts the checked SKUs in shop pos. The shop is marked checked only when the count
        // equals its SKU count. For example, 2 of 3 leaves it unchecked, and a shop with no SKUs
        // counts 0 of 0 and becomes checked.
        int checkNum = 0;
        for (int i = 0; i < dataList.get(pos).getSku().size(); i++) {
            if (dataList.get(pos).getSku().get(i).isCheck()) {
                checkNum++;
            }
        }
        if (checkNum == dataList.get(pos).getSku().size()) {
            dataList.get(pos).setCheck(true);
        } else {
            dataList.get(pos).setCheck(false);
        }
        // Redraws the outer list so the shop's icon picks up the new flag.
        dataAdapter.notifyDataSetChanged();
        checkNum = 0;
        // Select-all follows the same rule one level up: it is on only when every shop's flag is
        // set, so an empty list also counts as all checked.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                checkNum++;
            }
        }
        if (checkNum == dataList.size()) {
            checkAll = true;
            shopCarCheck.setImageResource(R.mipmap.icon_check_red);
        } else {
            checkAll = false;
            shopCarCheck.setImageResource(R.mipmap.icon_check_gray);
        }
    }

    /**
     * 获取勾选中的购物车商品id
     */
    private List<String> getCheckGoodIdList() {
        // Walks shops, then SKUs, in list order, so the ids come back in display order.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSku().size(); j++) {
                if (dataList.get(i).getSku().get(j).isCheck()) {
                    ids.add(dataList.get(i).getSku().get(j).getId());
                }
            }
        }
        return ids;
    }


    @Override
    public BasePresenter createPresenter() {
        // This fragment uses no presenter.
        return null;
    }

    @Override
    public int provideContentViewId() {
        // Layout holding the list, the select-all row, the total and the action button.
        return R.layout.activity_shopping_car;
    }

    /**
     * 标题
     */
    @Override
    protected String provideTitle() {
        return "购物车";
    }
}
