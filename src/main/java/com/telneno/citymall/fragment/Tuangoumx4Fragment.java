/*
 * Shows a paged list of records (time, new balance, amount paid, status) loaded from the url given
 * to getInstance, with pull-to-refresh and pull-up loading. getInstance stores the url in the
 * arguments, and initAllMembersView reads it back and builds the adapter. onResume, refresh and
 * load-more all call getList, which posts the page number and page size to that url. The page
 * field is the shared cursor: refresh and onResume set it to 1, load-more raises it first, and
 * getList's callbacks lower it again when a page brings nothing new or no success arrives. Rows
 * with a kaipiao link show an area that calls USER_TECHORDERKAIP and then opens that link in
 * WebViewActivity.
 */
package com.telneno.citymall.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.TuangouchongzhiMx;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值明细
 */
public class Tuangoumx4Fragment extends BaseFragment {

    /**
     * Refresh container whose listeners drive getList; after a first-page load it is also told
     * whether more data exists.
     */
    private SmartRefreshLayout publicRefresh;
    private RecyclerView publicRecycler;
    /**
     * Page number of the next request: 1 means a full reload that replaces beanList, and any
     * higher value appends to it.
     */
    private int page = 1;
    private EmptyAdapter<TuangouchongzhiMx.DatasBean> adapter;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<TuangouchongzhiMx.DatasBean> beanList = new ArrayList<>();
    /**
     * Endpoint read from the arguments in initAllMembersView; every list request posts to it.
     */
    private String url = "";


    /**
     * initAllMembersView reads the "url" argument, so instances should come from here, with the
     * arguments set before the view is built.
     */
    public static Tuangoumx4Fragment getInstance(String s) {
        Tuangoumx4Fragment fragment = new Tuangoumx4Fragment();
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
        // The value was stored with putSerializable but is read with getString, which works
        // because a String was stored.
        url = getArguments().getString("url");
        // initAdapter uses publicRefresh and publicRecycler, so findViewByViewId must already have
        // run.
        initAdapter();
    }

