/*
 * Shows the store's profile page. On setup it posts one store-info request, and when the reply has
 * a store it fills the name, circular logo, after-sale contact and after-sale phone. The express,
 * city and address views are bound but get no text here. The title-bar button opens
 * StoreNameActivity with the name currently shown.
 */
package com.telneno.citymall.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.StoreNameActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.StoreDetailBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class MyShopInfoActivity extends BaseActivity {
	@BindView(R.id.myShopInfoName)
	TextView myShopInfoName;
	@BindView(R.id.myShopInfoHead)
	ImageView myShopInfoHead;
	@BindView(R.id.myShopInfoNick)
	TextView myShopInfoNick;
	@BindView(R.id.myShopInfoPhone)
	TextView myShopInfoPhone;
	@BindView(R.id.myShopInfoExpress)
	TextView myShopInfoExpress;
	@BindView(R.id.myShopInfoCity)
	TextView myShopInfoCity;
	@BindView(R.id.myShopInfoAddress)
	TextView myShopInfoAddress;

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_my_shop_info;
	}

	@Override
	protected void initAllMembersView() {
		// Light status-bar mode switches the status bar to dark icons, so they stay readable over
		// a light title bar.
		BarUtils.setStatusBarLightMode(this, true);
		// 我的店铺
		PostRequest myShop= OkGo.post(Const.Url.SHOP_STORE_INFO).tag(this);
		myShop.execute(new JsonCallback<BaseResponse<StoreDetailBean>>(activity) {

			@Override
			public void onCodeSuccess(BaseResponse<StoreDetailBean> response) {
				// Only the store object is read, so this checks getStore() rather than data_info,
				// which the dashboard checks.
				if (response.data!=null&&response.data.getStore()!=null){
					myShopInfoName.setText(response.data.getStore().getName());
					GlideUtils.getInstance().intoCircleImageView(response.data.getStore().getLogo(), myShopInfoHead);
					myShopInfoNick.setText(response.data.getStore().getAftersale_linkman());
					myShopInfoPhone.setText(response.data.getStore().getAftersale_tel());
				}
			}
		});


	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected String provideTitle() {
		return "店铺资料";
	}

	@Override
	protected String provideButton() {
		return "编辑";
	}

	@Override
	protected View.OnClickListener moreClickListener() {
		// 编辑 changes the store's name, handing on the name shown
		return v -> startActivity(new Intent(context, StoreNameActivity.class).putExtra("storeName", myShopInfoName.getText().toString()));
	}
}
