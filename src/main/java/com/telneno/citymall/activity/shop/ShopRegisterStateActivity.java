/*
 * Shows the platform review result of a shop registration, chosen from the "ShopState" extra of
 * the launching intent. initAllMembersView highlights the third top indicator, stores "ShopId" and
 * "ShopState", and picks the icon, message and which optional view to reveal for the states "1",
 * "10" and "40". The click handler reads the same stored ShopState: "10" opens ShopPaymentActivity
 * with the shop id, "40" opens ShopZhuTiInfoActivity, and any non-empty state then finishes this
 * screen. The BindView fields are filled by ShopRegisterStateActivity_ViewBinding.
 */
package com.telneno.citymall.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.utils.ListenerUtils;

/**
 * 商铺入驻审核状态
 */

public class ShopRegisterStateActivity extends BaseActivity {
    @BindView(R.id.shopRgtTopImg3)
    ImageView shopRgtTopImg3;
    @BindView(R.id.shopRgtTopText3)
    TextView shopRgtTopText3;
    @BindView(R.id.shopStateImg)
    ImageView shopStateImg;
    @BindView(R.id.shopStateText)
    TextView shopStateText;
    @BindView(R.id.shopStateClickText)
    TextView shopStateClickText;
    @BindView(R.id.shopStateContent)
    TextView shopStateContent;

    /**
     * Passed on only to the payment screen, and only for state "10"; it stays null when the intent
     * carries no extras.
     */
    private String ShopId;
    /**
     * Shared by initialisation and the click handler; it stays null without extras, and then a tap
     * does nothing and the screen stays open.
     */
    private String ShopState;

    @Override
    protected String provideTitle() {
        return "平台审核";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_register_state;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);

        // Switches the shopRgtTopImg3 indicator to its blue icon and its label to color c33,
        // whatever the state turns out to be.
        shopRgtTopImg3.setImageResource(R.mipmap.icon_shop_register_top_blue);
        shopRgtTopText3.setTextColor(getResources().getColor(R.color.c33));

        // When the intent has no extras, every view keeps what the layout defines.
        baseBundle = getIntent().getExtras();
        if (baseBundle != null) {
            ShopId = baseBundle.getString("ShopId");
            ShopState = baseBundle.getString("ShopState");
            // A missing or empty state keeps the layout defaults; a null String in the switch
            // below would throw a NullPointerException.
            if (TextUtils.isEmpty(ShopState)) {
                return;
            }
            switch (ShopState) {
                // Under review: only the explanatory shopStateContent is revealed, and no action
                // link.
                case "1":
                    shopStateImg.setImageResource(R.mipmap.icon_shop_state_0);
                    shopStateText.setText("提交成功，审核中…");
                    shopStateText.setTextColor(Color.parseColor("#000000"));
                    shopStateContent.setVisibility(View.VISIBLE);
                    break;
                // Approved: the action link is revealed and leads on to the deposit payment.
                case "10":
                    shopStateImg.setImageResource(R.mipmap.icon_shop_state_2);
                    shopStateText.setText("审核通过！");
                    shopStateText.setTextColor(Color.parseColor("#000000"));
                    shopStateClickText.setVisibility(View.VISIBLE);
                    shopStateClickText.setText("去缴纳保证金 >>");
                    break;
                // Rejected: the action link is revealed and leads back to resubmitting the shop
                // details.
                case "40":
                    shopStateImg.setImageResource(R.mipmap.icon_shop_state_1);
                    shopStateText.setText("审核失败！");
                    shopStateText.setTextColor(Color.parseColor("#000000"));
                    shopStateClickText.setVisibility(View.VISIBLE);
                    shopStateClickText.setText("重新提交 >>");
                    break;
                // Any other value, e.g. "20", leaves icon, text and visibility as the layout sets
                // them.
                default:
                    break;
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.shopStateClickText)
    public void onViewClicked(View view) {
        // Repeated taps are dropped when ListenerUtils.checkDoubleClick reports false for this
        // view id.
        if (!ListenerUtils.checkDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.shopStateClickText:
                if (!TextUtils.isEmpty(ShopState)) {
                    switch (ShopState) {
                        case "10":
                            startActivity(new Intent(context, ShopPaymentActivity.class).putExtra("ShopId", ShopId));
                            break;
                        case "40":
                            startActivity(ShopZhuTiInfoActivity.class);
                            break;
                        default:
                            break;
                    }
                    // Runs for every non-empty state, including ones that opened nothing.
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
