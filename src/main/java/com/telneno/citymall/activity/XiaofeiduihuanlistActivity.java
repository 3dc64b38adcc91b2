/*
 * Shows the user's exchange records as a paged list with pull-to-refresh and load-more. Refresh
 * resets page to 1, and load-more increments it before getList posts the encrypted page request.
 * The callback replaces the list on page 1 and appends on later pages. onFinish rolls the page
 * counter back when a later page failed, then stops both refresh animations. The header text shows
 * the server's all_total count.
 */
package com.telneno.citymall.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.XiaofeiOrder;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XiaofeiduihuanlistActivity extends BaseActivity {
    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;
    @BindView(R.id.weizhi)
    TextView weizhi;

    /**
     * One-based page index shared by the listeners and getList. It advances before a load-more
     * request and is stepped back when that page brings nothing.
     */
    private int page = 1;
    private EmptyAdapter<XiaofeiOrder.DatasBean> adapter;
    /**
     * Backing list handed to the adapter and changed in place, so notifyDataSetChanged picks up
     * each change.
     */
    private List<XiaofeiOrder.DatasBean> beanList = new ArrayList<>();
    private String source_id="";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xiaofei_recycler;
    }

    @Override
    protected String provideTitle() {
        return "兑换记录";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected void initAllMembersView() {

        initAdapter();
        getList();
    }

    public void getList() {
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);

        // Captures the page this request asked for, so onFinish can tell whether page has changed
        // since.
        final int requestedPage = page;
        PostRequest<BaseResponse<XiaofeiOrder>> basePar = OkGo.<BaseResponse<XiaofeiOrder>>post(Const.Url.CONSUMSGOODS_LIST_ORDER)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap));
        basePar.execute(new JsonCallback<BaseResponse<XiaofeiOrder>>() {
            // Set only when onCodeSuccess runs; onFinish uses it to tell a failed request from a
            // handled one.
            private boolean loaded;

            @Override
            public void onCodeSuccess(BaseResponse<XiaofeiOrder> info) {
                loaded = true;

                // Page 1 replaces the whole list, and an empty or missing datas array also
                // switches load-more off.
                if (page == 1) {
                    if (info.data.getDatas() == null || info.data.getDatas().size() == 0) {
                        publicRefresh.setNoMoreData(true);
                    }
                    beanList.clear();
                    if (info.data.getDatas() != null) {
                        beanList.addAll(info.data.getDatas());
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    // Before appending, compares the rows already shown with totalrows, which must
                    // be a numeric string. Example: with 20 of 20 rows shown and page 3 requested,
                    // the toast appears and page goes back to 2. loaded is already true, so
                    // onFinish does not step back a second time.
                    if (beanList.size() == Integer.parseInt(info.data.getTotalrows())) {
                        toast("没有更多数据");
                        page--;
                    } else if (info.data.getDatas() != null) {
                        beanList.addAll(info.data.getDatas());
                        adapter.notifyDataSetChanged();
                    }
                }

                // The count comes from all_total, not from totalrows or the list size.
                weizhi.setText("当前总数："+info.data.getAll_total());


            }


            @Override
            public void onFinish() {
                super.onFinish();
                // Example: a load-more for page 3 that fails leaves loaded false and page at 3, so
                // page returns to 2 and the next load-more asks for 3 again. If a refresh has
                // already reset page to 1, the check leaves it alone.
                if (!loaded && requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                // Both animations are stopped, whichever one started the request.
                if (null != publicRefresh) {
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
            ++page;
            getList();
        });

        (adapter = new EmptyAdapter<XiaofeiOrder.DatasBean>
                (this,R.layout.item_xiaofei, beanList) {
            @Override
            protected void convert(ViewHolder holder, XiaofeiOrder.DatasBean bean, int position) {
                holder.setText(R.id.itemMyBbXzTime, bean.getCreatetime());//创建订单的时间
                // Shows both prices with their unit labels, and the rank text in front of the
                // goods name.
                holder.setText(R.id.itemMyBbXzYue, "兑换  "+bean.getGoods_sell_price()+"KC通证 "+bean.getGoods_sell_price2()+"荣誉值");//消费金额
                holder.setText(R.id.itemMyBbXzName,bean.get_rank_trans()+"  "+ bean.getGoods_name());//快照名称
                // Tag text is always white. getStatus() must not be null, since equals is called
                // on it directly.
                holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#ffffff"));
                // Statuses "10" and "90" set the tag text; any other status gets the "10"
                // background and empty text.
                if (bean.getStatus().equals("10")) {
                    holder.setText(R.id.itemMyBbXzPrice, "未激活");

                    holder.setBackgroundRes(R.id.itemMyBbXzPrice, R.drawable.shape_tag_bg_11);
                }  else if (bean.getStatus().equals("90")) {
                    holder.setBackgroundRes(R.id.itemMyBbXzPrice, R.drawable.shape_tag_bg_12);

                    holder.setText(R.id.itemMyBbXzPrice, "已激活");
                } else {
                    holder.setBackgroundRes(R.id.itemMyBbXzPrice, R.drawable.shape_tag_bg_11);
                    holder.setText(R.id.itemMyBbXzPrice, "");
                }

                // The payment block is hidden for every row.
                holder.getView(R.id.zhifu_layout).setVisibility(View.GONE);

                if (bean.getStatus().equals("41")) {
                    holder.getView(R.id.xiug_layout).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.xiug_layout).setVisibility(View.GONE);

                }



            }


        }).setEmptyView();

        // Dividers of height 1 between rows, in white with alpha 0x10 out of 0xff.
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
