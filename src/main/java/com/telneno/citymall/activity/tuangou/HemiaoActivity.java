/*
 * Shows the user's balance, a one-page history pager and a task list, and lets the user claim a
 * reward once all tasks are done. getRenWuList posts encrypted user and device fields, decrypts
 * the reply into renWuBean, refills the task list and sets the claim button from the overall
 * finish status. When that status is "10", the button opens an overlay WebView whose page hands
 * slide data back through testJsInterface. sendsms posts that data to claim the prize and then
 * reloads the tasks. getRenWuList, upgglog and sendsms each clear and refill the inherited
 * baseMap, so each must finish building its request before another one starts.
 */
package com.telneno.citymall.activity.tuangou;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.Zhuanran18Activity;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.RenWuBeanV3;
import com.telneno.citymall.fragment.TuangoumxFragment;
import com.telneno.citymall.network.AESCrypt;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.EquipmentUtil;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import per.goweii.anylayer.AnyLayer;

public class HemiaoActivity extends BaseActivity {
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    /**
     * Pages for myBbPager; initAllMembersView adds exactly one, a TuangoumxFragment fed from the
     * hemiaoLists URL.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.zonghe)
    TextView zonghe; // 禾苗余额

    @BindView(R.id.xiaofeijifenlayout)
    TextView xiaofeijifenlayout;

    @BindView(R.id.rwDayRecycler)
    RecyclerView rwDayRecycler;

    @BindView(R.id.renwuqingkua)
    Button renwuqingkua;
    /**
     * Backing list given to rwAdapter; it is refilled in place and never replaced, so the adapter
     * always sees the current tasks.
     */
    private List<RenWuBeanV3.TaskBean> rwList = new ArrayList<>();
    private CommonAdapter<RenWuBeanV3.TaskBean> rwAdapter;
    /**
     * Last decoded task response; it stays null until getRenWuList first succeeds, and the claim
     * button checks for that before reading it.
     */
    RenWuBeanV3 renWuBean;
    @Override
    protected void initAllMembersView() {

        // One blank title, matching the single fragment added below.
        List<String> strings = new ArrayList<>();
        strings.add(" ");
        fragments.add(TuangoumxFragment.getInstance(Const.Url.hemiaoLists));

        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, strings);
        myBbPager.setAdapter(baseFragmentAdapter);


        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that ListenerUtils.checkDoubleClick rejects is dropped, so a quick second
                // tap does not open Zhuanran18Activity twice.
                if (!ListenerUtils.checkDoubleClick(view.getId())) return;
              startActivity(Zhuanran18Activity.class);
            }
        });
        // The adapter and the WebView are set up before getRenWuList runs, because its success
        // callback calls rwAdapter.notifyDataSetChanged and the claim handler loads pages into
        // testWebview.
        initRwDayRecycler();
        initwebview();
        getRenWuList();
        findViewById(R.id.renwuqingkua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until the task list has loaded.
                if (renWuBean == null) {
                    return;
                }
                // "10" is the status that initRwDayData labels as ready to claim; only then is the
                // overlay shown and the claim page loaded with an encrypted {"scene":
                // "fetch_prize"} map in its query.
                if (!TextUtils.isEmpty(renWuBean.getFinish_status()) &&
                        renWuBean.getFinish_status().equals("10")) {
                    Map<String, Object> map = new HashMap<>();

                    weblayout.setVisibility(View.VISIBLE);
                    map.clear();
                    map.put("scene", "fetch_prize");
                    try {
                        String parameter = GeneralUtil.encryptParams(map);
                        // Encoding as UTF-8 keeps the encrypted text intact as a single query
                        // value after "?parameter=".
                        parameter =  URLEncoder.encode(parameter, "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML+"?parameter="+parameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }


                    weblayout.setVisibility(View.VISIBLE);
                } else if (renWuBean.getFinish_status().equals("1")) {

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the balance is current after returning from another
        // screen; an empty amount is shown as "0", and null data leaves the old text.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)//
                .tag(this)//
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (response.data != null) {
                            String hemiaov=response.data.getHemiao_amt();
                            zonghe.setText(TextUtils.isEmpty(hemiaov)?"0":hemiaov);

                        }
                    }
                });

    }

    @Override
    protected String provideTitle() {
        return "禾苗";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The title-bar action listener does nothing.
        return v -> {
        };
    }

    /**
     * 任务列表适配器
     */
    private void initRwDayRecycler() {
        // Each row shows the task title and a done/total count, and its button starts the first
        // unfinished step of that task.
        rwAdapter = new CommonAdapter<RenWuBeanV3.TaskBean>(context, R.layout.item_rw_day, rwList) {
            @Override
            protected void convert(ViewHolder holder, RenWuBeanV3.TaskBean item, int position) {
                // Holds the position of the row bound most recently, which need not be the row the
                // user taps.
                imgiocindex = position;
                holder.setImageResource(R.id.rwDaySizeImg, R.mipmap.ic_app_logo);
                LinearLayout llos = holder.getView(R.id.layoutview);
                holder.setText(R.id.rwDaySizeTitle, "" + item.getTitle());
                if (item.getData() != null) {
                    // Counts steps whose status is "2"; for statuses "2", "1", "2" the row reads
                    // "2/3". Null entries count toward the total but never as done.
                    int doneCount = 0;
                    for (int ar = 0; ar < item.getData().size(); ar++) {
                        if (item.getData().get(ar) != null) {
                            if (item.getData().get(ar).getStatus().equals("2")) {
                                doneCount = doneCount + 1;

                            }
                        }

                    }
                    holder.setText(R.id.rwDaySizeTitle, (item.getTitle()));
                    holder.setText(R.id.rwDayjifen, doneCount + "/" + item.getData().size());
                }
                // Scans the steps in order and acts only on the first with status "1", returning
                // right after even when its type is not a handled case; for statuses "2", "1", "1"
                // only the second step is used.
                holder.setOnClickListener(R.id.rwDaySizeBt, aa -> {
                    if (item.getData() != null) {
                        for (int ar = 0; ar < item.getData().size(); ar++) {
                            if (item.getData().get(ar) != null) {
                                if (item.getData().get(ar).getStatus().equals("1")) {
                                    // Stamped at the moment of the tap and later sent as the
                                    // "time" field by upgglog.
                                    onclicktime = System.currentTimeMillis() + "";
                                    // 只处理第一个未完成的任务
                                    switch (item.getData().get(ar).getType()) {
                                        case "21":
                                            // Only type "21" stores its step uuid in ZJUUID; types
                                            // "60" and "70" just call showDyDialog.
                                            ZJUUID = item.getData().get(ar).getUuid();
                                          showDyDialog();
                                            break;
                                        case "60":
                                           showDyDialog();
                                            break;
                                        case "70":
                                            showDyDialog();
                                            break;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rwDayRecycler.setLayoutManager(layoutManager);
        rwDayRecycler.setAdapter(rwAdapter);
    }

    /**
     * Tap time in epoch milliseconds, as text; it stays empty until a task button is tapped.
     */
    String onclicktime = "";
    int imgiocindex = 0;

    /**
     * 获取任务列表
     */
    public void getRenWuList() {
        // Both onCodeSuccess and onError call hideDyDialog to close the dialog opened here.
        showDyDialog();
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("os", "Android");
        baseMap.put("appVer", AppUtils.getAppVersionName());
        // The "imei" field carries the generated id from getAppPhoneUUID, not a hardware
        // identifier.
        baseMap.put("imei", getAppPhoneUUID());
        baseMap.put("time", System.currentTimeMillis());
        baseMap.put("app_type", "20");
        baseMap.put("group", "1");
        // The reply's data is an encrypted string, decrypted with AESCrypt before JSON parsing.
        OkGo.<BaseResponse<String>>post(Const.Url.TASK_LISTv3)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))//
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<String> response) {
                        hideDyDialog();
                        if (response.data != null) {
                            try {
                                // Any failure while decrypting, parsing or refilling is caught and
                                // printed; if it happens before rwList.clear, the old rows stay on
                                // screen.
                                renWuBean = GsonUtils.fromJson(AESCrypt.getInstance().decrypt(response.data), RenWuBeanV3.class);
                                initRwDayData(renWuBean);
                                // Clearing and adding into the same list keeps the instance the
                                // adapter was built with.
                                rwList.clear();
                                rwList.addAll(renWuBean.getTask());
                                rwAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        hideDyDialog();

                    }
                });
    }

    /**
     * Maps the overall finish status to the button's text and background: "1" unfinished, "10"
     * claim reward, "20" already claimed; any other value leaves the button as it was.
     */
    private void initRwDayData(RenWuBeanV3 data) {
        switch (data.getFinish_status()){
            case "1":
                renwuqingkua.setText("未完成");
                renwuqingkua.setBackgroundResource(R.drawable.shape_btn_cococo);
                break;
            case "10":
                renwuqingkua.setText("领取奖励");
                renwuqingkua.setBackgroundResource(R.drawable.shape_blue_065);
                break;
            case "20":
                renwuqingkua.setText("已领取");
                renwuqingkua.setBackgroundResource(R.drawable.shape_blue_065);
                break;
        }
    }

    /**
     * Set from the uuid of a type "21" step when its task button is tapped.
     */
    String ZJUUID = "";

    /**
     * Returns an id stored in a file named from the app version without dots plus today's date, so
     * a new id is made for each version and each day; for version "2.3.1" the name is "231", then
     * the yyyyMMdd date, then ".txt". A missing or empty file yields a fresh random UUID joined by
     * a comma to OAId, which is saved and returned.
     */
    public String getAppPhoneUUID() {
        if (!isGetOAId) {
            TextUtils.isEmpty(OAId);
        }
        // An older id file under the video storage directory is removed on every call.
        String oldUuidPath = Const.VIDEO_STORAGE_DIR + "UUID" + ".txt";
        if (FileUtils.isFileExists(oldUuidPath)) {
            FileUtils.delete(oldUuidPath);
        }
        String uuidName = AppUtils.getAppVersionName().replace(".", "") + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"));
        String uuidDir = Const.UUID_STORAGE_DIR;
        String uuidPath = uuidDir + uuidName + ".txt";
        if (FileUtils.isFileExists(uuidPath)) {
            String str = FileIOUtils.readFile2String(uuidPath);
            if (!TextUtils.isEmpty(str)) {
                return str;
            } else {
                String uuidStr = UUID.randomUUID().toString() + "," + OAId;
                delUUIDSaveNew(uuidPath, uuidStr);
                return uuidStr;
            }
        } else {
            String uuidStr = UUID.randomUUID().toString() + "," + OAId;
            delUUIDSaveNew(uuidPath, uuidStr);
            return uuidStr;
        }
    }

    /**
     * OAId is appended after the comma in each newly generated id.
     */
    public boolean isGetOAId = false;
    public String OAId = "";

    /**
     * Empties the whole UUID directory before writing, so only the current file remains; if the
     * deletion reports failure, nothing is written and the id is not kept, so the next call
     * creates another.
     */
    private void delUUIDSaveNew(String uuidFilePath, String uuidStr) {
        String uuidDir = Const.UUID_STORAGE_DIR;
        if (FileUtils.deleteFilesInDir(uuidDir)) {
            FileIOUtils.writeFileFromString(uuidFilePath, uuidStr);
        }
    }


    /**
     * 通知服务端完成
     *
     * @param uuid
     */
    public void setAdNotify(String uuid) {
        // Posts the finished step's uuid and, on success, reloads the task list so the counts and
        // the claim button update.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);

        OkGo.<BlankResponse>post(Const.Url.AD_NOTIFY)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(map))
                .execute(new JsonCallback<BlankResponse>() {

                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        getRenWuList();
                    }
                });
    }

    /**
     * 上传日志
     *
     * @param adId      广告id
     * @param uuId      广告唯一码
     * @param type      任务类型
     * @param status1   状态
     * @param msg       广告提示信息
     */
    public void upgglog(String ggid, String uuid, String type, String status, String msg) {
        /**
         * 获取手机牌子
         */
        String brand = EquipmentUtil.getDeviceBrand();
        // An empty brand falls back to the manufacturer, and an empty model falls back to the
        // device name.
        if (StringUtil.isEmpty(brand)) {
            brand = EquipmentUtil.getDeviceManufacturer();
        }
        String model = EquipmentUtil.getSystemModel();
        if (StringUtil.isEmpty(model)) {
            model = EquipmentUtil.getSystemDevice();
        }
        /**获取手机系统版本 */
        String systemV = EquipmentUtil.getSystemVersion();
        // Builds "DeviceBrandst:<brand>,SystemModel:<model>|<version>" for the client_version
        // field.
        StringBuilder fds = new StringBuilder();
        fds.append("DeviceBrandst:");
        fds.append(brand);
        fds.append(",");
        fds.append("SystemModel:");
        fds.append(model);
        fds.append("|");
        fds.append(systemV);
        // The shared baseMap is cleared first so fields from an earlier request are not sent.
        baseMap.clear();
        // Uses the time of the last task tap, not the time of this upload.
        baseMap.put("time", onclicktime);
        baseMap.put("os", "Android");
        baseMap.put("version", AppUtils.getAppVersionName());
        baseMap.put("client_version", fds.toString());
        baseMap.put("_uuid", uuid);
        baseMap.put("task_type", type);
        baseMap.put("status", status);
        baseMap.put("msg", msg);
        baseMap.put("ad_id", ggid);

        String string = GeneralUtil.encryptParams(baseMap);
        // The server reply is ignored; nothing on screen changes.
        OkGo.<BaseResponse>post(Const.Url.TASK_ADNOTIFY)
                .tag(this)
                .params("parameter", string)
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onCodeSuccess(BaseResponse response) {

                    }

                });
    }

    @BindView(R.id.weblayout)
    View weblayout;
    public WebView testWebview;

    public void initwebview() {

        // The close button only hides the overlay; the loaded page stays in the WebView.
        findViewById(R.id.clossweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weblayout.setVisibility(View.GONE);
            }
        });

        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            //支持浏览器idthtml中的view适应屏幕
            testWebview.getSettings().setUseWideViewPort(true);
            //缩放至屏幕的大小
            testWebview.getSettings().setLoadWithOverviewMode(true);
            //不使用缓存
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Every link is loaded inside this same WebView instead of being handed to another
            // app.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // Page scripts call testJsInterface through the global name testInterface.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // Bridge calls arrive off the UI thread, so sending the request and hiding the overlay
            // are posted to weblayout's thread.
            weblayout.post(() -> {
                sendsms(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Expects a JSON object with scene, nc_token, sessionid, appkey and sig, and forwards those
     * five values in the encrypted claim request; input that is not a JSON object throws here.
     */
    public void sendsms(String slideData) {
        baseMap.clear();
        JsonParser parser = new JsonParser();
        JsonObject jsonObj = parser.parse(slideData).getAsJsonObject();
        Map<String,String> map = new HashMap<>();
        baseMap.put("scene", jsonObj.get("scene"));
        baseMap.put("nc_token", jsonObj.get("nc_token"));
        baseMap.put("sessionid", jsonObj.get("sessionid"));
        baseMap.put("appkey", jsonObj.get("appkey"));
        baseMap.put("sig", jsonObj.get("sig"));
        OkGo.<BlankResponse>post(Const.Url.TASK_FETCH_PRIZEV3)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))//
                .execute(new JsonCallback<BlankResponse>(activity) {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        // Shows the server message, reloads the tasks so the button reflects the
                        // new status, and hides the overlay.
                        toast(response.message);
                        getRenWuList();
                        weblayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Response<BlankResponse> response) {
                        super.onError(response);
                        // Errors carry "code@text"; only messages that split into exactly two
                        // parts are handled, so "50001@text" gives code "50001" and text "text",
                        // while any extra "@" makes the error ignored here.
                        String message = response.getException().getMessage();
                        if (TextUtils.isEmpty(message))
                            return;

                        String[] split = message.split("@");
                        if (split.length == 2 && "50002".equals(split[0])) {
                            // Code 50002 asks the user to bind an account in a dialog that cannot
                            // be closed by tapping outside or pressing Back; its button sends a
                            // SendAuth request through BaseApp's shared instance.
                            AnyLayer.dialog(context)
                                    .contentView(R.layout.pup_renwu_wxbind)
                                    .backgroundColorRes(R.color.dialog_bg)
                                    .cancelableOnTouchOutside(false)
                                    .cancelableOnClickKeyBack(false)
                                    .gravity(Gravity.CENTER)
                                    .bindData(layer -> {
                                        ((TextView) layer.getView(R.id.pupLoginBindTitle)).setText("为了您的账号安全，请绑定微信，绑定后才可领取奖励");
                                        layer.getView(R.id.pupLoginBindBt).setOnClickListener(v -> {
                                            layer.dismiss();
                                            final SendAuth.Req req = new SendAuth.Req();
                                            req.scope = "snsapi_userinfo";
                                            req.state = "wechat_sdk_demo_test";
                                            // The transaction value is returned with the auth
                                            // response, marking which request it answers.
                                            req.transaction = "renwu";
                                            BaseApp.getWxInstance().sendReq(req);
                                        });
                                    })
                                    .show();
                        }else if(split.length == 2 &&"50001".equals(split[0])){
                            // Code 50001 shows the server's text in a system dialog whose listener
                            // only dismisses it.
                            AnyLayerUtils.showSystemAnyLayer(activity, split[1], "", "去设置", "暂不设置", (dialog1, view) -> {
                                dialog1.dismiss();
                            });
                        }
                    }
                });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_hemiao;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

}
