/*
 * Shows a paged list of likes for the signed-in member, taking the member id from UserInfo, with
 * pull-to-refresh and load-more. getList posts the encrypted member id and page. The callback
 * replaces the list on page 1 and appends on later pages until the list reaches the server count,
 * and onFinish undoes a page bump when the request did not succeed. Each row shows who liked and
 * when, with a cover image; tapping the avatar opens UserInfoActivity for that member.
 */
package com.telneno.citymall.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.ZanListBean;
import com.telneno.citymall.network.BaseResponse;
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

/**
 * 点赞
 */
public class ZanActivity extends BaseActivity {
    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;
    private EmptyAdapter<ZanListBean.ZanList> adapter;
    /**
     * One-based page number; it is raised before a load-more and lowered again when nothing is
     * appended.
     */
    private int page = 1;

    /**
     * Backing list shared with the adapter; it is changed in place and never reassigned.
     */
    private List<ZanListBean.ZanList> beanList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.public_title_refresh_recycler_bg;
    }

    @Override
    protected String provideTitle() {
        return "赞";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {

        initAdapter();
        getList();
    }

    public void getList() {
        baseMap.clear();
        // baseMap was just cleared, so only the member id and page are sent.
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("page", page);
        OkGo.<BaseResponse<ZanListBean>>post(Const.Url.ZAN_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<ZanListBean>>() {
                    // Set only in onCodeSuccess; onFinish uses it to tell a failed load-more from
                    // a successful one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<ZanListBean> response) {
                        loaded = true;

                        // The first page replaces the list, and an empty or null one turns off
                        // load-more.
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
                            // count is the server total. With a count of 15 and 15 rows shown, a
                            // page-2 request shows the toast and moves page back to 1.
                            if (beanList.size() == response.data.count) {
                                toast("没有更多数据");
                                page--;
                            } else {
                                // A null list still redraws but adds nothing.
                                if (response.data.list != null) {
                                    beanList.addAll(response.data.list);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Example: a failed load-more from page 1 to 2 drops page back to 1; a
                        // page-1 failure leaves it unchanged.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                    }
                });
    }

    private void initAdapter() {

        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        // The page is raised first, so getList asks for the next page.
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });


        (adapter = new EmptyAdapter<ZanListBean.ZanList>(context, R.layout.item_zan, beanList) {
            // The time line joins create_time with a fixed text, and the two images load from
            // paths built by getImagePath.
            @Override
            protected void convert(ViewHolder holder, ZanListBean.ZanList bean, int i) {
                holder.setText(R.id.tv_name, bean.nickName);
                holder.setText(R.id.tv_time, bean.create_time + " 赞了你的作品");

                GlideUtils.getInstance().intoHeadImageView(GeneralUtil.getImagePath(bean.image_head), holder.getView(R.id.iv_headPic));
                GlideUtils.getInstance().intoImageView(GeneralUtil.getImagePath(bean.video_img), holder.getView(R.id.iv_cover));

                // Only the avatar is clickable; it passes the liker's memberId to UserInfoActivity
                // in the shared baseBundle, which is cleared first.
                holder.setOnClickListener(R.id.iv_headPic, view -> {
                    baseBundle.clear();
                    baseBundle.putString("memberId", bean.memberId);
                    startActivity(UserInfoActivity.class, baseBundle);
                });

            }
        }).setEmptyView();

        // Rows are spaced 5 units apart here, against 10 on the news list.
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder().setSpaceSize(5).build());
        publicRecycler.setAdapter(adapter);

    }


}
