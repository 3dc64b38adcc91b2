package com.telneno.citymall.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment基类, 主要是定义了页面跳转
 *
 */
public class BaseChatFragment extends Fragment {

    public void forward(Fragment to, boolean addToBackStack) {
        forward(getId(), to, null, addToBackStack);
    }

    /**
     * 1.同级页面跳转(不保留当前页面), 用replace.
     * 2.同级页面跳转(保留当前页面), 用hide + add.
     * 两种方式都会加入回退栈
     *
     * @param containerId   容器id
     * @param to            要跳转到的fragment
     * @param tag           回退栈中该事务的名称
     * @param addToBackStack 是否保留当前页面
     */
    public void forward(int containerId, Fragment to, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.hide(this);// 隐藏当前页面
            transaction.add(containerId, to);// 添加要显示的页面
        } else {
            transaction.replace(containerId, to);// 替换当前的页面
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 页面回退
     */
    public void backward() {
        getFragmentManager().popBackStack();
    }
}
