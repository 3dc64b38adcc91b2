/*
 * Shows one wallet's transaction log for a chosen month, with pull-to-refresh, paging and a
 * year-month picker. The wallet type comes from the fragment arguments, and the month starts as
 * the current month. Every getList request sends both of them together with the page number.
 * Refresh, load-more and the picker each reset or step the shared page counter and then call
 * getList. Its callback replaces the list on page 1 and appends on later pages, stepping the
 * counter back when a later page fails or adds nothing.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.WalletLogBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */
public class WithdrawParticularsFragment extends BaseFragment {

    /**
     * 底部RecyclerView
     */
    private RecyclerView publicRecycler;
    /**
     * 公共刷新布局
     */
    private SmartRefreshLayout publicRefresh;

    /**
     * 当前页数
     */
    private int page = 1;

    /**
     * 适配器
     */
    private EmptyAdapter<WalletLogBean.DatasBean> adapter;

    /**
     * 月份、月金额
     */
    private TextView walletLogMonth, walletLogMoney;

    /**
     * 底部列表
     */
    private List<WalletLogBean.DatasBean> beanList = new ArrayList<>();

    /**
     * 钱包类型
     */
    private String wallet_type = "";
    /**
     * 时间选择的月份
     */
    private String month = "";

    /**
     * Keeps the wallet type in the fragment arguments, so it survives the fragment being
     * recreated.
     */
    public static WithdrawParticularsFragment getInstance(String wallet_type) {
        WithdrawParticularsFragment fragment = new WithdrawParticularsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wallet_type", wallet_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
        walletLogMonth = view.findViewById(R.id.walletLogMonth);
        walletLogMoney = view.findViewById(R.id.walletLogMoney);
        // Tapping the month label opens the year-month picker, which reloads the list for the
        // month picked.
        walletLogMonth.setOnClickListener(v -> {
            showTimePicker();
        });
    }

    @Override
    protected void initAllMembersView() {
        // Read before getList runs, because every request sends this value as wallet_type.
        wallet_type = getArguments().getString("wallet_type");
        // initAdapter must run before the first getList, since the callback uses the adapter and
        // the refresh layout.
        initAdapter();
        //获取当前月日期
        month = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM"));
        // The list loads once here at setup. Later loads come only from refresh, load-more or
        // picking a month, not from resuming the fragment.
        getList();
    }

    public void getList() {
        // baseMap is cleared first so no keys from an earlier request are sent with this one.
        baseMap.clear();
        baseMap.put("wallet_type", wallet_type);
        baseMap.put("month", month);
        // The month and the page are sent together, so switching months also needs the page set
        // back to 1.
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE);
        OkGo.<BaseResponse<WalletLogBean>>post(Const.Url.WITHDRAW_WALLET_LOG)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                .execute(new JsonCallback<BaseResponse<WalletLogBean>>() {
                    // Per-request flag that is set only on success, so onFinish can tell whether
                    // this page actually loaded.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<WalletLogBean> response) {
                        loaded = true;
                        // Page 1 replaces the list, and an empty result turns further load-more
                        // off.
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
                            // The count is checked before adding. With totalrows "12" and a page
                            // size of 10, pages 1 and 2 give 12 rows. A third pull finds 12 == 12,
                            // shows the toast and sets page back to 2.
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
                    public void onFinish() {
                        super.onFinish();
                        // On a failed later page, the increment made by load-more is undone, so
                        // the next pull asks for that same page again.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        if (publicRefresh != null) {
                            // Both animations are stopped, whichever gesture started the request.
                            publicRefresh.finishRefresh();
                            publicRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //下拉刷新
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            // Pull-down reloads the current month from page 1.
            page = 1;
            getList();
        });
        //上拉加载
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, and the callback undoes it when nothing new
            // arrives.
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<WalletLogBean.DatasBean>(mContext, R.layout.item_withdraw_particulars, beanList) {
            @Override
            protected void convert(ViewHolder holder, WalletLogBean.DatasBean bean, int position) {
                // Loads the member's picture into the row's head image through GlideUtils.
                GlideUtils.getInstance().intoHeadImageView(bean.getMember_image(), holder.getView(R.id.itemParticularsHead));
                holder.setText(R.id.itemParticularsName, bean.getSource_id_item());
                //日期
                holder.setText(R.id.itemParticularsTime, bean.getCreatetime());
                // A leading "+" in orange is shown when amt_type equals "1", and "-" in dark grey
                // otherwise. Wallet type "21" uses two spaces after the sign instead of one.
                if (bean.getAmt_type().equals("1")) {
                    if (bean.getWallet_type().equals("21")) {
                        holder.setText(R.id.itemParticularsNum, "+  " + bean.getAmt());
                        holder.setTextColor(R.id.itemParticularsNum, Color.parseColor("#FA6400"));
                    } else {
                        holder.setText(R.id.itemParticularsNum, "+ " + bean.getAmt());
                        holder.setTextColor(R.id.itemParticularsNum, Color.parseColor("#FA6400"));
                    }
                } else {
                    if (bean.getWallet_type().equals("21")) {
                        holder.setText(R.id.itemParticularsNum, "-  " + bean.getAmt());
                        holder.setTextColor(R.id.itemParticularsNum, Color.parseColor("#222222"));
                    } else {
                        holder.setText(R.id.itemParticularsNum, "- " + bean.getAmt());
                        holder.setTextColor(R.id.itemParticularsNum, Color.parseColor("#222222"));
                    }
                }
            }
        }).setEmptyView3();
        //设置适配器
        publicRecycler.setAdapter(adapter);
    }

    /**
     * 日期选择器
     */
    private void showTimePicker() {
        // Hides the soft keyboard so it does not cover the picker.
        KeyboardUtils.hideSoftInput(mActivity);
        TimePickerBuilder picker = new TimePickerBuilder(getContext(), (date, v) -> {
            // Uses the same "yyyy-MM" pattern as the initial month, so the server receives one
            // format for both.
            month = new SimpleDateFormat("yyyy-MM").format(date);
            walletLogMonth.setText(month);
            // The page is reset because a new month must start from its first page.
            page = 1;
            getList();
        });
        //只显示年、月
        picker.setType(new boolean[]{true, true, false, false, false, false})
                .setOutSideColor(0x50000000)
                .setBgColor(Color.WHITE)
                .setTitleText("选择日期")
                .setDividerColor(Color.TRANSPARENT)
                .setSubmitColor(getResources().getColor(R.color.shop_green))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2f)
                .build().show();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this fragment makes its own network calls.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain the list, the refresh layout and the month and amount labels
        // looked up in findViewByViewId.
        return R.layout.fragment_wallet_log;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
