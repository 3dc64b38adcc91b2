/*
 * Groups two requests keyed by the current member id from UserInfo. my fetches the member's
 * profile and passes it to view.success. change posts a new area with its coordinates and passes
 * the returned area data to view.changeCity. Both methods send their parameters encrypted in one
 * "parameter" field.
 */
package com.telneno.citymall.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.MainAreaBean;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.TokenView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;

public class TokenPresenter extends BasePresenter<TokenView<TokenBean>> {

    public void my() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserInfo.getInstance().getMemberId());
        String parameter = GeneralUtil.encryptParams(params);

        OkGo.<BaseResponse<MyBean>>post(Const.Url.MY).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<MyBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<MyBean> response) {
                // The profile is delivered only when data is non-null. No onFinish override is
                // present, so the view gets no signal if the request fails.
                if (response.data != null) {
                    view.success(response.data);
                }
            }
        });
    }

    public void change(String area, double lat, double lng) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserInfo.getInstance().getMemberId());
        params.put("area", area);
        params.put("lng", lng);
        params.put("lat", lat);
        String parameter = GeneralUtil.encryptParams(params);

        OkGo.<BaseResponse<MainAreaBean>>post(Const.Url.CHANGE).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<MainAreaBean>>() {

            @Override
            public void onCodeSuccess(BaseResponse<MainAreaBean> response) {
                // Unlike my, this shows the server message as a short toast and calls changeCity
                // without a null check, so changeCity can receive null data.
                ToastUtils.showShort(response.message);
                view.changeCity(response.data);
            }
        });
    }

}
