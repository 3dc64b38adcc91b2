/*
 * Supplies a view with the product list, either from the home data cached by ShopMainPresenter or
 * from a paged, filtered product request. The request always sends page and order, and adds the
 * category ids only when they are nonzero. It serializes them as plain JSON with GsonUtils rather
 * than through GeneralUtil.encryptParams.
 */
package com.telneno.citymall.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ShopMainBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.view.base.EntityView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;

/**
 * 产品
 */
public class ShopMainProductPresenter extends BasePresenter<EntityView<List<ShopMainBean.ProductBeen>>> {

    public void getData() {
        if (ShopMainPresenter.mShopMainBean != null && ShopMainPresenter.mShopMainBean.getProduct() != null) {
            view.model(ShopMainPresenter.mShopMainBean.getProduct());
        }
    }


    public void store(int order, int page, int categoryOne, int categoryThree) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order", order);

        // Zero means no filter for that level. For example, categoryOne 0 and categoryThree 12
        // sends only category_three=12 alongside page and order.
        if (categoryOne != 0) {
            params.put("category_one", categoryOne);
        }
        if (categoryThree != 0) {
            params.put("category_three", categoryThree);
        }
        String parameter = GsonUtils.toJson(params);

        OkGo.<BaseResponse<ShopMainBean>>post(Const.Url.SHOP_ALL_PROEDUCT_LIST).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<ShopMainBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<ShopMainBean> response) {
                // Only a non-null data block reaches the view. No onFinish override is present, so
                // nothing is stopped or hidden when the request ends.
                if (response.data != null) {
                    view.model(response.data.getProduct());
                }
            }
        });
    }
}
