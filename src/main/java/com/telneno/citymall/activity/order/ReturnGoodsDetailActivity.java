/*
 * Shows the details of one return-and-refund request and offers follow-up actions on it. The
 * request id arrives as the intent extra refund_id, and every onResume posts it to the
 * return-detail endpoint. The callback caches the response in returnGoodsDetailBean and fills the
 * views, choosing texts and visibilities by the status code. onViewClicked reads that cached bean
 * for copying, dialling, reapplying and the negotiation history, so those actions do nothing until
 * a response with data has arrived. Two EventBus subscribers close the screen when a
 * RealSuccessEven or the string towreturncread is posted.
 */
package com.telneno.citymall.activity.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.kefu.OfficialServiceActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.bean.ReturnGoodsDetailBean;
import com.telneno.citymall.even.RealSuccessEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnGoodsDetailActivity extends BaseActivity {
    /**
     * Refund id read from the launching intent; it is sent with every detail request and passed on
     * to ReturnInputIdActivity, and it is null if the extra is absent.
     */
    String refund_id;
    @BindView(R.id.returngoodsyuanyin)
    TextView returngoodsyuanyin;
    @BindView(R.id.returngoodprice)
    TextView returngoodprice;
    @BindView(R.id.returngoodtime)
    TextView returngoodtime;
    @BindView(R.id.returngoodsid)
    TextView returngoodsid;
    @BindView(R.id.orderid)
    TextView orderid;
    @BindView(R.id.goodsimg)
    ImageView goodsimg;
    @BindView(R.id.orderDetailGoodName)
    TextView orderDetailGoodName;
    @BindView(R.id.orderDetailGoodTag)
    TextView orderDetailGoodTag;
    @BindView(R.id.orderReturnState)
    TextView orderReturnState;
    @BindView(R.id.chongxinshenqing)
    TextView chongxinshenqing;
    @BindView(R.id.orderRetrninfo)
    TextView orderRetrninfo;
    @BindView(R.id.orderRetrnjieshi)
    TextView orderRetrnjieshi;
    @BindView(R.id.returnWancheng_layout)
    LinearLayout returnWancheng_layout;
    @BindView(R.id.retrun_wanchengState)
    TextView retrun_wanchengState;
    @BindView(R.id.returninfo_layout)
    LinearLayout returninfo_layout;
    @BindView(R.id.orderRetrnzjine)
    TextView orderRetrnzjine;
    @BindView(R.id.returnTianxieid)
    TextView returnTianxieid;
    /**
     * Last detail received; it stays null until a response with non-null data arrives and is
     * replaced on each later refresh.
     */
    ReturnGoodsDetailBean returnGoodsDetailBean;
    @Override
    protected void initAllMembersView() {
        // Registering here lets the two @Subscribe methods below receive events posted on the
        // default bus.
        EventBus.getDefault().register(this);
        refund_id = getIntent().getStringExtra("refund_id");
    }

    /**
     * MAIN thread mode makes finish() run on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realSuccess(RealSuccessEven realSuccessEven) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status after the user comes back from the
        // screens started in onViewClicked, such as ReturnInputIdActivity.
        initViewDate();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.chongxinshenqing,R.id.fuzhi,R.id.nogetinHistory,R.id.orderDetailShop,R.id.orderDetailKefu,R.id.returnTianxieid,R.id.updatereturnshenqin})
    public void onViewClicked(View view){
        // A click that checkDoubleClick rejects for this view id is dropped before any handling.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        int clickedId = view.getId();
        // These four actions dereference returnGoodsDetailBean, so they are ignored until the
        // first detail response; returnTianxieid and orderDetailKefu need only refund_id or
        // nothing and stay usable.
        if (returnGoodsDetailBean == null && (clickedId == R.id.fuzhi || clickedId == R.id.orderDetailShop
                || clickedId == R.id.chongxinshenqing || clickedId == R.id.nogetinHistory)) {
            return;
        }
        switch (view.getId()){
            case R.id.returnTianxieid:
                startActivity(new Intent(context, ReturnInputIdActivity.class).putExtra("refund_id",refund_id));
                break;
            case R.id.orderDetailKefu:
                startActivity(OfficialServiceActivity.class);
                break;
            case R.id.fuzhi:
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the request id, the same value shown in returngoodsid.
                cm.setText(returnGoodsDetailBean.getId());
                toast( "复制成功");
                break;
            case  R.id.orderDetailShop:
                // ACTION_DIAL only opens the dialer with the number filled in; a null or empty
                // number shows a toast instead.
                if (!TextUtils.isEmpty(returnGoodsDetailBean.getStore_aftersale_tel())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + returnGoodsDetailBean.getStore_aftersale_tel()));
                    startActivity(intent);
                }else {
                    toast("客服电话暂未开通");
                }

                break;
            case R.id.chongxinshenqing:
                // Rebuilds a goods item from the detail so ReturnGoodsTypeActivity can start a
                // fresh request; the refund amount amt goes in as total_money, and the store order
                // id goes along as orderid.
                OrderBean.DatasBean.GoodsSkusBean skusBean1 = new OrderBean.DatasBean.GoodsSkusBean();
                skusBean1.setGoods_id(returnGoodsDetailBean.getGoods_id());
                skusBean1.setGoods_name(returnGoodsDetailBean.getGoods_name());
                skusBean1.setGoods_img(returnGoodsDetailBean.getGoods_img());
                skusBean1.setAttr_specs(returnGoodsDetailBean.getGoods_attr_specs());
                skusBean1.setBuy_num(returnGoodsDetailBean.getGoods_buy_num());
                skusBean1.setTotal_money(returnGoodsDetailBean.getAmt());
                startActivity(new Intent(context, ReturnGoodsTypeActivity.class).putExtra("skusBean", skusBean1).putExtra("orderid", returnGoodsDetailBean.getStore_order_id()));
                break;
            case R.id.nogetinHistory:
                // The refund_id extra here carries the store order id, not the refund_id field.
                startActivity(new Intent(context,ReturnNegotinHistoryActivity.class).putExtra("tel",""+returnGoodsDetailBean.getStore_aftersale_tel()).putExtra("refund_id",returnGoodsDetailBean.getStore_order_id()).putExtra("goods_id",returnGoodsDetailBean.getGoods_id()));
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return "退货退款详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_returngoods_detail;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    private void initViewDate(){
        // baseMap is reused across requests, so clearing it first keeps keys from earlier requests
        // out of this one; the map is then encrypted into the single parameter field.
        baseMap.clear();
        baseMap.put("refund_id",refund_id);
        // Tagging with this activity lets OkGo cancel the request by that tag.
        OkGo.<BaseResponse<ReturnGoodsDetailBean>>post(Const.Url.ORDER_RETURN_DETAil)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<ReturnGoodsDetailBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<ReturnGoodsDetailBean> response) {
                        // A successful code with null data leaves the screen and the cached bean
                        // as they were.
                        if (response.data!= null){
                            returnGoodsDetailBean = response.data;
                            orderDetailGoodName.setText(response.data.getGoods_name());
                            orderDetailGoodTag.setText("规格："+response.data.getGoods_attr_specs());
                            returngoodsyuanyin.setText(    response.data.getReason());
                            returngoodprice.setText("  "+response.data.getAmt());
                            orderRetrnzjine.setText("  "+response.data.getAmt());
                            returngoodtime.setText(response.data.getCreatetime());
                            returngoodsid.setText(response.data.getId());
                            orderid.setText(response.data.getStore_order_id());
                            GlideUtils.getInstance().intoImageView(response.data.getGoods_img(),goodsimg);
                            orderReturnState.setText(response.data.getAudit_status_name());


                            // Each branch sets only the views it touches and nothing resets the
                            // others, so visibilities from an earlier refresh remain, and an
                            // unlisted status changes only the common fields above; for example,
                            // status 20 hides returninfo_layout and a later 40 shows it again.
                            if (response.data.getStatus().equals("1")){
                                returnWancheng_layout.setVisibility(View.GONE);
                                orderRetrninfo.setText("您已成功发起退款申请，请耐心等待商家处理");
                                orderRetrnjieshi.setText("商家同意或超时未处理，系统将退款给您。\n如果商家拒绝，请修改退款申请后再次发起，商家会重新处理");
                            }else if (response.data.getStatus().equals("10")){
                                // Only status 10 shows returnTianxieid, the entry to
                                // ReturnInputIdActivity; 11 hides it while keeping the same texts.
                                returnTianxieid.setVisibility(View.VISIBLE);
                                returnWancheng_layout.setVisibility(View.GONE);
                                orderRetrninfo.setText("商家已同意退款，请您及时将货物发出。");
                                orderRetrnjieshi.setText("请您在有效时间内输入退货单号，如您未输入系统将关闭此次申请");
                            }else if (response.data.getStatus().equals("11")){
                                returnTianxieid.setVisibility(View.GONE);
                                returnWancheng_layout.setVisibility(View.GONE);
                                orderRetrninfo.setText("商家已同意退款，请您及时将货物发出。");
                                orderRetrnjieshi.setText("请您在有效时间内输入退货单号，如您未输入系统将关闭此次申请");
                            }else if (response.data.getStatus().equals("12")){
                                returnWancheng_layout.setVisibility(View.GONE);
                                orderRetrninfo.setText("商家收到商品确认无误后，退款至您的支付渠道。");
                                orderRetrnjieshi.setText("如果商家长时间为退款，您可以联系商家或官方客服");
                            }else if (response.data.getStatus().equals("20")){//已完成，退款完成
                                // Completion replaces the state label with the completion layout
                                // and hides the explanation block.
                                retrun_wanchengState.setText("退款完成");
                                returninfo_layout.setVisibility(View.GONE);
                                returnWancheng_layout.setVisibility(View.VISIBLE);
                                retrun_wanchengState.setVisibility(View.VISIBLE);
                                orderReturnState.setVisibility(View.GONE);
                            }else if (response.data.getStatus().equals("40")){//超时关闭
                                // The closed status shows the server's status name in the
                                // completion label, keeps the explanation block and shows
                                // chongxinshenqing so a new request can be started.
                                retrun_wanchengState.setText(response.data.getAudit_status_name());
                                returninfo_layout.setVisibility(View.VISIBLE);
                                returnWancheng_layout.setVisibility(View.GONE);
                                retrun_wanchengState.setVisibility(View.VISIBLE);
                                orderReturnState.setVisibility(View.GONE);
                                orderRetrninfo.setText("因您超时未处理，本次申请关闭");
                                orderRetrnjieshi.setText("如您的问题未解决，您可以重新发起申请");
                                chongxinshenqing.setVisibility(View.VISIBLE);
                            }else if (response.data.getStatus().equals("41")){
                                returnWancheng_layout.setVisibility(View.GONE);
                                chongxinshenqing.setVisibility(View.VISIBLE);
                                // The rejected status shows the merchant's remark after a fixed
                                // prefix and also offers chongxinshenqing.
                                orderRetrninfo.setText("商家拒绝理由："+response.data.getAudit_remark());
                                orderRetrnjieshi.setText("请您在有效时间内处理，如您未处理系统将关闭此次申请\n"+
                                        "如您的问题未解决，您可以重新发起申请");
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {
        // Any other string posted on the bus is ignored here.
        if (message.equals("towreturncread")) {
            finish();
        }
    }
}
