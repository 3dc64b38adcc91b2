/*
 * Shows a paged, pull-to-refresh list of TuangouchongzhiMx.DatasBean records from an endpoint URL
 * passed through the fragment arguments. Each row's detail line is built from status_title,
 * fee_ratio and fee_amt. The first page is requested once in initAllMembersView, after the URL is
 * read and the listeners and adapter are set up. After that, only pull-to-refresh (back to page 1)
 * and load-more (page raised first) call getList. The callback replaces beanList for page 1,
 * appends later pages, and rolls page back when a request fails or adds nothing.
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

public class Tuangoumx2Fragment extends BaseFragment {
    /**
     * 1-based page last requested; raised by load-more before the request and lowered by the
     * callback when that page brings nothing.
     */
    private int page = 1;
    private EmptyAdapter<TuangouchongzhiMx.DatasBean> adapter;
    private List<TuangouchongzhiMx.DatasBean> beanList = new ArrayList<>();
    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    /**
     * Endpoint posted to by getList; empty until initAllMembersView reads it from the arguments.
     */
    private String url = "";

    /**
     * Stores the endpoint under "url", to be read back with getString in initAllMembersView.
     */
    public static Tuangoumx2Fragment getInstance(String url) {
        Tuangoumx2Fragment personBillFragment = new Tuangoumx2Fragment();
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
    }

    @Override
    protected void initAllMembersView() {
        // The order matters: getList needs url, and the callback calls notifyDataSetChanged on the
        // adapter that initAdapter creates. Loading happens here rather than in onResume, so
        // returning to the screen does not refetch.
        url = getArguments().getString("url");
        initAdapter();
        getList();

    }


    public void getList() {
        // Clears the inherited, reused map so keys from an earlier request are not sent again.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);

        // Posts page and page size, encrypted into one "parameter" field, to the endpoint chosen
        // at creation; the tag allows cancellation by this fragment.
        OkGo.<BaseResponse<TuangouchongzhiMx>>post(url)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<TuangouchongzhiMx>>() {
                    // Per-request flag, because each call builds a new callback; onFinish uses it
                    // to tell whether onCodeSuccess ran.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouchongzhiMx> response) {
                        loaded = true;
                        if (page == 1) {
                            // On page 1, only the empty or missing case touches the no-more-data
                            // flag here.
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // For example, with totalrows "12" and 12 rows loaded from pages 1 and
                            // 2, a load-more to page 3 shows a toast and returns page to 2.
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
                        // If onCodeSuccess never ran, page is stepped back so a retried load-more
                        // asks for the same page; page 1 stays put.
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
        // Pull-to-refresh reloads page 1 and posts a String event on the default EventBus.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
            EventBus.getDefault().post("updatetuangouzhinfo");
        });
        // page is advanced before getList so the request targets the next page.
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<TuangouchongzhiMx.DatasBean>(mContext, R.layout.item_my_tgzh, beanList) {
            @Override
            protected void convert(ViewHolder holder, TuangouchongzhiMx.DatasBean item, int position) {
                holder.setText(R.id.itemMyBbXzTime, item.getCreatetime());
                holder.setText(R.id.itemMyBbXzYue, "余额  " + item.getNew_amt());
                // Builds the detail line from three labelled values; a null field shows as the
                // text "null" through string concatenation.
                holder.setText(R.id.itemMyBbXzName, "提现数量：" + item.getStatus_title() + ",手续费：" + item.getFee_ratio() + ",到账金额：" + item.getFee_amt());
                holder.setText(R.id.itemMyBbXzPrice, item.getStatus_title() + "");
                // The price colour here follows amt_type rather than status: "10" and "20" get
                // their own colours, and any other value gets grey.
                if (item.getAmt_type().equals("10")) {
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#ffc032"));
                } else if (item.getAmt_type().equals("20")) {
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
