/*
 * Adds three callbacks to EntityView's model callback: a T result, a TokenBean, and a list of
 * strings.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.view.base.EntityView;

import java.util.List;

public interface ChangeView<T> extends EntityView<T> {

    void success(T m);

    void version(TokenBean m);

    void focus(List<String> data);
}
