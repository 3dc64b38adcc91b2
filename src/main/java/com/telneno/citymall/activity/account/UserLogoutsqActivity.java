/*
 * Shows the closing-reason screen: on start it fills a one-item reason list and opens a confirm
 * dialog over it. Cancelling the dialog finishes the screen, while confirming only closes the
 * dialog. A row tap marks that row as selected by index and redraws the list, and the next button
 * opens UserLogout0Activity and finishes this screen.
 */
package com.telneno.citymall.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 注销页面
 */
public class UserLogoutsqActivity extends BaseActivity {
    @BindView(R.id.logout2List)
    RecyclerView logout2List;
    ArrayList<String> yuanyin = new ArrayList<>();
    /**
     * Index of the selected reason; starting at 0 makes the first row checked.
     */
    int xuanzhongindex = 0;

    @Override
    protected void initAllMembersView() {
        yuanyin.add("安全/隐私顾虑");
        initRecycler(yuanyin);

        showtishi();
    }

    @Override
    protected String provideTitle() {
        return "账号注销";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_logoutsq;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    private void initRecycler(List<String> datas) {
        logout2List.setAdapter(new CommonAdapter<String>(context, R.layout.item_logout, datas) {
            @Override
            protected void convert(ViewHolder viewHolder, String s, int position) {
                viewHolder.setText(R.id.namest, s);
                // Each bind compares its position with the selected index, so only one row shows
                // the red check.
                if (position == xuanzhongindex) {

                    viewHolder.setImageResource(R.id.xuanzhang, R.mipmap.icon_check_red);
                }else {
                    viewHolder.setImageResource(R.id.xuanzhang, R.mipmap.icon_check_gray);
                }
                // The listener sits on the row layout with id popPayZfbLayout and captures the
                // position of this bind.
                viewHolder.setOnClickListener(R.id.popPayZfbLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ListenerUtils.checkDoubleClick(view.getId())) {
                            return;
                        }

                        // notifyDataSetChanged rebinds every row so the previous selection turns
                        // gray; e.g. with rows 0 and 1 and row 0 selected, tapping row 1 sets the
                        // index to 1 and row 0 redraws gray.
                        xuanzhongindex = position;
                        notifyDataSetChanged();
                    }
                });


            }
        });
    }

    @OnClick(R.id.logout2Next)
    public void onViewClicked() {
        // Finishing after starting the next screen means going back from it does not return here.
        startActivity(UserLogout0Activity.class);
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void showtishi(){
        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pop_system, (layer) -> {

            TextView titleTv = (TextView) layer.getView(R.id.tv_title);
            TextView contentTv = (TextView) layer.getView(R.id.tv_content);
            TextView tv_affirm = (TextView) layer.getView(R.id.tv_affirm);
            TextView tv_dismiss = (TextView) layer.getView(R.id.tv_dismiss);

            titleTv.setText("注销账户");
            contentTv.setText("账号注销成功后将无法恢复，请谨慎操作！");
            tv_affirm.setText("确定");
            tv_dismiss.setText("取消");

            // Cancel both closes the dialog and leaves the screen; confirm below only closes the
            // dialog.
            layer.getView(R.id.tv_dismiss).setOnClickListener(view -> {
                layer.dismiss();
                finish();
            });

            layer.getView(R.id.tv_affirm).setOnClickListener(view -> {
                layer.dismiss();
            });

        });
    }
}
