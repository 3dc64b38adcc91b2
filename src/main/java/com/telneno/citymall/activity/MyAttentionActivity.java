/*
 * Shows a paged, pull-to-refresh list of members for the memberId extra and lets the user follow
 * or unfollow each one. getList posts the current page to MEMBERLIST: page 1 replaces beanList,
 * and later pages append to it. page is stepped back when a load-more request fails or finds
 * nothing new. Each row's button is drawn from is_focus and is_focus2. Tapping the button calls
 * newsChange, which on success flips is_focus locally, redraws that row and posts a FocUserEvent
 * on EventBus. getList and newsChange share the inherited baseMap and clear it before every
 * request.
 */
package com.telneno.citymall.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AtListBean;
import com.telneno.citymall.bean.FocUserEvent;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAttentionActivity extends BaseActivity {

    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;

    /**
     * One-based page number. Load-more raises it before the request, and a failed or empty
     * load-more lowers it again.
     */
    private int page = 1;
    private EmptyAdapter<AtListBean.AtList> adapter;
    /**
     * The adapter is built on this same list object, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<AtListBean.AtList> beanList = new ArrayList<>();
    /**
     * Stays null when the activity starts without extras, and is then sent as null in the request.
     */
    private String memberIds;

    @Override
    protected int provideContentViewId() {
        return R.layout.public_title_refresh_recycler_bg;
    }

    @Override
    protected String provideTitle() {
        return "关注";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // baseBundle is the inherited bundle field. It is reused later for the profile navigation
        // in the row click handler.
        baseBundle = getIntent().getExtras();
        if (baseBundle != null) {
            memberIds = baseBundle.getString("memberId");
        }
        // The adapter must exist before the first response arrives, because onCodeSuccess calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        getList();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void getList() {
        // Clearing drops any keys left by newsChange, which fills the same map with memberId and a
        // different type.
        baseMap.clear();
        baseMap.put("memberIds", memberIds);
        baseMap.put("page", page);
        baseMap.put("type", 2);
        // All parameters go out encrypted inside one parameter field. tag(this) ties the request
        // to this activity, so the request can be found and cancelled by that tag.
        OkGo.<BaseResponse<AtListBean>>post(Const.Url.MEMBERLIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<AtListBean>>() {
                    // Becomes true only through onCodeSuccess. onFinish reads it to tell a
                    // successful load from a failed one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<AtListBean> response) {
                        loaded = true;
                        // A first page with no items turns off load-more. Otherwise the new page
                        // replaces whatever was shown before.
                        if (page == 1) {
                            if (response.data.list == null || response.data.list.size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.list != null) {
                                beanList.addAll(response.data.list);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // count is compared with what is already held. For example, with count
                            // 20, 20 items shown and page raised to 3, nothing is appended and
                            // page returns to 2, so the next load-more asks for page 3 again.
                            if (beanList.size() == response.data.count) {
                                toast("没有更多数据");
                                page--;
                            } else if (response.data.list != null) {
                                beanList.addAll(response.data.list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Undoes the increment from load-more when no success callback came. For
                        // example, page went from 2 to 3, the call failed, and page is set back to
                        // 2. Page 1 is never lowered.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both are called because onFinish cannot tell whether a refresh or a
                        // load-more gesture started the request.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();

        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        // Rows are bound from beanList by position. Clicks inside a row capture that row's item
        // and position at bind time.
        adapter = new EmptyAdapter<AtListBean.AtList>(context, R.layout.item_gz, beanList) {
            @Override
            protected void convert(ViewHolder holder, AtListBean.AtList atList, int position) {
                holder.setText(R.id.tv_name, atList.nickName);
                holder.setText(R.id.tv_city, atList.memberId);

                GlideUtils.getInstance().intoHeadImageView(GeneralUtil.getImagePath(atList.image_head), holder.getView(R.id.iv_headPic));
                // Hides the follow button on the row of the logged-in member, matched against
                // either memberId or memberIds.
                if (UserInfo.getInstance().getMemberId().equals(atList.memberId)
                        || UserInfo.getInstance().getMemberId().equals(atList.memberIds)) {
                    holder.setVisible(R.id.bt_attention, false);
                } else {
                    holder.setVisible(R.id.bt_attention, true);
                }

                // is_focus 1 gives the grey style, and is_focus2 then picks between the two
                // labels. is_focus 2 gives the blue style with the same label whatever is_focus2
                // is. For any other pair the button keeps whatever a recycled holder last showed.
                if (atList.is_focus == 1 && atList.is_focus2 == 1) {
                    holder.setText(R.id.bt_attention, "互相关注");
                    holder.setBackgroundRes(R.id.bt_attention, R.drawable.shape_btn_bg_black50_2);
                    holder.setTextColor(R.id.bt_attention, getResources().getColor(R.color.text_second));
                } else if (atList.is_focus == 1 && atList.is_focus2 == 2) {
                    holder.setText(R.id.bt_attention, "已关注");
                    holder.setBackgroundRes(R.id.bt_attention, R.drawable.shape_btn_bg_black50_2);
                    holder.setTextColor(R.id.bt_attention, getResources().getColor(R.color.text_second));
                } else if (atList.is_focus == 2 && atList.is_focus2 == 1) {
                    holder.setText(R.id.bt_attention, "关注");
                    holder.setBackgroundRes(R.id.bt_attention, R.drawable.shape_btn_bg_blue_2);
                    holder.setTextColor(R.id.bt_attention, getResources().getColor(R.color.white));
                } else if (atList.is_focus == 2 && atList.is_focus2 == 2) {
                    holder.setText(R.id.bt_attention, "关注");
                    holder.setBackgroundRes(R.id.bt_attention, R.drawable.shape_btn_bg_blue_2);
                    holder.setTextColor(R.id.bt_attention, getResources().getColor(R.color.white));
                }

                holder.setOnClickListener(R.id.iv_headPic, v -> {
                    if (!ListenerUtils.checkDoubleClick(R.id.iv_headPic)) return;
                    // baseBundle is null if the activity started without extras. Clearing it
                    // removes the extras loaded at start before the clicked member's id is put in.
                    if (baseBundle == null) baseBundle = new Bundle();
                    baseBundle.clear();
                    baseBundle.putString("memberId", atList.memberIds);
                    startActivity(UserInfoActivity.class, baseBundle);
                });
                holder.setOnClickListener(R.id.bt_attention, v -> {
                    if (!ListenerUtils.checkDoubleClick(R.id.bt_attention)) return;
                    // An is_focus value other than 1 or 2 sends no request.
                    if (atList.is_focus == 1) {
                        newsChange(position, atList.memberIds, 12);
                    } else if (atList.is_focus == 2) {
                        newsChange(position, atList.memberIds, 11);
                    }
                });
            }
        };
        // The empty view is set on the adapter once, before the adapter is attached to the list.
        adapter.setEmptyView();
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder()
                .setSpaceSize(5).build());
        publicRecycler.setAdapter(adapter);
    }

    /**
     * The callback indexes beanList by the position captured when the row was bound. It therefore
     * relies on the list holding the same rows when the response arrives.
     */
    private void newsChange(final int position, String memberIds, final int type) {//11关注，12取关
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("memberIds", memberIds);
        baseMap.put("type", type);
        OkGo.<BlankResponse>post(Const.Url.NEWS_CHANGE)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        // Only is_focus changes. is_focus2 is kept, so the label is recomputed
                        // from the new pair. For example, is_focus 2 with is_focus2 1, after a
                        // successful follow (type 11), becomes the pair 1 and 1 and shows the
                        // mutual label.
                        if (type == 11)
                            beanList.get(position).is_focus = 1;
                        else if (type == 12)
                            beanList.get(position).is_focus = 2;
                        adapter.notifyItemChanged(position);
                        // The event carries the member's memberIds and the new is_focus, so other
                        // listeners can update their copy of this member's state.
                        EventBus.getDefault().post(new FocUserEvent(beanList.get(position).memberIds, beanList.get(position).is_focus));
                    }
                });
    }
}
