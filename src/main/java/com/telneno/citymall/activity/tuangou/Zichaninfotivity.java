/*
 * Shows the signed-in member's asset balances and routes each tile to either a transfer screen or
 * a shared detail-list screen. The detail tiles reuse one inherited bundle that is refilled with
 * url, type and title on every tap. The withdrawal tile first asks the server for the real-name
 * verification status. It then either opens withdrawal directly or shows a prompt whose button
 * routes by the same stored status. Every onResume re-fetches balances, profile and config, so
 * figures refresh each time the screen returns to the front.
 */
package com.telneno.citymall.activity.tuangou;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.Zhuanran10Activity;
import com.telneno.citymall.activity.Zhuanran2Activity;
import com.telneno.citymall.activity.Zhuanran3Activity;
import com.telneno.citymall.activity.Zhuanran4Activity;
import com.telneno.citymall.activity.Zhuanran5Activity;
import com.telneno.citymall.activity.Zhuanran6Activity;
import com.telneno.citymall.activity.Zhuanran7Activity;
import com.telneno.citymall.activity.Zhuanran8Activity;
import com.telneno.citymall.activity.Zhuanran9Activity;
import com.telneno.citymall.activity.qyf.QyfRegisterActivity;
import com.telneno.citymall.activity.qyf.QyfRenzhengActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.Qyfacctinfo;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Zichaninfotivity extends BaseActivity {
    @BindView(R.id.iv_headPic)
    ImageView mIvHeadPic;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myzichaninfo;
    }

    @Override
    protected String provideTitle() {
        return "资产信息";
    }


    /**
     * An empty string is returned for the header button text, and moreClickListener hands back a
     * listener whose body does nothing.
     */
    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return (view) -> {
        };
    }

    @Override
    protected void initAllMembersView() {
        // Every tile listener first calls ListenerUtils.checkDoubleClick with the view id and
        // returns at once when it answers false, so a rejected tap never reaches navigation or a
        // network request.
        findViewById(R.id.zhuarnatfenxia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                startActivity(Zhuanran4Activity.class);
            }
        });
        findViewById(R.id.gouwuqzr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                startActivity(Zhuanran3Activity.class);
            }
        });
        findViewById(R.id.yezhuangwouq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                // Unlike the other transfer tiles, this one passes the field type under the key
                // "type"; type starts as "1" and nothing in this class reassigns it.
                startActivity(new Intent(context, Zhuanran2Activity.class).putExtra("type",type));
            }
        });
        findViewById(R.id.keyfdzhuanhuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                startActivity(new Intent(context, Zhuanran5Activity.class));
            }
        });
        findViewById(R.id.rongyuzhizhuanhuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                startActivity(Zhuanran10Activity.class);
            }
        });
        findViewById(R.id.doujiefangdzh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                startActivity(Zhuanran6Activity.class);
            }
        });
        findViewById(R.id.doujiezichan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                startActivity(Zhuanran7Activity.class);
            }
        });
        findViewById(R.id.gouwuqjfzh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                startActivity(Zhuanran8Activity.class);
            }
        });
        findViewById(R.id.daijnquanzr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                startActivity(Zhuanran9Activity.class);
            }
        });
        findViewById(R.id.yue_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                // baseBundle is shared by all detail tiles, so it is cleared before each fill;
                // only the url, type and title set by this tap then reach BasemingxiActivity,
                // whatever an earlier tap or other code left in it.
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_BALANCELISTS);
                // The balance, consumption points, KC points, KC token and happy-coupon lists all
                // send type "0"; honor value sends "2"; the three bean lists and wealth value send
                // "1".
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "余额明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        findViewById(R.id.gwjf_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_SHOPCOUPONLIST);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "消费积分明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        findViewById(R.id.ggbt_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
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
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_SCASHCOUPLIST);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "KC通证明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        findViewById(R.id.hlq_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_HAPPYLIST);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "欢乐券明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });

        findViewById(R.id.ryz_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CENTER_LIST_BORN);
                // Honor value is the only detail list that sends type "2", paired with the
                // CENTER_LIST_BORN endpoint.
                baseBundle.putString("type", "2");
                baseBundle.putString("title", "荣誉值明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        findViewById(R.id.kyfd_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.DOULISTS);
                // Available, frozen and consumption beans plus wealth value share type "1" and
                // differ only in endpoint and title.
                baseBundle.putString("type", "1");
                baseBundle.putString("title", "可用方豆明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });

        findViewById(R.id.djfd_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.DONGJIEDOULISTS);
                baseBundle.putString("type", "1");
                baseBundle.putString("title", "冻结方豆明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });


        findViewById(R.id.xffd_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.XIAFEIDOULISTS);
                baseBundle.putString("type", "1");
                baseBundle.putString("title", "消费方豆明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });

        findViewById(R.id.cfz_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.WEALTHLISTS);
                baseBundle.putString("type", "1");
                baseBundle.putString("title", "财富值明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        findViewById(R.id.chongzhi_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;

                // Recharge opens TuangouChongzhiActivity straight away, with none of the
                // verification-status check that withdrawal performs.
                startActivity(TuangouChongzhiActivity.class);


            }
        });
        findViewById(R.id.tixian_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;

                // The request carries no parameters. Inside the anonymous listener, this refers to
                // the listener, so that listener object is the tag, not the activity.
                OkGo.<BaseResponse<Qyfacctinfo>>post(Const.Url.QYF_ACCTINFO).tag(this).execute(new JsonCallback<BaseResponse<Qyfacctinfo>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfacctinfo> response) {
                        // When data is null, nothing happens and the user gets no prompt. Empty,
                        // "2" and "5" all ask for verification; "0" shows the rejection remark;
                        // "1" opens withdrawal; "3" says review is pending; any other status value
                        // does nothing.
                        if (response.data != null) {
                            // The response is kept in a field so that the dialog callback in
                            // showtankuang can read the same status after the user presses a
                            // button.
                            qyfacctinfo = response.data;
                            if (StringUtil.isEmpty(qyfacctinfo.getStatus())) {
                                showtankuang("应国家相关法律法规要求，为了保证您的财产安全，提现需要实名认证", "去认证");
                            } else if (qyfacctinfo.getStatus().equals("0")) {
                                // For example, status "0" with remark "资料不清晰" gives the message
                                // "认证失败,请重新认证。原因：资料不清晰" and the button "重新认证", which later opens
                                // QyfRenzhengActivity.
                                showtankuang("认证失败,请重新认证。原因：" + qyfacctinfo.getCert_audit_remark(), "重新认证");
                            } else if (qyfacctinfo.getStatus().equals("1")) {
                                startActivity(Tixian1Activity.class);
                            } else if (qyfacctinfo.getStatus().equals("2")) {
                                showtankuang("应国家相关法律法规要求，为了保证您的财产安全，提现需要实名认证", "去认证");
                            } else if (qyfacctinfo.getStatus().equals("3")) {
                                showtankuang("认证信息审核中，认证完成将以短信形式反馈给您，请耐心等待！", "确定");
                            } else if (qyfacctinfo.getStatus().equals("5")) {
                                showtankuang("应国家相关法律法规要求，为了保证您的财产安全，提现需要实名认证", "去认证");
                            }
                        }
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
     * Null until a withdrawal query returns non-null data. showtankuang dereferences it inside its
     * callback, so that method may only be called after this field has been set.
     */
    Qyfacctinfo qyfacctinfo;
    /**
     * Shows a system dialog titled "温馨提示" with the given message, the given label for the action
     * button and "取消" as the second button. The callback first dismisses the layer and then routes
     * by the stored status.
     */
    public void showtankuang(String message, String button) {
        AnyLayerUtils.showSystemAnyLayer(activity, "温馨提示", message, button, "取消", (layer, v) -> {
            layer.dismiss();
            // The status is read again when the callback runs, not copied when the dialog opens,
            // so a newer withdrawal response stored in between decides the destination. Empty goes
            // to registration; "0" and "2" go to verification through an Intent; "5" goes to
            // verification by class; "1" opens withdrawal; "3" only closes, so its "确定" button
            // simply dismisses.
            if (StringUtil.isEmpty(qyfacctinfo.getStatus())) {
                startActivity(new Intent(context, QyfRegisterActivity.class));
            } else if (qyfacctinfo.getStatus().equals("0")) {
                startActivity(new Intent(context, QyfRenzhengActivity.class));
            } else if (qyfacctinfo.getStatus().equals("1")) {
                startActivity(Tixian1Activity.class);
            } else if (qyfacctinfo.getStatus().equals("2")) {
                startActivity(new Intent(context, QyfRenzhengActivity.class));
            } else if (qyfacctinfo.getStatus().equals("3")) {
                // under review: nothing to open
            } else if (qyfacctinfo.getStatus().equals("5")) {
                startActivity(QyfRenzhengActivity.class);

            }
        });
    }

    /**
     * 资产信息
     */
    @BindView(R.id.yue_num)
    TextView yue_num;
    @BindView(R.id.gwq_num)
    TextView gwq_num;
    @BindView(R.id.tv_ggbt)
    TextView tv_ggbt;
    @BindView(R.id.tv_djq)
    TextView tv_djq;
    @BindView(R.id.tv_hlq)
    TextView tv_hlq;
    @BindView(R.id.tv_kyfd)
    TextView tv_kyfd;
    @BindView(R.id.tv_djfd)
    TextView tv_djfd;
    @BindView(R.id.tv_xffd)
    TextView tv_xffd;
    @BindView(R.id.tv_cfz)
    TextView tv_cfz;
    @BindView(R.id.tv_ryz)
    TextView tv_ryz;
    @BindView(R.id.tv_dengji)
    TextView tv_dengji;

    /**
     * Created empty with the activity; no method in this class adds to it or reads it.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onResume() {
        // The three requests below are independent and start in this order, but their callbacks
        // may finish in any order; none of them depends on another's result.
        super.onResume();

        // Runs on every resume rather than once, so balances changed by a transfer, recharge or
        // withdrawal screen show up when the user comes back here.
        initTopData();
        my();
        getConfig();
    }
    /**
     * 获取登录用户个人信息
     */
    public void my() {
        // The member id comes from the UserInfo singleton; the whole map is passed through
        // GeneralUtil.encryptParams and sent as the single form field "parameter".
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        OkGo.<BaseResponse<MyBean>>
                post(Const.Url.MY)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(map))
                .execute(new JsonCallback<BaseResponse<MyBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<MyBean> myBeanBaseResponse) {
                        if (myBeanBaseResponse.data != null) {
                            // 头像
                            String iv_headPicUrl = GeneralUtil.getImagePath(myBeanBaseResponse.data.image_head);
                            GlideUtils.getInstance().intoHeadImageView(iv_headPicUrl, mIvHeadPic);

                            // 昵称
                            mTvNickname.setText(myBeanBaseResponse.data.nickName);


                        }
                    }

                    // onFinish is OkGo's end-of-request hook; this request hides the loading
                    // dialog there, while the other two requests leave their onFinish bodies empty
                    // apart from the super call.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDyDialog();
                    }
                });
    }
    /**
     * Sent to Zhuanran2Activity as its "type" extra; it keeps its initial "1".
     */
    String type="1";
    /***
     * 获取等级
     */
    public void getConfig() {

        // Posts with no parameters. On non-null data it only blanks tv_dengji; no field of
        // TuangouBean is read, and a null-data response leaves the level text as it was.
        OkGo.<BaseResponse<TuangouBean>>
                post(Const.Url.CK_CONFIG)
                .tag(this)

                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> baseResponse) {
                        if (baseResponse.data != null) {
                            tv_dengji.setText("");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * Fetches every balance shown on the page in one request. Here the JsonCallback is built with
     * the activity, unlike the other callbacks in this class.
     */
    private void initTopData()
    {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response)
                    {
                        // When data is null, every amount text keeps whatever it showed before, so
                        // stale figures remain visible instead of being reset to "0".
                        if(response.data != null)
                        {
                            // TextUtils.isEmpty is true for both null and "", so each amount falls
                            // back to "0" in either case. For example, a null balance shows "0",
                            // while "12.50" is shown as "12.50" unchanged.
                            yue_num.setText(TextUtils.isEmpty(response.data.getBalance_amt()) ? "0" : response.data.getBalance_amt());//余额
                            gwq_num.setText(TextUtils.isEmpty(response.data.getConsume_pts_amt()) ? "0" : response.data.getConsume_pts_amt());
                            tv_ggbt.setText(TextUtils.isEmpty(response.data.getAd_allowance_amt()) ? "0" : response.data.getAd_allowance_amt());
                            tv_djq.setText(TextUtils.isEmpty(response.data.getCash_coupon_amt()) ? "0" : response.data.getCash_coupon_amt());
                            tv_hlq.setText(TextUtils.isEmpty(response.data.getHappy_coupon_amt()) ? "0" : response.data.getHappy_coupon_amt());
                            tv_kyfd.setText(TextUtils.isEmpty(response.data.getDou()) ? "0" : response.data.getDou());
                            tv_djfd.setText(TextUtils.isEmpty(response.data.getDou_froze()) ? "0" : response.data.getDou_froze());
                            tv_xffd.setText(TextUtils.isEmpty(response.data.getDou_consume()) ? "0" : response.data.getDou_consume());
                            tv_cfz.setText(TextUtils.isEmpty(response.data.getWealth_acct_amt()) ? "0" : response.data.getWealth_acct_amt());
                            // The honor value uses the negated test with the branches swapped,
                            // which gives the same result as the lines above: non-empty text is
                            // shown, and anything else shows "0".
                            tv_ryz.setText(!TextUtils.isEmpty(response.data.getBorn_beans_amt()) ? response.data.getBorn_beans_amt() : "0");



                        }
                    }
                });
    }
    /**
     * EventBus subscriber for String events, delivered on the main thread; the body is empty, so
     * any string posted here is received and has no effect in this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {


    }
}
