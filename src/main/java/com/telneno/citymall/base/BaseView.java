package com.telneno.citymall.base;

import android.content.Context;
import android.os.Bundle;

/**
 * 基础view接口
 */
public interface BaseView {

    /**
     * 吐司
     *
     * @param msg 内容
     */
    void toast(String msg);

    /**
     * 显示加载对话框
     */
    void showDyDialog();

    /**
     * 取消加载对话框
     */
    void hideDyDialog();

    /**
     * 启动activity
     *
     * @param clz
     */
    void startActivity(Class clz);

    /**
     * 启动activity
     *
     * @param clz
     */
    void startActivity(Class clz, Bundle bundle);

    /**
     * Fragment implementations finish the host activity and throw through requireActivity when
     * detached.
     */
    void finishActivity();

    /**
     * 得到上下文
     */
    Context getContext();
}
