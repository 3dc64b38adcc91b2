/*
 * Shows the user's browsing history of goods, one page at a time, grouped into FootprintBean
 * entries that each have a date and a grid of goods, and lets the user select goods and delete
 * them on the server. getDataList posts the current page and fills dataList, which the outer
 * adapter and each entry's inner grid adapter render. The 管理 button toggles isAdmin, which shows
 * or hides the check boxes. Check state is kept on the beans themselves, and the select-all
 * button, entry checks and goods checks all write to it. Deleting and clearing both collect goods
 * ids into a comma list, post it, and reload from page 1.
 */
package com.telneno.citymall.activity.shop;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.FootprintBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.MaxGridView;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyFootprintActivity extends BaseActivity
{
    @BindView(R.id.myFootprintRecycler)
    RecyclerView myFootprintRecycler;
    @BindView(R.id.myFootprintDelLayout)
    LinearLayout myFootprintDelLayout;
    @BindView(R.id.myFootprintRefresh)
    SmartRefreshLayout myFootprintRefresh;
    private List<FootprintBean> dataList = new ArrayList<>();
    private EmptyAdapter<FootprintBean> adapter;
    @BindView(R.id.myFootprintCheckAll)
    ImageView myFootprintCheckAll;
    @BindView(R.id.tv_bar_more)
    TextView tvBarMore;
    @BindView(R.id.tv_bar_more2)
    TextView tv_bar_more2;

    /**
     * Read while rows are bound, so a change only shows after notifyDataSetChanged.
     */
    private boolean isAdmin = false;
    /**
     * The 1-based page last requested; load-more increments it before the request, and the
     * callback steps it back when that page brings nothing.
     */
    int page = 1;
    /**
     * Mirrors the select-all icon; unchecking any entry or good sets it false, but checking items
     * one by one never sets it true.
     */
    private boolean checkAll = false;

    @Override
    protected String provideTitle()
    {
        return "浏览历史";
    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_my_footprint;
    }

    @Override
    protected String provideButton()
    {
        return "";
    }

    @Override
    protected void initAllMembersView()
    {
        BarUtils.setStatusBarLightMode(this,true);
        tvBarMore.setVisibility(View.VISIBLE);
        tvBarMore.setText("管理");

        tv_bar_more2.setVisibility(View.VISIBLE);
        tv_bar_more2.setText("清空");
        
        initAdapter();
        getDataList();
    }

    /**
     * Page size is fixed at 5 entries, and the parameters are encrypted into a single "parameter"
     * field.
     */
    final void getDataList(){
        baseMap.clear();
        baseMap.put("page",page);
        baseMap.put("pagesize",5);
        OkGo.<BaseResponse<List<FootprintBean>>>post(Const.Url.SHOP_VISIT_LIST).tag(this)
                .params("parameter",GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BaseResponse<List<FootprintBean>>>() {
            // Records whether onCodeSuccess ran for this request, so onFinish can tell a request
            // that ended without success from one that succeeded.
            private boolean loaded;

            @Override
            public void onCodeSuccess(BaseResponse<List<FootprintBean>> data) {
                loaded = true;
                // Page 1 replaces the whole list, as after a refresh or a delete; an empty first
                // page also tells the refresh layout there is no more data.
                if(page==1){
                    if(data.data == null || data.data.size() == 0){
                        myFootprintRefresh.setNoMoreData(true);
                    }

                    dataList.clear();
                    if(data.data != null){
                        dataList.addAll(data.data);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    // An empty later page shows a toast and steps page back, so the next load-more
                    // asks for the same page again; for example, an empty page 3 sets page to 2,
                    // and the next load requests 3 again.
                    if(data.data == null || data.data.size()==0){
                        toast("没有更多数据");
                        page--;
                    }else{
                        dataList.addAll(data.data);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Rolls page back when a later page ended without onCodeSuccess; an empty page was
                // already rolled back above and is not rolled back twice because loaded is true
                // then. Both spinners are stopped whichever one started the request.
                if (!loaded && page > 1) {
                    page--;
                }
                myFootprintRefresh.finishRefresh();
                myFootprintRefresh.finishLoadMore();
            }
        });
    }

    private void initAdapter()
    {
        myFootprintRefresh.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh starts again from page 1 and replaces the list; load-more asks for
            // the next page and appends to it.
            page = 1;
            getDataList();
        });

        myFootprintRefresh.setOnLoadMoreListener(refreshLayout -> {
            page +=1;
            getDataList();
        });
        
        (adapter = new EmptyAdapter<FootprintBean>(context, R.layout.item_my_footprint, dataList)
        {
            @Override
            protected void convert(ViewHolder viewHolder, FootprintBean nearByBean, int position)
            {
                viewHolder.setText(R.id.itemFootprintTime,nearByBean.getDate());
                //全选按钮
                ImageView checkView = viewHolder.getView(R.id.itemFootprintCheck);
                checkView.setVisibility(isAdmin?View.VISIBLE:View.GONE);
                // The icon shows the check state stored on the bean, so states survive rebinds and
                // mode changes.
                checkView.setImageResource(nearByBean.isCheck()? R.mipmap.icon_check_red: R.mipmap.icon_check_gray);
                checkView.setOnClickListener(v ->
                {
                    if (!ListenerUtils.checkDoubleClick(checkView.getId())) return;
                    // Toggling an entry sets every good inside it to the entry's new state, so the
                    // entry check acts as select-all for that date; unchecking an entry also
                    // resets the global select-all icon.
                    boolean check = dataList.get(position).isCheck();
                    dataList.get(position).setCheck(!check);
                    for (int j = 0; dataList.get(position).getGoods() != null && j < dataList.get(position).getGoods().size(); j++) {
                        dataList.get(position).getGoods().get(j).setCheck(!check);
                    }
                    adapter.notifyDataSetChanged();
                    if (check) {
                        checkAll = false;
                        myFootprintCheckAll.setImageResource(R.mipmap.icon_check_gray);
                    }
                });
                // Entries with no goods list get no grid adapter, and the rest of the binding is
                // skipped.
                if(nearByBean.getGoods() == null) return;
                MaxGridView childRecycler = viewHolder.getView(R.id.itemFootprintRecycler);
                // The grid adapter uses the entry's own goods list, so check changes made through
                // dataList show here on the next rebind.
                childRecycler.setAdapter(new CommonAdapter<FootprintBean.GoodsBean>(context, R.layout.item_itme_footprint, nearByBean.getGoods()) {
                    @Override
                    protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, FootprintBean.GoodsBean goodsBean, final int position2) {
                        GlideUtils.getInstance().intoImageView(goodsBean.getImage(),((ImageView)viewHolder.getView(R.id.itemItemFootprintImg)));
                        viewHolder.setText(R.id.itemItemFootprintText,"¥"+goodsBean.getSell_price());
                        ImageView goodCheckView = viewHolder.getView(R.id.itemItemFootprintCheck);
                        TextView goodNameView = viewHolder.getView(R.id.itemGoodTypeGoodName);
                        ImageView goodStoreView = viewHolder.getView(R.id.itemGoodstore);
                        goodNameView.setText(""+goodsBean.getName());
                        goodCheckView.setVisibility(isAdmin?View.VISIBLE:View.GONE);
                        goodCheckView.setImageResource(goodsBean.isCheck()? R.mipmap.icon_check_red: R.mipmap.icon_check_gray);
                        goodCheckView.setOnClickListener(v ->
                        {
                            // Only this good's icon is updated directly, with no rebind; the
                            // entry's own check flag is left as it was.
                            boolean check = dataList.get(position).getGoods().get(position2).isCheck();
                            dataList.get(position).getGoods().get(position2).setCheck(!check);
                            goodCheckView.setImageResource(check?R.mipmap.icon_check_gray:R.mipmap.icon_check_red);
                            if (check) {
                                checkAll = false;
                                myFootprintCheckAll.setImageResource(R.mipmap.icon_check_gray);
                            }
                        });

                        // Both the store icon and the goods layout open GoodDetailActivity with
                        // the good's id under productId.
                        goodStoreView.setOnClickListener(view ->
                        {
                            baseBundle.clear();
                            baseBundle.putString("productId",goodsBean.getId());
                            startActivity(GoodDetailActivity.class,baseBundle);
                        });
                        viewHolder.setOnClickListener(R.id.itemGoodLayout, view ->
                        {
                            baseBundle.clear();
                            baseBundle.putString("productId",goodsBean.getId());
                            startActivity(GoodDetailActivity.class,baseBundle);
                        });
                    }
                });
            }

        }).setEmptyView2("shop");
        myFootprintRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerColor(Color.parseColor("#10000000")).build());
        myFootprintRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter()
    {
        return null;
    }

    @OnClick({R.id.myFootprintCheckAll, R.id.myFootprintDel,R.id.tv_bar_more,R.id.tv_bar_more2})
    public void onViewClicked(View view)
    {
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId())
        {
            case R.id.myFootprintCheckAll:
                checkAll = !checkAll;
                // Writes the new checkAll value to every loaded entry and to every good inside
                // each entry.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setCheck(checkAll);
                    for (int j = 0; dataList.get(i).getGoods() != null && j < dataList.get(i).getGoods().size(); j++) {
                        dataList.get(i).getGoods().get(j).setCheck(checkAll);
                    }
                }
                adapter.notifyDataSetChanged();
                myFootprintCheckAll.setImageResource(checkAll?R.mipmap.icon_check_red:R.mipmap.icon_check_gray);
                break;
            case R.id.myFootprintDel:
                AnyLayerUtils.showSystemAnyLayer(context, "是否删除所选商品？", "", (layer, dialogView) ->
                {
                    layer.dismiss();
                    //删除选中
                    StringBuilder ids = new StringBuilder();
                    // Only the goods flags are collected; an entry check counts only through the
                    // goods it toggled.
                    for (int i = 0; i < dataList.size(); i++) {
                        for (int j = 0; dataList.get(i).getGoods() != null && j < dataList.get(i).getGoods().size(); j++) {
                            if(dataList.get(i).getGoods().get(j).isCheck()){
                                ids.append(dataList.get(i).getGoods().get(j).getId()).append(",");
                            }
                        }
                    }
                    // With nothing selected, no request is sent.
                    if(ids.toString().length() == 0) return;

                    baseMap.clear();
                    // Drops the trailing comma, so "12,15," becomes "12,15".
                    baseMap.put("goods_ids",ids.toString().substring(0,ids.toString().length()-1));
                    OkGo.<BlankResponse>post(Const.Url.SHOP_VISIT_DEL).tag(this)
                            .params("parameter",GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BlankResponse>(activity) {
                        @Override
                        public void onCodeSuccess(BlankResponse data) {
                            // When data is null the list is not reloaded; otherwise the list
                            // reloads from page 1 so deleted goods disappear.
                            if(data.data == null) return;
                            page = 1;
                            getDataList();
                        }
                    });
                });
                
                break;
            case R.id.tv_bar_more:
                // The button's own label holds the mode: 管理 switches to manage mode, showing the
                // delete bar and the check boxes, and any other label switches back.
                if(tvBarMore.getText().toString().equals("管理")){
                    tvBarMore.setText("完成");
                    myFootprintDelLayout.setVisibility(View.VISIBLE);
                    isAdmin = true;
                }else{
                    tvBarMore.setText("管理");
                    myFootprintDelLayout.setVisibility(View.GONE);
                    isAdmin = false;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_bar_more2:
                AnyLayerUtils.showSystemAnyLayer(context, "确定清空浏览历史？", "", (layer, dialogView) ->
                {
                    layer.dismiss();
                    StringBuilder ids = new StringBuilder();
                    // Clearing sends the id of every loaded good, checked or not; goods on pages
                    // not yet loaded are not included.
                    for (int i = 0; i < dataList.size(); i++) {
                        for (int j = 0; dataList.get(i).getGoods() != null && j < dataList.get(i).getGoods().size(); j++) {
                            ids.append(dataList.get(i).getGoods().get(j).getId()).append(",");
                        }
                    }
                    if(ids.toString().length() == 0) return;

                    baseMap.clear();
                    baseMap.put("goods_ids",ids.toString().substring(0,ids.toString().length()-1));
                    OkGo.<BlankResponse>post(Const.Url.SHOP_VISIT_DEL).tag(this)
                            .params("parameter",GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BlankResponse>(activity) {
                        @Override
                        public void onCodeSuccess(BlankResponse data) {
                            if(data.data == null) return;
                            page = 1;
                            getDataList();
                        }
                    });
                });
                break;
        }
    }
}
