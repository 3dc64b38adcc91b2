/*
 * Shows a product list for a zone chosen by a stored preference, with sort tabs, a one-column or
 * two-column toggle, pull-to-refresh and load-more. findViewByViewId builds four sort tabs whose
 * tags become the _order request value, and it wires the layout toggle. The tag on img_lie ("dan"
 * or "duo") is the one switch for layout: updategoodTypeGoodList turns it into a column count, and
 * the adapter's convert reads it to decide which half of the item layout to fill. getDataList
 * sends _order, the zone preference and page; its callback replaces or appends beanList. onFinish
 * undoes a failed page increment and stops both refresh indicators. Every onResume reloads from
 * page 1.
 */
package com.telneno.citymall.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.bean.ShopZqBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.ShopMainProductPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表 VIP专区
 */
public class ShopMainProduct_vip_Fragment2 extends BaseFragment<ShopMainProductPresenter> {

    private SmartRefreshLayout publicRefresh;
    TabLayout typeMainTab;
    private RecyclerView rvShopList;
    /**
     * 1-based page number; load-more raises it before requesting, and it is lowered again when
     * that page brings no new rows or the request fails.
     */
    private int page = 1;
    ImageView img_lie;

    private List<GoodCBean.DatasBean> beanList = new ArrayList<>();
    private List<ShopZqBean> zqList2 = new ArrayList<>();

    private EmptyAdapter<GoodCBean.DatasBean> adapter;
    /**
     * Starts as "1", the tag of the first sort tab, so the first load uses that tab's order.
     */
    private String _order = "1";

