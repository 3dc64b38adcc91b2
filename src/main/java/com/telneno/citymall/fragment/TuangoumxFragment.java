/*
 * Shows a paged, pull-to-refresh list of wallet records loaded from a server address passed in
 * through the fragment arguments. getInstance stores that address, initAllMembersView reads it and
 * wires the refresh listeners and adapter, and onResume and both listeners all lead into getList.
 * getList posts the current page with encrypted parameters, and its callback either replaces the
 * list (page 1) or appends to it. The page counter is shared by the listeners and the callback,
 * and it is stepped back whenever a later page fails or brings nothing new. A row is drawn one of
 * two ways, depending on whether its record has a payment image.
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

/**
 * 团购钱包明细
 */
public class TuangoumxFragment extends BaseFragment {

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
    private EmptyAdapter<TuangouchongzhiMx.DatasBean> adapter;

    /**
     * 底部列表
     */
    private List<TuangouchongzhiMx.DatasBean> beanList = new ArrayList<>();

    /**
     * 接口地址
     */
    private String url = "";

    /**
     * Keeps the address in the fragment arguments rather than a field, so Android restores it if
     * it recreates the fragment.
     */
    public static TuangoumxFragment getInstance(String url) {
        TuangoumxFragment fragment = new TuangoumxFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void findViewByViewId(View view) {
        // initAdapter dereferences both views, so they must be bound before initAllMembersView
        // runs.
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }

    @Override
    protected void initAllMembersView() {
        // Must be set before the first getList call, since that request posts to this address.
        url = getArguments().getString("url");
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list from page 1 every time the fragment resumes, such as after returning
        // from another screen.
        page = 1;
        getList();
    }

    public void getList() {
        // baseMap is cleared first so keys left by an earlier request in this fragment are not
        // sent with this one.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // The tag ties the request to this fragment so it can be cancelled by tag, and all
        // parameters travel encrypted in a single "parameter" field.
        OkGo.<BaseResponse<TuangouchongzhiMx>>post(url)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                .execute(new JsonCallback<BaseResponse<TuangouchongzhiMx>>() {
                    // Per-request flag that is set only when onCodeSuccess runs; onFinish reads it
                    // to tell a failed request from a successful one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouchongzhiMx> response) {
                        loaded = true;
                        // Page 1 replaces the whole list. An empty result turns load-more off, and
                        // a non-empty one turns it back on after an earlier page ran out.
                        if (page == 1) {
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            } else {
                                publicRefresh.setNoMoreData(false);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // The count is checked before anything is added. With totalrows "25"
                            // and a page size of 10, pages 1 to 3 bring 10, 10 and 5 rows. Pulling
                            // again asks for page 4, finds 25 == 25, shows the toast and puts page
                            // back to 3.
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
                        // onFinish runs after success and after failure. If page 3 fails, page
                        // drops back to 2, so the next pull asks for page 3 again instead of
                        // skipping it.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both animations are stopped, whichever gesture started the request.
                        if (publicRefresh != null) {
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
            page = 1;
            getList();
            // Besides reloading, a pull-down posts this string on the default EventBus for any
            // subscriber listening for it.
            EventBus.getDefault().post("updatetuangouzhinfo");
        });
        //上拉加载
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; the callback lowers it again if the page
            // fails or holds no new rows.
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<TuangouchongzhiMx.DatasBean>(mContext, R.layout.item_my_tgzh, beanList) {
            @Override
            protected void convert(ViewHolder holder, TuangouchongzhiMx.DatasBean bean, int position) {

                // Rows without a payment image show a signed amount coloured by amt_type. Rows
                // with one show the status title instead of an amount.
                if (StringUtil.isEmpty(bean.getPay_img())) {
                    holder.setText(R.id.itemMyBbXzName, bean.getContent());
                    holder.setText(R.id.itemMyBbXzTime, bean.getCreatetime());
                    holder.setText(R.id.itemMyBbXzYue, "余额" + "  " + bean.getNew_amt());
                    holder.getView(R.id.itemMyBbXzYue).setVisibility(View.VISIBLE);
                    //amt_type为1时收入，否则支出
                    if (!TextUtils.isEmpty(bean.getAmt_type()) && bean.getAmt_type().equals("1")) {
                        holder.setText(R.id.itemMyBbXzPrice, "+" + bean.getAmt());
                        holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#e91e63"));
                    } else {
                        holder.setText(R.id.itemMyBbXzPrice, "-" + bean.getAmt());
                        holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#000000"));
                    }
                } else {
                    holder.setText(R.id.itemMyBbXzTime, bean.getCreatetime());
                    holder.setText(R.id.itemMyBbXzYue, "余额" + "  " + bean.getNew_amt());
                    holder.setText(R.id.itemMyBbXzName, bean.getContent());
                    holder.setText(R.id.itemMyBbXzPrice, bean.getStatus_title() + "");
                    // Status "10" and "20" each get their own colour, and any other status falls
                    // back to grey.
                    if (bean.getStatus().equals("10")) {
                        holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#ffc032"));
                    } else if (bean.getStatus().equals("20")) {
                        holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#01AC52"));
                    } else {
                        holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#999999"));
                    }
                }
            }
        }).setEmptyView();

        // Adds a divider of height 1 in white at alpha 0x10, so it is nearly transparent.
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerHeight(1).setDividerColor(Color.parseColor("#10ffffff")).build());
        //设置适配器
        publicRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this fragment makes its own network calls.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain the publicRecycler and publicRefresh ids looked up in
        // findViewByViewId.
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
