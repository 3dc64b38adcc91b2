/*
 * Shows a payment-result screen whose amount comes from the launching intent, with two ways out.
 * BaseActivity drives it through its provide and init hooks: initAllMembersView reads the extras
 * into orderSuccessMoney, and onViewClicked handles the two buttons wired by the view binding.
 */
package com.telneno.citymall.activity.tuangou;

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

public class ChongzhiSuccessActivity extends BaseActivity {
    @BindView(R.id.orderSuccessMoney)
    TextView orderSuccessMoney;

    @Override
    public BasePresenter createPresenter() {
        // Returns null since nothing in this screen uses a presenter.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "支付成功";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        // With no extras the text stays as the layout set it; a bundle without orderMoney shows
        // the currency sign followed by "null", because getString returns null and string
        // concatenation prints it.
        baseBundle = getIntent().getExtras();
        if (null != baseBundle) {
            orderSuccessMoney.setText("¥" + baseBundle.getString("orderMoney"));
        }
    }

    @OnClick({R.id.orderSuccessLook, R.id.orderSuccessShop})
    public void onViewClicked(View view) {
        // A false result from checkDoubleClick for this id drops the click, on top of the
        // binding's own debouncing.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.orderSuccessLook:
                // ActivityUtils closes any open cart and product-detail screens of those classes
                // before the order list opens, then this screen finishes too.
                ActivityUtils.finishActivity(ShoppingCarActivity.class);
                ActivityUtils.finishActivity(GoodDetailActivity.class);
                startActivity(MyOrderActivity.class);
                finish();
                break;
            case R.id.orderSuccessShop:
                finish();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chongzhi_success;
    }
}
