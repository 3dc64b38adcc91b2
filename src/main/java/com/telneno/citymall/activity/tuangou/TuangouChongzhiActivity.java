/*
 * Shows a grid of recharge amounts loaded from a config request, creates a recharge order for the
 * chosen amount, then fetches that order's payment channels and shows them in a pay sheet.
 * getqulist runs on every onResume, replaces tuangouBean and re-attaches mybaseadapter. The commit
 * click posts the selected amount, and its response feeds getOrderzfqd, whose confirm button picks
 * an action from payType: SDK payment, browser URL, card-payment screen, QR dialog or WeChat mini
 * program. Results come back through setPaySuccess listeners or through the EventBus subscribers
 * registered in initAllMembersView. cheackindex and payType are state shared by the grid, the pay
 * sheet and the request callbacks.
 */
package com.telneno.citymall.activity.tuangou;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.activity.kuaijiepay.KjCardPaylistActivity2;
import com.telneno.citymall.activity.qyf.MyCardPaylistActivity2;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.Chongzhi;
import com.telneno.citymall.bean.Chongzhibean;
import com.telneno.citymall.bean.Kjuserrz;
import com.telneno.citymall.bean.PayBean;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.pay.wx.WxPay;
import com.telneno.citymall.pay.zfb.ZfbPay;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.AppJumpUtil;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.utils.ZXingUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The provide* overrides supply the layout, title and bar-button text, and moreClickListener opens
 * the recharge-detail screen from the bar button.
 */
public class TuangouChongzhiActivity extends BaseActivity {

    @BindView(R.id.chongzhijine)
    TextView chongzhijine;
    @BindView(R.id.jegridview)
    GridView jegridview;
    @BindView(R.id.commit)
    TextView commit;



    /**
     * Null until the first config response arrives. The commit click returns early while it is
     * null, and the adapter reads it with no check, so the adapter is only attached after this is
     * set in getqulist.
     */
    TuangouBean tuangouBean;

    /**
     * Channel list of the most recent order response. The pay sheet's show callback reads it again
     * later to pick its default channel.
     */
    Chongzhi chongzhiqudao;
    @Override
    protected View.OnClickListener moreClickListener() {
        // The bar's extra button opens ChongzhimingxiActivity.
        return v -> startActivity(ChongzhimingxiActivity.class);
    }
    /**
     * Grid position of the selected amount. It keeps pointing at the same position across
     * refreshes, unless a reload leaves it past the end of the list, which resets it to 0.
     */
    int cheackindex=0;

