/*
 * Shows a paged product list for a shop, with a row of four sort tabs and a button that switches
 * between one-column and two-column layouts. Choosing a tab, pulling to refresh and loading more
 * all go through getDataList, which posts the sort order and page number and merges the reply into
 * beanList, the list the adapter shows. The image button's tag, "dan" or "duo", holds the layout
 * mode; both the layout manager setup and each row's bind read it. The page, _order and tag fields
 * are shared by the listeners and the network callback, which drops any reply whose page or order
 * no longer matches.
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

public class ShopMainProductFragment2 extends BaseFragment {

    /**
     * One-based page number for the next request. Refresh and tab changes reset it to 1; load-more
     * increases it by one.
     */
    private int page = 1;

    private EmptyAdapter<GoodCBean.DatasBean> adapter;

    /**
     * Adapter data: replaced on page 1 and appended on later pages, always followed by a notify
     * call.
     */
    private List<GoodCBean.DatasBean> beanList = new ArrayList<>();
    /**
     * Sort tabs as id/name pairs. Each id becomes a tab tag and is sent as _order.
     */
    private List<ShopZqBean> zqList2 = new ArrayList<ShopZqBean>();

    private RecyclerView rvShopList;
    private SmartRefreshLayout publicRefresh;

    /**
     * Holds the tag of the selected tab. The default "1" matches the first tab's id, which the
     * initial load uses.
     */
    private String _order = "1";//综合排序
    TabLayout typeMainTab;
    ImageView img_lie;


    /**
     * Empty arguments so that later getArguments calls return a Bundle, not null.
     */
    public static ShopMainProductFragment2 getInstance() {
        ShopMainProductFragment2 fragment = new ShopMainProductFragment2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRefresh = view.findViewById(R.id.publicRefresh);
        typeMainTab = view.findViewById(R.id.typeMainTab);
        rvShopList = view.findViewById(R.id.rv_shop_list);
        img_lie = view.findViewById(R.id.img_lie);
        // Cleared first so that building the view again does not duplicate the tab entries.
        zqList2.clear();
        zqList2.add(new ShopZqBean("1", "\u7efc\u5408"));
        zqList2.add(new ShopZqBean("10", "\u70ed\u5ea6"));
        zqList2.add(new ShopZqBean("20", "\u65b0\u54c1"));
        zqList2.add(new ShopZqBean("30", "\u4ef7\u683c"));
        for (int i = 0; i < zqList2.size(); i++) {
            TabLayout.Tab tab = typeMainTab
                    .newTab();
            // The tab keeps its sort id as its tag, and onTabSelected reads it back.
            tab.setTag(zqList2.get(i).getId());
            tab.setText(zqList2.get(i).getName());
            typeMainTab.addTab(tab);
        }

        // Registered after the tabs are added. TabLayout selects the first tab as it is added,
        // before this listener exists, so that selection starts no request; the first load comes
        // from initAllMembersView.
        typeMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Concatenating with "" turns the Object tag into a String. Resetting page means
                // the new order always starts from its first page.
                _order = tab.getTag() + "";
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

        // The tag is the mode state and the icon only mirrors it. Starting at "duo" means two
        // columns.
        img_lie.setTag("duo");
        img_lie.setImageResource(R.mipmap.duolie);
        img_lie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching layout is refused while there are no items, so an empty list stays in
                // the mode the loader forced.
                if (beanList.size() == 0) {
                    toast("\u6682\u65e0\u5546\u54c1");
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

    //更新单列多列
    public void updategoodTypeGoodList() {
        if (img_lie.getTag().equals("dan")) {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            rvShopList.setLayoutManager(manager);
            rvShopList.setAdapter(adapter);
        } else {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            rvShopList.setLayoutManager(manager);
            rvShopList.setAdapter(adapter);
        }
    }

    @Override
    public ShopMainProductPresenter createPresenter() {
        return new ShopMainProductPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // The item layout holds both dan_layout and duo_layout; convert shows one and fills only
        // its views.
        adapter = new EmptyAdapter<GoodCBean.DatasBean>(mContext, R.layout.fragment_shop_main_product_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, final GoodCBean.DatasBean bean, int position) {
                if (img_lie.getTag().equals("dan")) {
                    holder.getView(R.id.dan_layout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.duo_layout).setVisibility(View.GONE);
                    GlideUtils.getInstance().intoImageView(bean.getGoods().getImage(), (ImageView) holder.getView(R.id.itemGoodTypeGoodImg));
                    holder.setText(R.id.itemGoodTypeGoodName, bean.getGoods().getName());
                    holder.setText(R.id.itemGoodTypeGoodSell, "\u5df2\u9500" + bean.getGoods().getSell_count() + "\u4ef6");
                    TextView itemGoodTypeStar = (TextView) holder.getView(R.id.itemGoodTypeGoodStar);
                    // Rows are recycled, so each visibility, text and size set here must be set on
                    // both sides of every branch.
                    itemGoodTypeStar.setVisibility(View.GONE);

                    TextView goodDetailPrice = ((TextView) holder.getView(R.id.itemGoodTypeGoodPrice));
                    TextView goodDetailPrice3 = ((TextView) holder.getView(R.id.goodDetailPrice3));
                    // When there is a max price it is shown struck through by OR-ing the
                    // strike-through flag into the existing paint flags. Otherwise the view is
                    // hidden and cleared so a recycled row shows no old price.
                    if (!StringUtil.isEmpty(bean.getGoods().getPrice_max())) {
                        goodDetailPrice3.setVisibility(View.VISIBLE);
                        goodDetailPrice3.setText("\u539f\u4ef7\uff1a" + bean.getGoods().getPrice_max());
                        goodDetailPrice3.setPaintFlags(goodDetailPrice3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        goodDetailPrice3.setVisibility(View.GONE);
                        goodDetailPrice3.setText("");
                    }
                    // Reset to 13 on every bind, because a recycled row may still have the 12 set
                    // for combined prices.
                    goodDetailPrice.setTextSize(13);
                    String sellStr = bean.getGoods().getSell_price();


                    // Concatenating with "" compares pay_channel as text whatever its type, and a
                    // null becomes "null" rather than throwing. Only these four channels get a
                    // combined price, and only when sell2_price is non-empty and not "0".
                    if (("" + bean.getGoods().getPay_channel()).equals("102") || ("" + bean.getGoods().getPay_channel()).equals("36")
                            || ("" + bean.getGoods().getPay_channel()).equals("90")|| ("" + bean.getGoods().getPay_channel()).equals("35")) {
                        if (!StringUtil.isEmpty(bean.getGoods().getSell2_price()) && !"0".equals(bean.getGoods().getSell2_price())) {
                            goodDetailPrice.setTextSize(12);
                            // The channel values are distinct, so at most one of these ifs
                            // replaces sellStr. For example, channel "36" with sell 5 and sell2 2
                            // builds a text with 5 and 2 joined by " + ".
                            if (("" + bean.getGoods().getPay_channel()).equals("35")) {
                                sellStr = "\u6d88\u8d39\u79ef\u5206:" + bean.getGoods().getSell_price() + " + \u6d88\u8d39\u79ef\u5206:" + bean.getGoods().getSell2_price();
                            }if (("" + bean.getGoods().getPay_channel()).equals("36")) {
                                sellStr = "\u6d88\u8d39\u79ef\u5206:" + bean.getGoods().getSell_price() + " + \u8363\u8a89\u503c:" + bean.getGoods().getSell2_price();
                            }

                            if (("" + bean.getGoods().getPay_channel()).equals("102")) {
                                sellStr = "\uffe5" + bean.getGoods().getSell_price() + " + \u6d88\u8d39\u79ef\u5206:" + bean.getGoods().getSell2_price();
                            }

                            if (("" + bean.getGoods().getPay_channel()).equals("90")) {
                                sellStr = "\u5151\u6362\u5238:" + bean.getGoods().getSell_price() + " + \u6d88\u8d39\u79ef\u5206:" + bean.getGoods().getSell2_price();
                            }
                        }
                    }

                    goodDetailPrice.setText(sellStr);


                    // In single-column mode both the cart view and the whole layout open the
                    // detail screen with the goods id.
                    holder.setOnClickListener(R.id.itemGoodTypeGoodCar, v -> {
                        baseBundle.clear();
                        baseBundle.putString("productId", bean.getGoods().getId());
                        startActivity(GoodDetailActivity.class, baseBundle);
                    });
                    holder.setOnClickListener(R.id.itemGoodTypeGoodLayout, v -> {
                        baseBundle.clear();
                        baseBundle.putString("productId", bean.getGoods().getId());
                        startActivity(GoodDetailActivity.class, baseBundle);
                    });
                } else {
                    holder.getView(R.id.dan_layout).setVisibility(View.GONE);
                    holder.getView(R.id.duo_layout).setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().intoImageView(bean.getGoods().getImage(), (ImageView) holder.getView(R.id.itemGoodTypeGoodImg2));
                    holder.setText(R.id.itemGoodTypeGoodName2, bean.getGoods().getName());
                    holder.setText(R.id.itemGoodTypeGoodSell2, "\u5df2\u9500" + bean.getGoods().getSell_count() + "\u4ef6");
                    TextView itemGoodTypeStar = (TextView) holder.getView(R.id.itemGoodTypeGoodStar2);
                    itemGoodTypeStar.setVisibility(View.GONE);

                    TextView goodDetailPrice = ((TextView) holder.getView(R.id.itemGoodTypeGoodPrice2));
                    TextView goodDetailPrice3 = ((TextView) holder.getView(R.id.goodDetailPrice32));
                    if (!StringUtil.isEmpty(bean.getGoods().getPrice_max())) {
                        goodDetailPrice3.setVisibility(View.VISIBLE);
                        goodDetailPrice3.setText("\u539f\u4ef7\uff1a" + bean.getGoods().getPrice_max());
                        goodDetailPrice3.setPaintFlags(goodDetailPrice3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        goodDetailPrice3.setVisibility(View.GONE);
                        goodDetailPrice3.setText("");
                    }
                    goodDetailPrice.setTextSize(13);
                    // Two-column mode starts from a prefixed sell price, unlike the bare price
                    // used in single-column mode.
                    String sellStr = "\uffe5 " + bean.getGoods().getSell_price();


                    // This branch also accepts "121", which only replaces the prefix and needs no
                    // second price. Here an empty sell2_price is the only check; "0" still builds
                    // a combined price.
                    if (("" + bean.getGoods().getPay_channel()).equals("121") || ("" + bean.getGoods().getPay_channel()).equals("102")
                            || ("" + bean.getGoods().getPay_channel()).equals("36") || ("" + bean.getGoods().getPay_channel()).equals("90")
                            || ("" + bean.getGoods().getPay_channel()).equals("35")) {
                        if (("" + bean.getGoods().getPay_channel()).equals("121")) {
                            sellStr = "\u6d88\u8d39\u79ef\u5206:" + bean.getGoods().getSell_price();
                        }

                        if (!StringUtil.isEmpty(bean.getGoods().getSell2_price())) {
                            goodDetailPrice.setTextSize(12);
                            if (("" + bean.getGoods().getPay_channel()).equals("35")) {
                                sellStr = "\u6d88\u8d39\u79ef\u5206:" + bean.getGoods().getSell_price() + " + \u6d88\u8d39\u5238:" + bean.getGoods().getSell2_price();
                            }
                            if (("" + bean.getGoods().getPay_channel()).equals("36")) {
                                sellStr = "\u6d88\u8d39\u79ef\u5206:" + bean.getGoods().getSell_price() + " + \u8363\u8a89\u503c:" + bean.getGoods().getSell2_price();
                            }

                            if (("" + bean.getGoods().getPay_channel()).equals("102")) {
                                sellStr = "\uffe5" + bean.getGoods().getSell_price() + " + \u6d88\u8d39\u5238:" + bean.getGoods().getSell2_price();
                            }

                            if (("" + bean.getGoods().getPay_channel()).equals("90")) {
                                sellStr = "\u5151\u6362\u5238:" + bean.getGoods().getSell_price() + " + \u6d88\u8d39\u5238:" + bean.getGoods().getSell2_price();
                            }
                        }
                    }

                    goodDetailPrice.setText(sellStr);


                    holder.setOnClickListener(R.id.itemGoodTypeGoodCar2, v -> {
                        baseBundle.clear();
                        baseBundle.putString("productId", bean.getGoods().getId());
                        startActivity(GoodDetailActivity.class, baseBundle);
                    });
                }

                // Runs in both modes, so the layout view always opens the detail screen; in
                // single-column mode it replaces the listener set above with the same action.
                holder.setOnClickListener(R.id.itemGoodTypeGoodLayout, v -> {
                    baseBundle.clear();
                    baseBundle.putString("productId", bean.getGoods().getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });

                // Only the first row shows top_img. Both cases are set because a recycled
                // first-row holder could otherwise show it lower down.
                if (position != 0) {
                    holder.getView(R.id.top_img).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.top_img).setVisibility(View.VISIBLE);
                }
            }
        };
        // Attaches the adapter with the starting two-column grid before any data arrives.
        updategoodTypeGoodList();

        publicRefresh.setOnRefreshListener(refreshLayout2 -> {
            page = 1;
            getDataList();
        });
        // The page moves forward before the request; onFinish moves it back if this request never
        // reached onCodeSuccess.
        publicRefresh.setOnLoadMoreListener(refreshLayout2 -> {
            page++;
            getDataList();
        });

        page = 1;
        getDataList();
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
    public void onResume() {
        super.onResume();
    }


    /**
     * Posts the current order and page as one encrypted "parameter" value and applies the reply to
     * beanList. Each call captures its own page and order, so overlapping requests cannot mix
     * their results.
     */
    private void getDataList() {

        baseMap.clear();
        baseMap.put("_order", _order);
        // The stored value either selects the vcm_channel filter, when it is "vip_goods", or is
        // sent itself as area_id. It defaults to an empty string.
        if (PreferenceUtils.getString(getActivity(), "manizhuanqutype", "").equals("vip_goods")) {
            baseMap.put("vcm_channel", "10");
        } else {
            baseMap.put("area_id", PreferenceUtils.getString(getActivity(), "manizhuanqutype", ""));
        }
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // Snapshot of this request's page and order. Example: page 3 is loading when the user
        // picks another tab, so page becomes 1 and _order "10"; the late reply has 3 != 1 and is
        // dropped.
        final int requestPage = page;
        final String requestOrder = _order;
        OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                .execute(new JsonCallback<BaseResponse<GoodCBean>>() {
                    // Set once onCodeSuccess runs, stale replies included, so onFinish does not
                    // undo the page step for them.
                    private boolean handled;

                    public void onCodeSuccess(BaseResponse<GoodCBean> body) {
                        handled = true;
                        if (requestPage != page || !requestOrder.equals(_order)) {
                            return;
                        }
                        if (requestPage == 1) {
                            // An empty first page turns off further load-more and sets the
                            // adapter's empty view before the list is cleared.
                            if (body.data.getDatas() == null || body.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                                adapter.setEmptyView2("");
                            }
                            beanList.clear();
                            if (body.data.getDatas() != null) {
                                beanList.addAll(body.data.getDatas());
                            }

                            // With no items, single-column mode is forced and the grid rebuilt;
                            // the toggle then refuses to switch until data exists.
                            if (beanList.size() == 0) {
                                img_lie.setTag("dan");
                                img_lie.setImageResource(R.mipmap.danlie);
                                updategoodTypeGoodList();
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            // Compares the loaded count with totalrows parsed from text, which
                            // throws if it is not numeric. Example: 20 loaded and totalrows "20"
                            // shows the toast and appends nothing, while page stays advanced.
                            if (beanList.size() == Integer.parseInt(body.data.getTotalrows())) {
                                toast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                            } else {
                                beanList.addAll(body.data.getDatas());
                                adapter.notifyDataSetChanged();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Rolls back a load-more step only when it is still the current request
                        // and onCodeSuccess never ran. For example, if the page 4 call ends
                        // without success, page returns to 3 and the next load-more asks for 4
                        // again.
                        if (!handled && requestPage > 1 && requestPage == page && requestOrder.equals(_order)) {
                            page--;
                        }
                        // The same callback serves both refresh and load-more, so both indicators
                        // are stopped whichever one started it.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }
}
