/*
 * Builds a share screen showing the user's nickname, a masked phone number and a QR code of the
 * share URL, and loads a background image for the poster layout from the server. Tapping the
 * poster button or the QR code asks for storage write permission. Once it is granted,
 * promotionLayout2 is rendered to a bitmap and saved to the album as JPEG. The copy button puts
 * the share URL on the clipboard. The more-posters button opens PromotionListActivity and finishes
 * this screen, and that screen reopens this one with the chosen index.
 */
package com.telneno.citymall.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.RealBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.ZXingUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

public class PromotionActivity extends BaseActivity {

    @BindView(R.id.promotionErWm)
    ImageView promotionErWm; //二维码
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.promotionName)
    TextView promotionName;
    @BindView(R.id.promotionId)
    TextView promotionId;
    @BindView(R.id.bt_post_more)
    TextView bt_post_more;
    @BindView(R.id.promotionLayout2)
    RelativeLayout promotionLayout2;  //用于保存成图片的视图
    @BindView(R.id.promotionLayout2_img)
    ImageView promotionLayout2_img;
    @BindView(R.id.scrollViewkj)
    ScrollView scrollViewkj;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_promotion2;
    }

    @Override
    protected String provideTitle() {
        return "我的推广";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // An INDEX of -1 falls back to the index last saved under USER_PROMOTION, and a missing
        // extra gives 0.
        int index = getIntent().getIntExtra("INDEX", 0);
        if (index == -1) {
            index = PreferenceUtils.getInt(context, "USER_PROMOTION", 0);
        }
        // Returning true consumes every touch, so the user cannot scroll scrollViewkj.
        scrollViewkj.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        getimgbg();

        promotionName.setText(UserInfo.getInstance().getNickName());   //推广人昵称

        // The number is masked only when it is longer than 8 characters: the first 3 characters
        // and everything from index 7 on are kept, with four asterisks between. For example,
        // 12345678901 becomes 123****8901. A null or shorter number shows empty text.
        if (UserInfo.getInstance().getTel()!=null && UserInfo.getInstance().getTel().length()>8){
            String st = UserInfo.getInstance().getTel();
            String s = st.substring(0, 3)+"****"+st.substring(7);
            promotionId.setText(s);
        }else {
            promotionId.setText("");
        }

        // The QR code encodes the share URL, and 600 * 2 is passed through Px2Dp for both sides,
        // so the image is square.
        Bitmap bitmap = ZXingUtils.createQRImage(UserInfo.getInstance().getShare_url(), ZXingUtils.Px2Dp(this, 600 * 2), ZXingUtils.Px2Dp(this, 600 * 2));
        promotionErWm.setImageBitmap(bitmap);

        tvCopy.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(UserInfo.getInstance().getShare_url());
            toast("复制成功");
        });
    }

    @OnClick({R.id.bt_post, R.id.promotionErWm, R.id.bt_post_more})
    public void onViewClicked(View view) {
        // A click that ListenerUtils.checkDoubleClick rejects for this view id is ignored.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.bt_post:
            case R.id.promotionErWm:
                // Both the poster button and the QR code save the poster. The bitmap is taken only
                // after permission is granted, and a null bitmap saves nothing and shows no toast.
                SoulPermission.getInstance()
                        .checkAndRequestPermissions(
                                Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                new CheckRequestPermissionsListener() {
                                    @Override
                                    public void onAllPermissionOk(Permission[] allPermissions) {
                                        Bitmap bitmap = ImageUtils.view2Bitmap(promotionLayout2);
                                        if (bitmap != null) {
                                            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                                            toast("生成海报成功");
                                        }
                                    }
                                    @Override
                                    public void onPermissionDenied(Permission[] refusedPermissions) {
                                        toast("拒绝此权限将不能生成海报");
                                    }
                                });
                break;
            case R.id.bt_post_more:
                // Finishing here keeps this screen from staying under PromotionListActivity, which
                // starts a new PromotionActivity on confirm.
                startActivity(PromotionListActivity.class);
                finish();
                break;
        }
    }


    public void getimgbg() {
        // baseMap is cleared so the request carries an encrypted empty map rather than keys left
        // by another request.
        baseMap.clear();
        OkGo.<BaseResponse<RealBean>>post(Const.Url.DetailshareImg)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<RealBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<RealBean> response) {

                        // Without an image URL, promotionLayout2_img keeps whatever the layout
                        // gives it.
                        if (response.data!=null && !TextUtils.isEmpty(response.data.getImg())){
                            GlideUtils.getInstance().intoImageView(response.data.getImg(),promotionLayout2_img);
                        }
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
