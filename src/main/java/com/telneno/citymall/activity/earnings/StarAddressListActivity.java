/*
 * Shows a paged, pull-to-refresh list of withdrawal addresses fetched from the server, lets the
 * user check one row, and returns the checked entry to the caller as the activity result. getList
 * posts the shared baseMap as one encrypted parameter, and the shared page counter decides whether
 * the response replaces beanList (page 1) or is appended to it. The adapter renders beanList, so
 * each change is followed by notifyDataSetChanged. onResume resets to page 1 and reloads, so
 * coming back from the add screen shows the current server list. The confirm button scans beanList
 * for the checked entry and finishes with it, or shows a toast when none is checked.
 */
package com.telneno.citymall.activity.earnings;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.WithdrawAddressBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现地址列表
 */

public class StarAddressListActivity extends BaseActivity {


    @BindView(R.id.starAddressRecycler)
    RecyclerView starAddressRecycler;
    @BindView(R.id.starAddressRefresh)
    SmartRefreshLayout starAddressRefresh;
    /**
     * Page number for the next request: 1 means the response replaces the list, anything larger
     * appends to it. Load-more raises it before the request, and the callbacks in getList lower it
     * again when that page adds nothing or the request never reaches onCodeSuccess.
     */
    private int page = 1;
    /**
     * Holds the loaded addresses together with their check state; it is handed to the adapter and
     * changed in place, each change followed by notifyDataSetChanged.
     */
    private List<WithdrawAddressBean.DatasBean> beanList = new ArrayList<>();
    private EmptyAdapter<WithdrawAddressBean.DatasBean> adapter;

    @Override
    protected View.OnClickListener moreClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that checkDoubleClick rejects for this view id is dropped before any
                // screen is opened.
                if (!ListenerUtils.checkDoubleClick(view.getId()))
                    return;
                startActivity(StarAddressAddActivity.class);
            }
        };
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_star_address_list;
    }

    @Override
    protected String provideTitle() {
        return "选择地址";
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume is a full reload: page 1 replaces beanList, so the old objects, with any
        // check marks set on them, are discarded.
        page = 1;
        getList();
    }

    @Override
    protected String provideButton() {
        return "新增地址";
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen makes its requests directly.
        return null;
    }


    @OnClick(R.id.starAddressBt)
    public void onViewClicked() {
        WithdrawAddressBean.DatasBean bean = null;
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).isCheck()) {
                bean = beanList.get(i);
                break;
            }
        }

        if (bean == null) {
            toast("请选择地址");
            return;
        }

        setResult(RESULT_OK, new Intent().putExtra("WithdrawAddressBean", bean));
        finish();
    }

    public void getList() {

        // baseMap is shared with other requests on this activity, so it is cleared first and only
        // type, page and page size are sent.
        baseMap.clear();
        baseMap.put("type", 10);
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        ((PostRequest) OkGo.post(Const.Url.WITHDRAW_CARD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap)))
                .execute(new JsonCallback<BaseResponse<WithdrawAddressBean>>() {
                    // Set only when onCodeSuccess runs; onFinish reads it to tell a failed or
                    // rejected load-more from one that completed.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<WithdrawAddressBean> response) {
                        loaded = true;
                        // First page: a missing or empty list turns off further load-more, then
                        // beanList is replaced. For example, 3 returned entries leave beanList
                        // with exactly those 3.
                        if (page == 1) {
                            if (response.data.getDatas() == null) {
                                starAddressRefresh.setNoMoreData(true);
                            } else {
                                if (response.data.getDatas().size() == 0) {
                                    starAddressRefresh.setNoMoreData(true);
                                }
                            }

                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {

                            // For later pages, if beanList already holds totalrows entries, the
                            // counter is rolled back and the response is not appended. Example:
                            // totalrows "12", page size 10. Pages 1 and 2 bring beanList to 12, so
                            // asking for page 3 shows the toast and sets page back to 2.
                            if (beanList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                                return;
                            }

                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and failure. A load-more that never reached
                        // onCodeSuccess gives back its page number, so the next pull asks for the
                        // same page again. Page 1 is never lowered.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both indicators are finished whichever gesture started the request, so
                        // neither stays spinning.
                        starAddressRefresh.finishRefresh();
                        starAddressRefresh.finishLoadMore();
                    }
                });
    }

    private void initAdapter() {

        starAddressRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        starAddressRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and getList's callbacks undo this when
                // needed.
                page++;
                getList();
            }
        });
        adapter =
                new EmptyAdapter<WithdrawAddressBean.DatasBean>(context, R.layout.item_star_address, beanList) {
                    @Override
                    protected void convert(ViewHolder viewHolder, WithdrawAddressBean.DatasBean item, int position) {

                        // Row labels count from the adapter position, so position 0 shows 1.
                        viewHolder.setText(R.id.itemStarAddressTag, "地址 " + (position + 1));

                        ImageView itemStarAddressCheck = viewHolder.getView(R.id.itemStarAddressCheck);

                        viewHolder.setText(R.id.itemStarAddress, "地址    " + item.getCard_dto().getAddress());
                        viewHolder.setText(R.id.itemStarAddressRemark, "备注    " + item.getCard_dto().getRemark());

                        // Checked rows use solid #222222 text. Unchecked rows fade the tag to
                        // #50222222, the same color with alpha byte 0x50 (about 31% opacity), and
                        // gray the other two texts to #666666.
                        if (item.isCheck()) {
                            itemStarAddressCheck.setImageResource(R.mipmap.icon_check_red);
                            viewHolder.setTextColor(R.id.itemStarAddressTag, Color.parseColor("#222222"));
                            viewHolder.setTextColor(R.id.itemStarAddress, Color.parseColor("#222222"));
                            viewHolder.setTextColor(R.id.itemStarAddressRemark, Color.parseColor("#222222"));
                        } else {
                            itemStarAddressCheck.setImageResource(R.mipmap.icon_check_gray);
                            viewHolder.setTextColor(R.id.itemStarAddressTag, Color.parseColor("#50222222"));
                            viewHolder.setTextColor(R.id.itemStarAddress, Color.parseColor("#666666"));
                            viewHolder.setTextColor(R.id.itemStarAddressRemark, Color.parseColor("#666666"));
                        }

                        itemStarAddressCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ListenerUtils.checkDoubleClick(v.getId()))
                                    return;

                                // toggle this item and clear the check on all others
                                boolean check = item.isCheck();
                                // position is the one captured when this row was bound. Tapping a
                                // row that is already checked clears it and leaves nothing
                                // checked, so the confirm button would then show the toast.
                                for (int i = 0; i < beanList.size(); i++) {
                                    if (i == position) {
                                        beanList.get(i).setCheck(!check);
                                    } else {
                                        beanList.get(i).setCheck(false);
                                    }
                                }
                                // A full refresh is needed because the previously checked row,
                                // possibly far from this one, also changes its icon and colors.
                                notifyDataSetChanged();
                            }
                        });

                        viewHolder.setOnClickListener(R.id.itemStarAddressEdit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                        viewHolder.setOnClickListener(R.id.itemStarAddressDel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });


                    }

                };
        adapter.setEmptyView(R.color.c33);
        starAddressRecycler.setAdapter(adapter);
    }

}
