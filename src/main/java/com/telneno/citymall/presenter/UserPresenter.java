/*
 * Fetches member information and posts a message-type change for other members, both through
 * encrypted requests. user sends only the memberIds string and shows the view's loading dialog
 * first, then hides it in onFinish. newsChange sends the current member id from UserInfo with the
 * target ids and a message type, passes the returned strings to view.focus, and shows no dialog.
 */
package com.telneno.citymall.presenter;

import android.content.Context;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.MemberInfoBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.ChangeView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;

public class UserPresenter extends BasePresenter<ChangeView<MemberInfoBean>> {

    private Context context;

    public UserPresenter(Context mContext) {
        context = mContext;
    }


    public void user(String memberIds) {
        HashMap<String, Object> params = new HashMap<>();
        // memberIds is sent exactly as given, as a single string. The current member id is not
        // added here.
        params.put("memberIds", memberIds);

        String parameter = GeneralUtil.encryptParams(params);
        // Shown before the post so that onFinish, which runs when the request ends, hides it
        // whether or not data came back.
        view.showDyDialog();

        OkGo.<BaseResponse<MemberInfoBean>>post(Const.Url.USER).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<MemberInfoBean>>() {

            @Override
            public void onCodeSuccess(BaseResponse<MemberInfoBean> response) {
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

    /**
     * The server's list of strings goes to view.focus only when it is non-null. Otherwise the view
     * receives nothing and no dialog is involved.
     */
    public void newsChange(String memberIds, int messageType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", UserInfo.getInstance().getMemberId());
        params.put("memberIds", memberIds);
        params.put("type", messageType);

        String parameter = GeneralUtil.encryptParams(params);

        OkGo.<BaseResponse<List<String>>>post(Const.Url.NEWS_CHANGE).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<List<String>>>() {


            @Override
            public void onCodeSuccess(BaseResponse<List<String>> response) {
                if (response.data != null) {
                    view.focus(response.data);
                }
            }
        });
    }


}
