/*
 * Shows the paged records of one package, fetched from the endpoint URL passed as an argument,
 * with the id sent as package_id. getList posts the id with page and pagesize. Its callback
 * replaces beanList on page 1, appends later pages until totalrows is reached, and onFinish steps
 * page back after a failed load-more. Pull-to-refresh reloads from page 1 and posts
 * "updatetuangouzhinfo" on EventBus. Rows without pay_img show a signed amount, and rows with one
 * show a colored status title.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.TuangouchongzhiMx;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrdervipinfoFragment2 extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;

    private EmptyAdapter<TuangouchongzhiMx.DatasBean> adapter;
    private int page = 1;
    private List<TuangouchongzhiMx.DatasBean> beanList = new ArrayList<>();

    private String url = "";
    private String vcm_order_id = "";


    /**
     * itemSelect becomes the endpoint URL; id is stored under "vcm_order_id" but sent to the
     * server as package_id.
     */
    public static OrdervipinfoFragment2 getInstance(String itemSelect, String id) {
        OrdervipinfoFragment2 orderAllFragment = new OrdervipinfoFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", itemSelect);
        bundle.putSerializable("vcm_order_id", id);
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
        url = getArguments().getString("url");
        vcm_order_id = getArguments().getString("vcm_order_id");
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, starting again from page 1.
        page = 1;
        getList();
    }

    public void getList() {
        baseMap.clear();
        // The id read from the "vcm_order_id" argument goes out under the key package_id. Example:
        // page 2 sends package_id, page=2 and pagesize=Const.PAGE_SIZE_10, encrypted into one
        // "parameter" field.
        baseMap.put("package_id", vcm_order_id);
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<TuangouchongzhiMx>>post(url)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<TuangouchongzhiMx>>() {
                    // Set only in onCodeSuccess, so onFinish can tell whether a load-more failed.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouchongzhiMx> response) {
                        loaded = true;
                        if (page == 1) {
                            // A missing or empty first page marks the refresh layout as having no
                            // more data.
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Example: 10 rows shown, totalrows "10", and load-more has set page
                            // to 2. Nothing is added, the toast appears and page returns to 1.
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
                        // Undoes the page++ of a load-more that did not succeed; page 1 is never
                        // lowered.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        if (publicRefresh != null) {
                            publicRefresh.finishRefresh();
                            publicRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
            // Posted as soon as the request starts, whatever its result.
            EventBus.getDefault().post("updatetuangouzhinfo");
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<TuangouchongzhiMx.DatasBean>(mContext, R.layout.item_my_tgzh, beanList) {
            @Override
            protected void convert(ViewHolder holder, TuangouchongzhiMx.DatasBean bean, int position) {
                // An empty pay_img selects the balance-change form; a non-empty one selects the
                // status form.
                if (StringUtil.isEmpty(bean.getPay_img())) {
                    holder.setText(R.id.itemMyBbXzName, bean.getContent());
                    holder.setText(R.id.itemMyBbXzTime, bean.getCreatetime());
                    holder.setText(R.id.itemMyBbXzYue, "余额  " + bean.getNew_amt());
                    holder.getView(R.id.itemMyBbXzYue).setVisibility(View.VISIBLE);
                    // amt_type "1" shows "+amt" in pink, and any other value, including empty or
                    // null, shows "-amt" in black. Example: amt "12.50" with amt_type "1" gives
                    // "+12.50".
                    if (!TextUtils.isEmpty(bean.getAmt_type()) && bean.getAmt_type().equals("1")) {
                        holder.setText(R.id.itemMyBbXzPrice, ("+" + bean.getAmt()));
                        holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#e91e63"));
                    } else {
                        holder.setText(R.id.itemMyBbXzPrice, ("-" + bean.getAmt()));
                        holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#000000"));
                    }
                } else {
                    // Status rows keep time, balance and content but put status_title where the
                    // amount would be.
                    holder.setText(R.id.itemMyBbXzTime, bean.getCreatetime());
                    holder.setText(R.id.itemMyBbXzYue, "余额  " + bean.getNew_amt());
                    holder.setText(R.id.itemMyBbXzName, bean.getContent());
                    holder.setText(R.id.itemMyBbXzPrice, (bean.getStatus_title()) + "");
                    // Status "10" is shown in amber, "20" in green and anything else in grey.
                    if(bean.getStatus().equals("10")){
                        holder.setTextColor(R.id.itemMyBbXzPrice,Color.parseColor("#ffc032"));
                    }else if(bean.getStatus().equals("20")){
                        holder.setTextColor(R.id.itemMyBbXzPrice,Color.parseColor("#01AC52"));
                    }else{
                        holder.setTextColor(R.id.itemMyBbXzPrice,Color.parseColor("#999999"));
                    }
                }

            }
        }).setEmptyView();
        // A divider of height 1 in #E0E0E0 separates the rows.
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().
                setDividerHeight(1).
                setDividerColor(Color.parseColor("#E0E0E0")).
                build());
        publicRecycler.setAdapter(adapter);
    }

}
