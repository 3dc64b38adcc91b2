/*
 * Declares a view built directly on BaseView that receives a T model, an EvaListBean, and a list
 * of strings.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.base.BaseView;
import com.telneno.citymall.bean.EvaListBean;

import java.util.List;

public interface DetailView<T> extends BaseView {

    void model(T m);

    void evaList(EvaListBean data);

    void collect(List<String> data);
}
