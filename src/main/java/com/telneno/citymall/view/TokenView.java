/*
 * Declares a T model callback, a MyBean success callback, and a changeCity callback that takes a
 * MainAreaBean.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.base.BaseView;
import com.telneno.citymall.bean.MainAreaBean;
import com.telneno.citymall.bean.MyBean;

public interface TokenView<T> extends BaseView {

    void model(T m);

    void success(MyBean bean);


    void changeCity(MainAreaBean item);
}
