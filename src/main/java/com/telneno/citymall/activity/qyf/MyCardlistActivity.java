/*
 * Shows the user's saved bank cards in a list and lets the user delete a card, add one, or pick
 * one to return to the caller. Each onResume() posts to the bank-list endpoint and replaces
 * dataList, the list the adapter reads directly, so coming back from the add screen shows new
 * cards. Tapping a card's delete control asks for confirmation, posts the encrypted card id, and
 * reloads the list on success. Tapping the card body sets the result to that card and closes the
 * screen.
 */
package com.telneno.citymall.activity.qyf;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Mybank;
import com.telneno.citymall.bean.Mybeanlist;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCardlistActivity extends BaseActivity {
    @BindView(R.id.myAddressRecycler)
    RecyclerView myAddressRecycler;
    /**
     * Handed to the adapter by reference, so it must be changed in place (clear then addAll) and
     * followed by a notify call rather than replaced.
     */
    private List<Mybank> dataList = new ArrayList<>();
    private EmptyAdapter<Mybank> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected String provideTitle() {
        return "我的银行卡";
    }



    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        initAdapter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just once during setup, is what refreshes the list after
        // a card is added elsewhere.
        getDataList();
    }

    final void getDataList() {
        OkGo.<BaseResponse<Mybeanlist>>post(Const.Url.QYF_bankLists)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<Mybeanlist>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Mybeanlist> response) {
                        // When the response carries no data, the previous list stays on screen
                        // unchanged.
                        if(response.data != null){
                            dataList.clear();
                            dataList.addAll(response.data.getDatas());

                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @OnClick(R.id.myAddressAdd)
    public void onViewClicked() {
        // No result is requested here; the new card appears through the reload in onResume().
        startActivity(CarkCreateActivity.class);
    }

    private void initAdapter() {
        adapter = new EmptyAdapter<Mybank>(context, R.layout.item_my_bank, dataList) {
            @Override
            protected void convert(ViewHolder holder, final Mybank mybank, int position) {
                holder.setText(R.id.et_bankname, mybank.getBankName());
                holder.setText(R.id.et_bankno,mybank.getCardNo());

                // Picks the card background by bank code: CCB uses bank_bg1, ABC uses bank_bg4,
                // BOC, CITIC and CMB share bank_bg2, and any other code falls back to bank_bg3.
                if(mybank.getBankCode().equals( "CCB")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg1);
                }else if(mybank.getBankCode().equals( "BOC")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg2);
                }else if(mybank.getBankCode().equals( "ABC")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg4);
                }else if(mybank.getBankCode().equals( "CITIC")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg2);
                }else if(mybank.getBankCode().equals( "CMB")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg2);
                }else{
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg3);
                }

                holder.setOnClickListener(R.id.itemAddressEdit, view -> {
                    // A tap rejected by the double-click guard is ignored, so rapid taps open only
                    // one confirmation dialog.
                    if (!ListenerUtils.checkDoubleClick(R.id.itemAddressEdit)) {
                        return;
                    }
                    AnyLayerUtils.showSystemAnyLayer(context, "是否删除银行卡？", "",
                            (layer, v) -> {
                                layer.dismiss();
                                // baseMap is cleared first so that only this card's id is
                                // encrypted into the request.
                                baseMap.clear();
                                baseMap.put("id", mybank.getId());

                                OkGo.<BlankResponse>post( Const.Url.QYF_bankDel).tag(this)
                                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                                        .execute(new JsonCallback<BlankResponse>(activity) {
                                            @Override
                                            public void onCodeSuccess(BlankResponse response) {
                                                toast(response.message);
                                                // Reloads the whole list so the removed card
                                                // disappears.
                                                getDataList();
                                            }
                                        });
                            });

                });
                holder.setOnClickListener(R.id.itemAddressLayout, view -> {
                    // Hands the chosen card back, under the extra key "Mybank", to whichever
                    // screen started this one for a result.
                    setResult(RESULT_OK, new Intent().putExtra("Mybank", mybank));
                    finish();
                });
            }
        };
        // The adapter shows this in place of rows when dataList is empty.
        adapter.setEmptyViewres(R.mipmap.nodate1, "还没有银行卡哦");
        myAddressRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerColor(Color.parseColor("#10000000")).build());
        myAddressRecycler.setAdapter(adapter);
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
