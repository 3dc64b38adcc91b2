/*
 * Pages through the store's product list and applies per-product actions. The constructor fixes
 * the keyword and sale-state filters for the instance. getList sends those filters with the page
 * number and routes the result to addDatas, refresh or loadMore by request type. productChange
 * posts an action on one product and passes its type and row position back to the view. Every
 * request encrypts its map into one "parameter" field.
 */
package com.telneno.citymall.presenter;

import android.text.TextUtils;

import com.telneno.citymall.base.ListPresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.ProductEditBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.view.ProListView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;

public class ProductEditPresenter extends ListPresenter<ProListView<ProductEditBean.EditBean>> {

    /**
     * Set only by the constructor, so both filters stay fixed for the presenter's lifetime, and a
     * different search needs a new instance.
     */
    private String keyword;
    /**
     * The value 0 means no sale-state filter: getList then leaves is_sell out of the request.
     */
    private int is_sell = 0;

    public ProductEditPresenter(String keyword, int is_sell) {
        this.keyword = keyword;
        this.is_sell = is_sell;
    }

    @Override
    public void getList(int page, int pageSize, int request_type) {
        HashMap<String, Object> params = new HashMap<>();
        // storeId is the logged-in member id, so the list is always the current user's store.
        params.put("storeId", UserInfo.getInstance().getMemberId());
        params.put("page", page);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (is_sell != 0)
            params.put("is_sell", is_sell);
        String data = GeneralUtil.encryptParams(params);
        OkGo.<BaseResponse<ProductEditBean>>post(Const.Url.GOODSLIST)
                .tag(this)
                .params("parameter", data)
                .execute(new JsonCallback<BaseResponse<ProductEditBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<ProductEditBean> blankResponse) {
                        // A request_type other than 0, 1 or 2 matches no case, and the response is
                        // dropped.
                        if (blankResponse.data != null) {
                            // 0: initial load, 1: refresh, 2: load more
                            switch (request_type) {
                                case 0:
                                    view.addDatas(blankResponse.data.list, blankResponse.data.count);
                                    break;
                                case 1:
                                    // refresh receives the size of the returned page rather than
                                    // the server's count. For example, 10 items with a count of 57
                                    // pass 10.
                                    view.refresh(blankResponse.data.list, blankResponse.data.list.size());
                                    break;
                                case 2:
                                    view.loadMore(blankResponse.data.list, blankResponse.data.count);
                                    break;
                            }
                        }
                    }
                });

    }

    public void productChange(String productId, int type, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("type", type);
        // Type 7 is sent to the server as 6, but view.model still gets the caller's type. For
        // example, productChange(id, 7, 3) posts type 6 and then calls view.model(data, 7, 3).
        if (type == 7) {
            params.put("type", 6);
        }
        // The dialog is hidden in onFinish, which runs whether the request succeeds or fails.
        view.showDyDialog();
        String data = GeneralUtil.encryptParams(params);
        OkGo.<BaseResponse<List<String>>>post(Const.Url.PRODUCTCHANGE)
                .tag(this)
                .params("parameter", data)
                .execute(new JsonCallback<BaseResponse<List<String>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<String>> blankResponse) {
                        if (blankResponse.data != null)
                            view.model(blankResponse.data, type, position);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideDyDialog();
                    }
                });
    }

}
