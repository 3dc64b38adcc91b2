/*
 * Asks the server for video upload credentials and then records a published video's details,
 * reporting each outcome to the PublishView held by the base presenter. getAliToken sends a title,
 * the fixed extension "mp4" and any mentioned member ids, and hands the returned AliVideoAuth to
 * successToken. uploadVideo sends the video's path, size, location and options, then calls
 * success. Both methods pack their fields into a map and pass it through GeneralUtil.encryptParams
 * as a single "parameter" form field.
 */
package com.telneno.citymall.presenter;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.AliVideoAuth;
import com.telneno.citymall.bean.UserListBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.PublishView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishPresenter extends BasePresenter<PublishView> {

    /**
     * The picture path is sent as the title, and the description is always empty. listBeans must
     * not be null, because size() is called on it directly.
     */
    public void getAliToken(String picturePath, List<UserListBean.ListBean> listBeans) {
        Map<String, Object> params = new HashMap<>();
        params.put("title", picturePath);//标题
        params.put("description", "");//描述
        params.put("fileExt", "mp4");//获取文件类型
        String user = "";
        // Each id is added with a leading comma, so ids 5 and 9 give ",5,9", keeping the first
        // comma. When the list is empty, "ait_member" is left out of the request entirely.
        if (listBeans.size() > 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                user += "," + listBeans.get(i).memberId;
            }
            params.put("ait_member", user);
        }
        // The request is tagged with this presenter, so it can be cancelled through OkGo's
        // tag-based cancel.
        OkGo.<BaseResponse<AliVideoAuth>>post(Const.Url.GET_VIDEO_AUTH).tag(this)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<AliVideoAuth>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AliVideoAuth> response) {
                        // When data is null, successToken is not called.
                        if (response.data != null) {
                            view.successToken(response.data);
                        }
                    }

                    // On failure, the dialog is hidden after the base error handling runs.
                    @Override
                    public void onError(Response<BaseResponse<AliVideoAuth>> response) {
                        super.onError(response);
                        view.hideDyDialog();
                    }
                });
    }

    public void uploadVideo(String thumbUrl,
                            String videoUrl,
                            String price,
                            int lookStatus,
                            int musicid,
                            String city,
                            String address,
                            String latitude,
                            String longitude,
                            int videoWidth,
                            int videoHeight,
                            String shopId,
                            String comment) {
        // Several keys differ from the parameter names: price goes out as goods_id, shopId as
        // tag_id, comment as is_open_comment and thumbUrl as video_title.
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", price);
        params.put("tag_id", shopId);
        params.put("is_open_comment", comment);
        params.put("video_title", thumbUrl);
        params.put("look_type", lookStatus);
        params.put("musicId", musicid);
        params.put("city", city);
        params.put("address", address);
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("video_path", videoUrl);
        params.put("video_width", videoWidth);
        params.put("video_height", videoHeight);
        // Unlike getAliToken, this request has no tag, so cancelling by this presenter's tag does
        // not stop it.
        OkGo.<BlankResponse>post(Const.Url.UPLOAD_VIDEO)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        view.success();
                    }

                    // onFinish runs after either a success or an error, so the dialog is hidden in
                    // both cases.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideDyDialog();
                    }
                });
    }
}
