/*
 * Supplies a view with the store list from the shop main data, either from the copy that
 * ShopMainPresenter keeps in its static field or from a paged request to the shop list URL.
 * getData can only deliver after ShopMainPresenter.getData has stored a response, and until then
 * it pushes nothing. getList encrypts the page number into one "parameter" field. Both paths
 * deliver through view.model.
 */
package com.telneno.citymall.presenter;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ShopMainBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.base.EntityView;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 商家
 */
public class ShopMainBusinessPresenter extends BasePresenter<EntityView<List<ShopMainBean.BusinessBeen>>> {

    public void getData() {
        // Both checks are needed: the cached bean is null until a home request succeeds, and a
        // bean without a store list sends nothing to the view.
        if (ShopMainPresenter.mShopMainBean != null && ShopMainPresenter.mShopMainBean.getStore() != null) {
            view.model(ShopMainPresenter.mShopMainBean.getStore());
        }
    }

    public void getList(SmartRefreshLayout publicRefresh, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        String parameter = GeneralUtil.encryptParams(params);

        OkGo.<BaseResponse<ShopMainBean>>post(Const.Url.SHOP_LIST).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<ShopMainBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<ShopMainBean> response) {
                if (response.data != null) {
                    view.model(response.data.getStore());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both the refresh and the load-more indicators are stopped, because the same
                // method serves page one and later pages.
                publicRefresh.finishRefresh();
                publicRefresh.finishLoadMore();
            }
        });
    }

}
