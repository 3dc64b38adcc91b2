/*
 * Lists the user's past feedback entries page by page in a pull-to-refresh list and opens
 * KefuDetailActivity for the tapped entry. The refresh and load-more listeners set the page
 * counter and call getList, which posts the page and a fixed type of 30 as one encrypted
 * parameter. On success, page 1 replaces beanList and later pages append to it. beanList is the
 * adapter's own list, so it is changed in place and followed by notifyDataSetChanged. The request
 * callback steps page back when a load-more request fails or finds nothing new, so the next pull
 * asks for the same page again.
 */
package com.telneno.citymall.activity.kefu;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.FeedBackListBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KefuHistoryListActivity extends BaseActivity {
    /**
     * 1-based page most recently requested. Load-more increments it before sending, and the
     * callback decrements it again when that request yields nothing.
     */
    private int page = 1;
    private EmptyAdapter<FeedBackListBean.ListBean> adapter;
    /**
     * Handed to the adapter by reference and never reassigned, only cleared and appended to.
     */
    private List<FeedBackListBean.ListBean> beanList = new ArrayList<>();
    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;

    @Override
    protected int provideContentViewId() {
        return R.layout.public_title_refresh_recycler_white;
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
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        initAdapter();
        getList();
    }

    public void getList() {
        // baseMap is an inherited map reused for each request, so it is cleared first to keep keys
        // from an earlier request out of this one.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("type", 30);
        OkGo.<BaseResponse<FeedBackListBean>>post(Const.Url.FEED_BACK_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<FeedBackListBean>>() {
                    // Set when onCodeSuccess runs; onFinish uses it to spot a request that ended
                    // without reaching it.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<FeedBackListBean> bean) {
                        loaded = true;
                        // A first page replaces the whole list. If it is null or empty, the
                        // refresh layout is also marked as having no more data, which stops
                        // further load-more.
                        if (page == 1) {
                            if (bean.data.getList() == null || bean.data.getList().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (bean.data.getList() != null) {
                                beanList.addAll(bean.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // When the list already holds as many entries as the count string
                            // reports, nothing is appended and page is stepped back. loaded is
                            // already true, so onFinish does not step it back a second time.
                            // Example: count "25" with 25 entries shown, a load-more that moved
                            // page from 3 to 4 leaves the list unchanged and page at 3.
                            if (beanList.size() == Integer.parseInt(bean.data.getCount())) {
                                toast("没有更多数据");
                                page--;
                                return;
                            }
                            if (bean.data.getList() != null) {
                                beanList.addAll(bean.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and failure alike. A load-more that never reached
                        // onCodeSuccess undoes its increment, while page 1 is never decremented.
                        // Both finish calls are made whichever gesture started the request, which
                        // stops either indicator.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                    }
                });

    }

    private void initAdapter() {
        // Pull-to-refresh restarts at page 1, while load-more advances first and relies on the
        // callback to roll back if the page yields nothing.
        publicRefresh.setOnRefreshListener((RefreshLayout refresh) -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener((RefreshLayout refresh) -> {
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<FeedBackListBean.ListBean>(context, R.layout.item_kefu_history, beanList) {

            @Override
            protected void convert(ViewHolder holder, FeedBackListBean.ListBean bean, int position) {
                holder.setText(R.id.itemFeedTitle, bean.getTitle());
                holder.setText(R.id.itemFeedTime, bean.getCreate_time());
                holder.setText(R.id.itemFeedContent, bean.getContent());
                holder.setImageResource(R.id.itemFeedState, bean.getStatus().equals("1") ? R.mipmap.icon_kefu_state0 : R.mipmap.icon_kefu_state1);
                // The listener is set again on every bind, so it opens the entry bound at that
                // moment. baseBundle is cleared first so that only the FeedBackBean key is passed,
                // which is the key KefuDetailActivity reads.
                holder.itemView.setOnClickListener(view -> {
                    baseBundle.clear();
                    baseBundle.putSerializable("FeedBackBean", bean);
                    startActivity(KefuDetailActivity.class, baseBundle);
                });
            }
        }).setEmptyView2("");
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder()
                .setSpaceSize(10)
                .build());
        publicRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


}
