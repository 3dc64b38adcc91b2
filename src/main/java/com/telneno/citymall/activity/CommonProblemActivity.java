/*
 * Shows a paged list of question entries fetched from the server, with pull-to-refresh and
 * load-more. initAllMembersView sets up the listeners and adapter through initAdapter before the
 * first getList call, so the adapter exists when the first response arrives. Refresh resets page
 * to 1 and load-more raises it before calling getList. The callback then replaces or appends to
 * beanList, and onFinish steps page back after a load-more that was not applied and closes both
 * indicators.
 */
package com.telneno.citymall.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.CommonProblemBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity {

    @BindView(R.id.publicRecycler) RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh) SmartRefreshLayout publicRefresh;
    private EmptyAdapter<CommonProblemBean.DatasBean> adapter;
    /**
     * One-based number of the page to request. Load-more raises it before the request, and it is
     * lowered again when that page adds nothing.
     */
    private int page = 1;
    /**
     * Rows given to the adapter. The list is cleared or appended in place and never reassigned.
     */
    private List<CommonProblemBean.DatasBean> beanList = new ArrayList<>();

    @Override protected int provideContentViewId() {
        return R.layout.public_title_refresh_recycler;
    }

    @Override protected String provideTitle() {
        return "常见问题";
    }

    @Override protected String provideButton() {
        return null;
    }

    @Override protected void initAllMembersView() {
        initAdapter();
        getList();
    }

    public void getList() {
        // baseMap is a reused field, so it is cleared to keep earlier keys out of this request.
        // Page and type are then encrypted together into the single parameter field.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("type", 10);
        OkGo.<BaseResponse<CommonProblemBean>>post(Const.Url.MESSAGE_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<CommonProblemBean>>() {
                    // Set once the response has been applied to the list.
                    private boolean applied;

                    @Override public void onCodeSuccess(
                            BaseResponse<CommonProblemBean> response) {
                        applied = true;
                        // Page 1 replaces the whole list. An empty or missing result also tells
                        // the layout there is no more data.
                        if (page == 1) {
                            if (response.data.getDatas() == null
                                    || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Later pages are checked against the server total. With totalrows
                            // "25" and 25 rows shown, a page-3 request toasts and steps page back
                            // to 2, leaving the list unchanged. applied is already true here, so
                            // onFinish does not step back a second time.
                            if (beanList.size()
                                    == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override public void onFinish() {
                        super.onFinish();
                        // A load-more that was not applied steps the counter back, so the same
                        // page is requested again next time.
                        if (!applied && page > 1) {
                            page--;
                        }
                        // Both indicators are closed on every completion, because the same method
                        // serves refresh and load-more.
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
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
        (adapter = new EmptyAdapter<CommonProblemBean.DatasBean>(context,
                R.layout.item_common_problem, beanList) {

            @Override protected void convert(ViewHolder holder, CommonProblemBean.DatasBean bean, int position) {
                // Rows are numbered from 1 by position, so the second row reads "2,<title>".
                holder.setText(R.id.itemProblemTitle, position + 1 + "," + bean.getTitle());
                holder.setText(R.id.itemProblemneir, bean.getContent_trans());
                // Tapping a row opens the detail screen with the row's bean under the key
                // CommonProblemBean. The double-click guard is passed the same item view id for
                // every row.
                holder.setOnClickListener(R.id.changhiaitem, view -> {
                    if (!ListenerUtils.checkDoubleClick(R.id.changhiaitem)) return;

                    baseBundle.clear();
                    baseBundle.putSerializable("CommonProblemBean", bean);
                    startActivity(ProblemDetailActivity.class, baseBundle);
                });
            }
        }).setEmptyView();
        publicRecycler.addItemDecoration(
                new LinearLayoutDividerItemDecoration.Builder().setDividerHeight(1)
                        .setDividerColor(Color.parseColor("#E0E0E0"))
                        .build());
        publicRecycler.setAdapter(adapter);
    }

    /**
     * No presenter is created; getList issues its request itself.
     */
    @Override public BasePresenter createPresenter() {
        return null;
    }
}
