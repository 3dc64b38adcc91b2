/*
 * Loads the product category tree once and serves its second-level entries on request. getData
 * marks the first top category as checked, keeps a copy in mCategoryBeens and shows the list.
 * getGroupItem then reads the sub-entries from that cache, so it needs getData to have finished
 * first.
 */
package com.telneno.citymall.presenter;

import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ProductCategoryBeen;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.view.ShopCategoryView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryPresenter extends BasePresenter<ShopCategoryView<ProductCategoryBeen>> {

    /**
     * Each successful getData appends to this cache without clearing it, so a second load
     * duplicates entries.
     */
    private List<ProductCategoryBeen> mCategoryBeens = new ArrayList<>();

    public void getData() {
        OkGo.<BaseResponse<List<ProductCategoryBeen>>>post(Const.Url.CATEGORY).tag(this)
                .execute(new JsonCallback<BaseResponse<List<ProductCategoryBeen>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<ProductCategoryBeen>> response) {
                        if (response.data != null) {
                            if(response.data.size() > 0){
                                // The first category is preselected, and only when the list is
                                // non-empty.
                                response.data.get(0).setCheck(true);
                            }
                            mCategoryBeens.addAll(response.data);
                            view.model(response.data);
                        }
                    }
                });
    }

    /**
     * positon indexes the cached list, so an out-of-range or early call throws. topPosition is not
     * read.
     */
    public void getGroupItem(int positon, int topPosition) {
        view.notify(mCategoryBeens.get(positon).getSecond());
    }

}
