/*
 * Backs a product detail screen with five independent server calls. Each call encrypts a small map
 * into a single "parameter" field and posts it tagged with this presenter. detail loads the
 * product, getGoodEvaList loads its reviews, visitLogSave records a visit, and addCollect and
 * delCollect change the favorite state. Results go to separate DetailView callbacks. Calls that
 * show the loading dialog hide it in onFinish, and a success response with null data is dropped
 * without notifying the view.
 */
package com.telneno.citymall.presenter;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.EvaListBean;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.DetailView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;

public class DetailPresenter extends BasePresenter<DetailView<GoodCBean>> {

    /**
     * Loads one product by id and shows the dialog until onFinish. The view's model callback fires
     * only when the response carries data.
     */
    public void detail(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        view.showDyDialog();
        String params = GeneralUtil.encryptParams(map);
        OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST)
                .tag(this)
                .params("parameter", params)
                .execute(new JsonCallback<BaseResponse<GoodCBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<GoodCBean> blankResponse) {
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
     * Fire-and-forget: the success callback is empty and no dialog is shown, so the view never
     * learns whether the visit was logged.
     */
    public void visitLogSave(String goods_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", goods_id);
        String params = GeneralUtil.encryptParams(map);
        OkGo.<BlankResponse>post(Const.Url.SHOP_VISIT_SAVE)
                .tag(this)
                .params("parameter", params)
                .execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse blankResponse) {
                    }
                });
    }

    /**
     * Shows no loading dialog. Reviews reach the view through evaList, and a null payload is
     * ignored.
     */
    public void getGoodEvaList(String goods_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", goods_id);
        String params = GeneralUtil.encryptParams(map);
        OkGo.<BaseResponse<EvaListBean>>post(Const.Url.GOOD_EVA_LIST)
                .tag(this)
                .params("parameter", params)
                .execute(new JsonCallback<BaseResponse<EvaListBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<EvaListBean> blankResponse) {
                        if (blankResponse.data != null)
                            view.evaList(blankResponse.data);
                    }
                });
    }

    /**
     * Marks productId as a favorite of the current member. The server's list of strings is handed
     * to view.collect unchanged.
     */
    public void addCollect(String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        map.put("productId", productId);
        view.showDyDialog();
        String params = GeneralUtil.encryptParams(map);
        OkGo.<BaseResponse<List<String>>>post(Const.Url.ADD_COLLECT)
                .tag(this)
                .params("parameter", params)
                .execute(new JsonCallback<BaseResponse<List<String>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<String>> blankResponse) {
                        if (blankResponse.data != null)
                            view.collect(blankResponse.data);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideDyDialog();
                    }
                });
    }

    /**
     * Does the same as addCollect against the delete endpoint. Both report through view.collect,
     * so the callback alone does not tell the view which of the two calls answered.
     */
    public void delCollect(String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        map.put("productId", productId);
        view.showDyDialog();
        String params = GeneralUtil.encryptParams(map);
        OkGo.<BaseResponse<List<String>>>post(Const.Url.DEL_COLLECT)
                .tag(this)
                .params("parameter", params)
                .execute(new JsonCallback<BaseResponse<List<String>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<String>> blankResponse) {
                        if (blankResponse.data != null)
                            view.collect(blankResponse.data);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideDyDialog();
                    }
                });
    }
}
