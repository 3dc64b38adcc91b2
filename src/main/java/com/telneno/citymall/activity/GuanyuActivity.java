/*
 * About screen: shows the app version name prefixed with "v". One click opens the update screen;
 * the other opens a web view of the license URL with its title.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.presenter.MyPresenter;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.MyItemView;

/**
 * 关于Activity
 */
public class GuanyuActivity extends BaseActivity {
    @BindView(R.id.settingItemUpdate)
    MyItemView settingItemUpdate;
    @BindView(R.id.app_code)
    TextView app_code;


    @Override
    protected String provideTitle() {
        return "关于";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_guanyu;
    }

    @Override
    protected void initAllMembersView() {
        // If the version name cannot be read, the error is only logged and the label keeps its
        // layout text.
        try {
            app_code.setText("v" + AppUtils.getAppVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @OnClick({R.id.settingItemUpdate, R.id.miv_zhizhao})
    public void onViewClicked(View view) {
        // Repeated clicks on the same view id are ignored before either screen opens.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // 版本更新
            case R.id.settingItemUpdate:
                startActivity(new Intent(context, AppUpdateActivity.class));
                break;
            // 营业执照
            case R.id.miv_zhizhao:

                // baseBundle is shared, so it is cleared first to keep extras from earlier uses
                // out of this intent.
                baseBundle.clear();
                // The URL and page title travel to WebViewActivity as the "url" and "title"
                // extras.
                baseBundle.putString("url", Const.Url.LICENSE);
                baseBundle.putString("title", "营业执照");
                startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
                break;

        }

    }
}
