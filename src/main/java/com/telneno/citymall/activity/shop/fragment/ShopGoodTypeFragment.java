/*
 * Shows a shop's product categories beside a paged product list that can switch between one and
 * two columns. A category list fetched from SHOP_GOOD_TYPE picks category_id1, four sort tabs set
 * _order, and both feed getGoodDataList, which posts encrypted paging parameters and fills
 * goodList through goodAdapter. page, category_id1 and _order are shared state: each trigger
 * (category click, tab switch, pull to refresh, load more) sets them first and then requests, and
 * a response whose page or category has since changed is dropped. The tag on img_lie decides both
 * the grid span and which half of each row layout is shown.
 */
package com.telneno.citymall.activity.shop.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodTypeFragment extends BaseFragment {

    /**
     * Bound by the generated binding and assigned again in findViewByViewId from the same id.
     */
    @BindView(R.id.goodTypeList)
    RecyclerView goodTypeList;
    @BindView(R.id.goodTypeGoodList)
    RecyclerView goodTypeGoodList;

    private SmartRefreshLayout publicRefresh;
    /**
     * Its tag, "dan" or "duo", is the list-mode state read by updategoodTypeGoodList and by
     * goodAdapter's convert.
     */
    ImageView img_lie;

    private CommonAdapter<GoodTypeBean.CategoryBean> typeAdapter;

    private EmptyAdapter<GoodCBean.DatasBean> goodAdapter;
    /**
     * Category id to preselect; set to "" when the fragment has no arguments, which makes
     * getTypeDataList select the first category instead.
     */
    private String index;

    /**
     * One-based page of goodList; reset to 1 for every new query, raised by load more and lowered
     * again when a load-more attempt brings nothing.
     */
    private int page = 1;

    /**
     * A fragment made here carries an "index" argument, so it hides tapviewlayouttype and
     * preselects the category whose id equals param1.
     */
    public static ShopGoodTypeFragment getInstance(String param1) {
        ShopGoodTypeFragment fragment = new ShopGoodTypeFragment();
        Bundle args = new Bundle();
        args.putString("index", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shoptype;
    }


    @Override
    protected void findViewByViewId(View view) {
        img_lie = view.findViewById(R.id.img_lie);
        Bundle args = getArguments();
        // A fragment created without arguments keeps tapviewlayouttype visible.
        if (args == null) {
            index = "";
            view.findViewById(R.id.tapviewlayouttype).setVisibility(View.VISIBLE);
        } else {
            index = args.getString("index");
            view.findViewById(R.id.tapviewlayouttype).setVisibility(View.GONE);
        }
        goodTypeList = view.findViewById(R.id.goodTypeList);
        goodTypeGoodList = view.findViewById(R.id.goodTypeGoodList);
        shopMainTab = view.findViewById(R.id.myBbTabLayout);

        publicRefresh = view.findViewById(R.id.publicRefresh);
        view.findViewById(R.id.mainShopSearch).setOnClickListener(v -> startActivity(ProductHistoryActivity.class));
        // Tag "dan" = single-column list, "duo" = two-column grid
        img_lie.setTag("duo");
        img_lie.setImageResource(R.mipmap.duolie);
        img_lie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling with nothing loaded only shows a toast and leaves the mode unchanged.
                if(goodList.size()==0){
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
                // Setting the layout manager and adapter again makes the rows bind anew, so each
                // shows dan_layout or duo_layout for the new tag.
                updategoodTypeGoodList();
            }
        });
    }

    /**
     * Uses a one-span grid for "dan" and a two-span grid otherwise; both branches reuse the same
     * goodAdapter and goodList.
     */
    public void updategoodTypeGoodList(){
        if(img_lie.getTag().equals("dan")){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            goodTypeGoodList.setLayoutManager(gridLayoutManager);

            goodTypeGoodList.setAdapter(goodAdapter);
        }else{
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            goodTypeGoodList.setLayoutManager(gridLayoutManager);
            goodTypeGoodList.setAdapter(goodAdapter);
        }

    }

    @Override
    public ShopMainProductPresenter createPresenter() {
        return new ShopMainProductPresenter();
    }

    TabLayout shopMainTab;
    private List<ShopZqBean> paixunxiunList = new ArrayList<>();
    @Override
    protected void initAllMembersView() {
        initAdapter();
        paixunxiunList.clear();
        paixunxiunList.add(new ShopZqBean("1", "综合"));
        paixunxiunList.add(new ShopZqBean("10", "热度"));
        paixunxiunList.add(new ShopZqBean("20", "新品"));
        paixunxiunList.add(new ShopZqBean("30", "价格"));

        // Tabs are added before the listener is registered, so the automatic selection of the
        // first tab starts no request; _order starts as "1" to match that first tab.
        for (int i = 0; i < paixunxiunList.size(); i++) {
            TabLayout.Tab tab = shopMainTab.newTab();
            tab.setTag(paixunxiunList.get(i).getId());
            tab.setText(paixunxiunList.get(i).getName());
            shopMainTab.addTab(tab);
        }

        getTypeDataList();
        shopMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab tag is the sort id from paixunxiunList, turned into a String for the
                // request map.
                _order=(tab.getTag() + "");
                // Before any category is chosen a tab change only stores the order, which the next
                // category load then uses.
                if (!StringUtil.isEmpty(category_id1)) {
                    page = 1;
                    getGoodDataList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Both lists are handed to their adapters and only cleared or appended in place, so
     * notifyDataSetChanged is enough for the adapters to see changes.
     */
    private List<GoodTypeBean.CategoryBean> typeList = new ArrayList<>();
    private List<GoodCBean.DatasBean> goodList = new ArrayList<>();

    private void initAdapter() {
        typeAdapter = new CommonAdapter<GoodTypeBean.CategoryBean>(getActivity(), R.layout.item_good_type, typeList) {
            @Override
            protected void convert(ViewHolder holder, GoodTypeBean.CategoryBean bean, int position) {
                // The checked category shows its marker and uses the highlighted colors and
                // backgrounds; all others use the gray ones.
                holder.getView(R.id.itemGoodTypeTag).setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                holder.setText(R.id.itemGoodTypeName, bean.getTitle());
                holder.setTextColorRes(R.id.itemGoodTypeName, bean.isCheck() ? R.color.text_surface : R.color.text_third);
                holder.setBackgroundRes(R.id.itemGoodTypeName,bean.isCheck() ? R.drawable.shape_goodtype_1 :R.drawable.shape_goodtype_2);
                if(position==0){
                    holder.setBackgroundRes(R.id.itemGoodTypeLayout,!bean.isCheck()? R.drawable.shape_main_shop_gray_10 :R.drawable.shape_goodtype_1);
                }else{
                    holder.setBackgroundRes(R.id.itemGoodTypeLayout,!bean.isCheck()? R.drawable.shape_main_shop_gray_10 :R.drawable.shape_goodtype_1);
                }
                // A click marks only this position as checked, restarts paging at 1 for its id and
                // redraws every row so the old selection clears; with three categories, clicking
                // position 2 leaves checks false, false, true.
                holder.setOnClickListener(R.id.itemGoodTypeLayout, view -> {
                    for (int i = 0; i < typeList.size(); i++) {
                        GoodTypeBean.CategoryBean t = typeList.get(i);
                        t.setCheck(position==i);
                    }
                    category_id1 = bean.getId();
                    page = 1;
                    getGoodDataList();
                    notifyDataSetChanged();
                });
            }
        };
        goodTypeList.setAdapter(typeAdapter);


        // Refresh reloads from page 1; load more raises page before the request, and onFinish
        // lowers it again if the request did not succeed.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getGoodDataList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getGoodDataList();
        });

        // Each row layout holds both a single-column part (dan_layout) and a two-column part
        // (duo_layout); convert shows one and fills its views.
        goodAdapter = new EmptyAdapter<GoodCBean.DatasBean>(getActivity(), R.layout.item_good_type_good,goodList) {
            @Override
            protected void convert(ViewHolder holder, GoodCBean.DatasBean bean, int position) {
                if(img_lie.getTag().equals("dan")){
                    holder.getView(R.id.dan_layout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.duo_layout).setVisibility(View.GONE);
                    GlideUtils.getInstance().intoImageView(bean.getGoods().getImage(), holder.getView(R.id.itemGoodTypeGoodImg));
                    holder.setText(R.id.itemGoodTypeGoodName, bean.getGoods().getName());
                    holder.setText(R.id.itemGoodTypeGoodSell, "已销" + bean.getGoods().getSell_count() + "件");
                    TextView star = holder.getView(R.id.itemGoodTypeGoodStar);
                    star.setVisibility(View.GONE);
                    TextView price = holder.getView(R.id.itemGoodTypeGoodPrice);
                    price.setTextSize(13);

                    // Goods whose pay_channel is 102, 36, 90 or 35 and that have a non-empty
                    // sell2_price show two prices on two lines at size 9; for sell_price "10" and
                    // sell2_price "8" the text is "￥ 10\n8". All other goods show sell_price at
                    // size 13.
                    String price_s=bean.getGoods().getSell_price();
                    // pay_channel is joined with "" so the comparison works on its string form
                    // whatever its type.
                    if(    (bean.getGoods().getPay_channel()+"").equals("102") ||
                            (bean.getGoods().getPay_channel()+"").equals("36") ||
                            (bean.getGoods().getPay_channel()+"").equals("90") ||
                            (bean.getGoods().getPay_channel()+"").equals("35")

                    ){
                        if(StringUtil.isEmpty(bean.getGoods().getSell2_price())){

                        }else{
                            price_s=bean.getGoods().getSell_price()+"\n"+bean.getGoods().getSell2_price();
                            price.setTextSize(9);
                        }

                    }
                    price.setText("￥ " + price_s);
                    TextView Price = holder.getView(R.id.goodDetailPrice3);
                    // With no price_max the view is hidden and its text cleared, so a recycled
                    // holder does not keep the previous row's original price.
                    if (!StringUtil.isEmpty(bean.getGoods().getPrice_max())){
                        Price.setVisibility(View.VISIBLE);
                        Price.setText("原价："+bean.getGoods().getPrice_max());
                        Price .setPaintFlags(Price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }else {
                        Price.setVisibility(View.GONE);
                        Price.setText("");
                    }
                    // Size is set again from the final text: 9 when it holds a line break,
                    // otherwise 13.
                    price.setTextSize(("" + price_s).contains("\n") ? 9 : 13);
                    holder.setOnClickListener(R.id.itemGoodTypeGoodCar, view -> {
                        baseBundle.clear();
                        baseBundle.putString("productId", bean.getGoods().getId());
                        startActivity(GoodDetailActivity.class, baseBundle);
                    });
                    holder.setOnClickListener(R.id.itemGoodTypeGoodLayout, view -> {
                        baseBundle.clear();
                        baseBundle.putString("productId", bean.getGoods().getId());
                        startActivity(GoodDetailActivity.class, baseBundle);
                    });

                }else{
                    holder.getView(R.id.dan_layout).setVisibility(View.GONE);
                    holder.getView(R.id.duo_layout).setVisibility(View.VISIBLE);

                    GlideUtils.getInstance().intoImageView(bean.getGoods().getImage(), holder.getView(R.id.itemGoodTypeGoodImg2));
                    holder.setText(R.id.itemGoodTypeGoodName2, bean.getGoods().getName());
                    holder.setText(R.id.itemGoodTypeGoodSell2, "已销" + bean.getGoods().getSell_count() + "件");
                    TextView star = holder.getView(R.id.itemGoodTypeGoodStar2);
                    star.setVisibility(View.GONE);
                    TextView price = holder.getView(R.id.itemGoodTypeGoodPrice2);
                    price.setTextSize(13);
                    String price_s=bean.getGoods().getSell_price();
                    // Same two-price rule as the single-column branch, applied to the two-column
                    // views.
                    if(    (bean.getGoods().getPay_channel()+"").equals("102") ||
                            (bean.getGoods().getPay_channel()+"").equals("36") ||
                            (bean.getGoods().getPay_channel()+"").equals("90") ||
                            (bean.getGoods().getPay_channel()+"").equals("35")

                    ){
                        if(StringUtil.isEmpty(bean.getGoods().getSell2_price())){

                        }else{
                            price_s=bean.getGoods().getSell_price()+"\n"+bean.getGoods().getSell2_price();
                            price.setTextSize(9);
                        }

                    }
                    price.setText("￥ " + price_s);

                    // Same struck-through original price as the single-column branch, on the
                    // two-column view.
                    TextView Price = holder.getView(R.id.goodDetailPrice32);
                    if (!StringUtil.isEmpty(bean.getGoods().getPrice_max())){
                        Price.setVisibility(View.VISIBLE);
                        Price.setText("原价："+bean.getGoods().getPrice_max());
                        Price .setPaintFlags(Price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }else {
                        Price.setVisibility(View.GONE);
                        Price.setText("");
                    }
                    price.setTextSize(("" + price_s).contains("\n") ? 9 : 13);
                    holder.setOnClickListener(R.id.itemGoodTypeGoodCar2, view -> {
                        baseBundle.clear();
                        baseBundle.putString("productId", bean.getGoods().getId());
                        startActivity(GoodDetailActivity.class, baseBundle);
                    });

                }
                // Set in both modes, so a tap anywhere on the row opens the product detail with
                // its id.
                holder.setOnClickListener(R.id.itemGoodTypeGoodLayout, view -> {
                    baseBundle.clear();
                    baseBundle.putString("productId", bean.getGoods().getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
                // Only the first row shows top_img; the else branch hides it again in holders
                // recycled from position 0.
                if (position == 0) {
                    holder.getView(R.id.top_img).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.top_img).setVisibility(View.GONE);
                }
            }
        };
        // The divider is added once here; updategoodTypeGoodList swaps only the layout manager and
        // adapter.
        goodTypeGoodList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerColor(Color.parseColor("#10000000")).build());
       // The tag was set to "duo" in findViewByViewId, so the list starts as a two-column grid.
       updategoodTypeGoodList();
    }

    /**
     * Requests are tagged with this fragment so OkGo can find and cancel them by tag.
     */
    private void getTypeDataList() {
        OkGo.<BaseResponse<GoodTypeBean>>post(Const.Url.SHOP_GOOD_TYPE)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<GoodTypeBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<GoodTypeBean> response) {
                        if (response.data != null) {
                            typeList.clear();
                            typeList.addAll(response.data.getCategory());
                            if(StringUtil.isEmpty(index) && !typeList.isEmpty()){
                                // With no index, the first category is selected when one exists.
                                typeList.get(0).setCheck(true);
                                category_id1 = typeList.get(0).getId();
                                page = 1;
                                getGoodDataList();
                            }else{
                                // With an index, each category whose id equals it is checked and
                                // its goods are requested; page keeps its current value here.
                                for (int i = 0; i < typeList.size(); i++) {
                                    if(index.equals(  typeList.get(i).getId() )){
                                        typeList.get(i).setCheck(true);
                                        category_id1 = typeList.get(i).getId();
                                        getGoodDataList();
                                    }
                                }
                            }

                            // Runs after any selection above so the checked row is drawn
                            // highlighted.
                            typeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private String category_id1;
    private String _order="1";
    /**
     * Rebuilds baseMap from scratch, so no parameter from an earlier request is carried over; a
     * null or "-1" category sends no category_id1, leaving the list unfiltered by category.
     */
    private void getGoodDataList() {
        baseMap.clear();
        baseMap.put("_order", _order);
        baseMap.put("page", page);
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        if(category_id1 != null && !category_id1.equals("-1")){
            baseMap.put("category_id1", category_id1);
        }
        // The page and category at send time let the callback spot stale replies: if category B is
        // clicked while page 2 of A is loading, reqCategory A no longer equals category_id1 B and
        // the reply is ignored.
        final int reqPage = page;
        final String reqCategory = category_id1;
        OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GoodCBean>>() {
                    // Records whether onCodeSuccess ran, so onFinish can tell a failed request
                    // from a stale or successful one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<GoodCBean> response) {
                        loaded = true;
                        if (reqPage != page || !TextUtils.equals(reqCategory, category_id1)) {
                            return;
                        }
                        // The no-more-data flag is cleared on every accepted reply and set again
                        // only for an empty first page.
                        publicRefresh.setNoMoreData(false);
                        // A first page replaces goodList; when it is empty the view switches to
                        // single-column mode and shows the empty image and message.
                        if (page == 1) {
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            goodList.clear();
                            if (response.data.getDatas() != null) {
                                goodList.addAll(response.data.getDatas());
                            }
                            if(goodList.size()==0){
                                img_lie.setTag("dan");
                                img_lie.setImageResource(R.mipmap.danlie);
                                goodAdapter.setEmptyViewres(R.mipmap.nodate1,"没有商品哦");
                                updategoodTypeGoodList();
                            }
                            goodAdapter.notifyDataSetChanged();
                        } else {
                            // If every row is already shown, the extra page is reported and page
                            // lowered so the next load more asks for the same number; with
                            // totalrows "20" and 20 rows, a page 3 request sets page back to 2.
                            if (goodList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (response.data.getDatas() != null) {
                                goodList.addAll(response.data.getDatas());
                                goodAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A failed load more rolls page back only if no newer request has changed
                        // it; both spinners are stopped whatever the outcome.
                        if (!loaded && page > 1 && page == reqPage) {
                            page--;
                        }
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The system bar background flag is needed for setStatusBarColor to take effect on the
        // window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.new_blue));
    }
}
