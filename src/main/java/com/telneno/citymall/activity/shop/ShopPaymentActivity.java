/*
 * Lets a merchant pay the shop deposit. On start it posts the shop id from the intent to fetch the
 * amount and show it. The two payment rows set pay_method, and the pay button posts that method
 * with the shop id. The reply's own pay_method then picks the Alipay or WeChat Pay wrapper, and a
 * successful payment opens ShopRegisterSuccessActivity and closes this screen. Both requests share
 * baseMap, which is cleared before each one.
 */
package com.telneno.citymall.activity.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.PayBean;
import com.telneno.citymall.bean.ShopPriceBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.pay.wx.WxPay;
import com.telneno.citymall.pay.zfb.ZfbPay;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

/**
 * 缴纳保证金
 */
public class ShopPaymentActivity extends BaseActivity {
  @BindView(R.id.shopRgtTopImg4)
  ImageView shopRgtTopImg4;
  @BindView(R.id.shopRgtTopText4)
  TextView shopRgtTopText4;
  @BindView(R.id.shopPaymentPrice)
  TextView shopPaymentPrice;
  /**
   * 支付宝支付
   */
  @BindView(R.id.shopPaymentZfbBox)
  CheckBox shopPaymentZfbBox;
  /**
   * 微信支付
   */
  @BindView(R.id.shopPaymentWxBox)
  CheckBox shopPaymentWxBox;
  /**
   * 店铺id
   */
  private String ShopId;
  /**
   * 支付方式：1 支付宝，2 微信
   */
  private int pay_method = 1;

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_shop_payment;
  }

  @Override
  protected void initAllMembersView() {
    BarUtils.setStatusBarLightMode(this, true);
    // Highlights the fourth step of the registration progress header.
    shopRgtTopImg4.setImageResource(R.mipmap.icon_shop_register_top_blue);
    shopRgtTopText4.setTextColor(getResources().getColor(R.color.c33));

    ShopId = getIntent().getStringExtra("ShopId");

    // baseMap is also used by the pay request, so it is cleared before filling.
    baseMap.clear();
    baseMap.put("id",ShopId);
    // All parameters travel as one encrypted "parameter" field.
    OkGo.<BaseResponse<ShopPriceBean>>post(Const.Url.SHOP_STORE_PRICE)
        .tag(this)
        .params("parameter", GeneralUtil.encryptParams(baseMap))
        .execute(new JsonCallback<BaseResponse<ShopPriceBean>>() {
          @Override
          public void onCodeSuccess(BaseResponse<ShopPriceBean> response) {
            // The amount is set only when data is present; otherwise the price text keeps its
            // layout value.
            if (response.data != null){
              shopPaymentPrice.setText("¥ "+response.data.getOrder_price());
            }
          }
        });
  }

  @Override
  protected String provideTitle() {
    return "缴纳保证金";
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @OnClick({R.id.shopPaymentZfb,R.id.shopPaymentWx,R.id.shopPaymentPayBt})
  public void onViewClicked(View view) {

    // Clicks are ignored when ListenerUtils.checkDoubleClick returns false for the view id.
    if (!ListenerUtils.checkDoubleClick(view.getId())) {
      return;
    }

    switch (view.getId()) {
      /**支付宝*/
      case R.id.shopPaymentZfb:
        // Keeps the two check boxes exclusive, with 1 meaning Alipay and 2 meaning WeChat.
        pay_method = 1;
        shopPaymentZfbBox.setChecked(true);
        shopPaymentWxBox.setChecked(false);
        break;
      /**微信*/
      case R.id.shopPaymentWx:
        pay_method = 2;
        shopPaymentZfbBox.setChecked(false);
        shopPaymentWxBox.setChecked(true);
        break;
      /**完成支付*/
      case R.id.shopPaymentPayBt:

        // Sends the chosen method and the shop id; only a reply that carries data goes on to
        // payment.
        baseMap.clear();
        baseMap.put("pay_method",pay_method);
        baseMap.put("id",ShopId);
        OkGo.<BaseResponse<PayBean>>post(Const.Url.SHOP_STORE_PAY)
            .tag(this)
            .params("parameter", GeneralUtil.encryptParams(baseMap))
            .execute(new JsonCallback<BaseResponse<PayBean>>() {
              @Override
              public void onCodeSuccess(BaseResponse<PayBean> response) {
                if (response.data != null){
                  goShopStorePay(response.data);
                }
              }
            });

        break;
    }

  }

  /**
   * Dispatches on the server's pay_method, not the local field. A value of "1" passes data.alipay
   * to ZfbPay, "2" serializes data.weixin to JSON for WxPay, and an empty or other value does
   * nothing. Only onPaySuccess changes the screen.
   */
  private void goShopStorePay(PayBean data) {

    if (TextUtils.isEmpty(data.pay_method)){
      return;
    }

    if (data.pay_method.equals("1")){
      ZfbPay.getIntance(activity).toAliPay(data.alipay, new ZfbPay.AliPayListener() {
        @Override public void onPaySuccess() {
          startActivity(ShopRegisterSuccessActivity.class); finish();
        }

        @Override public void onPayError(int code, String message) {

        }
      });
    }else if (data.pay_method.equals("2")){
      WxPay.getIntance(activity).toWxPay(GsonUtils.toJson(data.weixin), new WxPay.WxPayListener() {
        @Override public void onPaySuccess() {
          startActivity(ShopRegisterSuccessActivity.class); finish();
        }

        @Override public void onPayError(int code, String message) {

        }
      });
    }

  }
}
