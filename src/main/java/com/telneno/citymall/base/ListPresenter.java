package com.telneno.citymall.base;

import com.telneno.citymall.view.base.ArrayView;

/**
 * The load type passed to getList is one of DEFAULT_TYPE, REFRESH_TYPE or LOADING_MORE_TYPE. The
 * shown callers start paging at 1.
 */
public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {

    /**
     * 获取列表
     *
     * @param page  第几页
     * @param count 每页条目数
     * @param type  加载类型
     */
    public abstract void getList( int page, int count,  int type);
}
