/*
 * Shows a paged, sortable product list filtered by second-level category, brand and channel, and
 * lets the user switch between one and two columns. getInstance packs index, brand_id and
 * vcm_channel into the arguments, and findViewByViewId reads them back while wiring the search and
 * layout-toggle buttons. initAllMembersView then builds the adapter, adds four sort tabs and loads
 * page 1. Pull-to-refresh, load-more and tab selection each set page or _order and call
 * getGoodDataList. Its callback drops any response whose page and order no longer match the
 * current ones, and otherwise replaces or extends goodList. The tag on img_lie ("dan" or "duo") is
 * the layout state that convert and updategoodTypeGoodList both read.
 */
package com.telneno.citymall.activity.shop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.activity.search.ProductHistoryActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.bean.GoodTypeBean;
import com.telneno.citymall.bean.ShopZqBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.ShopMainProductPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodTypeoneFragment extends BaseFragment {
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shoptype_one;
    }

    @Override
    public ShopMainProductPresenter createPresenter() {
        return new ShopMainProductPresenter();
    }

    /**
     * findViewByViewId also assigns this field directly with findViewById.
     */
    @BindView(R.id.goodTypeGoodList)
    RecyclerView goodTypeGoodList;
    TabLayout shopMainTab;
    ImageView img_lie;

    private String category_id2;
    private SmartRefreshLayout publicRefresh;
    /**
     * page is 1-based. Load-more increments it before the request, and the callback rolls it back
     * when that page brings nothing new or the request fails.
     */
    private int page = 1;
    /**
     * Sort options; each id becomes a tab tag and then the _order request parameter.
     */
    private List<ShopZqBean> paixunxiunList = new ArrayList<>();
    private List<ShopZqBean> zqList = new ArrayList<>();
    private List<GoodTypeBean.CategoryBean> typeList = new ArrayList<>();
    private List<GoodCBean.DatasBean> goodList = new ArrayList<>();

    @Override
    protected void findViewByViewId(View view) {
        goodTypeGoodList = view.findViewById(R.id.goodTypeGoodList);
        shopMainTab = view.findViewById(R.id.myBbTabLayout);
        img_lie = view.findViewById(R.id.img_lie);
        // Without arguments, category_id2 is "", which getGoodDataList treats as no filter, and
        // brand_id and vcm_channel keep their "-1" defaults.
        Bundle arguments = getArguments();
        if (arguments == null) {
            category_id2 = "";
        } else {
            category_id2 = arguments.getString("index");
            brand_id = arguments.getString("brand_id");
            vcm_channel = arguments.getString("vcm_channel");
            // A non-empty vcm_channel hides the whole sort-tab row, so that list stays in its
            // current order.
            if(!StringUtil.isEmpty(vcm_channel)){
                view.findViewById(R.id.myBbTabLayout_layout).setVisibility(View.GONE);
            }
        }
        publicRefresh = view.findViewById(R.id.publicRefresh);
        view.findViewById(R.id.mainShopSearch).setOnClickListener(v -> {
            startActivity(ProductHistoryActivity.class);
        });
        // The list starts in two-column mode: tag "duo" matches the duolie icon, and
        // updategoodTypeGoodList turns it into a span count of 2.
        img_lie.setTag("duo");
        img_lie.setImageResource(R.mipmap.duolie);
        img_lie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no goods the toggle only shows a toast. Otherwise it flips the tag and icon
                // and reapplies the layout, so every row rebinds in the other form.
                if (goodList.size() == 0) {
                    toast("暂无商品");
                    return;
                }
                if (img_lie.getTag().equals("dan")) {
                    img_lie.setTag("duo");
                    img_lie.setImageResource(R.mipmap.duolie);
                } else {
                    img_lie.setTag("dan");
                    img_lie.setImageResource(R.mipmap.danlie);
                }

                updategoodTypeGoodList();
            }
        });
    }

    private String _order = "1";
    /**
     * Both defaults are "-1", which is non-empty, so getGoodDataList sends them. A key missing
     * from the arguments yields null, and null leaves that filter out.
     */
    private String brand_id = "-1";
    private String vcm_channel = "-1";

    /**
     * Factory that stores the three filters in the arguments, where findViewByViewId reads them
     * back.
     */
    public static ShopGoodTypeoneFragment getInstance(String index, String brand_id, String vcm_channel) {
        ShopGoodTypeoneFragment goodTypeinfoFragment = new ShopGoodTypeoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        bundle.putString("brand_id", brand_id);
        bundle.putString("vcm_channel", vcm_channel);
        goodTypeinfoFragment.setArguments(bundle);
        return goodTypeinfoFragment;
    }

    @Override
    protected void initAllMembersView() {
        // The adapter is built before the tabs are added. The first added tab becomes selected
        // while no listener is attached yet, so it sends no request; the explicit getGoodDataList
        // at the end does the initial load.
        initAdapter();
        paixunxiunList.clear();
        paixunxiunList.add(new ShopZqBean("1", "综合"));
        paixunxiunList.add(new ShopZqBean("10", "热度"));
        paixunxiunList.add(new ShopZqBean("20", "新品"));
        paixunxiunList.add(new ShopZqBean("30", "价格"));
        for (int i = 0; i < paixunxiunList.size(); i++) {
            TabLayout.Tab tab = shopMainTab.newTab();
            tab.setTag(paixunxiunList.get(i).getId());
            tab.setText(paixunxiunList.get(i).getName());
            shopMainTab.addTab(tab);
        }
        shopMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the sort id; for example, the fourth tab gives _order "30". page goes
                // back to 1 so the new order starts from the top.
                _order = "" + tab.getTag();
                page = 1;
                getGoodDataList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getGoodDataList();
    }


    private EmptyAdapter<GoodCBean.DatasBean> goodAdapter;

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getGoodDataList();
        });
        // page is incremented before the call; getGoodDataList records it as requestPage so the
        // callback can undo it.
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getGoodDataList();
        });
        (goodAdapter = new EmptyAdapter<GoodCBean.DatasBean>(getActivity(), R.layout.item_good_type_good, goodList) {

            @Override
            protected void convert(ViewHolder holder, GoodCBean.DatasBean item, int position) {
                // Each item view holds both a single-column and a two-column layout. The tag
                // decides which one is visible and filled; the two-column views use ids ending in
                // 2.
                if (img_lie.getTag().equals("dan")) {
                    holder.getView(R.id.dan_layout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.duo_layout).setVisibility(View.GONE);
                    GlideUtils.getInstance().intoImageView(item.getGoods().getImage(), (ImageView) holder.getView(R.id.itemGoodTypeGoodImg));
                    holder.setText(R.id.itemGoodTypeGoodName, item.getGoods().getName());
                    holder.setText(R.id.itemGoodTypeGoodSell, "已销" + item.getGoods().getSell_count() + "件");
                    TextView view = (TextView) holder.getView(R.id.itemGoodTypeGoodStar);
                    view.setVisibility(View.GONE);
                    TextView itemGoodTypeGoodPrice = (TextView) holder.getView(R.id.itemGoodTypeGoodPrice);
                    itemGoodTypeGoodPrice.setTextSize(13);
                    String price = item.getGoods().getSell_price();
                    if((""+item.getGoods().getPay_channel()).equals("102")||
                            (""+item.getGoods().getPay_channel()).equals("36") ||
                            (""+item.getGoods().getPay_channel()).equals("90")||
                            (""+item.getGoods().getPay_channel()).equals("35")){
                        // Two prices are shown only when the second price is non-empty; otherwise
                        // the single price stays at size 13.
                        if(!StringUtil.isEmpty(item.getGoods().getSell2_price())){
                            price=item.getGoods().getSell_price()+"\n"+item.getGoods().getSell2_price();
                            itemGoodTypeGoodPrice.setTextSize(9);
                        }
                    }
                    // Both layouts prefix the price with "￥ ".
                    itemGoodTypeGoodPrice.setText("￥ " + price);
                    holder.setOnClickListener(R.id.itemGoodTypeGoodCar, v -> {
                        baseBundle.clear();
                        baseBundle.putString("productId", item.getGoods().getId());
                        startActivity(GoodDetailActivity.class, baseBundle);
                    });
                } else {
                    holder.getView(R.id.dan_layout).setVisibility(View.GONE);
                    holder.getView(R.id.duo_layout).setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().intoImageView(item.getGoods().getImage(), (ImageView) holder.getView(R.id.itemGoodTypeGoodImg2));
                    holder.setText(R.id.itemGoodTypeGoodName2, item.getGoods().getName());
                    holder.setText(R.id.itemGoodTypeGoodSell2, "已销" + item.getGoods().getSell_count() + "件");
                    TextView view = (TextView) holder.getView(R.id.itemGoodTypeGoodStar2);
                    view.setVisibility(View.GONE);
                    TextView itemGoodTypeGoodPrice = (TextView) holder.getView(R.id.itemGoodTypeGoodPrice2);
                    itemGoodTypeGoodPrice.setTextSize(13);
                    String price = item.getGoods().getSell_price();
                    if((""+item.getGoods().getPay_channel()).equals("102")||
                            (""+item.getGoods().getPay_channel()).equals("36") ||
                            (""+item.getGoods().getPay_channel()).equals("90")||
                            (""+item.getGoods().getPay_channel()).equals("35")){
                        if(!StringUtil.isEmpty(item.getGoods().getSell2_price())){
                            price=item.getGoods().getSell_price()+"\n"+item.getGoods().getSell2_price();
                            itemGoodTypeGoodPrice.setTextSize(9);
                        }
                    }
                    itemGoodTypeGoodPrice.setText("￥ " + price);
                    // Each layout has its own cart button. The row-wide click below is shared by
                    // both layouts.
                    holder.setOnClickListener(R.id.itemGoodTypeGoodCar2, v -> {
                        baseBundle.clear();
                        baseBundle.putString("productId", item.getGoods().getId());
                        startActivity(GoodDetailActivity.class, baseBundle);
                    });
                }

                holder.setOnClickListener(R.id.itemGoodTypeGoodLayout, v -> {
                    baseBundle.clear();
                    baseBundle.putString("productId", item.getGoods().getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
                // Every row except position 0 hides top_img, and position 0 shows it.
                if (position != 0) {
                    holder.getView(R.id.top_img).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.top_img).setVisibility(View.VISIBLE);
                }

            }
        }).setEmptyViewres(R.mipmap.nodate1, "没有商品哦");
        // The divider is added only once here, so later calls to updategoodTypeGoodList do not
        // stack extra decorations.
        goodTypeGoodList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerColor(Color.parseColor("#10000000")).build());
        updategoodTypeGoodList();
    }

    /**
     * Builds a new GridLayoutManager on each call, with span 1 for "dan" and 2 otherwise. Setting
     * the adapter again makes every row rebind, so convert picks up the new tag.
     */
    public void updategoodTypeGoodList() {
        GridLayoutManager gridLayoutManager;
        if (img_lie.getTag().equals("dan")) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            goodTypeGoodList.setLayoutManager(gridLayoutManager);
            goodTypeGoodList.setAdapter(goodAdapter);
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            goodTypeGoodList.setLayoutManager(gridLayoutManager);
            goodTypeGoodList.setAdapter(goodAdapter);
        }
    }

    private void getGoodDataList() {
        baseMap.clear();
        baseMap.put("_order", _order);
        baseMap.put("page", page);
        // Pages hold PAGE_SIZE_10 items.
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // Empty filters are left out, while any non-empty value, "-1" included, is sent.
        if (!StringUtil.isEmpty(category_id2)) {
            baseMap.put("category_id2", category_id2);
        }
        if (!StringUtil.isEmpty(brand_id)) {
            baseMap.put("brand_id", brand_id);
        }
        if(!StringUtil.isEmpty(vcm_channel)){
            baseMap.put("vcm_channel", vcm_channel);
        }
        // page and _order are captured at send time to spot later changes. For example: a page-2
        // load-more is in flight and the user pulls to refresh, setting page to 1. When the page-2
        // reply arrives, 2 != 1, so it is ignored.
        final int requestPage = page;
        final String requestOrder = _order;
        OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GoodCBean>>() {
                    // Marks that onCodeSuccess ran, so onFinish can tell a request that ended
                    // without a successful response.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<GoodCBean> response) {
                        loaded = true;
                        if (requestPage != page || !requestOrder.equals(_order)) {
                            return;
                        }
                        // The no-more-data flag is cleared on every success and set again when
                        // page 1 comes back empty or a later page finds no more data.
                        publicRefresh.setNoMoreData(false);
                        // Page 1 replaces the whole list; an empty or null result also sets the
                        // no-more-data state.
                        if (requestPage == 1) {
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            goodList.clear();
                            if (response.data.getDatas() != null) {
                                goodList.addAll(response.data.getDatas());
                            }
                            // An empty first page forces single-column mode and reapplies the
                            // layout before the redraw.
                            if (goodList.size() == 0) {
                                img_lie.setTag("dan");
                                img_lie.setImageResource(R.mipmap.danlie);
                                updategoodTypeGoodList();
                            }
                            goodAdapter.notifyDataSetChanged();
                        } else {
                            // The end is reached when the data list is null or goodList already
                            // holds totalrows items. For example, totalrows "20" with 20 items
                            // held means nothing from this page is added.
                            if (response.data.getDatas() == null || goodList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                publicRefresh.setNoMoreData(true);
                                // page is rolled back so the next load-more asks for the same page
                                // again; for example, requestPage 3 leaves page at 2.
                                if (page == requestPage) {
                                    page = requestPage - 1;
                                }
                            } else {
                                goodList.addAll(response.data.getDatas());
                                goodAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A still-current load-more that never succeeded undoes its increment.
                        // Page 1 is never rolled back.
                        if (!loaded && requestPage > 1 && page == requestPage && requestOrder.equals(_order)) {
                            page = requestPage - 1;
                        }
                        // Both indicators are stopped on every completion, so whichever one is
                        // spinning ends, whether the request succeeded, failed or was ignored.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }

}
