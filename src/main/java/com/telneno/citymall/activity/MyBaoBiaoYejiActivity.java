/*
 * Shows a performance report for a group. Once the base activity initializes its members, the
 * activity posts one request to the group-info endpoint. When the response has a success code, it
 * copies the group name and seven amount strings into eight bound text views. The callback writes
 * to the annotated view fields, so those fields must already be bound when the response arrives.
 * No presenter and no title-bar button are supplied.
 */
package com.telneno.citymall.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ShequnBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.lzy.okgo.OkGo;

public class MyBaoBiaoYejiActivity extends BaseActivity {



    @BindView(R.id.tv_helloName)
    TextView tv_helloName;
    @BindView(R.id.tv_dingdanzs)
    TextView tv_dingdanzs;
    @BindView(R.id.tv_baozhang)
    TextView tv_baozhang;
    @BindView(R.id.tv_jiangjin)
    TextView tv_jiangjin;
    @BindView(R.id.tv_hongbao)
    TextView tv_hongbao;
    @BindView(R.id.tv_jinru)
    TextView tv_jinru;
    @BindView(R.id.tv_15ri)
    TextView tv_15ri;
    @BindView(R.id.tv_jinruwan)
    TextView tv_jinruwan;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_baobiaoyej;
    }

    @Override
    protected String provideTitle() {
        return "业绩表";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        initTopData();
    }

    /**
     * The request is tagged with this activity, which lets OkGo cancel it by tag. The callback is
     * built with the activity so it can use the activity as its context.
     */
    private void initTopData(){
        OkGo.<BaseResponse<ShequnBean>>post(Const.Url.VcmgroupInfo).tag(this)
                .execute(new JsonCallback<BaseResponse<ShequnBean>>(activity) {

                    @Override
                    public void onCodeSuccess(BaseResponse<ShequnBean> response) {
                        // A null payload leaves every view showing its layout text. The name is
                        // concatenated with the report suffix, so a null name shows as the text
                        // "null" in front of it.
                        if (response.data != null){
                            tv_helloName.setText(response.data.getName()+"业绩报表");
                            tv_dingdanzs.setText(response.data.getVcm_order_amt());
                            tv_baozhang.setText(response.data.getOperate_amt());
                            tv_jiangjin.setText(response.data.getPayback_amt());
                            tv_hongbao.setText(response.data.getRed_amt());
                            tv_jinru.setText(response.data.getAssignment_today());
                            tv_15ri.setText(response.data.getAssignment_15());
                            tv_jinruwan.setText(response.data.getToday_amt());
                        }
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means no presenter is attached to this screen.
        return null;
    }


}
