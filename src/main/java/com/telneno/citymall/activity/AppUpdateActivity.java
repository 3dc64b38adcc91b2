/*
 * Shows the installed app version, asks the server for version data, and offers an update when the
 * installed version is behind. initAllMembersView starts the request, and its callback stores the
 * reply in updatBean and fills the labels. The button then compares versions again, writes the
 * "kaishiyinc" preference and may open a dialog that either opens a browser link or downloads with
 * a progress bar. Until the reply arrives, updatBean stays null and the button does nothing.
 * hasNewVersion repeats the button's comparison so that the screen only leaves the button visible
 * when tapping it would open the dialog.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.feilong.horizontalporgressbar.HorProgressView;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.UpdateBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;

//检测更新
public class AppUpdateActivity extends BaseActivity {

    @BindView(R.id.appUpdateLocal)
    TextView appUpdateLocal;
    @BindView(R.id.appUpdateNew)
    TextView appUpdateNew;
    @BindView(R.id.appUpdateBt)
    Button appUpdateBt;

    /**
     * Filled only by a successful version request. The button and hasNewVersion both read it.
     */
    UpdateBean updatBean;
    private String androidUrl;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_update;
    }

    @Override
    protected String provideTitle() {
        return "检测更新";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {


        appVersionUpdate();

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @OnClick(R.id.appUpdateBt)
    public void onViewClicked() {

        // The button may be tapped before the request finishes, or after it failed.
        if (updatBean == null){
            return;
        }

        // Version strings become plain integers by dropping the dots, so "1.2.3" becomes 123.
        String appVersionName = AppUtils.getAppVersionName();
        appVersionName = appVersionName.replace(".", "");
        String android_cur_ver = updatBean.getAndroid_cur_ver().replace(".", "");
        String android_base_ver = updatBean.getAndroid_base_ver().replace(".", "");

        // The integer comparison only makes sense when every version has exactly three digits.
        // "1.10.0" becomes "1100", which has four, so nothing happens.
        if (appVersionName.length() != 3 || android_cur_ver.length() != 3 || android_base_ver.length() != 3) {
            //解析版本号错误
            return;
        }

        try {
            int localVersion = Integer.parseInt(appVersionName);
            int curVersion = Integer.parseInt(android_cur_ver);
            int baseVersion = Integer.parseInt(android_base_ver);
            int av = Integer.parseInt(updatBean.getAv().replace(".", ""));

            // If the installed version equals av, the app counts as current whatever
            // android_cur_ver says.
            if (av == localVersion){
                //最新
                PreferenceUtils.putBoolean(context,"kaishiyinc",true);
                return;
            }
            if (localVersion > curVersion){
                //最新
                PreferenceUtils.putBoolean(context,"kaishiyinc",true);
                return;
            }

            // From here on the installed version is at or below the server's current version, so
            // the flag is cleared.
            PreferenceUtils.putBoolean(context,"kaishiyinc",false);

            // Equal versions fall through with the flag cleared but show no dialog.
            if (curVersion > localVersion) {

                AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.ui_dialog_update, false, (layer) -> {
                    TextView noText = layer.getView(R.id.basic_ui_tv_dialog_update_no);
                    View gengxinlayou = layer.getView(R.id.gengxinlayout);
                    View xiazailayout = layer.getView(R.id.xiazailayout);
                    TextView baifenshu = layer.getView(R.id.baifenshu);
                    HorProgressView progressBarl = layer.getView(R.id.progressBar1);
                    // If the installed version is below the base version, the "no" option is
                    // hidden, so the dialog cannot be declined. With base 120 and local 115 it is
                    // hidden; with local 125 it shows.
                    noText.setVisibility(baseVersion  > localVersion ? View.INVISIBLE : View.VISIBLE);
                    TextView version = layer.getView(R.id.basic_ui_tv_dialog_update_version_name);
                    version.setText("新版本V" + updatBean.getAndroid_cur_ver());
                    layer.getView(R.id.basic_ui_tv_dialog_update_yes).setOnClickListener(view1 -> {
                        // When checkDoubleClick returns false for this id, the tap is ignored.
                        if (!ListenerUtils.checkDoubleClick(R.id.basic_ui_tv_dialog_update_yes)) {
                            return;
                        }

                        // A non-empty url type other than "1" sends the user to android_url in a
                        // browser. An empty type or "1" downloads inside the dialog.
                        if (!StringUtil.isEmpty(updatBean.getAndroid_url_type()) && !(updatBean.getAndroid_url_type().equals("1"))) {
                            //用浏览器下载
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(updatBean.getAndroid_url());
                            intent.setData(content_url);
                            context.startActivity(intent);

                        } else {
                           /* 开始下载*/
                            gengxinlayou.setVisibility(View.GONE);
                            xiazailayout.setVisibility(View.VISIBLE);
                            String targetPath = customLocalStoragePath(getResources().getString(R.string.myapp_name));
                            // The layer, the progress bar and the percent label are passed on so
                            // the download can update and close the dialog.
                            downloadFile(layer,progressBarl,baifenshu,this, updatBean.getAndroid_file_url(), updatBean.getAndroid_url(),targetPath, updatBean.getAndroid_file_url());
                        }

                    });
                    layer.getView(R.id.basic_ui_tv_dialog_update_no).setOnClickListener(view -> layer.dismiss());
                });
                PreferenceUtils.putBoolean(context,"kaishiyinc",false);
            }
        } catch (Exception e) {
            // A non-numeric version part makes parseInt throw, so the tap ends here with no
            // dialog.
            e.printStackTrace();
        }
    }

    // True when the button would open the update dialog: all three versions have three digits,
    // the installed one is not av and is below the server's current version.
    private boolean hasNewVersion() {
        try {
            String appVersionName = AppUtils.getAppVersionName().replace(".", "");
            String android_cur_ver = updatBean.getAndroid_cur_ver().replace(".", "");
            String android_base_ver = updatBean.getAndroid_base_ver().replace(".", "");
            if (appVersionName.length() != 3 || android_cur_ver.length() != 3 || android_base_ver.length() != 3) {
                return false;
            }
            int localVersion = Integer.parseInt(appVersionName);
            int curVersion = Integer.parseInt(android_cur_ver);
            Integer.parseInt(android_base_ver);
            int av = Integer.parseInt(updatBean.getAv().replace(".", ""));
            return av != localVersion && curVersion > localVersion;
        } catch (Exception e) {
            return false;
        }
    }

    //查询版本信息
    private void appVersionUpdate() {
        // Tagged with the activity so OkGo requests can be looked up or cancelled by this tag.
        OkGo.<BaseResponse<UpdateBean>>post(Const.Url.APP_VERSION_UPDATE)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<UpdateBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<UpdateBean> response) {
                        // The data is kept for the button. The labels switch to "already latest"
                        // and the button hides unless the button's own comparison would offer
                        // an update.
                        if (response.data != null) {
                            updatBean = response.data;
                            appUpdateLocal.setText("当前版本 v" + AppUtils.getAppVersionName());
                            if (!hasNewVersion()) {
                                appUpdateNew.setText("已是最新版本");
                                // The new-version label and the button keep their layout values
                                // when an update is available.
                                appUpdateBt.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }
}
