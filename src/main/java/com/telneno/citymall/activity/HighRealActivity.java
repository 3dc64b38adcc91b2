/*
 * Screen showing a confirmation line built from the stored real name and a start button that
 * checks the camera permission. If the permission is refused, a dialog appears whose button
 * dismisses it and opens this app's system settings page. When the permission is granted, this
 * class does nothing further.
 */
package com.telneno.citymall.activity;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import per.goweii.anylayer.Layer;

public class HighRealActivity extends BaseActivity {
    @BindView(R.id.highRealTitle)
    TextView highRealTitle;

    @Override
    protected void initAllMembersView() {
        // The name is read from the UserInfo singleton once, at view setup, so a later change is
        // not shown until the activity is recreated.
        highRealTitle.setText("确认" + UserInfo.getInstance().getRealname() + "本人操作");
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "高级认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_high_real;
    }

    @OnClick(R.id.highRealStart)
    public void onViewClicked() {
        //判断权限
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {

                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        AnyLayerUtils.showSystemOkAnyLayer(context, "请开启相机权限", "开启相机权限才能继续高级认证", new AnyLayerUtils.SystemClickListener() {
                            @Override
                            public void onClick(Layer layer, View v) {
                                // Dismissing before opening settings keeps the dialog from still
                                // showing when the user returns.
                                layer.dismiss();
                                SoulPermission.getInstance().goApplicationSettings();

                            }
                        });
                    }
                });

    }
}
