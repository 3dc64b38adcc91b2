/*
 * Loads a store's product list. It posts the encrypted store id, adds an order only when it is
 * positive, and passes the returned ProListBean to the view. A loading dialog is shown before the
 * request and hidden in onFinish, so it closes when the request ends even if no data reaches the
 * view.
 */
package com.telneno.citymall.presenter;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ProListBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.base.EntityView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;

public class StorePresenter extends BasePresenter<EntityView<ProListBean>> {

    public void store(int storeId, int order) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // An order of 0 or less leaves the key out, so only storeId is sent.
        if (order > 0) {
            params.put("order", order);
        }
        String parameter = GeneralUtil.encryptParams(params);
        // Shown before the post so that onFinish has a dialog to hide.
        view.showDyDialog();

        OkGo.<BaseResponse<ProListBean>>post(Const.Url.PRO_LIST).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<ProListBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<ProListBean> response) {
                if (response.data != null) {
                    view.model(response.data);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideDyDialog();
            }
        });
    }

}
