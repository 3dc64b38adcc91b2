/*
 * Order-redemption screen with three tabs of MyhexiaoOrderFragment lists and a scan button in the
 * title bar. The button runs startQrCode, which asks for camera access and then storage access one
 * at a time. Each granted permission calls startQrCode again, until both are held and the scanner
 * opens. The scanned text is posted as "id" to the redemption endpoint, and on success the message
 * is shown and the visible tab's list is reloaded.
 */
package com.telneno.citymall.activity.dingzhi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.saomao.activity.CaptureActivity;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyhexiaoOrderFragment;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.Constant;
import com.telneno.citymall.utils.GeneralUtil;
import com.lzy.okgo.OkGo;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderHexiaoActivity extends BaseActivity {

    @BindView(R.id.myOrderTabLayout)
    SlidingTabLayout myOrderTabLayout;
    @BindView(R.id.myOrderPager)
    ViewPager myOrderPager;
    /**
     * Starting tab, read from the "index" extra.
     */
    int index=0;
    /**
     * Kept in tab order, so a pager position indexes the matching fragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected String provideTitle() {
        return "订单核销";
    }
    @Override
    protected int moreImageResource() {
        return R.mipmap.saomaioc;
    }
    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
      return  view -> {
          startQrCode();
      } ;
    }
    /**
     * Requests at most one missing permission per call and then returns. For example, with both
     * missing, the first call asks for the camera, a grant re-enters here and asks for storage,
     * and a second grant reaches the scanner.
     */
    private void startQrCode() {
        // 申请相机权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constant.REQ_PERM_CAMERA);
            return;
        }
        // 申请文件读写权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constant.REQ_PERM_EXTERNAL_STORAGE);
            return;
        }
        // 二维码扫码
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, Constant.REQ_QR_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.REQ_PERM_CAMERA) {
            // An empty grantResults, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrCode();
            } else {
                Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == Constant.REQ_PERM_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrCode();
            } else {
                Toast.makeText(this, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * The scanned verification code goes to the server; once it is verified the tab on screen
     * reloads (the others reload when they are shown).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data does nothing.
        if (requestCode == Constant.REQ_QR_CODE && resultCode == RESULT_OK && data != null) {
            // baseMap is shared, so earlier keys are dropped before the id is added.
            baseMap.clear();
            baseMap.put("id", data.getStringExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN));
            // The whole map is encrypted into the single "parameter" field; tagging the request
            // with this activity lets OkGo cancel it by tag.
            OkGo.<BlankResponse>post(Const.Url.SHOP_HEXIAOORDER_VERIFY).tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap))
                    .execute(new JsonCallback<BlankResponse>(activity) {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {
                            // After the toast, the fragment at the pager's current position is
                            // cast and reloaded; the cast holds because initAdapter adds only
                            // MyhexiaoOrderFragment instances.
                            toast(response.message);
                            ((MyhexiaoOrderFragment) fragmentList.get(myOrderPager.getCurrentItem())).getList();
                        }
                    });
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Light status bar mode, which draws dark status-bar icons.
        BarUtils.setStatusBarLightMode(this,true);
        index=getIntent().getIntExtra("index",0);
        initAdapter();
    }
    private void initAdapter() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("未核销");
        list.add("已核销");
        // Each tab pairs a first argument of 0, 10 or 90 with the title at the same position,
        // passes false as the second argument and uses the same list endpoint.
        fragmentList.add(MyhexiaoOrderFragment.getInstance(0, false, Const.Url.SHOP_HEXIAOORDER_C_LIST));
        fragmentList.add(MyhexiaoOrderFragment.getInstance(10, false, Const.Url.SHOP_HEXIAOORDER_C_LIST));
        fragmentList.add(MyhexiaoOrderFragment.getInstance(90, false, Const.Url.SHOP_HEXIAOORDER_C_LIST));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        myOrderPager.setAdapter(adapter);
        // A limit of 5 is more than the three pages, so all three stay created after they first
        // load.
        myOrderPager.setOffscreenPageLimit(5);
        myOrderTabLayout.setViewPager(myOrderPager);
        // ViewPager clamps the position, so an index of 5 opens the last tab, position 2.
        myOrderPager.setCurrentItem(index);
    }
}
