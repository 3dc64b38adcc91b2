/*
 * Shows the seller's store dashboard: order counters, store name and logo, and withdrawable money.
 * initAllMembersView fires two independent POST requests, one for store info and one for the
 * wallet card, and each callback fills its own group of bound TextViews. The two replies may
 * arrive in either order. onViewClicked opens the store's sub-screens. Before starting the next
 * screen it puts either the displayed cash total or an order-tab index into the shared baseBundle.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.earnings.MyWithdrawActivity;
import com.telneno.citymall.activity.earnings.WithdrawParticularsActivity;
import com.telneno.citymall.activity.earnings.WithdrawRecordActivity;
import com.telneno.citymall.activity.good.ShopGoodActivity;
import com.telneno.citymall.activity.order.ShopOrderActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.StoreDetailBean;
import com.telneno.citymall.bean.WalletCardBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class MyShopActivity extends BaseActivity {
	@BindView(R.id.myShopTopNum1)	TextView myShopTopNum1;
	@BindView(R.id.myShopTopNum2)	TextView myShopTopNum2;
	@BindView(R.id.myShopTopNum3)	TextView myShopTopNum3;
	@BindView(R.id.myShopTopNum4)	TextView myShopTopNum4;
	@BindView(R.id.withdrawMoneyTotal)	TextView withdrawMoneyTotal;
	@BindView(R.id.withdrawMoneyToday)	TextView withdrawMoneyToday;
	@BindView(R.id.withdrawMoneyAmt)	TextView withdrawMoneyAmt;
	@BindView(R.id.withdrawMoneyTi)	TextView withdrawMoneyTi;
	@BindView(R.id.withdrawStarTi)	TextView withdrawStarTi;
	@BindView(R.id.myShopInfoName)	TextView myShopInfoName;
	@BindView(R.id.myShopInfoHead)	ImageView myShopInfoHead;
	@Override
	protected int provideContentViewId() {
		return R.layout.activity_my_shop;
	}

	@Override
	protected void initAllMembersView() {
		// 店铺信息
		PostRequest kcStore=OkGo.post(Const.Url.SHOP_STORE_INFO).tag(this);
		kcStore.execute(new JsonCallback<BaseResponse<StoreDetailBean>>(activity) {
			@Override
			public void onCodeSuccess(BaseResponse<StoreDetailBean> response) {
				// The four counters are written in order: waiting for payment, waiting to ship,
				// waiting for refund, waiting for comment; nothing is written unless both data and
				// data_info are present.
				if (response.data!=null&&response.data.getData_info()!=null){
					myShopTopNum1.setText(response.data.getData_info().getWaitPayCnt());
					myShopTopNum2.setText(response.data.getData_info().getWaitSendCnt());
					myShopTopNum3.setText(response.data.getData_info().getWaitRefundCnt());
					myShopTopNum4.setText(response.data.getData_info().getWaitCommentCnt());
					// The store name and logo are set from the same response as the counters, and
					// the logo is loaded as a circle into myShopInfoHead.
					myShopInfoName.setText(response.data.getStore().getName());
					GlideUtils.getInstance().intoCircleImageView(response.data.getStore().getLogo(), myShopInfoHead);
				}
			}

		});
// 可提现金额
PostRequest withdrawWalletCard=OkGo.post(Const.Url.WITHDRAW_WALLET_CARD).tag(this);
		withdrawWalletCard.execute(new JsonCallback<BaseResponse<WalletCardBean>>(activity) {
			@Override
			public void onCodeSuccess(BaseResponse<WalletCardBean> response) {
				// Only data is checked, so the four amounts are shown exactly as the server
				// returns them, with no formatting here.
				if (response.data!=null){
					withdrawMoneyTotal.setText(response.data.getMoney().getTotal_now_amt());
					withdrawMoneyToday.setText(response.data.getMoney().getToday_amt());
					withdrawMoneyAmt.setText(response.data.getMoney().getTotal_amt());
					withdrawMoneyTi.setText(response.data.getMoney().getWallet_amt());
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
		return "我的店铺";
	}

	@Override
	protected String provideButton() {
		return null;
	}

	@OnClick({R.id.myShopStore, R.id.myShopGood, R.id.myShopOrder, R.id.myShopHave, R.id.myShopMessage, R.id.withdrawDetailTx, R.id.withdrawDetailMx, R.id.myShopTopNumLayout1, R.id.myShopTopNumLayout2, R.id.myShopTopNumLayout3, R.id.myShopTopNumLayout4, R.id.withdrawtixianMx})
	public void onViewClicked(View view) {
		// Returns early when ListenerUtils.checkDoubleClick rejects this id, which adds a per-id
		// guard on top of the binding's debounce.
		if (!ListenerUtils.checkDoubleClick(view.getId())) return;
		switch (view.getId()) {
		case R.id.myShopStore:
		startActivity(MyShopInfoActivity.class);
		break;
	case R.id.myShopGood:
			startActivity(ShopGoodActivity.class);
			break;
	case R.id.myShopOrder:
			// 店铺订单
			startActivity(ShopOrderActivity.class);
			break;
		case R.id.withdrawDetailTx:
		// baseBundle is shared between clicks, so it is cleared first; otherwise an "index" left
		// by an earlier counter tap would ride along to MyWithdrawActivity.
		baseBundle.clear();
		// Hands over the displayed total as text, for example "12.50"; appending "" turns the
		// CharSequence into a String, and before the wallet reply arrives it is whatever the
		// layout shows.
		baseBundle.putString("xianjian",withdrawMoneyTotal.getText()+"");
		startActivity(MyWithdrawActivity.class,baseBundle);
			break;
	case R.id.withdrawDetailMx:
	startActivity(WithdrawParticularsActivity.class);
			break;
	// The four counter blocks open ShopOrderActivity at indexes 0, 1, 3 and 4; none of them passes
	// 2.
	case R.id.myShopTopNumLayout1:
	baseBundle.clear();
		baseBundle.putInt("index",0);
		startActivity(ShopOrderActivity.class,baseBundle);
			break;
		case R.id.myShopTopNumLayout2:
		baseBundle.clear();
		baseBundle.putInt("index",1);
		startActivity(ShopOrderActivity.class,baseBundle);
			break;
	case R.id.myShopTopNumLayout3:
	baseBundle.clear();
		baseBundle.putInt("index",3);
		startActivity(ShopOrderActivity.class,baseBundle);
			break;
	case R.id.myShopTopNumLayout4:
			baseBundle.clear();
		baseBundle.putInt("index",4);
		startActivity(ShopOrderActivity.class,baseBundle);
			break;
		case R.id.withdrawtixianMx:
	startActivity(WithdrawRecordActivity.class);
			break;
	}
	}
}
