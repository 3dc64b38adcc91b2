/*
 * Runs the quick-pay bank-card binding screen. On start it posts an encrypted empty map to
 * GETADAPAY and, unless the reply code is 72000, fills the phone field from the reply. Pressing
 * registerGetCode validates the form, builds card_id and tel_no, adds vip_code and expiration when
 * xinyong is checked, and passes the map to the presenter. A 200 reply in sendSMSSuccess stores
 * the returned Qyfsendcodebean. Pressing addressEditSave requires that stored object and a typed
 * code, then posts apply_id and sms_code to FASTPAYBANDYZ. The inherited baseMap is shared by all
 * three requests and is cleared before each one.
 */
package com.telneno.citymall.activity.kuaijiepay;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.GetThirdBankbean;
import com.telneno.citymall.bean.Kjuserrz;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.QyfCreadbankPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CreateCarkActivity extends ToolBarSmsActivity<QyfCreadbankPresenter> implements RegisterView<LoginBean> {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.carkid)
    EditText carkid;
    @BindView(R.id.vip_code)
    EditText vip_code;
    @BindView(R.id.expirationyue)
    TextView expirationyue;
    @BindView(R.id.expirationnian)
    TextView expirationnian;
    @BindView(R.id.jieji)
    RadioButton jieji;
    @BindView(R.id.xinyong)
    RadioButton xinyong;
    @BindView(R.id.registerGetCode)
    TextView btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Set only by a 200 reply in sendSMSSuccess and null until then; addressEditSave refuses to
     * submit while it is null, and its getId() becomes apply_id.
     */
    Qyfsendcodebean qyfsendcodebean;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        BarUtils.setStatusBarLightMode(this, true);
        // The radios toggle the credit-card rows: checking jieji hides the expiration and vip_code
        // layouts, and checking xinyong shows them. Each handler acts only when its own button
        // becomes checked, so one switch runs exactly one branch and swaps the text colours.
        jieji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    jieji.setTextColor(getResources().getColor(R.color.white));
                    xinyong.setTextColor(getResources().getColor(R.color.text_surface));
                    findViewById(R.id.expirationlayout).setVisibility(View.GONE);
                    findViewById(R.id.vip_codelayout).setVisibility(View.GONE);
                }
            }
        });
        xinyong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    xinyong.setTextColor(getResources().getColor(R.color.white));
                    jieji.setTextColor(getResources().getColor(R.color.text_surface));
                    findViewById(R.id.expirationlayout).setVisibility(View.VISIBLE);
                    findViewById(R.id.vip_codelayout).setVisibility(View.VISIBLE);
                }
            }
        });
        // Cleared so this lookup posts no keys left from another request; the whole map is
        // encrypted into the single "parameter" form field.
        baseMap.clear();
        OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.GETADAPAY).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                        // Only a reply code other than 72000 prefills the phone field from the
                        // returned data.
                        if(response.code!=72000){
                            phone.setText(""+response.data.getTel_no());
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<Kjuserrz>> response) {
                        super.onError(response);

                    }
                });
    }

    @Override
    public QyfCreadbankPresenter createPresenter() {
        return new QyfCreadbankPresenter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_kjcark_creat;
    }

    @Override
    protected String provideTitle() {
        return "绑定银行卡";
    }

    @Override
    protected String provideButton() {
        return "";
    }


    @OnClick({R.id.expirationyue, R.id.expirationnian,R.id.addressEditSave,R.id.registerGetCode})
    public void onViewClicked(View view) {
        // Drops a repeated click on the same view id as judged by ListenerUtils, on top of the
        // debouncing the binding listeners already do.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.addressEditSave:
                // The submit order is fixed: an SMS code must be typed and a code request must
                // have succeeded before showPickerView sends the confirmation request.
                if (StringUtil.isEmpty(""+etCode.getText())) {
                    toast("请输入验证码");
                    return;
                }
                if(qyfsendcodebean==null){
                    toast("请先获取验证码");
                    return;
                }
                showPickerView();
                break;
            case R.id.expirationyue:
            case R.id.expirationnian:
                KeyboardUtils.hideSoftInput(activity);
                // The picker range runs from now to January 1 of the year ten years ahead, built
                // by parsing that year with "-01-01"; if parsing failed, years would stay at the
                // current instant.
                Calendar selectedDate = Calendar.getInstance();  //当前时间
                selectedDate.setTime(new Date(System.currentTimeMillis()));
                Calendar endDate = Calendar.getInstance();
                endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 10);
                int year = endDate.get(Calendar.YEAR);
                Calendar years = Calendar.getInstance();
                try {
                    years.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(year + "-01-01"));
                } catch (ParseException e) {


                }
                // The chosen date is formatted as yyyy-MM and split: the month part goes to
                // expirationyue and the last two year digits go to expirationnian. For example,
                // month 07 of a year ending in 31 shows "07" and "31".
                TimePickerView pvTime = getTimePicker_nian((date, v) -> {
                    String da = new SimpleDateFormat("yyyy-MM").format(date);
                    expirationyue.setText(da.split("-")[1]);
                    expirationnian.setText(da.split("-")[0].substring(da.split("-")[0].length() - 2));

                }, selectedDate, years);
                // The picker opens on a fixed date set in code, keeping today's time of day. If
                // that date is already before now, it opens on now instead, so the initial
                // position never falls before the range start.
                Calendar d = Calendar.getInstance();
                d.setTime(new Date(System.currentTimeMillis()));
                d.set(2023, 9, 10);
                if (d.before(selectedDate)) {
                    d = selectedDate;
                }
                pvTime.setDate(d);
                //弹出时间选择器
                pvTime.show();
                break;
            case R.id.registerGetCode:
                // Phone and card number are always required; the security code and both expiry
                // parts are required only for xinyong.
                if (TextUtils.isEmpty(phone.getText() + "")) {
                    toast("请输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(carkid.getText().toString().trim())){
                    toast("请输入银行卡号");
                    return;
                }
                if (xinyong.isChecked()){
                    if(TextUtils.isEmpty(vip_code.getText().toString().trim())){
                        toast("请输入信用卡安全码");
                        return;
                    }
                    if(TextUtils.isEmpty(expirationnian.getText().toString().trim())){
                        toast("请输入信用卡有效期");
                        return;
                    }
                    if(TextUtils.isEmpty(expirationyue.getText().toString().trim())){
                        toast("请输入信用卡有效期");
                        return;
                    }
                }
                // The loading dialog shown here is closed by hideDyDialog in sendSMSSuccess,
                // successqyfResponse or onFinishview.
                showDyDialog();
                baseMap.clear();
                baseMap.put("card_id",""+carkid.getText());
                baseMap.put("tel_no",phone.getText()+"");
                if (xinyong.isChecked()){
                    baseMap.put("vip_code",""+vip_code.getText());
                    // Expiry is sent as month/year-suffix, for example "07/31".
                    baseMap.put("expiration",""+expirationyue.getText()+"/"+expirationnian.getText());
                }
                presenter.yanzhengmether(baseMap);
                break;
        }
    }
    /**
     * Confirms the binding with the stored apply id and the typed SMS code, and hides the dialog
     * on every outcome. On code 200 it posts "addcarSuccess" on the default EventBus for
     * subscribers elsewhere, then closes the screen. Any other code shows the server message.
     */
    private void showPickerView() {
        showDyDialog();
        baseMap.clear();
        baseMap.put("apply_id",""+qyfsendcodebean.getId());
        baseMap.put("sms_code",""+etCode.getText());
        OkGo.<BaseResponse<GetThirdBankbean>>post(Const.Url.FASTPAYBANDYZ).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GetThirdBankbean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<GetThirdBankbean> response) {
                        hideDyDialog();
                        if(response.code==200){
                            EventBus.getDefault().post("addcarSuccess");
                            finish();
                        } else {
                            toast(response.message);
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<GetThirdBankbean>> response) {
                        super.onError(response);
                        hideDyDialog();
                    }

                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void successqyfResponse(BaseResponse<Qyfsendcodebean> response) {
        hideDyDialog();
        // Closes the screen on code 200; any other code shows a generic failure toast.
        if (response.code == 200) {
           finish();
        }else {
            toast("失败");
        }
    }

    @Override
    public void successResponse(BaseResponse<LoginBean> response) {

    }

    @Override
    public void onFinishview() {
        hideDyDialog();
    }

    @Override
    public void validDateSuccess() {

    }

    @Override
    public void sendSMSSuccess(BaseResponse<Qyfsendcodebean> response) {
        // On code 200 it passes btnGetCode to showCheckCodeEnable_60 and keeps response.data for
        // the submit step. On any other code it shows the message and leaves any earlier stored
        // object in place.
        hideDyDialog();
        if (response.code == 200) {
            showCheckCodeEnable_60(btnGetCode);
            qyfsendcodebean=response.data;
        } else {
            toast(response.message);
        }
    }

    @Override
    protected void updateUIPostAsyncTask() {

    }

    /**
     * These RegisterView callbacks are empty; in this class only sendSMSSuccess,
     * successqyfResponse and onFinishview react to the presenter.
     */
    @Override
    public void successData(LoginBean bean) {
    }

    @Override
    public void token(TokenBean bean) {

    }

    @Override
    public void success(LoginBean bean) {
    }

    @Override
    public void sendpaySMSErrer(LoginBean bean) {

    }

    @Override
    public void sendpaySMSSuccess(Qyfsendcodebean qyfsendcodebean) {

    }

}
