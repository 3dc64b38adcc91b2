/*
 * Shows the signed-in member's comment and like notifications as a paged, pull-to-refresh list
 * from Const.Url.COM_LIST, requested with the memberId taken from UserInfo. The list paging
 * follows the same pattern as the other list screens: refresh resets the page to 1 and replaces
 * the rows, load-more raises the page and appends, and onFinish rolls the page back when no
 * successful response arrived. Tapping a row's avatar opens UserInfoActivity for that commenter.
 */
package com.telneno.citymall.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.ComListBean;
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

public class ComActivity extends BaseActivity {
    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;

    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;

    /**
     * 1-based page to request next. It is reset on refresh and raised before each load-more.
     */
    private int page = 1;
    private List<ComListBean.ComList> beanList = new ArrayList<>();
    private EmptyAdapter<ComListBean.ComList> adapter;

    @Override
    protected String provideTitle() {
        return "评论";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_title_refresh_recycler_bg;
    }

    @Override
    protected void initAllMembersView() {
        initAdapter();
        getList();
    }

    /**
     * The request sends only memberId and page, so the server decides the page size.
     */
    public void getList() {
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());//用户
        baseMap.put("page", page);//页数
        OkGo.<BaseResponse<ComListBean>>post(Const.Url.COM_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<ComListBean>>() {
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<ComListBean> response) {
                        // Set as soon as any successful response arrives, so onFinish does not
                        // roll back a page that the no-more-data branch already rolled back.
                        loaded = true;
                        if (page == 1) {
                            // An empty first page turns off further load-more.
                            if (response.data.list == null || response.data.list.size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.list != null) {
                                beanList.addAll(response.data.list);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            //已加载的条数等于总条数时不再追加
                            if (beanList.size() == response.data.count) {
                                // Example: with count 15 and 15 rows already shown, a load-more
                                // for page 3 appends nothing and page returns to 2.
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
                        // Runs for every request. A load-more that ended without a successful
                        // response restores the previous page so the next pull retries it.
                        if (!loaded && page > 1) {
                            page--;
                        }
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

        // Shows the commenter's nickname, the comment text, and the time followed by a fixed
        // "liked your work" suffix, and loads the cover and avatar images through
        // GeneralUtil.getImagePath.
        adapter = new EmptyAdapter<ComListBean.ComList>(context, R.layout.item_com, beanList) {
            @Override
            protected void convert(ViewHolder holder, ComListBean.ComList t, int position) {
                holder.setText(R.id.tv_name, t.nickName);
                holder.setText(R.id.tv_comment, t.content);
                holder.setText(R.id.tv_time, t.create_time + " 赞了你的作品");
                GlideUtils.getInstance().intoImageView(GeneralUtil.getImagePath(t.video_img), holder.getView(R.id.iv_cover));
                GlideUtils.getInstance().intoHeadImageView(GeneralUtil.getImagePath(t.image_head), holder.getView(R.id.iv_headPic));
                holder.setOnClickListener(R.id.iv_headPic, view -> {
                    // baseBundle is shared, so it is cleared before the commenter's memberId is
                    // put in for UserInfoActivity.
                    baseBundle.clear();
                    baseBundle.putString("memberId", t.memberId);
                    startActivity(UserInfoActivity.class, baseBundle);
                });
            }

        };

        adapter.setEmptyView();

        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder().setSpaceSize(5).build());

        publicRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
