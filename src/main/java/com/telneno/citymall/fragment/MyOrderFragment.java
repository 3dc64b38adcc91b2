/*
 * Shows the user's orders as a paged, pull-to-refresh list, filtered by a type passed in the
 * fragment arguments, and gives each row the action buttons that fit its status. onResume,
 * pull-to-refresh and load-more all call getList, which posts the encrypted filter and page to the
 * order-list endpoint and either replaces or extends beanList, the list the adapter shows. Row
 * buttons open the detail, logistics or evaluation screens, or ask for confirmation and then post
 * cancel, delete or receive, reloading page 1 on success. The inherited baseMap is cleared and
 * refilled by every request, so it only ever holds the parameters of the request being built. An
 * EventBus string event removes a row after a transfer and hides a view of the host, which must be
 * a MyOrderActivity.
 */
package com.telneno.citymall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.address.LogisticsDetailActivity;
import com.telneno.citymall.activity.eva.EvaCreateActivity;
import com.telneno.citymall.activity.order.MyOrderActivity;
import com.telneno.citymall.activity.order.OrderDetailActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.NoTouchRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseFragment {

    private SmartRefreshLayout publicRefresh;
    private RecyclerView publicRecycler;
    /**
     * 1-based page being requested; load-more raises it before asking, and it is lowered again
     * when that later page fails or turns out to be past the end.
     */
    int page = 1;

    /**
     * Backing list of the adapter; page 1 replaces its contents and later pages append. Row
     * buttons and the EventBus handler index into it by position.
     */
    private List<OrderBean.DatasBean> beanList = new ArrayList<>();
    private EmptyAdapter<OrderBean.DatasBean> adapter;
    /**
     * Filter from the arguments: 0 sends no filter, 2 is sent as comment_status, any other value
     * is sent as status.
     */
    private int type = 0;

    /**
     * The int is autoboxed and stored as a Serializable Integer, which initAllMembersView reads
     * back with getInt.
     */
    public static MyOrderFragment getInstance(int type) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected void findViewByViewId(View view) {
        // Both views must be found here, before initAllMembersView runs initAdapter on them.
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
        // Unregistering first keeps a second call from registering twice, which EventBus rejects
        // with an exception; unregistering an unregistered subscriber is harmless.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // getArguments is non-null only when the fragment was built through getInstance; otherwise
        // this line throws.
        type = getArguments().getInt("type");
        initAdapter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, so changes made in the detail or evaluation screens
        // show on return; this is also the first load.
        page = 1;
        getList();
    }

    public void getList() {
        // Cleared because the cancel, delete and confirm requests reuse the same map and would
        // otherwise leave store_order_id in it.
        baseMap.clear();
        // For example type 2 sends comment_status=2, type 9 sends status=9, and type 0 sends only
        // page and pagesize.
        if (type != 0) {
            if (type == 2) {
                baseMap.put("comment_status", 2);

            } else {
                baseMap.put("status", type);
            }
        }
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // All parameters travel encrypted in the single "parameter" field; the tag lets OkGo find
        // the request by this fragment.
        PostRequest<BaseResponse<OrderBean>> request = OkGo.<BaseResponse<OrderBean>>post(Const.Url.SHOP_ORDER_C_LIST).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap));
        request.execute(new JsonCallback<BaseResponse<OrderBean>>() {

            @Override
            public void onCodeSuccess(BaseResponse<OrderBean> response) {
                // On page 1 an empty or null result sets the no-more flag and the list is emptied;
                // a non-empty result replaces it.
                if (page == 1) {
                    if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                        publicRefresh.setNoMoreData(true);
                    }
                    beanList.clear();
                    if (response.data.getDatas() != null) {
                        beanList.addAll(response.data.getDatas());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The count is compared before adding. With totalrows "25" and 10 per page,
                    // page 3 brings the list to 25; asking for page 4 finds 25 == 25, shows the
                    // toast and sets page back to 3. totalrows must parse as an int.
                    if (beanList.size() == Integer.parseInt(response.data.getTotalrows())) {
                        toast("没有更多数据");
                        page--;
                    } else if (response.data.getDatas() != null) {
                        beanList.addAll(response.data.getDatas());
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Response<BaseResponse<OrderBean>> response) {
                super.onError(response);
                // A failed later page lowers page so the next load-more asks for the same page;
                // page 1 stays as it is.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                publicRefresh.finishRefresh();
                publicRefresh.finishLoadMore();
            }
        });

    }

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });

        //加载更多
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });

        adapter = new EmptyAdapter<OrderBean.DatasBean>(mContext, R.layout.item_my_order_new, beanList) {
            @Override
            protected void convert(ViewHolder holder, OrderBean.DatasBean bean, int position) {
                // The whole row opens the order detail for this order's id.
                holder.setOnClickListener(R.id.itemMyOrderLayout, view -> startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderId", bean.getId())));
                holder.setText(R.id.itemMyOrderType, bean.getStatusName());
                // Rows are recycled and this label is stored on the bean itself, so it is cleared
                // on every bind before the status checks set it again. A null or empty goods_skus
                // list has no first sku to label.
                boolean hasSku = bean.getGoods_skus() != null && !bean.getGoods_skus().isEmpty();
                if (hasSku) {
                    bean.getGoods_skus().get(0).setShenhezhuangt("");
                }

                // Transfer and exchange start hidden on every bind; only statuses 9 and 20 with
                // goods_wait_send_trans "1" show them.
                holder.setVisible(R.id.itemMyOrderzhuanrang, false);

                holder.setVisible(R.id.itemMyOrderduihuan, false);
                // Each listed status sets all seven main buttons; an unlisted status goes to
                // default and leaves them as the recycled row last had them.
                switch (bean.getStatus()) {
                    //待支付
                    case "1":
                        holder.setVisible(R.id.itemMyOrderLook, false);
                        holder.setVisible(R.id.itemMyOrderConfirm, false);
                        holder.setVisible(R.id.itemMyOrderChange, true);
                        holder.setVisible(R.id.itemMyOrderCancel, true);
                        holder.setVisible(R.id.itemMyOrderPay, true);
                        holder.setVisible(R.id.itemMyOrderDel, false);
                        holder.setVisible(R.id.itemMyOrderEva, false);

                        // Prefixing "" turns any channel value, null included, into a string
                        // before comparing. With channel "2", cash status "2" labels the first sku
                        // and hides every button, and "41" only labels it and keeps change, cancel
                        // and pay shown.
                        if (("" + bean.getApp_pay_channel()).equals("2")) {

                            if (bean.getCash_pay_status().equals("2")) {
                                if (hasSku) {
                                    bean.getGoods_skus().get(0).setShenhezhuangt("凭证审核中");
                                }
                                holder.setVisible(R.id.itemMyOrderLook, false);
                                holder.setVisible(R.id.itemMyOrderConfirm, false);
                                holder.setVisible(R.id.itemMyOrderChange, false);
                                holder.setVisible(R.id.itemMyOrderCancel, false);
                                holder.setVisible(R.id.itemMyOrderPay, false);
                                holder.setVisible(R.id.itemMyOrderDel, false);
                                holder.setVisible(R.id.itemMyOrderEva, false);

                            } else if (bean.getCash_pay_status().equals("41") && hasSku) {
                                bean.getGoods_skus().get(0).setShenhezhuangt("凭证审核未通过");

                            }


                        } else {
                            holder.setVisible(R.id.itemMyOrderLook, false);
                            holder.setVisible(R.id.itemMyOrderConfirm, false);
                            holder.setVisible(R.id.itemMyOrderChange, true);
                            holder.setVisible(R.id.itemMyOrderCancel, true);
                            holder.setVisible(R.id.itemMyOrderPay, true);
                            holder.setVisible(R.id.itemMyOrderDel, false);
                            holder.setVisible(R.id.itemMyOrderEva, false);

                        }

                        break;
                    //待发货
                    case "9":

                        //待收货
                    case "20":
                        holder.setVisible(R.id.itemMyOrderLook, false);
                        holder.setVisible(R.id.itemMyOrderConfirm, false);
                        holder.setVisible(R.id.itemMyOrderChange, true);
                        holder.setVisible(R.id.itemMyOrderCancel, false);
                        holder.setVisible(R.id.itemMyOrderPay, false);
                        holder.setVisible(R.id.itemMyOrderDel, false);
                        holder.setVisible(R.id.itemMyOrderEva, false);

                        if (!StringUtil.isEmpty(bean.getGoods_wait_send_trans()) && bean.getGoods_wait_send_trans().equals("1")) {
                            holder.setVisible(R.id.itemMyOrderzhuanrang, true);
                            holder.setVisible(R.id.itemMyOrderduihuan, true);

                        }


                        break;
                    //待签收
                    case "21":
                        holder.setVisible(R.id.itemMyOrderLook, true);
                        holder.setVisible(R.id.itemMyOrderConfirm, true);
                        holder.setVisible(R.id.itemMyOrderChange, false);
                        holder.setVisible(R.id.itemMyOrderCancel, false);
                        holder.setVisible(R.id.itemMyOrderPay, false);
                        holder.setVisible(R.id.itemMyOrderDel, false);
                        holder.setVisible(R.id.itemMyOrderEva, false);
                        break;
                    //已签收
                    case "12":
                        holder.setVisible(R.id.itemMyOrderLook, true);
                        holder.setVisible(R.id.itemMyOrderConfirm, false);
                        holder.setVisible(R.id.itemMyOrderChange, false);
                        holder.setVisible(R.id.itemMyOrderCancel, false);
                        holder.setVisible(R.id.itemMyOrderPay, false);
                        holder.setVisible(R.id.itemMyOrderDel, true);
                        holder.setVisible(R.id.itemMyOrderEva, true);
                        // Here Eva starts shown and only comment_status "10" hides it, while
                        // status 30 below starts hidden and only "2" shows it. Other comment
                        // values therefore give opposite results in the two branches.
                        if (bean.getComment_status().equals("2")) {
                            holder.setVisible(R.id.itemMyOrderEva, true);

                        } else if (bean.getComment_status().equals("10")) {
                            holder.setVisible(R.id.itemMyOrderEva, false);

                        }

                        break;
                    //已完成
                    case "30":
                        holder.setVisible(R.id.itemMyOrderLook, true);
                        holder.setVisible(R.id.itemMyOrderConfirm, false);
                        holder.setVisible(R.id.itemMyOrderChange, false);
                        holder.setVisible(R.id.itemMyOrderCancel, false);
                        holder.setVisible(R.id.itemMyOrderPay, false);
                        holder.setVisible(R.id.itemMyOrderDel, true);
                        holder.setVisible(R.id.itemMyOrderEva, false);

                        if (bean.getComment_status().equals("2")) {
                            holder.setVisible(R.id.itemMyOrderEva, true);

                        } else if (bean.getComment_status().equals("10")) {
                            holder.setVisible(R.id.itemMyOrderEva, false);

                        }

                        break;
                    //已取消
                    case "40":
                        holder.setVisible(R.id.itemMyOrderLook, false);
                        holder.setVisible(R.id.itemMyOrderConfirm, false);
                        holder.setVisible(R.id.itemMyOrderChange, false);
                        holder.setVisible(R.id.itemMyOrderCancel, false);
                        holder.setVisible(R.id.itemMyOrderPay, false);
                        holder.setVisible(R.id.itemMyOrderDel, true);
                        holder.setVisible(R.id.itemMyOrderEva, false);
                        break;
                    default:
                        break;
                }
                holder.setText(R.id.itemMyOrderShopName, bean.getStore_name());
                holder.setText(R.id.itemMyOrderNum, "共" + bean.getGoods_cnt() + "件商品，实付  ");

                // Decides the change button's final visibility from change_addr_status alone,
                // whatever the status branch set above.
                if ("1".equals(bean.getChange_addr_status())) {
                    holder.setVisible(R.id.itemMyOrderChange, true);
                } else {
                    holder.setVisible(R.id.itemMyOrderChange, false);

                }

                // The logistics button stays visible only when is_send is "1", even if the status
                // branch showed it.
                if (!bean.getIs_send().equals("1")) {
                    holder.setVisible(R.id.itemMyOrderLook, false);
                }

                TextView textMoney = (TextView) holder.getView(R.id.itemMyOrderMoney);
                // Builds the amount from up to four parts, skipping null and "0" and joining with
                // " + ". For example due_pay_money "12.5", money3 "0", money2 "100" and money4
                // null give "12.5元 + 100积分". A value such as "0.00" is not equal to "0" and is
                // shown.
                String string = "";
                if (bean.getDue_pay_money() != null && !bean.getDue_pay_money().equals("0")) {
                    string = "<font color=\"#000000\">" + bean.getDue_pay_money() + "<small>元</small></font>";
                }
                if (bean.getDue_pay_money3() != null && !bean.getDue_pay_money3().equals("0")) {
                    string = StringUtil.isEmpty(string) ? "" : string + " + ";
                    string = string + "<font color=\"#000000\">" + bean.getDue_pay_money3() + "<small>中贝</small></font>";
                }
                if (bean.getDue_pay_money2() != null && !bean.getDue_pay_money2().equals("0")) {
                    string = StringUtil.isEmpty(string) ? "" : string + " + ";
                    string = string + "<font color=\"#000000\">" + bean.getDue_pay_money2() + "<small>积分</small></font>";
                }
                if (bean.getDue_pay_money4() != null && !bean.getDue_pay_money4().equals("0")) {
                    string = StringUtil.isEmpty(string) ? "" : string + " + ";
                    string = string + "<font color=\"#000000\">" + bean.getDue_pay_money4() + "<small>禾苗</small></font>";
                }


                textMoney.setText(Html.fromHtml(string));
                GlideUtils.getInstance().intoCircleImageView(bean.getStore_logo(), (ImageView) holder.getView(R.id.itemMyOrderShopHead));
                // A new nested adapter is created on every bind, over this order's own sku list.
                if (bean.getGoods_skus() != null) {
                    NoTouchRecyclerView goodRecycler = (NoTouchRecyclerView) holder.getView(R.id.itemMyOrderGoodList);
                    goodRecycler.setAdapter(new CommonAdapter<OrderBean.DatasBean.GoodsSkusBean>(mContext, R.layout.item_my_order_good, bean.getGoods_skus()) {
                        @Override
                        protected void convert(ViewHolder holder1, OrderBean.DatasBean.GoodsSkusBean sku, int i) {
                            holder1.setText(R.id.itemMyOrderGoodName, sku.getGoods_name());
                            holder1.setText(R.id.shenhezt, sku.getShenhezhuangt());
                            holder1.setVisible(R.id.itemMyOrder48Fa, false);
                            TextView textPrice = (TextView) holder1.getView(R.id.itemMyOrderGoodPrice);
                            textPrice.setTextSize(13f);
                            String price = sku.getSell_price();
                            // For channels 36, 102, 90 and 35 the two sell prices are stacked on
                            // two lines at 9sp instead of one at 13sp.
                            if (("" + bean.getApp_pay_channel()).equals("36") || ("" + bean.getApp_pay_channel()).equals("102") || ("" + bean.getApp_pay_channel()).equals("90") || ("" + bean.getApp_pay_channel()).equals("35")) {
                                price = sku.getSell_price() + "\n" + sku.getSell2_price();
                                textPrice.setTextSize(9f);
                            }

                            textPrice.setText(price);
                            holder1.setText(R.id.itemMyOrderGoodTag, "规格：" + sku.getAttr_specs());
                            holder1.setText(R.id.itemMyOrderGoodNum, "x" + sku.getBuy_num());
                            GlideUtils.getInstance().intoRoundImageView(sku.getGoods_img(), (ImageView) holder1.getView(R.id.itemMyOrderGoodHead), 2);
                        }
                    });
                }

                // Each handler keeps the position from bind time and passes it to methods that
                // index beanList with it. When checkDoubleClick returns false the tap is ignored.
                holder.setOnClickListener(R.id.itemMyOrderCancel, view -> {
                    if (!ListenerUtils.checkDoubleClick(view.getId()))
                        return;
                    setOrderCancel(position);
                });

                holder.setOnClickListener(R.id.itemMyOrderDel, view -> {
                    if (!ListenerUtils.checkDoubleClick(view.getId()))
                        return;
                    setOrderDelete(position);
                });

                holder.setOnClickListener(R.id.itemMyOrderConfirm, view -> {
                    if (!ListenerUtils.checkDoubleClick(view.getId()))
                        return;
                    setOrderConfirm(position);
                });


                holder.setOnClickListener(R.id.itemMyOrderLook, view -> {
                    if (!ListenerUtils.checkDoubleClick(view.getId()))
                        return;
                    // The inherited baseBundle is shared, so it is cleared before this order is
                    // put in.
                    baseBundle.clear();
                    baseBundle.putSerializable("OrderBean", bean);
                    startActivity(LogisticsDetailActivity.class, baseBundle);
                });

                holder.setOnClickListener(R.id.itemMyOrderEva, view -> {
                    if (!ListenerUtils.checkDoubleClick(view.getId()))
                        return;
                    startActivity(new Intent(mContext, EvaCreateActivity.class).putExtra("OrderBean", bean));
                });

                // The cast requires the host to be MyOrderActivity. Transfer and exchange share
                // showzhuanrang and differ only in the mode string "rang" or "duihuan".
                holder.setOnClickListener(R.id.itemMyOrderzhuanrang, view -> {
                    if (!ListenerUtils.checkDoubleClick(view.getId()))
                        return;
                    ((MyOrderActivity) getActivity()).showzhuanrang(beanList, bean, "rang");

                });

                holder.setOnClickListener(R.id.itemMyOrderduihuan, view -> {
                    if (!ListenerUtils.checkDoubleClick(view.getId()))
                        return;

                    ((MyOrderActivity) getActivity()).showzhuanrang(beanList, bean, "duihuan");

                });
            }
        };
        adapter.setEmptyView2("");
        publicRecycler.setAdapter(adapter);
    }

    /**
     * Nothing is sent until the dialog's confirm callback runs. Inside the lambda, this still
     * refers to the fragment, so the request carries the same tag as the list requests.
     */
    private void setOrderCancel(int position) {
        AnyLayerUtils.showSystemAnyLayer(mContext, "确定要取消订单？", "", (layer, view) -> {
            layer.dismiss();
            baseMap.clear();
            // position must still be valid in beanList when the user confirms, since it was taken
            // from the row at bind time.
            baseMap.put("store_order_id", beanList.get(position).getId());
            PostRequest<BlankResponse> request = OkGo.<BlankResponse>post(Const.Url.SHOP_ORDER_C_CANCEL).tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap));
            request.execute(new JsonCallback<BlankResponse>(mActivity) {
                @Override
                public void onCodeSuccess(BlankResponse response) {
                    toast(response.message);
                    // On success the list is reloaded from page 1 instead of removing the row
                    // locally.
                    page = 1;
                    getList();
                }
            });
        });
    }

    /**
     * Works like cancel but posts to the delete endpoint; the server's message is shown and page 1
     * is reloaded.
     */
    private void setOrderDelete(int position) {
        AnyLayerUtils.showSystemAnyLayer(mContext, "确定要删除订单？", "", (layer, view) -> {
            layer.dismiss();
            baseMap.clear();
            baseMap.put("store_order_id", beanList.get(position).getId());
            PostRequest<BlankResponse> request = OkGo.<BlankResponse>post(Const.Url.SHOP_ORDER_C_DEL).tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap));
            request.execute(new JsonCallback<BlankResponse>(mActivity) {
                @Override
                public void onCodeSuccess(BlankResponse response) {
                    toast(response.message);
                    page = 1;
                    getList();
                }
            });
        });
    }

    /**
     * Works like cancel, except that page 1 is reloaded and a fixed toast shown only when the
     * response carries data.
     */
    private void setOrderConfirm(int position) {
        AnyLayerUtils.showSystemAnyLayer(mContext, "确定要签收订单？", "", (layer, view) -> {
            layer.dismiss();
            baseMap.clear();
            baseMap.put("store_order_id", beanList.get(position).getId());
            PostRequest<BlankResponse> request = OkGo.<BlankResponse>post(Const.Url.SHOP_ORDER_C_RECEIVE).tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap));
            request.execute(new JsonCallback<BlankResponse>(mActivity) {
                @Override
                public void onCodeSuccess(BlankResponse response) {
                    if (response.data != null) {
                        toast("签收成功");
                        page = 1;
                        getList();
                    }
                }
            });
        });
    }


    /**
     * Runs on the main thread for any posted String containing "updateorder_zhuanrang". The third
     * "_" segment is the index to drop, so "updateorder_zhuanrang_3" removes beanList[3]. The
     * host's weblayout is hidden even when the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateorder(String from) {
        if (from.contains("updateorder_zhuanrang")) {
            if (beanList != null && beanList.size() > 0) {
                int i = Integer.parseInt(from.split("_")[2]);
                beanList.remove(i);
                adapter.notifyDataSetChanged();
            }
            ((MyOrderActivity) getActivity()).weblayout.setVisibility(View.GONE);
        }
    }


}
