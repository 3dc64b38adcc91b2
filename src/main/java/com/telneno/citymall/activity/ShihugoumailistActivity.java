/*
 * Shows the transfer records from CENTER_LIST_ZR as a paged list with pull-to-refresh and
 * load-more. The refresh listeners set page and call getList, and the response callback fills
 * beanList, which the adapter displays directly. page is shared by the listeners and the
 * callbacks, and it is moved back when a load-more request fails or finds no further rows.
 */
package com.telneno.citymall.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ZrlistBean;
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

public class ShihugoumailistActivity extends BaseActivity {

    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;

    private EmptyAdapter<ZrlistBean.DatasEntity> adapter;
    /**
     * One-based page number. It is raised before a load-more request and lowered again when that
     * request fails or returns nothing new.
     */
    private int page = 1;
    /**
     * This same list object is given to the adapter, so it is cleared and appended in place and
     * never replaced.
     */
    private List<ZrlistBean.DatasEntity> beanList = new ArrayList<>();
    private String source_id = "";

    @Override
    protected String provideTitle() {
        return "兑换记录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refresh_recycler;
    }

    @Override
    protected void initAllMembersView() {
        initAdapter();
        getList();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    public void getList(){
        baseMap.clear();
        // Records the page as it was when sent, so that onFinish can tell whether a refresh has
        // since changed page.
        final int requestPage = page;
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<ZrlistBean>>post(Const.Url.CENTER_LIST_ZR)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<ZrlistBean>>() {
                    private boolean succeeded;

                    @Override
                    public void onCodeSuccess(BaseResponse<ZrlistBean> info) {
                        succeeded = true;
                        if (page == 1) {
                            // An empty first page turns off load-more, and the cleared list then
                            // shows as empty.
                            if (info.data.getDatas() == null || info.data.getDatas().size() == 0){
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (info.data.getDatas() != null) {
                                beanList.addAll(info.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // totalrows must be an integer string. If the list already holds that
                            // many rows, the page is stepped back; for example, with 20 rows
                            // shown, totalrows "20" and page 3 requested, page returns to 2.
                            if (beanList.size() == Integer.parseInt(info.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (info.data.getDatas() != null) {
                                beanList.addAll(info.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This rollback only happens when onCodeSuccess did not run, the request
                        // was for a page after the first, and page has not changed since. For
                        // example, a failed page 3 sets page to 2, while a refresh in between that
                        // set page to 1 is left alone.
                        if (!succeeded && requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
                        }
                        // publicRefresh becomes null once the bindings are cleared, so a response
                        // that arrives late is guarded here.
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
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getList();
        });
        (adapter = new EmptyAdapter<ZrlistBean.DatasEntity>(this, R.layout.item_zr, beanList) {
            @Override
            protected void convert(ViewHolder holder, ZrlistBean.DatasEntity bean, int position) {
                holder.setText(R.id.zhuanran,bean.getAmount());
                holder.setText(R.id.phonest,bean.getIn_tel());
                holder.setText(R.id.itemMyBbXzTime,bean.getCreatetime());
            }

        }).setEmptyView();
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerHeight(1)
                .setDividerColor(Color.parseColor("#10ffffff"))
                .build());
        publicRecycler.setAdapter(adapter);
    }


}
