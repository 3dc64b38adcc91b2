/*
 * Declares a paged list view in which refresh, loadMore and addDatas each take a list with its
 * page number, alongside callbacks that show and hide progress.
 */
package com.telneno.citymall.view.base;

import com.telneno.citymall.base.BaseView;

import java.util.List;

public interface ArrayView<M> extends BaseView {

    void refresh(List<M> data, int pageNum);

    void loadMore(List<M> data, int pageNum);

    void addDatas(List<M> data, int pageNum);

    void showProgress();

    void hideProgress();
}
