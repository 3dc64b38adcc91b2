/*
 * Sends a store-profile update to the server. Callers fill in fields through the setters, then
 * change() gathers every non-empty one together with the store id and encrypts them into one
 * "parameter" form field. It posts that field and attaches the store image as a file part when a
 * path is set. The view shows a loading dialog while the request runs and receives the returned
 * StoreImgBean on a success code. Fields keep their values between calls, so a value set once is
 * sent again by each later change() until it is set to null or empty.
 */
package com.telneno.citymall.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.StoreImgBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.base.EntityView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.BodyRequest;

import java.io.File;
import java.util.HashMap;

public class ChgStorePresenter extends BasePresenter<EntityView<StoreImgBean>> {

    /**
     * Each of these is optional. change() leaves a field out of the request when it is null or
     * empty, so only the fields that were set are sent.
     */
    private String store_name, express, area, store_img;
    private String trueName;
    private String send_area, tel;
    private String address;
    private Context context;


    public ChgStorePresenter(Context context) {
        this.context = context;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * The value is a local file path, not text; change() uploads the file it names rather than
     * sending the string.
     */
    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    public void setSend_area(String send_area) {
        this.send_area = send_area;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void change() {
        HashMap<String, Object> map = new HashMap<>();
        // storeId is always sent, and it comes from the logged-in member id, so the store being
        // edited is the current user's.
        map.put("storeId", UserInfo.getInstance().getMemberId());
        if (!TextUtils.isEmpty(store_name)) {
            map.put("store_name", store_name);
        }
        if (!TextUtils.isEmpty(express)) {
            map.put("express", express);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put("area", area);
        }
        if (!TextUtils.isEmpty(send_area)) {
            map.put("send_area", send_area);
        }
        if (!TextUtils.isEmpty(tel)) {
            map.put("tel", tel);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        if (!TextUtils.isEmpty(trueName)) {
            map.put("trueName", trueName);
        }

        String params = GeneralUtil.encryptParams(map);
        view.showDyDialog();
        // The text fields travel encrypted inside "parameter", while the image goes as its own
        // multipart file part outside the encryption.
        BodyRequest request = OkGo.post(Const.Url.CHANGE_STORE);
        request.params("parameter", params);
        if (!TextUtils.isEmpty(store_img)) {
            request.params("store_img", new File(store_img));
        }
        request.execute(new JsonCallback<BaseResponse<StoreImgBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<StoreImgBean> blankResponse) {
                view.model(blankResponse.data);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure alike, so the dialog opened before the request is
                // always closed.
                super.onFinish();
                view.hideDyDialog();
            }
        });
    }
}
