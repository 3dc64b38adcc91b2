/*
 * Shows a paged list of records with end time, spent balance and gained value, loaded from the url
 * given to getInstance, with pull-to-refresh and pull-up loading. onResume and the refresh
 * listener reset page to 1 and call getList, while load-more raises page before calling it.
 * getList's callbacks step page back when a page brings nothing new or no success arrives. A first
 * page replaces beanList, and later pages are appended until the list size equals totalrows. Each
 * pull-down also posts "updatetuangouzhinfo" on EventBus.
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
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Tuangoumx5Fragment extends BaseFragment {

    private SmartRefreshLayout publicRefresh;
    private RecyclerView publicRecycler;
    /**
     * Page of the next request: 1 replaces the list, and higher values append to it.
     */
    private int page = 1;
    private EmptyAdapter<TuangouchongzhiMx.DatasBean> adapter;
    /**
     * Adapter's backing list, edited in place and then notified.
     */
    private List<TuangouchongzhiMx.DatasBean> beanList = new ArrayList<>();
    private String url = "";


    /**
     * initAllMembersView reads the "url" argument, so instances should be created here.
     */
    public static Tuangoumx5Fragment getInstance(String s) {
        Tuangoumx5Fragment fragment = new Tuangoumx5Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url",s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void findViewByViewId(View view){
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }

    @Override
    protected void initAllMembersView(){
        // getArguments must be set, and initAdapter needs the views found by findViewByViewId.
        url = getArguments().getString("url");
        initAdapter();
    }

    @Override
    protected int provideContentViewId(){
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected String provideTitle(){
        return null;
    }

    @Override
    public BasePresenter createPresenter(){
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, dropping any later pages loaded before.
        page = 1;
        getList();
    }
    /**
     * 联网列表
     */
    public void getList(){
        // baseMap is cleared so that no keys from other requests are sent; it is encrypted into
        // the one "parameter" field.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<TuangouchongzhiMx>>post(url)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<TuangouchongzhiMx>>(){
                    // Stays false unless onCodeSuccess runs; onFinish reads it to decide whether
                    // to undo the page raise.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouchongzhiMx> response){
                        loaded = true;
                        // The first page resets the list and sets no-more-data from whether the
                        // page is empty.
                        if(page==1){
                            if(response.data.getDatas()==null || response.data.getDatas().size()==0){
                                publicRefresh.setNoMoreData(true);
                            }else{
                                publicRefresh.setNoMoreData(false);
                            }
                            beanList.clear();
                            if(response.data.getDatas()!=null){
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        }else{
                            // Example: with totalrows "15" and 10 rows per page, page 2 adds 5
                            // rows. Then page 3 finds 15 == 15, shows the toast and drops page
                            // back to 2 without adding rows.
                            if(beanList.size()==Integer.parseInt(response.data.getTotalrows())){
                                toast("没有更多数据");
                                page--;
                            }else if(response.data.getDatas()!=null){
                                beanList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish(){
                        super.onFinish();
                        // Steps back a page that was requested but never succeeded, so the next
                        // pull-up retries it; page 1 is never lowered.
                        if(!loaded&&page>1){
                            page--;
                        }
                        if(publicRefresh!=null){
                            // Both indicators are ended because this callback serves refresh and
                            // load-more alike.
                            publicRefresh.finishRefresh();
                            publicRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 列表适配
     */
    private void initAdapter(){
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
            // Other String subscribers on the default EventBus receive this on every pull-down.
            EventBus.getDefault().post("updatetuangouzhinfo");
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request is sent and lowered again if it fails.
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<TuangouchongzhiMx.DatasBean>(mContext,R.layout.item_my_tgzh,beanList){
            @Override
            protected void convert(ViewHolder holder,TuangouchongzhiMx.DatasBean bean,int position){
                holder.setText(R.id.itemMyBbXzTime,"结束时间："+bean.getEnd_time());
                // Two values share one view, split by a newline.
                holder.setText(R.id.itemMyBbXzName,"消费余额："+bean.getPoints_amt()+"\n获得权益值："+bean.getAmt());
                // "10" shows 进行中 in amber and "90" shows 已过期 in grey; any other status clears
                // the text. getStatus must not be null.
                if(bean.getStatus().equals("10")){
                    holder.setText(R.id.itemMyBbXzPrice,  "进行中");
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#ffc032"));
                }else if(bean.getStatus().equals("90")){
                    holder.setText(R.id.itemMyBbXzPrice,  "已过期");
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#999999"));
                }else{
                    holder.setText(R.id.itemMyBbXzPrice,"");
                }

                // The invoice area is shown only for a non-empty getKaipiao and hidden otherwise,
                // which recycled rows need; no click handler is set on it here.
                if(!StringUtil.isEmpty(bean.getKaipiao())){
                    holder.getView(R.id.kaipiao_layout).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.kaipiao_layout).setVisibility(View.GONE);
                }
            }
        }).setEmptyView();
        // Adds a divider of height 1 in "#10ffffff" between rows.
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerHeight(1).setDividerColor(Color.parseColor("#10ffffff")).build());
        publicRecycler.setAdapter(adapter);
    }
}
