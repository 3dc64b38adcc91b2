/*
 * Shows a bottom popup for choosing one SKU of a goods item and a buy quantity, then hands that
 * SKU back through the callback. onCreate fills the price area, stock, image and tag list from the
 * SKU passed in and the goods data, and wires the tag, quantity and confirm clicks. A tag click
 * swaps the current SKU for the clicked one from the goods SKU list and redraws the price, stock,
 * image and price breakdown from it. Confirm writes the chosen tag text and quantity into the
 * current SKU bean and passes it on with the clicked index.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telneno.citymall.R;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodAttrPop extends BottomPopupView {

    /**
     * Text of the selected tag. It starts as the incoming SKU's buy SKU and then follows tag
     * clicks.
     */
    private String selectText;
    /**
     * Index of the last clicked tag. It stays -1 when the user confirms without clicking a tag,
     * and that -1 reaches the callback.
     */
    private int position = -1;
    private GoodCBean.DatasBean dataBean;
    /**
     * The current SKU. It is replaced on each tag click, and it is the bean that confirm writes
     * into.
     */
    private GoodCBean.DatasBean.SkusBean skuBean;
    private OnInputCallBack callBack;
    private LayoutInflater mInflater;

    public GoodAttrPop(Context context, GoodCBean.DatasBean.SkusBean skuBean, GoodCBean.DatasBean dataBean, OnInputCallBack callBack) {
        super(context);
        this.selectText = "";
        this.dataBean = dataBean;
        this.skuBean = skuBean;
        this.callBack = callBack;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView price1 = findViewById(R.id.pupAttrPrice1);
        LinearLayout showPriceLayout = findViewById(R.id.show_price_layout);
        TextView price4 = findViewById(R.id.pupAttrStarPrice);
        TextView price5 = findViewById(R.id.pupAttrPrice2);
        TextView affirmNumMax = findViewById(R.id.orderAffirmNumMax);

        findViewById(R.id.pupAttrClose).setOnClickListener(view ->
                dismiss()
        );
        findViewById(R.id.pupAttrPriceLayout1).setVisibility(View.VISIBLE);
        findViewById(R.id.pupAttrPriceLayout2).setVisibility(View.GONE);
        price1.setTextSize(18);
        // The default price is the first SKU's sell price at text size 18. For pay channels 35,
        // 36, 102 and 90 it becomes two labelled lines built from the goods' two sell prices, at
        // size 13.
        String price1Text = dataBean.getSkus().get(0).getSell_price();
        if (("" + dataBean.getGoods().getPay_channel()).equals("35")) {
            price1Text = "消费积分：" + dataBean.getGoods().getSell_price() + "\nKC通证：" + dataBean.getGoods().getSell2_price();
            price1.setTextSize(13);
        } else if (("" + dataBean.getGoods().getPay_channel()).equals("36")) {
            price1Text = "消费积分：" + dataBean.getGoods().getSell_price() + "\n荣誉值：" + dataBean.getGoods().getSell2_price();
            price1.setTextSize(13);
        } else if ((dataBean.getGoods().getPay_channel() + "").equals("102")) {
            price1Text = "余额：" + dataBean.getGoods().getSell_price() + "\nKC通证：" + dataBean.getGoods().getSell2_price();
            price1.setTextSize(13);
        } else if ((dataBean.getGoods().getPay_channel() + "").equals("90")) {
            price1Text = "兑换券：" + dataBean.getGoods().getSell_price() + "\nKC通证：" + dataBean.getGoods().getSell2_price();
            price1.setTextSize(13);
        }
        price1.setText(price1Text);
        // Builds one row per show-price entry. Each value becomes name_befor, then value, then
        // name in small text, and values are joined with " + ". So two values give "<font>…</font>
        // + <font>…</font>", which is rendered through Html.fromHtml.
        if (skuBean.getShow_price() != null) {
            showPriceLayout.removeAllViews();
            for (int j = 0; j < skuBean.getShow_price().size(); j++) {
                String text = "";
                for (int ji = 0; ji < skuBean.getShow_price().get(j).getValue().size(); ji++) {
                    if (ji == 0) {
                        text = "<font >" + skuBean.getShow_price().get(j).getValue().get(ji).getName_befor() + skuBean.getShow_price().get(j).getValue().get(ji).getValue() + "<small>" + skuBean.getShow_price().get(j).getValue().get(ji).getName() + "</small></font>";
                    } else {
                        text += " + <font >" + skuBean.getShow_price().get(j).getValue().get(ji).getName_befor() + skuBean.getShow_price().get(j).getValue().get(ji).getValue() + "<small>" + skuBean.getShow_price().get(j).getValue().get(ji).getName() + "</small></font>";
                    }
                }
                View showPriceItemView = mInflater.inflate(R.layout.item_show_price_layout, null, false);
                TextView showPriceTv = showPriceItemView.findViewById(R.id.show_price_tv);
                showPriceTv.setText(Html.fromHtml(text));
                showPriceLayout.addView(showPriceItemView);
            }
        }

        TextView skuNum = findViewById(R.id.pupAttrSellNum);

        TextView showNum = findViewById(R.id.pupAttrNum);
        GlideUtils.getInstance().intoRoundImageView(dataBean.getGoods().getImage(), findViewById(R.id.pupAttrImg), 4);
        // The stock shown first comes from the first SKU, not from the SKU passed in.
        skuNum.setText("库存" + dataBean.getSkus().get(0).getTotal_store() + "件");
        List<String> tag_sku = new ArrayList<>();
        // Each tag is its SKU's attribute specs joined without a separator, so specs "Red" and
        // "XL" give "RedXL". Tag index equals SKU index, and the click handler relies on this.
        for (int i = 0; i < dataBean.getSkus().size(); i++) {
            StringBuilder tag_sku_num = new StringBuilder();
            for (int j = 0; j < dataBean.getSkus().get(i).getAttr_specs().size(); j++) {
                tag_sku_num.append(dataBean.getSkus().get(i).getAttr_specs().get(j));
            }
            tag_sku.add(tag_sku_num.toString());
        }
        // A one-element array lets getView record the index of the tag whose text equals the
        // incoming buy SKU, since the variable it captures must be final. It stays 0 when no tag
        // matches.
        final int[] selectinfo = {0};
        TagFlowLayout pupAttrTagLayout = findViewById(R.id.pupAttrTagLayout);
        selectText = skuBean.getBuySku();
        showNum.setText(skuBean.getBuyNum() + "");
        TagAdapter tagAdapter = new TagAdapter<String>(tag_sku) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                //根据布局文件tag_good_attr_text.xml生成View对象
                TextView tv = (TextView) mInflater.inflate(R.layout.tag_good_attr_text, pupAttrTagLayout, false);
                tv.setText(s);
                if (tv.getText().equals(skuBean.getBuySku())) {
                    selectinfo[0] = position;
                }
                return tv;
            }
        };
        // The index idx picks both the tag text and the SKU, because the tag list was built in SKU
        // order.
        pupAttrTagLayout.setOnTagClickListener((view, idx, parent) -> {
            position = idx;
            selectText = tag_sku.get(idx);
            skuBean = dataBean.getSkus().get(idx);
            skuNum.setText("库存" + skuBean.getTotal_store() + "件");
            // Falls back to the goods image when the SKU has no image of its own.
            if (StringUtil.isEmpty(skuBean.getImage())) {
                GlideUtils.getInstance().intoRoundImageView(dataBean.getGoods().getImage(), findViewById(R.id.pupAttrImg), 4);
            } else {
                GlideUtils.getInstance().intoRoundImageView(skuBean.getImage(), findViewById(R.id.pupAttrImg), 4);
            }
            price1.setText(skuBean.getSell_price());

            String sell_price = skuBean.getSell_price();
            // Builds the same channel-based price text as at start, but from the clicked SKU's
            // prices.
            if (("" + dataBean.getGoods().getPay_channel()).equals("35")) {
                sell_price = "消费积分：" + skuBean.getSell_price() + "\nKC通证：" + skuBean.getSell2_price();
                price1.setTextSize(13);
            } else if (("" + dataBean.getGoods().getPay_channel()).equals("36")) {
                sell_price = "消费积分：" + skuBean.getSell_price() + "\n荣誉值：" + skuBean.getSell2_price();
                price1.setTextSize(13);
            } else if ((dataBean.getGoods().getPay_channel() + "").equals("102")) {
                sell_price = "余额：" + skuBean.getSell_price() + "\nKC通证：" + skuBean.getSell2_price();
                price1.setTextSize(13);
            } else if ((dataBean.getGoods().getPay_channel() + "").equals("90")) {
                sell_price = "兑换券：" + skuBean.getSell_price() + "\nKC通证：" + skuBean.getSell2_price();
                price1.setTextSize(13);
            }
            price1.setText(sell_price);

            // Old breakdown rows are removed first, so a SKU without show prices leaves the area
            // empty.
            showPriceLayout.removeAllViews();
            if (skuBean.getShow_price() != null) {
                for (int j = 0; j < skuBean.getShow_price().size(); j++) {
                    String text = "";
                    for (int ji = 0; ji < skuBean.getShow_price().get(j).getValue().size(); ji++) {
                        if (ji == 0) {
                            text = "<font >" + skuBean.getShow_price().get(j).getValue().get(ji).getName_befor() + skuBean.getShow_price().get(j).getValue().get(ji).getValue() + "<small>" + skuBean.getShow_price().get(j).getValue().get(ji).getName() + "</small></font>";
                        } else {
                            text += " + <font >" + skuBean.getShow_price().get(j).getValue().get(ji).getName_befor() + skuBean.getShow_price().get(j).getValue().get(ji).getValue() + "<small>" + skuBean.getShow_price().get(j).getValue().get(ji).getName() + "</small></font>";
                        }
                    }
                    View showPriceItemView = mInflater.inflate(R.layout.item_show_price_layout, null, false);
                    TextView showPriceTv = showPriceItemView.findViewById(R.id.show_price_tv);
                    showPriceTv.setText(Html.fromHtml(text));
                    showPriceLayout.addView(showPriceItemView);
                }
            }
            // Returning true marks the click as handled by this listener.
            return true;
        });
        // Pre-selects the first tag. The selection set at the end of onCreate replaces it.
        tagAdapter.setSelected(0, tag_sku.get(0));
        pupAttrTagLayout.setAdapter(tagAdapter);


        // For vcm channel "10" the minus and plus buttons are hidden. Their handlers below also
        // refuse with a toast, so the quantity stays as given.
        if (dataBean.getGoods().getVcm_channel().equals("10")) {
            findViewById(R.id.pupAttrNumX).setVisibility(View.GONE);
            findViewById(R.id.pupAttrNumD).setVisibility(View.GONE);
        }
        findViewById(R.id.pupAttrNumX).setOnClickListener(view -> {
            if (dataBean.getGoods().getVcm_channel().equals("10")) {
                Toast.makeText(mInflater.getContext(), "此商品限购一件", Toast.LENGTH_LONG).show();
                return;
            }
            // The quantity is parsed from the shown text, which must be an integer. It never goes
            // below 1, so "3" becomes "2" and "1" stays "1".
            int index = Integer.parseInt(showNum.getText().toString());
            if (index != 1) {
                index -= 1;
                showNum.setText(index + "");
            }

        });
        findViewById(R.id.pupAttrNumD).setOnClickListener(view -> {
            if (dataBean.getGoods().getVcm_channel().equals("10")) {
                Toast.makeText(mInflater.getContext(), "此商品限购一件", Toast.LENGTH_LONG).show();
                return;
            }
            // Adds one with no upper bound, so "3" becomes "4".
            int index = Integer.parseInt(showNum.getText().toString());

            showNum.setText(index + 1 + "");
        });
        findViewById(R.id.pupAttrConfirm).setOnClickListener(view -> {
            // Confirm does nothing while no tag is selected.
            if (pupAttrTagLayout.getSelectedList().size() == 0) {
                return;
            }
            // Writes the choice into the current SKU bean itself before handing it to the
            // callback.
            skuBean.setBuySku(selectText);
            skuBean.setBuyNum(showNum.getText().toString());
            callBack.select(skuBean, position);
            dismiss();
        });
        // Selects the tag recorded in selectinfo. This is 0 unless getView matched the incoming
        // buy SKU.
        tagAdapter.setSelectedList(selectinfo[0]);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_good_attr;
    }

    /**
     * Receives the chosen SKU together with the clicked tag index, which is -1 if no tag was
     * clicked.
     */
    public interface OnInputCallBack {
        void select(GoodCBean.DatasBean.SkusBean bean, int position);
    }
}
