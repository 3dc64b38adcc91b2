/*
 * Shows a paged, pull-to-refresh list of group-buy entries from CK_QILIST, lets the user buy an
 * entry through a payment popup, and offers a timed auto-buy that posts a purchase for the first
 * entry once the clock's minute equals a typed value. onResume first asks CK_MYFIRST, and only
 * when that returns data does it load the list and account info and start the periodic first-page
 * refresh. Every successful list load restarts a one-second countdown that decrements remaining
 * seconds in beanList, which the adapter holds by reference. Background Timer threads only change
 * data under the beanList lock and post messages to the Handlers, which do the UI work. The shared
 * baseMap is cleared and refilled before each encrypted request.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.CkmyfirstBean;
import com.telneno.citymall.bean.QilistBean;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.BarPercentView;
import com.telneno.citymall.widget.pop.Tuangougoumai;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class QiListFragment extends BaseFragment {
    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    /**
     * 1-based page of the latest list request; load-more increments it before asking, and
     * getList's onFinish steps it back when that request did not succeed.
     */
    int page = 1;
    /**
     * Backing list of the adapter and the lock object shared with the countdown TimerTask; it is
     * mutated in place and never replaced, so the adapter keeps seeing its contents.
     */
    List<QilistBean.DatasBean> beanList = new ArrayList<>();
    private List<QilistBean.DatasBean> beanList_dingshiupdate = new ArrayList<>();
    private EmptyAdapter<QilistBean.DatasBean> adapter;
    TuangouBean tuangouBean;
    /**
     * "1" selects the normal pay channels and enables the priority-quota text and dialog; any
     * other value uses the dou pay channels.
     */
    String type = "0";
    /**
     * "0" means no status filter: getList and getList_dingshiupdate then leave "status" out of the
     * request.
     */
    private String status = "0";
    /**
     * Filled from the arguments and updatefragment, while the list requests take the zone from the
     * "tuangouindex" preference instead.
     */
    private String area_id = "0";
    AcctInfoBean acctinfo;
    CkmyfirstBean ckmyfirstBean;
    EditText qiangetjine, qianget;
    Button qiang;
    /**
     * Drives the auto-buy loop; it is replaced on each start because a cancelled java.util.Timer
     * cannot schedule again.
     */
    Timer timer2;

    /**
     * The four values travel in the arguments Bundle and are read back in initAllMembersView; the
     * strings go in with putSerializable and come out with getString, which works because the
     * stored object is a String.
     */
    public static QiListFragment getInstance(TuangouBean tuangouBean, String type, String status, String zone_id) {
        QiListFragment cartListFragment = new QiListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tuangouBean", tuangouBean);
        bundle.putSerializable("type", type);
        bundle.putSerializable("status", status);
        bundle.putSerializable("area_id", zone_id);
        cartListFragment.setArguments(bundle);
        return cartListFragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // The layout must hold the recycler, the refresh layout and the auto-buy views qianget,
        // qiangetjine, qiang and quxiaoqiang looked up below.
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
        qianget = view.findViewById(R.id.qianget);
        qiang = view.findViewById(R.id.qiang);
        qiangetjine = view.findViewById(R.id.qiangetjine);
        // Starts auto-buy: each tick of timer2 reaches handler2, which compares the current minute
        // with qianget and buys when they match.
        view.findViewById(R.id.qiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(R.id.qiang))
                    return;
                // Resets the tick counter and the stop flag so a new run works even after an
                // earlier run succeeded.
                qiangmub = 0;
                tingzhiqiangmub = false;
                // Cancelling the old timer first keeps two timers from both feeding handler2 and
                // doubling the tick rate.
                if (timer2 != null) {
                    timer2.cancel();
                }
                timer2 = new Timer();
                // ticks every 500 ms until a purchase succeeds
                timer2.schedule(new TimerTask() {
                    int i = 10;

                    @Override
                    public void run() {
                        if (!tingzhiqiangmub) {
                            Message message = new Message();
                            // The tick runs on the Timer thread, so it only posts a message;
                            // handler2 does the view and network work on its Looper thread.
                            message.what = i--;
                            handler2.sendMessage(message);
                        }
                    }
                }, 0, 500);
            }
        });
        // Stopping auto-buy only cancels timer2; tingzhiqiangmub stays false and a buy request
        // already sent still completes and can still mark the button as bought.
        view.findViewById(R.id.quxiaoqiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(R.id.quxiaoqiang))
                    return;
                if (timer2 != null) {
                    timer2.cancel();
                    qiang.setText("未开始");
                }
            }
        });
    }

    /**
     * Counts ticks that got past the guards; the button shows it while the minute does not match.
     */
    int qiangmub = 0;
    /**
     * Set after a successful auto-buy; the guard in handler2 and in the TimerTask then drops any
     * remaining ticks.
     */
    boolean tingzhiqiangmub = false;
    // set while a buy request is waiting for its answer
    boolean qiangzhong = false;
    // buys the first item once the current minute equals the entered value
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the tick when the run is over or when a buy request is still waiting, so at
            // most one auto-buy request is out at once.
            if (tingzhiqiangmub || qiangzhong) {
                return;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String hms = sdf.format(new Date(System.currentTimeMillis()));
            // Takes the minute field, e.g. at 14:05:30 dv is "05", so the typed value must be two
            // digits: "05" matches but "5" never does.
            String dv = hms.split(":")[1];
            String qiangtext2 = qianget.getText() + "";
            qiangmub++;
            if (dv.equals(qiangtext2)) {
                // Only one buy request is out at a time; ticks are skipped until it is answered,
                // and a failed buy is tried again on a later tick.
                qiangzhong = true;
                baseMap.clear();
                // The target is always the first entry of the list as it stands at that tick, and
                // the amount is the raw text of qiangetjine.
                baseMap.put("area_each_id", beanList.get(0).getId());
                baseMap.put("amt", qiangetjine.getText() + "");
                // Auto-buy sends the fixed channel "31" instead of a channel picked in the payment
                // popup.
                baseMap.put("pay_channel", "31");
                // Inside the Handler, this is the Handler, so the request is tagged with it rather
                // than with the fragment.
                OkGo.<BlankResponse>post(Const.Url.CK_BUY).tag(this)
                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                        .execute(new JsonCallback<BlankResponse>(mActivity) {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        if (response.data != null) {
                            // Once set, the timer is stopped, so no second buy request is sent.
                            tingzhiqiangmub = true;
                            timer2.cancel();
                            qiang.setText("已抢");
                            toast("购买成功");
                            // After a purchase the list is reloaded from page 1 and the account
                            // info is fetched again to show the new state.
                            page = 1;
                            initTopData();
                            getList();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        qiangzhong = false;
                    }
                });
            } else {
                // A non-matching tick only shows the running count, e.g. "12" after twelve ticks,
                // about six seconds at 500 ms.
                qiang.setText(qiangmub + "");
            }
        }
    };
    /**
     * Main-list handler: what 1 comes from the countdown TimerTask and redraws the rows, and what
     * 2 comes from the periodic refresh timer and reloads the first page.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                getList_dingshiupdate();
            }
        }
    };

    @Override
    protected void initAllMembersView() {
        // Reads back the values that getInstance put into the arguments Bundle; arguments must be
        // set, as getInstance does.
        tuangouBean = (TuangouBean) getArguments().getSerializable("tuangouBean");
        type = getArguments().getString("type");
        status = getArguments().getString("status");
        area_id = getArguments().getString("area_id");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter and new refresh listeners are built on every resume, bound to the same
        // beanList.
        initAdapter();
        page = 1;
        // Reloading waits on CK_MYFIRST: when its data is null, neither the list, the account info
        // nor the periodic refresh is started.
        OkGo.<BaseResponse<CkmyfirstBean>>post(Const.Url.CK_MYFIRST).tag(this)
                .execute(new JsonCallback<BaseResponse<CkmyfirstBean>>((BaseActivity) getActivity()) {
            @Override
            public void onCodeSuccess(BaseResponse<CkmyfirstBean> response) {
                if (response.data != null) {
                    ckmyfirstBean = response.data;
                    getList();
                    initTopData();
                    // dingshiupdate cancels any earlier refresh timer, so repeated resumes leave
                    // only one running.
                    dingshiupdate();
                }
            }
        });
    }

    /**
     * Swaps in new filters and reloads page 1, rebuilding the adapter; the periodic refresh timer
     * keeps its earlier interval.
     */
    public void updatefragment(TuangouBean tuangouBean, String type, String status, String zone_id) {
        this.tuangouBean = tuangouBean;
        this.type = type;
        this.status = status;
        this.area_id = zone_id;
        initAdapter();
        page = 1;
        getList();
    }

    public void getList() {
        // The zone comes from the "tuangouindex" preference with "0" as default, not from area_id.
        String zone_id = PreferenceUtils.getString(getActivity(), "tuangouindex", "0");
        // baseMap is shared by every request here; it is cleared first so keys from an earlier
        // request, such as "status", do not leak in.
        baseMap.clear();
        if (!status.equals("0")) {
            baseMap.put("status", status);
        }
        baseMap.put("area_id", zone_id);
        baseMap.put("type", type);
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<QilistBean>>post(Const.Url.CK_QILIST).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<QilistBean>>() {
            private boolean loaded;

            @Override
            public void onCodeSuccess(BaseResponse<QilistBean> response) {
                // Marks success so onFinish knows not to roll the page back.
                loaded = true;
                // The running countdown is cancelled because daojishiupdate below starts a fresh
                // one; without this each load would add another timer ticking the same entries.
                if (timer != null) {
                    timer.cancel();
                }
                if (timerTask != null) {
                    timerTask.cancel();
                }
                if (page == 1) {
                    // An empty first page tells the refresh layout there is nothing more to load.
                    if (response.data.getDatas() == null || response.data.getDatas().size() == 0) { //如果第一页没数据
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
                    // The end is detected by size before adding: with 25 rows in total, page 3
                    // brings the list from 20 to 25, and the next page-4 request finds 25 == 25,
                    // shows the no-more toast and returns page to 3.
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
                daojishiupdate();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A failed load-more returns page to its previous value, so the next pull asks for
                // the same page again; page 1 is never decremented.
                if (!loaded && page > 1) {
                    page--;
                }
                // Both spinners are stopped whatever the outcome, since onFinish runs after
                // success and failure.
                publicRefresh.finishRefresh();
                publicRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Periodic refresh from handler message 2; the detached-fragment check avoids reading
     * preferences with a null Activity after the fragment leaves its Activity.
     */
    public void getList_dingshiupdate() {
        if (getActivity() == null) {
            return;
        }
        String zone_id = PreferenceUtils.getString(getActivity(), "tuangouindex", "0");
        baseMap.clear();
        if (!status.equals("0")) {
            baseMap.put("status", status);
        }
        baseMap.put("area_id", zone_id);
        baseMap.put("type", type);
        // Always page 1, independent of how far the user has scrolled.
        baseMap.put("page", 1);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<QilistBean>>post(Const.Url.CK_QILIST).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<QilistBean>>() {

            @Override
            public void onCodeSuccess(BaseResponse<QilistBean> response) {
                if (response.data.getDatas() != null && response.data.getDatas().size() > 0) {
                    beanList_dingshiupdate.clear();
                    beanList_dingshiupdate.addAll(response.data.getDatas());
                    // Only the first row is replaced with the newest first entry; the other rows
                    // keep their data and countdowns until a full getList.
                    if (!beanList.isEmpty()) {
                        synchronized (beanList) {
                            beanList.set(0, response.data.getDatas().get(0));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Refreshes acctinfo, which the payment popup receives in getAcctInfoData.
     */
    final void initTopData() {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>((BaseActivity) getActivity()) {

            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    acctinfo = response.data;
                }
            }
        });
    }

    private void initAdapter() {
        // Pull-to-refresh restarts at page 1, and getList then replaces the whole list.
        publicRefresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshlayout -> {
            // Load-more advances the page before requesting; getList's onFinish undoes this if the
            // request fails.
            page++;
            getList();
        });
        // The adapter is handed beanList itself, so changes made by getList, the refresh and the
        // countdown appear after notifyDataSetChanged.
        adapter = new EmptyAdapter<QilistBean.DatasBean>(mContext, R.layout.qi_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, QilistBean.DatasBean datasBean, int position) {
                holder.setOnClickListener(R.id.qi_bt, view -> {
                    if (!ListenerUtils.checkDoubleClick(R.id.qi_bt))
                        return;
                    // A buy opens only when both buy_status and status are "1"; otherwise the
                    // server's buy_status_error text is shown. The entry is read at position, the
                    // row index when it was bound.
                    if (beanList.get(position).getBuy_status().equals("1") && beanList.get(position).getStatus().equals("1")) {
                        getAcctInfoData(beanList.get(position), position);
                    } else {
                        toast(beanList.get(position).getBuy_status_error() + "");
                    }
                });
                holder.setText(R.id.qi_title, datasBean.getTitle() + "");
                BarPercentView progressView = holder.getView(R.id.jindut);
                // The bar gets a float percentage, while the label uses integer division: sell 1
                // of total 3 gives 33.33 for the bar and "33 %" on the label.
                float totalPrice = Float.parseFloat(datasBean.getSell_amt()) / Float.parseFloat(datasBean.getTotal_amt()) * 100;
                holder.setText(R.id.baifenbitv, Integer.parseInt(datasBean.getSell_amt()) * 100 / Integer.parseInt(datasBean.getTotal_amt()) + " %");
                progressView.setPercentage(totalPrice);
                holder.setText(R.id.eduqk1, "认购总额：" + datasBean.getTotal_amt() + " ¥");
                holder.setText(R.id.eduqk2, "现已认购：" + datasBean.getSell_amt() + " ¥");
                holder.setText(R.id.eduqk3, "现未认购：" + datasBean.getRemain_amt() + " ¥");
                holder.getView(R.id.eduqk3).setVisibility(View.GONE);
                holder.setText(R.id.qi_xiangou, "每人限购：" + datasBean.getMin_amt() + "¥--" + datasBean.getMax_amt() + " ¥");

                // left_times holds whole seconds as text; changeTimeFormat turns it into the
                // countdown label, e.g. 65 into 01分05秒.
                long lefttime = Long.parseLong(datasBean.getLeft_times() + "");
                String sendtime = changeTimeFormat(lefttime);
                ImageView qiImg = holder.getView(R.id.qi_img);
                GlideUtils.getInstance().intoRoundImageView(datasBean.getPic(), qiImg, 3);
                TextView qi_bt = holder.getView(R.id.qi_bt);
                qi_bt.setText(datasBean.getStatus_name());
                // Time and priority texts are cleared before the switch because rows are recycled;
                // a status not listed below keeps these blanks and the limit text set above.
                holder.setText(R.id.qi_time, "");
                holder.setText(R.id.qi_youxianed, "");
                switch (datasBean.getStatus()) {
                    case "10":
                        qi_bt.setBackgroundResource(R.drawable.shape_circle_tuangoubg2);
                        holder.setText(R.id.qi_xiangou, " ");
                        holder.setText(R.id.qi_youxianed, "");
                        // "0秒" is what changeTimeFormat returns for zero or fewer seconds, so an
                        // expired countdown shows nothing.
                        if (sendtime.equals("0秒")) {
                            holder.setText(R.id.qi_time, "");
                        } else {
                            holder.setText(R.id.qi_time, "剩余时间：" + sendtime);
                        }
                        break;
                    case "1":
                        // The button background is tuangoubg1 only when is_run_time is "1" and the
                        // entry can be bought; every other case in status "1" uses tuangoubg4.
                        if (datasBean.getIs_run_time().equals("1")) {
                            if (beanList.get(position).getBuy_status().equals("1") && beanList.get(position).getStatus().equals("1")) {
                                qi_bt.setBackgroundResource(R.drawable.shape_circle_tuangoubg1);
                            } else {
                                qi_bt.setBackgroundResource(R.drawable.shape_circle_tuangoubg4);
                            }
                        } else {
                            qi_bt.setBackgroundResource(R.drawable.shape_circle_tuangoubg4);
                        }
                        if (sendtime.equals("0秒")) {
                            holder.setText(R.id.qi_time, "");
                        } else {
                            holder.setText(R.id.qi_time, "剩余时间：" + sendtime);
                        }
                        // The priority amount appears only for type "1" and when ck_first_amt is
                        // neither empty nor "0".
                        if (type.equals("1") && !StringUtil.isEmpty(datasBean.getCk_first_amt()) && !datasBean.getCk_first_amt().equals("0")) {
                            holder.setText(R.id.qi_youxianed, "(优先权 " + datasBean.getCk_first_amt() + ")");
                        } else {
                            holder.setText(R.id.qi_youxianed, "");
                        }
                        break;
                    case "2":
                        qi_bt.setBackgroundResource(R.drawable.shape_circle_tuangoubg5);
                        holder.setText(R.id.qi_time, "");
                        holder.setText(R.id.qi_xiangou, " ");
                        holder.setText(R.id.qi_youxianed, "");
                        break;
                    case "20":
                        qi_bt.setBackgroundResource(R.drawable.shape_circle_tuangoubg3);
                        holder.setText(R.id.qi_time, "");
                        holder.setText(R.id.qi_xiangou, " ");
                        holder.setText(R.id.qi_youxianed, "");
                        break;
                    case "21":
                        qi_bt.setBackgroundResource(R.drawable.shape_circle_tuangoubg6);
                        holder.setText(R.id.qi_time, "");
                        holder.setText(R.id.qi_xiangou, " ");
                        holder.setText(R.id.qi_youxianed, "");
                        break;
                    case "40":
                        qi_bt.setBackgroundResource(R.drawable.shape_circle_tuangoubg4);
                        holder.setText(R.id.qi_time, "");
                        holder.setText(R.id.qi_xiangou, " ");
                        holder.setText(R.id.qi_youxianed, "");
                        break;
                }
            }
        };
        // setEmptyView2 gets an empty string before the adapter is attached to publicRecycler.
        adapter.setEmptyView2("");
        publicRecycler.setAdapter(adapter);
    }

    /**
     * Purchase flow for one row: chooses the pay channel list by type, fetches CK_MYFIRST then
     * ACCT_INFO one after another, then shows the priority dialog when it applies and the payment
     * popup, checks the amount and posts CK_BUY after a second confirmation.
     */
    private void getAcctInfoData(QilistBean.DatasBean datasBean, int position) {
        List<TuangouBean.PayChannelsDouBean> pay_channels;
        if (type.equals("1")) {
            pay_channels = tuangouBean.getPay_channels_normal();
        } else {
            pay_channels = tuangouBean.getPay_channels_dou();
        }
        // setZt(1) is called on the first channel of the chosen list, which is then handed to the
        // popup; the list must have at least one entry.
        pay_channels.get(0).setZt(1);
        OkGo.<BaseResponse<CkmyfirstBean>>post(Const.Url.CK_MYFIRST).tag(this)
                .execute(new JsonCallback<BaseResponse<CkmyfirstBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<CkmyfirstBean> response) {
                if (response.data != null) {
                    ckmyfirstBean = response.data;
                    OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this)
                            .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {

                        @Override
                        public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                            if (response.data != null) {
                                acctinfo = response.data;
                                // The priority path needs type "1" and is_use "1" from the
                                // CK_MYFIRST answer just fetched; otherwise the popup opens
                                // without the priority check.
                                if (type.equals("1") && ckmyfirstBean.getIs_use().equals("1")) {
                                    AnyLayerUtils.showSystemAnyLayer(getActivity(), "您当前有" + datasBean.getCk_first_amt() + "额度优先权可以使用，您确认使用吗？", "", (layer, iv) -> {
                                        layer.dismiss();
                                        new XPopup.Builder(getActivity()).moveUpToKeyboard(false).asCustom(new Tuangougoumai(getActivity(), datasBean.getRemain_amt(), pay_channels, acctinfo, beanList.get(position), (muney, pay_channel) -> {
                                            // Checks run in order priority, remaining, maximum,
                                            // minimum, and the first failure wins: with priority
                                            // 300, remaining 500, max 1000 and min 100, entering
                                            // 400 is rejected for priority although it passes the
                                            // other three.
                                            if (muney > Double.parseDouble(beanList.get(position).getCk_first_amt())) {
                                                toast("优先额度不足，优先额度为：" + beanList.get(position).getCk_first_amt());
                                            } else if (muney > Double.parseDouble(beanList.get(position).getRemain_amt())) {
                                                toast("可够额度不足，可够额度为：" + beanList.get(position).getRemain_amt());
                                            } else if (muney > Double.parseDouble(beanList.get(position).getMax_amt())) {
                                                toast("最大购买金额为：" + beanList.get(position).getMax_amt());
                                            } else if (muney < Double.parseDouble(beanList.get(position).getMin_amt())) {
                                                toast("最小购买金额为：" + beanList.get(position).getMin_amt());
                                            } else {
                                                AnyLayerUtils.showSystemAnyLayer(mContext, "是否确定购买？", "", (layer1, iv1) -> {
                                                    layer1.dismiss();
                                                    // The map is filled when the user confirms, so the
                                                    // amount and channel are the ones chosen in the
                                                    // popup.
                                                    baseMap.clear();
                                                    baseMap.put("area_each_id", beanList.get(position).getId());
                                                    baseMap.put("amt", muney + "");
                                                    baseMap.put("pay_channel", pay_channel + "");
                                                    // Here this is the enclosing callback object, so the
                                                    // request carries that tag rather than the fragment.
                                                    OkGo.<BlankResponse>post(Const.Url.CK_BUY).tag(this)
                                                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                                                            .execute(new JsonCallback<BlankResponse>(mActivity) {
                                                        @Override
                                                        public void onCodeSuccess(BlankResponse response) {
                                                            if (response.data != null) {
                                                                toast("购买成功");
                                                                // A purchase reloads page 1 and the account info so
                                                                // the sold amounts and balances shown are current.
                                                                page = 1;
                                                                initTopData();
                                                                getList();
                                                            }
                                                        }
                                                    });
                                                });
                                            }
                                        })).show();
                                    });
                                } else {
                                    // Without priority the amount is checked only against
                                    // remaining, maximum and minimum, in that order.
                                    new XPopup.Builder(getActivity()).moveUpToKeyboard(false).asCustom(new Tuangougoumai(getActivity(), datasBean.getRemain_amt(), pay_channels, acctinfo, beanList.get(position), (muney, pay_channel) -> {
                                        if (muney > Double.parseDouble(beanList.get(position).getRemain_amt())) {
                                            toast("可够额度不足，可够额度为：" + beanList.get(position).getRemain_amt());
                                        } else if (muney > Double.parseDouble(beanList.get(position).getMax_amt())) {
                                            toast("最大购买金额为：" + beanList.get(position).getMax_amt());
                                        } else if (muney < Double.parseDouble(beanList.get(position).getMin_amt())) {
                                            toast("最小购买金额为：" + beanList.get(position).getMin_amt());
                                        } else {
                                            AnyLayerUtils.showSystemAnyLayer(mContext, "是否确定购买？", "", (layer, iv) -> {
                                                layer.dismiss();
                                                baseMap.clear();
                                                baseMap.put("area_each_id", beanList.get(position).getId());
                                                baseMap.put("amt", muney + "");
                                                baseMap.put("pay_channel", pay_channel + "");
                                                OkGo.<BlankResponse>post(Const.Url.CK_BUY).tag(this)
                                                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                                                        .execute(new JsonCallback<BlankResponse>(mActivity) {
                                                    @Override
                                                    public void onCodeSuccess(BlankResponse response) {
                                                        if (response.data != null) {
                                                            toast("购买成功");
                                                            page = 1;
                                                            initTopData();
                                                            getList();
                                                        }
                                                    }
                                                });
                                            });
                                        }
                                    })).show();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    Timer timer;
    TimerTask timerTask;

    /**
     * Starts a countdown whose first tick comes one second after the call, once per second;
     * getList cancels the previous one before calling this again.
     */
    public void daojishiupdate() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (beanList == null) {
                    return;
                }
                // The lock is the same one getList and getList_dingshiupdate take when they change
                // beanList, so the loop does not run while an update replaces entries.
                synchronized (beanList) {
                if (beanList != null && beanList.size() > 0) {
                    for (int j = 0; j < beanList.size(); j++) {
                        int lefttime = Integer.parseInt(beanList.get(j).getLeft_times() + "");
                        if (lefttime > 0) {
                            // Only entries with positive time and is_run_time "1" count down, and
                            // they stop at 0: "65" becomes "64", shown as 01分04秒.
                            if (beanList.get(j).getIs_run_time().equals("1")) {
                                lefttime--;
                                beanList.get(j).setLeft_times(lefttime + "");
                            }
                        }
                    }
                    // A redraw is requested once per tick for the whole list, not per changed
                    // entry.
                    handler.sendEmptyMessage(1);
                }
                }
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    Timer timerupdate;
    TimerTask timerTaskupdate;

    /**
     * Starts the periodic first-page refresh, replacing any earlier timer, since a cancelled Timer
     * cannot be reused.
     */
    public void dingshiupdate() {
        if (timerupdate == null) {
            timerupdate = new Timer();
        } else {
            timerupdate.cancel();
            timerupdate = new Timer();
        }
        timerTaskupdate = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(2);
            }
        };
        // The interval is given in seconds: "30" means the first refresh after 30 s and then every
        // 30 s. The value must be positive because Timer.schedule rejects a period of zero or
        // less.
        timerupdate.schedule(timerTaskupdate, Long.parseLong(tuangouBean.getArea_each_lists_refresh_times()) * 1000, Long.parseLong(tuangouBean.getArea_each_lists_refresh_times()) * 1000);
    }

    /**
     * Splits whole seconds into hours, minutes and seconds with two-digit padding: 3725 gives
     * 01小时02分05秒, 65 gives 01分05秒, 7 gives 07秒. Zero or negative input reaches none of the
     * positive branches and gives "0秒".
     */
    public String changeTimeFormat(long seconds) {
        // The cast to int means the input must fit in an int.
        int total = (int) seconds;
        int hour = total / 3600;
        int rest = total % 3600;
        int minute = rest / 60;
        int second = rest % 60;
        if (hour > 0) {
            return (hour < 10 ? "0" + hour : hour) + "小时" + (minute < 10 ? "0" + minute : minute) + "分" + (second < 10 ? "0" + second : second) + "秒";
        }
        if (minute > 0) {
            return (minute < 10 ? "0" + minute : minute) + "分" + (second < 10 ? "0" + second : second) + "秒";
        }
        if (second > 0) {
            return (second < 10 ? "0" + second : second) + "秒";
        }
        return "0秒";
    }

    /**
     * Timer threads outlive the fragment unless cancelled, so all three timers are stopped here to
     * keep their tasks from posting to the handlers, which would redraw the adapter and issue list
     * and buy requests after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerupdate != null) {
            timerupdate.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }
}
