/*
 * Shows a paged list of group-buy order records, filtered by the fragment arguments or by
 * updatefragment, and counts down each row's remaining time once per second. onResume and
 * updatefragment both rebuild the adapter, reset page to 1 and call getList. getList posts the
 * encrypted filters and then either replaces or extends beanList, depending on page. Every
 * successful response restarts the countdown timer, whose task lowers left_times on a background
 * thread and asks the main-thread handler to redraw. The adapter, the network callback and the
 * timer thread all share beanList, so writes to it are made under its own lock.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.TuangouOrder;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 团购订单列表
 */
public class QijiluListFragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    private EmptyAdapter<TuangouOrder.DatasBean> adapter;

    /**
     * This is the 1-based page of the last request. Refresh sets it to 1 and load-more raises it
     * before sending; the callbacks lower it again when a later page adds nothing or fails.
     */
    private int page = 1;

    /**
     * The adapter is handed this list by reference in initAdapter, so it must be changed in place
     * rather than replaced; the timer task also changes its items.
     */
    private List<TuangouOrder.DatasBean> beanList = new ArrayList<>();

    /**
     * These filters are sent as area_each_type and area_each_status. They stay "0" until
     * initAllMembersView or updatefragment overwrites them.
     */
    private String type = "0";
    private String status = "0";
    /**
     * It is kept alongside the other filters, but getList sends the area id it reads from
     * preferences, not this field.
     */
    private String area_id = "0";

    /**
     * The three filters are stored as arguments so they survive fragment re-creation.
     * initAllMembersView reads them back with getString, which works because each value is a
     * String.
     */
    public static QijiluListFragment getInstance(String type, String status, String area_id) {
        QijiluListFragment fragment = new QijiluListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("status", status);
        bundle.putSerializable("area_id", area_id);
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
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The fragment must have been created through getInstance, because getArguments() has to
        // be non-null here.
        type = getArguments().getString("type");
        status = getArguments().getString("status");
        area_id = getArguments().getString("area_id");
    }

    @Override
    public void onResume() {
        super.onResume();
        initAdapter();
        page = 1;
        getList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Requests tagged with this fragment are cancelled, the countdown is stopped and any
        // queued redraw is dropped, so no callback touches the views while the fragment is paused.
        OkGo.getInstance().cancelTag(this);
        if (timer != null) {
            timer.cancel();
        }
        handler.removeMessages(1);
    }

    /**
     * Switches the filters on a fragment that is already shown and reloads from the first page;
     * the adapter is rebuilt over the same beanList.
     */
    public void updatefragment(String type, String status, String area_id) {
        this.type = type;
        this.status = status;
        this.area_id = area_id;
        initAdapter();
        page = 1;
        getList();
    }


    public void getList() {
        // The area sent comes from a saved preference, "0" by default, and this local hides the
        // area_id field inside the method.
        String area_id = PreferenceUtils.getString(getActivity(), "tuangouindexjilu", "0");
        baseMap.clear();
        // area_each_status is left out when status is null or empty; the other keys are always
        // sent.
        if (!StringUtil.isEmpty(status)) {
            baseMap.put("area_each_status", status);
        }
        baseMap.put("area_id", area_id);
        baseMap.put("area_each_type", type);
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // The tag lets onPause cancel this request through OkGo.cancelTag.
        OkGo.<BaseResponse<TuangouOrder>>post(Const.Url.CK_QIJILULIST).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<TuangouOrder>>() {
                    // Holds the value of page at the time of sending, so onFinish can tell whether
                    // a later refresh or load-more has since moved page.
                    private final int requestPage = page;
                    // Only onCodeSuccess sets this. It stays false when the request fails or
                    // returns a non-success code, and onFinish uses that to roll page back.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouOrder> response) {
                        loaded = true;
                        // The branch uses the current page, not requestPage: page 1 replaces the
                        // list and later pages append to it.
                        if (page == 1) {
                            // An empty first page turns off further load-more, and the list is
                            // still cleared so old rows disappear.
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            synchronized (beanList) {
                                beanList.clear();
                                if (response.data.getDatas() != null) {
                                    beanList.addAll(response.data.getDatas());
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // When the rows already held equal totalrows, nothing is added and
                            // page steps back so the next load-more asks for the same page. For
                            // example, with totalrows "10" and 10 rows shown, a load-more to page
                            // 2 shows the toast and returns page to 1. totalrows must parse as an
                            // integer.
                            if (beanList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (response.data.getDatas() != null) {
                                synchronized (beanList) {
                                    beanList.addAll(response.data.getDatas());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The countdown restarts after every successful load, so the timer runs on
                        // the rows just loaded.
                        daojishiupdate();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both the refresh and the load-more indicators are ended, because this
                        // callback cannot tell which gesture started the request.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                        // Undoes the increment of a load-more that failed: page 2 that never
                        // succeeded sets page back to 1. This happens only if no newer request has
                        // moved page since.
                        if (!loaded && requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
                        }
                    }
                });
    }

    /**
     * There is a single countdown timer. daojishiupdate cancels the previous one before creating a
     * new one, and onPause cancels it too.
     */
    Timer timer;
    TimerTask timerTask;

    /**
     * onResume and updatefragment both call this, so the listeners and the adapter are replaced
     * each time; the adapter always wraps the shared beanList.
     */
    private void initAdapter() {

        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });

        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getList();
        });

        (adapter = new EmptyAdapter<TuangouOrder.DatasBean>(mContext, R.layout.qi_orderitem, beanList) {
            @Override
            protected void convert(ViewHolder holder, TuangouOrder.DatasBean bean, int position) {
                holder.setText(R.id.qi_title, "" + bean.getTitle());
                holder.setText(R.id.qi_content, "购买金额：" + bean.getAmt());
                holder.setText(R.id.qi_time, "购买时间：" + bean.getPay_time());

                // left_times is taken as whole seconds and formatted by changeTimeFormat, so it
                // must parse as a long.
                String timeString = changeTimeFormat(Long.parseLong("" + bean.getLeft_times()));
                TextView text = (TextView) holder.getView(R.id.qi_bt);
                // The colour and the hidden zsqi_time row are set first because view holders are
                // recycled. Any status not listed below keeps these defaults.
                text.setTextColor(getResources().getColor(R.color.new_blue));
                text.setText(bean.getStatus_name());
                //判断赠送时间的显示
                holder.getView(R.id.zsqi_time).setVisibility(View.GONE);
                switch (bean.getArea_each_status()) {
                    case "1":
                        holder.getView(R.id.zsqi_time).setVisibility(View.GONE);
                        text.setTextColor(getResources().getColor(R.color.new_blue));
                        break;
                    case "2":
                        holder.getView(R.id.zsqi_time).setVisibility(View.GONE);
                        text.setTextColor(getResources().getColor(R.color.new_blue));
                        break;
                    // Only status "10" shows the zsqi_time row, filled with the live countdown
                    // text, so the timer has to redraw the list every second.
                    case "10":
                        //判断赠送
                        holder.getView(R.id.zsqi_time).setVisibility(View.VISIBLE);
                        holder.setText(R.id.zsqi_time, "赠送时间：" + timeString);
                        text.setTextColor(getResources().getColor(R.color.tuangoutext));
                        break;
                    case "20":
                        holder.getView(R.id.zsqi_time).setVisibility(View.GONE);
                        text.setTextColor(getResources().getColor(R.color.tuangoutex2t));
                        break;
                    case "21":
                        holder.getView(R.id.zsqi_time).setVisibility(View.GONE);
                        text.setTextColor(getResources().getColor(R.color.tuangoutex3t));
                        break;
                    case "40":
                        holder.getView(R.id.zsqi_time).setVisibility(View.GONE);
                        text.setTextColor(getResources().getColor(R.color.text_third));
                        break;
                    case "41":
                        holder.getView(R.id.zsqi_time).setVisibility(View.GONE);
                        text.setTextColor(getResources().getColor(R.color.text_third));
                        break;
                }
            }
        }).setEmptyView2("");
        publicRecycler.setAdapter(adapter);
    }


    /**
     * Starts a repeating timer that first fires after one second and then every second. On each
     * tick, every item whose left_times is above zero is lowered by one, and message 1 is sent to
     * handler. The task runs on the Timer's own thread, so it locks the list and leaves the UI
     * refresh to handler.
     */
    public void daojishiupdate() {
        // 停止上一次的倒计时，避免多个计时器同时递减
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (beanList) {
                    if (beanList != null && beanList != null && beanList.size() > 0) {
                        for (int i = 0; i < beanList.size(); i++) {
                            // On each tick a row at "5" becomes "4", and rows already at 0 stay at
                            // 0.
                            int time = Integer.parseInt("" + beanList.get(i).getLeft_times());
                            if (time > 0) {
                                time--;
                                beanList.get(i).setLeft_times("" + time);
                            }
                        }
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that constructs
     * the fragment, normally the main thread, so notifyDataSetChanged runs on a thread that may
     * touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetChanged();
        }
    };


    /*
     * 转换时间格式
     */
    public String changeTimeFormat(long time) {
        // Splits a number of seconds into hours, minutes and seconds and leaves out leading units
        // that are zero. For example, 3725 gives second 5, minute 62 % 60 = 2 and hour 3600 / 3600
        // = 1, so "01小时02分05秒"; 65 gives "01分05秒". The long is narrowed to int, and zero or
        // negative input gives "0秒".
        int seconds = (int) time;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // 秒
        second = seconds % 60;
        seconds -= second;
        minute = seconds / 60;
        // Hours are not taken out before this modulo, so minutes wrap at 60 and the whole hours
        // stay in seconds for the division below.
        minute = minute % 60;
        seconds -= minute * 60;
        // 时
        hour = seconds / 3600;
        if (hour > 0) {
            return (hour < 10 ? "0" + hour : hour) + "小时" + (minute < 10 ? "0" + minute : minute) + "分"
                    + (second < 10 ? "0" + second : second) + "秒";
        } else if (minute > 0) {
            return (minute < 10 ? "0" + minute : minute) + "分" + (second < 10 ? "0" + second : second) + "秒";
        } else if (second > 0) {
            return (second < 10 ? "0" + second : second) + "秒";
        } else {
            return "0秒";
        }
    }
}
