/*
 * Sends the app's one-off HTTP POST calls through OkGo and hands their results to small listener
 * interfaces. A single lazily created instance holds no state of its own; each method builds a
 * request to a Const.Url endpoint, usually packing its fields into a map that
 * GeneralUtil.encryptParams turns into one "parameter" value, and executes it with a JsonCallback
 * whose onCodeSuccess receives the parsed body. Success listeners run only when the response data
 * is non-null, and getVideoUrl is the one method that also reports request failures. Requests
 * tagged with this instance can be cancelled together through OkGo by that tag.
 */
package com.telneno.citymall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.DownloadBean;
import com.telneno.citymall.bean.FileAuthBean;
import com.telneno.citymall.bean.FileUpBean;
import com.telneno.citymall.bean.FileUploadBean;
import com.telneno.citymall.bean.MsgCountBean;
import com.telneno.citymall.bean.PayBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OkGoInfoManager {

    /**
     * Private so the holder's instance is the only one.
     */
    private OkGoInfoManager(){
    }

    private static class Holder{
        private static final OkGoInfoManager INSTANCE = new OkGoInfoManager();
    }

    public static OkGoInfoManager getInstance() {
        return OkGoInfoManager.Holder.INSTANCE;
    }


    /**
     * 视频播放次数增加
     * @param videoId
     */
    public void playVideoAddCount(String videoId) {

        // Logged-out users send nothing; otherwise the request fires once and its empty response
        // is ignored.
        if (UserInfo.getInstance().isLogin()) {
            Map<String, Object> param = new HashMap<>();
            param.put("videoId", videoId);
            param.put("type", 5);
            OkGo.<BlankResponse>post(Const.Url.VIDEO_OPERATE)
                    .params("parameter", GeneralUtil.encryptParams(param))
                    .execute(new JsonCallback<BlankResponse>() {

                        @Override
                        public void onCodeSuccess(BlankResponse response) {

                        }
                    });
        }
    }

    /**
     * 获取STS
     */
    public void getAliVideoStsInfo(OnStsResultListener listener) {
        OkGo.<BaseResponse<FileAuthBean>>post(Const.Url.GET_FILE_AUTH)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<FileAuthBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<FileAuthBean> response) {
                        // A null data field leaves the listener uncalled, and there is no error
                        // callback for this request.
                        if (response.data != null) {
                            listener.onSuccess(response.data);
                        }
                    }
                });
    }

    public interface OnStsResultListener{

        void onSuccess(FileAuthBean data);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 普通文件上传
    ////////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * 普通文件上传
     *
     */
    public void fileUpLoad(LocalMedia media, OnFileUpLoadListener onFileUpLoadListener) {
        // Passing a File as a param makes OkGo send a multipart upload; the compressed copy of the
        // picked media goes under the key img.
        OkGo.<BaseResponse<FileUploadBean>>post(Const.Url.APP_FILE_UPLOAD)
                .tag(this)
                .params("img", new File(media.getCompressPath()))
                .execute(new JsonCallback<BaseResponse<FileUploadBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<FileUploadBean> response) {
                        if (response.data != null) {
                            // Only the name of the returned img entry is passed on, as the string
                            // the listener receives as url.
                            onFileUpLoadListener.success(response.data.getImg().getName());
                        }
                    }
                });
    }

    /**
     * Same flow as fileUpLoad but against QYF_UPLOAD, under the key image, passing the whole
     * FileUpBean to the listener.
     */
    public void fileUpLoad_qyf(Context context,LocalMedia media, OnFileUp_qyf_LoadListener onFileUpLoadListener) {
        OkGo.<BaseResponse<FileUpBean>>post(Const.Url.QYF_UPLOAD)
                .tag(this)
                .params("image", new File(media.getCompressPath()))
                .execute(new JsonCallback<BaseResponse<FileUpBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<FileUpBean> response) {
                        if (response.data != null) {
                            onFileUpLoadListener.success_qyf(response.data);
                        }
                    }
                });
    }
    public interface OnFileUp_qyf_LoadListener{

        void success_qyf(FileUpBean fileUpBean);
    }
    /**
     * Shared by fileUpLoad and videoUpLoad; url receives the uploaded file's name.
     */
    public interface OnFileUpLoadListener {

        void success(String url);
    }


    /**
     * 普通文件上传
     *
     */
    public void videoUpLoad(LocalMedia media, OnFileUpLoadListener onFileUpLoadListener) {
        // Unlike fileUpLoad, sends the file at the media's real path rather than the compressed
        // one, to the same endpoint and key.
        OkGo.<BaseResponse<FileUploadBean>>post(Const.Url.APP_FILE_UPLOAD)
                .tag(this)
                .params("img", new File(media.getRealPath()))
                .execute(new JsonCallback<BaseResponse<FileUploadBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<FileUploadBean> response) {
                        if (response.data != null) {
                            onFileUpLoadListener.success(response.data.getImg().getName());
                        }
                    }
                });
    }


    /**
     * No login check and no tag, so cancelling by this instance's tag leaves this request running.
     */
    public void getVideoUrl(String videoId,final OnVideoUrlListener listener) {

        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);


        OkGo.<BaseResponse<DownloadBean>>post(Const.Url.VIDEO_DOWN_URL)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<DownloadBean>>() {

                    @Override
                    public void onError(Response<BaseResponse<DownloadBean>> response) {
                        // The base JsonCallback handling runs first, before the caller is told
                        // through listener.error.
                        super.onError(response);
                        listener.error();
                    }

                    @Override
                    public void onCodeSuccess(BaseResponse<DownloadBean> response) {
                        if (response.data != null) {

                            // An empty download URL shows a toast and calls neither success nor
                            // error, so the caller hears nothing back.
                            if (!TextUtils.isEmpty(response.data.getDown_url())) {
                                listener.success(response.data.getDown_url() );
                            } else {
                                ToastUtils.showShort("视频下载地址错误");
                            }
                        }
                    }
                });
    }

    public interface OnVideoUrlListener {

        void success(String url);

        void error();
    }

    /**
     * Sends the order number and pay method, encrypted, and returns the signed payment data as a
     * PayBean.
     */
    public void getPaySignData(String orderSn,String pay_method,final OnPaySignListener onPaySignListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_sn", orderSn);
        params.put("pay_method", pay_method);

        OkGo.<BaseResponse<PayBean>>post(Const.Url.WALLET_PAY_SIGN)
                .params("parameter", GeneralUtil.encryptParams(params))
                .execute(new JsonCallback<BaseResponse<PayBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<PayBean> response) {
                        if (response.data != null) {
                            onPaySignListener.success(response.data);
                        }
                    }
                });
    }

    public interface OnPaySignListener{

        void success( PayBean payBean);
    }


    /**
     * 获取消息数量
     * @param onMessageSizeListener
     */
    public void getMessageSize(final OnMessageSizeListener onMessageSizeListener) {
        // Tagged like the upload calls, so it can be cancelled together with them.
        OkGo.<BaseResponse<MsgCountBean>>post(Const.Url.USER_MSG_COUNT)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<MsgCountBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<MsgCountBean> response) {

                        if (response.data != null) {


                            // A count without child data is dropped before reaching the listener.
                            if (response.data.getChild() == null) return;
                            onMessageSizeListener.success(response.data);
                        }
                    }
                });
    }

    public interface OnMessageSizeListener{

        void success(MsgCountBean msgCountBean);
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 广告曝光上报
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void setAdNotify(String uuid) {
        // Reports an ad exposure by uuid; as in playVideoAddCount, the empty response is ignored.
        Map<String, Object> firstMap = new HashMap<>();
        firstMap.put("uuid", uuid);

        OkGo.<BlankResponse>post(Const.Url.AD_NOTIFY)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(firstMap))
                .execute(new JsonCallback<BlankResponse>() {

                    @Override
                    public void onCodeSuccess(BlankResponse response) {

                    }
                });
    }

}
