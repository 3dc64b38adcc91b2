/*
 * Base screen that each activity builds on. In onCreate it makes the status bar transparent,
 * inflates the subclass layout, binds views, listens for network changes, creates and attaches the
 * presenter, runs the subclass initialiser, then wires an optional toolbar. onDestroy undoes this:
 * it cancels OkGo requests tagged with the activity, clears the parameter holders, and unregisters
 * from EventBus and the network listener. Between the two it gives subclasses one shared loading
 * popup, date pickers, a keyboard-height probe and an APK download whose callbacks share mBasePath
 * and end by opening the file with the package installer.
 */
package com.telneno.citymall.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.feilong.horizontalporgressbar.HorProgressView;
import com.telneno.citymall.R;
import com.telneno.citymall.utils.StringUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.Layer;

/**
 * P is the presenter type. BaseView lets a presenter call back into toast, the loading dialog and
 * navigation, and the network interface feeds onConnected and onDisconnected.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, NetworkUtils.OnNetworkStatusChangedListener {
    /**
     * Stays null when createPresenter returns null, so subclasses must null-check before using it.
     */
    public P presenter;
    public Context context;
    public BaseActivity activity;
    /**
     * Scratch holders for page parameters. Both are created fresh in onCreate and cleared in
     * onDestroy, so their contents last only as long as this activity.
     */
    public Bundle baseBundle;
    public HashMap<String, Object> baseMap;
    /**
     * The one loading popup for the whole activity. Only the first showDyDialog call after it is
     * null builds it, so the touch-outside and text options of later calls are ignored until
     * hideDyDialog resets it.
     */
    private BasePopupView xPopup;
    /**
     * Absolute path of the file from the current download. It is set to null in onStart and filled
     * in onSuccess, so a null value in onFinish means the download failed.
     */
    private String mBasePath;
    private String mClassifyPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before setContentView so the window is already transparent when the layout is
        // attached.
        BarUtils.transparentStatusBar(this);

        setContentView(provideContentViewId());
        // Binding has to follow setContentView, because ButterKnife looks up views in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        context = this;
        activity = this;

        // Paired with the guarded unregister in onDestroy; leaving it registered would keep this
        // activity reachable after it is destroyed.
        NetworkUtils.registerNetworkStatusChangedListener(this);

        //页面传参
        baseBundle = new Bundle();
        baseMap = new HashMap<String, Object>();

        // The presenter is created and attached before initAllMembersView, so subclass
        // initialisation can already issue presenter calls.
        presenter = createPresenter();
        // 注册activity与presenter之间的关系
        if (presenter != null) {
            presenter.attachView(this);
        }

        initAllMembersView();

        // The toolbar is optional and layouts without R.id.tool_bar skip this block. When the
        // toolbar exists, all four child views are dereferenced without checks, so each must be
        // present in it.
        RelativeLayout toolBar = this.findViewById(R.id.tool_bar);
        if (toolBar != null) {
            ImageView ivBack = toolBar.findViewById(R.id.iv_back);
            ImageView ivBarRight = toolBar.findViewById(R.id.tv_bar_more_img);
            TextView tvBarTitle = toolBar.findViewById(R.id.tv_bar_title);
            TextView tvBarMore = toolBar.findViewById(R.id.tv_bar_more);
            ivBack.setOnClickListener(v -> finish());
            tvBarTitle.setText(provideTitle());
            // A null or empty provideButton leaves the text button at its layout visibility.
            if (!TextUtils.isEmpty(provideButton())) {
                ivBarRight.setVisibility(View.GONE);
                tvBarMore.setVisibility(View.VISIBLE);
                tvBarMore.setText(provideButton());
                tvBarMore.setOnClickListener(moreClickListener());
            }
            // The image block runs after the text block, so it wins when both are provided. For
            // example, provideButton "Save" plus an icon resource shows only the icon, and both
            // use the same moreClickListener.
            if (moreImageResource() != 0) {
                ivBarRight.setVisibility(View.VISIBLE);
                tvBarMore.setVisibility(View.GONE);
                ivBarRight.setImageResource(moreImageResource());
                ivBarRight.setOnClickListener(moreClickListener());
            }
        }

        // 布局延伸到状态栏，状态栏使用黑色字体
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //页面销毁时取消该页面的所有网络请求
        OkGo.getInstance().cancelTag(this);
        //销毁传值数据
        if (baseBundle != null) {
            baseBundle.clear();
        }
        if (baseMap != null) {
            baseMap.clear();
        }
        // Guarded because unregistering an object that never registered is not wanted;
        // registration is left to subclasses.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(this)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(this);
        }
    }

    // 提供title
    protected abstract String provideTitle();

    /**
     * Return null or an empty string for no text button on the toolbar.
     */
    protected abstract String provideButton();

    /**
     * Default null means the toolbar buttons get no click handler.
     */
    protected View.OnClickListener moreClickListener() {
        return null;
    }

    /**
     * 0 means no toolbar icon; any other value must be a drawable resource id.
     */
    protected int moreImageResource() {
        return 0;
    }

    protected abstract int provideContentViewId();

    public abstract P createPresenter();

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 初始化所有成员变量
     */
    protected abstract void initAllMembersView();

    // 提示
    @Override
    public void toast(String message) {
        // Null or empty messages are dropped silently.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    // 加载中对话框dialog
    @Override
    public void showDyDialog() {
        // Reuses the existing popup; the isShow check keeps repeated calls from showing it twice.
        if (xPopup == null) {
            xPopup = new XPopup.Builder(this).asLoading("", R.layout.ui_dy_dialog);
        }
        if (!xPopup.isShow()) {
            xPopup.show();
        }
    }

    // 加载中对话框dialog
    public void showDyDialog(boolean dismissOnTouchOutside, String desc) {
        if (xPopup == null) {
            // 是否可以通过触摸事件取消dialog
            xPopup = new XPopup.Builder(this).dismissOnTouchOutside(dismissOnTouchOutside).asLoading(desc, R.layout.ui_dy_dialog);
        }
        if (!xPopup.isShow()) {
            xPopup.show();
        }
    }

    // 加载中对话框dialog
    public void showDyDialog(boolean dismissOnTouchOutside) {
        if (xPopup == null) {
            // 是否可以通过触摸事件取消dialog
            xPopup = new XPopup.Builder(this).dismissOnTouchOutside(dismissOnTouchOutside).asLoading("", R.layout.ui_dy_dialog);
        }
        if (!xPopup.isShow()) {
            xPopup.show();
        }
    }

    @Override
    public void hideDyDialog() {
        if (xPopup != null && xPopup.isShow()) {
            // Dismisses after 300 ms, but the field is cleared at once, so a showDyDialog call
            // during that delay builds a new popup instead of reusing the closing one.
            xPopup.delayDismiss(300);
            xPopup = null;
        }
    }

    @Override
    public void startActivity(Class clazz) {
        // Plain navigation helpers that BaseView exposes to presenters.
        startActivity(new Intent(getContext(), clazz));
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        startActivity(new Intent(getContext(), clazz).putExtras(bundle));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {

    }

    @Override
    public void onDisconnected() {
        // Runs on every network loss, through the listener registered in onCreate.
        toast("请检查网络");
    }

    /**
     * 时间选择器
     *
     * @param listener
     * @return
     */
    public TimePickerView getTimePicker(OnTimeSelectListener listener) {
        // 时间选择器，结果只返回 年月日期
        TimePickerView pvTime = new TimePickerBuilder(getContext(), listener)//选中事件回调
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .setOutSideColor(0x50000000)// //设置对话框外接背景颜色
                .setBgColor(Color.WHITE)// 选择器的背景色
                .setTitleText("选择日期")
                .setDividerColor(0x00000000)//设置分割线的颜色
                .setSubmitColor(getResources().getColor(R.color.new_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_second))//取消按钮的文字颜色
                .setTextColorCenter(0xFF000000)//选择器中间选中的item的字体颜色
                .setTitleBgColor(Color.WHITE)//设置标题栏背景色
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(2f)
                .build();
        // The boolean array order is year, month, day, hour, minute, second, so this picker shows
        // year, month and day with no range limit.
        return pvTime;
    }

    /**
     * 时间选择器： 月份
     *
     * @param listener
     * @return
     */
    public TimePickerView getTimePicker_yue(OnTimeSelectListener listener) {
        // 时间选择器，结果只返回 年月
        TimePickerView pvTime = new TimePickerBuilder(getContext(), listener)//选中事件回调
                .setType(new boolean[]{true, true, false, false, false, false})//年月日时分秒的显示与否
                .setOutSideColor(0x50000000)// //设置对话框外接背景颜色
                .setBgColor(Color.WHITE)// 选择器的背景色
                .setTitleText("选择月份")
                .setDividerColor(0x00000000)//设置分割线的颜色
                .setSubmitColor(getResources().getColor(R.color.new_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_second))//取消按钮的文字颜色
                .setTextColorCenter(0xFF000000)//选择器中间选中的item的字体颜色
                .setTitleBgColor(Color.WHITE)//设置标题栏背景色
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(2f)
                .build();
        // Shows year and month only, with the library's default range.
        return pvTime;
    }

    /**
     * 时间选择器： 年
     *
     * @param listener
     * @return
     */
    public TimePickerView getTimePicker_nian(OnTimeSelectListener listener, Calendar startDate, Calendar endDate) {
        // Uses the same year and month columns as getTimePicker_yue but is bounded by startDate
        // and endDate.
        TimePickerView pvTime = new TimePickerBuilder(getContext(), listener)//选中事件回调
                .setType(new boolean[]{true, true, false, false, false, false})//年月日时分秒的显示与否
                .setOutSideColor(0x50000000)// //设置对话框外接背景颜色
                .setBgColor(Color.WHITE)// 选择器的背景色
                .setTitleText("选择年份")
                .setDividerColor(0x00000000)//设置分割线的颜色
                .setSubmitColor(getResources().getColor(R.color.new_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_second))//取消按钮的文字颜色
                .setTextColorCenter(0xFF000000)//选择器中间选中的item的字体颜色
                .setTitleBgColor(Color.WHITE)//设置标题栏背景色
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRangDate(startDate, endDate)// 设置最小时间startDate和最大时间lastDate
                .setLineSpacingMultiplier(2f)
                .build();
        return pvTime;
    }

    /**
     * 时间选择器,自定义TimePickerView时间范围
     *
     * @param listener
     * @return
     */
    public TimePickerView getTimePicker2(OnTimeSelectListener listener, Calendar startDate, Calendar endDate) {
        // Same as getTimePicker but restricted to the caller's startDate to endDate range.
        TimePickerView pvTime = new TimePickerBuilder(getContext(), listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideColor(0x50000000)// //设置对话框外接背景颜色
                .setBgColor(Color.WHITE)// 选择器的背景色
                .setTitleText("选择日期")
                .setDividerColor(0x00000000)//设置分割线的颜色
                .setSubmitColor(getResources().getColor(R.color.new_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_second))//取消按钮的文字颜色
                .setTextColorCenter(0xFF000000)//选择器中间选中的item的字体颜色
                .setTitleBgColor(Color.WHITE)//设置标题栏背景色
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRangDate(startDate, endDate)// 设置最小时间startDate和最大时间lastDate
                .setLineSpacingMultiplier(2f)
                .build();
        return pvTime;
    }

    /**
     * 获取软键盘占用的高度, 0 表示键盘未打开
     *
     * @return
     */
    public int get_keyHeight() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Root height minus the bottom of the visible frame. For example, a 2340 px root with the
        // visible frame ending at 1500 gives 840; this is 0 when nothing covers the bottom of the
        // window.
        return getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
    }

    /**
     * 下载文件
     */
    public void downloadFile(Layer layer_download, HorProgressView mView, TextView tv_progress, Context context, String url, String openUrl, String filepath, String path) {
        // 没有下载地址时直接打开链接
        if (StringUtil.isEmpty(url)) {
            // With no download url, openUrl is handed to any app that handles ACTION_VIEW, and the
            // download layer is closed at once.
            Uri uri = Uri.parse(openUrl);
            // 调取系统浏览器
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            if (layer_download != null) {
                layer_download.dismiss();
            }
            return;
        }

        // Keeps the last slash, so "/dl/app.apk" gives "/app.apk" as the saved file name inside
        // filepath. path must contain a slash; otherwise lastIndexOf returns -1 and substring
        // throws.
        String substring = path.substring(path.lastIndexOf("/"), path.length());
        GetRequest<File> request = OkGo.get(url);
        // The tag is the context argument, which is what lets onDestroy cancel the request.
        request.tag(context).execute(new FileCallback(filepath, substring) {  //文件下载时，可以指定下载的文件目录和文件名
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                // Clears the previous download's path so a failed run cannot reopen an old file.
                mBasePath = null;
                LogUtils.e("开始下载文件DDDDD");
            }

            @Override
            public void onSuccess(Response<File> response) {
                // 文件下载成功
                LogUtils.e("下载文件成功DDDDD" + response.body().length());
                // Set only on success; onFinish uses it as the success signal.
                mBasePath = response.body().getAbsolutePath();
                if (layer_download != null) {
                    layer_download.dismiss();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // 本地路径
                LogUtils.e("下载文件完成DDDDD");
                // onFinish runs after either success or error, so localPath is also written, as
                // null, when the download failed. The installer is opened only when a path exists.
                SPUtils.getInstance().put("localPath", mBasePath);
                if (mBasePath != null) {
                    openFile(new File(mBasePath));
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                LogUtils.e("下载文件出错DDDDD" + response.message());
                // The layer is dismissed on error here, and on success in onSuccess.
                toast("下载失败");
                if (layer_download != null) {
                    layer_download.dismiss();
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // 进度按千分比计算
                float progress1 = progress.fraction * 1000;
                LogUtils.e("文件下载的进度DDDDD" + progress1);
                int mprogress = (int) (progress1 / 10);
                if (mView != null) {
                    // tv_progress is used only when mView is non-null, so both must be passed
                    // together.
                    tv_progress.setText(mprogress + "%");
                    mView.setMaxValue(1000);
                    mView.setCurrentValue((int) progress1);
                }
            }
        });
    }

    public String customLocalStoragePath(String localPath) {
        // Builds the app-specific external files directory plus localPath, with a trailing slash.
        // For example, "apk" gives ".../files/apk/", which fits the filepath argument of
        // downloadFile.
        mClassifyPath = getExternalFilesDir(null).getPath() + "/" + localPath + "/";
        File file = new File(mClassifyPath);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories.
            file.mkdirs();
            System.out.println("文件夹创建成功");
        }
        return mClassifyPath;
    }

    // 以安装包类型打开下载的文件
    private void openFile(File file) {
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority must match a FileProvider declared in the manifest, and the file must sit
        // under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(context, getPackageName() + ".uikit.fileprovider", file);
        // Without this grant, the receiving installer could not read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The fixed APK MIME type routes every downloaded file to the package installer, whatever
        // its real type.
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

}
