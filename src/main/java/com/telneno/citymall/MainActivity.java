/*
 * Hosts the app's main screen: a five-page ViewPager2 switched by bottom navigation items, and a
 * drawer on the END side with account shortcuts. On setup it registers with EventBus and, for a
 * logged-in user, registers the push ID, asks the presenter for user data and fetches an
 * announcement. The announcement dialog and the logged-out path both lead to appVersionUpdate, and
 * every outcome of that request builds the pager and the drawer, so the pages appear only after
 * the version check. The MyBean field, filled by showMainDrawer and updatedrawer, feeds the
 * drawer's click handlers. is_teenager and receiverRegistered coordinate a minute-tick receiver
 * that enforces youth-mode hours.
 */
package com.telneno.citymall;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.feilong.horizontalporgressbar.HorProgressView;
import com.telneno.citymall.activity.HighRealedActivity;
import com.telneno.citymall.activity.HuiyuanActivity;
import com.telneno.citymall.activity.MyBaoBiaoActivity;
import com.telneno.citymall.activity.MyXingTuanActivity;
import com.telneno.citymall.activity.RealNameActivity;
import com.telneno.citymall.activity.RichCentreActivity;
import com.telneno.citymall.activity.SettingActivity;
import com.telneno.citymall.activity.TeenagerModeActivity;
import com.telneno.citymall.activity.TeenagerOpenActivity;
import com.telneno.citymall.activity.account.LoginActivity;
import com.telneno.citymall.activity.account.Set2PasswordActivity;
import com.telneno.citymall.activity.order.MyOrderActivity;
import com.telneno.citymall.activity.shop.MyShopActivity;
import com.telneno.citymall.activity.shop.ShopRegisterStateActivity;
import com.telneno.citymall.activity.shop.ShopZhuTiInfoActivity;
import com.telneno.citymall.activity.shop.fragment.ShopGoodTypeFragment;
import com.telneno.citymall.activity.shop.fragment.ShoppingCarFragment;
import com.telneno.citymall.activity.tuangou.HemiaoActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.Adinit;
import com.telneno.citymall.bean.GongGaoBean;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.MainAreaBean;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.RegEvent;
import com.telneno.citymall.bean.StoreDetailBean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.bean.UpdateBean;
import com.telneno.citymall.even.AppExit;
import com.telneno.citymall.even.FinishEven;
import com.telneno.citymall.even.GoWorkEven;
import com.telneno.citymall.fragment.MessageFragment;
import com.telneno.citymall.fragment.MyFragment;
import com.telneno.citymall.fragment.ShopMainFragment;
import com.telneno.citymall.network.AESCrypt;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.TokenPresenter;
import com.telneno.citymall.utils.AWorldSdk;
import com.telneno.citymall.utils.AWorldUtils;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.TokenView;
import com.telneno.citymall.widget.NaviItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import per.goweii.anylayer.Layer;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Receives single location fixes through onLocationChanged and presenter results through the
 * TokenView overrides such as success and changeCity.
 */
public class MainActivity extends BaseActivity<TokenPresenter> implements AMapLocationListener, TokenView<TokenBean> {

    /**
     * Swiping is disabled in initViewPaper, so pages change only through selectBottomItem.
     */
    @BindView(R.id.mainPaper)
    ViewPager2 mainPaper;
    @BindView(R.id.ni_type)
    NaviItem mType;
    @BindView(R.id.ni_buycar)
    NaviItem mBuycar;

    @BindView(R.id.ni_my)
    NaviItem mNiMy;
    @BindView(R.id.ni_msg)
    NaviItem mNiMsg;
    /**
     * Mine Fragment
     */
    private MyFragment mMyFragment;

    /**
     * Shop Main Fragment
     */
    private ShopMainFragment shopMainFragment;

    /**
     * Message Fragment
     */
    private MessageFragment mMessageFragment;


    /**
     * Created lazily by ViewPagerAdapter and kept here, so later createFragment calls hand back
     * the same instance.
     */
    private ShoppingCarFragment shoppingCarFragment;

    @BindView(R.id.ni_home)
    NaviItem mNiHome;
    /**
     * Shifted sideways while the drawer slides (see initMainDrawer), so it looks pushed aside by
     * the drawer.
     */
    @BindView(R.id.mainCoordinator)
    RelativeLayout mainCoordinator;
    @BindView(R.id.mainDrawer)
    DrawerLayout mainDrawer;

