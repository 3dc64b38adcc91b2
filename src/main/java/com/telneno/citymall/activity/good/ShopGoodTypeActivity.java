/*
 * Goods by category. initAllMembersView adds one ShopGoodTypeFragment, built from the "index"
 * extra, into the fragment_viwe container. The search field, back arrow and cart button all go
 * through one click handler. It drops repeated taps, then either opens a screen or finishes.
 */
package com.telneno.citymall.activity.good;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.search.ProductHistoryActivity;
import com.telneno.citymall.activity.shop.ShoppingCarActivity;
import com.telneno.citymall.activity.shop.fragment.ShopGoodTypeFragment;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.utils.ListenerUtils;

/**
 * Goods by category: hosts ShopGoodTypeFragment with the category id from the "index" extra
 * ("-1" means all goods), under a search bar and a cart button.
 */
public class ShopGoodTypeActivity extends BaseActivity {
    /**
     * Both views are bound by ButterKnife, and the three click ids are routed to onViewClicked.
     */
    @BindView(R.id.goodTypeSearch)
    EditText goodTypeSearch;
    @BindView(R.id.fragment_viwe)
    LinearLayout fragment_viwe;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_good_type;
    }

    @Override
    protected String provideTitle() {
        return "";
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
        // The extra is passed to the fragment as is; a missing extra gives null.
        String index = getIntent().getStringExtra("index");
        // The fragment goes into fragment_viwe, so the layout must contain that container id.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_viwe, ShopGoodTypeFragment.getInstance(index))
                .commit();
    }

    @OnClick({R.id.goodTypeSearch, R.id.goodTypeBack, R.id.goodcar})
    public void onViewClicked(View view) {
        // checkDoubleClick returns false for a repeated tap on the same id, and the click is then
        // dropped.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.goodTypeSearch:
                // The field only opens the search screen; typing happens there.
                startActivity(ProductHistoryActivity.class);
                break;
            case R.id.goodTypeBack:
                finish();
                break;
            case R.id.goodcar:
                startActivity(ShoppingCarActivity.class);
                break;
        }
    }
}
