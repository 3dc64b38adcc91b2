/*
 * Shows the pre-order screen: a pager of order lists split by status, a header with the member's
 * avatar, nickname and partner name, and three order totals. initAllMembersView builds the pager,
 * loads the profile through my(), and wires the balance rows. Each balance row opens
 * BasemingxiActivity with a list URL, type and title placed in the shared baseBundle. The totals
 * come from initTopData, which onResume runs, so they are fetched again each time the screen comes
 * back to the front. The withdraw row first asks the server for the settlement account, then opens
 * either the withdrawal screen or the card-verification prompt.
 */
package com.telneno.citymall.activity.dingzhi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.activity.qyf.QyfRegisterActivity;
import com.telneno.citymall.activity.qyf.QyfRenzhengActivity;
import com.telneno.citymall.activity.tuangou.BasemingxiActivity;
import com.telneno.citymall.activity.tuangou.Tixian1Activity;
import com.telneno.citymall.activity.tuangou.TuangouChongzhiActivity;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.Kuaijie_yinlian;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.Qyfacctinfo;
import com.telneno.citymall.fragment.OrderVipFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预购订单
 */

public class OrderVipActivity extends BaseActivity{
	@BindView(R.id.myOrderTabLayout)
	TabLayout myOrderTabLayout;
	@BindView(R.id.myOrderPager)
	ViewPager myOrderPager;
	@BindView(R.id.myBbJingY)
	TextView myBbJingY;
	@BindView(R.id.myBbToday)
	TextView myBbToday;
	@BindView(R.id.myBbCzStar)
	TextView myBbCzStar;
	@BindView(R.id.mydaijinquan)
	TextView mydaijinquan;
	@BindView(R.id.jinxzorder)
	TextView jinxzorder;
	@BindView(R.id.diyaedu)
	TextView diyaedu;
	@BindView(R.id.zong_amt)
	TextView zong_amt;
	@BindView(R.id.zanting_amt)
	TextView zanting_amt;
	@BindView(R.id.dengdai_amt)
	TextView dengdai_amt;
	@BindView(R.id.exchange_beans_amt)
	TextView exchange_beans_amt;
	@BindView(R.id.iv_headPic)
	ImageView mIvHeadPic;//头像
	@BindView(R.id.tv_nickname)
	TextView mTvNickname;//昵称
	@BindView(R.id.tv_shefne)
	TextView tv_shefne;

	@BindView(R.id.tv_dengji)
	TextView tv_dengji;
	/**
	 * Starting pager position, set from the intent before initAdapter reads it.
	 */
	int index = 0;
	/**
	 * Account record whose status string picks the screen that showtankuang opens.
	 */
	Qyfacctinfo qyfacctinfo;

	@Override
	public BasePresenter createPresenter() {
		// No presenter is used; the screen makes its requests directly with OkGo.
		return null;
	}

