/*
 * Shows the user's shopping cart as a list of stores, each with a nested list of SKU rows, and
 * keeps the check marks, quantities and total in step with the server. dataList holds the cart
 * loaded by getShopCarData. Click handlers flip check flags in it, then refreshCheckState
 * recomputes the store and select-all flags, and getShopCarGoodPrice asks the server for the total
 * of the checked cart ids. Quantity buttons update a row locally and then post the change, which
 * again triggers a price request. The bottom button either deletes the checked ids or copies only
 * the checked SKUs into a new list for the order confirmation screen, depending on the label it
 * currently shows.
 */
package com.telneno.citymall.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.GoodShopActivity;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.activity.order.OrderListAffirmActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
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

public class ShoppingCarActivity extends BaseActivity {
    @OnClick({R.id.shopCarCheck, R.id.tv_bar_more, R.id.shopCarPay})
    public void onViewClicked(View view) {
        // Every branch is skipped when checkDoubleClick for this view id returns false, so quick
        // repeated taps do not run twice.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.shopCarCheck:
                // Select-all flips the global flag and pushes it to every store and every SKU, so
                // afterwards either all or none are checked; the price is then recomputed from the
                // new checked ids.
                checkAll = !checkAll;
                shopCarCheck.setImageResource(checkAll ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setCheck(checkAll);
                    for (int j = 0; j < dataList.get(i).getSku().size(); j++) {
                        dataList.get(i).getSku().get(j).setCheck(checkAll);
                    }
                }
                dataAdapter.notifyDataSetChanged();
                getShopCarGoodPrice();
                break;
            case R.id.tv_bar_more:
                // The label text is itself the mode flag: "编辑" means normal mode, so this branch
                // enters edit mode, and the pay button's label changes with it and decides what
                // the shopCarPay branch does.
                if (tvBarMore.getText().toString().equals("编辑")) {
                    tvBarMore.setText("完成");
                    shopCarMoneyLayout.setVisibility(View.INVISIBLE);
                    shopCarPay.setText("删除");
                    shopCarPay.setTextColor(Color.parseColor("#2a6a8f"));
                    shopCarPay.setBackgroundResource(R.drawable.shape_bg_white_line_red_2);
                } else {
                    tvBarMore.setText("编辑");
                    shopCarMoneyLayout.setVisibility(View.VISIBLE);
                    shopCarPay.setText("立即结算");
                    shopCarPay.setTextColor(Color.WHITE);
                    shopCarPay.setBackgroundResource(R.drawable.shape_circle_red_2);
                }
                break;
            case R.id.shopCarPay:
                // Dispatches on the label set by the edit toggle; with no checked SKU, neither
                // delete nor checkout does anything.
                if (shopCarPay.getText().toString().equals("删除")) {
                    List<String> checkGoodIdList = getCheckGoodIdList();
                    if (checkGoodIdList.size() == 0) return;
                    delShopCarData(checkGoodIdList);
                } else if (shopCarPay.getText().toString().equals("立即结算")) {
                    if (getCheckGoodIdList().size() == 0) return;
                    // intentList is reused, so it is cleared before each checkout.
                    intentList.clear();
                    for (int i = 0; i < dataList.size(); i++) {//重构intent传递List,只传递行内有选中的商品
                        // A fresh store bean is built instead of passing the cart's own bean, so
                        // only checked SKUs travel; e.g. a store with SKU A checked and B
                        // unchecked goes out with [A], and a store with none checked is left out.
                        ShopCarBean.MoneyBean.GoodsBean intentBean = new ShopCarBean.MoneyBean.GoodsBean();
                        intentBean.setCheck(dataList.get(i).isCheck());
                        intentBean.setLogo(dataList.get(i).getLogo());
                        intentBean.setName(dataList.get(i).getName());
                        intentBean.setRemark(dataList.get(i).getRemark());
                        intentBean.setStore_id(dataList.get(i).getStore_id());
                        intentBean.setLogistics_money(dataList.get(i).getLogistics_money());
                        for (int j = 0; j < dataList.get(i).getSku().size(); j++) {
                            if (dataList.get(i).getSku().get(j).isCheck()) {
                                intentBean.getSku().add(dataList.get(i).getSku().get(j));
                            }
                        }
                        if (intentBean.getSku().size() > 0) {
                            intentList.add(intentBean);
                        }
                    }
                    // orderMoney is the total from the latest price response and is not recomputed
                    // here.
                    startActivity(new Intent(context, OrderListAffirmActivity.class)
                            .putExtra("orderMoney", orderMoney)
                            .putExtra("dataList", (Serializable) intentList));
                }
                break;
        }
    }

    //-----------------------------------私有别名
    private List<ShopCarBean.MoneyBean.GoodsBean> dataList = new ArrayList<>();
    /**
     * Reused buffer of trimmed store beans for checkout, rebuilt on each pay tap.
     */
    private List<ShopCarBean.MoneyBean.GoodsBean> intentList = new ArrayList<>();
    /**
     * Outer adapter over dataList; each change to dataList is followed by notifyDataSetChanged on
     * it.
     */
    private EmptyAdapter<ShopCarBean.MoneyBean.GoodsBean> dataAdapter;
    /**
     * Mirrors the header check icon; set by select-all and recomputed by refreshCheckState.
     */
    private boolean checkAll = false;
    /**
     * Last total returned by the price request; stays null until a price response with data
     * arrives.
     */
    private String orderMoney;


    //-----------------------------------生命周期
    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        tvBarMore.setVisibility(View.VISIBLE);
        tvBarMore.setText("编辑");
        // The adapter must exist before getShopCarData, because its callback calls
        // notifyDataSetChanged on dataAdapter.
        initAdapter();
        getShopCarData();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; requests go straight through OkGo.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected String provideTitle() {
        return "购物车";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    //-----------------------------------上网
    private void getShopCarData() {
        // Loads the whole cart; each success replaces dataList wholesale, so check flags come from
        // the response beans and local marks are dropped.
        OkGo.<BaseResponse<ShopCarBean>>post(Const.Url.SHOP_CAR_LIST).tag(this).execute(new JsonCallback<BaseResponse<ShopCarBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<ShopCarBean> response) {
                // A missing data or money block is treated as an empty cart, which lets the
                // adapter show its empty view.
                if (response.data == null || response.data.getMoney() == null) {
                    dataList.clear();
                    dataAdapter.notifyDataSetChanged();
                } else {
                    dataList.clear();
                    dataList.addAll(response.data.getMoney().getGoods());
                    dataAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void changeShopCarNum(String skuId, String type) {//加数量/减数量
        // baseMap is a shared map reused by every request here, so it is cleared first; otherwise
        // leftover keys from the previous call would be sent too.
        baseMap.clear();
        // Each call moves the quantity by one unit; the caller has already updated the row locally
        // before this request.
        baseMap.put("num", 1);
        baseMap.put("sku_id", skuId);
        baseMap.put("type", type);//1为加，2为减
        OkGo.<BlankResponse>post(Const.Url.SHOP_CAR_NUM).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BlankResponse>() {
            @Override
            public void onCodeSuccess(BlankResponse response) {
                // On success only the total is refreshed and the row's count is not reloaded; on
                // failure the local count stays as the user set it.
                getShopCarGoodPrice();
            }
        });
    }

    /**
     * cartId holds the ids from getCheckGoodIdList, all sent together in one request.
     */
    private void delShopCarData(List<String> cartId) {
        baseMap.clear();
        baseMap.put("id", cartId);
        OkGo.<BlankResponse>post(Const.Url.SHOP_CAR_CLEAN).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BlankResponse>() {
            @Override
            public void onCodeSuccess(BlankResponse response) {
                // After deletion the cart is reloaded, and the total label is reset to 0.00
                // directly rather than through a price request.
                if (response.data != null) {
                    getShopCarData();
                    shopCarMoney.setText("0.00");
                }
            }
        });
    }

    /**
     * The total comes from the server for the checked cart ids rather than being summed locally.
     */
    private void getShopCarGoodPrice() {
        List<String> checkGoodIdList = getCheckGoodIdList();
        // With nothing checked, no request is sent; the label shows 0.00 but orderMoney keeps its
        // previous value.
        if (checkGoodIdList.size() == 0) {
            shopCarMoney.setText("0.00");
            return;
        }
        baseMap.clear();
        baseMap.put("cart_ids", checkGoodIdList);
        OkGo.<BaseResponse<ShopCarPriceBean>>post(Const.Url.SHOP_CAR_CALCU).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BaseResponse<ShopCarPriceBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<ShopCarPriceBean> response) {
                // A response without data leaves both the label and orderMoney unchanged.
                if (response.data != null) {
                    orderMoney = response.data.getTotal_money();
                    shopCarMoney.setText(orderMoney);
                }
            }
        });
    }

    //-----------------------------------逻辑
    private void initAdapter() {
        // Each store row builds its own nested CommonAdapter over that store's SKU list every time
        // it is bound; the inner click handlers reach the data through dataList.get(position),
        // using the outer position captured here.
        dataAdapter = new EmptyAdapter<ShopCarBean.MoneyBean.GoodsBean>(context, R.layout.item_shopping_car, dataList) {
            @Override
            protected void convert(ViewHolder holder, final ShopCarBean.MoneyBean.GoodsBean bean, final int position) {
                //holder------------------------
                RecyclerView orderDetailShopGoods = holder.getView(R.id.orderDetailShopGoods);
                CommonAdapter adapter = new CommonAdapter<ShopCarBean.MoneyBean.GoodsBean.SkuBean>(context, R.layout.item_shopping_car_good, bean.getSku()) {
                    @Override
                    protected void convert(final ViewHolder holder, final ShopCarBean.MoneyBean.GoodsBean.SkuBean bean, final int childPosition) {
                        //holder------------------------
                        holder.setImageResource(R.id.itemShopCarGoodCheck, bean.isCheck() ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                        // Only the SKU flag is flipped here; refreshCheckState derives the store
                        // and select-all flags from it, and getShopCarGoodPrice then totals the
                        // checked ids.
                        holder.setOnClickListener(R.id.itemShopCarGoodCheck, view -> {
                            boolean old = dataList.get(position).getSku().get(childPosition).isCheck();
                            dataList.get(position).getSku().get(childPosition).setCheck(!old);
                            refreshCheckState(position);
                            getShopCarGoodPrice();
                        });
                        GlideUtils.getInstance().intoRoundImageView(bean.getSku_image(), holder.getView(R.id.itemShopCarGoodHead), 2);
                        holder.setText(R.id.itemShopCarGoodName, bean.getGoods_name());
                        holder.setText(R.id.itemShopCarGoodTag, bean.getAttr_specs());
                        holder.setOnClickListener(R.id.itemShopCarGoodTag, view -> {
                        });
                        holder.setText(R.id.itemShopCarMoney, bean.getSku_price_money());//商品单价
                        TextView itemShopCarAffirmNum = holder.getView(R.id.itemShopCarAffirmNum);
                        itemShopCarAffirmNum.setText(bean.getBuy_num());
                        holder.setOnClickListener(R.id.itemShopCarAffirmNumX, view -> {
                            // The minus button has its own double-tap check on its id, while the
                            // plus button has none.
                            if (!ListenerUtils.checkDoubleClick(R.id.itemShopCarAffirmNumX)) return;
                            // The count is read back from the TextView, which the code below keeps
                            // equal to buy_num.
                            String s = itemShopCarAffirmNum.getText().toString();
                            try {
                                int i = Integer.parseInt(s);
                                // A count of 1 is the floor: tapping minus then does nothing and
                                // sends no request. E.g. "2" becomes "1", total_money becomes 1 ×
                                // unit price, and a type "2" change is posted.
                                if (i == 1) {
                                    return;
                                }
                                i--;
                                String numString = "" + i;
                                int numInt = Integer.parseInt(numString);
                                Double totalPriceDouble = numInt * Double.parseDouble(dataList.get(position).getSku().get(childPosition).getSku_price_money());
                                dataList.get(position).getSku().get(childPosition).setTotal_money(totalPriceDouble);
                                dataList.get(position).getSku().get(childPosition).setBuy_num(numString);
                                itemShopCarAffirmNum.setText(numString);
                                changeShopCarNum(bean.getSku_id(), "2");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        holder.setOnClickListener(R.id.itemShopCarAffirmNumD, view -> {
                            String s = itemShopCarAffirmNum.getText().toString();
                            try {
                                int i = Integer.parseInt(s);
                                i++;
                                String numString = "" + i;
                                // Stock check against balance_store: with "3" shown and a balance
                                // of "3", the next value 4 exceeds it, so a toast appears and
                                // nothing changes; with a balance of "5", the count becomes 4 and
                                // a type "1" change is posted.
                                if (Integer.parseInt(numString) > Integer.parseInt(bean.getBalance_store())) {
                                    toast("提示库存不足");
                                    return;
                                }
                                int numInt = Integer.parseInt(numString);
                                Double totalPriceDouble = numInt * Double.parseDouble(dataList.get(position).getSku().get(childPosition).getSku_price_money());
                                dataList.get(position).getSku().get(childPosition).setTotal_money(totalPriceDouble);
                                dataList.get(position).getSku().get(childPosition).setBuy_num(numString);
                                itemShopCarAffirmNum.setText(numString);
                                changeShopCarNum(bean.getSku_id(), "1");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        // Tapping elsewhere on a SKU row opens that product's detail, passing
                        // goods_id as productId in the shared baseBundle, which is cleared first.
                        holder.itemView.setOnClickListener(view -> {
                            baseBundle.clear();
                            baseBundle.putString("productId", bean.getGoods_id());
                            startActivity(GoodDetailActivity.class, baseBundle);
                        });
                    }
                };
                orderDetailShopGoods.setAdapter(adapter);
                //holder------------------------
                holder.setImageResource(R.id.orderDetailShopCheck, bean.isCheck() ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                GlideUtils.getInstance().intoCircleImageView(bean.getLogo(), holder.getView(R.id.orderDetailShopHead));
                holder.setText(R.id.orderDetailShopName, bean.getName());
                // Tapping the store name opens the store page for its store_id.
                holder.setOnClickListener(R.id.orderDetailShopName, view -> {
                    startActivity(new Intent(context, GoodShopActivity.class).putExtra("storeId", bean.getStore_id()));
                });
                // The store box sets every SKU in the store to the opposite of the store's old
                // flag; the nested adapter is refreshed for the new icons, then refreshCheckState
                // re-derives the store flag from them and updates select-all.
                holder.setOnClickListener(R.id.orderDetailShopCheck, view -> {
                    boolean old = dataList.get(position).isCheck();
                    dataList.get(position).setCheck(!old);
                    for (int i = 0; i < dataList.get(position).getSku().size(); i++) {
                        dataList.get(position).getSku().get(i).setCheck(!old);
                    }
                    adapter.notifyDataSetChanged();
                    refreshCheckState(position);
                    getShopCarGoodPrice();
                });
            }
        };
        // Image and text shown when dataList is empty.
        dataAdapter.setEmptyViewres(R.mipmap.nodate1, "购物车是空的哦");
        // Separates store rows with a 10dp divider.
        shopCarGoodList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerHeight(SizeUtils.dp2px(10)).setDividerColor(Color.parseColor("#f8f8f8")).build());
        shopCarGoodList.setAdapter(dataAdapter);
    }

    //复选刷新
    private void refreshCheckState(int position) {
        //行内判断状态
        int skuCount = dataList.get(position).getSku().size();
        // A store is checked only when all its SKUs are; a store with an empty SKU list counts as
        // checked, since 0 equals 0.
        int skuCheckCount = 0;
        for (int i = 0; i < skuCount; i++) {
            if (dataList.get(position).getSku().get(i).isCheck()) {
                skuCheckCount++;
            }
        }
        if (skuCheckCount == skuCount) {
            dataList.get(position).setCheck(true);
        } else {
            dataList.get(position).setCheck(false);
        }
        // Redraws the store rows so each store icon follows its new flag.
        dataAdapter.notifyDataSetChanged();
        //全局检查
        int checkCount = 0;
        // Select-all turns on only when every store is checked; e.g. 3 stores with 2 checked
        // leaves it off. An empty cart makes checkCount and size both 0, so the flag turns on.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                checkCount++;
            }
        }
        if (checkCount == dataList.size()) {
            checkAll = true;
            shopCarCheck.setImageResource(R.mipmap.icon_check_red);
        } else {
            checkAll = false;
            shopCarCheck.setImageResource(R.mipmap.icon_check_gray);
        }
    }

    /**
     * Collects getId() of each checked SKU across all stores in list order; e.g. store 1 with a
     * checked and b not, plus store 2 with c checked, gives [a, c]. The result is sent as cart_ids
     * for pricing and as id for deletion.
     */
    private List<String> getCheckGoodIdList() {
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

    /**
     * Filled in by ShoppingCarActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.shopCarGoodList)
    RecyclerView shopCarGoodList;
    @BindView(R.id.shopCarCheck)
    ImageView shopCarCheck;
    @BindView(R.id.shopCarMoney)
    TextView shopCarMoney;
    @BindView(R.id.shopCarMoneyLayout)
    LinearLayout shopCarMoneyLayout;
    @BindView(R.id.tv_bar_more)
    TextView tvBarMore;
    @BindView(R.id.shopCarPay)
    TextView shopCarPay;
}
