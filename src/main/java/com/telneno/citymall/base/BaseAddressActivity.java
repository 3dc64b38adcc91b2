/*
 * Loads province, city and district data from the asset city.json into three nested lists for a
 * three-level area picker. initAllMembersView posts MSG_LOAD_DATA to a main-thread handler, which
 * starts one worker thread. The worker parses the JSON, fills the lists and posts
 * MSG_LOAD_SUCCESS, which sets isLoaded. Subclasses should wait for isLoaded before giving the
 * lists to the picker from getPickerView.
 */
package com.telneno.citymall.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.AddressBean;
import com.telneno.citymall.bean.CitySelectBean;
import com.telneno.citymall.utils.AWorldUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择地址
 *
 */
public abstract class BaseAddressActivity extends BaseActivity {
    /**
     * Message codes that the handler dispatches on.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Non-null once the parsing thread has started; this makes repeated MSG_LOAD_DATA messages
     * no-ops.
     */
    private Thread thread;
    /**
     * Set to true only on the main thread, after the worker has finished filling all three lists.
     */
    public boolean isLoaded = false;
    /**
     * The lists are index-aligned: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the districts of city c in that province.
     */
    public List<CitySelectBean> options1Items = new ArrayList<>();
    public List<List<CitySelectBean>> options2Items = new ArrayList<>();
    public List<List<List<CitySelectBean>>> options3Items = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        // Loading starts asynchronously, so the lists are still empty when this method returns.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * The builder only sets the listener and appearance; no option lists are attached here.
     */
    public OptionsPickerView getPickerView(OnOptionsSelectListener listener) {
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, listener)//选中事件回调
                .setOutSideColor(0x50000000)// //设置对话框外接背景颜色
                .setBgColor(Color.WHITE)// 选择器的背景色
                .setTitleBgColor(Color.WHITE)//设置标题栏背景色
                .setTitleText("选择地区")
                .setDividerColor(0x00000000)//设置分割线的颜色
                .setSubmitColor(getResources().getColor(R.color.shop_green))//确定按钮文字颜色
                .setTextColorCenter(0xFF000000)//选择器中间选中的item的字体颜色
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(2)
                .build();
        return pvOptions;
    }

    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = AWorldUtils.getJson(this, "city.json");//获取assets目录下的json文件数据

        // Parse failures give a shorter or empty list, which still leads to MSG_LOAD_SUCCESS with
        // fewer or no provinces.
        List<AddressBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            // Every province adds exactly one entry to each of the three lists, empty ones when it
            // has no cities, so the indices stay aligned.
            options1Items.add(new CitySelectBean(jsonBean.get(i).getId(), jsonBean.get(i).getTitle()));

            List<CitySelectBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<CitySelectBean>> Province_CityList = new ArrayList<>(); //最后的三级联动集合

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                AddressBean.CityBean cityBean = jsonBean.get(i).getCity().get(c);
                CityList.add(new CitySelectBean(cityBean.getId(), cityBean.getTitle()));//添加城市

                List<CitySelectBean> test = new ArrayList<>();
                for (int d = 0; d < cityBean.getDistrict().size(); d++) {
                    AddressBean.CityBean.DistrictBean districtBean = cityBean.getDistrict().get(d);
                    test.add(new CitySelectBean(districtBean.getId(), districtBean.getTitle()));
                }
                Province_CityList.add(test);
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            options3Items.add(Province_CityList);
        }
        // Posted from the worker thread; the handler then sets isLoaded on the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    //Gson 转成实体
    public List<AddressBean> parseData(String jsonData) {
        List<AddressBean> detail = new ArrayList<>();
        // Any exception, such as malformed JSON or a non-object element where optJSONObject
        // returns null, stops parsing. The provinces converted so far are kept.
        try {
            JSONArray data = new JSONArray(jsonData);
            int length = data.length();
            for (int i = 0; i < length; i++) {//用gson实体转换
                JSONObject jsonObject = data.optJSONObject(i);
                AddressBean addressBean = GsonUtils.fromJson(jsonObject.toString(), AddressBean.class);
                detail.add(addressBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Starts the parsing thread only once, even if MSG_LOAD_DATA arrives again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作，解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    toast("地区加载失败");
                    break;
                default:
                    break;
            }
        }
    };

}
