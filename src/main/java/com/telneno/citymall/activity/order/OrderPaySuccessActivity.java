/*
 * Confirms a paid order. The amount passed in the "orderMoney" extra is shown in
 * orderSuccessMoney, and two buttons lead away from the screen. Both buttons close any open
 * ShoppingCarActivity and GoodDetailActivity through ActivityUtils and then finish this screen.
 * Only orderSuccessLook also opens MyOrderActivity, so the user lands either on the order list or
 * on whatever screen sits below the closed ones. No presenter is created.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.activity.shop.ShoppingCarActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.utils.ListenerUtils;

public class OrderPaySuccessActivity extends BaseActivity {

    @Override
    protected String provideTitle() {
        return "订单支付成功";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_pay_success;
    }

    @BindView(R.id.orderSuccessMoney)
    TextView orderSuccessMoney;

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        baseBundle = getIntent().getExtras();
        if (baseBundle != null) {
            // A missing "orderMoney" key gives null, and appending "" turns that into the text
            // null instead of failing.
            orderSuccessMoney.setText(baseBundle.getString("orderMoney") + "");
        }
    }

    @OnClick({R.id.orderSuccessShop, R.id.orderSuccessLook})
    public void onViewClicked(View view) {
        // A false result from the click check drops the tap before any screen is closed.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.orderSuccessShop:
            case R.id.orderSuccessLook:
                ActivityUtils.finishActivity(ShoppingCarActivity.class);
                ActivityUtils.finishActivity(GoodDetailActivity.class);
                // Both ids share this branch. MyOrderActivity is started before finish(), so it is
                // launched while this activity is still alive.
                if (view.getId() == R.id.orderSuccessLook) {
                    startActivity(MyOrderActivity.class);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
