/*
 * Declares the callbacks of a live room view: an IsKaiBean, room data typed T, two RoomInfoBean
 * results, a StyleListBean list, and a MyBean.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.base.BaseView;
import com.telneno.citymall.bean.IsKaiBean;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.RoomInfoBean;
import com.telneno.citymall.bean.StyleListBean;

import java.util.List;

public interface RoomInfoView<T> extends BaseView {


    void isKai(IsKaiBean isKaiBean);

    /**
     * 加载直播间数据
     */
    void model(T data);

    void success(RoomInfoBean data);

    /**
     * 推荐商品
     */
    void successRecommendProduct(RoomInfoBean data);


    void styleList(List<StyleListBean> mStyleListBeans);

    void myInfo(MyBean body);

    /**
     * Takes the same T as model, so one data type serves the first load, refresh and more.
     */
    void refresh(T data);

    void more(T data);
}
