/*
 * Holds the view a presenter drives, set by attachView, and the load-type codes that list requests
 * pass for default, refresh or load-more.
 */
package com.telneno.citymall.base;

/**
 * 基础presenter
 */
public abstract class BasePresenter<V> {

    /**
     * 默认加载
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * 刷新
     */
    public static final int REFRESH_TYPE = 1;

    /**
     * 加载更多
     */
    public static final int LOADING_MORE_TYPE = 2;

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
