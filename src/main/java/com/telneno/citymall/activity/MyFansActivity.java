/*
 * Lists the fans of a member in a pull-to-refresh list with paging, and lets the current user
 * follow or unfollow each fan. The member id is read from the intent extras, then the adapter and
 * refresh listeners are set up before the first page is requested. getList encrypts the shared
 * baseMap and posts it. Its callback replaces the list on page 1 and appends on later pages, while
 * onFinish stops both spinners and rolls the page counter back after a failed load-more.
 * newsChange posts a follow change, updates is_focus locally and broadcasts a RefreshEvent on
 * EventBus.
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
import com.telneno.citymall.bean.RefreshEvent;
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

public class MyFansActivity extends BaseActivity {
    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;
    /**
     * The adapter wraps beanList itself, so changing beanList and then notifying redraws the rows.
     */
    private EmptyAdapter<AtListBean.AtList> adapter;
    /**
     * One-based page number. It is raised before each load-more request and lowered again when
     * that page brings nothing new or fails.
     */
    private int page = 1;
    private List<AtListBean.AtList> beanList = new ArrayList<>();
    private String memberIds;
    @Override
    protected int provideContentViewId() {
        return R.layout.public_title_refresh_recycler_bg;
    }

    @Override
    protected String provideTitle() {
        return "粉丝";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Without extras, memberIds stays null and is sent as null under "memberIds".
        baseBundle = getIntent().getExtras();
        if (baseBundle != null) {
            memberIds = baseBundle.getString("memberId");
        }

        // The adapter must exist before getList, because the response callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        getList();
    }
    public void getList(){
        // baseMap is shared with newsChange, which puts a "memberId" key. Clearing the map keeps
        // that key out of the list request. For example, after a follow click the map holds
        // memberId, memberIds and type 11, and all three are dropped here.
        baseMap.clear();
        baseMap.put("memberIds", memberIds);
        baseMap.put("page", page);
        baseMap.put("type", 1);
        OkGo.<BaseResponse<AtListBean>>post(Const.Url.MEMBERLIST).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<AtListBean>>() {
                    // Each request gets a fresh callback, so this flag covers only the current
                    // request. It also stops onFinish from lowering a page that the no-more-data
                    // branch already lowered.
                    private boolean succeeded;
                    @Override
                    public void onCodeSuccess(BaseResponse<AtListBean> response) {
                        succeeded = true;
                        // On page 1 the list is replaced rather than appended, so a
                        // pull-to-refresh never duplicates rows. An empty first page turns off
                        // further load-more.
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
                            // Once the list holds as many items as the server's count, the page is
                            // not appended, a toast is shown and the page steps back.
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
                        // Both finish calls run because either spinner may have started this
                        // request, and onFinish follows both success and error.
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                        // A failed load-more rolls the page back so the next pull retries it; for
                        // example, page 3 fails and page becomes 2. A failed page 1 keeps page at
                        // 1.
                        if (!succeeded && page > 1) {
                            page--;
                        }
                    }
                });
    }
    private void initAdapter(){
        // A refresh resets paging to the first page, and a load-more advances the page before
        // requesting.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        adapter = new EmptyAdapter<AtListBean.AtList>(context, R.layout.item_gz, beanList) {
            @Override
            protected void convert(ViewHolder holder, AtListBean.AtList atList, int position) {
                holder.setText(R.id.tv_name,atList.nickName);
                holder.setText(R.id.tv_city,atList.memberId);
                GlideUtils.getInstance().intoHeadImageView(GeneralUtil.getImagePath(atList.image_head), holder.getView(R.id.iv_headPic));
                // hide the follow button for the current user's own entries
                if (UserInfo.getInstance().getMemberId().equals(atList.memberId) || UserInfo.getInstance().getMemberId().equals(atList.memberIds)) {
                    holder.setVisible(R.id.bt_attention, false);
                }else {
                    holder.setVisible(R.id.bt_attention, true);
                }
                // The label depends on both flags: 1 and 1 shows mutual follow, 1 and 2 shows
                // followed, and any is_focus of 2 shows the blue follow button.
                if (atList.is_focus == 1 && atList.is_focus2 == 1) {
                    holder.setText(R.id.bt_attention, "互相关注");
                    holder.setBackgroundRes(R.id.bt_attention,R.drawable.shape_btn_bg_black50_2);
                    holder.setTextColor(R.id.bt_attention,getResources().getColor(R.color.text_second));
                }else if(atList.is_focus == 1 && atList.is_focus2 == 2){
                    holder.setText(R.id.bt_attention, "已关注");
                    holder.setBackgroundRes(R.id.bt_attention,R.drawable.shape_btn_bg_black50_2);
                    holder.setTextColor(R.id.bt_attention,getResources().getColor(R.color.text_second));
                }else if(atList.is_focus == 2 && atList.is_focus2 == 1){
                    holder.setText(R.id.bt_attention, "关注");
                    holder.setBackgroundRes(R.id.bt_attention,R.drawable.shape_btn_bg_blue_2);
                    holder.setTextColor(R.id.bt_attention,getResources().getColor(R.color.white));
                }else if(atList.is_focus == 2 && atList.is_focus2 == 2){
                    holder.setText(R.id.bt_attention, "关注");
                    holder.setBackgroundRes(R.id.bt_attention,R.drawable.shape_btn_bg_blue_2);
                    holder.setTextColor(R.id.bt_attention,getResources().getColor(R.color.white));
                }
                holder.setOnClickListener(R.id.iv_headPic, view -> {
                    // When the check returns false, the tap is ignored and no profile screen
                    // opens.
                    if (!ListenerUtils.checkDoubleClick(view.getId())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("memberId", atList.memberId);
                    startActivity(UserInfoActivity.class, bundle);
                });
                holder.setOnClickListener(R.id.bt_attention, view -> {
                    // A followed row (is_focus 1) sends type 12 and an unfollowed row (is_focus 2)
                    // sends type 11. Any other value sends nothing.
                    if (atList.is_focus == 1) {
                        newsChange(position, 12);
                    } else if(atList.is_focus == 2){
                        newsChange(position, 11);
                    }
                });
            }
        };
        adapter.setEmptyView();
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder()
                .setSpaceSize(5)
                .build());
        publicRecycler.setAdapter(adapter);
    }
    /**
     * position is the adapter index captured at bind time, and the callback reads beanList at that
     * index when the response arrives. The row at that index must still be the one that was
     * clicked.
     */
    private void newsChange(int position, int type) {
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("memberIds", beanList.get(position).memberId);
        baseMap.put("type", type);
        OkGo.<BlankResponse>post(Const.Url.NEWS_CHANGE).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        // This mirrors the click mapping. is_focus2 is left unchanged, so a row
                        // with flags 2 and 1 that gets followed becomes 1 and 1 and shows the
                        // mutual label.
                        if (type == 11) {
                            beanList.get(position).is_focus = 1;
                        } else if (type == 12) {
                            beanList.get(position).is_focus = 2;
                        }
                        adapter.notifyDataSetChanged();
                        // The event carries the "gz" key, the fan's member id, the row position
                        // and the change type, so subscribers can apply the same change.
                        EventBus.getDefault().post(new RefreshEvent("gz", beanList.get(position).memberId, position, type));
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