    /**
     * Maps a channel value to its display name. Entries are added on each order response and never
     * removed, so a value keeps the name from the last response that contained it.
     */
    HashMap<String, String> qudao_arrayst = new HashMap<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the amount list each time the screen returns to the front, for
        // example after a payment screen closes.
        getqulist();
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this,true);
        // Registration is needed for the @Subscribe methods below to receive payment results and
        // the "tuangouchongzhi" close message.
        EventBus.getDefault().register(this);
        RelativeLayout title = findViewById(R.id.tool_bar);
        TextView mybarmore = title.findViewById(R.id.tv_bar_more);
        // Places the icon at the right end of the bar's extra-button text.
        Drawable drawableLeft2 = getResources().getDrawable(
                R.mipmap.tixianmulu);
        mybarmore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft2, null);

        jegridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Keyed by grid position. When ListenerUtils.checkDoubleClick rejects the tap, the
                // selection stays as it was.
                if(!ListenerUtils.checkDoubleClick(i)){
                    return;
                }
                cheackindex=i;
                // Redrawing every cell drops the old highlight, and getView for the new position
                // writes its amount into chongzhijine.
                mybaseadapter.notifyDataSetChanged();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyed by the view id, so repeated taps on the same button within the
                // double-click check are ignored.
                if(!ListenerUtils.checkDoubleClick(v.getId())){
                    return;
                }
                if(tuangouBean==null){
                    return;
                }
                // baseMap is reused by several requests in this class, so clearing it keeps keys
                // such as order_sn out of this request.
                baseMap.clear();
                // Sends the amount string exactly as shown in the grid. For example, with amounts
                // ["50","100"] and cheackindex 1, "100" is sent.
                baseMap.put("amt",tuangouBean.getRecharge_amts().get(cheackindex));
                // Every request here sends its fields as one "parameter" value produced by
                // GeneralUtil.encryptParams.
                OkGo.<BaseResponse<Chongzhibean>>post(Const.Url.CK_RECHARGE)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                        .execute(new JsonCallback<BaseResponse<Chongzhibean>>(){
                            @Override
                            public void onCodeSuccess(BaseResponse<Chongzhibean> response) {
                                // Only code 200 goes on to fetch payment channels; any other code
                                // ends the flow here with no message.
                                if(response.code==200){
                                    getOrderzfqd(response.data);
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


    /**
     * Channel value currently selected in the pay sheet, compared as a string with each check
     * image's tag. It is reset to the first channel each time a sheet is shown.
     */
    String payType = "1";


    /**
     * Builds one cell per entry of tuangouBean.getRecharge_amts(). The cell at cheackindex also
     * writes its amount into chongzhijine, so the header shows whatever amount was last drawn as
     * selected.
     */
    BaseAdapter mybaseadapter=new BaseAdapter() {
        @Override
        public int getCount() {
            return tuangouBean.getRecharge_amts().size();
        }

        @Override
        public Object getItem(int i) {
            return tuangouBean.getRecharge_amts().size();
        }

        @Override
        public long getItemId(int i) {
            return tuangouBean.getRecharge_amts().size();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new cell is inflated on every call; the recycled view passed in is not used.
            View itemview= LayoutInflater.from(TuangouChongzhiActivity.this).inflate(R.layout.item_chongzhi,viewGroup,false);
            View ll_item = itemview.findViewById(R.id.ll_item);
            TextView jine = itemview.findViewById(R.id.jine);
            jine.setText(tuangouBean.getRecharge_amts().get(i));

            // Only the selected position gets the first background, and only it updates the header
            // amount.
            if(cheackindex==i){
                ll_item.setBackgroundResource(R.mipmap.chongzhibg_item1);
                chongzhijine.setText(tuangouBean.getRecharge_amts().get(i));
            }else{
                ll_item.setBackgroundResource(R.mipmap.chongzhibg_item2);
            }


            return itemview;
        }
    };


    /**
     * Marks the image whose tag string equals payType and greys out the rest. Null entries are
     * skipped, and a null tag becomes "null", which no channel value here matches. Example: tags
     * "1","2","30" with payType "2" mark only the second image.
     */
    public void updatepaycheackimg(ArrayList<ImageView> imageViews){
        for (int i = 0; i < imageViews.size(); i++) {
            if(imageViews.get(i)!=null){
                String tag = imageViews.get(i).getTag() + "";
                if (tag.equals(payType)) {
                    imageViews.get(i).setImageResource(R.mipmap.icon_check_red);
                } else {
                    imageViews.get(i).setImageResource(R.mipmap.icon_check_gray);
                }
            }
        }
    }


    /**
     * Set while building the sheet from channel "3" or "111". If both appear, the later one in
     * list order wins. Both mini-program branches use it as req.userName.
     */
    String wx_mini_app_origin_id;

    /**
     * Fetches payment channels for the order just created and shows them in a sheet. The bean is
     * captured by all the confirm handlers for its order_sn, id and mini-program version.
     */
    private void getOrderzfqd(Chongzhibean bean) {
        baseMap.clear();
        baseMap.put("order_sn", bean.getOrder_sn());
        ((PostRequest)OkGo.<BaseResponse<Chongzhi>>post(Const.Url.CK_ZFQD)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap)))
                .execute(new JsonCallback<BaseResponse<Chongzhi>>(activity){
                    @Override
                    public void onCodeSuccess(BaseResponse<Chongzhi> response) {
                        // A null payload shows no sheet and leaves chongzhiqudao unchanged.
                        if(response.data!=null){
                            chongzhiqudao=response.data;
                            // Fills the name map before the rows are built, because each row's
                            // title is looked up from it.
                            for (int i = 0; i < response.data.getChannels().size(); i++) {
                                qudao_arrayst.put(chongzhiqudao.getChannels().get(i).getValue(), chongzhiqudao.getChannels().get(i).getName());
                            }
                            LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_order_pay2, null, false);
                            LinearLayout ll = inflate.findViewById(R.id.popPayallLayout);

                            ArrayList<ImageView> imgselect = new ArrayList<ImageView>();
                            // Clears any children the inflated layout defines, so the container
                            // holds only the channel rows added below.
                            ll.removeAllViews();
                            for (int i = 0; i < chongzhiqudao.getChannels().size(); i++) {
                                // One row per channel, in server order. The value stored as the
                                // check image's tag is what row clicks and updatepaycheackimg read
                                // later.
                                View childView = LayoutInflater.from(context).inflate(R.layout.pop_order_payview8, null, false);
                                ImageView payimg = childView.findViewById(R.id.payimg);
                                payimg.setImageResource(R.mipmap.qb_gwk);
                                TextView payname = childView.findViewById(R.id.title);
                                payname.setText(qudao_arrayst.get(chongzhiqudao.getChannels().get(i).getValue()));
                                ImageView popPaygwk1 = childView.findViewById(R.id.popPaygwk);
                                popPaygwk1.setTag(chongzhiqudao.getChannels().get(i).getValue());
                                imgselect.add(popPaygwk1);
                                TextView popPayye = childView.findViewById(R.id.popPayye);
                                // This chain only chooses the icon; "3" and "111" also record the
                                // mini-program id. Values not listed, such as "20", fall to the
                                // last branch's icon.
                                if (chongzhiqudao.getChannels().get(i).getValue().equals("1")) {
                                    payimg.setImageResource(R.mipmap.ic_pop_pay_zfb);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("2")) {
                                    payimg.setImageResource(R.mipmap.ic_pop_pay_wx);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("3")) {
                                    wx_mini_app_origin_id = chongzhiqudao.getChannels().get(i).getWx_mini_app_origin_id();
                                    payimg.setImageResource(R.mipmap.ic_pop_pay_wx);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("4")) {
                                    payimg.setImageResource(R.mipmap.ic_pop_pay_zfb);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("30")) {
                                    payimg.setImageResource(R.mipmap.qb_yue);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("35")) {
                                    payimg.setImageResource(R.mipmap.qb_xfq);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("31")) {
                                    payimg.setImageResource(R.mipmap.qb_gwk);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("5")) {
                                    payimg.setImageResource(R.mipmap.yinhangka4);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("6")) {

                                    payimg.setImageResource(R.mipmap.yinhangka4);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("110")) {

                                    payimg.setImageResource(R.mipmap.kuaijieioc);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("113")) {
                                    payimg.setImageResource(R.mipmap.ic_pop_pay_zfb);
                                } else if (chongzhiqudao.getChannels().get(i).getValue().equals("111")) {
                                    wx_mini_app_origin_id = chongzhiqudao.getChannels().get(i).getWx_mini_app_origin_id();

                                    payimg.setImageResource(R.mipmap.ic_pop_pay_wx);
                                } else {
                                    payimg.setImageResource(R.mipmap.yinhangka4);
                                }
                                ll.addView(childView);
                            }

                            // Runs when the sheet is shown. It selects the first channel by
                            // default, then wires the row and confirm listeners against this
                            // sheet's views.
                            AnyLayerUtils.showOrderPayAnyLayer2(context, inflate, orderLayer -> {

                                    payType = chongzhiqudao.getChannels().get(0).getValue();
                                    updatepaycheackimg(imgselect);


                                    // Each row reads the tag from its own check image, so tapping
                                    // a row selects that row's channel value.
                                    for (int i = 0; i < ll.getChildCount(); i++) {
                                        View childAt = ll.getChildAt(i);
                                        childAt.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if(!ListenerUtils.checkDoubleClick(view.getId())){
                                                    return;
                                                }
                                                ImageView popPaygwk = childAt.findViewById(R.id.popPaygwk);
                                                payType = popPaygwk.getTag() + "";
                                                updatepaycheackimg(imgselect);
                                            }
                                        });
                                    }

                                    // Confirm dispatches on payType. Branches that do not return
                                    // early fall through to the dismiss at the end, which also
                                    // runs when no branch matches.
                                    View layMyPayConfirm = inflate.findViewById(R.id.popPayOk);
                                    layMyPayConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if(!ListenerUtils.checkDoubleClick(v.getId())){
                                                return;
                                            }
                                            if (payType.equals("1")) {
                                                // Asks for signed pay data with method "1" and hands
                                                // the result to setPaySuccess, which chooses the SDK
                                                // from payBean.pay_method.
                                                OkGoInfoManager.getInstance().getPaySignData(bean.getOrder_sn(), "1", payBean -> setPaySuccess(payBean));
                                            } else if(payType.equals("2")) {
                                                        // Checks for the com.tencent.mm package first. If it
                                                        // is missing, the sheet closes with a toast and no
                                                        // sign request is sent.
                                                        if (!AppJumpUtil.isAppInstalled(TuangouChongzhiActivity.this, "com.tencent.mm")) {
                                                            toast("应用不存在，请确认是否安装该应用");
                                                            orderLayer.dismiss();
                                                            return;
                                                        }
                                                        OkGoInfoManager.getInstance().getPaySignData(bean.getOrder_sn(), "2", payBean -> setPaySuccess(payBean));
                                            }else if (payType.equals("4")){

                                                Intent intent = new Intent();
                                                intent.setAction("android.intent.action.VIEW");
                                                // Opens the TEACHONGZHS address with the order
                                                // number as the order_sn query in an external
                                                // viewer, then closes this screen.
                                                Uri content_url = Uri.parse(Const.Url.TEACHONGZHS+"?order_sn="+bean.getOrder_sn());
                                                intent.setData(content_url);
                                                startActivity(intent);
                                                finish();


                                            }else if(payType.equals("5")){
                                                // Passes order_sn to the card-payment list screen;
                                                // this screen stays open.
                                                startActivity(new Intent(context, MyCardPaylistActivity2.class).putExtra("order_sn" ,bean.getOrder_sn()));
                                            }else if(payType.equals("20")||payType.equals("21")||payType.equals("22")){
                                                // Posting first makes AppExit finish this activity,
                                                // and the startActivity on the next line still opens
                                                // the order screen with the order id.
                                                EventBus.getDefault().post("tuangouchongzhi");
                                                startActivity(new Intent(context, ChongzhiOrderActivity.class).putExtra("orderId" ,bean.getId()));
                                            }else if(payType.equals("6")){

                                                // Shows a QR code of the user's share URL in a
                                                // dialog. Both of the dialog's buttons only close
                                                // it.
                                                AnyLayerUtils.showerweima(context, layer -> {
                                                        ImageView iv_iamge = layer.getView(R.id.iv_image);
                                                        Bitmap qrImage = ZXingUtils.createQRImage(UserInfo.getInstance().getShare_url(),
                                                                ZXingUtils.Px2Dp(TuangouChongzhiActivity.this, 400),ZXingUtils.Px2Dp(TuangouChongzhiActivity.this,400));
                                                        iv_iamge.setImageBitmap(qrImage);


                                                        layer.getView(R.id.popPayOk).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                if(!ListenerUtils.checkDoubleClick(v.getId())){
                                                                    return;
                                                                }

                                                                    layer.dismiss();

                                                            }
                                                        });

                                                        layer.getView(R.id.popGoodTadItemAddCancel).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                layer.dismiss();
                                                            }
                                                        });
                                                });

                                            }else if (payType.equals("110")){


                                                // The cleared map sends an empty parameter set. The
                                                // response code alone chooses the next screen.
                                                baseMap.clear();
                                                OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.GETADAPAY)
                                                        .tag(this)
                                                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                                                        .execute(new JsonCallback<BaseResponse<Kjuserrz>>(){

                                                            @Override
                                                            public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                                                                // Code 72000 leads to CreateUSerpayActivity, and any
                                                                // other code in onCodeSuccess leads to
                                                                // KjCardPaylistActivity2, both with order_sn.
                                                                if(response.code == 72000){
                                                                    startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("order_sn",bean.getOrder_sn()));
                                                                }else{
                                                                    startActivity(new Intent(context, KjCardPaylistActivity2.class).putExtra("order_sn",bean.getOrder_sn()));
                                                                }
                                                            }
                                                            @Override
                                                            public void onError(Response<BaseResponse<Kjuserrz>> response) {
                                                                super.onError(response);
                                                                startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("order_sn",bean.getOrder_sn()));
                                                            }
                                                        });
                                            }else if (payType.equals("113")){
                                                // Requests an H5 payment for this order and opens
                                                // the returned action URL in an external viewer.
                                                baseMap.clear();
                                                baseMap.put("order_sn", bean.getOrder_sn());
                                                OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.createPayment4AlipayH5)
                                                        .tag(this)
                                                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                                                        .execute(new JsonCallback<BaseResponse<Kjuserrz>>(){
                                                            @Override
                                                            public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                                                                // Only code 200 opens the URL; the sheet is already
                                                                // dismissed whatever the result.
                                                                if(response.code==200){
                                                                    Intent intent = new Intent();
                                                                    intent.setAction("android.intent.action.VIEW");
                                                                    Uri content_url = Uri.parse(response.data.getAction_url());
                                                                    intent.setData(content_url);
                                                                    startActivity(intent);
                                                                }
                                                            }
                                                        });
                                            }else if(payType.equals("3")){

                                                // Launches a WeChat mini program with the id saved
                                                // while building the rows. The path carries the
                                                // order number, and the type comes from the order
                                                // bean.
                                                if (!AppJumpUtil.isAppInstalled(TuangouChongzhiActivity.this, "com.tencent.mm")) {
                                                    toast("应用不存在，请确认是否安装该应用");
                                                    orderLayer.dismiss();
                                                    return;
                                                }
                                                IWXAPI mWXApi = BaseApp.getWxInstance();
                                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                req.userName = wx_mini_app_origin_id;
                                                req.path = "pages/checkout/checkout?orderId=" + bean.getOrder_sn();                  // 拉起小程序页面的可带参路径
                                                // Integer.parseInt throws if the bean's version
                                                // string is not numeric, so that field must hold a
                                                // plain integer.
                                                req.miniprogramType = Integer.parseInt(bean.getWx_miniapp_ver());			//0正式版 1开发版 2体验版
                                                mWXApi.sendReq(req);



                                            }else if (payType.equals("111")){
                                                // Same launch as channel "3", using the same
                                                // wx_mini_app_origin_id field.
                                                if (!AppJumpUtil.isAppInstalled(TuangouChongzhiActivity.this, "com.tencent.mm")) {
                                                    toast("应用不存在，请确认是否安装该应用");
                                                    orderLayer.dismiss();
                                                    return;
                                                }

                                                IWXAPI mWXApi = BaseApp.getWxInstance();
                                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                req.userName = wx_mini_app_origin_id;
                                                req.path = "pages/checkout/checkout?orderId=" + bean.getOrder_sn();                  // 拉起小程序页面的可带参路径
                                                req.miniprogramType = Integer.parseInt(bean.getWx_miniapp_ver());			//0正式版 1开发版 2体验版
                                                mWXApi.sendReq(req);
                                            }
                                            // Closes the sheet for every branch that did not
                                            // return early, including payType values that no
                                            // branch matches.
                                            orderLayer.dismiss();
                                        }
                                    });

                            });

                        }
                    }
                });
    }

    /**
     * pay_method "1" goes to ZfbPay with payBean.alipay, and "2" goes to WxPay with payBean.weixin
     * converted to JSON by GsonUtils. Both SDK listeners show a toast and close this screen on
     * success and on error alike; any other pay_method does nothing.
     */
    final void setPaySuccess(PayBean payBean){
                            if (payBean.pay_method.equals("1")) {
                                        ZfbPay.getIntance(activity).toAliPay(payBean.alipay, new ZfbPay.AliPayListener() {
                                                    @Override
                                                    public void onPaySuccess() {
                                                        ToastUtils.showLong("支付成功");
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onPayError(int code, String msg) {
                                                        ToastUtils.showLong("支付失败");
                                                        finish();
                                                    }
                                                }
                                                    );
                        } else if (payBean.pay_method.equals("2")) {
                                WxPay.getIntance(activity).toWxPay(GsonUtils.toJson(payBean.weixin), new WxPay.WxPayListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                ToastUtils.showLong("支付成功");
                                                finish();
                                            }

                                            @Override
                                            public void onPayError(int code, String msg) {
                                                ToastUtils.showLong("支付失败");
                                                finish();
                                            }
                                        }
                                        );
                        }
    }

    /**
     * Loads recharge amounts and replaces tuangouBean on each response. A null payload keeps the
     * previous bean and grid.
     */
    public void getqulist() {
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouBean>>(){
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                        if(response.data!=null){
                            tuangouBean=response.data;
                            if(cheackindex>=tuangouBean.getRecharge_amts().size()){
                                cheackindex=0;
                            }
                            // Setting the adapter again makes the grid rebuild from the new bean,
                            // even though the adapter object is the same.
                            jegridview.setAdapter(mybaseadapter);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives every String event. Only the exact text "tuangouchongzhi" closes this screen, and
     * that text is also posted from this class after a success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {
        if (message.equals("tuangouchongzhi")) {
            finish();
        }
    }


    /**
     * Reads an int from the "payResult" key. A value of 1 opens the success screen, posts the
     * close message and finishes; 0 shows a cancel toast; any other value shows a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payWxPayBind(Map<String, Object> obj){
        int result=(int) obj.get("payResult");
        if(result==1){
            toast("支付成功");
            startActivity(new Intent(this,ChongzhiSuccessActivity.class));
            EventBus.getDefault().post("tuangouchongzhi");
            finish();
        }else if (result==0){
            toast("取消支付");
        }else {
            toast("支付失败");
        }
    }

    /**
     * Routes on the WeChat response errCode: 0 opens the success screen and finishes, -2 and -4
     * only show toasts and keep the screen open, and any other code finishes with no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payWxPayBind(BaseResp resp) {
        switch (resp.errCode) {
            case 0:

                toast("支付成功");

                startActivity(new Intent(this,ChongzhiSuccessActivity.class));
                EventBus.getDefault().post("tuangouchongzhi");
                finish();

                break;
            case -2:
                toast("取消支付");
                break;
            case -4:
                toast("支付失败");
                break;
            default:
                finish();
                break;
        }
    }
    /**
     * Also receives every String event, including "tuangouchongzhi", but acts only on text
     * containing "80000". It shows the piece after the first "@" as a toast and a dialog; for
     * example "80000@Limit reached" shows "Limit reached".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseWxPayBind(String message) {
        if(message.contains("80000")){
            String[] split = message.split("@");
            ToastUtils.showShort(split[1]);
            AnyLayerUtils.showSystemAnyLayer(
                    context,
                    split[1],
                    "",
                    (layer, view) -> {

                            layer.dismiss();


                    }
            );

        }
    }

    @Override
    protected String provideButton() {
        // Label for the toolbar's extra button, whose click is handled by moreClickListener.
        return "充值记录";
    }


    @Override
    protected int provideContentViewId() {
        // Layout that holds the views bound by the @BindView fields above.
        return R.layout.activity_tgchongzhi;
    }

    @Override
    protected String provideTitle() {
        return "充值";
    }


    /**
     * No presenter is used; every request is made directly from this activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }







}
