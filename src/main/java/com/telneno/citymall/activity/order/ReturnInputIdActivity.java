/*
 * Collects a company and a number for one after-sales record and submits them. The record id
 * arrives as the "refund_id" extra. Tapping the company field fetches a list from SHOP_ORDER_B_EXP
 * and shows a picker, and the pick sets both the displayed name and express_no. Commit checks the
 * two text fields and packs them with the id, express_no and the remark into the shared baseMap.
 * It encrypts that map as "parameter", posts it to ORDER_RETURN_Send and closes the screen on
 * success.
 */
package com.telneno.citymall.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseAddressActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ExpressBean;
import com.telneno.citymall.listener.OnConditionSelectListener;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.ConditionPickerBuilder;
import com.lzy.okgo.OkGo;

import java.util.List;

public class ReturnInputIdActivity extends BaseAddressActivity {

    @BindView(R.id.danHao)
    EditText danHao;
    @BindView(R.id.danHaoGongSi)
    TextView danHaoGongSi;
    @BindView(R.id.danHaoShuoMing)
    EditText danHaoShuoMing;

    String refund_id;
    private AMapLocationClient mLocationClient;
    /**
     * Set only by the picker callback, and null until a company is picked.
     */
    private String express_no;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_inputid;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "输入单号";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        // Runs BaseAddressActivity's own setup before the extra is read.
        super.initAllMembersView();
        refund_id = getIntent().getStringExtra("refund_id");

        // Switches the status bar to light mode with dark icons.
        BarUtils.setStatusBarLightMode(this, true);
    }


    @OnClick({R.id.commit, R.id.danHaoGongSi})
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.commit:
                // Input is trimmed, so whitespace-only counts as empty. The number is checked
                // before the company, and the first failure shows a toast and returns without a
                // request.
                String danHaoS = danHao.getText().toString().trim();
                if (TextUtils.isEmpty(danHaoS)) {
                    toast("请输入单号");
                    return;
                }
                String danHaoGongSis = danHaoGongSi.getText().toString().trim();
                if (TextUtils.isEmpty(danHaoGongSis)) {
                    toast("请输入物流公司");
                    return;
                }
                baseMap.clear();
                baseMap.put("refund_id", refund_id);
                baseMap.put("company_name", danHaoGongSis);
                baseMap.put("express_no", express_no);
                baseMap.put("send_sn", danHaoS);
                // The "" + concatenation converts the Editable to a String, so an empty remark is
                // sent as "".
                baseMap.put("remark", "" + danHaoShuoMing.getText());
                OkGo.<BlankResponse>post(Const.Url.ORDER_RETURN_Send)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                        .execute(new JsonCallback<BlankResponse>(activity) {
                            @Override
                            public void onCodeSuccess(BlankResponse response) {
                                toast("输入完成");
                                // The form closes only on a success code; on failure it stays open
                                // with its input.
                                finish();
                            }
                        });
                break;
            case R.id.danHaoGongSi:

                // The list is fetched on every tap of the field; nothing is cached between taps.
                OkGo.<BaseResponse<List<ExpressBean>>>post(Const.Url.SHOP_ORDER_B_EXP)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                        .execute(new JsonCallback<BaseResponse<List<ExpressBean>>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<List<ExpressBean>> response) {
                                if (response.data != null) {
                                    // The selection writes the company name and express_no
                                    // together, so the shown name and the sent value match.
                                    new ConditionPickerBuilder<>(activity, response.data, (OnConditionSelectListener<ExpressBean>) (options1, option1) -> {
                                        express_no = option1.getExpress_no();
                                        danHaoGongSi.setText(option1.getCompany_name());

                                    }).setSubmitColor(R.color.shop_red).setCancelColor(R.color.text_second).build().show();
                                }

                            }
                        });


                break;
        }
    }

}
