/*
 * Store-side shipping form: the seller picks a courier from a server list and enters a tracking
 * number for the order whose id arrived in the "orderId" extra. Tapping orderShipWlName requests
 * couriers from SHOP_ORDER_B_EXP and shows them in a ConditionPickerBuilder picker; the chosen
 * item fills express_no and the displayed company name. Tapping orderShipWlBt checks both inputs
 * and posts them with store_order_id to SHOP_ORDER_B_SEND as the encrypted "parameter" value. It
 * then shows the server message and closes. Both requests are tagged with this activity.
 */
package com.telneno.citymall.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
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

/**
 * 描述 : 店铺后台:订单发货
 */
public class OrderShipmentsActivity extends BaseActivity {

    @Override
    protected String provideTitle() {
        return "发货";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_shipments;
    }

    private String store_order_id;
    /**
     * Set only by the courier picker. It stays null until a courier is chosen, while the company
     * name sent with it is read back from the TextView.
     */
    private String express_no;

    @BindView(R.id.orderShipWlName)
    TextView orderShipWlName;
    @BindView(R.id.orderShipWlNum)
    EditText orderShipWlNum;

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        store_order_id = getIntent().getStringExtra("orderId");
    }

    @OnClick({R.id.orderShipWlName, R.id.orderShipWlBt})
    public void onViewClicked(View view) {
        // A false result from the click check drops the tap before any request is sent.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.orderShipWlName:
                OkGo.<BaseResponse<List<ExpressBean>>>post(Const.Url.SHOP_ORDER_B_EXP).tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BaseResponse<List<ExpressBean>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<ExpressBean>> response) {
                        // With no data in the response no picker is shown, and the current
                        // selection is kept.
                        if (null != response.data) {
                            ConditionPickerBuilder builder = new ConditionPickerBuilder(activity, response.data, (OnConditionSelectListener<ExpressBean>) (index, item) -> {
                                express_no = item.getExpress_no();
                                orderShipWlName.setText(item.getCompany_name());
                            });
                            builder.setSubmitColor(R.color.shop_red).setCancelColor(R.color.text_second).build().show();
                        }
                    }
                });
                break;
            case R.id.orderShipWlBt:
                String wl_name = orderShipWlName.getText().toString();
                // In this class the courier name is set only by the picker. break exits the
                // switch, so no shipment request is made while either field is empty.
                if (TextUtils.isEmpty(wl_name)) {
                    toast("选择物流");
                    break;
                }
                String wl_num = orderShipWlNum.getText().toString();
                if (TextUtils.isEmpty(wl_num)) {
                    toast("扫描或输入单号");
                    break;
                }
                // Cleared first so entries left in the shared map by earlier requests are not sent
                // with the shipment.
                baseMap.clear();
                baseMap.put("store_order_id", store_order_id);
                baseMap.put("express_company_name", wl_name);
                baseMap.put("express_no", express_no);
                baseMap.put("express_send_sn", wl_num);
                OkGo.<BlankResponse>post(Const.Url.SHOP_ORDER_B_SEND).tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        // finish() runs only in the success callback, so the form stays open if
                        // the request never reaches onCodeSuccess.
                        toast(response.message);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
