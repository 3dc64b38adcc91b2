/*
 * Shows a paged, pull-to-refresh list of members for the ids passed in at creation, with a follow
 * or unfollow button on each row. getFragment stores the ids in the arguments. initAllMembersView
 * registers on EventBus, reads the ids back, wires the listeners and adapter, and then loads page
 * 1. getList and newsChange share baseMap, so each one clears it before filling it. The refresh
 * and load-more listeners set the page counter before every request. A follow change updates the
 * row in place and posts events so other subscribers can react.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.UserInfoActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AtListBean;
import com.telneno.citymall.bean.FocUserEvent;
import com.telneno.citymall.even.AttentionEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    /**
     * One-based page index sent with each request. Refresh resets it to 1 and load-more raises it.
     * A failed load-more, or one already past the server's count, rolls it back.
     */
    private int page = 1;

    /**
     * Backing list handed to the adapter. It is changed in place and the adapter is notified, so
     * it must not be replaced with a new list object.
     */
    private List<AtListBean.AtList> beanList = new ArrayList<>();
    private EmptyAdapter<AtListBean.AtList> adapter;
    private String memberIds;
    /**
     * Keeps the ids in the arguments bundle, where they survive fragment recreation.
     * initAllMembersView reads the same "memberId" key, so the two keys must match.
     */
    public static AttentionFragment getFragment(String memberIds){
        AttentionFragment attentionFragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("memberId",memberIds);
        attentionFragment.setArguments(bundle);
        return attentionFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        // initAdapter uses publicRefresh and publicRecycler, so the views must already be bound
        // when this runs.
        EventBus.getDefault().register(this);
        memberIds = getArguments().getString("memberId");
        initAdapter();
        getList();
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    /**
     * Only type 1 reloads the list, through autoRefresh, which fires the refresh listener and so
     * fetches page 1 again. Other types are ignored, including the 0 that newsChange posts. The
     * null check skips events that arrive before the layout is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AttentionEven even){
        if (publicRefresh != null) {
            switch (even.getType()) {
                case 1:
                    publicRefresh.autoRefresh();
                    break;

            }
        }
    }

    /**
     * 获取成员列表
     */
    public void getList(){
    // baseMap is also filled by newsChange, so it is cleared first to keep keys such as "memberId"
    // out of this request.
    baseMap.clear();
        baseMap.put("memberIds", memberIds);
        baseMap.put("page", page);
        baseMap.put("type", 2);
        // Tagged with the fragment so its requests can be cancelled by tag. All fields go out
        // encrypted in the single "parameter" value.
        OkGo.<BaseResponse<AtListBean>>post(Const.Url.MEMBERLIST).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<AtListBean>>() {
                    // Set only when onCodeSuccess runs, which lets onFinish tell a completed page
                    // from a failed or rejected request.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<AtListBean> response) {
                        loaded = true;
                        // A first page replaces the whole list. A null or empty result marks no
                        // more data, which stops further load-more.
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
                            // If the list already holds as many rows as the server's count,
                            // nothing is appended and page is decremented. The next load-more then
                            // asks for the same page again. Example: count 20 with 20 rows loaded,
                            // a request for page 3 leaves page at 2.
                            if (beanList.size() == response.data.count) {
                                toast("没有更多数据");
                                page--;
                                return;
                            }

                            if (response.data.list != null) {
                                beanList.addAll(response.data.list);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Undoes the listener's increment when a load-more did not succeed. Page 1
                        // is never decremented, so page stays at least 1.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Runs after every request, whether it succeeded or not, so both the
                        // refresh and load-more indicators always stop.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }

    private void initAdapter() {
        // Both listeners set page before calling getList. The response callbacks read page and
        // expect it to hold the page that was requested.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });

        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });

        adapter = new EmptyAdapter<AtListBean.AtList>(mContext, R.layout.item_gz, beanList) {
            @Override
            protected void convert(ViewHolder holder, AtListBean.AtList atList, int position) {
                holder.setText(R.id.tv_name, atList.nickName);
                holder.setText(R.id.tv_city, atList.memberId);
                GlideUtils.getInstance().intoHeadImageView(GeneralUtil.getImagePath(atList.image_head), (ImageView) holder.getView(R.id.iv_headPic));
                // 1已关注 2未关注
                if (UserInfo.getInstance().getMemberId().equals(atList.memberId)||UserInfo.getInstance().getMemberId().equals(atList.memberIds) ) {
                    // Hidden when either id field of the row equals the logged-in member's id, so
                    // users get no button on their own entry.
                    holder.setVisible(R.id.bt_attention, false);
                } else {
                    holder.setVisible(R.id.bt_attention, true);
                }
                // is_focus 1 shows the white background, with the mutual label when is_focus2 is
                // also 1. is_focus 2 shows the blue follow label. Values outside 1 and 2 match no
                // branch and leave the text and background unchanged.
                if (atList.is_focus == 1 && atList.is_focus2 == 1) {
                    holder.setText(R.id.bt_attention, "互相关注");
                    holder.setBackgroundRes(R.id.bt_attention, R.drawable.shape_btn_bg_white_2);
                } else if (atList.is_focus == 1 && atList.is_focus2 == 2) {
                    holder.setText(R.id.bt_attention, "已关注");
                    holder.setBackgroundRes(R.id.bt_attention, R.drawable.shape_btn_bg_white_2);
                } else if (atList.is_focus == 2 && atList.is_focus2 == 1) {
                    holder.setText(R.id.bt_attention, "关注");
                    holder.setBackgroundRes(R.id.bt_attention, R.drawable.shape_btn_bg_blue_2);
                } else if (atList.is_focus == 2 && atList.is_focus2 == 2) {
                    holder.setText(R.id.bt_attention, "关注");
                    holder.setBackgroundRes(R.id.bt_attention, R.drawable.shape_btn_bg_blue_2);
                }
                holder.setOnClickListener(R.id.iv_headPic, view -> {
                    //跳转
                    baseBundle.clear();
                    // baseBundle is shared by the fragment, so it is cleared before the row's
                    // memberIds is put in for UserInfoActivity.
                    baseBundle.putString("memberId", atList.memberIds);
                    startActivity(UserInfoActivity.class, baseBundle);
                });
                holder.setOnClickListener(R.id.bt_attention, view -> {
                    // A followed row (is_focus 1) sends type 12 and an unfollowed one (2) sends
                    // 11. Any other value sends nothing.
                    if (atList.is_focus == 1) {
                        newsChange(position, atList.memberIds, 12);
                    } else if (atList.is_focus == 2) {
                        newsChange(position, atList.memberIds, 11);
                    }
                });
            }
        }.setEmptyView();
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder()
                .setSpaceSize(10)
                .build());
        publicRecycler.setAdapter(adapter);
    }

    /**
     * @param type type=12取消关注
     *             type=11加关注
     */
    private void newsChange(int position, String targetMemberIds, int type) {
        // Cleared because getList leaves "page" and other keys in the shared map.
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());//关注人
        baseMap.put("memberIds", targetMemberIds);//被关注人
        baseMap.put("type", type);
        // The row object is captured, not just the position, because a refresh may reorder or
        // replace the list before the response arrives. Its index is looked up again on success,
        // and only a row still present is redrawn.
        final AtListBean.AtList item = beanList.get(position);
        OkGo.<BlankResponse>post(Const.Url.NEWS_CHANGE).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        // Only is_focus is changed locally: 11 sets it to 1 and 12 sets it to 2.
                        // is_focus2 keeps its loaded value, so the button label is worked out from
                        // the new pair on redraw.
                        if (type == 11) {
                            item.is_focus = 1;
                        } else if (type == 12) {
                            item.is_focus = 2;
                        }
                        int index = beanList.indexOf(item);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }

                        // This fragment's own handler ignores type 0, so it does not reload
                        // itself. FocUserEvent carries the target ids and the new is_focus value
                        // to other subscribers.
                        EventBus.getDefault().post(new AttentionEven(0));
                        EventBus.getDefault().post(new FocUserEvent(targetMemberIds, item.is_focus));
                    }
                });
    }

}
