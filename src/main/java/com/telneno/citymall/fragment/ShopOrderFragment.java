/*
 * Shows one filtered, paged list of store orders and lets the user act on each order from a popup.
 * The filter value comes from the fragment arguments, and getList sends it with the current page
 * to the order list endpoint. The page counter and beanList are shared by onResume,
 * pull-to-refresh and load-more, and the adapter renders beanList directly. Changing a delivery
 * address goes out through MyAddressActivity and comes back in onActivityResult. That method edits
 * the row in place, posts the change and sets addressPicked so the following onResume skips its
 * reload.
 */
package com.telneno.citymall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.address.MyAddressActivity;
import com.telneno.citymall.activity.order.OrderShipmentsActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.bean.ShopAddressBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.OrderUpResp;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.NoTouchRecyclerView;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderFragment extends BaseFragment {
    /**
     * 1-based page of the next request; it is raised before a load-more request and lowered again
     * when that load fails or finds nothing new.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; changes show on screen only after a notify call.
     */
    private List<OrderBean.DatasBean> beanList = new ArrayList<>();
    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    private EmptyAdapter<OrderBean.DatasBean> adapter;
    /**
     * Order filter read from the arguments; 2 is sent as comment_status, any other value as
     * status.
     */
    private int type = 0;

    /**
     * The int is stored boxed as a Serializable, which is why initAllMembersView can read it back
     * with getInt.
     */
    public static ShopOrderFragment getInstance(int type) {
        ShopOrderFragment jiaFragment = new ShopOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        jiaFragment.setArguments(args);
        return jiaFragment;
    }
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }
    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Must run before the first getList, since the filter decides which field the request
        // carries.
        type=getArguments().getInt("type");
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment, except right after an address pick, reloads from page 1
        // and drops any pages loaded before.
        if (addressPicked) {
            addressPicked = false;
            return;
        }
        page = 1;
        getList();
    }
    /**
     * Requests one page using the current page and type; callers set page first. baseMap is
     * cleared each time so no key from an earlier request, such as the other filter field, is sent
     * again.
     */
    public void getList() {
        baseMap.clear();
        if (type == 2) {
            baseMap.put("comment_status", type);
        }else {
            baseMap.put("status", type);
        }
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // The request is tagged with this fragment so OkGo can cancel it by tag, and all
        // parameters go as one encrypted field.
        OkGo.<BaseResponse<OrderBean>>post(Const.Url.SHOP_ORDER_B_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<OrderBean>>() {
                    // Per-request flag that onFinish reads to tell a successful request from one
                    // that failed; each getList call builds a new callback, so it starts false.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<OrderBean> response) {
                        loaded = true;
                        // A first page replaces the list, so refresh and onResume do not stack
                        // results on top of old ones.
                        if (page==1){
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                // An empty first page turns load-more off; a non-empty one turns
                                // it back on after an earlier empty result.
                                publicRefresh.setNoMoreData(true);
                            } else {
                                publicRefresh.setNoMoreData(false);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        }else{
                            // Later pages compare the rows already shown with the server total
                            // before appending. With pagesize 10 and totalrows 23, pages 1 to 3
                            // hold 10, 20 and 23 rows; the request for page 4 finds 23 equal to
                            // 23, shows the toast and puts page back to 3, so the next load-more
                            // asks for page 4 again.
                            if (beanList.size()==Integer.parseInt(response.data.getTotalrows())){
                                toast("没有更多数据");
                                page--;
                            }else if (response.data.getDatas() != null){
                                beanList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!loaded && page > 1) {
                            page--;
                        }
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * Wires the refresh gestures to getList and builds the row adapter over beanList; refresh
     * restarts at page 1, while load-more asks for the next page.
     */
    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page=1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        adapter =
                new EmptyAdapter<OrderBean.DatasBean>(mContext, R.layout.item_shop_order_new, beanList) {
                    @Override
                    protected void convert(ViewHolder holder, OrderBean.DatasBean bean, int position) {
                        // Status "1" and "40" show the id, the creation time and the due amount on
                        // separate lines. Other statuses put id and time on one line, and they show
                        // the price only when pay_acct_type is "1".
                        if (bean.getStatus().equals("1")||bean.getStatus().equals("40")) {
                            holder.setText(R.id.itemOrderId, "订单号" + bean.getId());
                            holder.setText(R.id.itemOrdertime, "下单时间 " +
                                    bean.getCreatetime());
                            holder.setText(R.id.itemOrderPrice, " " +
                                    bean.getDue_pay_money());
                        } else {
                            holder.setText(R.id.itemOrderId, bean.getId()  + "     成交 "+
                                    bean.getCreatetime());
                            holder.setText(R.id.itemOrdertime, "");
                            if (bean.getPay_acct_type().equals("1")) {
                                holder.setText(R.id.itemOrderPrice, " " +
                                        bean.getStore_show_paid_amt());
                            } else {
                                holder.setText(R.id.itemOrderPrice, "");
                            }
                        }
                        holder.setText(R.id.itemOrderShopName, bean.getStore_name());
                        holder.setText(R.id.itemOrderNum, bean.getGoods_cnt());
                        GlideUtils.getInstance().intoCircleImageView(bean.getStore_logo(), holder.getView(R.id.itemOrderShopHead));
                        // A new nested adapter is built on every bind, bound to this order's goods
                        // list.
                        if (bean.getGoods_skus()!=null){
                            ((NoTouchRecyclerView) holder.getView(R.id.itemOrderGoodList)).setAdapter(new CommonAdapter<OrderBean.DatasBean.GoodsSkusBean>(
                                    mContext, R.layout.item_order_shop_good, bean.getGoods_skus()
                            ) {
                                @Override
                                protected void convert(ViewHolder holder, OrderBean.DatasBean.GoodsSkusBean item, int position) {
                                    holder.setText(R.id.itemOrderGoodName, item.getGoods_name());
                                    holder.setText(R.id.itemOrderGoodPrice, "*" + item.getBuy_num());
                                    GlideUtils.getInstance()
                                            .intoRoundImageView(bean.getStore_logo(),
                                                    holder.getView(R.id.itemOrderGoodImg), 2);
                                    // The label and its background follow the parent order's
                                    // status, not anything on the goods item.
                                    switch (bean.getStatus()){
                                        case "1":  holder.setText(R.id.itemOrderGoodState, "待付");
                                            holder.setBackgroundRes(R.id.itemOrderGoodState, R.drawable.shape_order_state_dfk);break;
                                        case "10": holder.setText(R.id.itemOrderGoodState, "待发");
                                            holder.setBackgroundRes(R.id.itemOrderGoodState, R.drawable.shape_order_state_dfh);break;
                                        case "11": holder.setText(R.id.itemOrderGoodState, "已发");
                                            holder.setBackgroundRes(R.id.itemOrderGoodState, R.drawable.shape_order_state_yfh);break;
                                        case "12": holder.setText(R.id.itemOrderGoodState, "成功");
                                            holder.setBackgroundRes(R.id.itemOrderGoodState, R.drawable.shape_order_state_dpj);break;
                                        case "40": holder.setText(R.id.itemOrderGoodState, "关闭");
                                            holder.setBackgroundRes(R.id.itemOrderGoodState, R.drawable.shape_order_state_yfh);break;
                                    }
                                }
                            });
                        }
                        ((TextView) holder.getView(R.id.itemOrderAddress)).setText(Html.fromHtml("收货地址：" +bean.getAddr_trueName()+"，"+bean.getAddr_tel()+"，"+ bean.getAddr_detail()));
                        // Visibility is set in both branches because row views are reused, and a
                        // remark from an earlier order would otherwise stay visible.
                        if (TextUtils.isEmpty(bean.getRemark())) {
                            holder.setVisible(R.id.itemOrderShopRemark, false);
                        } else {
                            holder.setVisible(R.id.itemOrderShopRemark, true);
                            holder.setText(R.id.itemOrderShopRemark, "备注：" + bean.getRemark());
                        }
                        holder.setOnClickListener(R.id.itemOrderLayout, view -> {
                            // This switch shows only the actions that fit the order's status. For
                            // example, shipping (pupOrderFh) is made visible only for status 10,
                            // and address change (pupOrderXgdz) only for 1 and 10.
                            AnyLayerUtils.showShopOrderConfig(mContext, layer -> {
                                switch (bean.getStatus()){
                                    case "1":  layer.getView(R.id.pupOrderDdxq).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderDdbz).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderXgdz).setVisibility(View.VISIBLE);
                                        break;
                                    case "10": layer.getView(R.id.pupOrderDdxq).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderDdbz).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderXgdz).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderFh).setVisibility(View.VISIBLE);
                                        break;
                                    case "11": layer.getView(R.id.pupOrderDdxq).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderDdbz).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderWlxx).setVisibility(View.VISIBLE);
                                        break;
                                    case "12":  layer.getView(R.id.pupOrderDdxq).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderDdbz).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderWlxx).setVisibility(View.VISIBLE);break;
                                    case "40": layer.getView(R.id.pupOrderDdxq).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderDdbz).setVisibility(View.VISIBLE);
                                        layer.getView(R.id.pupOrderWlxx).setVisibility(View.VISIBLE);break;
                                }

                                // Opens the shipping screen for this order, then closes the popup.
                                layer.getView(R.id.pupOrderFh).setOnClickListener(v -> {
                                    startActivity(new Intent(mContext, OrderShipmentsActivity.class).putExtra("orderId", bean.getId()));
                                    layer.dismiss();
                                });
                                layer.getView(R.id.pupOrderXgdz).setOnClickListener(v -> {
                                    // The row is remembered before leaving, since onActivityResult
                                    // gets only the picked address and must know which order to
                                    // change.
                                    index=position;
                                    // Request code 0 is the one onActivityResult checks.
                                    startActivityForResult(new Intent(mContext, MyAddressActivity.class), 0);
                                    layer.dismiss();
                                });
                            });
                        });
                    }
                };

        adapter.setEmptyViewres(R.mipmap.nodate1, "没有订单哦");
        publicRecycler.setAdapter(adapter);
    }

    // position of the order whose delivery address is being changed
    private int index=0;
    // set when an address pick was applied, so the next onResume keeps the list as it is
    private boolean addressPicked = false;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (Activity.RESULT_OK == resultCode && requestCode == 0&& data != null) {
            ShopAddressBean bean = (ShopAddressBean) data
                    .getSerializableExtra("ShopAddressBean");
            addressPicked = true;
            // The local row is edited at once, with the detail built from area followed directly
            // by address. It is redrawn only when the server accepts the update.
            beanList.get(index).setAddr_detail(bean.getArea() + bean.getAddress());
            beanList.get(index).setAddr_tel(bean.getTel());
            beanList.get(index).setAddr_trueName(bean.getTrueName());
            // The update body names the store order by id and carries the four parts of the new
            // address.
            OrderUpResp s=new OrderUpResp();
            s.setStore_order_id(beanList.get(index).getId());
            s.getAddr_dto().setAddress(bean.getAddress());
            s.getAddr_dto().setArea(bean.getArea());
            s.getAddr_dto().setTel(bean.getTel());
            s.getAddr_dto().setTrueName(bean.getTrueName());
            OkGo.<BlankResponse>post(Const.Url.SHOP_ORDER_C_UPDATE)
                    .tag(this)
                    .params("parameter", GeneralUtil.encryptParams(s))
                    .execute(new JsonCallback<BlankResponse>() {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {
                            toast("修改成功");
                            // Redraws only the edited row, using the stored index.
                            adapter.notifyItemChanged(index);
                        }
                    });

        }
    }
}
