/*
 * Lets the user enter an address and an optional remark, then hands them to a StarAddressSmsPop to
 * complete. onViewClicked is reached through the ButterKnife listeners. It first filters repeated
 * clicks, then, for the add button, checks that the address is not empty, packs both fields into a
 * StarDtoResp and opens the popup. The screen closes only through the popup's callback, which
 * shows a toast and calls finish.
 */
package com.telneno.citymall.activity.earnings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.network.Resp.StarDtoResp;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.pop.StarAddressSmsPop;
import com.lxj.xpopup.XPopup;

public class StarAddressAddActivity extends BaseActivity {

    @BindView(R.id.starAddressName)
    EditText starAddressName;
    @BindView(R.id.starAddressRemark)
    EditText starAddressRemark;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_star_address_add;
    }

    @Override
    protected String provideTitle() {
        return "新增地址";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    @OnClick({R.id.starAddressLook, R.id.starAddressAdd})
    public void onViewClicked(View view) {
        // When ListenerUtils.checkDoubleClick returns false for this id, the click is dropped
        // before any branch runs.
        if (!ListenerUtils.checkDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()){
            case R.id.starAddressAdd:
                String address = starAddressName.getText().toString();
                // Only the address is required. getText().toString() is never null, so an empty
                // remark goes out as an empty string.
                if (TextUtils.isEmpty(address)){
                    toast("请输入地址");
                }else {
                    StarDtoResp starDto = new StarDtoResp();
                    // The type is a fixed code. The card fields are set on whatever getCard_dto
                    // returns, so a fresh StarDtoResp must already hold that object or this
                    // throws.
                    starDto.setType("10");
                    starDto.getCard_dto().setAddress(address);
                    starDto.getCard_dto().setRemark(starAddressRemark.getText().toString());
                    // Back press and outside touch cannot dismiss the popup, so it closes only
                    // through its own controls. moveUpToKeyboard shifts it above the soft
                    // keyboard.
                    new XPopup.Builder(context)
                            .moveUpToKeyboard(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new StarAddressSmsPop(activity, starDto, ()->{
                                // The lambda given to the popup shows this toast and closes the
                                // screen whenever the popup calls it.
                                toast("添加成功");
                                finish();
                            })).show();
                }

                break;
        }
    }
}
