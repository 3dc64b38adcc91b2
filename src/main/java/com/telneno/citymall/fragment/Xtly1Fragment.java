/*
 * Lists tickets page by page in a refreshable list and lets the user exchange one against a chosen
 * balance. Pull-to-refresh resets page to 1 and load-more increments it before getList posts the
 * encrypted page request. The callback then replaces or appends beanList, and steps page back when
 * nothing new was added. Tapping a row's button stores its position in index, fetches the account
 * balances and shows a pay dialog whose two options set payType. Confirming calls
 * doRecieveExchage, which updates that row's count and posts an XtlyEven so subscribers can
 * reload.
 */
package com.telneno.citymall.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.Xtly1Bean;
import com.telneno.citymall.even.XtlyEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Xtly1Fragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    private EmptyAdapter<Xtly1Bean.DatasBean> adapter;
    /**
     * 1-based page number sent with each list request; the listeners change it before calling
     * getList, and the callbacks undo a load-more step that added nothing.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter, which renders from this same instance, so it is only
     * ever changed in place and followed by a notify call.
     */
    private List<Xtly1Bean.DatasBean> beanList = new ArrayList<>();
    /**
     * Adapter position of the row whose exchange button was tapped last. doRecieveExchage reads the
     * row at this position when its request is sent and updates that row when the response arrives.
     */
    int index = 0;
    /**
     * Balance selected in the pay dialog: 4 checks the price against getBeans_balance and 5
     * against getBornbeans_balance. Each new dialog resets it to 4, the option rows overwrite it,
     * and the confirm button reads it.
     */
    int payType = 4;

    public static Xtly1Fragment getInstance() {
        return new Xtly1Fragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The adapter and refresh listeners must exist before the first getList, because the
        // response callback calls adapter.notifyDataSetChanged and publicRefresh methods.
        initAdapter();
        getList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void getList() {
        // baseMap is shared with doRecieveExchage, so clearing it keeps the id and type keys of an
        // exchange out of the list request.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<Xtly1Bean>>post(Const.Url.TICKET_LIST_V2).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Xtly1Bean>>() {
                    // Set only when the server reports success; onFinish runs either way and uses
                    // it to tell a failed request from a successful one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<Xtly1Bean> response) {
                        loaded = true;
                        // A first-page response replaces the whole list; an empty or missing page
                        // also turns off further load-more.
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
                            // For later pages, if the list already holds totalrows items nothing
                            // is appended and page steps back, so the next load-more asks for the
                            // same page again. Example: totalrows "20", 20 rows held, page 3
                            // requested, so a toast is shown and page returns to 2.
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
                        // A request that never reached onCodeSuccess would leave page advanced by
                        // load-more; stepping it back keeps the next attempt on the same page, and
                        // page 1 is never lowered.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both indicators are stopped because this one callback serves the refresh
                        // and the load-more triggers alike.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * @param id   ticket id
     * @param type pay type (4 or 5)
     */
    public void doRecieveExchage(String id, int type) {
        // Sends the ticket id and the balance type (4 or 5). On success the row at index when the
        // request is sent is updated in place instead of reloading the list.
        baseMap.clear();
        baseMap.put("id", id);
        baseMap.put("type", type);
        // The row object is captured when the request is sent, so the response updates that object
        // even if index changes in between.
        final Xtly1Bean.DatasBean item = beanList.get(index);
        OkGo.<BaseResponse<Object>>post(Const.Url.TICKET_EXCHANGE).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        toast(response.message);
                        // exist is kept as a string, so it is parsed, incremented and written
                        // back; for example "2" becomes "3".
                        int existCount = Integer.parseInt(item.getTicket().getExist());
                        item.getTicket().setExist((existCount + 1) + "");
                        // The position is looked up again because the list may have been reloaded
                        // or extended while the request was pending; if the object is no longer in
                        // the list, no row is redrawn.
                        int row = beanList.indexOf(item);
                        if (row >= 0) {
                            adapter.notifyItemChanged(row);
                        }
                        // Xtly2Fragment subscribes to this event and reloads its list from page 1.
                        EventBus.getDefault().post(new XtlyEven());
                        // Compared as strings, so "3" and "3.0" do not match. When the counts
                        // match, the list is reloaded from page 1.
                        if (item.getTicket().getExist().equals(item.getTicket().getExist_num())) {
                            page = 1;
                            getList();
                        }
                    }
                });
    }

    private void initAdapter() {
        // Refresh always restarts at page 1, so getList replaces the list instead of appending.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is advanced before the request; the callbacks step it back when the page adds
            // nothing or the request fails.
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<Xtly1Bean.DatasBean>(mContext, R.layout.item_xtly_1, beanList) {
            @Override
            protected void convert(ViewHolder holder, Xtly1Bean.DatasBean bean, int position) {
                holder.setText(R.id.itemXtly1Name, bean.getTicket().getTicket_name());
                holder.setText(R.id.itemXtly1Yj, "预计" + bean.getTicket().getOnce_amt() + "/次");
                holder.setText(R.id.itemXtly1Chc, "产出：" + bean.getTicket().getAll());
                holder.setText(R.id.itemXtly1Xq, bean.getTicket().getPrice() + "");
                holder.setText(R.id.itemXtly1Size, "次数/周期：" + bean.getTicket().getTotal_degree() + "/" + bean.getTicket().getDay() + "天");
                holder.setText(R.id.itemXtly1Tgll, "提供流量：" + bean.getTicket().getSend());
                // Shows exist over exist_num, the same pair doRecieveExchage compares to decide
                // whether to reload.
                holder.setText(R.id.itemXtly1Shx, "（" + bean.getTicket().getExist() + "/" + bean.getTicket().getExist_num() + "）");
                ImageView headView = (ImageView) holder.getView(R.id.itemXtly1Head);
                GlideUtils.getInstance().intoImageView(bean.getTicket().getImg(), headView);
                Button buyButton = (Button) holder.getView(R.id.itemXtly1Dh);
                // Button state follows is_allow_buy: "40" disables it and "1" enables it; any
                // other value leaves the background and enabled state from the holder's previous
                // binding.
                if (bean.getTicket().getIs_allow_buy().equals("40")) {
                    buyButton.setBackgroundResource(R.mipmap.shihu_bg_tobzno);
                    buyButton.setEnabled(false);
                } else if (bean.getTicket().getIs_allow_buy().equals("1")) {
                    buyButton.setBackgroundResource(R.mipmap.shihu_bg_tobz);
                    buyButton.setEnabled(true);
                }
                holder.setOnClickListener(R.id.itemXtly1Dh, view -> {
                    // Only button_type values ending in "3" start the exchange flow; for any other
                    // value the tap does nothing.
                    if (bean.getTicket().getButton_type().endsWith("3")) {
                        // doRecieveExchage reads beanList at this position when the exchange is
                        // confirmed.
                        index = position;
                        String title = "播种" + bean.getTicket().getTicket_name() + "需要消耗" + bean.getTicket().getPrice() + "嫁接苗";
                        // Balances are fetched on every tap, so the dialog text and the balance
                        // check use the values returned for this tap; the dialog opens only when
                        // data is present.
                        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this)
                                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>(mActivity) {
                                    @Override
                                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                                        if (response.data != null) {
                                            AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_buy, true, layer -> {
                                                // Every dialog opens with the first balance
                                                // selected, whatever was chosen in an earlier
                                                // dialog.
                                                payType = 4;
                                                ((TextView) layer.getView(R.id.pupBuyTitle)).setText(title);
                                                ((TextView) layer.getView(R.id.pupBuyPrice)).setText(bean.getTicket().getPrice());
                                                ((TextView) layer.getView(R.id.pupBuyChZhYuE)).setText("剩余：" + response.data.getBeans_balance() + "嫁接苗");
                                                ((TextView) layer.getView(R.id.pupBuyChChYuE)).setText("剩余：" + response.data.getBornbeans_balance() + "仙草苗");
                                                ImageView zhCheck = (ImageView) layer.getView(R.id.pupBuyChZhCheck);
                                                ImageView chCheck = (ImageView) layer.getView(R.id.pupBuyChChCheck);
                                                layer.getView(R.id.pupBuyClose).setOnClickListener(v -> {
                                                    layer.dismiss();
                                                });
                                                layer.getView(R.id.pupBuyConfirm).setOnClickListener(v -> {
                                                    // The price is compared with the selected balance as
                                                    // fetched when the dialog opened; on shortage a
                                                    // toast is shown and the dialog stays open. Example:
                                                    // price "30", beans_balance "25", payType 4, so 30 >
                                                    // 25 and nothing is sent.
                                                    double price = Double.parseDouble(bean.getTicket().getPrice());
                                                    if (payType == 4) {
                                                        if (price > Double.parseDouble(response.data.getBeans_balance())) {
                                                            toast("余额不足");
                                                            return;
                                                        }
                                                    } else if (payType == 5) {
                                                        if (price > Double.parseDouble(response.data.getBornbeans_balance())) {
                                                            toast("余额不足");
                                                            return;
                                                        }
                                                    }
                                                    // Only when the balance suffices is the dialog
                                                    // closed and the exchange sent with the selected
                                                    // type.
                                                    layer.dismiss();
                                                    doRecieveExchage(bean.getTicket().getTicketId(), payType);
                                                });
                                                layer.getView(R.id.pupBuyChZh).setOnClickListener(v -> {
                                                    // Each option row sets payType and swaps the two
                                                    // check icons, so the highlighted row matches the
                                                    // balance that confirm will check.
                                                    payType = 4;
                                                    zhCheck.setImageResource(R.mipmap.iconshihu_check_blue);
                                                    chCheck.setImageResource(R.mipmap.iconshihu_check_white);
                                                });
                                                layer.getView(R.id.pupBuyChCh).setOnClickListener(v -> {
                                                    payType = 5;
                                                    zhCheck.setImageResource(R.mipmap.iconshihu_check_white);
                                                    chCheck.setImageResource(R.mipmap.iconshihu_check_blue);
                                                });
                                            });
                                        }
                                    }
                                });
                    }
                });
            }
        }).setEmptyView();
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder().setSpaceSize(5).build());
        publicRecycler.setAdapter(adapter);
    }
}
