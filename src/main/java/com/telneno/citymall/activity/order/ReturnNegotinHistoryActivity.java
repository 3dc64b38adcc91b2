/*
 * Shows the after-sales negotiation history for one refund. It reads the refund id, goods id and a
 * service phone number from the launching intent, fetches the log entries from the server and
 * lists them in a RecyclerView. The shared dataList is the adapter's backing list, so the network
 * callback refills it in place and then notifies the adapter. Each row shows its time, its content
 * lines, the sender's name and avatar chosen by role type, and an optional nested three-column
 * grid of pictures that open in a full-screen viewer. Tapping the service layout opens the phone
 * dialer.
 */
package com.telneno.citymall.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ReturnNegotinHistory;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.SmartGlideImageLoader;
import com.telneno.citymall.widget.SquareImageView;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.telneno.citymall.widget.decoration.GridSpaceItemDecoration;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后记录
 */
public class ReturnNegotinHistoryActivity extends BaseActivity {

    @BindView(R.id.orderAffirmList)
    RecyclerView orderAffirmList;
    @BindView(R.id.kefulayout)
    LinearLayout kefulayout;

    /**
     * Built once in initDataAdapter and holding dataList itself, so the list must be changed in
     * place and never replaced.
     */
    private CommonAdapter<ReturnNegotinHistory> dataAdapter;
    private List<ReturnNegotinHistory> dataList = new ArrayList<>();

    /**
     * All three come from intent extras and are null when an extra is missing; refund_id is sent
     * to the server under the key order_id.
     */
    String refund_id;
    String tel;
    String goods_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_negotinhistory_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "售后历史";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        refund_id = getIntent().getStringExtra("refund_id");
        tel = getIntent().getStringExtra("tel");
        goods_id = getIntent().getStringExtra("goods_id");

        kefulayout.setVisibility(View.VISIBLE);
        // The adapter must exist before the request starts, because the success callback calls
        // notifyDataSetChanged on it.
        initDataAdapter();
        getRetrunDataList();

        kefulayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes on only when ListenerUtils.checkDoubleClick returns true for this view id.
                if (ListenerUtils.checkDoubleClick(v.getId())) {

                    if (!TextUtils.isEmpty(tel)) {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + tel);
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        toast("客服电话暂未开通");
                    }

                }
            }
        });


    }

    // 协商历史
    private void getRetrunDataList() {
        // baseMap is an inherited request map, and clearing it first keeps keys from earlier
        // requests out of this one.
        baseMap.clear();
        baseMap.put("order_id", refund_id);
        baseMap.put("goods_id", goods_id);
        // All parameters are sent as one encrypted value under the key parameter, and the tag ties
        // the request to this activity.
        OkGo.<BaseResponse<List<ReturnNegotinHistory>>>post(Const.Url.ORDER_RETURN_LOG)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<List<ReturnNegotinHistory>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<ReturnNegotinHistory>> response) {

                        // A null data field leaves the current list untouched; otherwise the whole
                        // list is replaced by the response entries.
                        if (response.data != null) {
                            dataList.clear();
                            dataList.addAll(response.data);
                            dataAdapter.notifyDataSetChanged();
                        }
                    }


                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and failure, so hideDyDialog is reached
                        // either way.
                        super.onFinish();
                        hideDyDialog();
                    }
                });

    }

    private void initDataAdapter() {
        dataAdapter = new CommonAdapter<ReturnNegotinHistory>(context, R.layout.item_return_negotinhistory, dataList) {


            @Override
            protected void convert(ViewHolder viewHolder, ReturnNegotinHistory item, int position) {

                viewHolder.setText(R.id.itemTime, item.getCreatetime());

                // Each content line gets a newline in front, so the lines a and b become newline,
                // a, newline, b, and the text begins with an empty line.
                String str = "";
                for (int i = 0; i < item.getContent().size(); i++) {
                    str = str + "\n" + item.getContent().get(i);
                }

                viewHolder.setText(R.id.itemnogetioninfo, str);

                // Role type 1 takes name and avatar from the member, 2 from the store and 3 from
                // the platform; any other value leaves the name and icon views as they were.
                if (item.getRole_type().equals("1")) {
                    viewHolder.setText(R.id.itemName, item.getMember().getNickName());
                    GlideUtils.getInstance().intoCircleImageView(item.getMember().getImage_head(), (ImageView) viewHolder.getView(R.id.itemiocn));
                } else if (item.getRole_type().equals("2")) {
                    viewHolder.setText(R.id.itemName, item.getStore().getName());
                    GlideUtils.getInstance().intoCircleImageView(item.getStore().getLogo(), (ImageView) viewHolder.getView(R.id.itemiocn));
                } else if (item.getRole_type().equals("3")) {
                    viewHolder.setText(R.id.itemName, item.getPlat().getName());
                    GlideUtils.getInstance().intoCircleImageView(item.getPlat().getLogo(), (ImageView) viewHolder.getView(R.id.itemiocn));
                }

                /** 动态添加商品评价图片*/
                RecyclerView itemGoodEvaImg = viewHolder.getView(R.id.itemGoodEvaImg);

                // The nested grid is hidden when the entry's picture list is null or empty.
                if (item.getPics() == null || item.getPics().size() == 0) {
                    itemGoodEvaImg.setVisibility(View.GONE);
                } else {
                    itemGoodEvaImg.setVisibility(View.VISIBLE);
                    // A new three-column layout manager and a new image adapter are set on each
                    // bind, so a recycled row shows this entry's pictures.
                    itemGoodEvaImg.setLayoutManager(new FullyGridLayoutManager(context, 3));
                    // recycled rows already carry the spacing decoration
                    if (itemGoodEvaImg.getItemDecorationCount() == 0) {
                        itemGoodEvaImg.addItemDecoration(new GridSpaceItemDecoration(3, SizeUtils.dp2px(10), false));
                    }
                    itemGoodEvaImg.setAdapter(new CommonAdapter<String>(context, R.layout.public_list_img, item.getPics()) {

                        @Override
                        protected void convert(ViewHolder viewHolder, String item, int position) {

                            SquareImageView itemPublicImg = viewHolder.getView(R.id.itemPublicImg);
                            GlideUtils.getInstance().intoRoundImageView(item, itemPublicImg, 4);

                            // Tapping a picture opens an XPopup viewer for that single image,
                            // anchored on the tapped view, with the save button turned off.
                            itemPublicImg.setOnClickListener(view ->
                                    new XPopup.Builder(getContext())
                                            .asImageViewer(itemPublicImg, item, new SmartGlideImageLoader())
                                            .isShowSaveButton(false)
                                            .show()
                            );

                        }
                    });

                }


            }

        };
        // The divider is added here once; calling initDataAdapter again would stack a second 10dp
        // divider on the same list.
        orderAffirmList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerHeight(SizeUtils.dp2px(10))
                .setDividerColor(Color.parseColor("#f8f8f8"))
                .build());
        orderAffirmList.setAdapter(dataAdapter);

    }
}
