/*
 * Edits a store name. The current name comes in the "storeName" intent extra and fills the text
 * field. The save control (mTvEdit) changes color and clickability depending on whether the text
 * differs from that starting value. Saving trims the input, rejects an empty result, hands the
 * name to ChgStorePresenter and calls change. A successful reply arrives in model, which shows a
 * toast and closes the screen, while the clear icon only empties the field.
 */
package com.telneno.citymall.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.bean.StoreImgBean;
import com.telneno.citymall.presenter.ChgStorePresenter;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.view.base.EntityView;

/**
 * 修改店铺名称
 */

public class StoreNameActivity extends BaseActivity<ChgStorePresenter> implements EntityView<StoreImgBean> {

    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    /**
     * Trimmed text captured at save time.
     */
    private String mNickname;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store_name;
    }

    @Override
    protected String provideTitle() {
        return "修改店铺名称";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    protected void initAllMembersView() {
        mTvEdit.setVisibility(View.VISIBLE);
        // The launching intent must carry extras. A missing "storeName" key gives null, and
        // setText shows that as an empty field.
        final String nickname = getIntent().getExtras().getString("storeName");
        mEtNickname.setText(nickname);

        // Starts in the light color, the same color the watcher below uses for the unchanged
        // state.
        mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the raw, untrimmed text with the starting name. "Shop " differs from
                // "Shop" and turns saving on, though the save path trims it back.
                if (s.toString().equals(nickname)) {
                    mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
                    mTvEdit.setClickable(false);
                } else {
                    mTvEdit.setTextColor(getResources().getColor(R.color.colorPurple));
                    mTvEdit.setClickable(true);
                }
            }
        });
    }

    @Override
    public ChgStorePresenter createPresenter() {
        return new ChgStorePresenter(getContext());
    }

    @Override
    public void model(StoreImgBean list) {
        toast("修改成功");
        finish();
    }

    @OnClick({R.id.iv_clear, R.id.tv_edit})
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing fires the watcher, so the save control turns active unless the starting
                // name was empty.
                mEtNickname.setText("");
                break;
            case R.id.tv_edit:
                mNickname = mEtNickname.getText().toString().trim();

                if (TextUtils.isEmpty(mNickname)) {
                    toast("店铺名称不能为空");
                    return;
                }

                // The setter must run before change so the presenter already holds the new name.
                presenter.setStore_name(mNickname);
                presenter.change();
                break;
        }
    }
}
