/*
 * Declares a parameterless success callback and a callback that delivers an AliVideoAuth, both on
 * top of BaseView.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.base.BaseView;
import com.telneno.citymall.bean.AliVideoAuth;

public interface PublishView extends BaseView {


    void success();

    void successToken(AliVideoAuth mAliVideoAuth);
}
