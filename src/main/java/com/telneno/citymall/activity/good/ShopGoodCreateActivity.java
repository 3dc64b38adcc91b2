/*
 * Lets a shop user assemble a new product and post it to the server, collecting each input as the
 * user works and sending them together on submit. The two image grids upload each picked picture
 * and keep the local media and the returned file ids in parallel lists. A three-level category
 * picker built from a server response sets the category id. A tag popup fills the sales
 * attributes, and PriceInventoryActivity returns the SKUs into goodResp. Attributes must be added
 * before the price page can open, and SKUs must come back from it before submit succeeds; submit
 * then copies every field into goodResp, posts it encrypted and finishes with RESULT_OK.
 */
package com.telneno.citymall.activity.good;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.shop.PriceInventoryActivity;
import com.telneno.citymall.adapter.GoodGridImageAdapter;
import com.telneno.citymall.adapter.GridImageNewAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.CitySelectBean;
import com.telneno.citymall.bean.GoodTagBean;
import com.telneno.citymall.bean.ProductCategoryBeen;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.SaveGoodResp;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.telneno.citymall.widget.pop.GoodCreateTagPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodCreateActivity extends BaseActivity {

    @BindView(R.id.goodTopImgList)
    RecyclerView goodTopImgList;
    @BindView(R.id.goodCreateTitle)
    EditText goodCreateTitle;
    @BindView(R.id.goodCreateTitleNum)
    TextView goodCreateTitleNum;
    @BindView(R.id.goodCreateType)
    TextView goodCreateType;
    @BindView(R.id.goodCreateContent)
    EditText goodCreateContent;
    @BindView(R.id.goodCreateContentNum)
    TextView goodCreateContentNum;
    @BindView(R.id.goodDetailImgList)
    RecyclerView goodDetailImgList;
    @BindView(R.id.goodCreateTag)
    TextView goodCreateTag;
    @BindView(R.id.goodCreateFreight)
    TextView goodCreateFreight;

    /**
     * topList and topIdList are index-aligned: position i of each holds the same picture's media
     * and uploaded file id, and both change together on add and delete.
     */
    private GoodGridImageAdapter topAdapter;
    private GridImageNewAdapter detailAdapter;
    /**
     * Only topIdList and detailIdList go to the server; the LocalMedia lists feed the grids and
     * the preview.
     */
    private List<LocalMedia> topList = new ArrayList<>();
    private List<String> topIdList = new ArrayList<>();
    private List<LocalMedia> detailList = new ArrayList<>();
    private List<String> detailIdList = new ArrayList<>();

    private OptionsPickerView pvOptions;// 自定义类目
    /**
     * Id of the chosen third-level category, null until the picker confirms an entry that has a
     * third level; submit refuses to continue while it is empty.
     */
    private String goodTypeId;
    /**
     * Sales attributes, replaced as a whole by the tag popup's callback, passed to
     * PriceInventoryActivity and sent as the names list in the goods attr field.
     */
    private ArrayList<GoodTagBean> dataList =new ArrayList<>();
    /**
     * Shared request body: onActivityResult fills its SKUs and submit fills its goods fields, so
     * it is created before any of those paths can run.
     */
    private  SaveGoodResp goodResp;

    @Override
    protected String provideTitle() {
        return "新建商品";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_good_create;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        goodResp=new SaveGoodResp();
        initRecycler();
        goodCreateTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int star, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 60, e.g. 12 typed characters give "12/60"; this
                // code only displays the count and does not cut the text.
                goodCreateTitleNum.setText((TextUtils.isEmpty(editable) ? 0 : editable.length()) + "/60");
            }
        });
        goodCreateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int star, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The description counter uses the same "/60" format as the title counter.
                goodCreateContentNum.setText((TextUtils.isEmpty(editable) ? 0 : editable.length()) + "/60");
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.goodCreateSell, R.id.goodCreateSubmit, R.id.goodCreateTag, R.id.goodCreateType})
    public void onViewClicked(View view) {
        // When ListenerUtils.checkDoubleClick reports false for this view id, the tap is ignored
        // so the same action is not started twice.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.goodCreateSell:
                // The price page builds its SKUs from these attributes, so it is not opened
                // without them; request code 0 is the one onActivityResult accepts.
                if(dataList.size()==0){
                    toast("请添加销售属性");
                    return;
                }
                startActivityForResult(new Intent(activity,PriceInventoryActivity.class).putExtra("GoodTagBeans",dataList),0);
                break;
            case R.id.goodCreateSubmit:
                // Checks run in this order: title, category, description, main images, detail
                // images, attributes, SKUs; the first failure shows a toast and returns, so
                // nothing is sent.
                String etTitle=goodCreateTitle.getText().toString();
                if(TextUtils.isEmpty(etTitle)){
                    toast("请输入商品标题");
                    return;
                }
                if(TextUtils.isEmpty(goodTypeId)){
                    toast("请选择商品类目");
                    return;
                }
                String etContent=goodCreateContent.getText().toString();
                if(TextUtils.isEmpty(etContent)){
                    toast("请输入商品描述");
                    return;
                }
                if(topIdList.size()==0){
                    toast("请添加商品图片");
                    return;
                }
                if(detailIdList.size()==0){
                    toast("请添加详情图片");
                    return;
                }
                if(dataList.size()==0){
                    toast("请添加销售属性");
                    return;
                }
                // Attribute names in the same order as dataList, sent as the goods attr list.
                List<String>strings=new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    strings.add(dataList.get(i).getName());
                }
                // SKUs exist only after PriceInventoryActivity returned RESULT_OK with the
                // "SkusBeans" extra.
                if(goodResp.getSkus().size()==0){
                    toast("请添加商品销售规格");
                    return;
                }

                goodResp.getGoods().setName(etTitle);
                goodResp.getGoods().setSlide_image(topIdList);
                goodResp.getGoods().setDetail_image(detailIdList);
                goodResp.getGoods().setRemark(etContent);
                goodResp.getGoods().setAttr(strings);
                goodResp.getGoods().setCategory_id3(goodTypeId+"");
                // The whole goodResp is sent as one encrypted "parameter" value rather than as
                // separate form fields.
                OkGo.<BlankResponse>post(Const.Url.SHOP_GOOD_SAVE)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(goodResp))
                        .execute(new JsonCallback<BlankResponse>() {
                            @Override
                            public void onCodeSuccess(BlankResponse response) {
                                // The page closes and reports RESULT_OK to its caller only when
                                // the response carries data; otherwise it stays open.
                                if(response.data!=null){
                                    toast(response.message);
                                    setResult(RESULT_OK,new Intent());
                                    finish();
                                }
                            }
                        });
                break;
            case R.id.goodCreateTag:
                // The popup ignores back presses and outside taps, so it closes only through its
                // own controls; its callback replaces dataList with the list it hands back.
                new XPopup.Builder(context).moveUpToKeyboard(false).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(new GoodCreateTagPop(context, dataList, dataList1 -> dataList=dataList1))
                        .show();
                break;
            case R.id.goodCreateType:
                // Stops a second picker while one is showing; otherwise each tap fetches the
                // categories again and builds a fresh picker.
                if (pvOptions != null && pvOptions.isShowing()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(activity);
                OkGo.<BaseResponse<List<ProductCategoryBeen>>>post(Const.Url.CATEGORY)
                        .tag(this)
                        .execute(new JsonCallback<BaseResponse<List<ProductCategoryBeen>>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<List<ProductCategoryBeen>> response) {
                                if(response.data!=null){
                                    showTypePicker(response.data);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Drops the first entry of the server list, then mirrors the three category levels into
     * aligned nested lists: options2Items.get(i) holds the second level under first-level entry i,
     * and options3Items.get(i).get(j) holds the third level under that second-level entry j. For
     * example, two first-level entries with 3 and 1 children give options2Items sizes 3 and 1.
     */
    private void showTypePicker(List<ProductCategoryBeen> dataBeans) {
        dataBeans.remove(0);
        List<CitySelectBean> options1Items = new ArrayList<>();
        List<List<CitySelectBean>> options2Items = new ArrayList<>();
        List<List<List<CitySelectBean>>> options3Items = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            options1Items.add(new CitySelectBean(dataBeans.get(i).getId() + "", dataBeans.get(i).getTitle()));
            List<CitySelectBean> options2Item = new ArrayList<>();
            List<List<CitySelectBean>> options3Item = new ArrayList<>();
            for (int j = 0; j < dataBeans.get(i).getSecond().size(); j++) {
                options2Item.add(new CitySelectBean(dataBeans.get(i).getSecond().get(j).getId() + "", dataBeans.get(i).getSecond().get(j).getTitle()));
                List<CitySelectBean> thirdItems = new ArrayList<>();
                for (int k = 0; k < dataBeans.get(i).getSecond().get(j).getThird().size(); k++) {
                    thirdItems.add(new CitySelectBean(dataBeans.get(i).getSecond().get(j).getThird().get(k).getId() + "", dataBeans.get(i).getSecond().get(j).getThird().get(k).getTitle()));
                }
                options3Item.add(thirdItems);
            }
            options2Items.add(options2Item);
            options3Items.add(options3Item);
        }
        // 数据为空的时候需提示
        if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
            // Reached only when no first-level entry remains, because each outer list gains
            // exactly one element per first-level item, so all three sizes are equal.
            toast("商品类目数据不正确");
            return;
        }
        // The label joins the chosen names, each followed by a space, e.g. "Food Snacks Nuts ";
        // levels with no entries are left out of the label.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            List<CitySelectBean> city = options2Items.get(options1);
            List<CitySelectBean> zhen = options3Items.get(options1).get(option2);
            //返回的分别是三个级别的选中位置
            String tx = "";
            if (options1Items != null && options1Items.size() > 0) {
                tx = options1Items.get(options1).getPickerViewText() + " ";
            }
            if (city != null && city.size() > 0) {
                tx = tx + city.get(option2).getPickerViewText() + " ";
            }
            // Cleared first so that choosing a second level with no third level erases an earlier
            // id and submit rejects the incomplete choice.
            goodTypeId = null;
            if (zhen != null && zhen.size() > 0) {
                tx = tx + zhen.get(options3).getPickerViewText() + " ";
                goodTypeId = zhen.get(options3).getId();
            }
            goodCreateType.setText(tx);
        }).setOutSideColor(0x50000000).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleText("商品类目")
                .setDividerColor(Color.TRANSPARENT).setSubmitColor(getResources().getColor(R.color.new_blue)).setTextColorCenter(Color.BLACK).isCenterLabel(true).setLineSpacingMultiplier(2.0f).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initRecycler() {
        // Both grids use three columns.
        goodTopImgList.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        topAdapter = new GoodGridImageAdapter(this, topList, new GoodGridImageAdapter.ImageGridListener() {
            @Override
            public void onItemClick(int position) {
                // Double taps are filtered by item position here, not by view id.
                if (!ListenerUtils.checkDoubleClick(position)) {
                    return;
                }
                PictureSelector.create(activity).externalPicturePreview(position, topList, 0);
            }

            @Override
            public void onAddPicClick() {
                // Opens the gallery for a single compressed image.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() == 1) {
                                    // The media and its file id are appended only inside the
                                    // upload callback, which keeps the two lists the same length
                                    // and in the same order.
                                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), (fileIds) -> {
                                        topIdList.add(fileIds);
                                        topList.add(result.get(0));
                                        topAdapter.notifyDataSetChanged();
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
                // Removes the same index from both lists so later positions still pair media with
                // their ids.
                topList.remove(position);
                topIdList.remove(position);
                topAdapter.notifyDataSetChanged();
            }
        });
        // Passes 5 as the main grid's selection maximum, while the detail grid gets
        // Integer.MAX_VALUE.
        topAdapter.setSelectMax(5);
        goodTopImgList.setAdapter(topAdapter);

        goodDetailImgList.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        detailAdapter = new GridImageNewAdapter(this, detailList, new GridImageNewAdapter.ImageGridListener() {
            @Override
            public void onItemClick(int position) {
                if (!ListenerUtils.checkDoubleClick(position)) {
                    return;
                }
                PictureSelector.create(activity).externalPicturePreview(position, detailList, 0);
            }

            @Override
            public void onAddPicClick() {
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() == 1) {
                                    OkGoInfoManager.getInstance().fileUpLoad(result.get(0), (fileIds) -> {
                                        detailIdList.add(fileIds);
                                        detailList.add(result.get(0));
                                        detailAdapter.notifyDataSetChanged();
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
                detailList.remove(position);
                detailIdList.remove(position);
                detailAdapter.notifyDataSetChanged();
            }
        });
        detailAdapter.setSelectMax(Integer.MAX_VALUE);
        goodDetailImgList.setAdapter(detailAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == 0 && data != null) {
            // Accepts only the price page's result (request code 0) and replaces any earlier SKUs
            // with the returned "SkusBeans" list, cast from its serialized form.
            goodResp.setSkus((ArrayList) data.getSerializableExtra("SkusBeans"));
        }
    }

}
