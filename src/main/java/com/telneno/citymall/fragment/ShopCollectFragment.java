/*
 * Lists the shops the user follows in a paged, pull-to-refresh list and lets them unfollow several
 * at once. onResume rebuilds the adapter and reloads page 1. The refresh and load-more listeners
 * set the shared page counter before calling getDataList, whose callback replaces or extends
 * dataList. The manage button flips isAdmin, which convert reads to show a check mark on each row.
 * The select-all control and the row marks set the check flag on the same beans that the unfollow
 * action later scans, and a successful unfollow reloads the list from page 1.
 */
package com.telneno.citymall.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.GoodShopActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ShopCollenct;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺收藏
 */

public class ShopCollectFragment extends BaseFragment {

    @BindView(R.id.tv_bar_more)
    TextView tvBarMore;
    @BindView(R.id.myFootprintRefresh)
    SmartRefreshLayout myFootprintRefresh;
    @BindView(R.id.myFootprintRecycler)
    RecyclerView myFootprintRecycler;
    @BindView(R.id.myFootprintDelLayout)
    LinearLayout myFootprintDelLayout;
    @BindView(R.id.myFootprintCheckAll)
    ImageView myFootprintCheckAll;
    @BindView(R.id.tv_bar_more2)
    TextView tv_bar_more2;
    @BindView(R.id.myFootprintDel)
    Button myFootprintDel;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Recreated on every resume over the same dataList, so rows loaded earlier stay shown until
     * the page-1 response replaces them.
     */
    private EmptyAdapter<ShopCollenct.DatasBean> adapter;
    /**
     * Shared by the adapter, the paging callback and the click handlers; it is only changed in
     * place with clear and addAll, never reassigned, so the adapter keeps seeing the current rows.
     */
    private List<ShopCollenct.DatasBean> dataList = new ArrayList<>();
    /**
     * True while manage mode is on; convert reads it to show or hide each row's check mark, so a
     * change only shows after a notifyDataSetChanged.
     */
    private boolean isAdmin = false;
    /**
     * Page to request next; load-more raises it before the call, and the callback lowers it again
     * when that page turns out empty or the request fails.
     */
    int page = 1;

