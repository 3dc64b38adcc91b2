/*
 * Shows one store's goods showcase: a header with the store logo, name, goods and sales counts and
 * a follow button, above a paged, sortable two-column grid of the store's goods.
 * initAllMembersView reads the store id from the intent and wires pull-to-refresh, load-more and
 * item clicks. It then requests the header and the first page. The fields page and goodType are
 * shared state: refresh, load-more and the sort tabs change them and then call getDataList, whose
 * callback drops any response whose page or sort no longer matches. The follow button posts a
 * toggle request and flips its own label when the request succeeds.
 */
package com.telneno.citymall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.adapter.ProListAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.bean.ProListBean;
import com.telneno.citymall.bean.StoreOtherBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.StorePresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.view.base.EntityView;
import com.telneno.citymall.widget.CircleImageView;
import com.telneno.citymall.widget.decoration.GridSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @name: 商城商品的商家商品橱窗
 * @desc: 商家的商品橱窗页面
 */
public class GoodShopActivity extends BaseActivity<StorePresenter> implements EntityView<ProListBean> {


    @BindView(R.id.iv_headPic)
    CircleImageView mIvHeadPic;   // 商家logo
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;   // 店铺名称
    @BindView(R.id.tv_num)
    TextView mTvNum;

    @BindView(R.id.tv_default)
    TextView mTvDefault;    // 默认
    @BindView(R.id.tv_hot)
    TextView mTvHot;        // 热销
    @BindView(R.id.tv_new)
    TextView mTvNew;        // 新品
    @BindView(R.id.tv_price)
    TextView mTvPrice;      // 价格

    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;

    /**
     * Follow button; addCollection reads its current label to decide which state to switch to.
     */
    @BindView(R.id.guanzhubt) Button guanzhubt;
    /**
     * Shows the store's total goods count and total sales in one line.
     */
    @BindView(R.id.shopinfoshul) TextView shopinfoshul;
    private ProListAdapter mAdapter;
    /**
     * Handed to the adapter in initAllMembersView. A page-1 response replaces its contents, later
     * pages append to it, and each change is followed by notifyDataSetChanged.
     */
    private List<GoodCBean.DatasBean> dataList = new ArrayList<>();
    /**
     * Rebuilt on every page-1 response: a linear layout when the list is empty, a two-column grid
     * otherwise.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Sent as "store_id" for the goods list and follow requests, and as "id" for the header
     * request.
     */
    private String storeId;    // 商家ID


    /**
     * page--> 分页
     */
    private int page = 1;
    /**
     * goodType--> 排序
     * 1 默认
     * 10 热销
     * 20 新品
     * 30 价格
     */
    private int goodType = 1;

