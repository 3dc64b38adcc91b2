/*
 * Declares a success callback that takes a String and a parameterless callback for a sent SMS.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.base.BaseView;

public interface LoginView<T> extends BaseView {

    void success(String result);


    void sendSMSSuccess();
}
