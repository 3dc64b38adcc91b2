/*
 * Collects a person's name, phone, ID number, ID validity dates and three ID photos, then submits
 * them in one encrypted request and, on success, opens QyfregisterSuccessActivity and closes
 * itself. On start it fetches account info to prefill the three text fields. Each photo tap opens
 * a single-image gallery picker, uploads the chosen file and keeps the returned FileUpBean in a
 * field. The submit button refuses to post until all three of those fields are set. The date
 * fields are filled by pickers in yyyy-MM-dd form, and the end-date logic later splits and parses
 * that text, so it depends on the pickers having written that format.
 */
package com.telneno.citymall.activity.qyf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.FileUpBean;
import com.telneno.citymall.bean.Qyfacctinfo;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 银联认证
 */
public class QyfRenzhengActivity extends BaseActivity {
    /**
     * Not annotated for binding like the fields below; initAllMembersView assigns it with
     * findViewById, so it is null before that call.
     */
    Button tv_queren;
    @BindView(R.id.et_xingming)
    TextView et_xingming;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_fenshengzheng)
    TextView et_fenshengzheng;
    /**
     * When nochangqi is checked, the submit handler requires et_endtime and sends it. changqi is
     * used only to show or hide the end-date row.
     */
    @BindView(R.id.nochangqi)
    RadioButton nochangqi;
    @BindView(R.id.changqi)
    RadioButton changqi;
    @BindView(R.id.et_endtime)
    TextView et_endtime;
    @BindView(R.id.et_kaishitime)
    TextView et_kaishitime;
    @BindView(R.id.zheng_img)
    ImageView zheng_img;
    @BindView(R.id.fan_img)
    ImageView fan_img;
    @BindView(R.id.shouchi_img)
    ImageView shouchi_img;
    /**
     * Upload results for the front, back and handheld photos. Each stays null until its upload
     * callback in onViewClicked assigns it. A new pick replaces the old result only once that
     * upload returns.
     */
    FileUpBean img_zheng;
    FileUpBean img_fan;
    FileUpBean img_shouchi;

    @Override
    protected String provideTitle() {
        return "银联认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qyfrenzheng;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Request tagged with this activity. When data is present it prefills name, phone and ID
        // number; when data is null the fields keep their current text. The "" + prefix turns each
        // value into a String, so a null getter result shows as the text null.
        OkGo.<BaseResponse<Qyfacctinfo>>post(Const.Url.QYF_ACCTINFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<Qyfacctinfo>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfacctinfo> response) {
                        if (response.data != null) {
                            et_xingming.setText("" + response.data.getRegister_name());
                            et_phone.setText("" + response.data.getRegister_phone());
                            et_fenshengzheng.setText("" + response.data.getRegister_idcard());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
        tv_queren = findViewById(R.id.tv_queren);
        // Only changqi's state drives the end-date row: checked hides it, unchecked shows it. The
        // submit handler decides whether an end date is needed from nochangqi instead.
        changqi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    findViewById(R.id.endtime_layout).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.endtime_layout).setVisibility(View.VISIBLE);
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes on only when ListenerUtils.checkDoubleClick returns true for this view id;
                // otherwise the tap is ignored.
                if (!ListenerUtils.checkDoubleClick(view.getId())){
                    return;
                }
                // Checks run in screen order and stop at the first gap with one toast, so the user
                // is told about one missing item at a time. The order is name, phone, ID number,
                // start date, end date, then the front, back and handheld photos.
                if (StringUtil.isEmpty("" + et_xingming.getText())) {
                    toast("请输入收款人姓名");
                    return;
                }
                if (StringUtil.isEmpty("" + et_phone.getText())) {
                    toast("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty("" + et_fenshengzheng.getText())) {
                    toast("请输入身份证号");
                    return;
                }
                if (StringUtil.isEmpty("" + et_kaishitime.getText())) {
                    toast("请输入开始时间");
                    return;
                }
                // The end date is mandatory only in the nochangqi case. With changqi checked, an
                // empty et_endtime passes.
                if (nochangqi.isChecked() && StringUtil.isEmpty("" + et_endtime.getText())) {
                    toast("请输入结束时间");
                    return;
                }
                if (img_zheng == null) {
                    toast("请上传身份证正面图案");
                    return;
                }
                if (img_fan == null) {
                    toast("请上传身份证反面图案");
                    return;
                }
                if (img_shouchi == null) {
                    toast("请上传手持身份证图案");
                    return;
                }
                // baseMap is shared inherited state, so it is cleared first. Without this, a key
                // from an earlier attempt could be sent again. For example, IDValidity set while
                // nochangqi was checked would linger after switching to changqi.
                baseMap.clear();
                baseMap.put("legalPersonName", "" + et_xingming.getText());
                baseMap.put("legalPersonPhone", "" + et_phone.getText());
                baseMap.put("legalPersonIdnum", "" + et_fenshengzheng.getText());
                baseMap.put("IDValidityBegin", "" + et_kaishitime.getText());
                // nochangqi sends longTimeOrNoPer "0" together with IDValidity. Otherwise it sends
                // "1" and no end date at all.
                if (nochangqi.isChecked()) {
                    baseMap.put("longTimeOrNoPer", "0");
                    baseMap.put("IDValidity", "" + et_endtime.getText());
                } else {
                    baseMap.put("longTimeOrNoPer", "1");
                }
                // Each photo is sent twice: its qyf_num under the plain key and its url under the
                // _fd key. The null checks above guarantee all three beans exist here.
                baseMap.put("legalPersonIdphotoa", "" + img_zheng.getQyf_num());
                baseMap.put("legalPersonIdphotob", "" + img_fan.getQyf_num());
                baseMap.put("legalPersonIdphotoc", "" + img_shouchi.getQyf_num());
                baseMap.put("legalPersonIdphotoa_fd", "" + img_zheng.getUrl());
                baseMap.put("legalPersonIdphotob_fd", "" + img_fan.getUrl());
                baseMap.put("legalPersonIdphotoc_fd", "" + img_shouchi.getUrl());
                // The whole map travels as one "parameter" value produced by
                // GeneralUtil.encryptParams, not as separate form fields.
                OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.QYF_CERT)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                        .execute(new JsonCallback<BaseResponse<Qyfsendcodebean>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<Qyfsendcodebean> response) {
                                // Starts the status screen without extras, then finishes so Back
                                // does not return to this form.
                                startActivity(new Intent(context, QyfregisterSuccessActivity.class));
                                QyfRenzhengActivity.this.finish();
                            }

                            // Runs after success or failure and hides the loading dialog.
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideDyDialog();
                            }
                        });

            }
        });
    }

    /**
     * Handles the three photo views and the two date fields, with the same double-click guard as
     * the submit button.
     */
    @OnClick({R.id.zheng_img, R.id.et_endtime, R.id.et_kaishitime, R.id.fan_img, R.id.shouchi_img})
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.shouchi_img:
                PictureSelector.create(QyfRenzhengActivity.this).openGallery(PictureMimeType.ofImage()).
                        imageEngine(GlideEngine.createGlideEngine()). // 外部传入图片加载引擎
                        isCompress(true).
                        maxSelectNum(1).
                        forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                if (result != null && result.size() == 1) {
                                    showDyDialog();
                                    // The dialog closes, the field is set and the compressed file
                                    // is drawn with 3 passed to intoRoundImageView, all inside the
                                    // upload callback. Until that callback runs, submission still
                                    // treats this photo as missing.
                                    OkGoInfoManager.getInstance().fileUpLoad_qyf(QyfRenzhengActivity.this, result.get(0), (fileUp) -> {
                                        img_shouchi = fileUp;
                                        hideDyDialog();
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(), shouchi_img, 3);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                break;
            // Same pick-and-upload flow as the handheld photo, storing into img_fan and drawing
            // into fan_img.
            case R.id.fan_img:
                PictureSelector.create(QyfRenzhengActivity.this).openGallery(PictureMimeType.ofImage()).
                        imageEngine(GlideEngine.createGlideEngine()). // 外部传入图片加载引擎
                        isCompress(true).
                        maxSelectNum(1).
                        forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                if (result != null && result.size() == 1) {
                                    showDyDialog();
                                    OkGoInfoManager.getInstance().fileUpLoad_qyf(QyfRenzhengActivity.this, result.get(0), (fileUp) -> {
                                        hideDyDialog();
                                        img_fan = fileUp;
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(), fan_img, 3);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                break;
            // Same pick-and-upload flow again, storing into img_zheng and drawing into zheng_img.
            case R.id.zheng_img:
                PictureSelector.create(QyfRenzhengActivity.this).openGallery(PictureMimeType.ofImage()).
                        imageEngine(GlideEngine.createGlideEngine()). // 外部传入图片加载引擎
                        isCompress(true).
                        maxSelectNum(1).
                        forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                if (result != null && result.size() == 1) {
                                    showDyDialog();

                                    OkGoInfoManager.getInstance().fileUpLoad_qyf(QyfRenzhengActivity.this, result.get(0), (fileUp) -> {
                                        img_zheng = fileUp;
                                        hideDyDialog();
                                        GlideUtils.getInstance().intoRoundImageView(result.get(0).getCompressPath(), zheng_img, 3);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                break;
            case R.id.et_kaishitime:
                // Hides the keyboard so it does not cover the picker.
                KeyboardUtils.hideSoftInput(activity);
                // 时间选择器
                Calendar startDate = Calendar.getInstance();
                try {
                    // The picker range is fixed to 2000-01-01 through 2100-01-01. If a parse
                    // failed, the empty catch would leave the calendar at the current moment.
                    startDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("2000-01-01"));
                } catch (ParseException e) {
                }
                Calendar endDate = Calendar.getInstance();
                try {
                    endDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("2100-01-01"));
                } catch (ParseException e) {
                }
                TimePickerView pvTime = getTimePicker2(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        String str = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        et_kaishitime.setText(str);
                        // Picking a start date also overwrites the end date with the same day 20
                        // years later. For example, 2015-06-30 gives an end of 2035-06-30,
                        // replacing any end date chosen before.
                        int y = Integer.parseInt(str.split("-")[0]);
                        y = y + 20;
                        et_endtime.setText(y + "-" + str.split("-")[1] + "-" + str.split("-")[2]);
                    }
                }, startDate, endDate);
                // Formatting today and parsing it back drops the time of day, so the picker opens
                // on today at midnight.
                String str = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                Calendar nowdate = Calendar.getInstance();
                try {
                    nowdate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("" + str));
                } catch (ParseException e) {
                }
                pvTime.setDate(nowdate);
                pvTime.show();
                break;
            case R.id.et_endtime:
                KeyboardUtils.hideSoftInput(activity);
                // Without a start date, the end picker has no range arguments and opens on the
                // current end text. If that text is empty or unparsable, the empty catch leaves
                // now as the current time.
                if (StringUtil.isEmpty("" + et_kaishitime.getText())) {
                    TimePickerView pvTime1 = getTimePicker((date, v) -> {
                        //选中事件回调
                        String str1 = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        et_endtime.setText(str1);
                    });
                    Calendar now = Calendar.getInstance();
                    try {
                        now.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("" + et_endtime.getText()));
                    } catch (ParseException e) {
                    }
                    pvTime1.setDate(now);
                    pvTime1.show();
                } else {
                    // 时间选择器
                    Calendar startDate1 = Calendar.getInstance();
                    try {
                        startDate1.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("" + et_kaishitime.getText()));
                    } catch (ParseException e) {
                    }
                    // The upper bound is the start date plus 50 years. For example, a start of
                    // 2015-06-30 gives a range ending 2065-06-30. parseInt and the [1] and [2]
                    // indexes assume the yyyy-MM-dd text that the start picker writes.
                    int y = Integer.parseInt(("" + et_kaishitime.getText()).split("-")[0]);
                    y = y + 50;
                    String str1 = "" + y + "-" + ("" + et_kaishitime.getText()).split("-")[1] + "-" + ("" + et_kaishitime.getText()).split("-")[2];
                    Calendar endDate1 = Calendar.getInstance();
                    try {
                        endDate1.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("" + str1));
                    } catch (ParseException e) {
                    }
                    TimePickerView pvTime2 = getTimePicker2(new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            //选中事件回调
                            String str = new SimpleDateFormat("yyyy-MM-dd").format(date);
                            et_endtime.setText(str);
                        }
                    }, startDate1, endDate1);
                    Calendar nowdate1 = Calendar.getInstance();
                    try {
                        // Opens on the end date already shown, usually the start plus 20 years set
                        // by the start picker. A failed parse leaves the current time.
                        nowdate1.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("" + et_endtime.getText()));
                    } catch (ParseException e) {
                    }
                    pvTime2.setDate(nowdate1);
                    pvTime2.show();
                }
                break;
            default:
                break;
        }
    }
}
