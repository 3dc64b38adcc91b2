/*
 * Base fragment for MVP screens that sets itself up lazily. onCreateView inflates the subclass
 * layout, lets the subclass bind its views and fills an optional title bar. Because isLazyLoad
 * returns true, presenter creation and initAllMembersView wait for the first onResume. mIsInitData
 * is never cleared in this class, so that setup happens once per fragment instance even if its
 * view is rebuilt. It implements BaseView with a reusable loading popup, toasts and activity
 * launches, and it also stores a per-version, per-day identifier file and measures the soft
 * keyboard's height.
 */
package com.telneno.citymall.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.network.Const;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 碎片基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Created and attached in fetchData, so it stays null until the first onResume, or until
     * onViewCreated when a subclass returns false from isLazyLoad.
     */
    public P presenter;
    public Context mContext;
    /**
     * One loading popup shared by both showDyDialog overloads; hideDyDialog sets it back to null
     * so the next show builds a fresh one.
     */
    private BasePopupView xPopup;
    public HashMap<String, Object> baseMap = new HashMap<>();
    public Bundle baseBundle = new Bundle();
    private boolean mIsInitData = false;
    public BaseActivity mActivity;
    //是否显示
    public boolean isVisible;
    /**
     * Reset to false every time onCreateView runs; getAppPhoneUUID reads it.
     */
    public boolean isGetOAId = false;
    /**
     * Appended after the comma of every new identifier; while it is empty the stored value ends
     * with a bare comma.
     */
    public String OAId = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) context;
        this.mContext = context;
    }

    /**
     * 判断是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isGetOAId = false;
        View view = inflater.inflate(provideContentViewId(), container, false);
        findViewByViewId(view);
        if (view != null) {
            // The title is set only when the layout contains a tv_bar_title view; other layouts
            // skip it.
            TextView tvtwo = view.findViewById(R.id.tv_bar_title);
            if (tvtwo != null)
                tvtwo.setText(provideTitle());
        }

        // Each view creation reapplies the fullscreen layout flag and dark status-bar icons to the
        // host window, which exists here because the fragment is attached.
        Window window = getActivity().getWindow();

        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isLazyLoad is true by default, so setup normally waits for onResume; a subclass that
        // returns false runs it as soon as the view exists.
        if (!isLazyLoad()) {
            fetchData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume calls fetchData, but its flag lets only the first call do any work.
        fetchData();
    }

    private void fetchData() {
        if (!mIsInitData) {
            mIsInitData = true;
            //添加了 presenter 的实例化
            presenter = createPresenter();
            if (presenter != null) {
                // The presenter is attached before initAllMembersView, so that method can already
                // call into it; a null from createPresenter simply skips attaching.
                presenter.attachView(this);//presenter 对baseView 实现的 attchView 方法，attachView 调用 V v 进行赋值
            }
            initAllMembersView();
        }
    }

    protected boolean isLazyLoad() {
        return true;
    }

    protected abstract int provideContentViewId();

    protected abstract void findViewByViewId(View view);

    protected abstract void initAllMembersView();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    @Override
    public void onStop() {
        super.onStop();
        // OkGo requests tagged with this fragment are cancelled once it stops, so they do not keep
        // running while the screen is stopped.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check means fragments that never registered with EventBus are left
        // alone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void toast(String msg) {
        // Null or empty messages are dropped without showing a toast.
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
        // An already-showing popup is left as it is, so repeated calls show it once.
        if (!xPopup.isShow())
            xPopup.show();
    }

    /**
     * 显示加载对话框
     *
     * @param enable 是否可点击空白处取消加载对话框
     */
    public void showDyDialog(boolean enable) {
        if (xPopup == null) {
            // enable only takes effect when the popup is built; if one already exists from an
            // earlier call, its touch-outside setting stays.
            xPopup = new XPopup.Builder(mContext).dismissOnTouchOutside(enable).asLoading("", R.layout.ui_dy_dialog);
        }
        if (!xPopup.isShow()) {
            xPopup.show();
        }
    }

    @Override
    public void hideDyDialog() {
        if (xPopup != null && xPopup.isShow()) {
            // The popup closes after 300 ms, but the field is cleared immediately, so a show call
            // made in that interval builds a new popup.
            xPopup.delayDismiss(300);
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

    /**
     * 获得唯一值
     */
    public String getAppPhoneUUID() {
        if (!isGetOAId) {
            TextUtils.isEmpty(OAId);
        }

        // A UUID.txt left in the video directory is removed first, if present.
        String uuidFilePath = Const.VIDEO_STORAGE_DIR + "UUID.txt";
        if (FileUtils.isFileExists(uuidFilePath)) {
            FileUtils.delete(uuidFilePath);
        }

        // The path is the UUID directory, the version name with its dots removed and today's
        // yyyyMMdd date, so a new day or a new version name gives a new file and a new identifier.
        uuidFilePath = Const.UUID_STORAGE_DIR + AppUtils.getAppVersionName().replace(".", "") + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd")) + ".txt";
        if (FileUtils.isFileExists(uuidFilePath)) {
            String uuidString = FileIOUtils.readFile2String(uuidFilePath);
            // An existing but empty file is handled like a missing one: a new value is made and
            // saved.
            if (TextUtils.isEmpty(uuidString)) {
                uuidString = UUID.randomUUID().toString() + "," + OAId;
                delUUIDSaveNew(uuidFilePath, uuidString);
                return uuidString;
            } else {
                return uuidString;
            }
        } else {
            String uuidString = UUID.randomUUID().toString() + "," + OAId;
            delUUIDSaveNew(uuidFilePath, uuidString);
            return uuidString;
        }
    }

    /**
     * 删除uuid信息并重新保存
     * */
    private void delUUIDSaveNew(String uuidFilePath, String uuidStr) {
        // The whole UUID directory is emptied first so only the current file remains; if clearing
        // fails nothing is written, yet the caller still returns the new value.
        if (FileUtils.deleteFilesInDir(Const.UUID_STORAGE_DIR)) {
            FileIOUtils.writeFileFromString(uuidFilePath, uuidStr);
        }
    }

    /**
     * 获取键盘的高度的方法
     */
    public int get_keyHeight() {
        int screenHeight = 0;
        int statusHeight = 0;
        Rect r = new Rect();
        //获取当前界面可视部分
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
        // Keyboard height is the root view height minus the bottom of the visible frame; for
        // example, a root of 2340 and a visible bottom of 1500 give 840.
        statusHeight = r.bottom;
        //返回键盘高度
        return screenHeight - statusHeight;
    }
}