	@Override
	protected void initAllMembersView() {
		// 白底黑字
		BarUtils.setStatusBarLightMode(this, true);
		// Must be read before initAdapter, which passes it to setCurrentItem; for example index 3
		// opens the fourth tab, 成功, whose fragment gets status 10, and a missing extra opens the
		// first tab.
		index = getIntent().getIntExtra("index", 0);
		initAdapter();
		my();

		findViewById(R.id.yue_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the check on this view's id returns false, the tap is ignored and nothing
				// opens.
				if (!ListenerUtils.checkDoubleClick(v.getId())) {
					return;
				}
				// baseBundle is shared by every row handler, so it is cleared first to drop keys
				// left by an earlier tap before the URL, type and title are set.
				baseBundle.clear();
				baseBundle.putString("url", Const.Url.CK_BALANCELISTS);
				baseBundle.putString("type", "0");
				baseBundle.putString("title", "余额明细");
				startActivity(BasemingxiActivity.class, baseBundle);
			}
		});
		findViewById(R.id.gwjf_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ListenerUtils.checkDoubleClick(v.getId())) {
					return;
				}
				baseBundle.clear();
				baseBundle.putString("url", Const.Url.CK_SHOPCOUPONLIST);
				baseBundle.putString("type", "0");
				baseBundle.putString("title", "消费积分明细");
				startActivity(BasemingxiActivity.class, baseBundle);
			}
		});
		// Unlike most rows, this listener and the next sit on the amount text views themselves
		// rather than on a surrounding layout.
		findViewById(R.id.exchange_beans_amt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ListenerUtils.checkDoubleClick(v.getId())) {
					return;
				}
				baseBundle.clear();
				baseBundle.putString("url", Const.Url.CK_exchangeBeansLists);
				baseBundle.putString("type", "0");
				baseBundle.putString("title", "兑换券明细");
				startActivity(BasemingxiActivity.class, baseBundle);
			}
		});
		findViewById(R.id.diyaedu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ListenerUtils.checkDoubleClick(v.getId())) {
					return;
				}
				baseBundle.clear();
				baseBundle.putString("url", Const.Url.Ck_adTransBalanceLimitLists);
				baseBundle.putString("type", "0");
				baseBundle.putString("title", "转换额度明细");
				startActivity(BasemingxiActivity.class, baseBundle);
			}
		});

		findViewById(R.id.ggbt_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ListenerUtils.checkDoubleClick(v.getId())) {
					return;
				}
				baseBundle.clear();
				baseBundle.putString("url", Const.Url.GroupgreenPtsLists);
				baseBundle.putString("type", "0");
				baseBundle.putString("title", "KC积分明细");
				startActivity(BasemingxiActivity.class, baseBundle);
			}
		});


		findViewById(R.id.djq_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ListenerUtils.checkDoubleClick(v.getId())) {
					return;
				}
				baseBundle.clear();
				baseBundle.putString("url", Const.Url.CK_SCASHCOUPLIST);
				baseBundle.putString("type", "0");
				baseBundle.putString("title", "KC通证明细");
				startActivity(BasemingxiActivity.class, baseBundle);
			}
		});

		//充值
		findViewById(R.id.chongzhibtlayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ListenerUtils.checkDoubleClick(v.getId())) {
					return;
				}

				// Opens the top-up screen with no extras.
				startActivity(TuangouChongzhiActivity.class);
			}
		});

		//提现，首先判断是否银联认证
		findViewById(R.id.chongzhilayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ListenerUtils.checkDoubleClick(v.getId())) {
					return;
				}

				// Sends no parameters; the reply decides between the withdrawal screen and the
				// verification prompt.
				OkGo.<BaseResponse<Kuaijie_yinlian>>post(Const.Url.KJ_fetchSettleAcct)
						.tag(this)
						.execute(new JsonCallback<BaseResponse<Kuaijie_yinlian>>() {

							@Override
							public void onCodeSuccess(BaseResponse<Kuaijie_yinlian> response) {
								// A reply whose data is null leaves the screen as it is.
								if (response.data!=null){
									hideDyDialog();
									// Response code 7200 shows the verification prompt; any other
									// code that reaches here opens Tixian1Activity directly.
									if (response.code==7200){
										AnyLayerUtils.showSystemAnyLayer(
												context,
												"提示",
												"您还没有重新银联认证，请先银联认证",
												(layer, v1) -> {
													// Confirming closes the dialog and opens
													// CreateUSerpayActivity with the from extra set to
													// Tixian_kj_Activity.
													layer.dismiss();
													//跳转银联认证
													Intent intent = new Intent(context, CreateUSerpayActivity.class)
															.putExtra("from","Tixian_kj_Activity");
													startActivity(intent);
												});
									}else {
										//正常提现流程 快捷
										startActivity(Tixian1Activity.class);
									}


								}
							}
							@Override
							public void onError(Response<BaseResponse<Kuaijie_yinlian>> response) {

								// A failed request gets the same prompt as code 7200 and leads to
								// CreateUSerpayActivity.
								AnyLayerUtils.showSystemAnyLayer(
										context,
										"提示",
										"您还没有重新银联认证，请先银联认证",
										(layer, v1) -> {
											layer.dismiss();
											//跳转银联认证
											Intent intent = new Intent(context, CreateUSerpayActivity.class)
													.putExtra("from","Tixian_kj_Activity");
											startActivity(intent);
										});

							}

							@Override
							public void onFinish() {
								super.onFinish();
							}
						});



			}
		});

	}

	/**
	 * Loads the member profile. The memberId from UserInfo is encrypted by
	 * GeneralUtil.encryptParams and sent as the single "parameter" field. On success, the avatar,
	 * nickname and partner name are filled in.
	 */
	public void my() {
		HashMap map = new HashMap();
		map.put("memberId", UserInfo.getInstance().getMemberId());
		OkGo.<BaseResponse<MyBean>>post(Const.Url.MY)
				.tag(this)
				.params("parameter", GeneralUtil.encryptParams(map))
				.execute(new JsonCallback<BaseResponse<MyBean>>() {
					@Override
					public void onCodeSuccess(BaseResponse<MyBean> response) {
						if (response.data != null) {
							// image_head goes through getImagePath before Glide loads it into the
							// avatar view.
							String url = GeneralUtil.getImagePath(response.data.image_head);
							GlideUtils.getInstance().intoHeadImageView(url, mIvHeadPic);
							// Concatenating with "" turns each value into a String for setText.
							mTvNickname.setText("" + response.data.nickName);
							tv_shefne.setText("" + response.data.city_partner_name);
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// onFinish runs after success or failure, so the loading dialog is hidden
						// either way.
						hideDyDialog();
					}
				});
	}

	/**
	 * Shows a two-button prompt with the given message and confirm label. On confirm, the dialog
	 * closes and qyfacctinfo's status picks the next screen: empty goes to QyfRegisterActivity;
	 * "0", "2" and "5" go to QyfRenzhengActivity; "1" goes to Tixian1Activity; any other value
	 * opens nothing.
	 */
	public void showtankuang(String message, String button) {
		AnyLayerUtils.showSystemAnyLayer(
				activity,
				"温馨提示",
				message,
				button,
				"取消",
				(layer, v) -> {
					layer.dismiss();

					// The empty check runs first, so the equals calls below only see a non-empty
					// status.
					if (StringUtil.isEmpty(qyfacctinfo.getStatus())) {
						//注册
						startActivity(new Intent(context, QyfRegisterActivity.class));
					} else if (qyfacctinfo.getStatus().equals("0")) {
						//跳认证
						startActivity(new Intent(context, QyfRenzhengActivity.class));
					} else if (qyfacctinfo.getStatus().equals("1")) {
						//提现
						startActivity(Tixian1Activity.class);
					} else if (qyfacctinfo.getStatus().equals("2")) {
						startActivity(new Intent(context, QyfRenzhengActivity.class));
					} else if (qyfacctinfo.getStatus().equals("3")) {

					} else if (qyfacctinfo.getStatus().equals("5")) {
						startActivity(QyfRenzhengActivity.class);
					}
				});
	}

	@Override
	protected String provideButton() {
		return "";
	}

	@Override
	protected String provideTitle() {
		return "预购订单";
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_vip_order;
	}
	@Override
	protected void onResume() {
		super.onResume();
		//更新顶部数据
		initTopData();
	}
	/**
	 * Posts to Vcmcnt with no parameters and writes the all-status total and the status-1 and
	 * status-2 amounts into the three header fields; a reply without data keeps the previous text.
	 */
	private void initTopData() {
		OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.Vcmcnt).tag(this).execute(new JsonCallback<BaseResponse<AcctInfoBean>>(activity) {
			@SuppressLint("SetTextI18n")
			@Override
			public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
				if (response.data!=null){
					zong_amt.setText(""+response.data.getStatus_all_amt());
					// status_1 fills the 等待中 amount and status_2 the 暂停中 amount, the same numbers
					// the second and third tabs pass to their fragments.
					dengdai_amt.setText(""+response.data.getStatus_1());
					zanting_amt.setText(""+response.data.getStatus_2());
				}
			}
		});
	}
	/**
	 * Filled only by initAdapter, which appends to it, and handed to the adapter as its page list.
	 */
	private List<Fragment> fragmentList = new ArrayList<>();

	/**
	 * Builds five tabs whose titles pair by position with the fragments' status values 0, 1, 2, 10
	 * and 40, so both lists must keep the same length and order.
	 */
	private void initAdapter() {
		List<String> titles = new ArrayList<>();
		titles.add("总订单");
		titles.add("等待中");
		titles.add("暂停中");
		titles.add("成功");
		titles.add("失败");

		fragmentList.add(OrderVipFragment.getInstance(0, ""));
		fragmentList.add(OrderVipFragment.getInstance(1, ""));
		fragmentList.add(OrderVipFragment.getInstance(2, ""));
		fragmentList.add(OrderVipFragment.getInstance(10, ""));
		fragmentList.add(OrderVipFragment.getInstance(40, ""));
		BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
		myOrderPager.setAdapter(adapter);
		// A limit of 5 with five pages keeps every fragment alive, so swiping back does not
		// rebuild a list.
		myOrderPager.setOffscreenPageLimit(5);
		// Links the tab row to the pager so that selecting a tab and swiping stay in step.
		myOrderTabLayout.setupWithViewPager(myOrderPager);
		// Selecting the page after the tabs are linked makes the tab row highlight the chosen
		// index too.
		myOrderPager.setCurrentItem(index);
	}

}
