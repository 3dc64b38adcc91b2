/*
 * Lets the user view and edit their profile: nickname, sign text, gender, birthday and head
 * picture. On start, presenter.my() is called and model() fills the form from a MyBean, copying
 * account details into the UserInfo singleton. The title button handler validates the text fields
 * and sends them through presenter.change. The head picture goes by a separate path: a bottom
 * sheet opens the gallery with request code 188, and onActivityResult uploads the compressed file
 * at once. Gender and birthday come from pickers that write their choice into the TextViews, which
 * are what get submitted.
 */
package com.telneno.citymall.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.EditInfoBean;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.listener.OnConditionSelectListener;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.EditInfoPresenter;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.view.EditInfoView;
import com.telneno.citymall.widget.CircleImageView;
import com.telneno.citymall.widget.ConditionPickerBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.Layer;

public class EditInfoActivity extends BaseActivity<EditInfoPresenter> implements EditInfoView<MyBean> {
    @BindView(R.id.iv_headPic) CircleImageView mIvHeadPic;
    @BindView(R.id.et_nickname) EditText mTvNickname;
    @BindView(R.id.tv_phone) TextView mTvPhone;
    @BindView(R.id.tv_code) TextView mTvCode;
    @BindView(R.id.tv_intro) EditText mTvIntro;
    @BindView(R.id.tv_intro_num) TextView mTvIntroNum;
    @BindView(R.id.tv_gender) TextView mTvGender;
    @BindView(R.id.tv_birth) TextView mTvBirth;

