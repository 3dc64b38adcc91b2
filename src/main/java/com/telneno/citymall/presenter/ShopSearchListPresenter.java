/*
 * Runs a keyword search over the same product endpoint that ShopMainProductPresenter uses, and
 * feeds the results to a list view in one of three modes chosen by request_type. The word is set
 * at construction and can be replaced with setWord. The caller supplies the page, and pageSize is
 * not sent.
 */
package com.telneno.citymall.presenter;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.base.ListPresenter;
import com.telneno.citymall.bean.ShopMainBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.view.ShopSearchView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;

/**
 * 产品
 */
public class ShopSearchListPresenter extends ListPresenter<ShopSearchView<ShopMainBean.ProductBeen>> {

    private Context context;
    /**
     * Read when getList builds its parameters, so a setWord call affects only requests made after
     * it.
     */
    private String word;

    public ShopSearchListPresenter(Context context, String word) {
        this.context = context;
        this.word = word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public void getList(final int page, int pageSize, final int request_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("word", word);
        // Serialized as plain JSON, with the page and the current word as its only keys.
        String parameter = GsonUtils.toJson(params);

        OkGo.<BaseResponse<ShopMainBean>>post(Const.Url.SHOP_ALL_PROEDUCT_LIST).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<ShopMainBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<ShopMainBean> response) {

                // Only a non-null data block is handled. Any request_type other than 0, 1 or 2
                // drops the response. Each view call passes the size of the returned list as its
                // count, so 10 products gives a count of 10.
                if (response.data != null) {
                    // 0: initial load, 1: refresh, 2: load more
                    switch (request_type) {
                        case 0:
                            view.addDatas(response.data.getProduct(), response.data.getProduct().size());
                            break;
                        case 1:
                            view.refresh(response.data.getProduct(), response.data.getProduct().size());
                            break;
                        case 2:
                            view.loadMore(response.data.getProduct(), response.data.getProduct().size());
                            break;
                    }
                }
            }
        });
    }

}
