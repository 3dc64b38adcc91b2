/*
 * Sends a report about a member, video or comment, with a reason, optional text and image URLs, to
 * REPORCOMMENT for an EntityView. The reporter's id is read from UserInfo, and the response data
 * is handed to the view's model callback.
 */
package com.telneno.citymall.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.base.EntityView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportVideoPresenter extends BasePresenter<EntityView<List<String>>> {
    private Context context;

    public ReportVideoPresenter(Context context) {
        this.context = context;
    }
    public void reportVideo(String commentId,//被举报的评论id
                            String videoId,//被举报的视频id
                            String reason,//原因
                            String content,
                            List<String> url,
                            String title,//举报对象类型
                            String memberIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", UserInfo.getInstance().getMemberId()); // 用户id
        params.put("reason", reason);
        if (!TextUtils.isEmpty(content)){
            params.put("content", content);
        }

        // title names both the target kind and the key to send. Only "memberIds", "videoId" or
        // "commentId" add an id, and any other value sends none. A null title throws here.
        if (title.equals("memberIds")) {
            params.put(title, memberIds);
        }else if (title.equals("videoId")){
            params.put(title, videoId);
        }else if (title.equals("commentId")){
            params.put(title, commentId); // 评论id
        }
        // The URL list is sent as a String array, so url must not be null.
        params.put("image", url.toArray(new String[url.size()]));
        OkGo.<BlankResponse>post(Const.Url.REPORCOMMENT).tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BlankResponse>((BaseActivity) context) {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        // Unchecked cast: data is passed on as a List<String> whatever it holds.
                        view.model((List<String>) response.data);
                    }
                });
    }
}