    public static ShopMainProduct_vip_Fragment2 getInstance(){
        ShopMainProduct_vip_Fragment2 shopMainProductFragment = new ShopMainProduct_vip_Fragment2();
        Bundle bundle = new Bundle();
        shopMainProductFragment.setArguments(bundle);
        return shopMainProductFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop_main_rv_zq;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRefresh = view.findViewById(R.id.publicRefresh);
        typeMainTab = view.findViewById(R.id.typeMainTab);
        rvShopList = view.findViewById(R.id.rv_shop_list);
        img_lie = view.findViewById(R.id.img_lie);

        // zqList2 is a field that outlives the view, so it is cleared before rebuilding to avoid
        // doubling the tabs if this method runs again.
        zqList2.clear();
        zqList2.add(new ShopZqBean("1","综合"));
        zqList2.add(new ShopZqBean("10","热度"));
        zqList2.add(new ShopZqBean("20","新品"));
        zqList2.add(new ShopZqBean("30","价格"));
        for (int i = 0;i<zqList2.size();i++){
            TabLayout.Tab tab = typeMainTab.newTab();
            // The tab's tag carries its id, which onTabSelected copies into _order.
            tab.setTag(zqList2.get(i).getId());
            tab.setText(zqList2.get(i).getName());
            typeMainTab.addTab(tab);

        }
        // The listener is attached only after the tabs are added, so TabLayout's automatic
        // selection of the first tab does not trigger a request here.
        typeMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The Object tag becomes its string, e.g. the price tab gives "30"; page goes back
                // to 1 because a new order makes the loaded rows stale.
                _order=""+tab.getTag();
                page = 1;
                getDataList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //列表切换
        img_lie.setTag("duo");
        // The list starts in two-column ("duo") mode.
        img_lie.setImageResource(R.mipmap.duolie);
        img_lie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows the toggle is refused, so the tag and icon stay unchanged.
                if(beanList.size()==0){
                    toast("暂无商品");
                    return;
                }
                if(img_lie.getTag().equals("dan")){
                    img_lie.setTag("duo");
                    img_lie.setImageResource(R.mipmap.duolie);
                }else{

                    img_lie.setTag("dan");
                    img_lie.setImageResource(R.mipmap.danlie);
                }
                // Reapplies the layout so the new tag takes effect on screen.
                updategoodTypeGoodList();
            }
        });

    }
    //刷新列表
    public void updategoodTypeGoodList(){
        // Setting the adapter again makes the list rebind its rows, so convert picks the half that
        // matches the tag just set.
        if(img_lie.getTag().equals("dan")){
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            rvShopList.setLayoutManager(layoutManager);
            rvShopList.setAdapter(adapter);
        }else{

            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            rvShopList.setLayoutManager(layoutManager);
            rvShopList.setAdapter(adapter);
        }

    }
    @Override
    public ShopMainProductPresenter createPresenter() {
        return new ShopMainProductPresenter();
    }

    @Override
    protected void initAllMembersView() {
        adapter = new EmptyAdapter<GoodCBean.DatasBean>(mContext,R.layout.fragment_shop_main_product_item,beanList) {

            @Override
            protected void convert(ViewHolder holder, final GoodCBean.DatasBean bean, int position) {
                // Both bottom views are hidden in every mode.
                holder.getView(R.id.botten_view).setVisibility(View.GONE);
                holder.getView(R.id.botten_view2).setVisibility(View.GONE);
                // Single-column mode fills the views without the "2" suffix; the else branch fills
                // the suffixed views of the two-column half.
                if(img_lie.getTag().equals("dan")){
                    holder.getView(R.id.dan_layout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.duo_layout).setVisibility(View.GONE);
                    GlideUtils.getInstance().intoImageView(bean.getGoods().getImage(), (ImageView) holder.getView(R.id.itemGoodTypeGoodImg));
                    holder.setText(R.id.itemGoodTypeGoodName, bean.getGoods().getName());
                    holder.setText(R.id.itemGoodTypeGoodSell, "已销" + bean.getGoods().getSell_count() + "件");
                    ((TextView) holder.getView(R.id.itemGoodTypeGoodStar)).setVisibility(View.GONE);
                    TextView goodTypeGoodTxt5 = holder.getView(R.id.itemGoodTypeGoodPrice);
                    TextView goodTypeGoodTxt6 = holder.getView(R.id.goodDetailPrice3);
                    // A non-empty price_max is shown as a struck-through original price; otherwise
                    // the view is hidden and its text emptied so a recycled row shows no old
                    // price.
                    if(!StringUtil.isEmpty(bean.getGoods().getPrice_max())){
                        goodTypeGoodTxt6.setVisibility(View.VISIBLE);
                        goodTypeGoodTxt6.setText("原价："+bean.getGoods().getPrice_max());
                        goodTypeGoodTxt6.setPaintFlags(goodTypeGoodTxt6.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                    }else{
                        goodTypeGoodTxt6.setVisibility(View.GONE);
                        goodTypeGoodTxt6.setText("");
                    }
                    // Reset to 13 on every bind because a recycled holder may still have size 9
                    // from another row.
                    goodTypeGoodTxt5.setTextSize(13);
                    String sell_price = bean.getGoods().getSell_price();
                    // For one of four pay-channel codes with a second price present, both prices
                    // go on two lines at size 9, e.g. "￥ 59\n49".
                    if(((""+bean.getGoods().getPay_channel()).equals("102")||
                            (""+bean.getGoods().getPay_channel()).equals("36")||
                            (""+bean.getGoods().getPay_channel()).equals("90")
                            ||(""+bean.getGoods().getPay_channel()).equals("35")) && !StringUtil.isEmpty(bean.getGoods().getSell2_price())){
                        sell_price =""+ bean.getGoods().getSell_price()+"\n"+bean.getGoods().getSell2_price();
                        goodTypeGoodTxt5.setTextSize(9);
                    }
                    goodTypeGoodTxt5.setText("￥ " +sell_price);
                    // The cart icon of this half opens the detail screen with only productId in
                    // the cleared baseBundle.
                    holder.setOnClickListener(R.id.itemGoodTypeGoodCar, v -> {
                        baseBundle.clear();
                        baseBundle.putString("productId", bean.getGoods().getId());
                        startActivity(GoodDetailActivity.class, baseBundle);
                    });
                }else{
                    holder.getView(R.id.dan_layout).setVisibility(View.GONE);
                    holder.getView(R.id.duo_layout).setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().intoImageView(bean.getGoods().getImage(), (ImageView) holder.getView(R.id.itemGoodTypeGoodImg2));
                    holder.setText(R.id.itemGoodTypeGoodName2, bean.getGoods().getName());
                    holder.setText(R.id.itemGoodTypeGoodSell2, "已销" + bean.getGoods().getSell_count() + "件");
                    ((TextView) holder.getView(R.id.itemGoodTypeGoodStar2)).setVisibility(View.GONE);
                    TextView goodTypeGoodTxt5 = holder.getView(R.id.itemGoodTypeGoodPrice2);
                    TextView goodTypeGoodTxt6 = holder.getView(R.id.goodDetailPrice32);
                    if(!StringUtil.isEmpty(bean.getGoods().getPrice_max())){
                        goodTypeGoodTxt6.setVisibility(View.VISIBLE);
                        goodTypeGoodTxt6.setText("原价："+bean.getGoods().getPrice_max());
                        goodTypeGoodTxt6.setPaintFlags(goodTypeGoodTxt6.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                    }else{
                        goodTypeGoodTxt6.setVisibility(View.GONE);
                        goodTypeGoodTxt6.setText("");
                    }
                    goodTypeGoodTxt5.setTextSize(13);
                    String sell_price = bean.getGoods().getSell_price();
                    if(((""+bean.getGoods().getPay_channel()).equals("102")||
                            (""+bean.getGoods().getPay_channel()).equals("36")||
                            (""+bean.getGoods().getPay_channel()).equals("90")
                            ||(""+bean.getGoods().getPay_channel()).equals("35")) && !StringUtil.isEmpty(bean.getGoods().getSell2_price())){
                        sell_price =""+ bean.getGoods().getSell_price()+"\n"+bean.getGoods().getSell2_price();
                        goodTypeGoodTxt5.setTextSize(9);
                    }
                    goodTypeGoodTxt5.setText("￥ " +sell_price);


                    holder.setOnClickListener(R.id.itemGoodTypeGoodCar2, v -> {
                        baseBundle.clear();
                        baseBundle.putString("productId", bean.getGoods().getId());
                        startActivity(GoodDetailActivity.class, baseBundle);
                    });

                }




                // Tapping anywhere on the item opens the same detail screen as the cart icons.
                holder.setOnClickListener(R.id.itemGoodTypeGoodLayout, v -> {
                    baseBundle.clear();
                    baseBundle.putString("productId", bean.getGoods().getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
                // Only the first row shows top_img; the else branch restores it on a holder that
                // was recycled from another row.
                if(position !=0){
                    holder.getView(R.id.top_img).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.top_img).setVisibility(View.VISIBLE);
                }

            }
        };
        // Applies the starting "duo" tag, so the adapter is attached with two columns before any
        // data arrives.
        updategoodTypeGoodList();
        // Pull-to-refresh starts again from page 1, which replaces the list.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataList();
        });

        // Load-more raises page before requesting; onFinish lowers it again if the request does
        // not succeed.
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataList();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is requested here rather than in initAllMembersView, and again each time
        // the fragment resumes.
        page = 1;
        getDataList();
    }

    private void getDataList() {
        baseMap.clear();
        baseMap.put("_order", _order);
        // When the "manizhuanqutype" preference equals "vip_goods", vcm_channel "10" is sent. Any
        // other stored value, or "" when unset, is sent as area_id instead.
        if(PreferenceUtils.getString(getActivity(),"manizhuanqutype","").equals("vip_goods")){
            baseMap.put("vcm_channel", "10");
        }else {
            baseMap.put("area_id", PreferenceUtils.getString(getActivity(),"manizhuanqutype",""));
        }

        baseMap.put("page",page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);

        OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GoodCBean>>() {
                    // Each getDataList call creates a new callback, so this flag starts false for
                    // every request and becomes true only when onCodeSuccess runs.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<GoodCBean> response) {
                        loaded = true;
                        // On page 1, a null or empty result turns load-more off with
                        // setNoMoreData(true) and sets the empty view; any rows turn load-more
                        // back on.
                        if (page == 1) {
                            int length;
                            if (response.data.getDatas() == null){
                                length = 0;
                                publicRefresh.setNoMoreData(true);
                                adapter.setEmptyView2("");
                            } else {
                                length = response.data.getDatas().size();
                                if (length == 0) {
                                    publicRefresh.setNoMoreData(true);
                                    adapter.setEmptyView2("");
                                } else {
                                    publicRefresh.setNoMoreData(false);
                                }
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }

                            // An empty first page forces single-column mode, because the toggle
                            // button refuses to switch while the list is empty.
                            if (beanList.size() == 0){
                                img_lie.setTag("dan");
                                img_lie.setImageResource(R.mipmap.danlie);
                                updategoodTypeGoodList();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // With a total of "25", 20 held rows means the page is appended. 25
                            // held rows shows "no more data" and lowers page, so the next
                            // load-more asks for the same page again.
                            if (beanList.size() == Integer.parseInt(response.data.getTotalrows())){
                                toast("没有更多数据");
                                page--;
                            } else if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                                adapter.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure; if onCodeSuccess never ran on a later
                        // page, page is lowered (3 back to 2) so the page that failed is asked for
                        // again.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both indicators are stopped whichever gesture started the request.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });

    }

}