    @BindView(R.id.mainDrawerShop)
    TextView mainDrawerShop;
    @BindView(R.id.mainDrawerYoungState)
    TextView mainDrawerYoungState;
    @BindView(R.id.mainDraweshimingState)
    TextView mainDraweshimingState;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Created only in initLocation; stopped and released in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Starts at 0, so the first back press always exceeds the 2000 ms window and only shows the
     * hint.
     */
    private long mExitTime;  //第一次按返回键时间
    /**
     * Stays null when the message item has no navItemImg view; setMessageSize's catch-all then
     * absorbs the resulting exception.
     */
    private Badge messageBadge; //消息数量
    private ShopGoodTypeFragment shopGoodTypeFragment;
    @BindView(R.id.mainDrawerRealState)
    TextView mainDrawerRealState;
    @BindView(R.id.mainDrawerService)
    TextView mainDrawerService;
    @BindView(R.id.mainNavView)
    LinearLayout mainNavView;
    @BindView(R.id.mainDrawerCf)
    TextView mainDrawerCf;
    @BindView(R.id.mainDrawerXt)
    TextView mainDrawerXt;
    @BindView(R.id.mainDrawerBb)
    TextView mainDrawerBb;
    /**
     * Shares its name with its type. It stays null until showMainDrawer or updatedrawer assigns
     * it, and the drawer click handlers read it.
     */
    private MyBean MyBean;
    /**
     * Starts true. The time-tick receiver clears it after its first late-evening launch of
     * TeenagerOpenActivity, so that screen opens once per evening. A RegEvent with price "1" sets
     * it again.
     */
    private boolean is_teenager = true;
    /**
     * Guards unregisterReceiver, which throws IllegalArgumentException on Android for a receiver
     * that is not registered.
     */
    private boolean receiverRegistered = false;
    @Override
    protected void initAllMembersView() {
        // Registration is what lets the @Subscribe methods below receive posted events.
        EventBus.getDefault().register(this);
        findViewById(R.id.hemiaoimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动荷苗之家
                startActivity(HemiaoActivity.class);
            }
        });
        // Lets the layout draw under the status bar and asks for dark status-bar icons.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ImageView finish = mNiMsg.findViewById(R.id.navItemImg);
        if (finish != null) {
            // The badge is attached to the message item's icon; setMessageSize later sets its
            // number.
            messageBadge = new QBadgeView(activity).setGravityOffset(0.1f, true).setBadgePadding(3, true).setBadgeTextSize(10, true).bindTarget(finish);
        }

        // The push registration ID is read here only for logging; initJPush reads it again when
        // uploading.
        String rid = JPushInterface.getRegistrationID(this);
        Log.e("JPush", "JPush:" + rid);
        //如果用户已登录
        if (UserInfo.getInstance().isLogin()) {
            //上传设备token
            initJPush();
            //更新User
            presenter.my();
            //获取公告 校验版本更新  初始化界面 获取权限
            gongGao();
        } else {
            //未登录
            appVersionUpdate();
        }
        //yinshi
        if (PreferenceUtils.getBoolean(context, "yinshi", false)) {
            // Runs only when the "yinshi" preference is true. It is independent of the login check
            // above.
            getadinit();
        }
    }

    public void getadinit() {
        // baseMap is shared by several requests, so it is cleared first to keep earlier keys out;
        // here it goes out empty, only encrypted.
        baseMap.clear();
        OkGo.<BaseResponse<String>>post(Const.Url.ADINIT)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<String> result) {
                        if (result.data != null) {

                            try {
                                // The payload arrives as an AES-encrypted string. It is decrypted,
                                // parsed as Adinit and handed to AWorldSdk.initSdk2. Any decrypt,
                                // parse or init exception is printed and otherwise ignored.
                                Adinit setBean = GsonUtils.fromJson(AESCrypt.getInstance().decrypt(result.data), Adinit.class);
                                AWorldSdk.initSdk2(setBean, activity, MainActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        // Errors add nothing beyond the base callback's handling.
                        super.onError(response);

                    }
                });
    }

    // 初始化极光
    private void initJPush() {
        baseMap.clear();
        // Sends the member ID with this device's push registration ID, so the server can address
        // pushes to this user.
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("jpush_code", JPushInterface.getRegistrationID(this));
        OkGo.<BlankResponse>post(Const.Url.REGIST_JPUSH)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BlankResponse>() {
                    // The response carries nothing the screen uses.
                    @Override
                    public void onCodeSuccess(BlankResponse result) {
                    }
                });
    }

    /**
     * 初始化 ViewPager
     */
    final void initViewPaper() {

        // Called from appVersionUpdate's callbacks, so the pages exist only after the version
        // check finishes or fails.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        mainPaper.setUserInputEnabled(false);
        mainPaper.setAdapter(adapter);
        // A limit of 5 equals the page count, so all pages stay alive once created and keep their
        // state when switched.
        mainPaper.setOffscreenPageLimit(5);
        // -1 only highlights the home item. The pager already starts on page 0, so no
        // setCurrentItem call is needed.
        selectBottomItem(-1);
    }

    /**
     * 选择底部的Item显示不同的内容
     *
     * @param position
     */
    private void selectBottomItem(int position) {
        //判断是哪一个条目的点击事件
        switch (position) {
            // Home is the only page open without login. Positions 1 to 4 send a logged-out user to
            // LoginActivity and leave the current page and highlight unchanged.
            case 0:
                mainPaper.setCurrentItem(0, false);
                mNiHome.startActive();
                mType.cancelActive();
                mBuycar.cancelActive();
                mNiMsg.cancelActive();
                mNiMy.cancelActive();
                break;

            // Page 1 is the goods-type fragment, matching ViewPagerAdapter's positions.
            case 1:
                if (!UserInfo.getInstance().isLogin()) {
                    toast("请前往登录！");
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    mainPaper.setCurrentItem(1, false);
                    mNiHome.cancelActive();
                    mType.startActive();
                    mBuycar.cancelActive();
                    mNiMsg.cancelActive();
                    mNiMy.cancelActive();
                }
                break;
            // Page 2 holds MessageFragment, so the message item is highlighted here, not the cart
            // item.
            case 2:
                if (!UserInfo.getInstance().isLogin()) {
                    toast("请前往登录！");
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    mainPaper.setCurrentItem(2, false);
                    mNiHome.cancelActive();
                    mType.cancelActive();
                    mBuycar.cancelActive();
                    mNiMsg.startActive();
                    mNiMy.cancelActive();
                }
                break;
            // Page 3 holds ShoppingCarFragment, which pairs with the mBuycar item.
            case 3:
                if (!UserInfo.getInstance().isLogin()) {
                    toast("请前往登录！");
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    mainPaper.setCurrentItem(3, false);
                    mNiHome.cancelActive();
                    mType.cancelActive();
                    mBuycar.startActive();
                    mNiMsg.cancelActive();
                    mNiMy.cancelActive();
                }
                break;
            case 4:
                if (!UserInfo.getInstance().isLogin()) {
                    toast("请前往登录！");
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    mainPaper.setCurrentItem(4, false);
                    mNiHome.cancelActive();
                    mType.cancelActive();
                    mBuycar.cancelActive();
                    mNiMsg.cancelActive();
                    mNiMy.startActive();
                }
                break;
            // Highlight only, with no page change; used for the initial state.
            case -1:
                mNiHome.startActive();
                mType.cancelActive();
                mBuycar.cancelActive();
                mNiMsg.cancelActive();
                mNiMy.cancelActive();
                break;
            // Any other position is ignored.
            default:
                break;
        }
    }


    final void initMainDrawer() {
        // Locked closed, so edge swipes cannot open it; showMainDrawer still opens it
        // programmatically.
        mainDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                int dx = drawerView.getWidth();
                // Moves the content left by the drawer width times the slide fraction. For a 300
                // px drawer at offset 0.5 the content sits at -150 px, and fully open at -300 px.
                mainCoordinator.setTranslationX(-dx * slideOffset);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    public void gongGao() {
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        // Sends the member ID and asks whether an announcement should be shown.
        OkGo.<BaseResponse<GongGaoBean>>post(Const.Url.SHOW_INDEX)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GongGaoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<GongGaoBean> result) {
                        if (result.data != null) {
                            // Only show "1" opens the announcement, and the version check then
                            // waits until the user confirms it. Null data, any other value and
                            // request errors go straight to appVersionUpdate.
                            if ("1".equals(result.data.show)) {
                                showGongGaoDialog(result.data);
                            } else {
                                //更新校验
                                appVersionUpdate();
                            }
                        } else {
                            appVersionUpdate();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<GongGaoBean>> response) {
                        appVersionUpdate();
                    }
                });


    }

    public void initPermission(boolean login_yin) {
        if (UserInfo.getInstance().isLogin()) {
        }
    }

    @Override
    public TokenPresenter createPresenter() {
        // The presenter is used as presenter.my() during setup and presenter.change() from the
        // location dialog.
        return new TokenPresenter();
    }

    /**
     * One handler serves the drawer entries and the five bottom items; the switch below dispatches
     * on the clicked view's ID.
     */
    @OnClick({2131298805, 2131298808, 2131298806, 2131298804, 2131298807, 2131298622, 2131298616, 2131298613,
            2131298620, 2131298615, 2131298624, 2131298612, 2131298621, 2131298623, 2131298611, 2131298609, 2131298610,
            2131298614, 2131298618, 2131298627})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.mainDrawerSchool:
                toast("暂未开放");
                // Returning here or breaking below both just end the handler.
                return;
            case R.id.mainDraweshiminglayout:
                // Relies on the label written by showMainDrawer or updatedrawer, which reads "已认证"
                // only when both the ID number and the real name are non-empty.
                if ((mainDraweshimingState.getText() + "").equals("已认证")) {
                    startActivity(new Intent(context, HighRealedActivity.class));
                } else {
                    startActivity(new Intent(context, RealNameActivity.class));
                }

                break;
            case R.id.mainDrawerCf:
                if (!UserInfo.getInstance().isLogin()) {
                    toast("请前往登录！");
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, RichCentreActivity.class));
                }
                break;
            case R.id.mainDrawerShop://开店
                // certok 2 is the value the drawer labels as membership opened; anything else
                // stops here with a toast.
                if (UserInfo.getInstance().getCertok() != 2) {
                    toast("请先开通会员权益");
                    return;
                }
                // Fetches the store and application state to choose which shop screen to open.
                OkGo.<BaseResponse<StoreDetailBean>>post(Const.Url.SHOP_STORE_INFO)
                        .tag(this)
                        .execute(new JsonCallback<BaseResponse<StoreDetailBean>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<StoreDetailBean> result) {
                                // With no data or no application record, nothing opens. With an
                                // application but no store, the registration-info screen opens.
                                if (result.data == null || result.data.getStore_apply() == null) {
                                    return;
                                }
                                if (result.data != null && result.data.getStore() != null) {
                                    // Status "0" opens the info form, and "88" opens the shop. Any
                                    // other status is passed on with the application ID so
                                    // ShopRegisterStateActivity can show progress, for example "1"
                                    // goes there with ShopState "1".
                                    switch (result.data.getStore_apply().getStatus()) {
                                        case "0"://未申请的人
                                            startActivity(new Intent(context, ShopZhuTiInfoActivity.class));
                                            break;
                                        case "88": //已开店
                                            startActivity(new Intent(context, MyShopActivity.class));
                                            break;
                                        default:
                                            baseBundle.clear();
                                            baseBundle.putString("ShopState", result.data.getStore_apply().getStatus());
                                            baseBundle.putString("ShopId", result.data.getStore_apply().getId());
                                            startActivity(new Intent(context, ShopRegisterStateActivity.class).putExtras(baseBundle));
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(context, ShopZhuTiInfoActivity.class));
                                }
                            }
                        });
                break;
            case R.id.mainDrawerOrder:
                startActivity(new Intent(context, MyOrderActivity.class));
                break;
            case R.id.mainDrawer2Psd:
                // Does nothing until the user profile has been loaded into MyBean.
                if (MyBean != null) {
                    baseBundle.clear();
                    baseBundle.putString("payword", MyBean.payword);
                    startActivity(new Intent(context, Set2PasswordActivity.class).putExtras(baseBundle));
                }
                break;
            case R.id.mainDrawerXt:
                startActivity(new Intent(context, MyXingTuanActivity.class));
                break;
            case R.id.mainDrawerBb:
                startActivity(new Intent(context, MyBaoBiaoActivity.class));
                break;
            case R.id.mainDrawerYoungLayout://青少年模式
                if (MyBean != null) {
                    // password2 0 opens the youth-mode setup screen. Otherwise
                    // TeenagerOpenActivity opens with back false, and isOpen is true only when
                    // type is "2", the value the drawer labels as enabled.
                    if (MyBean.password2 == 0) {
                        startActivity(new Intent(context, TeenagerModeActivity.class));
                    } else {
                        baseBundle.clear();
                        baseBundle.putBoolean("back", false);
                        if (MyBean.type.equals("2"))
                            baseBundle.putBoolean("isOpen", true);
                        else
                            baseBundle.putBoolean("isOpen", false);
                        startActivity(new Intent(context, TeenagerOpenActivity.class).putExtras(baseBundle));
                    }
                }
                break;
            case R.id.mainDrawerKf:

                // Customer-service popup. Copy puts a fixed text on the clipboard, and close just
                // dismisses.
                AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pop_main_kf, new AnyLayerUtils.BindListener() {

                    @Override
                    public void onBind(Layer layer) {
                        layer.getView(R.id.popKfCope).setOnClickListener(v -> {
                            // The click proceeds only when ListenerUtils.checkDoubleClick returns
                            // true for this view ID.
                            if (!ListenerUtils.checkDoubleClick(R.id.popKfCope))
                                return;
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText("示例商城");
                            toast("复制成功");
                            layer.dismiss();
                        });
                        layer.getView(R.id.popKfClose).setOnClickListener(v -> layer.dismiss());
                    }
                });
                break;
            case R.id.mainDrawerBack:
                // The drawer sits on the END side, so that is the gravity to close.
                mainDrawer.closeDrawer(GravityCompat.END);
                break;
            case R.id.mainDrawerSet:
                // Hands the current MyBean to settings as an extra; it is whatever the last drawer
                // update stored.
                startActivity(new Intent(context, SettingActivity.class).putExtra("myBean", MyBean));
                break;
            case R.id.mainDrawerRealLayout:
                //会员特权
                if (StringUtil.isEmpty(MyBean.card_number) || StringUtil.isEmpty(MyBean.trueName)) {
                    // Without both an ID number and a real name, a confirmation layer leads to
                    // real-name verification; otherwise the membership screen opens.
                    AnyLayerUtils.showSystemAnyLayer(context, "您还未实名认证，是否去实名认证？", "", (Layer layer, View view1) -> {
                        layer.dismiss();
                        startActivity(new Intent(context, RealNameActivity.class));
                    });
                } else {
                    startActivity(new Intent(context, HuiyuanActivity.class));
                }
                break;
            // Bottom items map to pager positions 0 to 4. The message item is 2 and the cart is 3,
            // matching ViewPagerAdapter.
            case R.id.ni_home:
                selectBottomItem(0);
                break;
            case R.id.ni_type:
                selectBottomItem(1);
                break;

            case R.id.ni_msg:
                selectBottomItem(2);
                break;
            case R.id.ni_buycar:
                selectBottomItem(3);
                break;
            case R.id.ni_my:
                selectBottomItem(4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any new intent delivered to this existing instance returns it to the home page.
        selectBottomItem(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes an open drawer. Otherwise two presses within 2000 ms finish the
        // activity. Example: first press with mExitTime 0 shows the hint and records time t; a
        // press at t+1500 finishes; a press at t+2500 shows the hint again and records the new
        // time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mainDrawer.isDrawerOpen(GravityCompat.END)) {
                mainDrawer.closeDrawer(GravityCompat.END);
            } else {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    toast("再按一次进入后台");
                    mExitTime = System.currentTimeMillis();
                } else {
                    MainActivity.this.finish();
                }
            }
            // Returning true consumes back, so the default handling never runs for it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // The layout that holds the pager, bottom bar and drawer bound by the @BindView fields.
        return R.layout.activity_main;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 887 is the request code initLocation uses when sending the user to location settings; on
        // return, locating is retried only if the service is now on.
        if (requestCode == 887 && AWorldUtils.isLocServiceEnable(context)) {
            initLocation();
        }
    }

    /**
     * 初始位置的方法
     */
    private void initLocation() {
        // With system location off, a prompt offers the settings screen, whose result comes back
        // through onActivityResult.
        if (!AWorldUtils.isLocServiceEnable(context)) {
            AnyLayerUtils.showSystemAnyLayer(context, "需要打开手机系统定位开关", "", (Layer layer, View view) -> {
                layer.dismiss();
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
            });
        } else {
            // High accuracy, cached fixes allowed, a single fix, and address fields filled so
            // getCity and getAddress have values.
            AMapLocationClientOption option = new AMapLocationClientOption();

            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setLocationCacheEnable(true);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            //实例化定位
            mLocationClient = new AMapLocationClient(this);
            //绑定定位参数
            mLocationClient.setLocationOption(option);
            // The fix is delivered to onLocationChanged on this activity.
            mLocationClient.setLocationListener(this);
            //启动定位功能
            mLocationClient.startLocation();
        }
    }

    /**
     * 定位成功
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // errorCode 0 marks a successful fix; failed or null fixes change nothing.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            //存储经纬度
            UserInfo.getInstance().setLat(aMapLocation.getLatitude());
            UserInfo.getInstance().setLon(aMapLocation.getLongitude());
            UserInfo.getInstance().setCity(aMapLocation.getCity());

            // Read before the request, so the callback sees the address as it stood when the fix
            // arrived.
            String saveLocation = UserInfo.getInstance().getAddress();

            if (UserInfo.getInstance().isLogin()) {
                // Logged-in users also get their profile re-fetched, and the listed fields are
                // copied into UserInfo.
                OkGo.<BaseResponse<MyBean>>post(Const.Url.MY)
                        .tag(this)
                        .execute(new JsonCallback<BaseResponse<MyBean>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<MyBean> result) {
                                //用户数据刷新
                                if (result.data != null) {
                                    UserInfo.getInstance().setCertok(result.data.certok);
                                    UserInfo.getInstance().setCertok_time(result.data.certok_time);
                                    UserInfo.getInstance().setLevel_name(result.data.level_name);
                                    UserInfo.getInstance().setRealname(result.data.trueName);
                                    UserInfo.getInstance().setIdCard(result.data.card_number);
                                    UserInfo.getInstance().setIs_live(result.data.is_live);
                                    UserInfo.getInstance().setPayword(result.data.payword);
                                    UserInfo.getInstance().setShare_url(result.data.share_url);
                                    UserInfo.getInstance().setImage_head(result.data.image_head);
                                    UserInfo.getInstance().setNickName(result.data.nickName);

                                    if (!TextUtils.isEmpty(saveLocation)) {
                                        int certok = result.data.certok;
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void success(MyBean data) {
        // Keeps UserInfo's payword in step with the fresh profile. Type "2", shown in the drawer
        // as youth mode enabled, starts the hour check.
        UserInfo.getInstance().setPayword(data.payword);
        if (data.type.equals("2"))
            checkTeenager();
        return;
    }


    public void setMessageSize(String size) {
        try {
            // Non-numeric or null input throws NumberFormatException, which is printed and leaves
            // the badge unchanged; "5" shows 5.
            messageBadge.setBadgeNumber(Integer.parseInt(size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeCity(MainAreaBean data) {
        // Empty areas are ignored. The address is updated only when stored login JSON exists;
        // otherwise neither UserInfo nor storage changes.
        if (!TextUtils.isEmpty(data.getArea())) {
            try {
                String userInfo = PreferenceUtils.getString(context, "LOGIN_USER_INFO", "");
                if (!TextUtils.isEmpty(userInfo)) {
                    LoginBean loginBean = GsonUtils.fromJson(userInfo, LoginBean.class);
                    // With two or more space-separated parts the second is kept, so "A B C" gives
                    // "B"; a single part such as "A" is kept whole.
                    String[] area = data.getArea().split(" ");
                    if (area.length >= 2) {
                        UserInfo.getInstance().setAddress(area[1]);
                        loginBean.area = area[1];
                    } else {
                        UserInfo.getInstance().setAddress(data.getArea());
                        loginBean.area = data.getArea();
                    }
                    // Writes the login record back, so the new area persists in the stored copy as
                    // well as in UserInfo.
                    PreferenceUtils.putString(context, "LOGIN_USER_INFO", GsonUtils.toJson(loginBean));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registered by checkTeenager. The platform delivers ACTION_TIME_TICK once a minute and only
     * to receivers registered in code.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_TIME_TICK)) {
                Time t = new Time();
                t.setToNow();
                int hour = t.hour;
                // From 22:00 it opens TeenagerOpenActivity once, with back true; from 06:00 to
                // 21:59 every tick posts FinishEven("finish"); 00:00 to 05:59 does nothing.
                // Example: 22:00 opens the screen and clears the flag, 22:01 does nothing, 07:00
                // posts the event each minute.
                if (hour >= 22) {
                    if (is_teenager) {
                        is_teenager = false;
                        baseBundle.clear();
                        baseBundle.putBoolean("back", true);
                        startActivity(new Intent(context, TeenagerOpenActivity.class).putExtras(baseBundle));
                    }
                } else if (hour >= 6) {
                    EventBus.getDefault().post(new FinishEven("finish"));
                }
            }
        }
    };

    private void checkTeenager() {
        Time t = new Time();
        t.setToNow();
        int hour = t.hour;
        // Inside the 22:00 to 05:59 window the screen opens at once and no receiver is registered,
        // for example hour 23 or hour 5; at hour 6 to 21 the minute receiver is registered
        // instead.
        if (hour >= 22 || hour < 6) {
            baseBundle.clear();
            baseBundle.putBoolean("back", true);
            startActivity(new Intent(context, TeenagerOpenActivity.class).putExtras(baseBundle));
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RegEvent event) {
        // Only flag "teenager" matters. Price "1" rearms the evening prompt and reruns the hour
        // check; any other price stops the minute receiver if it is registered.
        if ("teenager".equals(event.getFlag())) {
            if (event.getPrice().equals("1")) {
                is_teenager = true;
                checkTeenager();
            } else if (receiverRegistered) {
                unregisterReceiver(receiver);
                receiverRegistered = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpfenlei(String type) {
        // Shows page 1, which still requires login in selectBottomItem. Every String posted on
        // EventBus also reaches baseWxPayBind.
        if (type.equals("分类")) {
            selectBottomItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(AppExit type) {
        // OkGo.cancelAll cancels every pending request, not only this screen's tagged ones, before
        // user data is cleared.
        OkGo.getInstance().cancelAll();
        AWorldUtils.cleanUserInfo(context);
        ActivityUtils.finishAllActivities();
        // Started after all activities are finished, so the login screen ends up as the only one
        // left.
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goRenWu(GoWorkEven even) {
        // Returns to the home page.
        selectBottomItem(0);
    }

    private void showMainFlDialog() {

    }

    private void showGongGaoDialog(GongGaoBean data) {
        // Title as plain text and body as HTML, with images fetched over HTTP into the text view.
        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.ui_dialog_gonggao, false, layer -> {
            ((TextView) layer.getView(R.id.ui_dialog_gg_name)).setText(data.title);
            HtmlTextView textView = layer.getView(R.id.ui_dialog_gg_content);
            textView.setHtml(data.content, new HtmlHttpImageGetter(textView));
            // Confirming is the only route to the version check once an announcement is shown, so
            // the pager stays unbuilt until then.
            layer.getView(R.id.ui_dialog_gg_confirm).setOnClickListener(v -> {
                if (!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                //更新校验
                appVersionUpdate();
                layer.dismiss();
            });
        });
    }

    public void showMainDrawer(MyBean data) {
        // Assigned before the null check, so passing null clears the stored profile while leaving
        // the labels as they were.
        MyBean = data;
        if (data == null)
            return;
        // Each label reflects one profile field: real name and ID number, certok 2,
        // partner_city_cnt, type "2" and store_id "0".
        if (StringUtil.isEmpty(MyBean.card_number) || StringUtil.isEmpty(MyBean.trueName)) {
            mainDraweshimingState.setText("未认证");
        } else {
            mainDraweshimingState.setText("已认证");
        }
        mainDrawerRealState.setText(MyBean.certok == 2 ? "已开通" : "未开通");
        mainDrawerService.setText(MyBean.partner_city_cnt == 0 ? "未开通" : "已开通");
        mainDrawerYoungState.setText(MyBean.type.equals("2") ? "已开启" : "未开启");
        mainDrawerShop.setText(MyBean.store_id.equals("0") ? "我要开店" : "我的店铺");
        // Toggles the drawer, so the same call opens it or closes it.
        if (mainDrawer.isDrawerOpen(GravityCompat.END)) {
            mainDrawer.closeDrawers();
        } else {
            mainDrawer.openDrawer(GravityCompat.END);
        }
        // certok 1 hides the two entries; any other value shows them.
        if (MyBean.certok == 1) {
            mainDrawerXt.setVisibility(View.GONE);
            mainDrawerBb.setVisibility(View.GONE);
        } else {
            mainDrawerXt.setVisibility(View.VISIBLE);
            mainDrawerBb.setVisibility(View.VISIBLE);
        }

    }

    public void updatedrawer(MyBean data) {
        // Same as showMainDrawer but refreshes the labels without opening or closing the drawer.
        MyBean = data;
        if (data == null)
            return;
        if (StringUtil.isEmpty(MyBean.card_number) || StringUtil.isEmpty(MyBean.trueName)) {
            mainDraweshimingState.setText("未认证");
        } else {
            mainDraweshimingState.setText("已认证");
        }
        mainDrawerRealState.setText(MyBean.certok == 2 ? "已开通" : "未开通");
        mainDrawerService.setText(MyBean.partner_city_cnt == 0 ? "未开通" : "已开通");
        mainDrawerYoungState.setText(MyBean.type.equals("2") ? "已开启" : "未开启");
        mainDrawerShop.setText(MyBean.store_id.equals("0") ? "我要开店" : "我的店铺");

        if (MyBean.certok == 1) {
            mainDrawerXt.setVisibility(View.GONE);
            mainDrawerBb.setVisibility(View.GONE);
        } else {
            mainDrawerXt.setVisibility(View.VISIBLE);
            mainDrawerBb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void model(TokenBean data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消定位
        if (null != mLocationClient) {
            // Stops any running fix before releasing the client.
            mLocationClient.stopLocation();
            //销毁定位客户端
            mLocationClient.onDestroy();
        }
        // Registration is only recorded by checkTeenager, so this flag decides whether there is
        // anything to unregister.
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    private void getMessageSize() {
    }

    //app版本更新，在手机上弹窗，提示新版本，是否去下载
    private void appVersionUpdate() {
        // Decides whether to prompt for an update. Every outcome, including errors, ends by
        // building the pager and the drawer.
        OkGo.<BaseResponse<UpdateBean>>post(Const.Url.APP_VERSION_UPDATE)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<UpdateBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<UpdateBean> result) {
                        if (result.data != null) {
                            // Dots are stripped to compare versions as integers, so "1.2.3"
                            // becomes 123. The comparison runs only when all three strings have
                            // exactly three digits; "1.10.0" gives "1100" and skips any prompt.
                            String sVer = AppUtils.getAppVersionName().replace(".", "");  //应用版本
                            String latidueVer = (result.data.getAndroid_cur_ver() + "").replace(".", "");  //当前版本
                            String basicVer = (result.data.getAndroid_base_ver() + "").replace(".", "");  //基础版本
                            if (sVer.length() == 3 && latidueVer.length() == 3 && basicVer.length() == 3) {
                                try {
                                    int svs = Integer.parseInt(sVer);
                                    int latvs = Integer.parseInt(latidueVer);
                                    int bavs = Integer.parseInt(basicVer);
                                    // A missing or non-numeric av value throws here and lands in
                                    // the catch below, which still builds the pager.
                                    int shouxia = Integer.parseInt(result.data.getAv().replace(".", ""));
                                    // Example: installed 1.2.0 (120), current 1.3.0 (130), av
                                    // 1.2.1 (121). 121 is not 120 and 120 ≤ 130, so the prompt
                                    // shows. If av equals the installed version, kaishiyinc is set
                                    // true and no prompt shows.
                                    if (shouxia != svs && svs <= latvs) {
                                        PreferenceUtils.putBoolean(context, "kaishiyinc", false);
                                        if (latvs > svs) {
                                            AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.ui_dialog_update, false, layer -> {
                                                TextView update = (TextView) layer.getView(R.id.basic_ui_tv_dialog_update_no);
                                                View updatelayout = layer.getView(R.id.gengxinlayout);
                                                View xiazailayout = layer.getView(R.id.xiazailayout);
                                                HorProgressView mProgress = layer.getView(R.id.progressBar1);
                                                TextView present = layer.getView(R.id.baifenshu);
                                                // When the base version is above the installed one,
                                                // the dismiss button is hidden, so the user cannot
                                                // skip. Example: base 125 > installed 120.
                                                update.setVisibility(bavs > svs ? View.INVISIBLE : View.VISIBLE);
                                                ((TextView) layer.getView(R.id.basic_ui_tv_dialog_update_version_name)).setText("新版本V" + result.data.getAndroid_cur_ver());
                                                layer.getView(R.id.basic_ui_tv_dialog_update_yes).setOnClickListener(v -> {//软件更新
                                                    if (!ListenerUtils.checkDoubleClick(v.getId()))
                                                        return;
                                                    // Network-state and storage permissions are
                                                    // requested before downloading; refusal only shows a
                                                    // toast and leaves the dialog open.
                                                    SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                            new CheckRequestPermissionsListener() {
                                                                @Override
                                                                public void onAllPermissionOk(Permission[] allPermissions) {
                                                                    // A non-empty url type other than "1" opens
                                                                    // android_url in an external viewer. Empty or "1"
                                                                    // downloads in-app, with progress shown in the
                                                                    // dialog.
                                                                    if (!StringUtil.isEmpty(result.data.getAndroid_url_type()) && !result.data.getAndroid_url_type().equals("1")) { // 外部跳转
                                                                        Intent intent = new Intent();
                                                                        intent.setAction("android.intent.action.VIEW");    //设置intent的Action属性
                                                                        intent.setData(Uri.parse(result.data.getAndroid_url()));
                                                                        context.startActivity(intent);
                                                                    } else {
                                                                        updatelayout.setVisibility(View.GONE);
                                                                        xiazailayout.setVisibility(View.VISIBLE);
                                                                        // The APK path is built from the app-name string
                                                                        // resource.
                                                                        String newSaveAPKPath = customLocalStoragePath(getResources().getString(R.string.myapp_name));
                                                                        downloadFile(layer, mProgress, present, MainActivity.this, result.data.getAndroid_file_url(), result.data.getAndroid_url(), newSaveAPKPath, result.data.getAndroid_file_url());
                                                                    }
                                                                }

                                                                @Override
                                                                public void onPermissionDenied(Permission[] refusedPermissions) {
                                                                    toast("请到设置页面通过权限申请");
                                                                }
                                                            });

                                                });
                                                layer.getView(R.id.basic_ui_tv_dialog_update_no).setOnClickListener(v -> {
                                                    if (!ListenerUtils.checkDoubleClick(R.id.basic_ui_tv_dialog_update_no))
                                                        return;
                                                    //忽略更新
                                                    layer.dismiss();
                                                    // Skipping dismisses the dialog and continues setup.
                                                    initPermission(false);


                                                });
                                            });
                                            PreferenceUtils.putBoolean(context, "kaishiyinc", false);
                                        } else {
                                            initPermission(false);
                                        }
                                    } else {
                                        PreferenceUtils.putBoolean(context, "kaishiyinc", true);
                                        initPermission(false);


                                    }
                                    // Runs after both branches above, so the pages are built
                                    // whether or not a prompt was shown.
                                    initViewPaper();
                                    initMainDrawer();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    initViewPaper();
                                    initMainDrawer();
                                    initPermission(false);

                                }
                            } else {
                                // Versions not in the three-digit form skip the comparison.
                                initViewPaper();
                                initMainDrawer();
                                initPermission(false);

                            }
                        } else {
                            initViewPaper();
                            initMainDrawer();
                            initPermission(false);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<UpdateBean>> response) {
                        super.onError(response);
                        // Network failures still build the screen.
                        initViewPaper();
                        initMainDrawer();
                        initPermission(false);
                    }
                });
    }

    /**
     * Two status buttons. The location button reads "已定位" and stays inert when realName is
     * non-empty, else it opens showLocationDialog. The membership button is inert when userCert is
     * 2, else it opens HuiyuanActivity.
     */
    private void showYinDaoDialog(int userCert, String realName, AMapLocation aMapLocation) {
        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pop_real_location, layer -> {
            Button bt1 = layer.getView(R.id.popRealLocationBt1);
            Button bt2 = layer.getView(R.id.popRealLocationBt2);
            layer.getView(R.id.popRealLocationClose).setOnClickListener(v -> layer.dismiss());
            //按钮
            if (!TextUtils.isEmpty(realName)) {
                bt2.setText("已定位");
                bt2.setBackgroundResource(R.drawable.shape_circle_gray_4);
            } else {
                bt2.setText("去定位");
                bt2.setBackgroundResource(R.drawable.shape_circle_blue_4);
                bt2.setOnClickListener(v -> {
                    if (!ListenerUtils.checkDoubleClick(bt2.getId()))
                        return;
                    layer.dismiss();
                    showLocationDialog(aMapLocation);
                });
            }

            if (userCert == 2) {
                bt1.setText("已开通");
                bt1.setBackgroundResource(R.drawable.shape_circle_gray_4);
            } else {
                bt1.setText("未开通");
                bt1.setBackgroundResource(R.drawable.shape_circle_blue_4);
                bt1.setOnClickListener(v -> {
                    if (!ListenerUtils.checkDoubleClick(bt1.getId()))
                        return;
                    layer.dismiss();
                    startActivity(new Intent(context, HuiyuanActivity.class));
                });

            }
        });
    }

    /**
     * Shows the fix's address and, on confirm, sends it to the presenter as the user's location.
     */
    private void showLocationDialog(final AMapLocation aMapLocation) {
        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pop_location,
                new AnyLayerUtils.BindListener() {
                    @Override
                    public void onBind(Layer layer) {
                        ((TextView) layer.getView(R.id.pop_loc_address)).setText(aMapLocation.getAddress());
                        layer.getView(R.id.pop_loc_confirm).setOnClickListener(v -> {
                            if (!ListenerUtils.checkDoubleClick(R.id.pop_loc_confirm))
                                return;
                            // Missing parts become empty strings, so a fix without a district
                            // gives "Province,City,".
                            String address = new StringBuilder()
                                    .append(TextUtils.isEmpty(aMapLocation.getProvince()) ? "" : aMapLocation.getProvince())
                                    .append(",")
                                    .append(TextUtils.isEmpty(aMapLocation.getCity()) ? "" : aMapLocation.getCity())
                                    .append(",")
                                    .append(TextUtils.isEmpty(aMapLocation.getDistrict()) ? "" : aMapLocation.getDistrict())
                                    .toString();
                            // Coordinates come from the same fix as the address text.
                            presenter.change(address, aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            layer.dismiss();
                        });
                        layer.getView(R.id.pop_loc_cancel).setOnClickListener(v -> {
                            if (!ListenerUtils.checkDoubleClick(R.id.pop_loc_cancel))
                                return;
                            layer.dismiss();
                        });
                        layer.getView(R.id.pop_loc_close).setOnClickListener(v -> {
                            if (!ListenerUtils.checkDoubleClick(R.id.pop_loc_close)) {
                                return;
                            }
                            layer.dismiss();
                        });
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseWxPayBind(String message) {
        message.contains("IMINFO");
    }

    /**
     * Inner (non-static) so it can cache each fragment in the activity's fields, letting other
     * code reach the live instances.
     */
    public class ViewPagerAdapter extends FragmentStateAdapter {
        public ViewPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // A position's fragment is created on first request and reused afterwards. Positions
            // outside 0 to 4 are not requested while getItemCount returns 5.
            switch (position) {
                case 0:
                    if (shopMainFragment == null) {
                        shopMainFragment = new ShopMainFragment();
                    }
                    return shopMainFragment;

                case 1:
                    if (shopGoodTypeFragment == null) {
                        shopGoodTypeFragment = new ShopGoodTypeFragment();
                    }
                    return shopGoodTypeFragment;
                case 2:
                    if (mMessageFragment == null) {
                        mMessageFragment = new MessageFragment();
                    }
                    return mMessageFragment;
                case 3:
                    if (shoppingCarFragment == null) {
                        shoppingCarFragment = new ShoppingCarFragment();
                    }
                    return shoppingCarFragment;
                case 4:
                    if (mMyFragment == null) {
                        mMyFragment = new MyFragment();
                    }
                    return mMyFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            // Must match the five navigation items and the positions in selectBottomItem.
            return 5;
        }
    }

}
