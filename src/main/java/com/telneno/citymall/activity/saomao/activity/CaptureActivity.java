package com.telneno.citymall.activity.saomao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.utils.Constant;

/**
 * Stand-in for the QR scan screen (the camera scanner is not rebuilt): the scanned text is typed
 * into a field, and confirming returns it with RESULT_OK under Constant.INTENT_EXTRA_KEY_QR_SCAN.
 */
public class CaptureActivity extends BaseActivity {

    @BindView(R.id.captureText)
    EditText captureText;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_capture;
    }

    @Override
    protected String provideTitle() {
        return "扫一扫";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    @OnClick(R.id.captureConfirm)
    public void onViewClicked(View view) {
        setResult(RESULT_OK, new Intent().putExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN, captureText.getText().toString().trim()));
        finish();
    }
}
