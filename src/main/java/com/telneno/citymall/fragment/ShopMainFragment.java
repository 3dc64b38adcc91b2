/*
 * Builds the shop home screen and keeps it in sync with the presenter's data and with EventBus
 * messages. findViewByViewId looks up the views, wires the fixed click targets and registers for
 * EventBus messages, and initAllMembersView then installs empty adapters and starts the home,
 * shop-info and announcement requests. When the presenter hands a ShopMainBean to model, the
 * banner, the recommended goods, the area slots and the category grid are refreshed, and
 * getShopfenlei builds the three product tabs. The fields goosList, zqList, typedate, zqList2 and
 * productFragments are shared between model, the click lambdas and the pager adapter.
 */
package com.telneno.citymall.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.HuiyuanActivity;
import com.telneno.citymall.activity.RealNameActivity;
import com.telneno.citymall.activity.WebActivity;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.activity.address.MyAddressActivity;
import com.telneno.citymall.activity.dingzhi.Goodzhuanqu3Activity;
import com.telneno.citymall.activity.dingzhi.GoodzhuanquActivity;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.activity.good.ShopGoodTypeActivity;
import com.telneno.citymall.activity.kefu.OfficialServiceActivity;
import com.telneno.citymall.activity.order.MyOrderActivity;
import com.telneno.citymall.activity.order.ReturnGoodsLisActivity;
import com.telneno.citymall.activity.search.ProductHistoryActivity;
import com.telneno.citymall.activity.shop.MyFootprintActivity;
import com.telneno.citymall.activity.shop.MyShopActivity;
import com.telneno.citymall.activity.shop.ShopRegisterStateActivity;
import com.telneno.citymall.activity.shop.ShopZhuTiInfoActivity;
import com.telneno.citymall.activity.shop.ShoppingCarActivity;
import com.telneno.citymall.adapter.ShopMainCategoryAdapter;
import com.telneno.citymall.adapter.ZhuanquCategoryAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.CommonProblemBean;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.bean.ShopMainBean;
import com.telneno.citymall.bean.ShopZqBean;
import com.telneno.citymall.bean.StoreDetailBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.ShopMainPresenter;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.ShopMainView;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Receives home data from ShopMainPresenter through the ShopMainView contract, whose model method
 * fills every data-driven part of the page.
 */
