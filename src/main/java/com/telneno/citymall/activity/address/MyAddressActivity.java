package com.telneno.citymall.activity.address;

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
import com.telneno.citymall.bean.ShopAddressBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's delivery addresses. Tapping an address returns it to the caller under the
 * "ShopAddressBean" extra with RESULT_OK. The edit button opens AddressEditActivity for that
 * address, and the add button opens AddressCreateActivity.
 */
public class MyAddressActivity extends BaseActivity {
    @BindView(R.id.myAddressRecycler)
    RecyclerView myAddressRecycler;
    private List<ShopAddressBean> dataList = new ArrayList<>();
    private EmptyAdapter<ShopAddressBean> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected String provideTitle() {
        return "我的收货地址";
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
        // The list reloads on every resume, so an address added, changed or deleted on the edit
        // screens shows up when the user comes back.
        getDataList();
    }

    /**
     * One request fetches the whole list with no paging. If data is null, the list on screen stays
     * as it was.
     */
    private void getDataList() {
        OkGo.<BaseResponse<List<ShopAddressBean>>>post(Const.Url.SHOP_ADDRESS_LIST)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<List<ShopAddressBean>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<ShopAddressBean>> response) {
                        if (response.data != null) {
                            dataList.clear();
                            dataList.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick(R.id.myAddressAdd)
    public void onViewClicked() {
        startActivity(AddressCreateActivity.class);
    }

    private void initAdapter() {
        adapter = new EmptyAdapter<ShopAddressBean>(context, R.layout.item_my_address, dataList) {
            @Override
            protected void convert(ViewHolder holder, final ShopAddressBean bean, int position) {
                holder.setText(R.id.itemAddressNick, bean.getTrueName() + "     " + bean.getTel());
                holder.setText(R.id.itemAddressDetail, bean.getArea() + " " + bean.getAddress());
                // is_default "2" marks the default address, as on the edit screen.
                holder.setVisible(R.id.itemAddressDefault, "2".equals(bean.getIs_default()));
                holder.setOnClickListener(R.id.itemAddressEdit, view -> {
                    if (!ListenerUtils.checkDoubleClick(R.id.itemAddressEdit)) {
                        return;
                    }
                    startActivity(new Intent(context, AddressEditActivity.class).putExtra("ShopAddressBean", bean));
                });
                holder.setOnClickListener(R.id.itemAddressLayout, view -> {
                    // The callers that start this screen for a result read the address from this
                    // extra.
                    setResult(RESULT_OK, new Intent().putExtra("ShopAddressBean", bean));
                    finish();
                });
            }
        };
        adapter.setEmptyViewres(R.mipmap.nodate1, "还没有收货地址哦");
        myAddressRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerColor(Color.parseColor("#10000000")).build());
        myAddressRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
