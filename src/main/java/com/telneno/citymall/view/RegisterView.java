/*
 * Declares the callbacks of a registration view built on BaseView. Some receive bare beans such as
 * TokenBean, LoginBean or Qyfsendcodebean, while others receive the whole BaseResponse wrapper and
 * must unwrap it themselves.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.base.BaseView;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.network.BaseResponse;

public interface RegisterView<T> extends BaseView {

    void success(T m);

    void token(TokenBean mTokenBean);

    void successData(LoginBean mLoginBean);

    /**
     * Receives the wrapped response, unlike sendpaySMSSuccess, which gets a bare Qyfsendcodebean.
     */
    void sendSMSSuccess(BaseResponse<Qyfsendcodebean> mQyfsendcodebean);

    void successResponse(BaseResponse<LoginBean> mBaseResponse);

    void validDateSuccess();

    void onFinishview();

    void successqyfResponse(BaseResponse<Qyfsendcodebean> mQyfsendcodebean);


    void sendpaySMSSuccess(Qyfsendcodebean mQyfsendcodebean);

    void sendpaySMSErrer(T m);
}