    /**
     * storeId is read before either request is sent, because both requests carry it. The adapter
     * is bound before getDataList, so the first response has a view to fill.
     */
    @Override
    protected void initAllMembersView() {
        // Switches status bar icons to the dark style for a light background.
        BarUtils.setStatusBarLightMode(this, true);

        storeId = getIntent().getStringExtra("storeId");

        // 刷新
        initRefresh();

        // 列表适配器
        mAdapter = new ProListAdapter(context,dataList);
        mAdapter.bindToRecyclerView(publicRecycler);
        // Spacing for the two-column grid: 16dp converted to pixels, with the final flag passed as
        // true.
        publicRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SizeUtils.dp2px(16), true));

        // 项点击
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeated taps on the same position are filtered out before a detail screen opens.
            if (!ListenerUtils.checkDoubleClick(position)) {
                return;
            }
            // Reads the adapter's data at click time, so the position indexes the list as
            // currently shown.
            List<GoodCBean.DatasBean> mDatas = mAdapter.getData();
            Bundle bundle = new Bundle();
            // The tapped item's goods id is passed to GoodDetailActivity as "productId".
            bundle.putString("productId",mDatas.get(position).getGoods().getId());
            startActivity(GoodDetailActivity.class, bundle);

        });

        // 商家基本信息
        getTitleData();
        // 商品列表
        getDataList();

    }

    /**
     * 加载和刷新
     */
    private void initRefresh() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {  // 下拉刷新
            // Resetting to page 1 makes the response callback clear the list instead of appending
            // to it.
            page = 1;
            getDataList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {  // 上拉加载更多
            // page is advanced before the request. It is stepped back if the server reports no
            // more rows, or in onFinish if the request fails.
            page++;
            getDataList();
        });
    }

    /**
     * 商城：商家商品橱窗--商品列表
     */
    private void getDataList() {
        // baseMap is also used by getTitleData and addCollection. It is cleared so keys from
        // another request are not sent, and it is encrypted into the request right away.
        baseMap.clear();
        baseMap.put("store_id",storeId);
        baseMap.put("_order",goodType);
        baseMap.put("page",page);
        // These snapshots let the callback tell whether the user has since refreshed, paged or
        // changed sort.
        final int requestPage = page;
        final int requestType = goodType;

        OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GoodCBean>>() {
                    // Set only by onCodeSuccess; onFinish reads it to decide whether to roll page
                    // back.
                    private boolean succeeded;

                    @Override
                    public void onCodeSuccess(BaseResponse<GoodCBean> response) {
                        succeeded = true;
                        // Example: while page 3 of the default sort loads, the user taps the hot
                        // tab. goodType becomes 10 and page becomes 1, so the late page-3 response
                        // is dropped and does not mix into the hot list.
                        if (requestPage != page || requestType != goodType) {
                            return;
                        }
                        if (page == 1) {
                            dataList.clear();
                            if (response.data.getDatas() != null) {
                                dataList.addAll(response.data.getDatas());
                            }
                            // With no goods, load-more is disabled and a single-column layout is
                            // used instead of the grid.
                            if (dataList.size() == 0) {
                                publicRefresh.setNoMoreData(true);
                                layoutManager = new LinearLayoutManager(context);
                            } else {
                                layoutManager = new GridLayoutManager(context, 2);
                            }
                            publicRecycler.setLayoutManager(layoutManager);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // totalrows arrives as a string and is parsed. Example: totalrows is
                            // "20" and 20 items are shown; a load-more for page 3 then gives the
                            // toast, and page goes back to 2, so the next pull asks for page 3
                            // again.
                            if (dataList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (response.data.getDatas() != null) {
                                dataList.addAll(response.data.getDatas());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both calls are made because this callback does not know whether a
                        // refresh or a load-more started the request.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                        // A failed load-more is undone, for example page 2 fails and page returns
                        // to 1. The page == requestPage check keeps a later reset to 1 by refresh
                        // or a sort tab from being decremented.
                        if (!succeeded && requestPage > 1 && page == requestPage) {
                            page--;
                        }
                    }
                });
    }

    /**
     * 商城：商家商品橱窗--标题数据
     */
    private void getTitleData() {
        baseMap.clear();
        // The header request sends the store id under "id", not "store_id".
        baseMap.put("id",storeId);

        OkGo.<BaseResponse<StoreOtherBean>>post(Const.Url.SHOP_OTHER_INFO2)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<StoreOtherBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<StoreOtherBean> response) {
                        // 获取数据
                        if (response.data!=null){

                            // 商家logo
                            GlideUtils.getInstance().intoCircleImageView(response.data.getStore().getLogo(),mIvHeadPic);
                            // 商家名称
                            mTvNickname.setText(response.data.getStore().getName()+"的商品橱窗");
                            // 商品数量和销量
                            shopinfoshul.setText("全部商品"+" "+response.data.getStore().getGoods_cnt()+"件"+" "+
                                    "总销量"+" "+response.data.getStore().getGoods_sell_cnt()+"件"+" ");

                            // 店铺收藏
                            if (response.data.getStore().getIs_favor()==null||response.data.getStore().getIs_favor().equals("0")){
                                // A null or "0" is_favor shows the follow state; any other value
                                // shows the unfollow state.
                                guanzhubt.setText("关注店铺");
                                guanzhubt.setBackgroundResource(R.drawable.shape_good_detail_buy);
                                guanzhubt.setTextColor(getResources().getColor(R.color.white_color));
                            }else {
                                guanzhubt.setText("取消关注");
                                guanzhubt.setBackgroundResource(R.drawable.shape_good_detail_car);
                                guanzhubt.setTextColor(getResources().getColor(R.color.new_blue));
                            }

                        }


                    }


                });
    }

    @Override
    public StorePresenter createPresenter() {
        return new StorePresenter();
    }

    @Override
    public void model(ProListBean bean) {

    }

    @Override
    protected String provideTitle() {
        return "商品橱窗";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_good_shop;
    }





    /**
     * Each sort tab highlights itself, sets its goodType code and resets page to 1 before
     * reloading. The new sort also makes the list callback discard any response still in flight
     * for the old sort.
     */
    @OnClick({R.id.tv_default, R.id.tv_hot, R.id.tv_new, R.id.tv_price,R.id.guanzhubt})
    public void onViewClicked(View view) {
        // Repeated clicks on the same view id are filtered out here, in addition to the binding's
        // debouncing.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_default:   // 默认
                highLight(mTvDefault,mTvHot,mTvNew,mTvPrice);
                goodType = 1;
                page = 1;
                getDataList();
                break;
            case R.id.tv_hot:       // 热销
                highLight(mTvHot,mTvDefault,mTvNew,mTvPrice);
                goodType = 10;
                page = 1;
                getDataList();
                break;
            case R.id.tv_new:       // 新品
                highLight(mTvNew,mTvDefault,mTvHot,mTvPrice);
                goodType = 20;
                page = 1;
                getDataList();
                break;
            case R.id.tv_price:     // 价格
                highLight(mTvPrice,mTvDefault,mTvHot,mTvNew);
                goodType = 30;
                page = 1;
                getDataList();
                break;
            case R.id.guanzhubt:     // 关注
               addCollection();
                break;
        }
    }
    /**
     * Colours the first argument red and the other three grey. Each caller passes all four sort
     * tabs, so exactly one tab is red.
     */
    private void highLight(TextView textView, TextView t1, TextView t2, TextView t3) {
        textView.setTextColor(getContext().getResources().getColor(R.color.shop_red));
        t1.setTextColor(getContext().getResources().getColor(R.color.colorGreyText));
        t2.setTextColor(getContext().getResources().getColor(R.color.colorGreyText));
        t3.setTextColor(getContext().getResources().getColor(R.color.colorGreyText));
    }

    /**
     * The same request is sent whether the store is followed or not. On success the button flips
     * state by reading its own label, and the response body is not inspected.
     */
    public void addCollection(){
        baseMap.clear();
        baseMap.put("store_id",storeId);
        OkGo.<BaseResponse>post(Const.Url.STOREFAVOR)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onCodeSuccess(BaseResponse response) {
                        // Concatenating with "" turns the label's CharSequence into a String so
                        // equals can compare it with the unfollow text.
                        if (("" + guanzhubt.getText()).equals("取消关注")) {
                            guanzhubt.setText("关注店铺");
                            guanzhubt.setBackgroundResource(R.drawable.shape_good_detail_buy);
                            guanzhubt.setTextColor(getResources().getColor(R.color.white_color));
                        } else {
                            guanzhubt.setText("取消关注");
                            guanzhubt.setBackgroundResource(R.drawable.shape_good_detail_car);
                            guanzhubt.setTextColor(getResources().getColor(R.color.shop_red));
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
