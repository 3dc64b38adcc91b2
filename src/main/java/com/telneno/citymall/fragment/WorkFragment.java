/*
 * Shows one member's videos as cover tiles with play counts, loaded in pages from the user-info
 * endpoint with type 1. It uses the same paging pattern as the other list fragments. Refresh sets
 * page to 1 and load-more increments it, each then calling getList, and the callbacks replace or
 * append to beanList. Any WorkEven posted on the default EventBus also reloads page 1. Each
 * first-page response picks the layout: a linear list when nothing came back, otherwise a
 * three-column grid.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.VideoListBean;
import com.telneno.citymall.even.WorkEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends BaseFragment {
    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;

    /**
     * One-based page number. Load-more increments it before the request, and the callbacks
     * decrement it when the page is not appended.
     */
    private int page = 1;

    private EmptyAdapter<VideoListBean.VideoList> adapter;
    private List<VideoListBean.VideoList> beanList = new ArrayList<>();


    /**
     * Read from the "memberId" argument and sent as the "memberIds" request field.
     */
    private String mMemberId;

    /**
     * Replaced on each first-page response, because the layout type depends on whether that page
     * was empty.
     */
    private RecyclerView.LayoutManager layoutManager;

    public static WorkFragment getFragment(String id) {
        WorkFragment fragment = new WorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("memberId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected String provideTitle() {
        return null;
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

    @Override
    protected void initAllMembersView() {


        // Requires construction through getFragment, since otherwise getArguments() is null.
        mMemberId = getArguments().getString("memberId");

        // Registration happens here, after the views exist, so the event handler can safely touch
        // the refresh layout and the adapter.
        EventBus.getDefault().register(this);

        initAdapter();
        getList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WorkEven even) {
        page = 1;
        getList();
    }

    public void getList() {

        baseMap.clear();
        baseMap.put("memberIds", mMemberId);
        baseMap.put("page", page);
        // Uses Const.PAGE_SIZE_100 rather than the page size used by the record list.
        baseMap.put("pagesize", Const.PAGE_SIZE_100);
        baseMap.put("type", 1);


        OkGo.<BaseResponse<VideoListBean>>post(Const.Url.USERINFO).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<VideoListBean>>() {
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<VideoListBean> response) {
                        loaded = true;
                        // Example: an empty first page sets no-more-data and a
                        // LinearLayoutManager. Five videos give a GridLayoutManager with three
                        // columns, which is two rows.
                        if (page == 1) {
                            beanList.clear();
                            if (response.data.list != null) {
                                beanList.addAll(response.data.list);
                            }
                            if (beanList.size() == 0) {
                                if (publicRefresh != null)
                                    publicRefresh.setNoMoreData(true);
                                layoutManager = new LinearLayoutManager(mContext);
                            } else {
                                layoutManager = new GridLayoutManager(mContext, 3);
                            }
                            // Setting a fresh layout manager on every first page lets the view
                            // switch between list and grid as results change.
                            publicRecycler.setLayoutManager(layoutManager);

                            adapter.notifyDataSetChanged();
                        } else {
                            // If the list already holds count items, the extra page is dropped and
                            // page is rolled back. Example: 100 held, count 100, page 2 becomes 1
                            // again.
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
                        // Failed or unsuccessful load-more requests undo the increment so that the
                        // same page is requested again next time.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        if (publicRefresh != null) {
                            // Both finish calls run whichever gesture started the request.
                            publicRefresh.finishLoadMore();
                            publicRefresh.finishRefresh();
                        }
                    }
                });

    }


    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<VideoListBean.VideoList>(mContext, R.layout.item_video_my, beanList) {
            @Override
            protected void convert(ViewHolder holder, VideoListBean.VideoList u, int position) {
                ImageView mImage = holder.getView(R.id.cover_image);
                // The raw play_count is formatted by GeneralUtil.getNum before display, and the
                // cover path is resolved by GeneralUtil.getImagePath before Glide loads it as a
                // rounded image.
                holder.setText(R.id.tv_num, GeneralUtil.getNum(u.play_count));
                GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(u.video_img), mImage, 3);
                holder.setOnClickListener(R.id.itemVideoMy, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoId", u.videoId);
                    bundle.putString("memberId", mMemberId);
                    bundle.putInt("page", page);
                    bundle.putSerializable("videoList", (Serializable) beanList);
                    bundle.putInt("position", position);
                    bundle.putInt("type", 1);
                    bundle.putBoolean("isRefresh", true);
                    bundle.putString("intentType", "work");
                });

            }
        }).setEmptyView();
        publicRecycler.setAdapter(adapter);
    }
}
