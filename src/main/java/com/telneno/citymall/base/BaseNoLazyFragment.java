/*
 * Base fragment for MVP screens that sets itself up eagerly. onViewCreated creates and attaches
 * the presenter and calls initAllMembersView as soon as the view exists, so the onResume call that
 * follows does nothing more. onDestroyView clears mIsInitData, so a rebuilt view goes through that
 * setup again with a new presenter. Like the lazy base, it provides a reusable loading popup,
 * toasts and activity launches, cancels its OkGo requests on stop and unregisters from EventBus on
 * destroy. It has no title, system-bar or identifier code.
 */
package com.telneno.citymall.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 碎片基类
 */
public abstract class BaseNoLazyFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    public Context mContext;
    private BasePopupView xPopup;
    public HashMap<String, Object> baseMap = new HashMap<>();
    public Bundle baseBundle = new Bundle();

    public BaseActivity mActivity;

    private boolean mIsInitData = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(), container, false);
        findViewByViewId(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLazyLoad()) {
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because fetchData checks only this flag, a view rebuilt after this point would otherwise
        // never get initAllMembersView.
        mIsInitData = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchData();
    }

    private void fetchData() {
        // This runs at most once per view, because mIsInitData is cleared only when the view is destroyed.
        if (!mIsInitData) {
            mIsInitData = true;
            //添加了 presenter 的实例化
            presenter = createPresenter();
            if (presenter != null) {
                // Attached before initAllMembersView so that setup can already use the presenter;
                // a null presenter just skips attaching.
                presenter.attachView(this);//presenter 对baseView 实现的 attchView 方法，attachView 调用 V v 进行赋值
            }
            initAllMembersView();
        }
    }

    /**
     * This returns false, so setup runs when the view is created unless a subclass overrides
     * it.
     */
    protected boolean isLazyLoad() {
        return false;
    }

    protected abstract int provideContentViewId();

    protected abstract void findViewByViewId(View view);

    protected abstract void initAllMembersView();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    @Override
    public void onStop() {
        super.onStop();
        // Cancels OkGo requests tagged with this fragment once it stops.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check leaves alone fragments that never registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void showDyDialog() {
        if (xPopup == null) {
            xPopup = new XPopup.Builder(mContext)
                    .asLoading("", R.layout.ui_dy_dialog);
        }
        // Unlike the overload below, show is called even when the popup is already showing.
        xPopup.show();
    }

    /**
     * 显示加载对话框
     *
     * @param enable 是否可点击空白处取消加载对话框
     */
    public void showDyDialog(boolean enable) {
        if (xPopup == null) {
            // enable applies only when the popup is first built; an existing popup keeps its
            // earlier setting.
            xPopup = new XPopup.Builder(mContext).dismissOnTouchOutside(enable).asLoading("", R.layout.ui_dy_dialog);
        }
        if (!xPopup.isShow()) {
            xPopup.show();
        }
    }

    @Override
    public void hideDyDialog() {
        if (xPopup != null && xPopup.isShow()) {
            // Dismisses after 500 ms; the field is cleared at once, so the next show builds a new
            // popup.
            xPopup.delayDismiss(500);
            xPopup = null;
        }
    }

    @Override
    public void startActivity(Class clz) {
        startActivity(new Intent(getContext(), clz));
    }

    @Override
    public void startActivity(Class clz, Bundle bundle) {
        startActivity(new Intent(getContext(), clz).putExtras(bundle));
    }

    @Override
    public void finishActivity() {
        requireActivity().finish();
    }

    @Override
    public Context getContext() {
        // Returns getActivity(), which is null whenever the fragment is not attached.
        return getActivity();
    }
}