    private boolean checkAll = false;//记录是否全选

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_footprint;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
    }

    @Override
    public void onResume() {

        super.onResume();
        tvBarMore.setVisibility(View.VISIBLE);
        tvBarMore.setText("管理");
        myFootprintDel.setText("取消关注");
        // This runs on every resume, so the adapter and refresh listeners are rebuilt each time.
        // The list is then reloaded from page 1.
        initAdapter();
        page = 1;
        getDataList();
    }

    /**
     * Posts the current page and page size, encrypted into one "parameter" field, and merges the
     * answer into dataList: page 1 replaces the list and later pages append. baseMap is cleared
     * first because the unfollow request fills the same map.
     */
    final void getDataList() {
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);

        OkGo.<BaseResponse<ShopCollenct>>post(Const.Url.STOREFAVORLIST).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<ShopCollenct>>() {
                    // Set only when onCodeSuccess runs, so onFinish can tell a failed request from
                    // a handled one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<ShopCollenct> response) {
                        loaded = true;
                        // A page-1 answer replaces the whole list, which is how a refresh drops
                        // shops that are no longer followed.
                        if (page == 1) {
                            if (response.data == null) {
                                myFootprintRefresh.setNoMoreData(true);
                            }
                            dataList.clear();
                            if (response.data != null) {
                                dataList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            // An empty later page means the end was reached, so page is stepped
                            // back and the next load-more asks for the same page again instead of
                            // skipping one. Example: page 3 comes back empty, page returns to 2,
                            // and the next swipe requests 3 again.
                            if (response.data == null || response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                toast("没有更多数据");
                                page--;
                            } else {
                                dataList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // If the request failed before onCodeSuccess, a load-more increment is
                        // undone; page 1 is never lowered. Both refresh indicators are stopped
                        // either way.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        myFootprintRefresh.finishRefresh();
                        myFootprintRefresh.finishLoadMore();
                    }
                });
    }

    private void initAdapter() {
        // Pull-down restarts from page 1; pull-up raises page first, so getDataList requests the
        // next page.
        myFootprintRefresh.setOnRefreshListener(layout -> {
            page = 1;
            getDataList();
        });
        myFootprintRefresh.setOnLoadMoreListener(layout -> {
            page++;
            getDataList();
        });

        adapter = new EmptyAdapter<ShopCollenct.DatasBean>(mContext, R.layout.item_collenct, dataList) {
            @Override
            protected void convert(ViewHolder holder, ShopCollenct.DatasBean bean, int i) {
                GlideUtils.getInstance().intoCircleImageView(bean.getLogo(), (ImageView) holder.getView(R.id.shopioc));
                holder.setText(R.id.shopname, "" + bean.getName());
                holder.setText(R.id.shopnameinfo, " " + bean.getFavor_cnt() + "人关注 ");
                holder.setOnClickListener(R.id.infoshop, v -> startActivity(new Intent(mContext, GoodShopActivity.class).putExtra("storeId", bean.getId())));
                // Each time the row is bound, the check mark's visibility follows isAdmin and its
                // image follows the bean's check flag.
                ImageView view = (ImageView) holder.getView(R.id.itemItemFootprintCheck);
                view.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
                view.setImageResource(bean.isCheck() ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                view.setOnClickListener(v -> {
                    // The flag is read before it is flipped, so the image set is the opposite of
                    // the old state. Unchecking a row also clears checkAll and greys the
                    // select-all icon; checking rows one by one never turns select-all on.
                    boolean isCheck = dataList.get(i).isCheck();
                    dataList.get(i).setCheck(!isCheck);
                    view.setImageResource(isCheck ? R.mipmap.icon_check_gray : R.mipmap.icon_check_red);
                    if (isCheck) {
                        checkAll = false;
                        myFootprintCheckAll.setImageResource(R.mipmap.icon_check_gray);
                    }
                });
            }
        }.setEmptyView2("shop");
        // Because initAdapter runs on every resume, the divider is added only when the list has
        // none, so dividers don't stack up.
        if (myFootprintRecycler.getItemDecorationCount() == 0) {
            myFootprintRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                    .setDividerColor(Color.parseColor("#10000000"))
                    .build());
        }
        //设置适配器
        myFootprintRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.tv_bar_more, R.id.myFootprintCheckAll, R.id.myFootprintDel, R.id.iv_back})
    public void onViewClicked(View view) {
        // Clicks that ListenerUtils.checkDoubleClick rejects for this view id are dropped before
        // any branch runs.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bar_more://管理
                // The mode is read from the button's text: "管理" enters manage mode and shows the
                // delete bar, and any other text leaves it. The full rebind that follows makes the
                // rows show or hide their check marks.
                if (tvBarMore.getText().toString().equals("管理")) {
                    tvBarMore.setText("完成");
                    myFootprintDelLayout.setVisibility(View.VISIBLE);
                    isAdmin = true;
                } else {
                    tvBarMore.setText("管理");
                    myFootprintDelLayout.setVisibility(View.GONE);
                    isAdmin = false;
                }
                adapter.notifyDataSetChanged();

                break;
            //全选
            case R.id.myFootprintCheckAll:
                // Flips select-all and writes the new value into every loaded bean, so the rows
                // from all pages loaded so far are selected or cleared together.
                checkAll = !checkAll;
                for (int i = 0; i < dataList.size(); i++) {
                    ShopCollenct.DatasBean bean = dataList.get(i);
                    bean.setCheck(checkAll);
                }
                adapter.notifyDataSetChanged();
                myFootprintCheckAll.setImageResource(checkAll ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                break;

            //取消关注
            case R.id.myFootprintDel:
                AnyLayerUtils.showSystemAnyLayer(mContext, "确定取消关注所选店铺？", "", (layer, view1) -> {
                    layer.dismiss();
                    // Runs only after the user confirms. Checked ids are joined with commas and
                    // the trailing comma is cut off; for example, ids 12 and 40 give "12,40," and
                    // then "12,40". With nothing checked, the dialog just closes and no request is
                    // sent.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).isCheck()) {
                            builder.append(dataList.get(i).getId());
                            builder.append(",");
                        }
                    }
                    if (builder.toString().length() == 0) {
                        return;
                    }
                    baseMap.clear();
                    baseMap.put("goods_ids", builder.toString().substring(0, builder.toString().length() - 1));
                    // Here this is the fragment, because a lambda does not rebind it, so this
                    // request carries the same tag as the list requests.
                    OkGo.<BlankResponse>post(Const.Url.STOREFAVOR).tag(this)
                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                            .execute(new JsonCallback<BlankResponse>() {
                                @Override
                                public void onCodeSuccess(BlankResponse response) {
                                    // The list reloads from page 1 only when the response carries
                                    // data, so the unfollowed shops leave the list.
                                    if (response.data != null) {
                                        page = 1;
                                        getDataList();

                                    }
                                }
                            });
                });

                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }


}
