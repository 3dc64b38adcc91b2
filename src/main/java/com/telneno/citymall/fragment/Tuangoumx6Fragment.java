/*
 * Shows a paged list of order records loaded from the url given to getInstance. Each row shows a
 * status name plus a date, amounts and counts as rich text with grey labels and black values. It
 * follows the same paging flow as the sibling lists: onResume, pull-down and an EventBus "预定成功"
 * message reload from page 1, pull-up raises page first, and getList's callback steps page back
 * when nothing new comes. Unlike those lists, getList does nothing while url is empty. The
 * fragment also registers with EventBus in findViewByViewId, so AppExit receives String events on
 * the main thread.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Tuangouorderlist;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tuangoumx6Fragment extends BaseFragment {

    private SmartRefreshLayout publicRefresh;
    private RecyclerView publicRecycler;
    /**
     * Page of the next request: 1 replaces beanList, and higher values append to it.
     */
    private int page = 1;
    private EmptyAdapter<Tuangouorderlist.DatasBean> adapter;
    /**
     * Adapter's backing list, changed in place and then notified.
     */
    private List<Tuangouorderlist.DatasBean> beanList = new ArrayList<>();
    private String url = "";


    /**
     * The url goes into the arguments that initAllMembersView reads.
     */
    public static Tuangoumx6Fragment getInstance(String s) {
        Tuangoumx6Fragment fragment = new Tuangoumx6Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url",s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void findViewByViewId(View view){
        // Registering here makes AppExit receive every String posted on the default EventBus,
        // including the "updatetuangouzhinfo" this fragment posts on refresh.
        EventBus.getDefault().register(this);
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }

    @Override
    protected void initAllMembersView(){
        // Requires arguments from getInstance; initAdapter then needs the views found in
        // findViewByViewId.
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
        // Each resume restarts from page 1, replacing anything loaded before.
        page = 1;
        getList();
    }
    /**
     * 联网列表
     */
    public void getList(){
        // With an empty url no request is sent and no callback runs, so the list is left
        // unchanged.
        if (TextUtils.isEmpty(url)){
            return;
        }
        // baseMap is cleared so each request carries only page and pagesize, encrypted into
        // "parameter".
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<Tuangouorderlist>>post(url)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Tuangouorderlist>>(){
                    // True only after onCodeSuccess; onFinish uses it to undo the page raise of a
                    // load that did not succeed.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<Tuangouorderlist> response){
                        loaded = true;
                        // First page: replace the list and set no-more-data from whether the page
                        // is empty.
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
                            // A later page is checked before appending. When the list already
                            // holds totalrows rows (for example 20 of "20"), the toast shows and
                            // page returns to its previous value instead of adding rows.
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
                        // onFinish follows success or failure; a page above 1 that never succeeded
                        // is stepped back, so the next pull-up retries it.
                        if(!loaded&&page>1){
                            page--;
                        }
                        if(publicRefresh!=null){
                            // Both indicators are ended because the callback cannot tell which
                            // gesture started it.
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
            // Also notifies String subscribers on EventBus; AppExit in this fragment receives it
            // too but ignores it.
            EventBus.getDefault().post("updatetuangouzhinfo");
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request is sent and lowered again if it fails.
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<Tuangouorderlist.DatasBean>(mContext,R.layout.item_my_tgjili,beanList){
            // Sets every field through Html.fromHtml with a grey label and a black value. The
            // itemOrdertime label is empty, so only the date shows there.
            @Override
            protected void convert(ViewHolder holder,Tuangouorderlist.DatasBean bean,int position){
                ((TextView) holder.getView(R.id.itemMyBbXzPrice)).setText(bean.getEach_status_name());
                ((TextView) holder.getView(R.id.itemOrdertime)).setText(Html.fromHtml("<font color=\"#888888\"></font> <font color=\"#000000\">"+ bean.getDate_time() + "</font>"));
                ((TextView) holder.getView(R.id.itemMyBbXzName)).setText(Html.fromHtml("<font color=\"#888888\">余额：</font> <font color=\"#000000\">"+ bean.getPrice_amt() + "</font>"));
                ((TextView) holder.getView(R.id.itemMyBbXzName2)).setText(Html.fromHtml("<font color=\"#888888\">通证：</font> <font color=\"#000000\">"+ bean.getU_price_amt() + "</font>"));
                ((TextView) holder.getView(R.id.itemMyBbXzName3)).setText(Html.fromHtml("<font color=\"#888888\">退还：</font> <font color=\"#000000\">"+ bean.getReturn_cnt() + "</font>"));
                ((TextView) holder.getView(R.id.itemMyBbXzName4)).setText(Html.fromHtml("<font color=\"#888888\">成功：</font> <font color=\"#000000\">"+ bean.getWin_cnt() + "</font>"));

                ((TextView) holder.getView(R.id.itemMyBbXzName5)).setText(Html.fromHtml("<font color=\"#888888\">未成功：</font> <font color=\"#000000\">"+ bean.getNot_win_cnt() + "</font>"));
                ((TextView) holder.getView(R.id.itemMyBbXzName7)).setText(Html.fromHtml("<font color=\"#888888\">代金券：</font> <font color=\"#000000\">"+ bean.getGroup_coupon_amt() + "</font>"));
            }
        }).setEmptyView();
        // Adds a divider of height 1 in "#10ffffff" between rows.
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerHeight(1).setDividerColor(Color.parseColor("#10ffffff")).build());
        publicRecycler.setAdapter(adapter);
    }

    /**
     * Runs on the main thread for every String posted on the default EventBus. Only "预定成功"
     * triggers a reload from page 1; other strings such as "updatetuangouzhinfo" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {
        if (message.equals("预定成功")) {
            page=1;
            getList();
        }
    }
}
