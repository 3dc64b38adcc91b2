/*
 * Status screen shown after a submission. It optionally prints an amount taken from the
 * "orderMoney" extra and offers two buttons: one simply closes the screen, and the other closes
 * the cart and goods-detail screens and opens the order list.
 */
package com.telneno.citymall.activity.qyf;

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

public class QyfregisterSuccessActivity extends BaseActivity {
    @Override
    protected String provideTitle() {
        return "审核状态";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qyfregister_success;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.orderSuccessMoney)
    TextView orderSuccessMoney;

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        // getExtras returns null when the intent has none, as when QyfRenzhengActivity opens this
        // screen. In that case the amount text keeps whatever the layout provides.
        baseBundle = getIntent().getExtras();
        if (baseBundle != null) {
            orderSuccessMoney.setText("¥" + baseBundle.getString("orderMoney"));
        }
    }

    @OnClick({R.id.orderSuccessLook, R.id.orderSuccessShop})
    public void onViewClicked(View view) {
        // Ignores the tap unless ListenerUtils.checkDoubleClick returns true for this view id.
        if (!ListenerUtils.checkDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.orderSuccessShop:
                finish();
                break;
            case R.id.orderSuccessLook:
                // ActivityUtils.finishActivity closes every open instance of each class, so Back
                // from MyOrderActivity skips the cart and goods-detail pages.
                ActivityUtils.finishActivity(ShoppingCarActivity.class);
                ActivityUtils.finishActivity(GoodDetailActivity.class);
                startActivity(MyOrderActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