    @Override
    protected int provideContentViewId(){
        // The layout must contain the publicRecycler and publicRefresh ids looked up in
        // findViewByViewId.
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
        // Reloads every time the fragment resumes, starting again from page 1.
        page = 1;
        getList();
    }
    /**
     * 联网列表
     */
    public void getList(){
        // baseMap is also used by the row click handlers, so it is cleared and rebuilt for each
        // request, then encrypted into the single "parameter" field.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // tag(this) labels the request with the fragment, which OkGo can use to cancel requests by
        // tag.
        OkGo.<BaseResponse<TuangouchongzhiMx>>post(url)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<TuangouchongzhiMx>>(){
                    // Set only when onCodeSuccess runs, so onFinish can tell a page that arrived
                    // from one that did not.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouchongzhiMx> response){
                        loaded = true;
                        // A first page replaces the whole list. An empty or missing page marks no
                        // more data, so pull-up loading stops, while a non-empty page enables
                        // loading again.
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
                            // Later pages check the count before appending. With totalrows "23"
                            // and 10 rows per page, pages 1 to 3 give 10+10+3 = 23 rows, so a
                            // request for page 4 reaches this branch, shows the toast and puts
                            // page back to 3.
                            if(beanList.size()==Integer.parseInt(response.data.getTotalrows())){
                                toast("没有更多数据");
                                // loaded is already true here, so onFinish does not lower page a
                                // second time.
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
                        // onFinish runs after success or failure. If no success arrived for a page
                        // above 1, page steps back so the next pull-up asks for the same page
                        // again; for example, a failed page 3 leaves page at 2.
                        if(!loaded&&page>1){
                            page--;
                        }
                        // Both end calls are made because the same request serves refresh and
                        // load-more, and the callback does not know which one started it; the null
                        // check guards a field that is only set in findViewByViewId.
                        if(publicRefresh!=null){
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
        // Pull-down reloads from page 1 and also posts the string "updatetuangouzhinfo" on the
        // default EventBus so String subscribers elsewhere can refresh too.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
            EventBus.getDefault().post("updatetuangouzhinfo");
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request is sent and lowered again if the request fails.
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<TuangouchongzhiMx.DatasBean>(mContext,R.layout.item_my_tgzh,beanList){
            // Binds one row of beanList into item_my_tgzh. Status name goes through string
            // concatenation, so a null shows as "null".
            @Override
            protected void convert(ViewHolder holder,TuangouchongzhiMx.DatasBean bean,int position){
                holder.setText(R.id.itemMyBbXzTime,bean.getCreatetime());
                holder.setText(R.id.itemMyBbXzYue,"余额  " +bean.getNew_amt());
                holder.setText(R.id.itemMyBbXzName,"支付金额："+bean.getMoney());
                holder.setText(R.id.itemMyBbXzPrice,""+bean.getStatus_name());
                // Status "10" and "20" each get their own colour for the status text, and every
                // other value gets grey; getStatus must not be null.
                if(bean.getStatus().equals("10")){
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#ffc032"));
                }else if(bean.getStatus().equals("20")){
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#01AC52"));
                }else{
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#999999"));
                }

                // The invoice area shows only when getKaipiao is non-empty and is hidden
                // otherwise, so a recycled view does not keep an earlier row's visibility.
                if(!StringUtil.isEmpty(bean.getKaipiao())){
                    holder.getView(R.id.kaipiao_layout).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.kaipiao_layout).setVisibility(View.GONE);
                }

                // Posts the row id to USER_TECHORDERKAIP and, on code 200, opens the row's kaipiao
                // link in WebViewActivity titled 开票.
                holder.getView(R.id.zhifu_layout).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view){
                        // When ListenerUtils.checkDoubleClick returns false for this view id, the
                        // click is dropped.
                        if(!ListenerUtils.checkDoubleClick(R.id.zhifu_layout)){
                            return;
                        }

                        // Reuses the fragment's baseMap, overwriting whatever getList last put
                        // there; bean is the row bound when this listener was set.
                        baseMap.clear();
                        baseMap.put("id",bean.getId());
                        OkGo.<BaseResponse>post(Const.Url.USER_TECHORDERKAIP)
                                .tag(this)
                                .params("parameter",GeneralUtil.encryptParams(baseMap))
                                .execute(new JsonCallback<BaseResponse>(){
                                    @Override
                                    public void onCodeSuccess(BaseResponse response){
                                        if(response.code==200){
                                            // baseBundle is cleared first so that no extras from
                                            // an earlier launch go along.
                                            baseBundle.clear();
                                            baseBundle.putString("url",bean.getKaipiao());
                                            baseBundle.putString("title","开票");
                                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(baseBundle));
                                        }
                                    }
                                });
                    }
                });
                // Runs the same request and WebViewActivity launch as the zhifu_layout handler,
                // keyed on kaipiao_layout for the double-click check.
                holder.getView(R.id.kaipiao_layout).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view){
                        if(!ListenerUtils.checkDoubleClick(R.id.kaipiao_layout)){
                            return;
                        }

                        baseMap.clear();
                        baseMap.put("id",bean.getId());
                        OkGo.<BaseResponse>post(Const.Url.USER_TECHORDERKAIP)
                                .tag(this)
                                .params("parameter",GeneralUtil.encryptParams(baseMap))
                                .execute(new JsonCallback<BaseResponse>(){
                                    @Override
                                    public void onCodeSuccess(BaseResponse response){
                                        if(response.code==200){
                                            baseBundle.clear();
                                            baseBundle.putString("url",bean.getKaipiao());
                                            baseBundle.putString("title","开票");
                                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(baseBundle));
                                        }
                                    }
                                });
                    }
                });
            }
        }).setEmptyView();
        // Adds a divider of height 1 in colour "#10ffffff" between rows.
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerHeight(1).setDividerColor(Color.parseColor("#10ffffff")).build());
        publicRecycler.setAdapter(adapter);
    }
}
