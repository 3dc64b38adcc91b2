/*
 * Loads the user's history records page by page from the server and shows them in a list with
 * pull-to-refresh and load-more. Both gestures change the shared page counter and then call
 * getList, which posts an encrypted request. Its callback then replaces or extends beanList, the
 * list the adapter draws from. Because load-more raises page before the reply arrives, the
 * callback lowers it again when the end of the data was already reached or the request did not
 * succeed.
 */
package com.telneno.citymall.activity.account;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.AccountBackListBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @about: 历史记录列表
 */
public class AccountBackListActivity extends BaseActivity {
    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;

    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;

    private EmptyAdapter<AccountBackListBean.DatasBean> adapter;

    /**
     * Page numbers start at 1. Refresh resets the counter to 1, and load-more increments it before
     * requesting, so it names the page currently asked for or last loaded.
     */
    private int page = 1;
    /**
     * The adapter holds this same list instance, so it is only ever cleared or appended to in
     * place and never reassigned; notifyDataSetChanged then redraws it.
     */
    private List<AccountBackListBean.DatasBean> beanList = new ArrayList<>();


    @Override
    protected void initAllMembersView() {
        // Must run before getList, because the callback writes to the adapter and the refresh
        // layout that initAdapter sets up.
        initAdapter();
        getList();
    }

    public void getList() {
        // baseMap is shared with the base class, so it is cleared first to keep keys from earlier
        // requests out of this one.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<AccountBackListBean>>post(Const.Url.ACCOUNT_BACK_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<AccountBackListBean>>() {
                    // Snapshots the page this request was sent for, because a refresh or load-more
                    // can change the page field before the reply arrives.
                    private final int requestPage = page;
                    // Set only in onCodeSuccess, so it stays false for any reply that does not
                    // reach that callback.
                    private boolean succeeded;

                    @Override
                    public void onCodeSuccess(BaseResponse<AccountBackListBean> response) {
                        succeeded = true;
                        // A first-page reply replaces the whole list; later pages are appended.
                        if (page == 1) {
                            // An empty or missing first page turns off load-more, so the user
                            // cannot page past an empty result.
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            // Compares items already shown with the server's total, parsed from a
                            // string. With totalrows "25" and pages of 10, after page 3 the list
                            // holds 25, so a load-more for page 4 toasts and sets page back to 3.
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
                        // A failed load-more gives its page back so the next attempt asks for it again.
                        if (!succeeded && requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
                        }
                        // Both spinners are stopped because this callback does not know whether a
                        // refresh or a load-more started the request.
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                    }
                });
    }

    @Override
    protected String provideTitle() {
        return "历史记录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_title_refresh_recycler;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getList();
        });

        publicRefresh.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<AccountBackListBean.DatasBean>(context, R.layout.item_account_back, beanList) {
            @Override
            protected void convert(ViewHolder holder, AccountBackListBean.DatasBean bean, int position) {
                holder.setText(R.id.itemAcBackPhone, bean.getGetback_tel());
                holder.setText(R.id.itemAcBackTime1, bean.getCreatetime());

                holder.setText(R.id.itemAcBackState, bean.getStatus_name());
                // Status "2" shows the state in blue and hides the second time row. Any other
                // status shows it in grey, with operate_time in that row. The row's visibility is
                // set in both branches so a recycled view does not keep the other state.
                if (bean.getStatus().equals("2")) {
                    holder.setTextColor(R.id.itemAcBackState, getResources().getColor(R.color.new_blue));
                    holder.setVisible(R.id.itemAcBackTime2Layout, false);
                } else {
                    holder.setTextColor(R.id.itemAcBackState, Color.parseColor("#999999"));
                    holder.setText(R.id.itemAcBackTime2, bean.getOperate_time());
                    holder.setVisible(R.id.itemAcBackTime2Layout, true);
                }
            }
        }).setEmptyView(R.color.white);
        publicRecycler.setAdapter(adapter);

    }
}
