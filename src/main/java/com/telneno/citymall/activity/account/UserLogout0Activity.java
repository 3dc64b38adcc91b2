/*
 * Shows the first account-cancellation screen. It loads a notice from the server, fills the title
 * and a list of notice items, and then asks for the recovery-fee configuration. The two requests
 * are chained: the fee request is made only after the notice returns non-null data. The fee row
 * and the Next button are made visible only when that second response also carries data. Next
 * opens UserLogout1Activity and finishes this screen.
 */
package com.telneno.citymall.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.BackConfigBean;
import com.telneno.citymall.bean.UserCloseNoticeBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class UserLogout0Activity extends BaseActivity {


    @BindView(R.id.logout2Title)
    TextView logout2Title;
    @BindView(R.id.logout2Price)
    TextView logout2Price;
    @BindView(R.id.logout2Next)
    Button logout2Next;
    @BindView(R.id.logout2PriceLay)
    LinearLayout logout2PriceLay;
    @BindView(R.id.logout2List)
    RecyclerView logout2List;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_logout0;
    }

    @Override
    protected String provideTitle() {
        return "注销申请";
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
        // The notice request takes no parameters. Its callback receives the activity, unlike the
        // fee request below.
        OkGo.<BaseResponse<UserCloseNoticeBean>>post(Const.Url.USER_CLOSE_NOTICE)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<UserCloseNoticeBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<UserCloseNoticeBean> response) {
                        // With null data the title and list stay empty and the fee request is
                        // never made.
                        if (response.data != null) {
                            logout2Title.setText(response.data.getTitle());
                            initRecycler(response.data.getLists());
                            getUserBackData();
                        }
                    }
                });
    }

    private void getUserBackData() {
        OkGo.<BaseResponse<BackConfigBean>>post(Const.Url.USER_BACK_CONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<BackConfigBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<BackConfigBean> response) {
                        if (response.data != null) {
                            logout2PriceLay.setVisibility(View.VISIBLE);
                            logout2Next.setVisibility(View.VISIBLE);
                            // Builds the third notice point from the fee. For example, a fee value
                            // of "10" gives "3、申请恢复账号数据需要缴纳10元手续费 。".
                            logout2Price.setText("3、申请恢复账号数据需要缴纳"+response.data.getMember_get_back_money()+"元手续费 。");
                        }
                    }
                });
    }

    private void initRecycler(List<UserCloseNoticeBean.ListsBean> lists) {
        // Each row uses item_logout_notice, and convert fills its title and description from the
        // matching list entry.
        logout2List.setAdapter(new CommonAdapter<UserCloseNoticeBean.ListsBean>(context, R.layout.item_logout_notice, lists) {
            @Override
            protected void convert(ViewHolder holder, UserCloseNoticeBean.ListsBean item, int position) {
                holder.setText(R.id.itemLogoutTitle, item.getTitle());
                holder.setText(R.id.itemLogoutDesc, item.getDesc());
            }
        });
    }

    @OnClick(R.id.logout2Next)
    public void onViewClicked() {
        // Finishing removes this screen, so going back from the next step does not return here.
        startActivity(UserLogout1Activity.class);
        finish();
    }
}
