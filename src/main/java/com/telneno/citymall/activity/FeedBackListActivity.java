/*
 * Shows a paged history of the user's feedback. page is the page being requested: pull-to-refresh
 * resets it to 1 and load-more increments it before calling getList. getList posts the encrypted
 * page number, and on success page 1 replaces the list while later pages are appended. onFinish
 * undoes the page step when no success arrived and stops both refresh spinners. Tapping a row
 * opens FeedBackDetailActivity with that row's bean.
 */
package com.telneno.citymall.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.FeedBackListBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

//历史意见反馈 FeedBackDetailActivity
public class FeedBackListActivity extends BaseActivity {
    /**
     * Advanced before each load-more request and stepped back on failure or when no more data
     * exists, so it always names the last page actually loaded.
     */
    private int page = 1;
    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;

    /**
     * The adapter's backing list; it is changed in place so the adapter sees every update.
     */
    private List<FeedBackListBean.ListBean> beanList = new ArrayList<>();
    private EmptyAdapter<FeedBackListBean.ListBean> adapter;

    @Override
    protected void initAllMembersView() {

        initAdapter();
        //网络请求 历史记录
        getList();
    }


    /**
     * baseMap is cleared first so only the page number goes into the encrypted "parameter" value.
     */
    public void getList() {
        baseMap.clear();
        baseMap.put("page", page);

        // The request is tagged with the activity so it can be cancelled by that tag.
        OkGo.<BaseResponse<FeedBackListBean>>post(Const.Url.FEED_BACK_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<FeedBackListBean>>() {
                    // Per-request flag, set only when onCodeSuccess runs; onFinish uses it to tell
                    // a successful load from a failed one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<FeedBackListBean> response) {
                        loaded = true;
                        if (page == 1) {
                            // An empty first page turns load-more off at once.
                            if (response.data.getList() == null || response.data.getList().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            // A refresh replaces the whole list instead of appending to it.
                            beanList.clear();
                            if (response.data.getList() != null) {
                                beanList.addAll(response.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // count arrives as a string and must parse as an integer. If 20 items
                            // are loaded and count is "20", nothing is appended, page steps back
                            // and load-more is turned off.
                            if (beanList.size() == Integer.parseInt(response.data.getCount())) {
                                page--;
                                publicRefresh.setNoMoreData(true);
                                toast("没有更多数据");
                            } else {
                                // A later page is appended after what is already shown.
                                if (response.data.getList() != null) {
                                    beanList.addAll(response.data.getList());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // For example, load-more moves page from 2 to 3 and the request fails:
                        // loaded is false, page returns to 2, and the next load-more asks for 3
                        // again. Page 1 is never stepped back.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both are called on every outcome, so whichever spinner started the
                        // request is stopped.
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                    }
                });


    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "历史记录";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_title_refresh_recycler;
    }


    private void initAdapter() {

        // A refresh restarts from page 1, and the success handler then replaces the list.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });

        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is incremented before the request, and onFinish or the count check undo the
            // step if needed.
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<FeedBackListBean.ListBean>(context, R.layout.item_feed_back, beanList) {
            // Binds a row's title, time and content, picks its status icon and sets the tap
            // handler.
            @Override
            protected void convert(ViewHolder holder, FeedBackListBean.ListBean bean, int position) {
                holder.setText(R.id.itemFeedTitle, bean.getTitle());
                holder.setText(R.id.itemFeedTime, bean.getCreate_time());
                holder.setText(R.id.itemFeedContent, bean.getContent());
                // Status "1" means no reply yet, the same rule the detail screen uses to hide the
                // reply section.
                holder.setImageResource(R.id.itemFeedState, bean.getStatus().equals("1")
                        ? R.mipmap.icon_feed_state0 : R.mipmap.icon_feed_state1);

                holder.setOnClickListener(R.id.itemFeedLayout, v -> {

                    // The repeat-tap check is keyed by the row layout id, which is the same for
                    // every row, so a quick tap on another row is also dropped.
                    if (!ListenerUtils.checkDoubleClick(R.id.itemFeedLayout)) {
                        return;
                    }
                    // The shared baseBundle is cleared so only this row's bean is sent, under the
                    // key FeedBackDetailActivity reads.
                    baseBundle.clear();
                    baseBundle.putSerializable("FeedBackBean", bean);
                    startActivity(FeedBackDetailActivity.class, baseBundle);
                });
            }
        }).setEmptyView();

        // Adds a spacing of 10 between rows.
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder()
                .setSpaceSize(10)
                .build());

        publicRecycler.setAdapter(adapter);

    }

}
