/*
 * Shows a paged list of orders from the reserveOrderLists endpoint, filtered by the "type"
 * argument, and lets rows with status "1" be redeemed. getList builds each request from the shared
 * baseMap and the current page. Its callback replaces beanList on page 1 and appends on later
 * pages, and onFinish steps page back when a load-more fails. The list reloads from page 1 on
 * every resume, on pull-to-refresh and when the string "shuaxin_yugou" arrives on EventBus, while
 * load-more advances page first. The redeem button either leads to setting a secondary password or
 * calls showdialog on the host activity, which must be an OrderyugouVipActivity.
 */
package com.telneno.citymall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.account.Set2PasswordActivity;
import com.telneno.citymall.activity.dingzhi.OrderyugouVipActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.OrderBeanYugou;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定制订单
 */
public class OrderVipFragment3 extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;

    private EmptyAdapter<OrderBeanYugou.DatasBean> adapter;
    /**
     * One-based page sent with each request; load-more raises it before getList runs, and it drops
     * back when that request fails or totalrows is already reached.
     */
    private int page = 1;
    private List<OrderBeanYugou.DatasBean> beanList = new ArrayList<>();

    /**
     * Status filter taken from the "type" argument; "0" means the request carries no status key at
     * all.
     */
    private String type = "0";
    private String trans_limit = "1";

    /**
     * Both strings are stored as Serializable values, and initAllMembersView reads them back with
     * getString, which works because they are Strings.
     */
    public static OrderVipFragment3 getInstance(String itemSelect, String vgouOrderType) {
        OrderVipFragment3 orderAllFragment = new OrderVipFragment3();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", itemSelect);
        bundle.putSerializable("trans_limit", vgouOrderType);
        orderAllFragment.setArguments(bundle);
        return orderAllFragment;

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
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View root) {
        publicRecycler = root.findViewById(R.id.publicRecycler);
        publicRefresh = root.findViewById(R.id.publicRefresh);
    }

    @Override
    protected void initAllMembersView() {
        // Registration lets AppExit receive posted strings. The arguments are read before
        // initAdapter, which dereferences publicRefresh and publicRecycler, so those views must
        // already be found.
        EventBus.getDefault().register(this);
        type = getArguments().getString("type");
        trans_limit = getArguments().getString("trans_limit");
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume drops the loaded pages and starts again from page 1.
        page = 1;
        getList();
    }

    public void getList() {
        // baseMap is shared, so it is cleared first to keep earlier keys out. Example: type "2"
        // and page 3 send status=2, page=3 and pagesize=Const.PAGE_SIZE_10, while type "0" omits
        // status.
        baseMap.clear();
        if (!type.equals("0")) {
            baseMap.put("status", type);
        }
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // All parameters travel encrypted in one "parameter" field; tag(this) lets OkGo cancel
        // this fragment's requests by tag.
        OkGo.<BaseResponse<OrderBeanYugou>>post(Const.Url.reserveOrderLists)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<OrderBeanYugou>>() {
                    // Set only in onCodeSuccess, so onFinish can tell a failed request from a
                    // successful one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<OrderBeanYugou> response) {
                        loaded = true;
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (timerTask != null) {
                            timerTask.cancel();
                            timer = null;
                        }
                        if (page == 1) {
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // totalrows is parsed as an int, so a non-numeric value throws.
                            // Example: 20 rows shown, totalrows "20", and load-more has set page
                            // to 3. The toast appears and page falls back to 2, so the next
                            // load-more asks for page 3 again.
                            if (beanList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                                if(adapter!=null){
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Undoes the page++ of a load-more that did not succeed, so a failed page
                        // 2 request leaves page at 1; page 1 is never lowered.
                        if (!loaded && page > 1) {
                            page--;
                        }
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
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<OrderBeanYugou.DatasBean>(mContext, R.layout.item_vip_order_yugou, beanList) {
            // Binds one order: purchase and reward times, amount, rounded image and a button that
            // is always shown.
            @Override
            protected void convert(ViewHolder holder, OrderBeanYugou.DatasBean bean, int position) {
                holder.setText(R.id.time1, "购买时间：" + bean.getCreatetime());
                holder.setText(R.id.time2, "奖励时间：" + bean.getSend_next_time());
                holder.setText(R.id.amt, "¥ " + bean.getAmt());
                GlideUtils.getInstance().intonoshanRoundImageView(bean.getGoods_img(), (ImageView) holder.getView(R.id.img), 2);
                holder.setVisible(R.id.itemshenqing, true);
                // Status "1" styles the button blue with the label "赎回"; any other status greys it
                // and shows the server's status_title. Both branches set background, color and
                // text because row views are reused.
                if ("1".equals(bean.getStatus())) {
                    holder.setBackgroundRes(R.id.itemshenqing, R.drawable.shape_good_detail_car);
                    holder.setTextColor(R.id.itemshenqing, mContext.getResources().getColor(R.color.new_blue));
                    holder.setText(R.id.itemshenqing, "赎回");
                } else {
                    holder.setBackgroundRes(R.id.itemshenqing, R.drawable.shape_good_detail_huise);
                    holder.setTextColor(R.id.itemshenqing, mContext.getResources().getColor(R.color.item_split_color));
                    holder.setText(R.id.itemshenqing, bean.getStatus_title());
                }
                holder.setOnClickListener(R.id.itemshenqing, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 赎回：未设置二级密码时先引导去设置
                        if ("1".equals(bean.getStatus())) {
                            // The check passes when payword is empty or equals "40". In that case
                            // confirming opens Set2PasswordActivity with the current payword in
                            // the cleared baseBundle. Otherwise the host is cast to
                            // OrderyugouVipActivity and shows its dialog for this order id.
                            if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                                AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, v) -> {
                                    layer.dismiss();
                                    baseBundle.clear();
                                    baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                    startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                                });
                            } else {
                                (( OrderyugouVipActivity) getActivity()).showdialog(bean.getId());
                            }
                        }
                    }
                });
            }
        }).setEmptyView2("");
        publicRecycler.setAdapter(adapter);
    }

    /**
     * Runs on the main thread. Only "shuaxin_yugou" reloads, starting again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {
        if (message.equals("shuaxin_yugou")) {
            page = 1;
            getList();
        }
    }

    Timer timer;
    TimerTask timerTask;
    /**
     * Redraws the list for a message whose what is 1; the no-argument Handler is bound to the
     * Looper of the thread that creates the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onPause() {
        // Cancels any timer and task when the fragment pauses.
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
