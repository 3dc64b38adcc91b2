/*
 * Drives the member's own page. my fetches the profile and passes it to view.model, and
 * updateBeiJing uploads a new background image. Both send the member id encrypted in the
 * "parameter" field, and the image travels as a separate file part named back_image. Upload
 * success is shown only as a short toast and is not reported to the view.
 */
package com.telneno.citymall.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.ChangeView;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.HashMap;

public class MyPresenter extends BasePresenter<ChangeView<MyBean>> {

    /**
     * This method does not call showDyDialog, but its onFinish still calls hideDyDialog. A null
     * data payload is skipped.
     */
    public void my() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        String params = GeneralUtil.encryptParams(map);
        OkGo.<BaseResponse<MyBean>>post(Const.Url.MY)
                .tag(this)
                .params("parameter", params)
                .execute(new JsonCallback<BaseResponse<MyBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<MyBean> blankResponse) {
                        if (blankResponse.data != null)
                            view.model(blankResponse.data);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideDyDialog();
                    }
                });
    }

    /**
     * imgPath must not be null, because a File is built from it while the request is being
     * assembled.
     */
    public void updateBeiJing(String imgPath) {
        view.showDyDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        String params = GeneralUtil.encryptParams(map);
        OkGo.<BlankResponse>post(Const.Url.CHANGE_BACK)
                .params("parameter", params)
                .params("back_image", new File(imgPath))
                .execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse blankResponse) {
                        // The view gets no callback on success; the toast is the only sign that
                        // the upload worked.
                        ToastUtils.showShort("更换成功");
                    }

                    @Override
                    public void onFinish() {
                        // Here the dialog is hidden before super.onFinish runs.
                        view.hideDyDialog();
                        super.onFinish();
                    }
                });
    }
}
