package com.telneno.citymall.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.MainActivity;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.WebMsgActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.CommonProblemBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {

    private TextView msgCount;
    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    private EmptyAdapter<CommonProblemBean.DatasBean> adapter;
    private int page = 1;
    private List<CommonProblemBean.DatasBean> beanList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void findViewByViewId(View view) {
        msgCount = view.findViewById(R.id.msgCount);
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
        //我的消息
        view.findViewById(R.id.msgLayout).setOnClickListener(v -> startActivity(WebMsgActivity.class));
    }

    @Override
    protected String provideTitle() {
        return "消息";
    }

    @Override
    protected void initAllMembersView() {
        initAdapter();
        getList();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        getMessageSize();
    }

    /**
     * 未读消息数量，同步到底部消息角标
     */
    private void getMessageSize() {
        OkGoInfoManager.getInstance().getMessageSize(bean -> {
            if ("0".equals(bean.getTotal())) {
                msgCount.setVisibility(View.GONE);
            } else {
                msgCount.setVisibility(View.VISIBLE);
                msgCount.setText(bean.getTotal());
            }
            ((MainActivity) getActivity()).setMessageSize(bean.getTotal());
        });
    }

    /**
     * 平台公告
     */
    public void getList() {
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("type", 1);
        OkGo.<BaseResponse<CommonProblemBean>>post(Const.Url.MESSAGE_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<CommonProblemBean>>() {
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<CommonProblemBean> response) {
                        loaded = true;
                        if (page == 1) {
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (beanList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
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
            getMessageSize();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<CommonProblemBean.DatasBean>(mContext, R.layout.item_message, beanList) {
            @Override
            protected void convert(ViewHolder holder, CommonProblemBean.DatasBean bean, int position) {
                holder.setText(R.id.itemMsgTitle, bean.getTitle());
                holder.setText(R.id.itemMsgTime, bean.getCreatetime());
                holder.setText(R.id.itemMsgContent, bean.getContent_trans());
                holder.setOnClickListener(R.id.itemMsgLayout, v -> {
                    if (!ListenerUtils.checkDoubleClick(R.id.itemMsgLayout))
                        return;
                    //公告详情
                    AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.ui_dialog_gonggao, false, layer -> {
                        ((TextView) layer.getView(R.id.ui_dialog_gg_name)).setText(bean.getTitle());
                        HtmlTextView content = layer.getView(R.id.ui_dialog_gg_content);
                        content.setHtml(bean.getContent(), new HtmlHttpImageGetter(content));
                        layer.getView(R.id.ui_dialog_gg_confirm).setOnClickListener(v2 -> layer.dismiss());
                    });
                });
            }
        }).setEmptyView();
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder().setSpaceSize(1).build());
        publicRecycler.setAdapter(adapter);
    }
}
