/*
 * Collects a refund request for one purchased item. initAllMembersView reads the item, order id
 * and refund type from the intent and shows the item with its total money. It also fetches the
 * refund settings, whose reason list feeds the reason picker, and sets up a grid of proof photos.
 * Each photo is picked singly, uploaded, and kept both as a local preview in topList and as a
 * returned url in topIdList. Pressing bt_ok sends type, order, goods id, reason, remark and the
 * url array to ORDER_RETURN_GREATE, then posts a "towreturncread" event and closes. A
 * RealSuccessEven on the EventBus also closes the screen.
 */
package com.telneno.citymall.activity.order;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.GridImageAdapter;
import com.telneno.citymall.adapter.GridImageNewAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.bean.ReturnPeizhiBean;
import com.telneno.citymall.even.RealSuccessEven;
import com.telneno.citymall.listener.OnConditionSelectListener;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.widget.ConditionPickerBuilder;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnGoodsCreadActivity extends BaseActivity implements GridImageAdapter.onAddPicClickListener {

    @Override
    protected String provideTitle() {
        return "退款申请";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_returngoods_cread;
    }

    @BindView(R.id.et_returnprice)
    TextView et_returnprice;
    @BindView(R.id.returntype)
    TextView returntype;
    @BindView(R.id.returnstring)
    EditText returnstring;
    @BindView(R.id.orderDetailGoodList)
    RecyclerView orderDetailGoodList;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.feedBackNum)
    TextView feedBackNum;

    private GridImageNewAdapter imgAdapter;
    /**
     * topList and topIdList are parallel, so index i in each refers to the same photo. Uploads
     * append to both and deletions remove the same index from both; for example, after photos A
     * then B, deleting position 0 leaves topIdList holding only B's url.
     */
    private List<LocalMedia> topList = new ArrayList<>();
    private List<String> topIdList = new ArrayList<>();
    /**
     * Must arrive through the "skusBean" extra, because initViewDate and the submit step both
     * dereference it.
     */
    OrderBean.DatasBean.GoodsSkusBean skusBean;
    String orderid;
    String refund_type;
    /**
     * Null until the ORDER_RETURN request succeeds; until then, taps on the reason field do
     * nothing.
     */
    ReturnPeizhiBean returnPeizhiBean;

    @Override
    protected void initAllMembersView() {
        EventBus.getDefault().register(this);
        skusBean = (OrderBean.DatasBean.GoodsSkusBean) getIntent().getSerializableExtra("skusBean");
        orderid = getIntent().getStringExtra("orderid");
        refund_type = getIntent().getStringExtra("refund_type");
        // The intent values must be read first because initViewDate reads skusBean right away.
        initViewDate();
        getreturnpeizhi();
        initRecycler();
        returnstring.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is shown as 0/200.
                if (s == null) {
                    feedBackNum.setText("0/200");
                } else {
                    // Shows the current length against 200; for example, a 37-character remark
                    // reads 37/200.
                    feedBackNum.setText(s.toString().length() + "/200");
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realSuccess(RealSuccessEven even) {
        finish();
    }

    @OnClick({R.id.returntype, R.id.bt_ok})
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.returntype:
                // Taps before the settings arrive are ignored without any message.
                if (returnPeizhiBean != null) {
                    showyuanyin(returnPeizhiBean.reason);
                }

                break;
            case R.id.bt_ok:
                // Only the reason is required; the trimmed remark below may be empty.
                String type = returntype.getText().toString().trim();
                if (TextUtils.isEmpty(type)) {
                    toast("请选择退款原因");
                    break;
                }
                String string = returnstring.getText().toString().trim();
                baseMap.clear();
                baseMap.put("refund_type", refund_type);
                baseMap.put("store_order_id", orderid);
                baseMap.put("goods_id", skusBean.getGoods_id());
                baseMap.put("reason", type);
                baseMap.put("remark", string);
                // toArray with a zero-length array returns a new array sized to the list. With no
                // photos an empty array is sent, and otherwise the urls keep the grid's order.
                String[] ss = topIdList.toArray(new String[0]);
                baseMap.put("pic", ss);
                OkGo.<BlankResponse>post(Const.Url.ORDER_RETURN_GREATE).tag(this).
                    params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BlankResponse>(activity) {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        toast("申请成功，请等待卖家处理");
                        // A plain String event is posted for any subscriber that accepts String,
                        // before this screen closes.
                        EventBus.getDefault().post("towreturncread");
                        finish();
                    }
                });
                break;
        }
    }

    private void initRecycler() {
        // Three-column vertical grid for the photo thumbnails.
        recycle_view.setLayoutManager(new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        imgAdapter = new GridImageNewAdapter(this, topList, new GridImageNewAdapter.ImageGridListener() {
            @Override
            public void onItemClick(int position) {
                // Here the click check is keyed by the item position instead of a view id.
                if (!ListenerUtils.checkDoubleClick(position)) {
                    return;
                }
                // Previews the local images, starting at the tapped one.
                PictureSelector.create(activity).externalPicturePreview(position, topList,0);
            }

            @Override
            public void onAddPicClick() {
                // One compressed image per pick, so each photo needs its own pick and upload.
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).isCompress(true).maxSelectNum(1).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (null != result && result.size() == 1) {
                            // Both lists grow together only inside the upload callback, once a url
                            // is returned, which keeps preview and url indices aligned.
                            OkGoInfoManager.getInstance().fileUpLoad(result.get(0), url -> {
                                topIdList.add(url);
                                topList.add(result.get(0));
                                imgAdapter.notifyDataSetChanged();
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onDelClick(int position) {
                // remove(int) removes by index here, so both lists lose the same entry.
                topList.remove(position);
                topIdList.remove(position);
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgAdapter.setDefaultAdd(R.mipmap.icon_eva_img_add);
        imgAdapter.setSelectMax(5);
        recycle_view.setAdapter(imgAdapter);
    }


    /**
     * Loads the refund settings without parameters. A response without data leaves
     * returnPeizhiBean unchanged.
     */
    public void getreturnpeizhi() {
        OkGo.<BaseResponse<ReturnPeizhiBean>>post(Const.Url.ORDER_RETURN).tag(this)
            .execute(new JsonCallback<BaseResponse<ReturnPeizhiBean>>() {
                @Override
                public void onCodeSuccess(BaseResponse<ReturnPeizhiBean> response) {
                    if (null != response.data) {
                        returnPeizhiBean = response.data;
                    }
                }
            });

    }

    private void showyuanyin(List<String> data) {
        // The picked reason is only written to returntype; the submit step reads it back from
        // there.
        ConditionPickerBuilder builder = new ConditionPickerBuilder(this, data, (OnConditionSelectListener<String>) (index, item) -> {
            returntype.setText(item);
        });
        builder.setSubmitColor(R.color.shop_red).setCancelColor(R.color.text_second).build().show();
    }

    private void initViewDate() {
        // Wraps the single item in a list to reuse the order-detail row layout, hiding its
        // orderDetailGoodPrice, orderDetailGoodShouhou and goodinfo_rmbioc views.
        List<OrderBean.DatasBean.GoodsSkusBean> items = new ArrayList<>();
        items.add(skusBean);
        orderDetailGoodList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderDetailGoodList.setAdapter(new CommonAdapter<OrderBean.DatasBean.GoodsSkusBean>(context, R.layout.item_order_detail_good, items) {
            @Override
            protected void convert(ViewHolder holder, OrderBean.DatasBean.GoodsSkusBean item, int position) {
                holder.setText(R.id.orderDetailGoodName, item.getGoods_name());
                holder.setText(R.id.orderDetailGoodTag, "规格：" + item.getAttr_specs());
                holder.setText(R.id.orderDetailGoodNum, "x" + item.getBuy_num());
                holder.getView(R.id.orderDetailGoodPrice).setVisibility(View.GONE);
                holder.getView(R.id.orderDetailGoodShouhou).setVisibility(View.GONE);
                holder.getView(R.id.goodinfo_rmbioc).setVisibility(View.GONE);
                GlideUtils.getInstance().intoImageView(item.getGoods_img(), holder.getView(R.id.orderDetailGoodHead));
            }
        });

        // The total money is wrapped in an HTML font tag to colour it, with a small space before
        // the value, and is rendered through Html.fromHtml.
        String priceHtml = "<font color=\"#2a6a8f\"><small> </small>" + skusBean.getTotal_money() + "</font>";
        et_returnprice.setText(Html.fromHtml(priceHtml));
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Callback for GridImageAdapter.onAddPicClickListener. It runs the same pick-and-upload steps
     * as the grid listener and appends to the same two lists.
     */
    @Override
    public void onAddPicClick() {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).isCompress(true).maxSelectNum(1).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (null != result && result.size() == 1) {
                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), url -> {
                        topIdList.add(url);
                        topList.add(result.get(0));
                        imgAdapter.notifyDataSetChanged();
                    });
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
