/*
 * Builds the price and stock table a merchant fills in when listing an item: the tag groups passed
 * in the intent become one row per tag, or one per pair of tags, each row an editable SkusBean in
 * dataList. A RecyclerView adapter shows the rows, and its text watchers write each edit straight
 * back into dataList. The switch shows or hides an extra beans-price field on every row and
 * changes which fields are required. The bulk-fill popup sets all rows at once, and confirm checks
 * every row before returning the list and the switch state to the caller.
 */
package com.telneno.citymall.activity.shop;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.GoodTagBean;
import com.telneno.citymall.network.Resp.SaveGoodResp;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.pop.GoodSellTagIPop;
import com.lxj.xpopup.XPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 *
 * description:商家上架商品的时候用于对商品分类进行价格和库存设置的界面
 */
public class PriceInventoryActivity extends BaseActivity {


    @BindView(R.id.priceRecycler)
    RecyclerView priceRecycler;
    @BindView(R.id.priceSwitch)
    Switch priceSwitch;

    // 用来存储分类商品结构之后的一些数据
    private List<SaveGoodResp.SkusBean> dataList = new ArrayList<>();
    // 上一个界面传递过来的用来添加商品
    private ArrayList<GoodTagBean> tagList = new ArrayList<>();
    /**
     * Built in initAdapter over dataList itself, so changes made to dataList appear once
     * notifyDataSetChanged is called.
     */
    private CommonAdapter<SaveGoodResp.SkusBean> adapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        // Replaces the empty default with the intent's list; getSerializableExtra returns null
        // when the extra is absent, and initData treats null like an empty list.
        tagList = (ArrayList<GoodTagBean>) getIntent().getSerializableExtra("GoodTagBeans");
        // Flipping the switch only redraws the rows; convert reads priceSwitch.isChecked() on each
        // bind to show or hide that row's beans-price field.
        priceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adapter.notifyDataSetChanged();
            }
        });

        // initAdapter must run before initData, because initData ends with
        // adapter.notifyDataSetChanged() and would hit a null adapter otherwise.
        initAdapter();
        initData();
    }

    private void initData() {
        // Rows are rebuilt from scratch on each call rather than appended to.
        dataList.clear();
        // 当分类数据为空或者没有分类数据的时候
        if (tagList == null || tagList.size() == 0) {
            return;
        }
        // 当分类数据只有一条的时候
        if (tagList.size() == 1) {
            // The loop starts at index 1, so entry 0 of the group gives no row; a group of 4
            // entries yields 3 rows, each with a one-name spec list.
            for (int j = 1; j < tagList.get(0).getList().size(); j++) {
                List<String> list = new ArrayList<>();
                list.add(tagList.get(0).getList().get(j).getName());
                dataList.add(new SaveGoodResp.SkusBean("head", list));
            }
        } else if (tagList.size() == 2) {

            // With three or more groups neither branch runs, and the table stays empty.
            List<GoodTagBean.TagBean> listOne = tagList.get(0).getList();
            List<GoodTagBean.TagBean> listTwo = tagList.get(1).getList();

            // Cross product of both groups, again skipping index 0 of each: groups of 3 and 4
            // entries give 2 × 3 = 6 rows, with the first group's name changing slowest.
            for (int j = 1; j < listOne.size(); j++) {
                for (int k = 1; k < listTwo.size(); k++) {
                    List<String> list = new ArrayList<>();
                    list.add(listOne.get(j).getName());
                    list.add(listTwo.get(k).getName());
                    dataList.add(new SaveGoodResp.SkusBean("head", list));
                }
            }


        }
        // Needed because dataList was changed in place and the adapter holds that same list.
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<SaveGoodResp.SkusBean>(context, R.layout.item_price_inventory,
                dataList) {
            @Override
            protected void convert(ViewHolder holder, SaveGoodResp.SkusBean skusBean, int position) {


                // Shown only while the switch is on, which is why toggling the switch redraws
                // every row.
                holder.setVisible(R.id.itemPriceInvXzNum, priceSwitch.isChecked());

                // Joins the spec names with '+'. For example, [Red, XL] at position 0 becomes the
                // label '1.Red+XL'.
                StringBuilder specs = new StringBuilder();
                for (int j = 0; j < skusBean.getAttr_specs().size(); j++) {
                    if (j == 0) {
                        specs.append(skusBean.getAttr_specs().get(j));
                    } else {
                        specs.append("+").append(skusBean.getAttr_specs().get(j));
                    }
                }

                holder.setText(R.id.itemPriceInvName, (position + 1) + "." + specs.toString());

                EditText netPriceEdit = ((EditText) holder.getView(R.id.itemPriceInPrice));
                // Views are recycled, so this EditText may still carry the watcher of the row it
                // showed before. That watcher is kept in the view's tag and removed before
                // setText; otherwise setText would fire it and overwrite the earlier row's price
                // with this row's value.
                if (netPriceEdit.getTag() instanceof TextWatcher) {
                    netPriceEdit.removeTextChangedListener((TextWatcher) netPriceEdit.getTag());
                }

                netPriceEdit.setText(skusBean.getSell_price());
                // The new watcher captures this position and copies every edit into that row's
                // SkusBean; an emptied field is stored as an empty string, which confirm rejects.
                TextWatcher price = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int
                            after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (!TextUtils.isEmpty(s)) {
                            dataList.get(position).setSell_price(s.toString());
                        } else {
                            dataList.get(position).setSell_price("");
                        }
                    }
                };
                netPriceEdit.addTextChangedListener(price);
                // Kept in the tag so the next bind of this view can remove it.
                netPriceEdit.setTag(price);

                // The same remove, set, add and tag steps as the price field, here for the beans
                // price.
                EditText xgNumEdit = ((EditText) holder.getView(R.id.itemPriceInvXzNum));
                if (xgNumEdit.getTag() instanceof TextWatcher) {
                    xgNumEdit.removeTextChangedListener((TextWatcher) xgNumEdit.getTag());
                }

                xgNumEdit.setText(skusBean.getBeans_sell_price());
                TextWatcher xgNum = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int
                            after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (!TextUtils.isEmpty(s)) {
                            dataList.get(position).setBeans_sell_price(s.toString());
                        } else {
                            dataList.get(position).setBeans_sell_price("");
                        }
                    }
                };
                xgNumEdit.addTextChangedListener(xgNum);
                xgNumEdit.setTag(xgNum);

                // The same steps again for the stock quantity, stored in total_store.
                EditText numberEdit = ((EditText) holder.getView(R.id.itemPriceInvNum));
                if (numberEdit.getTag() instanceof TextWatcher) {
                    numberEdit.removeTextChangedListener((TextWatcher) numberEdit.getTag());
                }
                numberEdit.setText(skusBean.getTotal_store());
                TextWatcher numbrt = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int
                            after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (!TextUtils.isEmpty(s)) {
                            dataList.get(position).setTotal_store(s.toString());
                        } else {
                            dataList.get(position).setTotal_store("");
                        }
                    }
                };
                numberEdit.addTextChangedListener(numbrt);
                numberEdit.setTag(numbrt);
            }
        };

        priceRecycler.setAdapter(adapter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_price_inventory;
    }

    @Override
    protected String provideTitle() {
        return "价格库存";

    }

    @Override
    protected String provideButton() {
        return "";
    }


    /**
     * Handles the bulk-fill and confirm buttons; a click is dropped when
     * ListenerUtils.checkDoubleClick returns false for the view id.
     */
    @OnClick({R.id.priceMore, R.id.priceConfirm})
    public void onViewClicked(View view) {

        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.priceMore:

                // Bulk fill needs at least one row to apply to.
                if (dataList.size() == 0) {
                    toast("无商品");
                    return;
                }


                // The popup is told whether the switch is on and stays open until its own controls
                // close it. Its callback writes the same price, beans price and stock into every
                // row, then redraws so the fields show the new values.
                new XPopup.Builder(context)
                        .autoFocusEditText(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new GoodSellTagIPop(context, priceSwitch.isChecked(), (price,
                                                                                         beansPrice, totleNumaber) -> {

                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setSell_price(price);
                            dataList.get(i).setTotal_store(totleNumaber);
                            dataList.get(i).setBeans_sell_price(beansPrice);

                        }
                        adapter.notifyDataSetChanged();

                    }))
                        .show();
                break;

            case R.id.priceConfirm:
                // Every row needs a sell price and a stock value, plus a beans price while the
                // switch is on. The first incomplete row stops the confirm with a toast, and
                // nothing is returned.
                for (int i = 0; i < dataList.size(); i++) {
                    SaveGoodResp.SkusBean skusBean = dataList.get(i);

                    if (priceSwitch.isChecked()) {
                        if (TextUtils.isEmpty(skusBean.getBeans_sell_price()) || TextUtils.isEmpty
                                (skusBean.getSell_price()) || TextUtils.isEmpty(skusBean
                                .getTotal_store())) {
                            toast("商品信息输入不完整");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(skusBean.getSell_price()) || TextUtils.isEmpty
                                (skusBean.getTotal_store())) {
                            toast("商品信息输入不完整");
                            return;
                        }
                    }
                }

                // Returns the rows (ArrayList is Serializable) and a flag that is "1" when the
                // switch is on and "40" otherwise.
                setResult(RESULT_OK, new Intent().putExtra("SkusBeans", (Serializable) dataList)
                        .putExtra("is_beans_pay", priceSwitch.isChecked() ? "1" : "40"));
                finish();
                break;
        }
    }

}
