/*
 * Shows a paged, pull-to-refresh list of city service partners loaded from
 * Const.Url.CITY_LIST_PARTNER, and lets the user dial a partner's phone or open a bottom sheet
 * that routes to its location in an external map app. initAllMembersView sets up the listeners and
 * adapter before it sends the first request, so the first response always has an adapter to
 * notify. The page counter is the state they share: the refresh and load-more listeners set it
 * before calling getDataList, and the request callbacks roll it back when a later page adds
 * nothing. The bottom-sheet dialog is created once and reused, and its buttons are wired again for
 * each tapped item.
 */
package com.telneno.citymall.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.CityServiceBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class CityServiceActivity extends BaseActivity{
    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;

    /**
     * 1-based number of the page to request. Refresh resets it to 1 and load-more raises it before
     * the request is sent.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter. It is cleared and refilled in place, then the adapter is
     * notified, rather than being replaced.
     */
    private List<CityServiceBean.DatasBean> dataList = new ArrayList<>();
    private EmptyAdapter<CityServiceBean.DatasBean> adapter;

    @Override
    protected String provideTitle() {
        return "城市服务商";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {

        return R.layout.public_title_refresh_recycler;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        // The adapter and listeners must exist before getDataList, because its callback calls
        // adapter.notifyDataSetChanged and the refresh layout's finish methods.
        initAdapter();
        getDataList();
    }

    /**
     * Sends one request for the current page. The callback either replaces the list (page 1) or
     * appends to it (later pages).
     */
    private void getDataList() {
        // baseMap is shared with other requests, so it is cleared first to keep their keys out of
        // this request.
        baseMap.clear();
        baseMap.put("page",page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // The request is tagged with this activity so OkGo can cancel it by tag; all parameters
        // travel inside the single form field "parameter" built by GeneralUtil.encryptParams.
        OkGo.<BaseResponse<CityServiceBean>>post(Const.Url.CITY_LIST_PARTNER)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<CityServiceBean>>() {
                    // Each request gets a new callback object, so this flag starts false per
                    // request. It is set only when a later page is appended.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<CityServiceBean> response) {


                        // For page 1 the list is replaced, so a pull-to-refresh drops everything
                        // loaded before.
                        if(page == 1){
                            if(response.data.getDatas()==null || response.data.getDatas().size() == 0){
                                // An empty first page marks the list as having no more data, which
                                // stops further load-more pulls.
                                publicRefresh.setNoMoreData(true);
                            }
                            dataList.clear();
                            if (response.data.getDatas() != null) {
                                dataList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            //已加载的条数等于总条数时不再追加
                            if (dataList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                // Example with totalrows "23" and page size 10: pages 1 to 3 bring
                                // the list to 23 rows, so the page-4 response matches 23 and
                                // nothing more is appended.
                                toast("没有更多数据");
                                page--;
                                return;
                            }
                            if (response.data.getDatas() != null) {
                                dataList.addAll(response.data.getDatas());
                            }
                            // Marks this load-more as having appended rows, which keeps onFinish
                            // from rolling back the page counter.
                            loaded = true;
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                        // A load-more that did not set loaded moves page back, so the next pull
                        // asks for the same page again. Both refresh and load-more indicators are
                        // stopped either way.
                        if (page > 1 && !loaded) {
                            page--;
                        }
                    }
                });
    }


    /**
     * Wires pull-to-refresh and load-more to getDataList and builds the row adapter over dataList.
     */
    private  void  initAdapter(){

            publicRefresh.setOnRefreshListener(refreshLayout -> {
                page = 1;
                getDataList();
            });
            publicRefresh.setOnLoadMoreListener(refreshLayout -> {
                page++;
                getDataList();
            });

        // Binds each partner's area, address, contact, phone and start date as labelled text, and
        // wires the dial and navigation taps.
        adapter = new EmptyAdapter<CityServiceBean.DatasBean>(context,R.layout.item_city_service,dataList) {
            @Override
            protected void convert(ViewHolder holder, CityServiceBean.DatasBean t, int position) {
                holder.setText(R.id.itemCityServiceText1,"授权区域："+t.getArea());
                holder.setText(R.id.itemCityServiceText2,"服务网点："+t.getAddress());
                holder.setText(R.id.itemCityServiceText3,"联系客服："+t.getLinkman());
                holder.setText(R.id.itemCityServiceText4,"联系电话："+t.getPhone());
                holder.setText(R.id.itemCityServiceText5,"授权时间："+t.getStart_date());
                // The start date is bound but kept hidden in every row.
                holder.setVisible(R.id.itemCityServiceText5,false);
                holder.setOnClickListener(R.id.itemCityServiceText4, view -> {

                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in; a failure
                        // to start it is caught and logged.
                        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + t.getPhone()));
                        startActivity(phoneIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                holder.setOnClickListener(R.id.daohanglayout, view -> {

                    // Rows without coordinates show a toast instead of the map sheet.
                    if(TextUtils.isEmpty(t.getLocation())){
                        toast("没有坐标信息");
                    }else {

                        // Expects two comma-separated parts: the second is passed as latitude and
                        // the first as longitude, so "116.40,39.90" gives lat "39.90" and lon
                        // "116.40".
                        showDialog(t.getLocation().split(",")[1],t.getLocation().split(",")[0],t);
                    }

                });
                // Visibility is set both ways because row views are recycled, and a row with
                // coordinates may reuse a view that was hidden for one without.
                if(TextUtils.isEmpty(t.getLocation())){
                    holder.getView(R.id.daohanglayout).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.daohanglayout).setVisibility(View.VISIBLE);
                }
            }
        };

        adapter.setEmptyView();

        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder().setSpaceSize(5).build());

        publicRecycler.setAdapter(adapter);

    }

    private void showDialog(String lat, String lon, CityServiceBean.DatasBean t) {
        initShareDialog(lat, lon, t);
    }

    /**
     * Created on first use and reused after that; its content and click handlers are replaced on
     * every show.
     */
    Dialog mShareDialog;
    /**
     * Shows a bottom sheet with three map-app buttons and a cancel button. Each button's handler
     * captures this call's lat, lon and item, which is why the view is inflated again each time.
     */
    private void initShareDialog(String lat, String lon, CityServiceBean.DatasBean t) {
        if (mShareDialog == null) {
            mShareDialog = new Dialog(this,R.style.dialog_bottom_full);
        }
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
         // A fresh view is needed so the handlers below use the coordinates of the row just
         // tapped.
         View view = View.inflate(this, R.layout.map_navagation_sheet, null);
        view.findViewById(R.id.cancel_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.gaode_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the installed package list first. If the app is missing, the store page
                // is opened instead.
                if (isAvilible(context, "com.autonavi.minimap")) {
                    try {
                        // Route URI with the destination latitude, longitude and the partner's
                        // address as its name.
                        Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + lat
                                + "&dlon=" + lon
                                + "&dname=" +  t.getAddress()
                                + "&dev=0&t=0");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else { //跳转至应用市场
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The toast appears even when no store app could open the details page.
                    toast( "还没有安装应用");
                }
            }
        });
        view.findViewById(R.id.baidu_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAvilible(context, "com.baidu.BaiduMap")) {//传入指定应用包名
                    try {
                        // Intent.getIntent parses the whole intent: URI string, including the
                        // scheme and target package after the #Intent part, and throws
                        // URISyntaxException if the string is malformed.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + lat + "," + lon + "|name:" + t.getAddress() + //终点
                                "&mode=driving&" +          //导航路线方式
                                "region=北京" + "&" +
                                "src=" + getResources().getString(R.string.myapp_name) + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"
                        );
                        context.startActivity(intent); //启动调用
                    }catch (URISyntaxException e){
                        Log.e("intent", e.getMessage());
                    }
                }else {//未安装
                    //market为路径，id为包名
                    //显示手机上所有的market商店
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context. startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    toast( "还没有安装应用");
                }
            }
        });
        view.findViewById(R.id.tengxun_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a drive route URI with the address as the destination name and "lat,lon"
                // as its coordinates.
                StringBuilder loc = new StringBuilder();
                loc.append("qqmap://map/routeplan?type=drive");
                loc.append("&to=");
                loc.append(t.getAddress());
                loc.append("&tocoord=");
                loc.append(lat);
                loc.append(",");
                loc.append(lon);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(loc.toString()));

                // Instead of checking a package name, this asks the package manager whether any
                // activity handles the URI, and falls back to the store page if none does.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }else {//market为路径，id为包名
                    //显示手机上所有的market商店
                    Uri uri = Uri.parse("market://details?id=com.tencent.map");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.  startActivity(intent1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    toast( "还没有安装应用");
                }
            }
        });
        // 内容，高度，必须要在之后设置
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }

    // 判断应用是否安装
    public static boolean isAvilible(Context context, String packageName){
        // Copies the package name of every installed package into a list and checks whether
        // packageName is among them. A null package list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    private void httpupdatekefu(String linkman, String phone, String certId) {
        baseMap.clear();
        baseMap.put("linkman",linkman);
        baseMap.put("phone",phone);
        baseMap.put("certId",certId);
        OkGo.<BaseResponse>post(Const.Url.CITY_UPDATEPATNER)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onCodeSuccess(BaseResponse response) {
                        toast("修改成功");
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
}
