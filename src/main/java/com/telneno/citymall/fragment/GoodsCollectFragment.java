/*
 * Shows the member's collected goods as a paged list with pull-to-refresh and load-more, and
 * offers a management mode for checking goods and removing them from the collection. Each load
 * posts the page number and page size, encrypted into one parameter, to the collect list URL; page
 * 1 replaces dataList and later pages append to it. The page field is shared by the refresh
 * listeners, onResume, the load callback and the delete flow, and it is rolled back when a later
 * page brings nothing or does not load. Check state lives on each goods object, so a rebound row
 * reads it back.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.GoodsCollenct;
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
 * 商品收藏
 */

public class GoodsCollectFragment extends BaseFragment {

    /**
     * Set in findViewByViewId, which also routes their clicks to onViewClicked.
     */
    TextView tvBarMore;
    SmartRefreshLayout myFootprintRefresh;
    RecyclerView myFootprintRecycler;
    LinearLayout myFootprintDelLayout;
    ImageView myFootprintCheckAll;
    Button myFootprintDel;
    /**
     * Built once in initAdapter over dataList, so the list is changed in place and never replaced;
     * otherwise notifyDataSetChanged would show stale rows.
     */
    private EmptyAdapter<GoodsCollenct.ListEntity> adapter;
    private List<GoodsCollenct.ListEntity> dataList = new ArrayList<>();
    /**
     * Management mode: rows show their check image and the delete bar is visible.
     */
    private boolean isAdmin = false;
    /**
     * The page last requested, starting at 1. Load-more raises it before the request, and an empty
     * or unloaded page lowers it again.
     */
    int page = 1;

