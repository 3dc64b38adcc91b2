/*
 * Shows the balance and settlement card of the user's quick-pay account and lets the user withdraw
 * that balance to the card. Each onResume clears kuaijie_yinlian and posts KJ_fetchSettleAcct. A
 * normal reply fills the four text views and stores the data, while code 7200 or a request error
 * opens a dialog that leads to CreateUSerpayActivity. Both click targets treat a non-null
 * kuaijie_yinlian as proof that the latest fetch succeeded. The withdraw request is sent only
 * after the user confirms a dialog that quotes the displayed balance and card number.
 */
package com.telneno.citymall.activity.tuangou;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.Kuaijie_yinlian;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.QyfRenzhengPresenter;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 提现到快捷支付卡
 */
public class Tixian_kj_Activity extends ToolBarSmsActivity<QyfRenzhengPresenter> {

    View addbanklayout;
    View bankinfolayout;
    TextView et_bankname;
    TextView et_bankno;
    TextView bankname;
    TextView et_zhanghyuyue;
    Button tv_queren;

    /**
     * Holds the last successful settlement-account reply; null means none has arrived since the
     * last onResume, and the click handlers treat that as not yet authenticated.
     */
    Kuaijie_yinlian kuaijie_yinlian;
    TextView more2;

    @Override
    protected void initAllMembersView() {

        addbanklayout= findViewById(R.id.addbanklayout);
        bankinfolayout= findViewById(R.id.bankinfolayout);

        et_bankname =  findViewById(R.id.et_bankname);
        et_bankno =  findViewById(R.id.et_bankno);
        bankname =  findViewById(R.id.bankname);
        et_zhanghyuyue =  findViewById(R.id.et_zhanghyuyue);
        tv_queren =  findViewById(R.id.tv_queren);

        RelativeLayout toolbar = findViewById(R.id.tool_bar);
        // The extra toolbar text view is found inside the tool_bar layout so that onResume can
        // hide it.
        more2 = toolbar.findViewById(R.id.tv_bar_more3);
    }

    @Override
    protected void onResume() {

        super.onResume();
        more2.setVisibility(View.GONE);

        // Cleared before each fetch so that an account from an earlier visit cannot be used for
        // withdrawal while the new request is pending or after it fails.
        kuaijie_yinlian =null;
        OkGo.<BaseResponse<Kuaijie_yinlian >>post(Const.Url.KJ_fetchSettleAcct).tag(this)
                .execute(new JsonCallback<BaseResponse<Kuaijie_yinlian>>() {
                    @Override
                    public void onCodeSuccess(final BaseResponse<Kuaijie_yinlian> response) {
                        // A reply with null data is ignored entirely, leaving kuaijie_yinlian null
                        // and the views unchanged.
                        if (response.data != null) {
                            hideDyDialog();
                            // Code 7200 gets the re-authentication prompt instead of filling the
                            // views, so kuaijie_yinlian stays null.
                            if(response.code==7200){
                                AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有重新银联认证，请先银联认证", (layer, dialogView) -> {
                                    layer.dismiss();
                                    startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));
                                });
                            }else{
                                //设置界面初始化
                                kuaijie_yinlian=response.data;
                                // Each value is concatenated with an empty string, so a null
                                // getter result shows as the text null; the balance text is parsed
                                // back to a double when the user confirms.
                                et_zhanghyuyue.setText(""+response.data.getBalance());
                                et_bankname.setText(""+response.data.getCard_id());
                                // Card name and phone number are joined by one space, e.g. "A" and
                                // "123" display as "A 123".
                                et_bankno.setText(response.data.getCard_name()+" "+response.data.getTel_no());
                                bankname.setText(""+response.data.getBank_name());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<Kuaijie_yinlian>> response) {
                        super.onError(response);
                        // Any request error shows the same authentication prompt as code 7200.
                        AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有重新银联认证，请先银联认证", (layer, dialogView) -> {
                            layer.dismiss();
                            startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    @OnClick({R.id.itemAddressEdit, R.id.tv_queren})
    public void onViewClicked(View view) {
        // Returns early when checkDoubleClick rejects a repeated tap on the same view id.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.itemAddressEdit:
                // Both branches open CreateUSerpayActivity with from=Tixian_kj_Activity. Only the
                // prompt differs: a request to re-authenticate when no account is loaded, or a
                // warning that changing the card requires rebinding.
                if(kuaijie_yinlian==null){
                    AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有重新银联认证，请先银联认证", (layer, dialogView) -> {
                        layer.dismiss();
                        startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));
                    });
                }else{
                    AnyLayerUtils.showSystemAnyLayer(context, "提示", "更换卡后，需要重新绑定银行卡", (layer, dialogView) -> {
                        layer.dismiss();
                        startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));
                    });
                }
                break;
            case R.id.tv_queren:
                if(kuaijie_yinlian==null){
                    AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有重新银联认证，请先银联认证", (layer, dialogView) -> {
                        layer.dismiss();
                        startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));
                    });
                }else{
                   //提现
                    if(Double.parseDouble(""+et_zhanghyuyue.getText())==0){
                        toast("您当前账户余额为:0.00，无法提现!");
                    }else{
                        // The title embeds the displayed balance and card text, e.g. balance 12.5
                        // and card 6222 give 您确定提现12.5元到卡号为：6222吗?
                        AnyLayerUtils.showSystemAnyLayer(context, "您确定提现" +et_zhanghyuyue.getText() + "元到卡号为："+et_bankname.getText()+"吗?", "", (layer, dialogView) -> {
                            layer.dismiss();
                            //进行提现
                            OkGo.<BaseResponse<Object>>post(Const.Url.queryAndWithdrawBalance).tag(this)
                            .execute(new JsonCallback<BaseResponse<Object>>( ) {
                                @Override
                                public void onCodeSuccess(final BaseResponse<Object> response) {
                                    // Only code 200 shows the success toast and closes the screen;
                                    // any other code leaves the screen open with no message.
                                    if (response.code == 200) {
                                        toast("提现成功");
                                        finish();
                                    }
                                }
                            });
                        });
                   }
                }

            break;

        }
    }

    @Override
    public QyfRenzhengPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "银联账户";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_kj_tixian;
    }

    @Override
    protected void updateUIPostAsyncTask() {
    }


}
