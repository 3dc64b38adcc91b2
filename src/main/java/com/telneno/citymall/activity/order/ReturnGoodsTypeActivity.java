/*
 * Lets the user pick an after-sales option for one purchased item and hands off to
 * ReturnGoodsCreadActivity. The item and the order id arrive as intent extras and are read in
 * initAllMembersView. The two handled options each request camera permission first. On success
 * they forward both extras plus a refund_type of "1" or "10", then close this screen. On refusal,
 * a dialog offers to open the app's settings page.
 */
package com.telneno.citymall.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import per.goweii.anylayer.Layer;

public class ReturnGoodsTypeActivity extends BaseActivity {

    @BindView(R.id.returnweixiulayout)
    LinearLayout returnweixiulayout;
    @BindView(R.id.returnonlylayout)
    LinearLayout returnonlylayout;
    @BindView(R.id.returngoodslayout)
    LinearLayout returngoodslayout;

    /**
     * Read once from the "skusBean" extra and forwarded unchanged. It is null if the extra is
     * absent.
     */
    private OrderBean.DatasBean.GoodsSkusBean skusBean;
    String orderid;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_returngoods_type;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "申请售后";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        // Casts the Serializable extra; a different type stored under "skusBean" would throw
        // ClassCastException here.
        skusBean = (OrderBean.DatasBean.GoodsSkusBean) getIntent().getSerializableExtra("skusBean");
        orderid = getIntent().getStringExtra("orderid");
    }

    @OnClick({R.id.returnweixiulayout, R.id.returnonlylayout, R.id.returngoodslayout})
    public void onViewClicked(View view) {
        // Returns early, ignoring the tap, when ListenerUtils.checkDoubleClick rejects it for this
        // view id.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.returnonlylayout:
                // This option sends refund_type "1" once camera permission is granted.
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build("android.permission.CAMERA"),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                startActivity(new Intent(context, ReturnGoodsCreadActivity.class)
                                        .putExtra("skusBean", skusBean)
                                        .putExtra("orderid", orderid)
                                        .putExtra("refund_type", "1"));
                                // Finishing here means Back from the create screen skips this
                                // chooser.
                                finish();
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                // On denial nothing is started. The dialog's button dismisses it
                                // and opens the app settings so the permission can be granted by
                                // hand.
                                AnyLayerUtils.showSystemOkAnyLayer(context, "请开启相机权限", "开启相机权限才能认证", new AnyLayerUtils.SystemClickListener() {
                                    @Override
                                    public void onClick(Layer layer, View v) {
                                        layer.dismiss();
                                        SoulPermission.getInstance().goApplicationSettings();
                                    }
                                });
                            }
                        });

                break;
            case R.id.returngoodslayout:
                // Same flow as the branch above, differing only in refund_type "10".
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build("android.permission.CAMERA"),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                startActivity(new Intent(context, ReturnGoodsCreadActivity.class)
                                        .putExtra("skusBean", skusBean)
                                        .putExtra("orderid", orderid)
                                        .putExtra("refund_type", "10"));
                                finish();
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                AnyLayerUtils.showSystemOkAnyLayer(context, "请开启相机权限", "开启相机权限才能认证", new AnyLayerUtils.SystemClickListener() {
                                    @Override
                                    public void onClick(Layer layer, View v) {
                                        layer.dismiss();
                                        SoulPermission.getInstance().goApplicationSettings();
                                    }
                                });
                            }
                        });
                break;
            case R.id.returnweixiulayout:

                break;
        }
    }
}
