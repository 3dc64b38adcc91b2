/*
 * Extends EntityView with two callbacks that both take an EditInfoBean, change and success, plus a
 * TokenBean callback and a string-list callback.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.bean.EditInfoBean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.view.base.EntityView;

import java.util.List;

public interface EditInfoView<T> extends EntityView<T> {

    void change(EditInfoBean data);

    void success(EditInfoBean data);

    void version(TokenBean tokenData);

    void focus(List<String> data);
}