    /**
     * Mirrors the check-all button. Unchecking any row clears it, but checking every row by hand
     * does not set it.
     */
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
        tvBarMore = view.findViewById(R.id.tv_bar_more);
        myFootprintRefresh = view.findViewById(R.id.myFootprintRefresh);
        myFootprintRecycler = view.findViewById(R.id.myFootprintRecycler);
        myFootprintDelLayout = view.findViewById(R.id.myFootprintDelLayout);
        myFootprintCheckAll = view.findViewById(R.id.myFootprintCheckAll);
        myFootprintDel = view.findViewById(R.id.myFootprintDel);
        // All four clickable views share onViewClicked, which switches on the view id.
        tvBarMore.setOnClickListener(this::onViewClicked);
        myFootprintCheckAll.setOnClickListener(this::onViewClicked);
        myFootprintDel.setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; every request here is made directly with OkGo.
        return null;
    }

    @Override
    protected void initAllMembersView() {
        tvBarMore.setVisibility(View.VISIBLE);
        // onViewClicked compares against this exact text to decide which mode to enter, so the two
        // must match.
        tvBarMore.setText("管理");
        myFootprintDel.setText("取消收藏");
        initAdapter();
    }

    @Override
    public void onResume() {
        // The first resume builds the adapter through initAllMembersView; every resume then
        // reloads page 1, so goods un-collected on the detail screen drop out.
        super.onResume();
        // Reset so the callback takes the page-1 branch and clears dataList before refilling it.
        page = 1;
        getDataList();
    }

    /**
     * The callback reads the page field when the answer arrives, not the value that was sent, so
     * page decides both the request and how the answer is merged.
     */
    final void getDataList() {
        // baseMap is shared with the delete flow, so it is cleared first to drop keys such as
        // memberId and productId.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);

        // Tagged with this fragment, so OkGo can cancel it by tag.
        OkGo.<BaseResponse<GoodsCollenct>>post(Const.Url.COLLECT_LIST).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GoodsCollenct>>() {
                    // Set only in onCodeSuccess; if that never runs, onFinish sees false. Each
                    // request gets its own callback, so the flag never carries over.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<GoodsCollenct> response) {
                        loaded = true;
                        // Page 1 replaces the list; later pages only append.
                        if (page == 1) {
                            // A missing or empty list on page 1 turns off load-more, for example
                            // for a member with no collected goods.
                            if (response.data == null || response.data.getList() == null || response.data.getList().size() == 0) {
                                myFootprintRefresh.setNoMoreData(true);
                            }
                            // Cleared only once the answer is in, so the old rows stay on screen
                            // while the request runs.
                            dataList.clear();
                            if (response.data != null && response.data.getList() != null) {
                                dataList.addAll(response.data.getList());
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            if (response.data == null || response.data.getList() == null || response.data.getList().size() == 0) {
                                // Empty later page: the counter steps back so the next load-more
                                // asks for the same page again. For example, an empty page 3
                                // leaves page at 2.
                                toast("没有更多数据");
                                page--;
                            } else {
                                dataList.addAll(response.data.getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // Runs after success or failure; it rolls back a later page that did not load
                    // and stops both refresh animations.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Rolls back only when onCodeSuccess did not run, since an empty page was
                        // already rolled back there; loaded keeps it from going back twice. For
                        // example, a failed load from 2 to 3 returns page to 2, and page 1 is
                        // never lowered.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both are finished because this method serves refresh and load-more
                        // alike.
                        myFootprintRefresh.finishRefresh();
                        myFootprintRefresh.finishLoadMore();
                    }
                });
    }

    private void initAdapter() {
        myFootprintRefresh.setOnRefreshListener(layout -> {
            // Pull-to-refresh always restarts from the first page.
            page = 1;
            getDataList();
        });
        myFootprintRefresh.setOnLoadMoreListener(layout -> {
            // Raised before the request; the callback lowers it again if the page brings nothing.
            page++;
            getDataList();
        });

        adapter = new EmptyAdapter<GoodsCollenct.ListEntity>(mContext, R.layout.item_itme_footprint, dataList) {
            @Override
            protected void convert(ViewHolder holder, GoodsCollenct.ListEntity bean, int i) {
                // Row data comes from the nested goods object, which also holds the check flag the
                // delete flow reads.
                GoodsCollenct.ListEntity.GoodsEntity goods = bean.getGoods();
                GlideUtils.getInstance().intoImageView(GeneralUtil.getImagePath(goods.getImage()), (ImageView) holder.getView(R.id.itemItemFootprintImg));
                holder.setText(R.id.itemItemFootprintText, "¥" + goods.getSell_price());
                holder.setText(R.id.itemGoodTypeGoodName, "" + goods.getName());
                // Both the store area and the row body open the goods detail for the goods id.
                holder.setOnClickListener(R.id.itemGoodstore, v -> startGoodDetail(goods.getId()));
                holder.setOnClickListener(R.id.itemGoodLayout, v -> startGoodDetail(goods.getId()));
                ImageView view = (ImageView) holder.getView(R.id.itemItemFootprintCheck);
                // The check image shows only in management mode; toggling isAdmin takes a
                // notifyDataSetChanged to rebind the rows.
                view.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
                view.setImageResource(goods.isCheck() ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                // Flips the flag and the image in place without rebinding; isCheck holds the value
                // from before the flip.
                view.setOnClickListener(v -> {
                    boolean isCheck = goods.isCheck();
                    goods.setCheck(!isCheck);
                    view.setImageResource(isCheck ? R.mipmap.icon_check_gray : R.mipmap.icon_check_red);
                    // Unchecking a row clears check-all. For example, if all rows are checked and
                    // one is tapped off, checkAll becomes false and the button turns gray.
                    if (isCheck) {
                        checkAll = false;
                        myFootprintCheckAll.setImageResource(R.mipmap.icon_check_gray);
                    }
                });
            }
        }.setEmptyViewres(R.mipmap.nodate1, "没有商品哦");
        myFootprintRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // #10000000 is black at alpha 0x10 in ARGB, which gives a faint divider.
        myFootprintRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerColor(Color.parseColor("#10000000"))
                .build());
        myFootprintRecycler.setAdapter(adapter);
    }

    /**
     * Puts the id under the key productId in the shared baseBundle, which is cleared first so keys
     * from earlier uses do not leak through.
     */
    private void startGoodDetail(String productId) {
        baseBundle.clear();
        baseBundle.putString("productId", productId);
        startActivity(GoodDetailActivity.class, baseBundle);
    }

    public void onViewClicked(View view) {
        // Does nothing when checkDoubleClick returns false for this view id.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bar_more://管理
                // Reads the mode from the button text, so the strings set here must match those in
                // initAllMembersView.
                if (tvBarMore.getText().toString().equals("管理")) {
                    tvBarMore.setText("完成");
                    myFootprintDelLayout.setVisibility(View.VISIBLE);
                    isAdmin = true;
                } else {
                    tvBarMore.setText("管理");
                    myFootprintDelLayout.setVisibility(View.GONE);
                    isAdmin = false;
                }
                // Rebinds every row so the check images appear or hide.
                adapter.notifyDataSetChanged();
                break;
            //全选
            case R.id.myFootprintCheckAll:
                checkAll = !checkAll;
                // Applies the new state to every loaded row; for example, 10 loaded rows all
                // become checked. Rows from pages loaded later keep their own flags.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).getGoods().setCheck(checkAll);
                }
                adapter.notifyDataSetChanged();
                myFootprintCheckAll.setImageResource(checkAll ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                break;

            //取消收藏
            case R.id.myFootprintDel:
                // Asks for confirmation first; the list is scanned only after the user confirms.
                AnyLayerUtils.showSystemAnyLayer(mContext, "确定取消收藏所选商品？", "", (layer, view1) -> {
                    layer.dismiss();
                    // Checked goods ids joined with commas, e.g. "3,7"; nothing checked sends
                    // nothing.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getGoods().isCheck()) {
                            builder.append(dataList.get(i).getGoods().getId());
                            builder.append(",");
                        }
                    }
                    if (builder.length() == 0) {
                        return;
                    }
                    baseMap.clear();
                    // memberId comes from the shared UserInfo instance.
                    baseMap.put("memberId", UserInfo.getInstance().getMemberId());
                    // Drops the trailing comma, e.g. "3,7," becomes "3,7".
                    baseMap.put("productId", builder.substring(0, builder.length() - 1));
                    // Inside the lambda, this still means the fragment, so this request carries
                    // the same tag as the list request.
                    OkGo.<BlankResponse>post(Const.Url.DEL_COLLECT).tag(this)
                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                            .execute(new JsonCallback<BlankResponse>() {
                                @Override
                                public void onCodeSuccess(BlankResponse response) {
                                    toast(response.message);
                                    // Reloads from page 1, so removed goods drop out and the rows
                                    // are rebuilt from the new answer.
                                    page = 1;
                                    getDataList();
                                }
                            });
                });
                break;
            case R.id.iv_back:
                // getActivity() returns null once the fragment is detached, so this relies on a
                // live host.
                getActivity().finish();
                break;
        }
    }
}
