/*
 * Shows a paged, pull-to-refresh list of TuangouchongzhiMx.DatasBean records loaded from an
 * endpoint URL passed in through the fragment arguments, along with a total taken from the
 * response's sum_amt. initAllMembersView reads the URL and wires the listeners and the adapter.
 * onResume and pull-to-refresh restart at page 1, while load-more raises page before calling
 * getList. Each successful response updates the total and then either replaces beanList on page 1
 * or appends later pages. page is rolled back when a request fails or brings nothing new.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class TixianMingxiFragment extends BaseFragment {
    private int page = 1;
    private EmptyAdapter<TuangouchongzhiMx.DatasBean> adapter;
    private List<TuangouchongzhiMx.DatasBean> beanList = new ArrayList<>();
    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    /**
     * The zonghe, danwei and zongheview views show the total; they are made visible only once a
     * response succeeds.
     */
    TextView zonghe;
    TextView danwei;
    /**
     * Endpoint that getList posts to; it stays empty until initAllMembersView copies it from the
     * arguments.
     */
    private String url = "";
    View zongheview;

    /**
     * Stores the endpoint under "url", so the same list screen can be pointed at any endpoint that
     * returns TuangouchongzhiMx.
     */
    public static TixianMingxiFragment getInstance(String url) {
        TixianMingxiFragment personBillFragment = new TixianMingxiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        personBillFragment.setArguments(bundle);
        return personBillFragment;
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
        zonghe = root.findViewById(R.id.zonghe);
        zonghe = root.findViewById(R.id.zonghe);
        danwei = root.findViewById(R.id.danwei);
        zongheview = root.findViewById(R.id.zongheview);
    }

    @Override
    protected void initAllMembersView() {
        // getList posts to url, so it must be set here before the first load in onResume.
        url = getArguments().getString("url");
        initAdapter();

    }

    /**
     * Reloads from page 1 on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getList();
    }

    public void getList() {
        // The inherited map is reused across calls; clearing it keeps keys from an earlier request
        // out of this one.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);

        // Posts to the endpoint chosen at creation, sending only page and page size, encrypted
        // into one "parameter" field; the tag links the request to this fragment for cancellation
        // by tag.
        OkGo.<BaseResponse<TuangouchongzhiMx>>post(url)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<TuangouchongzhiMx>>() {
                    // Per-request flag, because each getList call creates a new callback; onFinish
                    // reads it to see whether onCodeSuccess ran.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouchongzhiMx> response) {
                        loaded = true;
                        // The total views are updated on every successful response, load-more
                        // pages included. zonghe ends up holding sum_amt as returned, and danwei
                        // is cleared each time.
                        zonghe.setVisibility(View.VISIBLE);
                        zongheview.setVisibility(View.VISIBLE);
                        zonghe.setText( "0");
                        danwei.setText("");
                        zonghe.setText( response.data.getSum_amt());
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            // An empty or missing first page disables load-more; a non-empty one
                            // re-enables it.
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
                            // For example, with totalrows "35", pages 1 to 4 of 10, 10, 10 and 5
                            // rows fill the list to 35. A further load-more raises page to 5,
                            // finds the size equal to 35, shows a toast and sets page back to 4.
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
                        // A failed load-more would leave page one ahead; stepping it back makes
                        // the next pull request the same page again.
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
        // Pull-to-refresh reloads page 1 and posts a String event on the default EventBus for any
        // subscriber; reloads on resume do not post it.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
            EventBus.getDefault().post("updatetuangouzhinfo");
        });
        // The page is advanced before the request; the callback reverses this when nothing is
        // added.
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<TuangouchongzhiMx.DatasBean>(mContext, R.layout.item_my_tgzh, beanList) {
            @Override
            protected void convert(ViewHolder holder, TuangouchongzhiMx.DatasBean item, int position) {
                holder.setText(R.id.itemMyBbXzTime, item.getCreatetime());
                holder.setText(R.id.itemMyBbXzYue, "余额  " + item.getNew_amt());
                holder.setText(R.id.itemMyBbXzName, item.getContent());
                holder.setText(R.id.itemMyBbXzPrice, item.getStatus_title() + "");
                // Price text colour follows status: "10" and "20" each get their own colour, and
                // every other value gets grey #999999. getStatus must not return null here, since
                // equals is called on it.
                if (item.getStatus().equals("10")) {
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#ffc032"));
                } else if (item.getStatus().equals("20")) {
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#01AC52"));
                } else {
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#999999"));
                }
            }

        }).setEmptyView();
        // Divider of height 1 in white with alpha 0x10, nearly transparent.
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerHeight(1)
                .setDividerColor(Color.parseColor("#10ffffff"))
                .build());
        publicRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
