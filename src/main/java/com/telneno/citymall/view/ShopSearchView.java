/*
 * Adds to the paged list view a list callback typed to ShopSearchBean rather than M.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.bean.ShopSearchBean;
import com.telneno.citymall.view.base.ArrayView;

import java.util.List;

public interface ShopSearchView<M> extends ArrayView<M> {

    void list(List<ShopSearchBean> mShopSearchBeans);
}