public class ShopMainFragment extends BaseFragment<ShopMainPresenter> implements ShopMainView<ShopMainBean>{
    View good_layoutview1;
    View good_layoutview2;
    View good_layoutview3;
    private ImageView vipdingzhiimg;
    View zhuanquimg0_view;
    View zhuanquimg1_view;
    View zhuanquimg2_view;
    View zhuanquimg3_view;
    View zhuanquimg4_view;
    View zhuanquimg5_view;
    View zhuanquimg6_view;
    private ImageView itemGoodTypeGoodImg1,itemGoodTypeGoodImg2,itemGoodTypeGoodImg3;
    private TextView itemGoodTypeGoodName1,itemGoodTypeGoodName2,itemGoodTypeGoodName3;
    private TextView itemGoodTypeGoodStar1,itemGoodTypeGoodStar2,itemGoodTypeGoodStar3;
    private TextView goodDetailPrice31,goodDetailPrice32,goodDetailPrice33;
    private TextView tv_name0,tv_name1,tv_name2,tv_name3,tv_name4,tv_name5,tv_name6;
    private TextView tv_name12,tv_name22,tv_name32,tv_name42,tv_name52,tv_name62;
    private BGABanner bgaBanner;
    private RecyclerView rvList;
    View zhuanquonelayout;
    View zhuanquimg2_layout;
    View zhuanquimg1_layout;
    View zhuanquimg5_layout;
    private RecyclerView fenquList;
    TextView titlegg;
    private SmartRefreshLayout publicRefresh;
    /**
     * Holds the grid's category entries, rebuilt on every model call. It is capped at nine
     * categories plus one "更多" entry, and its first three entries also become the product tabs.
     */
    List<ShopMainBean.CategoryBeen> typedate = new ArrayList<ShopMainBean.CategoryBeen>();
    private ShopMainCategoryAdapter mCategoryAdapter;
    private ZhuanquCategoryAdapter zhuanquCategoryAdapter;
    private List<ShopMainBean.CategoryBeen> typeList = new ArrayList<ShopMainBean.CategoryBeen>();
    private SlidingTabLayout shopMainTab;
    private ViewPager vgAttention;
    /**
     * Holds one tab entry per product page. The pager adapter reads page titles and the page count
     * from this list, so it must stay the same length as productFragments.
     */
    private  List<ShopZqBean> zqList2 = new ArrayList<>();
    /**
     * Click lambdas read this list by index when they run, so they always see the contents of the
     * most recent model call.
     */
    private ArrayList<GoodCBean.DatasBean.GoodsBean> goosList = new ArrayList<GoodCBean.DatasBean.GoodsBean>();//推荐单品
    private ArrayList<GoodCBean.DatasBean.GoodsBean> zqList = new ArrayList<GoodCBean.DatasBean.GoodsBean>();//专区
    /**
     * Holds the pre-built page fragments that MainFragmentStateAdapter.getItem returns by
     * position, parallel to zqList2.
     */
    private List<ShopMainProductFragment3> productFragments = new ArrayList<>();
    /**
     * Holds the first announcement from the last successful getListGonggao call. It stays null
     * until then, and the announcement click does nothing while it is null.
     */
    CommonProblemBean.DatasBean commonProblemBean;
    View titlegglayout;
    @Override
    protected void findViewByViewId(View view) {

        // EventBus throws if the same subscriber registers twice, so unregistering first lets this
        // run again on a recreated view without failing.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        publicRefresh = ((SmartRefreshLayout) view.findViewById(R.id.publicRefresh));
        // Only pull-to-refresh is used here. The load-more listener below only fires if another
        // component enables load-more.
        publicRefresh.setEnableLoadMore(false);
        // A refresh reloads the home data through the presenter and posts "RefreshListener" so
        // that other subscribers can reload too. The animation is ended when a
        // "stopLoadMoreListener" message reaches AppExit.
        publicRefresh.setOnRefreshListener(layout -> {
            presenter.getData(publicRefresh);
            EventBus.getDefault().post("RefreshListener");
        });
        // Load-more is not handled here; it is only forwarded as the "LoadMoreListener" message.
        publicRefresh.setOnLoadMoreListener(layout -> EventBus.getDefault().post("LoadMoreListener"));

        good_layoutview1 = view.findViewById(R.id.good_layoutview1);
        good_layoutview2 = view.findViewById(R.id.good_layoutview2);
        good_layoutview3 = view.findViewById(R.id.good_layoutview3);

        vipdingzhiimg= view.findViewById(R.id.vipdingzhiimg);
        zhuanquimg0_view= view.findViewById(R.id.zhuanquimg0_view);
        zhuanquimg1_view= view.findViewById(R.id.zhuanquimg1_view);
        zhuanquimg2_view= view.findViewById(R.id.zhuanquimg2_view);
        zhuanquimg3_view= view.findViewById(R.id.zhuanquimg3_view);
        zhuanquimg4_view= view.findViewById(R.id.zhuanquimg4_view);
        zhuanquimg5_view= view.findViewById(R.id.zhuanquimg5_view);
        zhuanquimg6_view= view.findViewById(R.id.zhuanquimg6_view);

        itemGoodTypeGoodImg1= view.findViewById(R.id.itemGoodTypeGoodImg1);
        itemGoodTypeGoodImg2= view.findViewById(R.id.itemGoodTypeGoodImg2);
        itemGoodTypeGoodImg3= view.findViewById(R.id.itemGoodTypeGoodImg3);

        itemGoodTypeGoodName1= view.findViewById(R.id.itemGoodTypeGoodName1);
        itemGoodTypeGoodName2= view.findViewById(R.id.itemGoodTypeGoodName2);
        itemGoodTypeGoodName3= view.findViewById(R.id.itemGoodTypeGoodName3);

        itemGoodTypeGoodStar1= view.findViewById(R.id.itemGoodTypeGoodStar1);
        itemGoodTypeGoodStar2= view.findViewById(R.id.itemGoodTypeGoodStar2);
        itemGoodTypeGoodStar3= view.findViewById(R.id.itemGoodTypeGoodStar3);

        goodDetailPrice31= view.findViewById(R.id.goodDetailPrice31);
        goodDetailPrice32= view.findViewById(R.id.goodDetailPrice32);
        goodDetailPrice33= view.findViewById(R.id.goodDetailPrice33);
        tv_name0= view.findViewById(R.id.tv_name0);
        tv_name1= view.findViewById(R.id.tv_name1);
        tv_name2= view.findViewById(R.id.tv_name2);
        tv_name3= view.findViewById(R.id.tv_name3);
        tv_name4= view.findViewById(R.id.tv_name4);
        tv_name5= view.findViewById(R.id.tv_name5);
        tv_name6= view.findViewById(R.id.tv_name6);
        tv_name12= view.findViewById(R.id.tv_name12);
        tv_name22= view.findViewById(R.id.tv_name22);
        tv_name32= view.findViewById(R.id.tv_name32);
        tv_name42= view.findViewById(R.id.tv_name42);
        tv_name52= view.findViewById(R.id.tv_name52);
        tv_name62= view.findViewById(R.id.tv_name62);

        bgaBanner= view.findViewById(R.id.bga_banner);
        rvList= view.findViewById(R.id.rv_list);

        zhuanquonelayout= view.findViewById(R.id.zhuanquonelayout);
        zhuanquimg2_layout= view.findViewById(R.id.zhuanquimg2_layout);
        zhuanquimg1_layout= view.findViewById(R.id.zhuanquimg1_layout);
        zhuanquimg5_layout= view.findViewById(R.id.zhuanquimg5_layout);

        fenquList= view.findViewById(R.id.fenqu_list);
        titlegg= view.findViewById(R.id.titlegg);
        shopMainTab= view.findViewById(R.id.shopMainTab);
        vgAttention= view.findViewById(R.id.vg_attention);
        titlegglayout = view.findViewById(R.id.titlegglayout);

        //我的足迹
        view.findViewById(R.id.mainShopZujiLayout).setOnClickListener(view1 -> startActivity(MyFootprintActivity.class));
        //购物车
        view.findViewById(R.id.mainShopCarLayout).setOnClickListener(view1 -> startActivity(ShoppingCarActivity.class));
        //VIP定制
        view.findViewById(R.id.vipdingzhiimg).setOnClickListener(view1 -> {
            // Both this banner image and the first area layout below open GoodzhuanquActivity with
            // index 0.
            startActivity(new Intent(mContext, GoodzhuanquActivity.class).putExtra("index", 0));
        });
        //订单
        view.findViewById(R.id.mainShopOrder).setOnClickListener(view1 -> startActivity(MyOrderActivity.class));
        //首个专区
        view.findViewById(R.id.zhuanquonelayout).setOnClickListener(view1 -> {
            startActivity(new Intent(mContext, GoodzhuanquActivity.class).putExtra("index", 0));
        });
        //售后
        view.findViewById(R.id.mainShopShouhou).setOnClickListener(view1 -> startActivity(ReturnGoodsLisActivity.class));
        //地址
        view.findViewById(R.id.mainShopAddress).setOnClickListener(view1 -> startActivity(MyAddressActivity.class));
        //客服
        view.findViewById(R.id.mainShopKefu).setOnClickListener(view1 -> startActivity(OfficialServiceActivity.class));
        //公告
        view.findViewById(R.id.titlegglayout).setOnClickListener(v -> {
            // The dialog is shown only after an announcement has loaded. Its title goes into the
            // name view and its content is rendered as HTML.
            if(commonProblemBean!=null) {
                AnyLayerUtils.showBindCenterAnyLayer(getActivity(), R.layout.ui_dialog_gonggao, false, layer -> {
                    ((TextView) layer.getView(R.id.ui_dialog_gg_name)).setText(commonProblemBean.getTitle());
                    HtmlTextView ui_dialog_gg_content= (HtmlTextView) layer.getView(R.id.ui_dialog_gg_content);
                    // HtmlHttpImageGetter fetches the images referenced by the announcement HTML
                    // into the same text view. The confirm button only dismisses the layer.
                    ui_dialog_gg_content.setHtml(commonProblemBean.getContent(), new HtmlHttpImageGetter(ui_dialog_gg_content)); layer.getView(R.id.ui_dialog_gg_confirm).setOnClickListener(v2 -> layer.dismiss());
                });
            }
        });

        //入住或我的店铺
        view.findViewById(R.id.mainShopGo).setOnClickListener(view1 -> {

            // Only users whose getCertok() returns 2 may query their store. Every other value just
            // shows a toast.
            if(UserInfo.getInstance().getCertok()==2){
                //Realok
                OkGo.<BaseResponse<StoreDetailBean>>post(Const.Url.SHOP_STORE_INFO)
                        .tag(this)
                        .execute(new JsonCallback<BaseResponse<StoreDetailBean>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<StoreDetailBean> bean) {
                                // A response with no data or no store counts as having no shop,
                                // and the user is sent to ShopZhuTiInfoActivity to start one.
                                if (bean.data !=null&& bean.data.getStore() != null) {
                                    String status = bean.data.getStore_apply().getStatus();
                                    // The store application status picks the screen. "88" opens
                                    // MyShopActivity, "0" opens ShopZhuTiInfoActivity, and any
                                    // other value shows ShopRegisterStateActivity.
                                    switch (status) {
                                        case "88": {
                                            startActivity(MyShopActivity.class);
                                            break;
                                        }
                                        case "0": {
                                            startActivity(ShopZhuTiInfoActivity.class);
                                            break;
                                        }
                                        // The shared baseBundle is cleared first so that keys left
                                        // by an earlier navigation are not passed on. The status
                                        // and the application id are then passed to the state
                                        // screen.
                                        default: {
                                            baseBundle.clear();
                                            baseBundle.putString("ShopState", bean.data.getStore_apply().getStatus());
                                            baseBundle.putString("ShopId", bean.data.getStore_apply().getId());
                                            startActivity(ShopRegisterStateActivity.class, baseBundle);
                                            break;
                                        }
                                    }
                                }else {
                                    //无店铺
                                    startActivity(ShopZhuTiInfoActivity.class);
                                }
                            }
                        });
            }else {
                //RealFail
                toast("请先开通会员权益");
            }
        });

        //搜索
        view.findViewById(R.id.mainShopSearch).setOnClickListener(view1 -> startActivity(ProductHistoryActivity.class));

    }


    @Override
    public ShopMainPresenter createPresenter() {
        // A new presenter is created each time the base class asks for one.
        return new ShopMainPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // The adapters start with empty lists so that each RecyclerView has an adapter before any
        // data arrives; model later replaces the category data with setNewData. This relies on
        // rvList, fenquList and publicRefresh having been looked up in findViewByViewId.
        mCategoryAdapter = new ShopMainCategoryAdapter(new ArrayList<>());
        rvList.setAdapter(mCategoryAdapter);

        zhuanquCategoryAdapter = new ZhuanquCategoryAdapter(new ArrayList<>());
        fenquList.setAdapter(zhuanquCategoryAdapter);

        //加载数据
        presenter.getData(publicRefresh);
        // The home data, shop info and announcement requests are independent and asynchronous, so
        // their callbacks may arrive in any order.
        getMyShopInfo();
        getListGonggao();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setStatusBarColor only takes effect while the window has
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the flag is added first. Both are reapplied on
        // every resume.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.new_blue));
    }

    /**
     * 获取公告
     */
    public void getListGonggao() {

        // baseMap is a shared field, so it is cleared before building this request. The request
        // asks for page 1 of type 1, and the map is sent through GeneralUtil.encryptParams as the
        // single "parameter" field.
        baseMap.clear();
        baseMap.put("page", 1);
        baseMap.put("type", 1);
        // Tagging the request with this fragment lets it be cancelled by tag through OkGo.
        OkGo.<BaseResponse<CommonProblemBean>>post(Const.Url.MESSAGE_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<CommonProblemBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<CommonProblemBean> bean) {
                        //加载成功
                        if (bean.code == 200 && bean.data != null && bean.data.getDatas() !=null
                                && bean.data.getDatas().size() > 0) {
                            // Only the first announcement is kept. Its title fills the banner line
                            // and the whole entry backs the dialog.
                            commonProblemBean = bean.data.getDatas().get(0);
                            titlegg.setText(bean.data.getDatas().get(0).getTitle());
                        }else {
                            // A response that is not code 200, or that has an empty list, hides
                            // the announcement row. commonProblemBean then stays null, so its
                            // click does nothing.
                            titlegglayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void getMyShopInfo(){

        OkGo.<BaseResponse<ShopMainBean.MyShopInfo>>post(Const.Url.MY_SHOP_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<ShopMainBean.MyShopInfo>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<ShopMainBean.MyShopInfo> shopInfoBaseResponse) {

                    }
                });
    }

    private void getShopfenlei() {

        // The tabs and their pages are built only once per fragment view. Later loads, such as
        // a pull-to-refresh, only jump back to the first tab and keep the existing titles and
        // pages.
        if(first_jiazi && vgAttention.getAdapter()!=null){
            vgAttention.setCurrentItem(0);
            return;
        }
        // From here to the end, the tab pages are built from the first three categories, with one
        // ShopMainProductFragment3 per category.
        first_jiazi=true;
        zqList2.clear();
        productFragments.clear();
        // This expects typedate to hold at least three entries; with fewer, List.get throws
        // IndexOutOfBoundsException.
        zqList2.add(new ShopZqBean(typedate.get(0).getId(), typedate.get(0).getTitle()));
        zqList2.add(new ShopZqBean(typedate.get(1).getId(), typedate.get(1).getTitle()));
        zqList2.add(new ShopZqBean(typedate.get(2).getId(), typedate.get(2).getTitle()));


        // Each page is created once with its category id and handed to the adapter by index, so
        // productFragments.get(i) belongs to the title in zqList2.get(i).
        for (int i=0;i<zqList2.size();i++){
            productFragments.add(ShopMainProductFragment3.getInstance(zqList2.get(i).getId(), "1"));
        }

        vgAttention.setAdapter(new MainFragmentStateAdapter(getChildFragmentManager()));
        // The offscreen limit equals the tab count (3 here), so all pages stay instantiated
        // instead of being destroyed as the user swipes.
        vgAttention.setOffscreenPageLimit((zqList2.size()));
        // SlidingTabLayout reads its titles from the adapter's getPageTitle, so the adapter must
        // be set before the pager is bound.
        shopMainTab.setViewPager(vgAttention);

        shopMainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * This becomes true the first time getShopfenlei builds the tabs. Together with a non-null
     * pager adapter, it makes later calls only reset to the first tab.
     */
    boolean first_jiazi= false;


    //加载
    @Override
    public void model(ShopMainBean bean) {
        // When the "kaishiyinc" preference is true, the VIP banner image is hidden and any
        // category titled "团购" is removed before the grid is built.
        boolean kaishiyinc= PreferenceUtils.getBoolean(mContext,"kaishiyinc",false);

        if(bean.getGoods()!=null) {
            // The goods and area lists are cleared and refilled from this response only when it
            // carries goods. Otherwise the earlier goods, areas and their click targets are left
            // as they were.
            goosList.clear();
            productFragments.clear();
            zqList.clear();

            zqList.addAll(bean.getArea());
            goosList.addAll(bean.getGoods());

            if (kaishiyinc) {
                vipdingzhiimg.setVisibility(View.GONE);
            }else {
                if(bean.getBanner2()!=null){
                    GlideUtils.getInstance().intoRoundImageView(""+bean.getBanner2(), vipdingzhiimg,10);
                    vipdingzhiimg.setVisibility(View.VISIBLE);
                }else {
                    vipdingzhiimg.setVisibility(View.GONE);
                }
            }

            // The three fixed goods cards read indexes 0, 1 and 2 without a size check, so this
            // branch expects at least three goods.
            GlideUtils.getInstance().intoImageView(""+goosList.get(0).getImage(), itemGoodTypeGoodImg1);
            GlideUtils.getInstance().intoImageView(""+goosList.get(1).getImage(), itemGoodTypeGoodImg2);
            GlideUtils.getInstance().intoImageView(""+goosList.get(2).getImage(), itemGoodTypeGoodImg3);
            itemGoodTypeGoodName1.setText(""+goosList.get(0).getName());
            itemGoodTypeGoodName2.setText(""+goosList.get(1).getName());
            itemGoodTypeGoodName3.setText(""+goosList.get(2).getName());
            // Prices are shown with a leading "￥ ", so a sell price of 59.9 displays as "￥ 59.9".
            itemGoodTypeGoodStar1.setText("￥ "+goosList.get(0).getSell_price());
            itemGoodTypeGoodStar2.setText("￥ "+goosList.get(1).getSell_price());
            itemGoodTypeGoodStar3.setText("￥ "+goosList.get(2).getSell_price());
            // Areas 0, 1 and 2 fill the area layouts 1, 2 and 5 in that order. Each layout is made
            // visible and gets a click target that passes the area's id and name only when the
            // area exists; with two areas, layout 5 is left as it was.
            if(zqList.size()>=1) {
                zhuanquimg1_layout.setVisibility(View.VISIBLE);
                tv_name1.setText(""+zqList.get(0).getName());
                zhuanquimg1_view.setOnClickListener(view -> startActivity(new Intent(mContext, Goodzhuanqu3Activity.class)
                        .putExtra("zhuanqu_id", zqList.get(0).getId())
                        .putExtra("zhuanqun_title", zqList.get(0).getName())));
            }
            if(zqList.size()>=2){
                zhuanquimg2_layout.setVisibility(View.VISIBLE);
                tv_name2.setText(""+zqList.get(1).getName());
                zhuanquimg2_view.setOnClickListener(view -> startActivity(new Intent(mContext, Goodzhuanqu3Activity.class)
                        .putExtra("zhuanqu_id", zqList.get(1).getId())
                        .putExtra("zhuanqun_title", zqList.get(1).getName())));
            }
            if(zqList.size()>=3){
                zhuanquimg5_layout.setVisibility(View.VISIBLE);
                tv_name5.setText(""+zqList.get(2).getName());
                zhuanquimg5_view.setOnClickListener(view -> startActivity(new Intent(mContext, Goodzhuanqu3Activity.class)
                        .putExtra("zhuanqu_id", zqList.get(2).getId())
                        .putExtra("zhuanqun_title", zqList.get(2).getName())));
            }

            // Each goods card opens GoodDetailActivity with that good's id as "productId". The
            // shared baseBundle is cleared inside the click so that it holds only that key.
            if(goosList.size()>=1) {
                good_layoutview1.setOnClickListener(view -> {
                    baseBundle.clear();
                    baseBundle.putString("productId", goosList.get(0).getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
            }
            if(goosList.size()>=2) {
                good_layoutview2.setOnClickListener(view -> {
                    baseBundle.clear();
                    baseBundle.putString("productId", goosList.get(1).getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
            }
            if(goosList.size()>=3) {
                good_layoutview3.setOnClickListener(view -> {
                    baseBundle.clear();
                    baseBundle.putString("productId", goosList.get(2).getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
            }

            // Goods at positions 3 to 6 set click targets on the area image views 3, 4, 5 and 6.
            // Each target is set only when the list is long enough to reach it, and view 5 keeps
            // the third area's target when that area exists.
            if(goosList.size()>=4) {
                zhuanquimg3_view.setOnClickListener(view -> {
                    startActivity(new Intent(mContext, Goodzhuanqu3Activity.class)
                            .putExtra("zhuanqu_id", goosList.get(3).getId())
                            .putExtra("zhuanqun_title", goosList.get(3).getName()));
                });
            }

            if(goosList.size()>=5) {
                zhuanquimg4_view.setOnClickListener(view -> {
                    startActivity(new Intent(mContext, Goodzhuanqu3Activity.class)
                            .putExtra("zhuanqu_id", goosList.get(4).getId())
                            .putExtra("zhuanqun_title", goosList.get(4).getName()));
                });
            }

            // With 6 goods and 2 areas, view 5 opens goods index 5. With 3 areas, view 5 keeps the
            // listener set above for area index 2, because this branch is skipped.
            if(goosList.size()>=6 && zqList.size()<3) {
                zhuanquimg5_view.setOnClickListener(view -> {
                    startActivity(new Intent(mContext, Goodzhuanqu3Activity.class)
                            .putExtra("zhuanqu_id", goosList.get(5).getId())
                            .putExtra("zhuanqun_title", goosList.get(5).getName()));
                });
            }

            if(goosList.size()>=7) {
                zhuanquimg6_view.setOnClickListener(view -> {
                    startActivity(new Intent(mContext, Goodzhuanqu3Activity.class)
                            .putExtra("zhuanqu_id", goosList.get(6).getId())
                            .putExtra("zhuanqun_title", goosList.get(6).getName()));
                });
            }

        }



        // Only the first category titled "团购" is removed. This runs before typedate is rebuilt, so
        // the removed entry never reaches the grid or the tabs.
        if (kaishiyinc&&bean.getCategory() != null&&bean.getCategory().size()>0) {
            for (int i = 0; i < bean.getCategory().size(); i++) {
                ShopMainBean.CategoryBeen category = bean.getCategory().get(i);
                if(category.getTitle().equals("团购")) {
                    // The loop breaks right after removing, so the shifted indexes of the list
                    // never affect later iterations.
                    bean.getCategory().remove(category);
                    break;
                }
            }
        }

        //设置BANNER
        bgaBanner.setAdapter((BGABanner.Adapter<ImageView, ShopMainBean.BannerBeen>) (banner, view, been, index) -> {
            // Each banner page stretches its image to fill the page and binds a click based on the
            // banner's url_type.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.getInstance().intoImageView(GeneralUtil.getImagePath(been.getImage_path()), view);

            view.setOnClickListener(v -> {
                // Types "10", "3", "2"/"60" and "50" open screens, and any other type makes the
                // banner do nothing when tapped.
                switch (been.getUrl_type()) {
                    case "10":
                        String url = been.getUrl();
                        // For type "10", the url is passed to ShopGoodTypeActivity as "index", but
                        // "900000" is replaced by "-1" first.
                        if(url.equals("900000")){
                            url="-1";
                        }
                        startActivity(new Intent(mContext, ShopGoodTypeActivity.class).putExtra("index", url));
                        break;
                    case "3":
                        // Type "3" opens HuiyuanActivity only for the url "799999". Unlike the
                        // category grid, this banner path does not check the real-name fields
                        // first.
                        if(been.getUrl().equals("799999")) {
                            startActivity(new Intent(mContext, HuiyuanActivity.class));
                        }
                        break;
                    case "2":
                    // Types "2" and "60" both open WebViewActivity with the banner's url and
                    // title.
                    case "60":
                        baseBundle.clear();

                        baseBundle.putString("url", been.getUrl());
                        baseBundle.putString("title", been.getTitle());
                        startActivity(WebViewActivity.class, baseBundle);
                        break;
                    // Type "50" uses the banner url as a product id and opens that product's
                    // detail page.
                    case "50":
                        baseBundle.clear();
                        baseBundle.putString("productId", been.getUrl());
                        startActivity(GoodDetailActivity.class, baseBundle);
                        break;
                }
            });
        });
        // The banner list is replaced on every load. The second argument is null, so no tip texts
        // are set.
        bgaBanner.setData(bean.getBanner(), null);

        //设置分类
        typedate.clear();
        if (bean.getCategory() != null) {
            for (int i = 0; i < bean.getCategory().size(); i++) {
                ShopMainBean.CategoryBeen category = bean.getCategory().get(i);

                typedate.add(category);

                // At most nine categories are kept, followed by a "更多" entry. For example, 12
                // categories give indexes 0 to 8, plus "更多", for 10 grid items, while 5 categories
                // give 5 items and no "更多" entry.
                if(i==8){

                    ShopMainBean.CategoryBeen zhaneida = new ShopMainBean.CategoryBeen();
                    zhaneida.setTitle("更多");
                    zhaneida.setUrl_type("更多");
                    typedate.add(zhaneida);
                    break;
                }
            }
        }

        // The click listener is set again on every load. It reads from typedate at click time, so
        // it follows the latest grid contents.
        mCategoryAdapter.setNewData(typedate);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A click is dropped when ListenerUtils.checkDoubleClick returns false for this
                // position. Null entries are also ignored.
                if(!ListenerUtils.checkDoubleClick(i)) return;
                ShopMainBean.CategoryBeen category =typedate.get(i);
                if(category==null){
                    return;
                }

                // url_type picks the action. "10" opens the goods-type screen, "2" opens a web
                // page, "3" opens the member screen, "更多" posts an event, and "20" opens a web
                // page titled "会员权益".
                switch (category.getUrl_type()) {
                    case "10":
                        String url = category.getUrl();

                        startActivity(new Intent(mContext, ShopGoodTypeActivity.class).putExtra("index", url));
                        break;
                    case "2":
                        baseBundle.clear();

                        baseBundle.putString("url", category.getUrl());
                        baseBundle.putString("title", category.getTitle());
                        startActivity(WebViewActivity.class, baseBundle);
                        break;
                    case "3":
                        // For url "799999", HuiyuanActivity opens only when both the id card and
                        // the real name are non-empty. Otherwise a dialog is shown, and its
                        // confirm action dismisses it and opens RealNameActivity.
                        if(category.getUrl().equals("799999")) {
                            if (!StringUtil.isEmpty(UserInfo.getInstance().getIdCard())
                                    && !StringUtil.isEmpty(UserInfo.getInstance().getRealname())) {
                                startActivity(new Intent(mContext, HuiyuanActivity.class));
                            } else {
                                //未实名时提示去实名认证
                                AnyLayerUtils.showSystemAnyLayer(mContext, "您还未实名认证，是否去实名认证？", "", (layer, view1) -> {
                                    layer.dismiss();
                                    startActivity(new Intent(mContext, RealNameActivity.class));
                                });
                            }
                        }
                        break;
                    // The synthetic "更多" entry does not navigate by itself; it only posts the
                    // string "分类" on EventBus for another subscriber to handle.
                    case "更多":
                        EventBus.getDefault().post("分类");
                        break;
                    // This is launched through the host activity, with the category url and a
                    // fixed title.
                    case "20":
                        //会员权益
                        getActivity().startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", category.getUrl()).putExtra("title", "会员权益"));

                        break;
                }

            }
        });

        // This runs after typedate is rebuilt, so on the first build the tabs use this response's
        // first three categories.
        getShopfenlei();
    }

    /**
     * EventBus delivers every posted String here on the main thread. Only "stopLoadMoreListener"
     * is acted on, ending both the refresh and the load-more animations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {
        if ("stopLoadMoreListener".equals(message)) {
            publicRefresh.finishRefresh();
            publicRefresh.finishLoadMore();
        }
    }

    /**
     * 优惠价格显示
     * */
    public void show_jiage(TextView text, TextView text_yuanjia,GoodCBean.DatasBean datasBean) {

        // Shows a struck-through original price when getGoods().getPrice_max() is non-empty, and
        // hides and clears it otherwise. It then builds the discount price as HTML from the first
        // SKU's first show_price entry.
        if (!StringUtil.isEmpty(datasBean.getGoods().getPrice_max())) {
            text_yuanjia.setVisibility(View.VISIBLE);
            text_yuanjia.setText("原价：" + datasBean.getGoods().getPrice_max());
            // The strike-through flag is ORed into the existing paint flags so that other flags on
            // the view are kept.
            text_yuanjia.setPaintFlags(text_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            text_yuanjia.setVisibility(View.GONE);
            text_yuanjia.setText("");
        }

        // setTextSize with a single argument uses scaled pixels, so this is 13sp.
        text.setTextSize(13);

        //价格
        String jiagehtml = "";
        // Reads the first SKU without a size check, so getSkus() must be non-empty. If there are
        // no show_price entries, the text ends up empty.
        if (datasBean.getSkus().get(0).getShow_price() != null && datasBean.getSkus().get(0).getShow_price().size() > 0) {
            for (int j = 0; j < datasBean.getSkus().get(0).getShow_price().get(0).getValue().size(); j++) {
                if (j == 0) {
                    jiagehtml =
                            "<font >" + datasBean.getSkus().get(0).getShow_price().get(0).getValue().get(j).getName_befor() + " "
                                    + datasBean.getSkus().get(0).getShow_price().get(0).getValue().get(j).getValue()
                                    + "<small>" + datasBean.getSkus().get(0).getShow_price().get(0).getValue().get(j).getName() + "</small></font>";

                } else {
                    // Parts are joined with " + ". Two parts, A with value 10 and unit X, and B
                    // with value 5 and unit Y, give "A 10" with a small "X", then " + ", then "B
                    // 5" with a small "Y".
                    jiagehtml = jiagehtml + " + " +
                            "<font >" + datasBean.getSkus().get(0).getShow_price().get(0).getValue().get(j).getName_befor() + " "
                            + datasBean.getSkus().get(0).getShow_price().get(0).getValue().get(j).getValue()

                            + "<small>" + datasBean.getSkus().get(0).getShow_price().get(0).getValue().get(j).getName() + "</small></font>";
                }
            }
        }
        // The small tags render the unit names in a smaller size.
        text.setText(Html.fromHtml(jiagehtml));
    }
    @Override
    protected int provideContentViewId() {
        // Supplies the layout that contains every view id looked up in findViewByViewId.
        return R.layout.fragment_shop;
    }

    @Override
    protected String provideTitle() {
        // No title is supplied for this fragment.
        return null;
    }


    /**
     * Serves the pre-built tab pages. Titles and the count come from zqList2 and pages come from
     * productFragments, so both lists must have the same length.
     */
    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            // With this behaviour, only the selected page reaches the resumed state, and the other
            // pages that are kept alive stay started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title for a position is the name of the matching zqList2 entry.
            return zqList2.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            // The existing instance is returned rather than a new one, so each position always
            // maps to the fragment built in getShopfenlei.
            return productFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count follows zqList2, so getShopfenlei gives three pages.
            return zqList2 != null ? zqList2.size() : 0;
        }
    }

}
