/*
 * Lists the detail rows of one package, paging through whichever endpoint url the caller passes
 * along with the package id. getInstance stores both values in the arguments, and
 * initAllMembersView reads them and wires the listeners and adapter. onResume always reloads from
 * page 1. Pull-to-refresh also posts the string "updatetuangouzhinfo" on EventBus so subscribers
 * can refresh their own data, while load-more only moves to the next page.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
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
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DongjiemingxiFragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    private int page = 1;
    private List<TuangouchongzhiMx.DatasBean> beanList = new ArrayList<>();
    private EmptyAdapter<TuangouchongzhiMx.DatasBean> adapter;
    /**
     * Endpoint supplied by the caller, so one fragment can list rows from different endpoints.
     * getList posts to it unchanged.
     */
    private String url = "";
    /**
     * Package id, sent as "package_id" with every page request.
     */
    private String vcm_order_id = "";

    public static DongjiemingxiFragment getInstance(String url, String vcm_order_id) {
        DongjiemingxiFragment it = new DongjiemingxiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        bundle.putSerializable("vcm_order_id", vcm_order_id);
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
        url = getArguments().getString("url");
        vcm_order_id = getArguments().getString("vcm_order_id");
        initAdapter();
    }

    /**
     * Reloads the first page on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getList();
    }

    /**
     * 获取冻结积分包明细
     */
    public void getList() {
        // baseMap is shared through the base class, so it is cleared first to avoid sending keys
        // left over from an earlier request.
        baseMap.clear();
        baseMap.put("package_id", vcm_order_id);
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<TuangouchongzhiMx>>post(url).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<TuangouchongzhiMx>>() {
                    // Set only when onCodeSuccess runs, letting onFinish tell a successful page
                    // from a failed one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouchongzhiMx> response) {
                        loaded = true;
                        // A first page replaces the list. An empty or null result sets
                        // no-more-data so load-more stops.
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
                            // totalrows is parsed from a string. When the list already holds that
                            // many rows, nothing is appended and page steps back, so the next
                            // load-more requests the same page again.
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
                        // Rolls back the load-more increment only after a failure, and never below
                        // page 1.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // The null check keeps onFinish from touching the layout when the view
                        // field was never bound.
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
            // Posted right after the request is sent, not after it completes, so subscribers start
            // their refresh at the same time as the list.
            EventBus.getDefault().post("updatetuangouzhinfo");
        });

        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        adapter = new EmptyAdapter<TuangouchongzhiMx.DatasBean>(mContext, R.layout.item_my_tgzh, beanList) {
            @Override
            protected void convert(ViewHolder holder, TuangouchongzhiMx.DatasBean bean, int position) {
                holder.setText(R.id.itemMyBbXzName, bean.getPackage_id());
                holder.setText(R.id.itemMyBbXzTime, "时间：" + bean.getCreatetime());
                // The balance view of the row layout is hidden for these rows.
                holder.getView(R.id.itemMyBbXzYue).setVisibility(View.GONE);
                // Appending "" turns the amount into a String whatever its type, so it fits the
                // String form of setText.
                holder.setText(R.id.itemMyBbXzPrice, bean.getAmt() + "");
            }
        }.setEmptyView();
        // Draws a 1-pixel light-grey divider between rows.
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerHeight(1)
                .setDividerColor(Color.parseColor("#E0E0E0"))
                .build());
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
    public BasePresenter createPresenter() {
        return null;
    }

}
