/*
 * Shows a single-choice list of video report reasons. On start it reads an optional videoId from
 * the intent, attaches an adapter over report_second, and posts an encrypted request. The success
 * callback flattens each category's second-level reasons into that list and refreshes it.
 * selectindex marks the checked row and changes when a row is tapped.
 */
package com.telneno.citymall.activity;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.RepReasonBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportReasonActivity extends BaseActivity {

    private EmptyAdapter<String> adapter;
    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    private String videoId;

    @Override
    protected int provideContentViewId() {
        return R.layout.public_title_recycler;
    }

    @Override
    protected String provideTitle() {
        return "视频举报";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Backing list shared with the adapter by reference, so filling it and notifying is enough to
     * show new rows.
     */
    List<String> report_second = new ArrayList<>();
    private List<RepReasonBean> beanList = new ArrayList<>();
    /**
     * Position of the checked row; starting at 0 makes the first reason checked once rows arrive.
     */
    int selectindex = 0;
    @Override
    protected void initAllMembersView() {
        baseBundle = getIntent().getExtras();
        if (baseBundle != null) {
            videoId = baseBundle.getString("videoId");
        }
        // The adapter must exist before the request, since the success callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        getList();
    }

    public void getList() {
        // Clears the shared parameter map so nothing from an earlier request is sent.
        baseMap.clear();
        OkGo.<BaseResponse<List<RepReasonBean>>>post(Const.Url.REP_REASON)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<List<RepReasonBean>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<RepReasonBean>> response) {
                        beanList.clear();
                        beanList.addAll(response.data);
                        // Flatten the second-level reasons of every category into one list
                        for (int i = 0; i < response.data.size(); i++) {
                            // Example: categories with 3 and 2 second-level reasons yield 5 rows,
                            // in category order.
                            report_second.addAll(response.data.get(i).getSecond());
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void initAdapter() {
        adapter = new EmptyAdapter<String>(context, R.layout.item_report_item, report_second) {

            @Override
            protected void convert(ViewHolder holder, String s, int i) {
                CheckBox view = holder.getView(R.id.report_chekbox);

                holder.setText(R.id.tv_name, s);

                // Both branches are needed because recycled holders keep the previous checkbox
                // state.
                if (i==selectindex){
                    view.setChecked(true);

                }else {
                    view.setChecked(false);
                }

                // Captures the bound position; the full refresh unchecks the old row and checks
                // this one.
                holder.setOnClickListener(R.id.itemReportItem, view1 -> {
                    selectindex = i;
                    notifyDataSetChanged();
                });
            }
        };
        publicRecycler.setAdapter(adapter);
    }
}
