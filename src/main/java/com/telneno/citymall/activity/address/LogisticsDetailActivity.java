/*
 * The order arrives as a Serializable extra. initAllMembersView shows its first goods image,
 * builds the adapter over dataList, then posts the order id to SHOP_ORDER_KUAIDI. The success
 * callback writes the carrier and code texts, refills dataList and notifies the adapter.
 */
package com.telneno.citymall.activity.address;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.LogisticsBean;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel tracking for the order passed in under "OrderBean": the carrier, the tracking number and
 * every trace entry of that order's parcel.
 */
public class LogisticsDetailActivity extends BaseActivity {

    @BindView(R.id.logisticsDetailImg)
    ImageView logisticsDetailImg;
    @BindView(R.id.logisticsDetailCompany)
    TextView logisticsDetailCompany;
    @BindView(R.id.logisticsDetailCode)
    TextView logisticsDetailCode;
    @BindView(R.id.logisticsDetailRecycler)
    RecyclerView logisticsDetailRecycler;

    private OrderBean.DatasBean orderBean;
    /**
     * Owned by this activity and handed to the adapter once. It is only cleared and refilled,
     * never replaced, so the adapter keeps the same list object.
     */
    private List<LogisticsBean.TracesBean> dataList = new ArrayList<>();
    private EmptyAdapter<LogisticsBean.TracesBean> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected String provideTitle() {
        return "物流详情";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        // Without the order there is nothing to track, so the screen finishes at once.
        orderBean = (OrderBean.DatasBean) getIntent().getSerializableExtra("OrderBean");
        if (orderBean == null) {
            // finish does not stop this method, so the return keeps the adapter setup and the
            // request from running with a null order.
            finish();
            return;
        }
        // The first good's image stands for the parcel.
        if (orderBean.getGoods_skus() != null && orderBean.getGoods_skus().size() > 0) {
            GlideUtils.getInstance().intoRoundImageView(orderBean.getGoods_skus().get(0).getGoods_img(), logisticsDetailImg, 3);
        }
        // initAdapter must come before getLogisticsData, because the response callback calls
        // notifyDataSetChanged on adapter.
        initAdapter();
        getLogisticsData();
    }

    /**
     * Fetches the carrier and trace entries for the order. The entries are shown in the order the
     * server sends them.
     */
    private void getLogisticsData() {
        // baseMap is shared request state, so it is cleared before order_id is added. The map is
        // then encrypted by GeneralUtil.encryptParams and sent as the single "parameter" field.
        baseMap.clear();
        baseMap.put("order_id", orderBean.getId());
        OkGo.<BaseResponse<LogisticsBean>>post(Const.Url.SHOP_ORDER_KUAIDI)//物流信息
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<LogisticsBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<LogisticsBean> result) {
                        // A response without data changes nothing on screen; the texts and the
                        // list keep their previous values.
                        if (result.data != null) {
                            logisticsDetailCompany.setText("物流公司：" + result.data.getCompany_name());
                            logisticsDetailCode.setText("物流单号：" + result.data.getLogisticCode());
                            // The old entries are cleared even when getTraces is null, so such a
                            // response leaves the list empty.
                            dataList.clear();
                            if (result.data.getTraces() != null) {
                                dataList.addAll(result.data.getTraces());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initAdapter() {
        adapter = new EmptyAdapter<LogisticsBean.TracesBean>(context, R.layout.item_logistics_detail, dataList) {
            @Override
            protected void convert(ViewHolder holder, LogisticsBean.TracesBean bean, int position) {
                holder.setText(R.id.itemLogisticsStation, bean.getAcceptStation());
                holder.setText(R.id.itemLogisticsTime, bean.getAcceptTime());
            }
        };
        // The adapter is given an image and the text '暂无物流信息' for its empty state.
        adapter.setEmptyViewres(R.mipmap.nodate1, "暂无物流信息");
        logisticsDetailRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
