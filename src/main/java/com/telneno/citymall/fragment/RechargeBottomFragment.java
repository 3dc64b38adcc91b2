/*
 * Presents a bottom-sheet dialog in which the user picks a recharge amount from a horizontal list
 * loaded from the server, chooses WeChat or Alipay, and submits. initData fetches the amounts and
 * builds the adapter; until that succeeds mAdapter is null and the submit button does nothing.
 * Each Recharge's is_select flag holds the selection, and the last item lets the user type a
 * custom amount that replaces its price. Submitting posts the chosen amount and method, then
 * passes the returned order to ZfbPay when an Alipay string is present and to WxPay otherwise.
 * is_press blocks repeat submits in the meantime.
 */
package com.telneno.citymall.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.RechargeBottomAdapter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.PayBean;
import com.telneno.citymall.bean.Recharge;
import com.telneno.citymall.bean.RechargeBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.pay.wx.WxPay;
import com.telneno.citymall.pay.zfb.ZfbPay;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeBottomFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private HttpParams mParams;
    private RechargeBottomAdapter mAdapter;
    private int page = 1;
    private boolean is_zfb = false;//false微信 true支付宝
    private LinearLayout ll_wx;
    private LinearLayout ll_zfb;
    private Button bt_ok;
    private TextView tv_weibi;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frameless style and custom bottom-sheet theme are set in onCreate, before
        // onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    public static RechargeBottomFragment newInstance() {

        return new RechargeBottomFragment();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Starts from the bottom-sheet dialog the superclass builds, then lets taps outside it
        // dismiss it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // ADJUST_NOTHING stops the sheet from being resized or pushed up when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the dialog adds it to the sheet
        // itself.
        View view = inflater.inflate(R.layout.pop_recharge_bottom, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recycle_view);
        ll_wx = view.findViewById(R.id.ll_wx);
        ll_zfb = view.findViewById(R.id.ll_zfb);
        bt_ok = view.findViewById(R.id.bt_ok);
        tv_weibi = view.findViewById(R.id.tv_weibi);
        ll_wx.setOnClickListener(this);
        ll_zfb.setOnClickListener(this);
        bt_ok.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The amounts scroll sideways. The layout manager is set here, but the adapter is attached
        // only later, in the initData callback.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Loading starts only after all views and click listeners exist, because the callback
        // binds to mRecyclerView.
        initData();
    }

    /**
     * Sends only the member id, encrypted under the "parameter" key, and on success builds a new
     * adapter from the returned list. Nothing happens on failure, so mAdapter stays null.
     */
    private void initData() {
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("memberId", UserInfo.getInstance().getMemberId());
        OkGo.<BaseResponse<RechargeBean>>post(Const.Url.RECHARGE).params("parameter", GeneralUtil.encryptParams(infoMap))
                .execute(new JsonCallback<BaseResponse<RechargeBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<RechargeBean> response) {
                        RechargeBean vitaminsBean = response.data;
                        mAdapter = new RechargeBottomAdapter(getContext(), vitaminsBean.list);
                        mAdapter.bindToRecyclerView(mRecyclerView);
                        // Shows activity_comment_empty when the returned list has no items.
                        mAdapter.setEmptyView(R.layout.activity_comment_empty);
                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Clicks that ListenerUtils.checkDoubleClick rejects for this
                                // position are dropped.
                                if (!ListenerUtils.checkDoubleClick(position)) return;
                                List<Recharge> recharges = adapter.getData();
                                // Every flag is cleared before the clicked one is set, so clicks
                                // leave one item selected; bt_ok sends the first selected item it
                                // finds.
                                for (int i = 0; i < recharges.size(); i++) {
                                    recharges.get(i).is_select = false;
                                }
                                recharges.get(position).is_select = true;
                                adapter.notifyDataSetChanged();
                                // The last item is the custom amount. A centred input layer opens,
                                // and on confirm the trimmed text replaces that item's price while
                                // it stays selected. Empty input only shows a toast and leaves the
                                // layer open.
                                if (position == (recharges.size() - 1)) {//说明点击了其他金额
                                    AnyLayerUtils.showBindCenterAnyLayer(getContext(), R.layout.pop_input_money, layer -> {
                                        layer.getView(R.id.tv_affirm).setOnClickListener(view1 -> {
                                            if (!ListenerUtils.checkDoubleClick(R.id.tv_affirm)) return;
                                            EditText editText = layer.getView(R.id.et_money);
                                            String money = editText.getText().toString().trim();
                                            if (TextUtils.isEmpty(money)) {
                                                Toast.makeText(getContext(), "金额不能为空", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            recharges.get(position).price = money;
                                            adapter.notifyDataSetChanged();
                                            layer.dismiss();
                                        });
                                    });
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Returns the height of the default display in pixels, read through the WindowManager of the
     * given context.
     */
    public static int getScreenHeight(@NonNull Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * Blocks repeated submits while a payment request is pending. It is set back to true in
     * onCodeSuccess, and in onFinish after a refused one.
     */
    private boolean is_press = true;
    @Override
    public void onClick(View v) {
        // ll_wx and ll_zfb set is_zfb and swap the two backgrounds to mark the chosen method;
        // WeChat is the default because is_zfb starts false.
        switch (v.getId()) {
            case R.id.ll_wx:
                is_zfb = false;
                ll_wx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                ll_zfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                break;
            case R.id.ll_zfb:
                is_zfb = true;
                ll_wx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                ll_zfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                break;
            case R.id.bt_ok:
                // Nothing happens while a payment request is pending or before the amount list has
                // loaded.
                if (!is_press || mAdapter == null) return;
                List<Recharge> rechargeList = mAdapter.getData();
                // Only the first selected item is paid for, because of the break after the
                // request. With no selection the loop ends without sending anything and is_press
                // stays true.
                for (Recharge recharge : rechargeList) {
                    if (recharge.is_select) {
                        // is_press is cleared before posting so a second tap cannot send a
                        // duplicate order.
                        is_press = false;
                        Map<String, Object> infoMap = new HashMap<>();
                        infoMap.put("memberId", UserInfo.getInstance().getMemberId());
                        // pay_method is 1 for Alipay and 2 for WeChat. amount is the item's price
                        // string, which for the last item may be the value the user typed.
                        infoMap.put("pay_method", is_zfb ? 1 : 2);
                        infoMap.put("amount", recharge.price);
                        OkGo.<BaseResponse<PayBean>>post(Const.Url.PAY).params("parameter", GeneralUtil.encryptParams(infoMap))
                                .execute(new JsonCallback<BaseResponse<PayBean>>() {
                                    @Override
                                    public void onCodeSuccess(BaseResponse<PayBean> response) {
                                        is_press = true;
                                        PayBean payBean = response.data;
                                        // The response picks the channel: a non-empty alipay
                                        // string goes to ZfbPay, and anything else sends the
                                        // weixin object, serialized to JSON by GsonUtils, to
                                        // WxPay. A toast appears only when payment succeeds.
                                        if (!TextUtils.isEmpty(payBean.alipay)) {//支付宝
                                            ZfbPay.getIntance(getActivity()).toAliPay(payBean.alipay, new ZfbPay.AliPayListener() {
                                                @Override
                                                public void onPaySuccess() {
                                                    ToastUtils.showShort("支付成功");
                                                }

                                                @Override
                                                public void onPayError(int code, String errorMessage) {
                                                }
                                            });
                                        } else {//微信
                                            WxPay.getIntance(getActivity()).toWxPay(GsonUtils.toJson(payBean.weixin), new WxPay.WxPayListener() {
                                                @Override
                                                public void onPaySuccess() {
                                                    ToastUtils.showShort("支付成功");
                                                }

                                                @Override
                                                public void onPayError(int code, String errorMessage) {
                                                }
                                            });

                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        is_press = true;
                                    }
                                });
                        break;
                    }
                }

                break;
        }
    }
}
