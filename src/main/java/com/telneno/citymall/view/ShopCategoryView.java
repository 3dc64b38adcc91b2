/*
 * Fixes EntityView's model type to List<T> and adds a callback for a list of
 * ProductCategoryBeen.SecondBean.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.bean.ProductCategoryBeen;
import com.telneno.citymall.view.base.EntityView;

import java.util.List;

public interface ShopCategoryView<T> extends EntityView<List<T>> {


    void notify(List<ProductCategoryBeen.SecondBean> mSecondBeans);
}
