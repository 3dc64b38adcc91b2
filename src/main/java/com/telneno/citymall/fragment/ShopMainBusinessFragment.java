/*
 * Lists shop business entries in a RecyclerView separated by thin dividers.
 * ShopMainBusinessPresenter fetches the data, and it arrives through EntityView.model.
 * initAllMembersView builds the adapter on dataList, then asks the presenter for data. model
 * replaces the list's contents and refreshes the adapter.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.ShopMainBusinessAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.bean.ShopMainBean;
import com.telneno.citymall.presenter.ShopMainBusinessPresenter;
import com.telneno.citymall.view.base.EntityView;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopMainBusinessFragment extends BaseFragment<ShopMainBusinessPresenter> implements EntityView<List<ShopMainBean.BusinessBeen>> {
    private RecyclerView rvShopList;
    private ShopMainBusinessAdapter mBusinessAdapter;

    /**
     * The adapter holds this same list, so model changes it in place instead of reassigning it.
     */
    private List<ShopMainBean.BusinessBeen> dataList = new ArrayList<>();

    public static ShopMainBusinessFragment getInstance(List<ShopMainBean.BusinessBeen> dataList) {
        ShopMainBusinessFragment fragment = new ShopMainBusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) dataList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.framgent_shop_business;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        rvShopList = view.findViewById(R.id.rv_shop_list);
    }

    @Override
    public ShopMainBusinessPresenter createPresenter() {
        return new ShopMainBusinessPresenter();
    }

    @Override
    protected void initAllMembersView() {
        mBusinessAdapter = new ShopMainBusinessAdapter(mContext, R.layout.fragment_shop_main_businiss_item, dataList);
        // #10000000 is black at alpha 0x10, giving a faint 1-pixel line between rows.
        rvShopList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
            .setDividerColor(Color.parseColor("#10000000"))
            .setDividerHeight(1)
            .build()
        );
        rvShopList.setAdapter(mBusinessAdapter);
        // Called only after the adapter is attached, because model notifies mBusinessAdapter.
        presenter.getData();
    }

    @Override
    public void model(List<ShopMainBean.BusinessBeen> basePageBean) {
        // Clearing first makes each delivery replace the rows rather than append to them. A null
        // list would throw at addAll.
        dataList.clear();
        dataList.addAll(basePageBean);
        mBusinessAdapter.notifyDataSetChanged();
    }
}
