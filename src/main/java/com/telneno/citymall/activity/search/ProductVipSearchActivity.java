/*
 * A product search screen that posts a name query, narrowed by an area id when one is set, and
 * shows the paged results in a list. A second request fills the area tabs. The Go button, a tab
 * switch and pull-to-refresh all reset page to 1 and call getList, and load-more raises page
 * first. page, searchKey, manizhuanqutype and beanList are shared by those paths, and beanList is
 * the list the adapter draws from. The adapter has to exist before the first getList, because the
 * response callback notifies it.
 */
package com.telneno.citymall.activity.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.bean.ShopZqBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.GridSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductVipSearchActivity extends BaseActivity {

    @BindView(R.id.searchProEdit)
    EditText searchProEdit;
    @BindView(R.id.searchProRecycler)
    RecyclerView searchProRecycler;
    @BindView(R.id.searchProRefresh)
    SmartRefreshLayout searchProRefresh;
    @BindView(R.id.zonghe)
    LinearLayout zonghe;
    @BindView(R.id.xiaoliang)
    LinearLayout xiaoliang;
    @BindView(R.id.jiage)
    LinearLayout jiage;
    @BindView(R.id.shaixuan)
    LinearLayout shaixuan;
    @BindView(R.id.zonghetv)
    TextView zonghetv;
    @BindView(R.id.xiaoliangtv)
    TextView xiaoliangtv;
    @BindView(R.id.jiagetv)
    TextView jiagetv;
    private EmptyAdapter<GoodCBean.DatasBean> adapter;
    /**
     * 1-based page sent with each request; onFinish lowers it again after a load-more that added
     * nothing.
     */
    private int page = 1;
    /**
     * Owned jointly with the adapter: getList mutates this exact list and then calls
     * notifyDataSetChanged.
     */
    private List<GoodCBean.DatasBean> beanList = new ArrayList<>();
    /**
     * The query actually sent as "name"; it is set only at launch and when Go is pressed, not
     * while typing.
     */
    private String searchKey = "";

    /**
     * Follows the edit box as the user types, but getList does not read it.
     */
    private String searchText = "";
    @BindView(R.id.shopMainTab)
    TabLayout shopMainTab;

    /**
     * Kept in the same order as the tabs, so a tab position indexes straight into it.
     */
    private List<ShopZqBean> zqList = new ArrayList<>();
    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_right_drawer_layout)
    LinearLayout main_right_drawer_layout;


    /**
     * Called once the views are bound. It copies the launch extras into the screen, builds the
     * list and drawer, searches a launch text, and starts the tab request.
     */
    @Override
    protected void initAllMembersView() {
        baseBundle = getIntent().getExtras();
        if (baseBundle != null) {
            // Without a "searchText" extra this is null, and setText(null) leaves the box empty,
            // so no launch search runs.
            searchText = baseBundle.getString("searchText");
            manizhuanqutype = baseBundle.getString("manizhuanqutype");
            searchProEdit.setText(searchText);

        }
        initEvent();
        // The adapter must exist before notifyDataSetChanged below and before the getList call
        // further down.
        initAdapter();
        // Read back from the box, so the launch text becomes the first query.
        searchKey = searchProEdit.getText().toString();
        KeyboardUtils.hideSoftInput(activity);

        // The list was just cleared, so the linear manager is set here and load-more stays off
        // until a first page arrives.
        beanList.clear();

        if (beanList.size() == 0) {

            if (searchProRefresh != null) {
                searchProRefresh.setNoMoreData(true);
            }
            layoutManager = new LinearLayoutManager(context);

        } else {
            layoutManager = new GridLayoutManager(context, 2);
        }
        searchProRecycler.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
        // Added after the launch text is set, so filling the box from the extras does not fire it;
        // erasing the box to empty later closes the screen.
        searchProEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(s)) {
                    finish();

                } else
                    searchText = s.toString();
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // A launch text is searched at once, as the Go button would search it.
        if (!TextUtils.isEmpty(searchKey)) {
            getList();
        }
        getShopZhuanQuData();
    }

    /**
     * Area id sent as area_id; it comes from the launch extras and is then replaced by each tab
     * the user selects.
     */
    String manizhuanqutype;
    /**
     * Position of the tab to preselect; it stays 0, the first tab, when no area id matches.
     */
    int index = 0;

    /**
     * Posts with no parameters and builds one tab per returned area, with the id as tag and the
     * name as text.
     */
    private void getShopZhuanQuData() {
        PostRequest<BaseResponse<List<ShopZqBean>>> request = OkGo.<BaseResponse<List<ShopZqBean>>>post(Const.Url.SHOP_ZHUANQU3).tag(this);
        request.execute(new JsonCallback<BaseResponse<List<ShopZqBean>>>() {
            @Override
            public void onCodeSuccess(BaseResponse<List<ShopZqBean>> response) {
                if (response.data != null) {
                    zqList.clear();
                    zqList.addAll(response.data);
                    for (int i = 0; i < zqList.size(); i++) {
                        TabLayout.Tab tabitem = shopMainTab.newTab();
                        tabitem.setTag(zqList.get(i).getId());
                        tabitem.setText(zqList.get(i).getName());
                        shopMainTab.addTab(tabitem);

                        // With extras area "7" and ids ["3", "7"], index becomes 1; if several ids
                        // match, the last one wins.
                        if (manizhuanqutype != null && manizhuanqutype.equals(zqList.get(i).getId())) {

                            index = i;
                        }
                    }
                    TabLayout.Tab tabAt = shopMainTab.getTabAt(index);
                    if (tabAt != null) {
                        tabAt.select();
                    }


                    // Registered after the preselection above, so that select does not fetch
                    // again; the launch search already used the same area id.
                    shopMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Changing area starts over at page 1 with the current searchKey.
                            manizhuanqutype = zqList.get(tab.getPosition()).getId();
                            page = 1;
                            getList();
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_vipproduct;
    }

    @OnClick({R.id.searchProBack, R.id.searchProGo, R.id.zonghe, R.id.xiaoliang, R.id.jiage, R.id.shaixuan, R.id.queding})
    public void onViewClicked(View view) {
        // If ListenerUtils.checkDoubleClick rejects the click, the handler does nothing.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }


        switch (view.getId()) {
            case R.id.searchProBack:
                finish();

                break;
            case R.id.searchProGo:
                // An empty box shows a toast and sends nothing; page is reset only when a query is
                // actually sent.
                searchKey = searchProEdit.getText().toString();
                if (TextUtils.isEmpty(searchKey)) {
                    toast("请输入商品名称");
                    return;
                }
                KeyboardUtils.hideSoftInput(activity);

                page = 1;
                getList();
                break;

            // Opens or closes the filter drawer; because initEvent locks the drawer closed, these
            // buttons are the way it opens.
            case R.id.shaixuan:
                if (drawerLayout.isDrawerOpen(main_right_drawer_layout)) {
                    drawerLayout.closeDrawer(main_right_drawer_layout);

                } else {

                    drawerLayout.openDrawer(main_right_drawer_layout);
                }

                break;

            case R.id.queding:
                if (drawerLayout.isDrawerOpen(main_right_drawer_layout)) {
                    drawerLayout.closeDrawer(main_right_drawer_layout);

                } else {

                    drawerLayout.openDrawer(main_right_drawer_layout);
                }

                break;


        }
    }

    public void getList() {
        // baseMap is cleared on every call, so an area_id from an earlier call is not sent when
        // manizhuanqutype is now empty.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("name", searchKey);

        if (!StringUtil.isEmpty(manizhuanqutype)) {
            baseMap.put("area_id", manizhuanqutype);

        }

        PostRequest<BaseResponse<GoodCBean>> request = OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST).tag(this);
        // The whole map goes out encrypted in a single "parameter" field.
        request.params("parameter", GeneralUtil.encryptParams(baseMap));
        request.execute(new JsonCallback<BaseResponse<GoodCBean>>() {
            // Per request, true only when a later page added items; onFinish reads it.
            private boolean loaded;

            @Override
            public void onCodeSuccess(BaseResponse<GoodCBean> response) {
                // page is read when the response arrives; page 1 replaces the list instead of
                // appending to it.
                if (page == 1) {
                    beanList.clear();
                    if (response.data.getDatas() != null) {
                        beanList.addAll(response.data.getDatas());
                    }

                    // An empty first page switches to a single column and stops load-more; results
                    // get a two-column grid and allow load-more again.
                    if (beanList.size() == 0) {

                        if (searchProRefresh != null) {
                            searchProRefresh.setNoMoreData(true);
                        }
                        layoutManager = new LinearLayoutManager(context);

                    } else {
                        if (searchProRefresh != null) {
                            searchProRefresh.setNoMoreData(false);
                        }
                        layoutManager = new GridLayoutManager(context, 2);
                    }
                    searchProRecycler.setLayoutManager(layoutManager);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty later page leaves the list as it is and shows a toast.
                    if (response.data.getDatas() != null && response.data.getDatas().size() != 0) {
                        beanList.addAll(response.data.getDatas());
                        loaded = true;
                        adapter.notifyDataSetChanged();
                    } else {
                        toast("没有更多数据");
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Undoes the increment from load-more when nothing was added, whether the page was
                // empty or the request failed; for example page 3 returning no items drops back to
                // 2, so the next load-more asks for 3 again.
                if (!loaded && page > 1) {
                    page--;
                }
                if (searchProRefresh != null) {
                    searchProRefresh.finishLoadMore();
                    searchProRefresh.finishRefresh();
                }
            }
        });
    }

    private void initAdapter() {
        // Refresh restarts at page 1, while load-more raises page before fetching.
        searchProRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        searchProRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        adapter = new EmptyAdapter<GoodCBean.DatasBean>(context, R.layout.item_search_product, beanList) {
            @Override
            protected void convert(ViewHolder holder, GoodCBean.DatasBean item, int position) {

                GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(item.getGoods().getImage()), (ImageView) holder.getView(R.id.iv_image));

                if (!StringUtil.isEmpty(item.getArea_money_img())) {

                    GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(item.getArea_money_img()), (ImageView) holder.getView(R.id.tv_priceimg), 0);

                } else {
                    holder.getView(R.id.tv_priceimg).setVisibility(View.GONE);

                }


                // Visibility is set in both directions on every bind because rows are recycled, so
                // a row hidden earlier would otherwise stay hidden.
                holder.getView(R.id.tv_priceimg).setVisibility(StringUtil.isEmpty(item.getArea_money_img()) ? View.GONE : View.VISIBLE);

                holder.setText(R.id.tv_name, item.getGoods().getName());
                TextView h1 = holder.getView(R.id.tv_price);
                // Reset on each bind so a recycled row does not keep size 9 from a two-price item.
                h1.setTextSize(13);
                String price = item.getGoods().getSell_price();
                // These pay channels show both prices on two lines
                if ((item.getGoods().getPay_channel() + "").equals("102") || (item.getGoods().getPay_channel() + "").equals("36") || (item.getGoods().getPay_channel() + "").equals("90") || (item.getGoods().getPay_channel() + "").equals("35")) {
                    // Both prices are joined by a line break, and the smaller text lets the two
                    // lines fit.
                    price = item.getGoods().getSell_price() + "\n" + item.getGoods().getSell2_price();
                    h1.setTextSize(9);

                }


                holder.setText(R.id.tv_tag, "热销" + item.getGoods().getSell_count() + "件").setText(R.id.tv_price, price + "");
                // Opens the detail screen, passing the goods id as the "productId" string.
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, GoodDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", item.getGoods().getId() + "");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            }
        };
        adapter.setEmptyView(R.color.c33);
        // Added only once here, so swapping the layout manager in getList does not stack spacing
        // decorations.
        searchProRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SizeUtils.dp2px(8), false));
        searchProRecycler.setAdapter(adapter);


    }

    /**
     * Replaced with a new linear or grid manager whenever a first page comes in.
     */
    private RecyclerView.LayoutManager layoutManager;

    private void initEvent() {
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // Swipe gestures cannot open the drawer; the openDrawer and closeDrawer calls in
        // onViewClicked still can.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                drawerView.getWidth();

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }
}
