/*
 * Confirmation screen shown after an evaluation is posted. When the intent carries extras, it
 * shows their orderMoney string prefixed with ¥. One button closes the cart and goods detail
 * screens and opens MyOrderActivity; the other only closes this screen.
 */
package com.telneno.citymall.activity.eva;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.activity.order.MyOrderActivity;
import com.telneno.citymall.activity.shop.ShoppingCarActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.utils.ListenerUtils;

/**
 * 评价成功界面
 */
public class EvaSuccessActivity extends BaseActivity {

  @BindView(R.id.orderSuccessMoney)
  TextView orderSuccessMoney;

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_eva_success;
  }

  @Override
  protected String provideTitle() {
    return "评价成功";
  }

  @Override
  protected String provideButton() {
    return "";
  }

  @Override
  protected void initAllMembersView() {
    BarUtils.setStatusBarLightMode(this, true);
    // EvaCreateActivity starts this screen without extras, so on that path getExtras returns null
    // and the amount text is left as laid out.
    baseBundle = getIntent().getExtras();
    if (baseBundle != null) {
      orderSuccessMoney.setText("¥" + baseBundle.getString("orderMoney"));
    }
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @OnClick({R.id.orderSuccessLook, R.id.orderSuccessShop})
  public void onViewClicked(View view) {
    if (!ListenerUtils.checkDoubleClick(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.orderSuccessLook:
        // ActivityUtils.finishActivity closes open instances of these screens before the order
        // list opens.
        ActivityUtils.finishActivity(ShoppingCarActivity.class);
        ActivityUtils.finishActivity(GoodDetailActivity.class);
        startActivity(MyOrderActivity.class);
        finish();
        break;
      case R.id.orderSuccessShop:
        finish();
        break;
      default:
        break;
    }
  }
}
