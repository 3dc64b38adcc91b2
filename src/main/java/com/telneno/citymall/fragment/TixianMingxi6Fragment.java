/*
 * Shows a paged, pull-to-refresh list of QuanlistBean.DatasBean items fetched from
 * Const.Url.HaoshiduotequanLists, filtered by a status string passed in through the fragment
 * arguments. initAllMembersView reads that status and wires the refresh listener, the load-more
 * listener and the adapter. Each onResume and each pull-to-refresh resets page to 1 and calls
 * getList, while load-more raises page first. getList posts the encrypted page, page size and
 * status. Its callback either replaces beanList (page 1) or appends to it, and rolls page back
 * when nothing new was added.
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
import com.telneno.citymall.bean.QuanlistBean;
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

public class TixianMingxi6Fragment extends BaseFragment {
    /**
     * 1-based page number of the last page requested; load-more raises it before the request, and
     * the callback lowers it again when that page yields nothing.
     */
    private int page = 1;
    private EmptyAdapter<QuanlistBean.DatasBean> adapter;
    /**
     * Rows rendered by the adapter; it is cleared and filled in place, and each change is followed
     * by notifyDataSetChanged.
     */
    private List<QuanlistBean.DatasBean> beanList = new ArrayList<>();
    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    /**
     * Filter sent as the "status" request parameter; set from the arguments in initAllMembersView.
     */
    String status;

    /**
     * Stores info under "status"; a String is Serializable, so initAllMembersView can read it back
     * with getString.
     */
    public static TixianMingxi6Fragment getInstance(String info) {
        TixianMingxi6Fragment fragment = new TixianMingxi6Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", info);
        fragment.setArguments(bundle);
        return fragment;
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
        // getList sends status, so it has to be read here before any load runs.
        status = getArguments().getString("status");
        initAdapter();

    }

    /**
     * Reloads from page 1 every time the fragment resumes, so returning to the screen refetches
     * the data.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getList();
    }

    public void getList() {
        // baseMap is inherited and reused by every call; clearing it first drops keys left over
        // from an earlier request.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        baseMap.put("status", status);

        // The tag ties the request to this fragment so OkGo can cancel it by that tag; the whole
        // parameter map goes out encrypted as a single "parameter" field.
        OkGo.<BaseResponse<QuanlistBean>>post(Const.Url.HaoshiduotequanLists)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<QuanlistBean>>() {
                    // Per-request flag, since each getList call builds a new callback; it tells
                    // onFinish whether onCodeSuccess ran for this request.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<QuanlistBean> response) {
                        loaded = true;
                        // Page 1 (resume or pull-to-refresh) replaces the list; any later page
                        // appends to it.
                        if (page == 1) {
                            // An empty or missing first page turns load-more off; a non-empty one
                            // turns it back on after an earlier empty result.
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
                            // If the list already holds totalrows items, the requested page adds
                            // nothing. For example, with totalrows "20" and 20 rows loaded, a
                            // load-more that raised page from 2 to 3 shows a toast and sets page
                            // back to 2, so the next attempt asks for page 3 again.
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
                        // When onCodeSuccess did not run, a load-more request has left page one
                        // too high; lowering it makes a retry ask for the same page. Page 1 is
                        // never lowered.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both finish calls are made because this callback does not track whether
                        // a refresh or a load-more started the request.
                        if (publicRefresh != null) {
                            publicRefresh.finishRefresh();
                            publicRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void initAdapter() {
        // Pull-to-refresh restarts at page 1 and also posts a String event on the default
        // EventBus; resume reloads do not post it.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
            EventBus.getDefault().post("updatetuangouzhinfo");
        });
        // page is raised before getList so the request asks for the next page; the callback undoes
        // this when the request fails or adds nothing.
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<QuanlistBean.DatasBean>(mContext, R.layout.item_my_quanl, beanList) {
            @Override
            protected void convert(ViewHolder holder, QuanlistBean.DatasBean item, int position) {
                holder.setText(R.id.titile3, "过期时间：" + item.getUpdatetime());
                holder.setText(R.id.titile2, item.getStart_time() + "--" + item.getEnd_time());
                holder.setText(R.id.titile, item.getType_title());
                // Status "10" hides quan_img2 and the titile3 line and uses the first image per
                // type; any other status shows both and uses the alternate images. Types other
                // than "20" and "30" leave quan_img untouched, so a recycled row keeps its
                // previous image.
                if (item.getStatus().equals("10")) {
                    holder.setVisible(R.id.quan_img2, false);
                    holder.setVisible(R.id.titile3, false);
                    if (item.getType().equals("20")) {
                        holder.setImageResource(R.id.quan_img, R.mipmap.tequan);
                    } else if (item.getType().equals("30")) {
                        holder.setImageResource(R.id.quan_img, R.mipmap.tiyan);
                    }
                } else {
                    holder.setVisible(R.id.quan_img2, true);
                    if (item.getType().equals("20")) {
                        holder.setImageResource(R.id.quan_img, R.mipmap.tequan2);
                    } else if (item.getType().equals("30")) {
                        holder.setImageResource(R.id.quan_img, R.mipmap.tiyan2);
                    }


                    // quan_img2 is assigned an image only for status "20" or "40"; for any other
                    // non-"10" status it is made visible with whatever image it already held.
                    if (item.getStatus().equals("20")) {
                        holder.setImageResource(R.id.quan_img2, R.mipmap.guoqi1);
                    } else if (item.getStatus().equals("40")) {
                        holder.setImageResource(R.id.quan_img2, R.mipmap.guoqi1);
                    }
                    holder.setVisible(R.id.titile3, true);
                }


            }

        }).setEmptyView();
        // Divider of height 1 in white with alpha 0x10 out of 0xff, so it is nearly transparent.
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
