/*
 * Loads and updates the member's personal profile. my fetches the current profile into the view,
 * and change posts the edited fields back and reports the server's EditInfoBean through
 * view.success. Both requests encrypt their map into one "parameter" field and build their
 * JsonCallback with the owning activity.
 */
package com.telneno.citymall.presenter;

import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.EditInfoBean;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.EditInfoView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;

public class EditInfoPresenter extends BasePresenter<EditInfoView<MyBean>> {

    /**
     * Passed to each JsonCallback constructor. The methods here never call showDyDialog or
     * hideDyDialog themselves.
     */
    private BaseActivity activity;

    public EditInfoPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void my() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        String params = GeneralUtil.encryptParams(map);
        OkGo.<BaseResponse<MyBean>>post(Const.Url.MY)
                .tag(this)
                .params("parameter", params)
                .execute(new JsonCallback<BaseResponse<MyBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<MyBean> blankResponse) {
                        // The data is passed on without a null check, so the view must cope with a
                        // null model.
                        view.model(blankResponse.data);
                    }
                });
    }

    public void change(String nickName, String birthday, String sign, String sex) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        map.put("nickName", nickName);
        // sex must not be null. The literal 男 is sent as 1, and any other text, including an empty
        // string, is sent as 2.
        map.put("sex", sex.equals("男") ? 1 : 2);
        map.put("birthday", birthday);
        map.put("sign", sign);
        String params = GeneralUtil.encryptParams(map);
        OkGo.<BaseResponse<EditInfoBean>>post(Const.Url.CHANGE)
                .tag(this)
                .params("parameter", params)
                .execute(new JsonCallback<BaseResponse<EditInfoBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<EditInfoBean> blankResponse) {
                        view.success(blankResponse.data);
                    }
                });
    }

}
