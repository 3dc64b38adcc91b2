/*
 * Shows a paged list of VIP orders in a pull-to-refresh list, with a live countdown for orders
 * still waiting to start. Each resume, refresh or load-more calls getList, which posts the page to
 * the order-list endpoint and merges the result into beanList, the list the adapter draws from.
 * After each successful load a Timer is restarted. Every second it lowers the remaining seconds of
 * status "1" orders in beanList and has the handler redraw the list. Pausing or destroying the
 * fragment cancels the timer; an apply-to-ship button per row posts the order id and triggers a
 * refresh.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.NoTouchRecyclerView;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderVipFragment extends BaseFragment {

    /**
     * 1-based page number sent with each request; load-more raises it before asking and getList
     * lowers it again when that page brings nothing new or the request fails.
     */
    private int page = 1;
    private EmptyAdapter<OrderBean.DatasBean> adapter;
    /**
     * Backing list handed to the adapter, so changes show after notifyDataSetChanged; the
     * countdown task also edits its items in place.
     */
    private List<OrderBean.DatasBean> beanList = new ArrayList<>();
    private RecyclerView publicRecycler;
    SmartRefreshLayout publicRefresh;
    Timer timer;
    TimerTask timerTask;
    /**
     * Status filter from the arguments; 0 sends no vcm_vcm_status parameter, and 40 is the value
     * under which the apply button can appear.
     */
    int type = 0;
    private String trans_limit="1";

    /**
     * Stores both values in the arguments Bundle so they are restored with the fragment;
     * initAllMembersView reads them back with getInt and getString.
     */
    public static OrderVipFragment getInstance(int type,String trans_limit){
        OrderVipFragment fragment = new OrderVipFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("trans_limit", trans_limit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected void findViewByViewId(View rootView) {
        publicRecycler = rootView.findViewById(R.id.publicRecycler);
        publicRefresh = rootView.findViewById(R.id.publicRefresh);
    }

    @Override
    protected void initAllMembersView() {
        // Needs getInstance to have set the arguments; a fragment built another way has null
        // arguments here.
        type=getArguments().getInt("type");
        trans_limit=getArguments().getString("trans_limit");
        // Uses publicRefresh and publicRecycler, so findViewByViewId must have run before this.
        initAdapter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts again from the first page, so the list and countdown
        // reflect fresh server values.
        page=1;
        getList();
    }

    public void getList() {
        // baseMap is shared with the apply request below; each request clears it first so no
        // earlier keys leak into the next call.
        baseMap.clear();
        if(type!=0){
            baseMap.put("vcm_vcm_status", type);
        }
        if(!StringUtil.isEmpty(trans_limit)){
            baseMap.put("trans_limit", trans_limit);
        }
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<OrderBean>>post(Const.Url.SHOP_VIPORDERLIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<OrderBean>>() {
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<OrderBean> responseBean) {
                        // Marks a handled response so onFinish can tell a failed load-more, whose
                        // page must be rolled back, from a successful one.
                        loaded = true;

                        // Stops the countdown from the previous load before daojishiupdate starts
                        // a new one; otherwise repeated loads would stack timers and subtract
                        // several seconds per tick.
                        if(timer!=null){
                            timer.cancel();
                            timer=null;
                        }

                        if(timerTask!=null){
                            timerTask.cancel();
                            timer=null;
                        }

                        // Page 1 replaces the whole list; an empty or null page also turns off
                        // further load-more.
                        if (page == 1) {
                            if(responseBean.data.getDatas()==null || responseBean.data.getDatas().size()==0){
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (responseBean.data.getDatas() != null) {
                                beanList.addAll(responseBean.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // When the list already holds every row the server reports, page is
                            // lowered so the next load-more asks for the same page again. With 10
                            // of 10 rows loaded and page now 2, it drops back to 1.
                            if (beanList.size() == Integer.parseInt(responseBean.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (responseBean.data.getDatas() != null) {
                                beanList.addAll(responseBean.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        daojishiupdate();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A load-more that failed before onCodeSuccess would leave page one ahead
                        // of the data shown; lowering it here keeps the next load-more on the
                        // right page. Success sets loaded, so the decrement at 135 is never
                        // repeated.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both indicators are closed whichever gesture started the request, so
                        // neither keeps spinning after success or failure.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }

    private void initAdapter() {

        // Pull-down resets to page 1, while pull-up adds one; getList and onFinish then decide
        // whether that increment stands.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });

        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getList();
        });

        adapter = new EmptyAdapter<OrderBean.DatasBean>(mContext, R.layout.item_vip_order_new, beanList) {
            protected void convert(ViewHolder holder, OrderBean.DatasBean bean, int position) {
                // Row click is registered with an empty listener, so tapping the order does
                // nothing.
                holder.setOnClickListener(R.id.itemMyOrderLayout, v -> {
                });

                // A null or empty goods_skus list has no first sku to reset.
                if (bean.getGoods_skus() != null && !bean.getGoods_skus().isEmpty()) {
                    bean.getGoods_skus().get(0).setShenhezhuangt("");
                }

                holder.setText(R.id.itemOrdertime, "下单时间：" + bean.getCreatetime());

                // Shows a 1-based row number, e.g. the third row reads "(3)".
                holder.setText(R.id.itemOrderindex, "(" + (position + 1) + ")");

                // Compared with equals on the bean value, so a null vcm_trans_limit_status would
                // throw here.
                if(bean.getVcm_trans_limit_status().equals("40")){
                    holder.setVisible(R.id.yishiyongimg,true);
                }else{
                    holder.setVisible(R.id.yishiyongimg,false);
                }

                // The apply button appears only in the status-40 list and only when the order says
                // need_apply_send is "1"; both branches set visibility because rows are recycled.
                if (type == 40 && "1".equals(bean.getNeed_apply_send())) {
                    holder.setVisible(R.id.itemshenqing, true);
                } else {
                    holder.setVisible(R.id.itemshenqing, false);
                }
                holder.setOnClickListener(R.id.itemshenqing, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first; only the confirm callback clears baseMap
                        // and posts this row's order id.
                        AnyLayerUtils.showSystemAnyLayer(getActivity(), "是否确定申请发货？", "", (layer, view) -> {
                            layer.dismiss();

                            baseMap.clear();
                            baseMap.put("id", bean.getId());
                            OkGo.<BaseResponse>post(Const.Url.vcmFailSendWaitTransSend)
                                    .tag(this)
                                    .params("parameter", GeneralUtil.encryptParams(baseMap))
                                    .execute(new JsonCallback<BaseResponse>() {
                                        @Override
                                        public void onCodeSuccess(BaseResponse responseBean) {
                                            if (responseBean.code == 200) {
                                                // A code of 200 triggers autoRefresh, which runs the
                                                // refresh listener and so reloads page 1 with the
                                                // updated order.
                                                publicRefresh.autoRefresh();
                                                toast("申请成功");
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                        }
                                    });

                        });
                    }
                });



                // When is_show_left_times is "1", the vcm_status chooses the text: "1" shows the
                // countdown, "2" the end time with day count, "10" the day count only, and any
                // other status hides it. Otherwise "暂未开始" is shown.
                if(bean.getIs_show_left_times().equals("1")){
                    if(bean.getVcm_status().equals("1")){
                        holder.setVisible(R.id.shenhezt, true);
                        // left_times is joined to "" first so it parses whether stored as text or
                        // number. 3725 seconds becomes "01小时02分05秒"; 0 becomes "0秒", which selects
                        // the "奖励发放中" text.
                        String leftTime=changeTimeFormat(Long.parseLong(""+bean.getLeft_times()));
                        if(leftTime.equals("0")||leftTime.equals("0秒")){
                            holder.setText(R.id.shenhezt, "奖励发放中");
                        }else{
                            holder.setText(R.id.shenhezt, "距离开始："+leftTime);
                        }
                    }else if(bean.getVcm_status().equals("2")){
                        holder.setVisible(R.id.shenhezt, true);
                        // An empty end time hides the label that the line above just showed.
                        if(StringUtil.isEmpty(bean.getVcm_end_time())){
                            holder.setVisible(R.id.shenhezt, false);
                        }else{
                            holder.setText(R.id.shenhezt, "完成时间："+bean.getVcm_end_time()+"("+bean.getVcm_days()+"天)");
                        }
                    }else if(bean.getVcm_status().equals("10")){
                        holder.setVisible(R.id.shenhezt, true);
                        if(StringUtil.isEmpty(bean.getVcm_days())){
                            holder.setText(R.id.shenhezt, "");
                        }else{
                            holder.setText(R.id.shenhezt, "完成天数："+bean.getVcm_days()+"天");
                        }
                    }else{
                        holder.setVisible(R.id.shenhezt, false);
                    }
                }else{
                    holder.setVisible(R.id.shenhezt, true);
                    holder.setText(R.id.shenhezt, "暂未开始");
                }

                // Each order row holds its own nested list of skus, bound with a fresh adapter on
                // every bind.
                if (bean.getGoods_skus() != null) {
                    NoTouchRecyclerView recyclerView = holder.getView(R.id.itemMyOrderGoodList);
                    recyclerView.setAdapter(new CommonAdapter<OrderBean.DatasBean.GoodsSkusBean>(mContext, R.layout.item_vip_order_good, bean.getGoods_skus()) {
                        @Override
                        protected void convert(ViewHolder holder, OrderBean.DatasBean.GoodsSkusBean data, int position) {
                            holder.setText(R.id.itemMyOrderGoodName, data.getGoods_name());
                            holder.setVisible(R.id.shenhezt, false);
                            TextView itemMyOrderGoodPrice = (TextView) holder.getView(R.id.itemMyOrderGoodPrice);

                            // Size 13 is set first so a recycled view shrunk to 9 by a pay-channel
                            // 35 or 36 row returns to normal.
                            itemMyOrderGoodPrice.setTextSize(13);
                            String app_pay_channel = data.getSell_price();
                            // For pay channels "35" and "36" the price cell shows sell_price and
                            // due_pay_money2 on two lines at a smaller size; any other channel
                            // shows sell_price alone.
                            if ((""+bean.getApp_pay_channel()).equals("35")) {
                                app_pay_channel = data.getSell_price()+ "\n" +data.getDue_pay_money2();
                                itemMyOrderGoodPrice.setTextSize(9);
                            } else if ((""+bean.getApp_pay_channel()).equals("36")) {
                                app_pay_channel = data.getSell_price()+ "\n" +data.getDue_pay_money2();
                                itemMyOrderGoodPrice.setTextSize(9);
                            }

                            itemMyOrderGoodPrice.setText(app_pay_channel);

                            holder.setText(R.id.itemMyOrderGoodTag, "规格：" + data.getAttr_specs());
                            holder.setText(R.id.itemMyOrderGoodNum, "x" + data.getBuy_num());
                            GlideUtils.getInstance().intonoshanRoundImageView(data.getGoods_img(), (ImageView) holder.getView(R.id.itemMyOrderGoodHead), 2);
                        }


                    });
                }
            }
        };
        adapter.setEmptyView2("");
        publicRecycler.setAdapter(adapter);

    }

    //秒数转换为 天时分秒
    public String changeTimeFormat(long time){
        // The seconds are split by integer division, e.g. 90061 gives 1 day, 1 hour, 1 minute, 1
        // second. Under a day the day part is dropped, under an hour the hours too, and so on.
        int sec = (int)time;
        int day = sec / (24 * 3600);
        int hour = (sec % (24 * 3600)) / 3600 ;
        int minute = (sec % 3600)/ 60 ;
        int second = (sec % 60);
        String hours = "0";
        String minutes = "0";
        String seconds = "0";
        // With a day or more every lower unit is padded to two digits, so 90061 returns
        // "1天01小时01分01秒".
        if(day > 0){
            if(hour < 10){
                hours = "0"+hour;
            }else{
                hours = ""+hour;
            }
            if(minute < 10){
                minutes = "0"+minute;
            }else{
                minutes= ""+minute;
            }
            if(second < 10){
                seconds = "0"+second;
            }else{
                seconds= ""+second;
            }
            return ""+day+"天"+hours+"小时"+minutes+"分"+ seconds+"秒";
        }else if(day == 0 && hour > 0){
            if(hour < 10){
                hours = "0"+hour;
            }else{
                hours = ""+hour;
            }
            if(minute < 10){
                minutes = "0"+minute;
            }else{
                minutes= ""+minute;
            }
            if(second < 10){
                seconds = "0"+second;
            }else{
                seconds= ""+second;
            }
            return hours+"小时"+minutes+"分"+ seconds+"秒";
        }
        else if(day == 0 && hour == 0 && minute > 0){
            if(minute < 10){
                minutes = "0"+minute;
            }else{
                minutes= ""+minute;
            }
            if(second < 10){
                seconds = "0"+second;
            }else{
                seconds= ""+second;
            }
            return minutes+"分"+ seconds+"秒";
        }
        else if(day == 0 && hour == 0&& minute == 0 && second > 0){
            if(second < 10){
                seconds = "0"+second;
            }else{
                seconds= ""+second;
            }
            return seconds+"秒";
        }
        // Reached when every unit is zero, so 0 returns "0秒", the text the row binder treats as
        // finished.
        return "0秒";
    }

    /**
     * Built with the no-argument constructor, so it delivers to the looper of the thread that
     * created the fragment; message 1 is the only one acted on.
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

    //每秒将进行中订单的剩余时间减一并刷新列表
    public void daojishiupdate() {
        // Fires once a second on the Timer's own thread and hands each tick to the handler, which
        // ticks down left_times on the shared list, then sends message 1 so the adapter redraws
        // through the handler rather than from the Timer thread.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                if (beanList != null) {
                    if (beanList != null
                            && beanList != null
                            && beanList.size() > 0) {
                        for (int i = 0; i < beanList.size(); i++) {
                            // left_times is parsed on each tick, and only positive values of
                            // status "1" orders are lowered, so a countdown stops at 0 and never
                            // goes negative.
                            int leftTimes=Integer.parseInt(beanList.get(i).getLeft_times()+"");
                            if(leftTimes>0 ){
                                if(beanList.get(i).getVcm_status().equals("1")){
                                    leftTimes=leftTimes-1;
                                    beanList.get(i).setLeft_times(leftTimes+"");
                                }
                            }
                        }
                        // Sent once per tick after the whole list is updated, so one redraw covers
                        // all rows.
                        handler.sendEmptyMessage(1);
                    }
                }
                });
            }
        };
        // The first tick comes one second after scheduling, then one every second until cancel.
        if (timer != null && timerTask != null)
            timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while the fragment is not visible; the load on the next resume
        // starts a new timer.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(timerTask!=null){
            timerTask.cancel();
            timer=null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the timer thread with the fragment so its task no longer posts to the handler after
        // destruction.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
    }
}
