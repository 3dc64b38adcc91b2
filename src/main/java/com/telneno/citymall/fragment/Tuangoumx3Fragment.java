/*
 * Shows a paged list of recharge records loaded from an endpoint passed in at creation, with a
 * total above the list, and gives each row actions that create a recharge order and hand payment
 * to a browser page or a WeChat mini program. Each onResume resets to page 1 and calls getList,
 * which posts the encrypted paging parameters and then either replaces or extends beanList, the
 * list the adapter renders. onResume also fetches the payment-channel switches into tuangouZFQD,
 * which the payment popup reads. The refresh listeners, network callbacks and popup handlers all
 * share page and paytype, and the inherited baseMap is cleared and refilled before every request.
 */
package com.telneno.citymall.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.tuangou.ChongzhiOrderActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Chongzhibean;
import com.telneno.citymall.bean.TuangouZFQD;
import com.telneno.citymall.bean.TuangouchongzhiMx;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Tuangoumx3Fragment extends BaseFragment {
    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    /**
     * Built over beanList itself, so the callbacks change that list in place and then call
     * notifyDataSetChanged to redraw.
     */
    private EmptyAdapter<TuangouchongzhiMx.DatasBean> adapter;

    /**
     * One-based page number. Load-more raises it before the request, and getList lowers it again
     * when that request fails or when every row is already loaded.
     */
    private int page = 1;
    private List<TuangouchongzhiMx.DatasBean> beanList = new ArrayList<>();

    /**
     * Endpoint for the list request. It is read from the arguments in initAllMembersView, so it
     * stays empty until then.
     */
    private String url="";
    TextView zonghe,danwei;
    View zongheview;
    /**
     * Stays null until getOrderzfqd succeeds. The payment popup calls methods on it directly, so
     * the popup needs this response first.
     */
    TuangouZFQD tuangouZFQD;
    public static Tuangoumx3Fragment getInstance(String url) {
        Tuangoumx3Fragment fragmentCommon = new Tuangoumx3Fragment();
       Bundle bundle = new Bundle();
        bundle.putSerializable("url",url);
        fragmentCommon.setArguments(bundle);
        return fragmentCommon;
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
    protected void findViewByViewId(View rootView) {
        publicRecycler = rootView.findViewById(R.id.publicRecycler);
        publicRefresh = rootView.findViewById(R.id.publicRefresh);
        zonghe = rootView.findViewById(R.id.zonghe);
           danwei = rootView.findViewById(R.id.danwei);
        zongheview = rootView.findViewById(R.id.zongheview);
    }

    @Override
    protected void initAllMembersView() {
        // getArguments is only non-null when the fragment was built through getInstance.
        url = getArguments().getString("url");
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time the fragment resumes, the loaded pages are dropped and reloaded from the
        // first, and any earlier payment choice is cleared.
        page=1;
        paytype="";
        getList();
        getOrderzfqd();
    }
    private void getOrderzfqd(){
        OkGo.<BaseResponse<TuangouZFQD>>post(Const.Url.CK_ZFQD)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouZFQD>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouZFQD> response) {
                        // A response without data keeps whatever switches were loaded before.
                        if(response.data!=null) {
                            tuangouZFQD = response.data;
                        }
                    }
                });
    }
    public void getList(){
        // baseMap is shared with the row actions. Clearing it first keeps a leftover amt or
        // sourceId out of the list query.
        baseMap.clear();
        baseMap.put("page",page);
        baseMap.put("pagesize",Const.PAGE_SIZE_10);
        // Both paging values are sent together as a single encrypted "parameter" field.
        String parameter = GeneralUtil.encryptParams(baseMap);
        OkGo.<BaseResponse<TuangouchongzhiMx>>post(url)
                .tag(this)
                .params("parameter", parameter)
                .execute(new JsonCallback<BaseResponse<TuangouchongzhiMx>>() {
                    // Each getList call creates a new callback, so this flag only tracks whether
                    // this one request reached onCodeSuccess.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouchongzhiMx> response) {
                        loaded = true;
                        zongheview.setVisibility(View.VISIBLE);
                        zonghe.setText("0");
                        danwei.setText("");
                        // The total comes from sum_amt and replaces the "0" placeholder written
                        // just above.
                        zonghe.setText(response.data.getSum_amt());
                        // Page 1 replaces the list. The no-more flag is set only when the first
                        // page is empty: 0 rows turns load-more off, and 10 rows keeps it on.
                        if(page==1) {
                            if(response.data.getDatas()==null||response.data.getDatas().size()==0)
                                publicRefresh.setNoMoreData(true);
                            else
                                publicRefresh.setNoMoreData(false);
                            beanList.clear();
                            if(response.data.getDatas()!=null)
                                beanList.addAll(response.data.getDatas());
                            adapter.notifyDataSetChanged();
                        }else{
                            // Later pages compare the rows already held with totalrows. With a
                            // page size of 10 and totalrows "20", load-more for page 3 finds 20
                            // rows held, shows the toast, drops the new rows and sets page back to
                            // 2. A non-numeric totalrows makes parseInt throw.
                            if(beanList.size()==Integer.parseInt(response.data.getTotalrows()))
                            {
                                toast("没有更多数据");
                                page--;
                            }else if(response.data.getDatas()!=null){
                                beanList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A failed request for page 3 sets page back to 2, so the next load-more
                        // asks for page 3 again. Page 1 is never lowered.
                        if(!loaded&&page>1){
                            page--;
                        }
                        // Both indicators are stopped whichever gesture started the request, so
                        // neither keeps spinning after a failure.
                        if(publicRefresh!=null){
                            publicRefresh.finishRefresh();
                            publicRefresh.finishLoadMore();
                        }
                    }
                });
    }
    /**
     * Holds "zfb" or "wx" as chosen in the popup, and the confirm callback reads it to pick the
     * payment route. An empty string means no choice yet.
     */
    String paytype="";
    private void initAdapter(){
        // Pull-to-refresh reloads from page 1 and also posts the string event
        // "updatetuangouzhinfo" on the default EventBus.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
            EventBus.getDefault().post("updatetuangouzhinfo");
        });
        // Moves page forward before requesting. getList's onFinish moves it back if the request
        // fails.
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page = page+1;
            getList();
        });
        (adapter = new EmptyAdapter<TuangouchongzhiMx.DatasBean>(mContext, R.layout.item_my_tgzh, beanList){

            @Override
            protected void convert(ViewHolder holder, TuangouchongzhiMx.DatasBean bean, int position) {
                holder.setText(R.id.itemMyBbXzTime,bean.getCreatetime());
                holder.setText(R.id.itemMyBbXzYue,"余额  "+bean.getNew_amt());
                holder.setText(R.id.itemMyBbXzName,"充值金额："+bean.getMoney());
                holder.setText(R.id.itemMyBbXzPrice,""+bean.getStatus_name());
                // Status "10" and "20" each get their own colour, and every other status is grey.
                // getStatus must not return null, since equals is called on it.
                if(bean.getStatus().equals("10")){
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#ffc032"));
                }else if(bean.getStatus().equals("20")){
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#01AC52"));
                }else{
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#999999"));
                }

                holder.getView(R.id.zhifu_layout).setVisibility(View.GONE);
                if (bean.getStatus().equals("41")) {
                    holder.getView(R.id.xiug_layout).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.xiug_layout).setVisibility(View.GONE);
                }

                holder.getView(R.id.zhifu_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup's views are found through the activity's view tree, so these
                        // lookups only succeed while the layer is shown there.
                        AnyLayerUtils.showOrderPayAnyLayer(getActivity(),layer->{
                            // The third option row is hidden, so the popup offers at most Alipay
                            // and WeChat.
                            LinearLayout layout = getActivity().findViewById(R.id.popPayXzLayout);
                            layout.setVisibility(View.GONE);
                            ImageView zr,ps,xz;
                            zr = getActivity().findViewById(R.id.popPayZfb);
                            ps = getActivity().findViewById(R.id.popPayWx);
                            xz = getActivity().findViewById(R.id.popPayXz);
                            // alipayShown records whether Alipay is offered. When it is, Alipay is
                            // preselected; WeChat is preselected only when Alipay is hidden. If
                            // both are hidden, paytype keeps its previous value.
                            boolean alipayShown=false;
                            // A "0" switch hides that channel. If both switches are "1", both rows
                            // show, Alipay is preselected and paytype becomes "zfb". If only
                            // WeChat is on, the next block preselects it as "wx".
                            if(tuangouZFQD.getAlipay_is_show().equals("0")) {
                                getActivity().findViewById(R.id.popPayZfbLayout).setVisibility(View.GONE);
                            }else {
                                alipayShown=true;
                                getActivity().findViewById(R.id.popPayZfbLayout).setVisibility(View.VISIBLE);
                                zr.setImageResource(R.mipmap.icon_check_red);
                                ps.setImageResource(R.mipmap.icon_check_gray);
                                xz.setImageResource(R.mipmap.icon_check_gray);
                                paytype="zfb";
                            }

                           if(tuangouZFQD.getWechat_is_show().equals("0")){
                               getActivity().findViewById(R.id.popPayWxLayout).setVisibility(View.GONE);
                           }else{
                               getActivity().findViewById(R.id.popPayWxLayout).setVisibility(View.VISIBLE);
                               if(alipayShown==false) {
                                   zr.setImageResource(R.mipmap.icon_check_gray);
                                   ps.setImageResource(R.mipmap.icon_check_red);
                                   xz.setImageResource(R.mipmap.icon_check_gray);
                                   paytype="wx";
                               }
                            }

                            // Tapping a channel row moves the red check to it and records the
                            // matching paytype.
                            getActivity().findViewById(R.id.popPayZfbLayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zr.setImageResource(R.mipmap.icon_check_red);
                                    ps.setImageResource(R.mipmap.icon_check_gray);
                                    xz.setImageResource(R.mipmap.icon_check_gray);
                                    paytype="zfb";
                                }
                            });
                            getActivity().findViewById(R.id.popPayWxLayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zr.setImageResource(R.mipmap.icon_check_gray);
                                    ps.setImageResource(R.mipmap.icon_check_red);
                                    xz.setImageResource(R.mipmap.icon_check_gray);
                                    paytype="wx";

                                }
                            });
                            // This row only moves the checkmark and leaves paytype as it was.
                            layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zr.setImageResource(R.mipmap.icon_check_gray);
                                    ps.setImageResource(R.mipmap.icon_check_gray);
                                    xz.setImageResource(R.mipmap.icon_check_red);

                                }
                            });
                            // Confirm creates a recharge order for the row's amount, then pays
                            // through the route stored in paytype when the response arrives.
                            getActivity().findViewById(R.id.popPayOk).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cleared so the paging values from getList are not sent along
                                    // with amt.
                                    baseMap.clear();
                                    baseMap.put("amt",bean.getMoney());
                                    OkGo.<BaseResponse<Chongzhibean>>post(Const.Url.CK_RECHARGE)
                                            .tag(this)
                                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                                            .execute(new JsonCallback<BaseResponse<Chongzhibean>>() {

                                                @Override
                                                public void onCodeSuccess(BaseResponse<Chongzhibean> response) {
                                                    // The popup is dismissed only for code 200, so any
                                                    // other code leaves it open for another try.
                                                    if (response.code==200) {
                                                     if(paytype.equals("zfb")){
                                                             Intent intent = new Intent();
                                                             intent.setAction("android.intent.action.VIEW");
                                                             // Hands an ACTION_VIEW intent for the payment page,
                                                             // with the new order_sn as query, to whatever app
                                                             // handles the URL.
                                                             Uri content_url = Uri.parse(Const.Url.TEACHONGZHS+"?order_sn="+response.data.getOrder_sn());
                                                             intent.setData(content_url);
                                                             startActivity(intent);
                                                     }else if(paytype.equals("wx")){


                                                         IWXAPI api = BaseApp.getWxInstance();
                                                         WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                         req.userName = "gh_placeholder"; // 填小程序原始id
                                                         // The mini program path carries the order_sn as
                                                         // orderId so checkout can find the order.
                                                         req.path = "pages/checkout/checkout?orderId="+response.data.getOrder_sn();
                                                         // wx_miniapp_ver must be numeric, or parseInt throws
                                                         // before the request is sent.
                                                         req.miniprogramType = Integer.parseInt(response.data.getWx_miniapp_ver());// 可选打开 开发版，体验版和正式版

                                                         api.sendReq(req);
                                                     }
                                                        layer.dismiss();

                                                    }
                                                }
                                                @Override
                                                public void onFinish() {
                                                    super.onFinish();

                                                }
                                            });

                                }
                            });
                        });
                    }
                });
                // The edit action posts the row's sourceId to the same recharge endpoint. On code
                // 200 it posts "tuangouchongzhi" on EventBus and opens ChongzhiOrderActivity with
                // the returned id.
                holder.getView(R.id.xiug_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Cleared so only sourceId goes into the encrypted parameter.
                        baseMap.clear();
                        baseMap.put("sourceId", bean.getSourceId() );
                        OkGo.<BaseResponse<Chongzhibean>>post(Const.Url.CK_RECHARGE)
                                .tag(this)
                                .params("parameter", GeneralUtil.encryptParams(baseMap))
                                .execute(new JsonCallback<BaseResponse<Chongzhibean>>() {

                                    @Override
                                    public void onCodeSuccess(BaseResponse<Chongzhibean> response) {
                                        if (response.code==200) {
                                            EventBus.getDefault().post("tuangouchongzhi");
                                            startActivity(  new Intent(getActivity(), ChongzhiOrderActivity.class).putExtra("orderId", response.data.getId()));
                                        }
                                    }
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                    }
                                });



                    }
                });

            }

        }).setEmptyView();
        // Adds a one-pixel divider between rows, drawn in the given ARGB colour.
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerHeight(1).setDividerColor(Color.parseColor("#10ffffff")).build());
        publicRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        // The fragment uses no presenter and makes its requests directly.
        return null;
    }
}
