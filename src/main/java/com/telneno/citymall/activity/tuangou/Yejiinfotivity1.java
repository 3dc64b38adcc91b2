/*
 * Current-month performance summary screen. Each resume clears jianglilayout, posts to
 * VcmmonthPrize and, when the response code is 200, adds one name/value row per content2 entry. It
 * then fills the three summary text views from the current prize, ratio and ratio remark fields. A
 * tap on the mingxlayout area opens the detailed Yejiinfotivity screen, which calls the same
 * endpoint but reads its data list instead.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Yejiinfobean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.lzy.okgo.OkGo;

public class Yejiinfotivity1 extends BaseActivity {

    @BindView(R.id.jianglilayout)
    LinearLayout jianglilayout;
    @BindView(R.id.bili_amt)
    TextView bili_amt;
    /**
     * Nothing in this class writes bili_name or jiangjin_name, so their text comes from the
     * layout.
     */
    @BindView(R.id.bili_name)
    TextView bili_name;
    @BindView(R.id.jiangjin_amt)
    TextView jiangjin_amt;
    @BindView(R.id.jiangjin_name)
    TextView jiangjin_name;
    @BindView(R.id.jinxzorder)
    TextView jinxzorder;

    @Override
    protected String provideTitle() {
        return "本月业绩";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {


    }


    @Override
    protected void onResume() {
        super.onResume();

        initTopData();
        // The listener is set on every resume; each call replaces the previous one, so taps never
        // stack.
        findViewById(R.id.mingxlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Yejiinfotivity.class);
            }
        });
    }

    private void initTopData() {
        // Cleared before the request so rows from an earlier resume are not shown twice.
        jianglilayout.removeAllViews();
        OkGo.<BaseResponse<Yejiinfobean>>post(Const.Url.VcmmonthPrize).tag(this)
                .execute(new JsonCallback<BaseResponse<Yejiinfobean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<Yejiinfobean> response) {
                        // The response code is checked again here on top of whatever JsonCallback
                        // checks before calling onCodeSuccess; with any other code, the rows and
                        // summary are left as they were.
                        if (response.code == 200) {
                            if (response.data.getContent2().size() > 0) {
                                for (int i = 0; i < response.data.getContent2().size(); i++) {


                                    // Each content2 entry gets its own item_yejiinfo1 row holding
                                    // its name and value, in list order.
                                    View view = LayoutInflater.from(Yejiinfotivity1.this).inflate(R.layout.item_yejiinfo1, null, false);
                                    TextView name = view.findViewById(R.id.name);
                                    TextView value = view.findViewById(R.id.value);

                                    name.setText(response.data.getContent2().get(i).getName());

                                    value.setText(response.data.getContent2().get(i).getValue());


                                    jianglilayout.addView(view);
                                }

                            }
                            // Field mapping: bili_amt shows the current prize, jiangjin_amt shows
                            // the ratio, and jinxzorder shows the ratio remark.
                            bili_amt.setText(response.data.getCurrent_prize());
                            jiangjin_amt.setText(response.data.getRatio());
                            jinxzorder.setText(response.data.getRatio_remark());

                        }

                    }
                });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_yejiinfo1;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


}
