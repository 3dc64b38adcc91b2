/*
 * Shows one shop order, loaded by the "orderId" intent extra, and runs every action on it: paying,
 * uploading transfer proof, cancelling, confirming receipt, deleting, changing the address and
 * viewing logistics. Each onResume starts a strict chain of requests, getOrderData then
 * getOrderzfqd then getAcctInfoData then initViewDate, because rendering reads the order, the
 * channel map and the balances together. Payment goes through payType: on-page option buttons or
 * pop-up rows set it, and setOrderPay sends it to the sign endpoint and branches on the reply.
 * Requests share the inherited baseMap, which is cleared and refilled just before each one is
 * encoded. EventBus String and BaseResp events trigger reloads or dialogs.
 */
package com.telneno.citymall.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.GoodShopActivity;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.activity.address.LogisticsDetailActivity;
import com.telneno.citymall.activity.address.MyAddressActivity;
import com.telneno.citymall.activity.eva.EvaCreateActivity;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.activity.kefu.OfficialServiceActivity;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.activity.kuaijiepay.KjCardPaylistActivity2;
import com.telneno.citymall.activity.qyf.MyCardPaylistActivity2;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.Kjuserrz;
import com.telneno.citymall.bean.LogisticsBean;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.bean.PaySignBean;
import com.telneno.citymall.bean.Qudao;
import com.telneno.citymall.bean.ShopAddressBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.OrderUpResp;
import com.telneno.citymall.pay.wx.WxPay;
import com.telneno.citymall.pay.zfb.ZfbPay;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.AppJumpUtil;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.pop.SystemTipPop;
import com.telneno.citymall.widget.pop.SystemTipPop4;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.Layer;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.orderDetailShopHead)
    ImageView orderDetailShopHead;
    @BindView(R.id.orderDetailShopName)
    TextView orderDetailShopName;
    @BindView(R.id.orderDetailState)
    TextView orderDetailState;
    @BindView(R.id.orderDetailAddress)
    TextView orderDetailAddress;

    @BindView(R.id.orderDetailMoney)
    TextView orderDetailMoney;
    @BindView(R.id.orderDetailOrderNum)
    TextView orderDetailOrderNum;
    @BindView(R.id.orderDetailOrderTime)
    TextView orderDetailOrderTime;
    @BindView(R.id.orderDetailLogistics)
    TextView orderDetailLogistics;
    @BindView(R.id.orderDetailAddressName)
    TextView orderDetailAddressName;
    @BindView(R.id.orderDetailGoodList)
    RecyclerView orderDetailGoodList;
    @BindView(R.id.orderDetailWlState)
    TextView orderDetailWlState;
    @BindView(R.id.orderDetailWlAddress)
    TextView orderDetailWlAddress;

    @BindView(R.id.orderDetailWlQs)
    TextView orderDetailWlQs;
    @BindView(R.id.orderDetailWlLayout)
    LinearLayout orderDetailWlLayout;
    @BindView(R.id.orderDetailOrderBeizhu)
    TextView orderDetailOrderBeizhu;
    @BindView(R.id.orderDetailBottomLayout)
    LinearLayout orderDetailBottomLayout;
    @BindView(R.id.orderDetailShouhou)
    TextView orderDetailShouhou;
    @BindView(R.id.orderDetailGoodShouhou)
    TextView orderDetailGoodShouhou;
    @BindView(R.id.orderDetailLook)
    TextView orderDetailLook;
    @BindView(R.id.orderDetailYouhui)
    TextView orderDetailYouhui;
    @BindView(R.id.orderDetailPay)
    TextView orderDetailPay;
    @BindView(R.id.orderDetailDel)
    TextView orderDetailDel;
    @BindView(R.id.orderDetailEva)
    TextView orderDetailEva;
    @BindView(R.id.orderDetailCancel)
    TextView orderDetailCancel;
    @BindView(R.id.orderDetailConfirm)
    TextView orderDetailConfirm;
    @BindView(R.id.orderDetailChange)
    TextView orderDetailChange;
    /**
     * The three bank-transfer lines are written only when channel 20 becomes the default choice in
     * initViewDate, so they keep their layout text in every other case.
     */
    @BindView(R.id.tv_khh)
    TextView tv_khh;
    @BindView(R.id.tv_khmz)
    TextView tv_khmz;
    @BindView(R.id.tv_khcark)
    TextView tv_khcark;
    @BindView(R.id.carlayout)
    LinearLayout carlayout;
    @BindView(R.id.wxpayayout)
    LinearLayout wxpayayout;
    @BindView(R.id.zfbpayayout)
    LinearLayout zfbpayayout;
    /**
     * Tapping this image opens the gallery to pick a payment proof, and initViewDate loads any
     * proof URL already stored on the order into it.
     */
    @BindView(R.id.uppay_img)
    ImageView uppay_img;
    @BindView(R.id.uppay_imglayout)
    LinearLayout uppay_imglayout;

    /**
     * Hidden at the start of every render and shown again only in the status "1" branch, which
     * hides it again while cash_pay_status is "2".
     */
    @BindView(R.id.pay_typelayout)
    View pay_typelayout;
    @BindView(R.id.pay_typetv)
    TextView pay_typetv;
    @BindView(R.id.wxpay_img)
    ImageView wxpay_img;
    @BindView(R.id.zfbpay_img)
    ImageView zfbpay_img;
    @BindView(R.id.order_top_img)
    ImageView order_top_img;
    @BindView(R.id.orderqianshouOrderTime)
    TextView orderqianshouOrderTime;
    /**
     * The three offline option buttons are hidden when their channel is missing or the order's
     * company info lacks the matching bank number or QR image.
     */
    @BindView(R.id.btcarpay)
    TextView btcarpay;
    @BindView(R.id.btwxpay)
    TextView btwxpay;
    @BindView(R.id.btzfbpay)
    TextView btzfbpay;

    @BindView(R.id.yuelayout)
    LinearLayout yuelayout;
    @BindView(R.id.yue_num)
    TextView yue_num;
    @BindView(R.id.yue_tishi)
    TextView yue_tishi;

    /**
     * The balance-style options from yuepay to daijinquan all share yuelayout and differ only in
     * which balance they show and which button is highlighted.
     */
    @BindView(R.id.yuepay)
    TextView yuepay;
    @BindView(R.id.chongzhiyue)
    TextView chongzhiyue;
    @BindView(R.id.keyongfangdou)
    TextView keyongfangdou;
    @BindView(R.id.gouwuqan)
    TextView gouwuqan;
    @BindView(R.id.gouwuqjf)
    TextView gouwuqjf;
    @BindView(R.id.xiaofeifangdou)
    TextView xiaofeifangdou;
    @BindView(R.id.daijinquan)
    TextView daijinquan;
    /**
     * Read once from the "orderId" extra. It is the id for the detail request, the cancel request
     * and the copy action, while the other actions use dataBean.getId().
     */
    private String orderId;
    /**
     * Channel code currently chosen, "1" until something sets it. initViewDate's default pick, the
     * option taps in onViewClicked and the pop-up rows all overwrite it, and setOrderPay sends it
     * as pay_method and tests it in several branches.
     */
    String payType = "1";
    /**
     * Maps channel value to channel name. getOrderzfqd rebuilds it on every load, and its keys
     * decide which on-page payment options appear.
     */
    HashMap<String, String> qudao_arrayst = new HashMap<>();
    /**
     * Null until the first getAcctInfoData reply arrives. initViewDate, the option handlers and
     * showPayPop read balances from it.
     */
    AcctInfoBean acctInfoBean;//当前账号余额信息
    /**
     * Copy of acctInfoBean.getBalance_amt(), set in the same callback. Channel 23 uses it for its
     * label and its comparison with the due amount.
     */
    String yuenum_st;//钱包余额
    /**
     * Replaced by each getOrderData reply, so every handler and adapter callback reads the latest
     * order.
     */
    private OrderBean.DatasBean dataBean;
    /**
     * Channel list in the order the server sent it. showPayPop builds one row per entry and takes
     * entry 0 as the default payType.
     */
    List<Qudao> chongzhiqudao;
    /**
     * Last reply from the sign endpoint. The nested callbacks for 110 and 113 read order_sn from
     * here because their own reply parameter shadows the sign result.
     */
    PaySignBean paySignBean;
    /**
     * Set while showPayPop builds rows for channel 3 or 111, so with several such rows the last
     * one is kept. setOrderPay puts it into the mini-program launch request.
     */
    String wx_mini_app_origin_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initAllMembersView() {
        // Switches the status bar to light mode, which gives it dark icons for a light background.
        BarUtils.setStatusBarLightMode(this, true);

        orderId = getIntent().getStringExtra("orderId");
        // This registration is what lets AppExit, payWxPayBind and baseWxPayBind receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order reloads every time the screen returns to the foreground, so results from
        // payment apps, the card pay screens, evaluation or after-sale screens appear without
        // extra wiring.
        getOrderData();
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, and every request in this class is issued directly with OkGo.
        return null;
    }

    /**
     * Second link of the load chain. It asks for the channels allowed for this order, stores the
     * list and the name map, then calls getAcctInfoData. A reply with null data stops the chain,
     * so initViewDate does not run and the screen keeps its previous state.
     */
    private void getOrderzfqd() {
        qudao_arrayst.clear();//获取到支付渠道列表后在把当前用户的余额信息读取
        // baseMap is shared by every request here, so it is cleared before order_id is added,
        // which leaves only that key when it is encoded.
        baseMap.clear();
        baseMap.put("order_id", orderId);
        OkGo.<BaseResponse<List<Qudao>>>post(Const.Url.WALLET_ZFQD)//支付渠道
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<List<Qudao>>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<Qudao>> result) {
                        if (result.data != null) {
                            chongzhiqudao = result.data;
                            for (int i = 0; i < result.data.size(); i++) {
                                // A repeated value overwrites its earlier name in the map, while
                                // chongzhiqudao still keeps every entry.
                                qudao_arrayst.put(result.data.get(i).getValue(), result.data.get(i).getName());
                            }
                            // Called only after the channels arrive, because initViewDate needs
                            // both the channels and the balances.
                            getAcctInfoData();

                        }
                    }
                });
    }

    /**
     * Renders dataBean using qudao_arrayst and acctInfoBean, and runs only from getAcctInfoData's
     * success callback. It first resets a few views, then sets buttons, images and the default
     * payment option per order status, then fills in the address, goods, amounts, remark and
     * times. Views that no branch touches keep whatever an earlier render left on them.
     */
    @SuppressLint("SetTextI18n")
    private void initViewDate() {
        // The status name is written first, and the status "1" branch may replace it with a review
        // state.
        orderDetailState.setText(dataBean.getStatusName());
        pay_typelayout.setVisibility(View.GONE);
        yuelayout.setVisibility(View.GONE);
        // The order's pay_channel is compared with each channel value. On a match the label shows
        // that channel's name followed by the pay suffix, and with no match pay_typetv keeps its
        // old text.
        for (Object key : qudao_arrayst.keySet()) {
            if (dataBean.getPay_channel().equals(key)) {
                pay_typetv.setText(qudao_arrayst.get(key) + "支付");
                break;
            }
        }
        // With no proof URL the image keeps whatever it showed before, such as a picture just
        // uploaded.
        if (!StringUtil.isEmpty(dataBean.getCash_pay_pic())) {//如果支付截图不为空 则加载支付截图
            GlideUtils.getInstance().intoImageView(dataBean.getCash_pay_pic(), uppay_img);
        }
        // The pay button starts hidden, and only the status "1" branch shows it again.
        orderDetailPay.setVisibility(View.GONE);
        //根据订单状态设置按钮
        switch (dataBean.getStatus()) {
            // Status "1" shows the change, cancel and pay buttons and then picks a default
            // channel. cash_pay_status "41" and "2" replace the state text, while "1" and "0"
            // leave it.
            case "1"://待付款
                orderDetailBottomLayout.setVisibility(View.VISIBLE);
                orderDetailChange.setVisibility(View.VISIBLE);
                orderDetailCancel.setVisibility(View.VISIBLE);
                orderDetailPay.setVisibility(View.VISIBLE);
                order_top_img.setImageResource(R.mipmap.order_info_dzf);
                if (dataBean.getCash_pay_status().equals("41")) {
                    orderDetailState.setText("审核拒绝");
                } else if (dataBean.getCash_pay_status().equals("2")) {
                    orderDetailState.setText("审核中");
                } else if (dataBean.getCash_pay_status().equals("1")) {
                } else if (dataBean.getCash_pay_status().equals("0")) {
                }
                pay_typelayout.setVisibility(View.VISIBLE);
                //加载在pay_typelayout布局中
                boolean havpay_type = false;//是否默认选中了余额支付还是线下支付 如果有是余额支付的话 那么就不再在其他支付方式默认选择了
                // Options are tried in a fixed order: 23, 34, 35, 33, 32, 30, 31, 20, 21, 22.
                // havpay_type records that one was chosen, so later options only set up their own
                // views. Channel 23 also needs send_shopping_cash to be empty or "0.00". Example:
                // with only keys 31 and 21 present, 31 becomes payType and yue_num shows the
                // consume points, while the QR image for 21 is still loaded.
                if (qudao_arrayst.containsKey("23") && (StringUtil.isEmpty(dataBean.getSend_shopping_cash()) || dataBean.getSend_shopping_cash().equals("0.00"))) {//赠送额度为空或为0时可用余额支付
                    yue_num.setText("余额：" + yuenum_st);//如果有余额选择余额，没有的话就默认第1个
                    payType = "23";
                    havpay_type = true;
                    // The tip shows when the balance is below the due amount. For example, balance
                    // "50.00" and due "80.00" gives 50 < 80, so the tip is visible, while equal
                    // amounts hide it. Both strings must parse as doubles.
                    Double zdye = Double.parseDouble(yuenum_st);//钱包余额
                    Double pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                    if (zdye < pay_money) {//钱包金额小于付款金额
                        yue_tishi.setVisibility(View.VISIBLE);
                    } else {
                        yue_tishi.setVisibility(View.GONE);

                    }
                } else {
                    // yuepay is hidden when channel 23 is missing or the order carries a nonzero
                    // send_shopping_cash.
                    yuepay.setVisibility(View.GONE);
                }
                // A missing channel hides its button. A channel that is present but not first
                // keeps its button visible, so the user can still tap it.
                if (!qudao_arrayst.containsKey("34")) {
                    gouwuqjf.setVisibility(View.GONE);
                } else {
                    if (!havpay_type) {//如果有余额支付的话就不再明细选择了
                        yue_num.setText("购物积分：" + acctInfoBean.getShop_points_amt());//如果有余额选择余额，没有的话就默认第1个
                        payType = "34";
                        havpay_type = true;
                        Double zdye = Double.parseDouble(acctInfoBean.getShop_points_amt());//钱包余额
                        Double pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                        if (zdye < pay_money) {//钱包金额小于付款金额
                            yue_tishi.setVisibility(View.VISIBLE);
                        } else {
                            yue_tishi.setVisibility(View.GONE);

                        }
                    }
                }
                if (!qudao_arrayst.containsKey("35")) {
                    daijinquan.setVisibility(View.GONE);
                } else {
                    if (!havpay_type) {//如果有余额支付的话就不再明细选择了
                        yue_num.setText("KC通证：" + acctInfoBean.getCash_coupon_amt());//如果有余额选择余额，没有的话就默认第1个
                        payType = "35";
                        havpay_type = true;
                        Double zdye = Double.parseDouble(acctInfoBean.getCash_coupon_amt());//钱包余额
                        Double pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                        if (zdye < pay_money) {//钱包金额小于付款金额
                            yue_tishi.setVisibility(View.VISIBLE);
                        } else {
                            yue_tishi.setVisibility(View.GONE);

                        }
                    }
                }
                if (!qudao_arrayst.containsKey("33")) {
                    xiaofeifangdou.setVisibility(View.GONE);
                } else {
                    if (!havpay_type) {//如果有余额支付的话就不再明细选择了
                        yue_num.setText("消费方豆：" + acctInfoBean.getDou_consume());//如果有余额选择余额，没有的话就默认第1个
                        payType = "33";
                        havpay_type = true;
                        Double zdye = Double.parseDouble(acctInfoBean.getDou_consume());//钱包余额
                        Double pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                        if (zdye < pay_money) {//钱包金额小于付款金额
                            yue_tishi.setVisibility(View.VISIBLE);
                        } else {
                            yue_tishi.setVisibility(View.GONE);

                        }
                    }
                }
                if (!qudao_arrayst.containsKey("32")) {
                    keyongfangdou.setVisibility(View.GONE);
                } else {
                    if (!havpay_type) {//如果有余额支付的话就不再明细选择了
                        yue_num.setText("可用方豆：" + acctInfoBean.getDou());//如果有余额选择余额，没有的话就默认第1个
                        payType = "32";
                        havpay_type = true;
                        Double zdye = Double.parseDouble(acctInfoBean.getDou());//钱包余额
                        Double pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                        if (zdye < pay_money) {//钱包金额小于付款金额
                            yue_tishi.setVisibility(View.VISIBLE);
                        } else {
                            yue_tishi.setVisibility(View.GONE);

                        }
                    }
                }
                if (!qudao_arrayst.containsKey("30")) {
                    chongzhiyue.setVisibility(View.GONE);
                } else {
                    if (!havpay_type) {//如果有余额支付的话就不再明细选择了
                        // Channel 30 compares balance_amt, the same value stored in yuenum_st for
                        // channel 23, but it is chosen only when nothing earlier in the order was.
                        yue_num.setText("余额：" + acctInfoBean.getBalance_amt());//如果有余额选择余额，没有的话就默认第1个
                        payType = "30";
                        havpay_type = true;
                        Double zdye = Double.parseDouble(acctInfoBean.getBalance_amt());//钱包余额
                        Double pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                        if (zdye < pay_money) {//钱包金额小于付款金额
                            yue_tishi.setVisibility(View.VISIBLE);
                        } else {
                            yue_tishi.setVisibility(View.GONE);
                        }
                    }
                }
                if (!qudao_arrayst.containsKey("31")) {
                    gouwuqan.setVisibility(View.GONE);
                } else {
                    if (!havpay_type) {//如果有余额支付的话就不再明细选择了
                        yue_num.setText("消费积分：" + acctInfoBean.getConsume_pts_amt());//如果有余额选择余额，没有的话就默认第1个
                        payType = "31";
                        havpay_type = true;
                        Double zdye = Double.parseDouble(acctInfoBean.getConsume_pts_amt());//钱包余额
                        Double pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                        if (zdye < pay_money) {//钱包金额小于付款金额
                            yue_tishi.setVisibility(View.VISIBLE);
                        } else {
                            yue_tishi.setVisibility(View.GONE);

                        }
                    }
                }
                // Channel 20 needs both the channel key and a bank number. The bank lines are
                // filled only when 20 becomes the default.
                if (!qudao_arrayst.containsKey("20") || StringUtil.isEmpty(dataBean.getCash_company_info().getBank_number())) {//如果余额支付有数据了那么默认也是选择余额支付，如果没有就默认选择前面的顺序 线下支付
                    btcarpay.setVisibility(View.GONE);//线下转账
                } else {
                    if (!havpay_type) {//如果有余额支付的话就不再明细选择了
                        //有转账信息
                        tv_khh.setText("开户行：" + dataBean.getCash_company_info().getBank_addr());
                        tv_khmz.setText("开户姓名：" + dataBean.getCash_company_info().getBank_username());
                        tv_khcark.setText("银行卡号：" + dataBean.getCash_company_info().getBank_number());
                        payType = "20";
                        havpay_type = true;
                    }
                }//线下转账end

                // QR images for 21 and 22 load whenever the channel and image both exist,
                // whichever option is the default, so switching to them later needs no reload.
                if (!qudao_arrayst.containsKey("21") || StringUtil.isEmpty(dataBean.getCash_company_info().getImg_wexin_qrcode())) {
                    btwxpay.setVisibility(View.GONE);//微信支付
                } else {
                    GlideUtils.getInstance().intoImageView(dataBean.getCash_company_info().getImg_wexin_qrcode(), wxpay_img);
                    if (!havpay_type) {//如果有余额支付的话就不再明细选择了
                        payType = "21";
                        havpay_type = true;
                    }
                }//微信支付end

                if (!qudao_arrayst.containsKey("22") || StringUtil.isEmpty(dataBean.getCash_company_info().getImg_alipay_qrcode())) {
                    btzfbpay.setVisibility(View.GONE);//支付宝支付
                } else {
                    GlideUtils.getInstance().intoImageView(dataBean.getCash_company_info().getImg_alipay_qrcode(), zfbpay_img);
                    if (!havpay_type) {//如果没有默认选择的话就是 用支付宝
                        payType = "22";
                        havpay_type = true;
                    }
                }//支付宝支付end
                // Opens the panel and highlights the button that matches payType. Exactly one of
                // these comparisons can match, because payType holds a single code.
                if (havpay_type) {//有默认支付方式时切换到对应的支付界面
                    if (payType.equals("20")) {
                        updatepayview(carlayout, btcarpay);
                    }
                    if (payType.equals("21")) {
                        updatepayview(wxpayayout, btwxpay);
                    }
                    if (payType.equals("22")) {
                        updatepayview(zfbpayayout, btzfbpay);
                    }
                    if (payType.equals("23")) {
                        updatepayview(yuelayout, yuepay);
                    }
                    if (payType.equals("34")) {
                        updatepayview(yuelayout, gouwuqjf);
                    }
                    if (payType.equals("33")) {
                        updatepayview(yuelayout, xiaofeifangdou);
                    }
                    if (payType.equals("35")) {
                        updatepayview(yuelayout, daijinquan);
                    }
                    if (payType.equals("30")) {
                        updatepayview(yuelayout, chongzhiyue);
                    }
                    if (payType.equals("31")) {
                        updatepayview(yuelayout, gouwuqan);
                    }
                    if (payType.equals("32")) {
                        updatepayview(yuelayout, keyongfangdou);
                    }
                }
                // This runs after the default pick and overrides it: while cash_pay_status is "2",
                // every payment panel and the pay, change and cancel buttons are hidden.
                if (dataBean.getCash_pay_status().equals("2")) {//审核中不能再付款，也不能修改地址和取消订单
                    pay_typelayout.setVisibility(View.GONE);
                    carlayout.setVisibility(View.GONE);
                    wxpayayout.setVisibility(View.GONE);
                    zfbpayayout.setVisibility(View.GONE);
                    yuelayout.setVisibility(View.GONE);
                    orderDetailPay.setVisibility(View.GONE);
                    orderDetailChange.setVisibility(View.GONE);
                    orderDetailCancel.setVisibility(View.GONE);
                }
                break;
            // Status "2" changes only the header image and reveals the logistics row, and no
            // logistics request is made here.
            case "2":
                order_top_img.setImageResource(R.mipmap.order_info_dpj);
                orderDetailWlLayout.setVisibility(View.VISIBLE);
                break;
            // Status "9" changes the header image and hides the whole bottom bar.
            case "9":
                order_top_img.setImageResource(R.mipmap.order_info_yfk);
                orderDetailBottomLayout.setVisibility(View.GONE);
                break;
            // Status "12" fetches logistics and shows delete. It shows evaluate when
            // comment_status is "2" and hides it for "10", and any other value leaves it as it
            // was. The header image is not changed here.
            case "12":
                getLogisticsData();
                orderDetailBottomLayout.setVisibility(View.VISIBLE);
                orderDetailDel.setVisibility(View.VISIBLE);

                if (dataBean.getComment_status().equals("2")) {
                    orderDetailEva.setVisibility(View.VISIBLE);
                } else if (dataBean.getComment_status().equals("10")) {
                    orderDetailEva.setVisibility(View.GONE);
                }
                break;
            // Status "20" changes only the header image.
            case "20":
                order_top_img.setImageResource(R.mipmap.order_info_yfk);
                break;
            // Status "21" fetches logistics and shows the view-logistics and confirm-receipt
            // buttons.
            case "21"://待收货
                getLogisticsData();
                order_top_img.setImageResource(R.mipmap.order_info_dsh);
                orderDetailBottomLayout.setVisibility(View.VISIBLE);
                orderDetailLook.setVisibility(View.VISIBLE);
                orderDetailConfirm.setVisibility(View.VISIBLE);
                break;
            // Status "30" hides the payment buttons and fetches logistics only when is_send is
            // "1". It offers delete, and evaluate depending on comment_status.
            case "30"://交易成功
                orderDetailCancel.setVisibility(View.GONE);
                orderDetailPay.setVisibility(View.GONE);
                orderDetailChange.setVisibility(View.GONE);
                order_top_img.setImageResource(R.mipmap.order_info_jycg);
                if (dataBean.getIs_send().equals("1")) {
                    getLogisticsData();
                }
                if (dataBean.getComment_status().equals("2")) {
                    orderDetailEva.setVisibility(View.VISIBLE);
                } else if (dataBean.getComment_status().equals("10")) {

                    orderDetailEva.setVisibility(View.GONE);
                }
                orderDetailBottomLayout.setVisibility(View.VISIBLE);
                orderDetailDel.setVisibility(View.VISIBLE);
                break;
            // Status "40" changes the header image and hides the bottom bar. Statuses not listed
            // in this switch leave all these views untouched.
            case "40"://交易关闭
                order_top_img.setImageResource(R.mipmap.order_info_jygb);
                orderDetailBottomLayout.setVisibility(View.GONE);
                break;
        }
        // This runs after the status switch and wins over it. change_addr_status "1" shows the
        // change button and the bottom bar even where a branch above hid them, and any other value
        // hides the change button, including for status "1".
        if ("1".equals(dataBean.getChange_addr_status())) {
            orderDetailBottomLayout.setVisibility(View.VISIBLE);
            orderDetailChange.setVisibility(View.VISIBLE);
        } else {
            orderDetailChange.setVisibility(View.GONE);
        }
        orderDetailAddress.setText(dataBean.getAddr_detail());
        // Five spaces separate name and phone, the same format onActivityResult uses after an
        // address change.
        orderDetailAddressName.setText(dataBean.getAddr_trueName() + "     " + dataBean.getAddr_tel());
        //商品信息
        orderDetailShopName.setText(dataBean.getStore_name());
        GlideUtils.getInstance().intoCircleImageView(dataBean.getStore_logo(), orderDetailShopHead);
        // Tapping the store name opens GoodShopActivity with the order's store_id as "storeId".
        orderDetailShopName.setOnClickListener(v -> startActivity(new Intent(context, GoodShopActivity.class).putExtra("storeId", dataBean.getStore_id())));
        // A new adapter is set on every render, bound to the goods list of the dataBean current at
        // that moment.
        orderDetailGoodList.setAdapter(new CommonAdapter<OrderBean.DatasBean.GoodsSkusBean>(context, R.layout.item_order_detail_good, dataBean.getGoods_skus()) {
            @Override
            protected void convert(ViewHolder holder, OrderBean.DatasBean.GoodsSkusBean bean, int position) {
                holder.setText(R.id.orderDetailGoodName, bean.getGoods_name());
                holder.setText(R.id.orderDetailGoodTag, "规格：" + bean.getAttr_specs());
                holder.setText(R.id.orderDetailGoodNum, "x" + bean.getBuy_num());
                holder.setText(R.id.orderDetailGoodPrice, bean.getSell_price());

                // The price text defaults to size 13. For channels 36, 102, 90 and 35 it shrinks
                // to 9 and shows both prices, for example sell "10.00" and sell2 "5.00" become
                // "10.00\n5.00".
                TextView tv = (TextView) holder.getView(R.id.orderDetailGoodPrice);
                tv.setTextSize(13);
                String xs_price = bean.getSell_price();
                // Appending "" turns the channel into a string whatever its type, so a null
                // channel becomes "null" and matches none of the codes.
                if ((dataBean.getApp_pay_channel() + "").equals("36") || (dataBean.getApp_pay_channel() + "").equals("102") || (dataBean.getApp_pay_channel() + "").equals("90") || (dataBean.getApp_pay_channel() + "").equals("35")) {//积分加通证
                    tv.setTextSize(9);
                    xs_price = bean.getSell_price() + "\n" + bean.getSell2_price();
                }
                tv.setText(xs_price);

                GlideUtils.getInstance().intoImageView(bean.getGoods_img(), holder.getView(R.id.orderDetailGoodHead));
                //跳转到商品
                holder.itemView.setOnClickListener(v -> {
                    // baseBundle is shared, so it is cleared before productId is put, and only
                    // that key goes to GoodDetailActivity.
                    baseBundle.clear();
                    baseBundle.putString("productId", bean.getGoods_id());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
                //根据订单状态显示售后按钮
                switch (dataBean.getStatus()) {
                    // The after-sale entry is made visible for statuses 2, 9, 20, 12 and 21 when
                    // the item's goods_vcm_channel is not "10".
                    case "2":
                    case "9":
                    case "20":
                        if (!bean.getGoods_vcm_channel().equals("10")) {
                            holder.getView(R.id.orderDetailGoodShouhou).setVisibility(View.VISIBLE);
                        }
                        break;
                    case "12":
                    case "21":
                        if (!bean.getGoods_vcm_channel().equals("10")) {
                            holder.getView(R.id.orderDetailGoodShouhou).setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // The click handler is attached whether or not the entry is visible. It passes the
                // sku bean as "skusBean" and the order id as "orderid" to ReturnGoodsTypeActivity.
                holder.getView(R.id.orderDetailGoodShouhou).setOnClickListener(v -> startActivity(new Intent(context, ReturnGoodsTypeActivity.class)
                        .putExtra("skusBean", bean)
                        .putExtra("orderid", dataBean.getId())));
            }
        });

        // Only the exact string "0.00" shows the free-shipping text. Any other string, even "0",
        // is shown with a leading space.
        if (dataBean.getLogistics_money().equals("0.00")) {
            orderDetailLogistics.setText("包邮");
        } else {
            orderDetailLogistics.setText(" " + dataBean.getLogistics_money());

        }
        String str;

        // pay_acct_type "0" shows due_pay_money, and every other value, including "10", shows
        // member_show_paid_amt.
        if (dataBean.getPay_acct_type().equals("0")) {
            str = dataBean.getDue_pay_money();
        } else if (dataBean.getPay_acct_type().equals("10")) {
            str = dataBean.getMember_show_paid_amt();
        } else {
            str = dataBean.getMember_show_paid_amt();

        }
        orderDetailMoney.setTextSize(13);
        // The combined channels replace that text with two labelled amounts at size 10. For
        // example, channel 35 with due 100.00 and due2 20.00 shows the first label with 100.00, a
        // plus sign, then the second label with 20.00.
        if ((dataBean.getApp_pay_channel() + "").equals("35")) {//积分加通证
            str = "消费积分:" + dataBean.getDue_pay_money() + "+KC通证:" + dataBean.getDue_pay_money2();
            orderDetailMoney.setTextSize(10);
        } else if ((dataBean.getApp_pay_channel() + "").equals("36")) {//积分加荣誉
            str = "消费积分:" + dataBean.getDue_pay_money() + "+荣誉值:" + dataBean.getDue_pay_money2();
            orderDetailMoney.setTextSize(10);
        } else if ((dataBean.getApp_pay_channel() + "").equals("102")) {//余额加通证
            str = "余额:" + dataBean.getDue_pay_money() + "+KC通证:" + dataBean.getDue_pay_money2();
            orderDetailMoney.setTextSize(10);
        } else if ((dataBean.getApp_pay_channel() + "").equals("90")) {//兑换券加通证
            str = "兑换券:" + dataBean.getDue_pay_money() + "+KC通证:" + dataBean.getDue_pay_money2();
            orderDetailMoney.setTextSize(10);
        }

        orderDetailMoney.setText(str);
        // Shows the id from the reply, while the copy button copies the orderId extra.
        orderDetailOrderNum.setText("订单编号：" + dataBean.getId());
        // An empty remark hides the remark line, and a present remark shows it again on a later
        // render.
        if (TextUtils.isEmpty(dataBean.getRemark())) {
            orderDetailOrderBeizhu.setVisibility(View.GONE);

        } else {
            orderDetailOrderBeizhu.setVisibility(View.VISIBLE);
            orderDetailOrderBeizhu.setText("订单备注：" + dataBean.getRemark());

        }
        orderDetailOrderTime.setText("下单时间：" + dataBean.getCreatetime());
        // An empty receive time hides the sign-off line.
        if (!StringUtil.isEmpty(dataBean.getReceive_time())) {
            orderqianshouOrderTime.setText("签收时间：" + dataBean.getReceive_time());
        } else {
            orderqianshouOrderTime.setVisibility(View.GONE);
        }

        boolean qrcode_xieyi_ydk = PreferenceUtils.getBoolean(context, "kaishiyinc", false);

    }

    /**
     * Handles only requestCode 0 with RESULT_OK, which is the address picker started by
     * orderDetailChange. The picked address goes into the labels before the server answers. It is
     * then posted with the order id, and a successful update reloads the order from the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                ShopAddressBean shopAddressBean = (ShopAddressBean) data.getSerializableExtra("ShopAddressBean");
                orderDetailAddressName.setText(shopAddressBean.getTrueName() + "     " + shopAddressBean.getTel());
                orderDetailAddress.setText(shopAddressBean.getArea() + " " + shopAddressBean.getAddress());
                //更新到信息
                OrderUpResp orderUpResp = new OrderUpResp();
                orderUpResp.setStore_order_id(dataBean.getId());
                orderUpResp.getAddr_dto().setAddress(shopAddressBean.getAddress());
                orderUpResp.getAddr_dto().setArea(shopAddressBean.getArea());
                orderUpResp.getAddr_dto().setTel(shopAddressBean.getTel());
                orderUpResp.getAddr_dto().setTrueName(shopAddressBean.getTrueName());
                // The address fields go into OrderUpResp's addr_dto and the whole object is
                // encoded as "parameter", unlike the map-based requests.
                OkGo.<BlankResponse>post(Const.Url.SHOP_ORDER_C_UPDATE)//修改地址
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(orderUpResp))
                        .execute(new JsonCallback<BlankResponse>() {
                            @Override
                            public void onCodeSuccess(BlankResponse result) {
                                toast("修改成功");
                                getOrderData();
                            }
                        });
            }
        }
    }

    /**
     * One handler for every listed id. checkDoubleClick filters repeated taps before any branch
     * runs. Option taps from btcarpay to keyongfangdou change payType and the visible panel
     * without contacting the server, and the pay button later sends that payType.
     */
    @OnClick({R.id.orderDetailConfirm, R.id.orderDetailEva, R.id.orderDetailDel, R.id.orderDetailOrderNumCopy,
            R.id.orderDetailPay, R.id.orderDetailCancel, R.id.orderDetailChange, R.id.orderDetailKefu,
            R.id.orderDetailLook, R.id.orderDetailWlLayout, R.id.orderDetailShop
            , R.id.wx_saveimg, R.id.zfb_saveimg, R.id.uppay_img, R.id.btcarpay,
            R.id.btwxpay,
            R.id.btzfbpay,
            R.id.yuepay,
            R.id.gouwuqjf,
            R.id.xiaofeifangdou,
            R.id.daijinquan,
            R.id.chongzhiyue,
            R.id.gouwuqan,
            R.id.keyongfangdou
    })
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId()))
            return;
        // Both start at zero and are overwritten only by the balance options below.
        Double zdye = Double.valueOf(0);//钱包余额
        Double pay_money = Double.valueOf(0);//订单支付金额
        switch (view.getId()) {
            // The three offline options only switch panel and payType. Their bank lines and QR
            // images were set during rendering.
            case R.id.btcarpay://银行卡
                updatepayview(carlayout, btcarpay);
                payType = "20";
                break;
            case R.id.btwxpay://微信
                updatepayview(wxpayayout, btwxpay);
                payType = "21";
                break;
            case R.id.btzfbpay://支付宝
                updatepayview(zfbpayayout, btzfbpay);
                payType = "22";
                break;
            // Each balance option repeats initViewDate's check for its own balance: it writes
            // yue_num and shows the tip when the balance is below due_pay_money.
            case R.id.yuepay://余额
                updatepayview(yuelayout, yuepay);
                payType = "23";
                yue_num.setText("余额：" + yuenum_st);
                zdye = Double.parseDouble(yuenum_st);//钱包余额
                pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                if (zdye < pay_money) {//钱包金额小于付款金额
                    yue_tishi.setVisibility(View.VISIBLE);
                } else {
                    yue_tishi.setVisibility(View.GONE);

                }
                break;
            case R.id.gouwuqjf://购物积分
                updatepayview(yuelayout, gouwuqjf);
                payType = "34";
                yue_num.setText("购物积分：" + acctInfoBean.getShop_points_amt());
                zdye = Double.parseDouble(acctInfoBean.getShop_points_amt());//钱包余额
                pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                if (zdye < pay_money) {//钱包金额小于付款金额
                    yue_tishi.setVisibility(View.VISIBLE);
                } else {
                    yue_tishi.setVisibility(View.GONE);

                }
                break;
            case R.id.xiaofeifangdou://消费方豆
                updatepayview(yuelayout, xiaofeifangdou);
                payType = "33";
                yue_num.setText("消费方豆：" + acctInfoBean.getDou_consume());
                zdye = Double.parseDouble(acctInfoBean.getDou_consume());//钱包余额
                pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                if (zdye < pay_money) {//钱包金额小于付款金额
                    yue_tishi.setVisibility(View.VISIBLE);
                } else {
                    yue_tishi.setVisibility(View.GONE);

                }
                break;
            case R.id.daijinquan://KC通证
                updatepayview(yuelayout, daijinquan);
                payType = "35";
                yue_num.setText("KC通证：" + acctInfoBean.getCash_coupon_amt());
                zdye = Double.parseDouble(acctInfoBean.getCash_coupon_amt());//钱包余额
                pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                if (zdye < pay_money) {//钱包金额小于付款金额
                    yue_tishi.setVisibility(View.VISIBLE);
                } else {
                    yue_tishi.setVisibility(View.GONE);

                }
                break;
            case R.id.chongzhiyue://充值余额
                updatepayview(yuelayout, chongzhiyue);
                payType = "30";
                // Channels 30, 31 and 32 take their label from qudao_arrayst, so these labels
                // follow the server's channel names. The 23, 34, 33 and 35 options use fixed text.
                yue_num.setText(qudao_arrayst.get(payType) + "：" + acctInfoBean.getBalance_amt());
                zdye = Double.parseDouble(acctInfoBean.getBalance_amt());//钱包余额
                pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                if (zdye < pay_money) {//钱包金额小于付款金额
                    yue_tishi.setVisibility(View.VISIBLE);
                } else {
                    yue_tishi.setVisibility(View.GONE);

                }
                break;
            case R.id.gouwuqan://消费积分
                updatepayview(yuelayout, gouwuqan);
                payType = "31";
                yue_num.setText(qudao_arrayst.get(payType) + "：" + acctInfoBean.getConsume_pts_amt());
                zdye = Double.parseDouble(acctInfoBean.getConsume_pts_amt());//钱包余额
                pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                if (zdye < pay_money) {//钱包金额小于付款金额
                    yue_tishi.setVisibility(View.VISIBLE);
                } else {
                    yue_tishi.setVisibility(View.GONE);

                }
                break;
            case R.id.keyongfangdou://可用方豆
                updatepayview(yuelayout, keyongfangdou);
                payType = "32";
                yue_num.setText(qudao_arrayst.get(payType) + "：" + acctInfoBean.getDou());
                zdye = Double.parseDouble(acctInfoBean.getDou());//钱包余额
                pay_money = Double.parseDouble(dataBean.getDue_pay_money());//订单支付金额
                if (zdye < pay_money) {//钱包金额小于付款金额
                    yue_tishi.setVisibility(View.VISIBLE);
                } else {
                    yue_tishi.setVisibility(View.GONE);

                }
                break;
            // Both QR saves first ask SoulPermission for WRITE_EXTERNAL_STORAGE. saveimage runs
            // only after the grant, and a refusal only shows a toast.
            case R.id.zfb_saveimg://支付宝二维码下载
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ,
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                saveimage(dataBean.getCash_company_info().getImg_alipay_qrcode());
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                toast("拒绝此权限将不能保存图案");
                            }
                        });
                break;
            case R.id.wx_saveimg://微信二维码下载
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ,
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                saveimage(dataBean.getCash_company_info().getImg_wexin_qrcode());
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                toast("拒绝此权限将不能保存图案");
                            }
                        });
                break;
            // Proof upload is blocked while cash_pay_status is "2" or "10". The user picks one
            // compressed image. After the upload, the returned URL is stored on dataBean and the
            // compressed local file is shown with corner radius 3. The server receives that URL
            // only later, from setOrderPay's 20, 21 and 22 branch.
            case R.id.uppay_img://添加凭证
                if (!dataBean.getCash_pay_status().equals("2")&&!dataBean.getCash_pay_status().equals("10")) {//凭证状态为2或10时不能上传凭证
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .maxSelectNum(1)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Any result that is not exactly one item is ignored.
                                    if (result != null && result.size() == 1) {
                                        OkGoInfoManager.getInstance().fileUpLoad(result.get(0), url -> {//上传图片
                                            dataBean.setCash_pay_pic(url);
                                            GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(), uppay_img, 3);
                                        });

                                    }
                                }
                                @Override
                                public void onCancel() {

                                }
                            });
                            }
                break;
            case R.id.orderDetailCancel://取消订单
                setOrderCancel();
                break;
            // Confirming receipt asks first, posts store_order_id, then reloads the order so the
            // status switch redraws the buttons.
            case R.id.orderDetailConfirm://确认收货
                AnyLayerUtils.showSystemAnyLayer(context, "是否确认收货？", "", (anyLayer, v1) -> {
                    anyLayer.dismiss();
                    baseMap.clear();
                    baseMap.put("store_order_id", dataBean.getId());
                    OkGo.<BlankResponse>post(Const.Url.SHOP_ORDER_C_RECEIVE)//确认收货
                            .tag(this)
                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                            .execute(new JsonCallback<BlankResponse>(activity) {
                                @Override
                                public void onCodeSuccess(BlankResponse result) {
                                    toast("已收货");
                                    getOrderData();
                                }
                            });//确认
                });
                break;
            case R.id.orderDetailEva://评价订单
                startActivity(new Intent(context, EvaCreateActivity.class)
                        .putExtra("OrderBean", dataBean));
                break;
            // Delete asks first and closes the screen on success instead of reloading.
            case R.id.orderDetailDel://删除订单
                AnyLayerUtils.showSystemAnyLayer(context, "确定要删除订单？", "", (anyLayer, v1) -> {
                    anyLayer.dismiss();
                    baseMap.clear();
                    baseMap.put("store_order_id", dataBean.getId());
                    OkGo.<BlankResponse>post(Const.Url.SHOP_ORDER_C_DEL)//删除订单
                            .tag(this)
                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                            .execute(new JsonCallback<BlankResponse>() {
                                @Override
                                public void onCodeSuccess(BlankResponse result) {
                                    toast("已删除");
                                    finish();
                                }
                            });//确认
                });
                break;
            // The system clipboard receives the orderId extra as plain text.
            case R.id.orderDetailOrderNumCopy://复制订单编号
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(orderId);
                toast("复制成功");
                break;
            // The pay flow splits on app_pay_channel. "2" pays directly with the on-page payType,
            // and anything else opens the channel pop-up. In the direct case the offline channels
            // 20, 21 and 22 need an uploaded proof first: payType "21" with no cash_pay_pic shows
            // the toast and sends nothing.
            case R.id.orderDetailPay:
                if ("2".equals(dataBean.getApp_pay_channel())) {
                    if (StringUtil.isEmpty(dataBean.getCash_pay_pic()) && (payType.equals("20") || payType.equals("21") || payType.equals("22"))) {
                        toast("请先提交支付凭证");
                        return;
                    }
                    setOrderPay(null);
                } else {
                    showPayPop();
                }
                break;
            case R.id.orderDetailChange://修改地址
                // Request code 0 is the value onActivityResult checks for.
                startActivityForResult(new Intent(context, MyAddressActivity.class), 0);
                break;
            case R.id.orderDetailKefu://客服
                startActivity(OfficialServiceActivity.class);
                break;
            case R.id.orderDetailLook://查看物流
            case R.id.orderDetailWlLayout://查看物流
                // Guards taps that arrive before the first load has set dataBean.
                if (dataBean == null) return;
                baseBundle.clear();
                baseBundle.putSerializable("OrderBean", dataBean);
                startActivity(LogisticsDetailActivity.class, baseBundle);
                break;
            case R.id.orderDetailShop://联系商家
                // ACTION_DIAL only fills in the dialer with the store number, so no call
                // permission is needed. An empty number shows a toast instead.
                if (!TextUtils.isEmpty(dataBean.getStore_tel())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + dataBean.getStore_tel());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    toast("客服电话暂未开通");
                }
                break;
        }
    }

    //取消订单
    private void setOrderCancel() {
        // Cancel asks first, sends the orderId extra as store_order_id, and finishes the activity
        // on success.
        AnyLayerUtils.showSystemAnyLayer(context, "是否取消订单？", "", (anyLayer, v1) -> {
            anyLayer.dismiss();
            baseMap.clear();
            baseMap.put("store_order_id", orderId);
            OkGo.<BlankResponse>post(Const.Url.SHOP_ORDER_C_CANCEL)//取消订单
                    .tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap))
                    .execute(new JsonCallback<BlankResponse>() {
                        @Override
                        public void onCodeSuccess(BlankResponse result) {
                            toast("已取消");
                            finish();
                        }
                    });//确认
        });
    }

    /**
     * Picks the visible payment panel by comparing l's id with the four panels, then resets the
     * option buttons to the unselected background and gives t the selected one. uppay_imglayout is
     * shown for the card and QR panels and hidden for yuelayout, so proof upload appears only with
     * offline panels. An l that matches no panel changes no panel.
     */
    public void updatepayview(LinearLayout l, TextView t) {//修改支付方式界面
        if (l.getId() == carlayout.getId()) {
            carlayout.setVisibility(View.VISIBLE);
            wxpayayout.setVisibility(View.GONE);
            zfbpayayout.setVisibility(View.GONE);
            uppay_imglayout.setVisibility(View.VISIBLE);
            yuelayout.setVisibility(View.GONE);
        } else if (l.getId() == wxpayayout.getId()) {
            wxpayayout.setVisibility(View.VISIBLE);
            carlayout.setVisibility(View.GONE);
            zfbpayayout.setVisibility(View.GONE);
            uppay_imglayout.setVisibility(View.VISIBLE);
            yuelayout.setVisibility(View.GONE);
        } else if (l.getId() == zfbpayayout.getId()) {
            zfbpayayout.setVisibility(View.VISIBLE);
            carlayout.setVisibility(View.GONE);
            wxpayayout.setVisibility(View.GONE);
            uppay_imglayout.setVisibility(View.VISIBLE);
            yuelayout.setVisibility(View.GONE);
        } else if (l.getId() == yuelayout.getId()) {
            carlayout.setVisibility(View.GONE);
            wxpayayout.setVisibility(View.GONE);
            zfbpayayout.setVisibility(View.GONE);
            uppay_imglayout.setVisibility(View.GONE);
            yuelayout.setVisibility(View.VISIBLE);
        }
        // Every background is reset first, so afterwards at most one option carries the selected
        // background.
        yuepay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        btcarpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        btwxpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        btzfbpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        daijinquan.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        gouwuqjf.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        xiaofeifangdou.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        keyongfangdou.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        gouwuqan.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        chongzhiyue.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype2_line));
        if (t.getId() == btcarpay.getId()) {
            btcarpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
        } else if (t.getId() == btwxpay.getId()) {
            btwxpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
        } else if (t.getId() == btzfbpay.getId()) {
            btzfbpay.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
        } else if (t.getId() == daijinquan.getId()) {
            daijinquan.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
        } else if (t.getId() == gouwuqjf.getId()) {
            gouwuqjf.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
        } else if (t.getId() == xiaofeifangdou.getId()) {
            xiaofeifangdou.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
        } else if (t.getId() == chongzhiyue.getId()) {
            chongzhiyue.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
        } else if (t.getId() == keyongfangdou.getId()) {
            keyongfangdou.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
        } else if (t.getId() == gouwuqan.getId()) {
            gouwuqan.setBackground(getResources().getDrawable(R.drawable.shape_bg_paytype_line));
        }
    }

    /**
     * Builds one row per chongzhiqudao entry inside pop_order_pay2, sets each row's icon, name and
     * balance text by channel value, and tags its check image with that value. AnyLayerUtils then
     * shows the layout. Its callback sets entry 0 as the default payType, makes row taps change
     * payType, and sends popPayOk to setOrderPay with the layer.
     */
    private void showPayPop() {
        LinearLayout oderPayLayoutlayout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.pop_order_pay2, null, false);
        LinearLayout popPayallLayout = oderPayLayoutlayout.findViewById(R.id.popPayallLayout);

        ArrayList<ImageView> popPaygwk_list = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview1, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview2, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview3, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview4, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview5, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview6, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview7, null, false);
        // Clears the container so it holds only the channel rows added below.
        popPayallLayout.removeAllViews();
        // Rows follow chongzhiqudao's order, and the title comes from qudao_arrayst by value.
        for (int i = 0; i < chongzhiqudao.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_order_payview8, null,
                    false);
            ImageView imgani = view.findViewById(R.id.payimg);
            // qb_gwk is the fallback icon. The chain below replaces it for known values, while
            // unknown values keep it and show no balance text.
            imgani.setImageResource(R.mipmap.qb_gwk);
            TextView title = view.findViewById(R.id.title);
            title.setText(qudao_arrayst.get(chongzhiqudao.get(i).getValue()));//设置渠道名称
            ImageView paycheckimg = view.findViewById(R.id.popPaygwk);//选中的按钮
            // The tag holds the channel value as a String. updatepaycheackimg and the row click
            // read it back with "" + getTag().
            paycheckimg.setTag(chongzhiqudao.get(i).getValue());
            popPaygwk_list.add(paycheckimg);
            TextView payyetv = view.findViewById(R.id.popPayye);//余额


            // Balance sources differ by value: 30 and 120 show avail_pts_amt, 31 and 121 show
            // consume_pts_amt, 35 shows cash_coupon_amt, 122 shows shopping_card_amt, and 102 and
            // 90 show two lines.
            if (chongzhiqudao.get(i).getValue().equals("1")) {
                imgani.setImageResource(R.mipmap.ic_pop_pay_zfb);
            } else if (chongzhiqudao.get(i).getValue().equals("2")) {
                imgani.setImageResource(R.mipmap.ic_pop_pay_wx);
            } else if (chongzhiqudao.get(i).getValue().equals("3") || chongzhiqudao.get(i).getValue().equals("111")) {
                // Stores this channel's mini-program id for setOrderPay. When several rows are 3
                // or 111, the last one is kept.
                wx_mini_app_origin_id = chongzhiqudao.get(i).getWx_mini_app_origin_id();
                imgani.setImageResource(R.mipmap.ic_pop_pay_wx);
            } else if (chongzhiqudao.get(i).getValue().equals("4")) {
                imgani.setImageResource(R.mipmap.ic_pop_pay_zfb);
            } else if (chongzhiqudao.get(i).getValue().equals("30")) {
                imgani.setImageResource(R.mipmap.qb_yue);
                payyetv.setText("余额：" + acctInfoBean.getAvail_pts_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("35")) {
                imgani.setImageResource(R.mipmap.qb_xfq);
                payyetv.setText("余额：" + acctInfoBean.getCash_coupon_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("102")) {
                imgani.setImageResource(R.mipmap.qb_xfq);
                payyetv.setText("余额：" + acctInfoBean.getAvail_pts_amt() + "\nKC通证：" + acctInfoBean.getCash_coupon_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("31")) {
                imgani.setImageResource(R.mipmap.qb_gwk);
                payyetv.setText("余额：" + acctInfoBean.getConsume_pts_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("90")) {
                imgani.setImageResource(R.mipmap.qb_xfq);
                payyetv.setText("兑换券：" + acctInfoBean.getExchange_beans_amt() + "\nKC通证：" + acctInfoBean.getCash_coupon_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("5")) {
                imgani.setImageResource(R.mipmap.yinhangka4);

            } else if (chongzhiqudao.get(i).getValue().equals("110")) {
                imgani.setImageResource(R.mipmap.kuaijieioc);
            } else if (chongzhiqudao.get(i).getValue().equals("113")) {//支付宝H5
                imgani.setImageResource(R.mipmap.ic_pop_pay_zfb);
            } else if (chongzhiqudao.get(i).getValue().equals("120")) {
                imgani.setImageResource(R.mipmap.qb_yue);
                payyetv.setText("余额：" + acctInfoBean.getAvail_pts_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("121")) {
                imgani.setImageResource(R.mipmap.qb_yue);
                payyetv.setText("余额：" + acctInfoBean.getConsume_pts_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("122")) {
                imgani.setImageResource(R.mipmap.tjq);
                payyetv.setText("余额：" + acctInfoBean.getShopping_card_amt());
            }

            popPayallLayout.addView(view);
        }
        // Listeners are wired inside the show callback, where the layer exists, so setOrderPay
        // receives it and can dismiss it.
        AnyLayerUtils.showOrderPayAnyLayer2(context, oderPayLayoutlayout, alayer -> {
            // Each opening resets payType to the first channel, replacing any option chosen on the
            // page. For example, a page choice of "23" becomes the first row's value.
            payType = chongzhiqudao.get(0).getValue();
            updatepaycheackimg(popPaygwk_list);
            for (int i = 0; i < popPayallLayout.getChildCount(); i++) {
                View view = popPayallLayout.getChildAt(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // payType comes from the tapped row's check image tag, then every check
                        // mark is redrawn.
                        payType = "" + view.findViewById(R.id.popPaygwk).getTag();
                        updatepaycheackimg(popPaygwk_list);
                    }
                });
            }
            findViewById(R.id.popPayOk).setOnClickListener(v -> {
                setOrderPay(alayer);
            });
        });
    }

    /**
     * Marks the image whose tag equals payType with the red check and every other with the gray
     * one. For example, with payType "30" and tags "1", "30", "35", only the second is red. Null
     * entries are skipped.
     */
    public void updatepaycheackimg(ArrayList<ImageView> imageViews) {
        for (int i = 0; i < imageViews.size(); i++) {
            if (imageViews.get(i) != null) {
                if (("" + imageViews.get(i).getTag()).equals(payType)) {
                    imageViews.get(i).setImageResource(R.mipmap.icon_check_red);
                } else {
                    imageViews.get(i).setImageResource(R.mipmap.icon_check_gray);
                }
            }
        }
    }

    //支付
    final void setOrderPay(Layer anayLayer) {
        // Sends the order id and payType to the sign endpoint, then routes on the reply. Branches
        // are tested in this order: reply pay_method 1 and 2, local payType 4, local 3 or 111,
        // reply 10, reply 20 to 22, reply 23, reply 5, local 110, local 113, and the confirm
        // pop-up for everything else. Because reply and local codes are mixed, an earlier match
        // wins. anayLayer is null when the page's own pay button calls this.
        if (anayLayer != null) {
            anayLayer.dismiss();
        }
        baseMap.clear();
        baseMap.put("id", dataBean.getId());
        baseMap.put("pay_method", payType);
        OkGo.<BaseResponse<PaySignBean>>post(Const.Url.SHOP_ORDER_C_SIGN)//支付接口
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<PaySignBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<PaySignBean> result) {
                        if (result.data != null) {
                            // Stored here so the nested 110 and 113 callbacks can read order_sn,
                            // since their own result parameter shadows this reply.
                            paySignBean = result.data;
                            if (result.data.getPay_method().equals("1")) {
                                // ZfbPay receives the reply's alipay string. Success reloads the
                                // order, and the error callback does nothing.
                                ZfbPay.getIntance(activity).toAliPay(result.data.getAlipay(), new ZfbPay.AliPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        toast("支付成功");
                                        if (anayLayer != null) {
                                            anayLayer.dismiss();
                                        }
                                        getOrderData();
                                    }

                                    @Override
                                    public void onPayError(int error_code, String error_msg) {

                                    }
                                });
                            } else if (result.data.getPay_method().equals("2")) {
                                // The com.tencent.mm package must be installed before the reply's
                                // weixin object, serialized with GsonUtils, goes to WxPay.
                                // Otherwise a toast is shown and nothing is paid.
                                if (!AppJumpUtil.isAppInstalled(OrderDetailActivity.this, "com.tencent.mm")) {
                                    toast("应用不存在，请确认是否安装该应用");
                                    if (anayLayer != null) {
                                        anayLayer.dismiss();
                                    }
                                    return;
                                }
                                WxPay.getIntance(activity).toWxPay(GsonUtils.toJson(result.data.getWeixin()), new WxPay.WxPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        toast("支付成功");
                                        if (anayLayer != null) {
                                            anayLayer.dismiss();
                                        }
                                        getOrderData();
                                    }

                                    @Override
                                    public void onPayError(int error_code, String error_msg) {

                                    }
                                });
                            } else if (payType.equals("4")) {
                                // Opens TEACHONGZHS in an external viewer with order_sn as the
                                // query and closes this screen.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(Const.Url.TEACHONGZHS + "?order_sn=" + result.data.getOrder_sn());
                                intent.setData(content_url);
                                startActivity(intent);
                                finish();
                            } else if (payType.equals("3") || payType.equals("111")) {
                                if (!AppJumpUtil.isAppInstalled(OrderDetailActivity.this, "com.tencent.mm")) {
                                    toast("应用不存在，请确认是否安装该应用");
                                    if (anayLayer != null) {
                                        anayLayer.dismiss();
                                    }
                                    return;
                                }
                                // Launches a mini-program. userName is the origin id saved by
                                // showPayPop, path carries order_sn as orderId, and
                                // miniprogramType is parsed from wx_miniapp_ver, so that value
                                // must be an integer string or parseInt throws.
                                IWXAPI api = BaseApp.getWxInstance();
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = wx_mini_app_origin_id; // 填小程序原始id
                                req.path = "pages/checkout/checkout?orderId=" + result.data.getOrder_sn();                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = Integer.parseInt(result.data.getWx_miniapp_ver());// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                            } else if (result.data.getPay_method().equals("10")) {//弹窗确认后调用钱包支付

                                // Reply pay_method "10" asks for confirmation with due_pay_beans
                                // and cannot be dismissed by back or outside taps. Confirm posts
                                // order_sn to WALLET_PAY.
                                new XPopup.Builder(activity).dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new
                                                SystemTipPop(activity,
                                                "支付提醒",
                                                "确认支付" + dataBean.getDue_pay_beans() + "原宇宙？", new SystemTipPop.OnInputCallBack() {
                                            @Override
                                            public void confirm() {
                                                baseMap.clear();
                                                baseMap.put("order_sn", result.data.getOrder_sn());
                                                // Inside this anonymous callback "this" is the
                                                // OnInputCallBack instance, so that object, not the
                                                // activity, becomes the request tag.
                                                OkGo.<BlankResponse>post(Const.Url.WALLET_PAY)//
                                                        .tag(this)
                                                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                                                        .execute(new JsonCallback<BlankResponse>(activity) {
                                                            @Override
                                                            public void onCodeSuccess(BlankResponse result) {
                                                                toast("支付成功");
                                                                if (anayLayer != null) {
                                                                    anayLayer.dismiss();
                                                                }
                                                                getOrderData();
                                                            }
                                                        });
                                            }

                                        })).show();
                            } else if (result.data.getPay_method().equals("20") || result.data.getPay_method().equals("21") ||
                                    result.data.getPay_method().equals("22")) {
                                //线下支付提交凭证
                                baseMap.clear();
                                // Offline proof submission sends the local payType as
                                // trade_channel, together with the order_sn and the proof URL that
                                // the upload step stored on dataBean. The order reloads only when
                                // the code is 200.
                                baseMap.put("trade_channel", payType);
                                baseMap.put("order_sn", result.data.getOrder_sn());
                                baseMap.put("pic", dataBean.getCash_pay_pic());
                                OkGo.<BaseResponse>post(Const.Url.WALLET_XIANXIA)//提交申请
                                        .tag(this)
                                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                                        .execute(new JsonCallback<BaseResponse>() {
                                            @Override
                                            public void onCodeSuccess(BaseResponse result) {
                                                if (result.code == 200) {
                                                    getOrderData();
                                                }

                                            }
                                        });
                            } else if (result.data.getPay_method().equals("23")) {
                                //余额支付不做处理
                            } else if (result.data.getPay_method().equals("5")) {
                                // The card branch sends only order_sn to MyCardPaylistActivity2.
                                baseMap.clear();
                                startActivity(new Intent(context, MyCardPaylistActivity2.class)
                                        .putExtra("order_sn", result.data.getOrder_sn()));
                            } else if (payType.equals("110")) {
                                baseMap.clear();
                                // Local payType "110" calls GETADAPAY with an empty map. Code
                                // 72000 or a request error opens CreateUSerpayActivity, and any
                                // other code that reaches onCodeSuccess opens
                                // KjCardPaylistActivity2. Both receive the sign reply's order_sn.
                                OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.GETADAPAY)//查看用户是否开通快捷支付
                                        .tag(this)
                                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                                        .execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                                            @Override
                                            public void onCodeSuccess(BaseResponse<Kjuserrz> result) {
                                                if (result.code == 72000) {
                                                    startActivity(new Intent(context, CreateUSerpayActivity.class)
                                                            .putExtra("order_sn", paySignBean.getOrder_sn()));
                                                } else {
                                                    startActivity(new Intent(context, KjCardPaylistActivity2.class)
                                                            .putExtra("order_sn", paySignBean.getOrder_sn()));
                                                }

                                            }

                                            @Override
                                            public void onError(Response<BaseResponse<Kjuserrz>> response) {
                                                super.onError(response);
                                                startActivity(new Intent(context, CreateUSerpayActivity.class)
                                                        .putExtra("order_sn", paySignBean.getOrder_sn()));
                                            }
                                        });

                            } else if (payType.equals("113")) {//支付宝H5
                                baseMap.clear();
                                baseMap.put("order_sn", paySignBean.getOrder_sn());
                                // Local payType "113" asks for an H5 payment for the order_sn and
                                // opens the returned action_url in an external viewer when the
                                // code is 200.
                                OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.createPayment4AlipayH5)//支付宝H5下单
                                        .tag(this)
                                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                                        .execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                                            @Override
                                            public void onCodeSuccess(BaseResponse<Kjuserrz> result) {
                                                if (result.code == 200) {
                                                    Intent intent = new Intent();
                                                    intent.setAction("android.intent.action.VIEW");
                                                    Uri content_url = Uri.parse(result.data.getAction_url());
                                                    intent.setData(content_url);
                                                    startActivity(intent);
                                                }

                                            }
                                        });
                            } else {

                                // Fallback for every other reply. It builds the pop-up message
                                // with font tags that colour the amounts. The combined channels
                                // 35, 36, 102 and 90 list two amounts. Otherwise the amount is
                                // followed by the channel name looked up by the reply's
                                // pay_method, and an unknown value appends "null".
                                String price_name2 = "";
                                if ((dataBean.getApp_pay_channel() + "").equals("35")) {//积分加通证
                                    price_name2 = "<font color=\"#FE504C\"> " + dataBean.getDue_pay_money() + "</font> 消费积分<font color=\"#FE504C\"> " + dataBean.getDue_pay_money2() + "</font> KC通证";
                                } else if ((dataBean.getApp_pay_channel() + "").equals("36")) {//积分加荣誉
                                    price_name2 = "<font color=\"#FE504C\"> " + dataBean.getDue_pay_money() + "</font> 消费积分<font color=\"#FE504C\"> " + dataBean.getDue_pay_money2() + "</font> 荣誉值";
                                } else if ((dataBean.getApp_pay_channel() + "").equals("102")) {//余额加通证
                                    price_name2 = "<font color=\"#FE504C\"> " + dataBean.getDue_pay_money() + "</font> 余额<font color=\"#FE504C\"> " + dataBean.getDue_pay_money2() + "</font> KC通证";
                                } else if ((dataBean.getApp_pay_channel() + "").equals("90")) {//兑换券加通证
                                    price_name2 = "<font color=\"#FE504C\"> " + dataBean.getDue_pay_money() + "</font> 兑换券<font color=\"#FE504C\"> " + dataBean.getDue_pay_money2() + "</font> KC通证";
                                } else {
                                    price_name2 = "<font color=\"#FE504C\"> " + dataBean.getDue_pay_money() + "</font> " + qudao_arrayst.get(result.data.getPay_method());
                                }

                                new XPopup.Builder(activity).dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new
                                                SystemTipPop4(dataBean, activity, "交易提醒", "您确认使用" + price_name2 + "，支付该订单吗？", new SystemTipPop4.OnInputCallBack() {
                                            @Override
                                            public void confirm() {
                                                // Confirm posts order_sn and the reply's pay_method,
                                                // not payType, to WALLET_STOREORDERPAY. Success
                                                // reloads the order and opens
                                                // OrderPaySuccessActivity with the due amount as
                                                // "orderMoney".
                                                baseMap.clear();
                                                baseMap.put("order_sn", result.data.getOrder_sn());
                                                baseMap.put("pay_method", result.data.getPay_method());
                                                OkGo.<BlankResponse>post(Const.Url.WALLET_STOREORDERPAY)//
                                                        .tag(this)
                                                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                                                        .execute(new JsonCallback<BlankResponse>(activity) {
                                                            @Override
                                                            public void onCodeSuccess(BlankResponse result) {
                                                                toast("支付成功");
                                                                getOrderData();
                                                                startActivity(new Intent(context, OrderPaySuccessActivity.class).putExtra("orderMoney", dataBean.getDue_pay_money()));
                                                            }
                                                        });
                                            }

                                            // Errors reported by the pop-up are shown as a toast,
                                            // and no request is sent.
                                            @Override
                                            public void error(String msg) {
                                                toast(msg);
                                            }


                                            @Override
                                            public void showxieyi() {//查看协议
                                                // The agreement link opens WebViewActivity with the
                                                // zhifuxieye URL and a fixed title.
                                                baseBundle.clear();
                                                baseBundle.putString("url", Const.Url.zhifuxieye);
                                                baseBundle.putString("title", "预购协议");
                                                startActivity(WebViewActivity.class, baseBundle);
                                            }
                                        })).show();
                            }
                        }
                    }
                });//提交订单
    }

    /**
     * First link of the load chain. onResume, the address update, receipt confirmation, payment
     * results and events all call it. A reply with data replaces dataBean and continues to
     * getOrderzfqd, while null data leaves the screen as it was.
     */
    final void getOrderData() {
        baseMap.clear();
        baseMap.put("id", orderId);
        OkGo.<BaseResponse<OrderBean.DatasBean>>post(Const.Url.SHOP_ORDER_C_DETAIL)//订单详情
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<OrderBean.DatasBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<OrderBean.DatasBean> result) {
                        if (result.data != null) {
                            dataBean = result.data;
                            getOrderzfqd();
                        }
                    }
                });
    }

    /**
     * Third link of the chain, and it sends no parameter map. Success stores the balances, copies
     * balance_amt into yuenum_st and renders the screen. Null data skips rendering.
     */
    private void getAcctInfoData() {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)//账户信息
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> result) {
                        if (result.data != null) {//获取余额信息后 重新加载界面
                            acctInfoBean = result.data;
                            yuenum_st = acctInfoBean.getBalance_amt();
                            initViewDate();
                        }
                    }
                });
    }

    /**
     * Called from initViewDate for statuses 12 and 21, and for 30 when is_send is "1". The row is
     * shown only when the reply has a current entry, filled with the action name, then the accept
     * time and station separated by two spaces.
     */
    private void getLogisticsData() {//获取物流详情
        baseMap.clear();
        baseMap.put("order_id", dataBean.getId());
        OkGo.<BaseResponse<LogisticsBean>>post(Const.Url.SHOP_ORDER_KUAIDI)//物流信息
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<LogisticsBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<LogisticsBean> result) {
                        if (result.data != null) {
                            if (result.data.getCurrent() != null) {
                                orderDetailWlLayout.setVisibility(View.VISIBLE);
                                orderDetailWlState.setText(result.data.getCurrent().getAction_name());
                                orderDetailWlAddress.setText(result.data.getCurrent().getAcceptTime() + "  " + result.data.getCurrent().getAcceptStation());
                            }
                        }
                    }
                });
    }

    /**
     * Loads the image on a new thread because FutureTarget.get() blocks until Glide finishes, at
     * original size. A failed or interrupted load leaves bitmap null, which skips both saving and
     * the toast. On success save2Album writes a JPEG, and the handler shows the toast on the main
     * thread.
     */
    public void saveimage(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FutureTarget<Bitmap> futureTarget =
                        Glide.with(BaseApp.getInstance().getApplicationContext())
                                .asBitmap()
                                .load(url)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                Bitmap bitmap = null;
                try {
                    bitmap = futureTarget.get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                    handler.sendEmptyMessage(1);
                }
            }
        }).start();

    }

    /**
     * Receives every String posted on the EventBus on the main thread, and only "updateorderinfo"
     * reloads the order. baseWxPayBind receives the same Strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {//刷新订单信息
        if (message.equals("updateorderinfo")) {
            getOrderData();
        }
    }

    /**
     * Handles a BaseResp posted on the EventBus. Every errCode, unlisted ones included, reloads
     * the order, and the three listed codes also show a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payWxPayBind(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //成功
                toast("支付成功");
                getOrderData();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //失败
                toast("支付失败");
                getOrderData();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //取消
                toast("取消支付");
                getOrderData();
                break;
            default:
                getOrderData();
                break;
        }
    }

    /**
     * Any String containing "80000" is split on "@", and the second part is shown as a toast and
     * in a dialog, so "80000@text" shows "text". The message must contain an "@", because
     * splitV[1] is read without a length check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseWxPayBind(String message) {
        if (message.contains("80000")) {
            String[] splitV = message.split("@");
            ToastUtils.showShort(splitV[1]);
            AnyLayerUtils.showSystemAnyLayer(context, splitV[1], "", (anyLayer, v1) ->
                    anyLayer.dismiss());
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * saveimage sends what 1 from its worker thread to show the saved toast.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                toast("保存成功");
            }
        }

    };

}
