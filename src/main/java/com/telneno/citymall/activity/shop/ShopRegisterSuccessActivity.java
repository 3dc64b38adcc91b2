/*
 * Shows the newly opened shop's name, after-sale contact and logo, fetched by one OkGo POST to
 * Const.Url.SHOP_STORE_INFO while the views are initialised. Until the response arrives, or when
 * it lacks store data, the views keep their layout contents. Two buttons lead on: one to
 * ShopGoodCreateActivity to add a product, one to MyShopActivity. The BindView fields and click
 * routing come from ShopRegisterSuccessActivity_ViewBinding.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.ShopGoodCreateActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.StoreDetailBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.CircleImageView;
import com.lzy.okgo.OkGo;

/**
 * 我要开店，开店成功
 */

public class ShopRegisterSuccessActivity extends BaseActivity {

    @BindView(R.id.shopSuccessHead)
    CircleImageView shopSuccessHead;
    @BindView(R.id.shopSuccessName)
    TextView shopSuccessName;
    @BindView(R.id.shopSuccessMan)
    TextView shopSuccessMan;

    @Override
    protected String provideTitle() {
        return "开店成功";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_register_success;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);

        // tag(this) marks the request with this activity, so OkGo can cancel it by that tag.
        OkGo.<BaseResponse<StoreDetailBean>>post(Const.Url.SHOP_STORE_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<StoreDetailBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<StoreDetailBean> response) {
                        // Missing data or store leaves the three views unchanged and avoids a
                        // NullPointerException on the getters below.
                        if (response.data == null || response.data.getStore() == null)
                            return;
                        shopSuccessName.setText(response.data.getStore().getName());
                        shopSuccessMan.setText(response.data.getStore().getAftersale_linkman());
                        // The logo URL goes through GlideUtils' head-image helper into the
                        // circular view.
                        GlideUtils.getInstance().intoHeadImageView(response.data.getStore().getLogo(), shopSuccessHead);
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.shopSuccessAdd, R.id.shopSuccessEdit})
    public void onViewClicked(View view) {
        // Repeated taps are dropped when ListenerUtils.checkDoubleClick reports false for this
        // view id.
        if (!ListenerUtils.checkDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            // Both branches only start the next screen; this method never calls finish.
            case R.id.shopSuccessAdd:
                startActivity(ShopGoodCreateActivity.class);
                break;
            case R.id.shopSuccessEdit:
                startActivity(MyShopActivity.class);
                break;
            default:
                break;
        }
    }
}
