/*
 * Shows the user's after-sales records in a list, and each record can be deleted or opened in
 * detail. Records come from ORDER_RETURN_LIST when the screen is set up and again on every resume.
 * They are copied into dataList, which the adapter renders directly. A delete request removes the
 * record from that same list once the server confirms it. Tapping the view-details button or the
 * whole row opens ReturnGoodsDetailActivity with the record id passed as "refund_id".
 */
package com.telneno.citymall.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ReturnGoodsBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsLisActivity extends BaseActivity {

    /**
     * Backing list shared with dataAdapter. It is changed in place with clear, addAll and remove,
     * never replaced, because the adapter holds this same reference.
     */
    List<ReturnGoodsBean.DatasBean> dataList = new ArrayList<>();

    @BindView(R.id.orderAffirmList)
    RecyclerView orderAffirmList;
    /**
     * Created in initDataAdapter. Both network callbacks call notifyDataSetChanged on it, so it
     * must exist before any response arrives.
     */
    EmptyAdapter<ReturnGoodsBean.DatasBean> dataAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_returngoods_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "退换/售后";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        // The adapter is built before the first fetch because the fetch callback notifies it.
        initDataAdapter();
        getRetrunDataList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen returns to the foreground, so the list shows the
        // server's current records.
        getRetrunDataList();
    }

    private void getRetrunDataList() {
        // The request is tagged with the activity so OkGo can cancel it by tag, and it posts no
        // parameters.
        OkGo.<BaseResponse<ReturnGoodsBean>>post(Const.Url.ORDER_RETURN_LIST)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<ReturnGoodsBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<ReturnGoodsBean> response) {
                        // A null data leaves the current rows untouched. Otherwise the list is
                        // replaced wholesale, not merged.
                        if (response.data != null) {
                            dataList.clear();
                            dataList.addAll(response.data.getDatas());
                            dataAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds the adapter, sets its empty-state image and text, adds spacing between rows and
     * attaches the adapter to the RecyclerView.
     */
    private void initDataAdapter() {
        (dataAdapter = new EmptyAdapter<ReturnGoodsBean.DatasBean>(context, R.layout.item_return_good, dataList) {
            @Override
            protected void convert(ViewHolder holder, ReturnGoodsBean.DatasBean bean, final int i) {
                holder.setText(R.id.orderDetailGoodName, bean.getGoods_name());
                holder.setText(R.id.orderDetailGoodTag, "规格：" + bean.getGoods_attr_specs());
                holder.setText(R.id.orderDetailGoodNum, "x" + bean.getGoods_buy_num());
                holder.setText(R.id.orderDetailGoodPrice, "退款：" + bean.getAmt_goods());
                // The "" + concatenation turns a null into the text "null" instead of throwing.
                holder.setText(R.id.tuihuotuikuatv, "" + bean.getAudit_status_name());
                holder.setText(R.id.itemMyOrderShopName, "" + bean.getStore_name());

                ((ImageView) holder.getView(R.id.tuihuotuikuanioc)).setImageDrawable(null);
                // The status text picks the icon: containing "退货" loads iocn_eturn_huo, and
                // containing "退款" loads iocn_eturn_kuan. If both appear, both loads target the
                // same view and the second is issued last.
                if(bean.getAudit_status_name().contains("退货")){
                    GlideUtils.getInstance().intoImageView(R.mipmap.iocn_eturn_huo, (ImageView) holder.getView(R.id.tuihuotuikuanioc));
                }
                if(bean.getAudit_status_name().contains("退款")){
                    GlideUtils.getInstance().intoImageView(R.mipmap.iocn_eturn_kuan, (ImageView) holder.getView(R.id.tuihuotuikuanioc));
                }

                GlideUtils.getInstance().intoImageView(bean.getGoods_img(), (ImageView) holder.getView(R.id.orderDetailGoodHead));
                // The lambda captures this row's bean, so delete acts on the record shown when the
                // row was bound.
                holder.getView(R.id.delereturnbt).setOnClickListener(v ->
                        deleteRetrunjilu(bean)

                );

                holder.getView(R.id.chakanreturninfo).setOnClickListener(v ->
                        startActivity(new Intent(context, ReturnGoodsDetailActivity.class)
                                .putExtra("refund_id", bean.getId()))
                );

                holder.setOnClickListener(R.id.itemMyOrderLayout, v -> {
                    startActivity(new Intent(context, ReturnGoodsDetailActivity.class).putExtra("refund_id", bean.getId()));
                });
            }
        }).setEmptyViewres(R.mipmap.nodate1, "还没有相关订单哦");
        // Draws a 10dp gap in #f8f8f8 between rows. dp2px converts the 10dp to pixels for the
        // device density.
        orderAffirmList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerHeight(SizeUtils.dp2px(10))
                .setDividerColor(Color.parseColor("#f8f8f8"))
                .build());
        orderAffirmList.setAdapter(dataAdapter);
    }

    /**
     * Asks for confirmation first, and only the confirm callback sends the delete request.
     */
    private void deleteRetrunjilu(ReturnGoodsBean.DatasBean bean) {
        AnyLayerUtils.showSystemAnyLayer(context, "确定要删除记录？", "", (layer, view) -> {
            layer.dismiss();

            // baseMap is shared activity state. It is cleared so only refund_id is sent, encrypted
            // into the single "parameter" field.
            baseMap.clear();
            baseMap.put("refund_id", bean.getId());
            OkGo.<BlankResponse>post(Const.Url.ORDER_RETURN_DELETE)
                    .tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap))
                    .execute(new JsonCallback<BlankResponse>() {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {
                            toast("删除成功");
                            // The record is removed locally only after the server reports success,
                            // so a failed request leaves the list unchanged.
                            dataList.remove(bean);
                            dataAdapter.notifyDataSetChanged();
                        }
                    });

        });
    }
}
