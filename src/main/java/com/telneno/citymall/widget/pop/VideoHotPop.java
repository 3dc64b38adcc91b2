/*
 * Shows a bottom sheet where the user picks a day-count plan to put a video on the hot list, and
 * pays for it from their wallet balance. onCreate starts two requests at once, one for the wallet
 * balance and one for the plan list; when the list arrives, its first plan is preselected. Tapping
 * a plan updates the selected price_id and dayMoney, which the text views and the OK button read.
 * OK checks the balance and opens a confirmation popup. Its callback then runs pushHotDayData,
 * which gets an order number and hands it to setStarPay to pay and close.
 */
package com.telneno.citymall.widget.pop;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.OrderSnBean;
import com.telneno.citymall.bean.VideoHotBean;
import com.telneno.citymall.bean.WalletBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.widget.decoration.GridSpaceItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoHotPop extends BottomPopupView {
	private Activity activity;
	private CommonAdapter<VideoHotBean> adapter;
	/**
	 * Backing list shared with the adapter. It is filled in place, never replaced, so the adapter
	 * keeps seeing the same instance.
	 */
	private List<VideoHotBean> list = new ArrayList<>();
	private double walletMoney = 0;
	private boolean walletLoaded = false;
	/**
	 * Id of the selected plan. It stays null until the plan list loads or an item is tapped, and
	 * is sent by pushHotDayData.
	 */
	private String price_id;
	private TextView popHotContent;
	private TextView popHotMoney;
	/**
	 * Price of the selected plan, parsed from its string. It stays 0 until a plan is chosen.
	 */
	private double dayMoney = 0;
	private String videoId;
	private String userId;
	
	public VideoHotPop(Activity activity,String videoId,String userId) {
		super(activity);
		this.activity = activity;
		this.videoId = videoId;
		this.userId = userId;
		adapter = new CommonAdapter<VideoHotBean>(activity, R.layout.item_pup_video_hot, list) {
			@Override
			protected void convert(ViewHolder holder, VideoHotBean bean, int position) {
				holder.setText(R.id.itemPopHotDay, bean.getDays()+"天");
				holder.setBackgroundRes(R.id.itemPopHotDay,bean.isCheck()?R.mipmap.icon_hot_select1:R.mipmap.icon_hot_select0);
				// The click reads the item at the bound position in list, not the bound bean, so
				// it relies on list and the adapter staying in step.
				holder.setOnClickListener(R.id.itemPopHotDay, view -> {
					price_id = list.get(position).getId();
					// parseDouble throws NumberFormatException on a price string that is not
					// numeric.
					dayMoney = Double.parseDouble(list.get(position).getPrice());
					popHotContent.setText("此视频上热门需要支付"+dayMoney+"原宇宙");
					popHotMoney.setText(dayMoney+"原宇宙");
					// Leaves exactly one item checked. For example, tapping the third of three
					// plans gives false, false, true before the redraw.
					for (int i = 0; i < list.size(); i++) {
						list.get(i).setCheck(i == position);
					}
					notifyDataSetChanged();
				});
			}
		};
	}
	
	@Override
	protected void onCreate() {
		super.onCreate();
		
		findViewById(R.id.popHotClose).setOnClickListener(view -> dismiss());
		
		TextView popPayTitle = findViewById(R.id.popPayTitle);
		// The title depends on whether the video's owner is the logged-in member, so userId must
		// be non-null here.
		popPayTitle.setText(userId.equals(UserInfo.getInstance().getMemberId())?"我要上热门":"帮他上热门");
		
		popHotContent = findViewById(R.id.popHotContent);
		popHotMoney = findViewById(R.id.popHotMoney);
		getWalletData(findViewById(R.id.popHotYue));
		
		RecyclerView popHotDayList = findViewById(R.id.popHotDayList);
		// Three columns with 10dp gaps; the final false is passed straight to
		// GridSpaceItemDecoration.
		popHotDayList.setLayoutManager(new GridLayoutManager(activity,3));
		popHotDayList.addItemDecoration(new GridSpaceItemDecoration(3, SizeUtils.dp2px(10), false));
		popHotDayList.setAdapter(adapter);
		getHotDayData();
		
		findViewById(R.id.popHotOk).setOnClickListener(view -> {
			// walletMoney stays 0 until the wallet response arrives, so the balance check applies
			// only once it has arrived.
			if (walletLoaded && dayMoney > walletMoney) {
				dismiss();
				ToastUtils.showShort("余额不足");
				return;
			}
			// The confirmation popup ignores back presses and outside taps. If OK is tapped before
			// the list loads, price_id is still null and dayMoney is 0.
			new XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
					.asCustom(new SystemTipPop(activity, "支付提醒", "确认支付" + dayMoney + "原宇宙？", () -> pushHotDayData(price_id)))
					.show();
		});
	}
	
	@Override
	protected int getImplLayoutId() {
		return R.layout.pop_share_hot;
	}
	
	private void getHotDayData() {
		OkGo.<BaseResponse<List<VideoHotBean>>>post(Const.Url.VIDEO_HOT_LIST).tag(this).execute(new JsonCallback<BaseResponse<List<VideoHotBean>>>() {
			@Override
			public void onCodeSuccess(BaseResponse<List<VideoHotBean>> response) {
				// A null payload leaves the current list and selection unchanged.
				if (response.data != null) {
					list.clear();
					list.addAll(response.data);
					// An empty list leaves no plan selected and the price text unchanged.
					if (list.size()>0){
						price_id = list.get(0).getId();
						dayMoney = Double.parseDouble(list.get(0).getPrice());
						popHotContent.setText("此视频上热门需要支付"+dayMoney+"原宇宙");
						popHotMoney.setText(dayMoney+"原宇宙");
						list.get(0).setCheck(true);
					}
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
	
	private void pushHotDayData(String price_id) {
		Map<String, String> map = new HashMap<>();
		map.put("videoId",videoId);
		map.put("price_id", price_id);
		// videoId and price_id go through GeneralUtil.encryptParams, and the result is sent as the
		// single form field "parameter".
		OkGo.<BaseResponse<OrderSnBean>>post(Const.Url.VIDEO_HOT_PUSH).tag(this).params("parameter", GeneralUtil.encryptParams(map)).execute(new JsonCallback<BaseResponse<OrderSnBean>>() {
			@Override
			public void onCodeSuccess(BaseResponse<OrderSnBean> response) {
				if (response.data != null) {
					// The returned order number feeds straight into the wallet payment step.
					setStarPay(response.data.getOrder_sn());
				}
			}
		});
	}
	
	private void getWalletData(TextView popHotYue) {
		OkGo.<BaseResponse<WalletBean>>post(Const.Url.WALLET_BEAN).tag(this).execute(new JsonCallback<BaseResponse<WalletBean>>() {
			@Override
			public void onCodeSuccess(BaseResponse<WalletBean> response) {
				if (response.data != null) {
					// walletLoaded is set only after the balance has parsed, so the OK check never
					// compares against an unparsed value.
					walletMoney = Double.parseDouble(response.data.getBalance());
					walletLoaded = true;
					popHotYue.setText(walletMoney+"");
				}
			}
		});
	}
	
	private void setStarPay(String order_sn) {
		Map<String, String> map = new HashMap<>();
		map.put("order_sn", order_sn);
		// The popup closes only when the payment response succeeds, so a failed payment leaves it
		// open.
		OkGo.<BlankResponse>post(Const.Url.WALLET_PAY).tag(VideoHotPop.this).params("parameter", GeneralUtil.encryptParams(map)).execute(new JsonCallback<BlankResponse>() {
			@Override
			public void onCodeSuccess(BlankResponse response) {
				ToastUtils.showShort("上热门成功");
				dismiss();
			}
		});
	}
}
