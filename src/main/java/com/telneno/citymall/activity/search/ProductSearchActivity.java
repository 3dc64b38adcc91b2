/*
 * Runs a keyword product search. It shows the results in a list with pull-to-refresh and
 * load-more, plus a right-hand filter drawer. The keyword and an optional area id arrive as intent
 * extras. The first load starts only if the keyword is non-empty. The page counter is shared by
 * getList, the refresh and load-more listeners and the response callback. Page 1 replaces beanList
 * and picks a layout manager, while later pages append to it. When a later page loads nothing,
 * onFinish steps the counter back. The adapter renders each product, and tapping a row opens the
 * product detail screen.
 */
package com.telneno.citymall.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.GridSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchActivity extends BaseActivity {
    /**
     * One-based page index sent to the server. It is reset to 1 on a new search or refresh, and
     * incremented before each load-more.
     */
    private int page = 1;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Backing list handed to the adapter. It is changed in place, so the adapter always sees the
     * same instance.
     */
    private List<GoodCBean.DatasBean> beanList = new ArrayList<>();
    private EmptyAdapter<GoodCBean.DatasBean> adapter;
    /**
     * The keyword actually sent as "name". It is copied from the edit field only when a search
     * runs, not on every keystroke.
     */
    private String searchKey = "";
    @BindView(R.id.searchProEdit)
    EditText searchProEdit;
    @BindView(R.id.searchProRecycler)
    RecyclerView searchProRecycler;
    @BindView(R.id.searchProRefresh)
    SmartRefreshLayout searchProRefresh;
    /**
     * Optional extra, sent as area_id when non-empty.
     */
    String manizhuanqutype;
    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_right_drawer_layout)
    LinearLayout main_right_drawer_layout;
    @BindView(R.id.zonghetv)
    TextView zonghetv;
    @BindView(R.id.zonghe)
    LinearLayout zonghe;
    @BindView(R.id.xiaoliang)
    LinearLayout xiaoliang;
    @BindView(R.id.xiaoliangtv)
    TextView xiaoliangtv;
    @BindView(R.id.jiage)
    LinearLayout jiage;
    @BindView(R.id.jiagetv)
    TextView jiagetv;

    @BindView(R.id.shaixuan)
    LinearLayout shaixuan;

    private String searchText = "";

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_product;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // With no extras, the field keeps its layout text and the emptiness check below decides
        // whether to search.
        baseBundle = this.getIntent().getExtras();

        if (baseBundle != null) {
            searchText = baseBundle.getString("searchText");

            manizhuanqutype = baseBundle.getString("manizhuanqutype");

            searchProEdit.setText(searchText);
        }


        // initAdapter must run before getList, because the response callback calls
        // adapter.notifyDataSetChanged().
        initEvent();
        initAdapter();

        // 首次加载
        if (TextUtils.isEmpty(searchKey = searchProEdit.getText().toString())) {
            toast("请输入商品名称");
            return;
        }

        KeyboardUtils.hideSoftInput(activity);

        page = 1;
        getList();


        searchProEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field closes the screen. Any other edit only updates searchText,
                // and a new search waits for the go button.
                if (TextUtils.isEmpty(s)) {
                    finish();
                } else {
                    searchText = s.toString();
                }

            }
        });


    }


    @OnClick({R.id.searchProBack, R.id.searchProGo, R.id.zonghe, R.id.xiaoliang, R.id.jiage, R.id.shaixuan, R.id.queding})
    public void onViewClicked(View view) {

        // A false result from ListenerUtils.checkDoubleClick drops the click entirely.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.searchProBack:
                finish();
                break;
            case R.id.searchProGo:
                if (TextUtils.isEmpty(searchKey = searchProEdit.getText().toString())) {
                    toast("请输入商品名称");
                    return;
                }

                KeyboardUtils.hideSoftInput(activity);

                page = 1;
                getList();
                break;
            case R.id.queding:
            // The confirm button and the filter button share one toggle, so confirm closes a
            // drawer that is open.
            case R.id.shaixuan:
                if(drawerLayout.isDrawerOpen(main_right_drawer_layout)){
                    drawerLayout.closeDrawer(main_right_drawer_layout);
                }else{
                    drawerLayout.openDrawer(main_right_drawer_layout);
                }

                break;

            case R.id.zonghe:
                break;

            case R.id.xiaoliang:
                break;

            case R.id.jiage:
                break;
        }
    }


    public void getList() {
        // The shared map is cleared on every call so that an area_id or other key from an earlier
        // request is never resent.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("name", searchKey);

        if (!StringUtil.isEmpty(manizhuanqutype)) {
            baseMap.put("area_id", manizhuanqutype);
        }

        // All parameters go as one "parameter" field built by GeneralUtil.encryptParams. The
        // request is tagged with this activity so OkGo can find it by tag.
        OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GoodCBean>>() {
                    // Each getList call creates a new callback, so this flag starts false per
                    // request. It is set only when a later page actually adds items.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<GoodCBean> responseData) {
                        // Page 1 replaces the whole list, whether it came from a new search or a
                        // pull-to-refresh.
                        if (page == 1) {
                            beanList.clear();
                            if (responseData.data.getDatas() != null) {
                                beanList.addAll(responseData.data.getDatas());
                            }
                            // An empty first page disables load-more and uses a single-column
                            // linear manager. Results use a two-column grid, matching the spacing
                            // decoration's span count of 2.
                            if (beanList.size() == 0) {
                                if (searchProRefresh != null)
                                    searchProRefresh.setNoMoreData(true);

                                layoutManager = new LinearLayoutManager(context);
                            } else {
                                if (searchProRefresh != null)
                                    searchProRefresh.setNoMoreData(false);
                                layoutManager = new GridLayoutManager(context, 2);
                            }
                            searchProRecycler.setLayoutManager(layoutManager);
                            adapter.notifyDataSetChanged();

                        } else {
                            // An empty later page leaves the list as it is and shows a toast.
                            if (responseData.data.getDatas() == null || responseData.data.getDatas().size() == 0) {
                                toast("没有更多数据");
                            } else {
                                beanList.addAll(responseData.data.getDatas());
                                loaded = true;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Undoes the increment when a later page brought nothing or the request
                        // failed. For example, load-more moves 2 to 3, page 3 adds nothing, and
                        // page drops back to 2, so the next load-more asks for 3 again.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both are finished because either a refresh or a load-more may have
                        // started this request. The null check covers the layout having been
                        // unbound before the response arrives.
                        if (searchProRefresh != null) {
                            searchProRefresh.finishLoadMore();
                            searchProRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void initAdapter() {
        // Refresh restarts from page 1, and load-more advances the page before fetching. onFinish
        // rolls the page back if that fetch adds nothing.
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

                    GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(item.getArea_money_img()), (ImageView) holder.getView(R.id.tv_priceimg),0);

                }else{

                    holder.getView(R.id.tv_priceimg).setVisibility(View.GONE);

                }

                // Visibility is set on every bind because rows are recycled, and a reused row may
                // still hold the other state.
                holder.getView(R.id.tv_priceimg).setVisibility(StringUtil.isEmpty(item.getArea_money_img()) ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_name, item.getGoods().getName());

                TextView tv= (TextView)holder.getView(R.id.tv_price);

                // The size is reset to 13 on every bind so a recycled row never keeps the smaller
                // size set below.
                tv.setTextSize(13);

                String sell_price=item.getGoods().getSell_price();

                // The pay channel is turned into a string and compared with four codes. For those
                // codes the price cell shows sell price and second price on two lines, shrunk to
                // size 9.
                if(((""+item.getGoods().getPay_channel()).equals("102"))||(""+item.getGoods().getPay_channel()).equals("36")||(""+item.getGoods().getPay_channel()).equals("90")||(""+item.getGoods().getPay_channel()).equals("35")) {
                    sell_price=item.getGoods().getSell_price()+"\n"+item.getGoods().getSell2_price();

                    tv.setTextSize(9);

                }

                holder

                        .setText(R.id.tv_tag, "热销" + item.getGoods().getSell_count() + "件")
                        .setText(R.id.tv_price, "￥ " + sell_price);
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, GoodDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The id is passed as a string under "productId".
                    bundle.putString("productId", "" + item.getGoods().getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            }
        };
        adapter.setEmptyView(R.color.c33);

        // The decoration adds 8dp gaps for two columns, and the last argument is false.
        searchProRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SizeUtils.dp2px(8), false));
        searchProRecycler.setAdapter(adapter);
    }

    private void initEvent() {
        // A fully transparent scrim leaves the content behind an open drawer undimmed.
        drawerLayout.setScrimColor(0x00000000);
        // Locking closed blocks swipe gestures, so the drawer opens only through the openDrawer
        // call in onViewClicked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                drawerView.getWidth();
            }


            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }


        });

    }


}