    @Override protected void initAllMembersView() {
        // After each edit the counter shows the current length over 120; for example, 37
        // characters show "37/120".
        mTvIntro.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable mEditable) {
                if(mEditable == null){
                    mTvIntroNum.setText("0/120");
                }else {
                    mTvIntroNum.setText(mEditable.toString().length() + "/120");
                }
            }
        });
        presenter.my();
    }

    /**
     * Fills the form from the server profile and also records the level name, real name, card
     * number and payword in the UserInfo singleton.
     */
    @Override public void model(MyBean data) {
        GlideUtils.getInstance()
                .intoHeadImageView(GeneralUtil.getImagePath(data.image_head), mIvHeadPic);
        UserInfo.getInstance().setLevel_name(data.level_name);
        UserInfo.getInstance().setRealname(data.trueName);
        UserInfo.getInstance().setIdCard(data.card_number);
        UserInfo.getInstance().setPayword(data.payword);

        mTvNickname.setText(data.nickName);
        // Masks the phone as its first three characters, five asterisks and its last four, so
        // "12345678901" becomes "123*****8901". tel needs at least four characters for both
        // substring calls.
        mTvPhone.setText(data.tel.substring(0, 3) + "*****"
                + data.tel.substring(data.tel.length() - 4));
        // An empty spread id, sign or birthday leaves the layout's default text in place.
        if (!TextUtils.isEmpty(data.spreadId1)) {
            mTvCode.setText(data.spreadId1);
        }
        if (!TextUtils.isEmpty(data.sign)) {
            mTvIntro.setText(data.sign);
        }
        // Codes 0, 1 and 2 map to the unset, male and female labels. Any other code leaves the
        // gender view as it was.
        switch (data.sex) {
            case "0":
                mTvGender.setText("未设置");
                break;
            case "1":
                mTvGender.setText("男");
                break;
            case "2":
                mTvGender.setText("女");
                break;
        }
        if (!TextUtils.isEmpty(data.birthday)) {
            mTvBirth.setText(data.birthday);
        }
    }

    @Override public void success(EditInfoBean data) {
        toast("修改成功");
        finish();
    }

    @Override protected int provideContentViewId() {
        return R.layout.activity_info_edit;
    }

    @Override protected String provideTitle() {
        return "编辑资料";
    }

    @Override protected String provideButton() {
        return "完成";
    }

    /**
     * Validates and submits the form. Nickname, gender and birthday must be non-empty; they are
     * checked in that order and the first failure is toasted, while the sign may be empty. Values
     * are read as displayed, so gender is sent as its label text.
     */
    @Override protected View.OnClickListener moreClickListener() {
        return view -> {
            String nickname = mTvNickname.getText().toString();
            String gender = mTvGender.getText().toString();
            String birthday = mTvBirth.getText().toString();
            String intro = mTvIntro.getText().toString();
            if (TextUtils.isEmpty(nickname)) {
                toast("请输入昵称");
                return;
            }
            if (TextUtils.isEmpty(gender)) {
                toast("请选择性别");
                return;
            }
            if (TextUtils.isEmpty(birthday)) {
                toast("请选择生日");
                return;
            }
            presenter.change(nickname, birthday, intro, gender);
        };
    }

    @OnClick({
                R.id.img_clear, R.id.iv_headPic, R.id.tv_birth, R.id.tv_gender
        })
    public void onViewClicked(View view) {
        // One double-click guard covers all four views, keyed by the tapped view's id.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_clear:
                mTvNickname.setText("");
                break;
            case R.id.iv_headPic:
                showPopPhoto();
                break;
            case R.id.tv_birth:
                setBirth();
                break;
            case R.id.tv_gender:
                showSex();
                break;
        }
    }

    private void setBirth() {
        // Only year, month and day are shown (the first three flags). The chosen date is written
        // to mTvBirth using the pattern yyyy-MM-dd followed by a space, and is read from there on
        // submit.
        TimePickerView build = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                String time = format.format(date);
                mTvBirth.setText(time);
            }
        }).setType(new boolean[]{
                true, true, true, false, false, false
        })
                .setOutSideColor(0x00000000)//设置外部遮罩颜色
                .setBgColor(0xFFFFFFFF) //背景颜色
                .setTitleText("选择生日")//标题文字
                .setDividerColor(0x00000000)// 设置分割线的颜色
                .setSubmitColor(getResources().getColor(R.color.new_blue))//确定按钮文字颜色
                .setTextColorCenter(0xFF000000)// 设置选中项的颜色
                .setTitleBgColor(0xFFFFFFFF)// 标题背景颜色
                .isCenterLabel(true) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(2.0f)
                .build();
        build.show();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override public EditInfoPresenter createPresenter() {
        return new EditInfoPresenter(activity);
    }

    private void showPopPhoto() {
        AnyLayerUtils.showBindBottomAnyLayer(context, R.layout.pop_photo, new AnyLayerUtils.BindListener() {
            @Override public void onBind(Layer layer) {
                // Both options use request code 188, so onActivityResult handles them alike. This
                // option opens the gallery with compression and a circular dim layer but no crop
                // step, while the other goes through choosePic with free-style cropping.
                layer.getView(R.id.tv_take).setOnClickListener(view -> {
                    if (!ListenerUtils.checkDoubleClick(R.id.tv_take)) return;
                    layer.dismiss();
                    PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .isCompress(true)
                            .circleDimmedLayer(true)
                            .forResult(188);
                });

                layer.getView(R.id.tv_choose).setOnClickListener(view -> {
                    layer.dismiss();
                    choosePic(true, 188);
                });
                layer.getView(R.id.tv_cancel).setOnClickListener(view -> {
                    layer.dismiss();
                });
            }
        });
    }

    private void showSex() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        // The picked label goes straight into mTvGender, which is what the save handler submits.
        new ConditionPickerBuilder<String>(this, list, new OnConditionSelectListener<String>() {
            @Override public void onConditionSelect(int position, String obj) {
                mTvGender.setText(obj);
            }
        }).setSubmitColor(R.color.new_blue).setCancelColor(R.color.text_second).build().show();
    }

    /**
     * Opens the gallery for one image with cropping and compression. circle only switches the
     * circular dim overlay, and requestCode comes back to onActivityResult.
     */
    private void choosePic(boolean circle, int requestCode) {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .enableCrop(true)
                .compress(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(circle)// 是否开启圆形裁剪
                .isDragFrame(true)
                .forResult(requestCode);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Uses the first selected item's compressed path. Both selectors are limited
                    // to one image, so the first entry is the picked one.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path = selectList.get(0).getCompressPath();

                    // Uploads immediately, outside presenter.change. The encrypted parameter
                    // carries only memberId, and the file goes as the image_head part. On success,
                    // the returned path is saved to UserInfo and loaded into the avatar.
                    baseMap.clear();
                    baseMap.put("memberId", UserInfo.getInstance().getMemberId());
                    File file = new File(path);
                    OkGo.<BaseResponse<EditInfoBean>>post(Const.Url.CHANGE)
                            .tag(this)
                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                            .params("image_head", file)
                            .execute(new JsonCallback<BaseResponse<EditInfoBean>>(activity) {
                                @Override
                                public void onCodeSuccess(
                                        BaseResponse<EditInfoBean> response) {
                                    UserInfo.getInstance()
                                            .setImage_head(response.data.getImage_head());
                                    GlideUtils.getInstance()
                                            .intoHeadImageView(response.data.getImage_head(),
                                                    mIvHeadPic);
                                }
                            });
                    break;
            }
        }
    }

    /**
     * When the response carries a head image, applies it to UserInfo and the avatar. It then
     * toasts success without closing the screen, unlike success().
     */
    @Override
    public void change(EditInfoBean data) {
        if(!TextUtils.isEmpty(data.getImage_head())){
            UserInfo.getInstance().setImage_head(data.getImage_head());
            Glide.with(getContext()).load(GeneralUtil.getImagePath(data.getImage_head())).into(mIvHeadPic);
        }
        toast("修改成功");
    }

    /**
     * The remaining EditInfoView callbacks, version and focus, are empty here.
     */
    @Override
    public void version(TokenBean data) {

    }

    @Override
    public void focus(List<String> data) {

    }
}
