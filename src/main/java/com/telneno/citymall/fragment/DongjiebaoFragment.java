/*
 * Shows a paged list of package records, filtered by the status and trans_limit given at creation;
 * tapping a row opens a detail screen for that record. getInstance puts both filters in the
 * arguments, and initAllMembersView reads them and wires the listeners and adapter. Loading starts
 * in onResume, which resets to page 1, so the list is rebuilt each time the fragment becomes
 * visible again, for example on return from the detail screen. getList builds each request from
 * the shared baseMap and the page counter that the refresh and load-more listeners set before
 * calling it.
 */
package com.telneno.citymall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.dingzhi.DongjiemingxiActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Dongjiebao;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DongjiebaoFragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    /**
     * One-based page index. Refresh and onResume set it to 1, load-more increments it, and
     * onFinish or the count check roll a load-more back.
     */
    private int page = 1;
    private List<Dongjiebao.DatasBean> beanList = new ArrayList<>();
    private EmptyAdapter<Dongjiebao.DatasBean> adapter;
    /**
     * Status filter. 0 leaves the status parameter out of the request entirely.
     */
    private int type = 0;
    /**
     * The default "1" only holds until initAllMembersView overwrites it from the arguments. An
     * empty value is not sent.
     */
    private String trans_limit = "1";


    /**
     * putSerializable boxes type to an Integer, and getInt in initAllMembersView reads that back
     * under the same key.
     */
    public static DongjiebaoFragment getInstance(int type, String trans_limit) {
        DongjiebaoFragment it = new DongjiebaoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("trans_limit", trans_limit);
        it.setArguments(bundle);
        return it;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }

    @Override
    protected void initAllMembersView() {
        type = getArguments().getInt("type");
        trans_limit = getArguments().getString("trans_limit");
        initAdapter();
    }

    @Override
    public void onResume() {
        // Reloading page 1 on every resume discards pages loaded earlier and starts again from the
        // top.
        super.onResume();
        page = 1;
        getList();
    }

    /**
     * 获取冻结积分包列表
     */
    public void getList() {

        baseMap.clear();
        String url = Const.Url.FreezePackagelists;
        // Example: type 0 sends only trans_limit, page and pagesize, while type 1 adds status 1.
        if (0 != type) {
            baseMap.put("status", type);
        }
        if (!StringUtil.isEmpty(trans_limit)) {
            baseMap.put("trans_limit", trans_limit);
        }

        // Each request asks for Const.PAGE_SIZE_10 rows of the current page.
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<Dongjiebao>>post(url).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Dongjiebao>>() {
                    // Set only on a successful response, so onFinish can undo the page increment
                    // of a failed load-more.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<Dongjiebao> response) {
                        loaded = true;
                        // On a first page, no-more-data is set when the result is empty and
                        // cleared when it has rows, so load-more works again after an earlier
                        // empty result. Every branch clears or refills beanList and then notifies
                        // the adapter.
                        if (page == 1) {
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            } else {
                                publicRefresh.setNoMoreData(false);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                if (response.data.getDatas().size() > 0) {
                                    beanList.addAll(response.data.getDatas());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    beanList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                beanList.clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else {

                            // totalrows arrives as a string and is parsed for the comparison. If
                            // all rows are already loaded, nothing is appended and page goes back.
                            // Example: totalrows "10" with 10 rows shown, a request for page 2
                            // leaves page at 1.
                            if (beanList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                                return;
                            }

                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Page 1 is never decremented, so refresh and onResume loads keep page at
                        // 1 even when they fail.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }


    private void initAdapter() {
        // Both listeners set page before calling getList. The callbacks read page and expect it to
        // hold the page that was requested.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });

        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        adapter = new EmptyAdapter<Dongjiebao.DatasBean>(mContext, R.layout.item_doujiebao, beanList) {
            @Override
            protected void convert(ViewHolder holder, Dongjiebao.DatasBean bean, int position) {
                // The whole row opens DongjiemingxiActivity with this record's id under
                // "vcm_order_id" and a fixed title.
                holder.setOnClickListener(R.id.itemMyOrderLayout, view -> {
                    startActivity(new Intent(mContext, DongjiemingxiActivity.class)
                            .putExtra("vcm_order_id", bean.getId())
                            .putExtra("title", "冻结积分明细"));
                });
                // Only records whose type is "20" switch the total label on the fourth tag; every
                // other type, including null, gets the other label.
                String string2 = "20".equals(bean.getType()) ? "价值" : "数量";
                TextView textView = holder.getView(R.id.itemOrdertime);
                // Each field is built as HTML: a grey label font followed by a black value font,
                // turned into styled text by Html.fromHtml. Values are joined into the markup as
                // they are.
                textView.setText(Html.fromHtml("<font color=\"#888888\"></font> <font color=\"#000000\">" + bean.getCreatetime() + "</font>"));
                TextView gooddesc = holder.getView(R.id.itemMyOrderGoodTag);
                gooddesc.setText(Html.fromHtml("<font color=\"#888888\">已释放次数：</font> <font color=\"#000000\">" + bean.getDegree() + "</font>"));
                TextView gooddesc2 = holder.getView(R.id.itemMyOrderGoodTag2);
                gooddesc2.setText(Html.fromHtml("<font color=\"#888888\">总次数：</font> <font color=\"#000000\">" + bean.getTotal_degree() + "</font>"));
                TextView gooddesc3 = holder.getView(R.id.itemMyOrderGoodTag3);
                gooddesc3.setText(Html.fromHtml("<font color=\"#888888\">已释放数量：</font> <font color=\"#000000\">" + bean.getAlready_income() + "</font>"));
                TextView gooddesc4 = holder.getView(R.id.itemMyOrderGoodTag4);
                gooddesc4.setText(Html.fromHtml("<font color=\"#888888\">总" + string2 + "：</font> <font color=\"#000000\">" + bean.getAll_income() + "</font>"));
                TextView gooddesc5 = holder.getView(R.id.itemshengyushuliang);
                gooddesc5.setText(Html.fromHtml("<font color=\"#888888\">剩余数量：</font> <font color=\"#000000\">" + bean.getSurplus_amt() + "</font>"));
                TextView gooddesc6 = holder.getView(R.id.itemshengyucishu);
                gooddesc6.setText(Html.fromHtml("<font color=\"#888888\">剩余次数：</font> <font color=\"#000000\">" + bean.getSurplus_degree() + "</font>"));
                // The status text comes straight from the record's status title.
                holder.setText(R.id.shenhezt, bean.getStatus_title());
            }
        }.setEmptyView2("");
        publicRecycler.setAdapter(adapter);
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
