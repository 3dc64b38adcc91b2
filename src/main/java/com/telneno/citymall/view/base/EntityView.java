/*
 * Declares a view with one callback that delivers a single model of type M.
 */
package com.telneno.citymall.view.base;

import com.telneno.citymall.base.BaseView;

public interface EntityView<M> extends BaseView {

    void model(M data);
}
