/*
 * Pairs a single model callback with one that receives a verification code as a String.
 */
package com.telneno.citymall.view.base;

import com.telneno.citymall.base.BaseView;

public interface EntitySmsView<M> extends BaseView {

    void model(M data);

    void verification(String code);
}
