/*
 * Submits user feedback. The text fields go encrypted in the "parameter" field, and each image
 * path is attached as its own file part, with a loading dialog shown until the request finishes.
 * On a success code, the server's message text is handed to the view's verification callback.
 */
package com.telneno.citymall.presenter;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.ImgBean;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.base.EntitySmsView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class FeedBackPresenter extends BasePresenter<EntitySmsView<ImgBean>> {

    public void doChange(String title, String content, int type, List<String> imgs) {
        view.showDyDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        map.put("title", title);
        map.put("content", content);
        map.put("type", type);
        PostRequest request = OkGo.post(Const.Url.CHANGE_TEL);
        String params = GeneralUtil.encryptParams(map);
        request.params("parameter", params);
        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                // Files are numbered by list position, so two paths become fileName0 and
                // fileName1. A null or empty list sends no files.
                request.params("fileName" + i, new File(imgs.get(i)));
            }
        }
        request.execute(new JsonCallback<BlankResponse>() {
            @Override
            public void onCodeSuccess(BlankResponse blankResponse) {
                view.verification(blankResponse.message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the dialog opened at the start of doChange is
                // always closed.
                view.hideDyDialog();
            }
        });
    }
}
