/*
 * Fetches the shop home data with a POST that carries no parameters, then hands it to the view and
 * keeps it in a public static field. The business and product presenters read that field in their
 * getData methods, so they only have data once this request has succeeded. The field holds the
 * last non-null response until the next success replaces it.
 */
package com.telneno.citymall.presenter;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ShopMainBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.view.ShopMainView;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopMainPresenter extends BasePresenter<ShopMainView<ShopMainBean>> {
    public static ShopMainBean mShopMainBean;

    public void getData(SmartRefreshLayout publicRefresh) {
        OkGo.<BaseResponse<ShopMainBean>>post(Const.Url.SHOP_HOME).tag(this).execute(
                new JsonCallback<BaseResponse<ShopMainBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<ShopMainBean> response) {
                        if (response.data != null) {
                            mShopMainBean=response.data;
                            view.model(mShopMainBean);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A caller without a refresh layout passes null, and the refresh call is
                        // then skipped.
                        if (publicRefresh != null) {
                            publicRefresh.finishRefresh();
                        }
                    }
                });
    }


}
