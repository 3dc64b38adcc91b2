/*
 * Lets the user pick one product from the shop's goods list and returns it to the calling screen.
 * initAdapter must run before getGoodsData, because the request callback refreshes the adapter.
 * beanList is shared by the adapter, the request callback and the confirm button. The checkboxes
 * keep at most one item marked, and confirm sends that item's goods back under "GoodBean" with
 * RESULT_OK.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.BGoodListBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseProActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.chooseGoodConfirm)
    Button chooseGoodConfirm;

    private EmptyAdapter<BGoodListBean.DatasBean> adapter;

    /**
     * One list instance is handed to the adapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<BGoodListBean.DatasBean> beanList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choose_product;
    }

    @Override
    protected String provideTitle() {
        return "选择商品";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {

        initAdapter();
        getGoodsData();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.chooseGoodConfirm)
    public void onViewClicked() {

        // If several items were marked, the last one wins. The checkbox listener normally leaves
        // only one.
        BGoodListBean.DatasBean datasBean = null;
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).isCheck()){
                datasBean = beanList.get(i);
            }
        }
        if (datasBean == null){
            toast("请选择商品");
            return;
        }

        Intent resultIntent = new Intent().putExtra("GoodBean", datasBean.getGoods());

        setResult(RESULT_OK,resultIntent);
        finish();
    }


    private void getGoodsData() {
        // baseMap is inherited and reused, so clearing it keeps keys from other requests out of
        // this one.
        baseMap.clear();
        // Only the first page is requested, so at most Const.PAGE_SIZE_100 goods can be shown.
        baseMap.put("page", 1);
        baseMap.put("pagesize", Const.PAGE_SIZE_100);
        baseMap.put("_status", 1);

        OkGo.<BaseResponse<BGoodListBean>>post(Const.Url.SHOP_GOOD_BLIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<BGoodListBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<BGoodListBean> response) {

                        beanList.clear();
                        // A reply without goods leaves the list empty, which hides the confirm
                        // button and shows the empty view.
                        if (response.data.getDatas() != null) {
                            beanList.addAll(response.data.getDatas());
                        }
                        chooseGoodConfirm.setVisibility(beanList.size() == 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    private void initAdapter() {

        adapter = new EmptyAdapter<BGoodListBean.DatasBean>(context, R.layout.item_choose_good, beanList) {
            @Override
            protected void convert(ViewHolder holder, final BGoodListBean.DatasBean bean, final int position) {

                holder.setText(R.id.itemGoodName, bean.getGoods().getName());
                holder.setText(R.id.itemGoodPrice, bean.getGoods().getSell_price());
                holder.setText(R.id.itemGoodSellNum, "销量：" + bean.getGoods().getSell_count() + "件");
                holder.setText(R.id.itemGoodSaveNum, "库存：" + bean.getSku_stock() + "件");
                GlideUtils.getInstance().intoImageView(bean.getGoods().getImage_trans(), (ImageView) holder.getView(R.id.itemGoodImg));

                final CheckBox itemGoodCheck = holder.getView(R.id.itemGoodCheck);
                // The listener is removed before setChecked, so a recycled holder does not run an
                // old row's listener and change the selection while binding.
                itemGoodCheck.setOnCheckedChangeListener(null);
                itemGoodCheck.setChecked(bean.isCheck());
                // 单选：只保留当前点击项为选中
                itemGoodCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    for (int i1 = 0; i1 < beanList.size(); i1++) {
                        if (position == i1){
                            beanList.get(i1).setCheck(true);
                        }else {
                            beanList.get(i1).setCheck(false);
                        }
                    }
                    notifyDataSetChanged();

                });

            }
        };

        // The empty view appears while beanList is empty.
        adapter.setEmptyView(R.color.white);
        mRecycleView.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerColor(Color.parseColor("#10FFFFFF"))
                .setDividerHeight(1).build());
        mRecycleView.setAdapter(adapter);
    }
}
