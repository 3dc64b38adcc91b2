/*
 * Shows a paged list of message entries of one type, passed in by the Intent, with pull-to-refresh
 * and load-more. initAllMembersView reads the "titlest" and "type" extras, wires the refresh
 * layout and adapter, then fires the first request. Refresh resets page to 1 and load-more bumps
 * it before getList posts the encrypted page and type. The callback replaces the shared list on
 * page 1 and appends on later pages, and onFinish rolls the page back when a later-page request
 * did not succeed. Tapping an entry opens a video player, an in-app web page or an external VIEW
 * intent; when the entry names a protocol, a Tuangougoumai4 popup must be checked first.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodvodActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.CommonProblemBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.telneno.citymall.widget.pop.Tuangougoumai4;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XinwenActivity extends BaseActivity {
    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;
    /**
     * Built over beanList itself, so the in-place changes to that list show up after
     * notifyDataSetChanged.
     */
    private EmptyAdapter<CommonProblemBean.DatasBean> adapter;
    /**
     * One-based page sent to the server; load-more raises it before the request, and the callback
     * lowers it again when nothing is added.
     */
    private int page = 1;
    /**
     * Filled from the "titlest" extra and returned by provideTitle; getStringExtra gives null when
     * the extra is absent.
     */
    String titlest = "";
    String type = "";

    /**
     * Shared with the adapter and only cleared or appended to here, never reassigned, so the
     * adapter keeps seeing the same rows.
     */
    private List<CommonProblemBean.DatasBean> beanList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.public_title_refresh_recycler;
    }

    @Override
    protected String provideTitle() {
        return titlest;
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
        // Read before getList runs, because the request sends type.
        titlest = getIntent().getStringExtra("titlest");
        type = getIntent().getStringExtra("type");

        // The adapter and refresh listeners must exist before the first response arrives, since
        // the callback calls adapter and publicRefresh.
        initAdapter();
        getList();
    }

    public void getList() {
        // baseMap is shared from the base class, so it is cleared to drop keys left over from
        // other requests.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("type", type);
        // Page and type go out together as one encrypted "parameter" field; the tag ties the
        // request to this activity.
        OkGo.<BaseResponse<CommonProblemBean>>post(Const.Url.MESSAGE_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<CommonProblemBean>>() {
                    // Per-request flag, set only when onCodeSuccess runs; onFinish reads it to
                    // decide whether to undo a page bump.
                    private boolean succeeded;

                    @Override
                    public void onCodeSuccess(BaseResponse<CommonProblemBean> response) {
                        succeeded = true;

                        // Page 1 comes from startup or refresh, so it replaces the whole list
                        // instead of appending.
                        if (page == 1) {
                            // An empty or null first page turns off load-more.
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Total rows arrive as a string. With a total of "20" and 20 rows
                            // already shown, a page-3 request shows the toast and moves page back
                            // from 3 to 2, so the next load-more asks for page 3 again.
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
                        // Example: a load-more from page 2 to 3 that fails leaves page at 2. Page
                        // 1 is never lowered, and both finish calls run because either gesture may
                        // have started the request.
                        if (!succeeded && page > 1) {
                            page--;
                        }
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                    }
                });
    }

    private void initAdapter() {

        // Refresh always restarts from the first page.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        // The page is raised before the request; onFinish or the total-rows check undoes it when
        // no rows are added.
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });


        (adapter = new EmptyAdapter<CommonProblemBean.DatasBean>(context, R.layout.item_xinwen, beanList) {
            // Binds title, time, content and a rounded image for each entry, and sets up the tap
            // handler.
            @Override
            protected void convert(ViewHolder holder, CommonProblemBean.DatasBean bean, int i) {
                holder.setText(R.id.itemtitle, bean.getTitle());
                holder.setText(R.id.itemtime, bean.getCreatetime());
                holder.setText(R.id.itemcontent, bean.getContent_trans());


                // 加载圆角图片
                GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(bean.getImage()), holder.getView(R.id.itemImg), 0);

                holder.setOnClickListener(R.id.goods_layout, view -> {
                    // checkDoubleClick returning false means a repeat tap, which is ignored.
                    if (!ListenerUtils.checkDoubleClick(R.id.goods_layout))
                        return;

                    // With no protocol name the entry opens at once. A video URL wins first, then
                    // the "webview" action type, and otherwise an external VIEW intent.
                    if (StringUtil.isEmpty(bean.getProtocol_name())) {
                        if (!StringUtil.isEmpty(bean.getVideo_url())) {
                            startActivity(new Intent(XinwenActivity.this, GoodvodActivity.class)
                                    .putExtra("imgurl", "")
                                    .putExtra("vodurl", bean.getVideo_url()));
                        } else {
                            // Concatenating with "" turns a null action type into the string
                            // "null", so the comparison never throws and falls through to the
                            // external intent.
                            if ((bean.getUrl_action_type() + "").equals("webview")) {
                                // baseBundle is shared from the base class and is cleared so that
                                // no earlier keys reach WebViewActivity.
                                baseBundle.clear();
                                baseBundle.putString("url", bean.getUrl());
                                baseBundle.putString("title", bean.getTitle());
                                baseBundle.putSerializable("datasBea", bean);
                                startActivity(WebViewActivity.class, baseBundle);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(bean.getUrl());
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }
                    } else {
                        // The popup is kept in a field so the confirm callback can dismiss it
                        // before opening the entry.
                        popupView = new XPopup.Builder(XinwenActivity.this)
                                .moveUpToKeyboard(false)
                                .asCustom(new Tuangougoumai4(XinwenActivity.this, bean.getProtocol_name(),
                                        Html.fromHtml("您可以阅读 <font color=\"#2a6a8f\">《用户预购协议》</font>了解详情信息，如您同意点击\"同意并继续\"后，即表示您已充分阅读理解并接受协议的全部内容！"),
                                        bean.getProtocol(),
                                        isCheck -> {
                                            // Only a checked box leads on, to the same video, web
                                            // view or external intent choice as the no-protocol
                                            // branch.
                                            if (isCheck) {
                                                popupView.dismiss();
                                                if (!StringUtil.isEmpty(bean.getVideo_url())) {
                                                    startActivity(new Intent(XinwenActivity.this, GoodvodActivity.class)
                                                            .putExtra("imgurl", "")
                                                            .putExtra("vodurl", bean.getVideo_url()));
                                                } else {
                                                    if ((bean.getUrl_action_type() + "").equals("webview")) {
                                                        baseBundle.clear();
                                                        baseBundle.putString("url", bean.getUrl());
                                                        baseBundle.putString("title", bean.getTitle());
                                                        baseBundle.putSerializable("datasBea", bean);
                                                        startActivity(WebViewActivity.class, baseBundle);
                                                    } else {
                                                        Intent intent = new Intent();
                                                        intent.setAction("android.intent.action.VIEW");
                                                        Uri content_url = Uri.parse(bean.getUrl());
                                                        intent.setData(content_url);
                                                        startActivity(intent);
                                                    }
                                                }
                                            } else {
                                                // An unchecked box keeps the popup open and names
                                                // the protocol still to be read.
                                                toast("请先阅读《" + bean.getProtocol_name() + "》");
                                            }
                                        })).show();
                    }
                });
            }
        }).setEmptyView();

        // Adds 10 units of spacing between the news items.
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder().setSpaceSize(10).build());
        publicRecycler.setAdapter(adapter);
    }

    /**
     * Holds the most recent protocol popup; each tap on a protocol entry replaces it.
     */
    BasePopupView popupView;


}
