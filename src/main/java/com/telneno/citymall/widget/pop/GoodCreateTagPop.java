/*
 * Shows a bottom popup for building a goods item's attribute groups, each a named list of spec
 * tags, and returns the list through the callback on confirm. A recycler adapter draws one row per
 * group, and each row fills a grid with its tags through its own list adapter. The first tag of a
 * group acts as the add entry: it opens a popup, and the name entered there is appended as a new
 * unchecked tag. Every other tag toggles its check flag. The add button opens a popup for a new
 * group and is shown only while fewer than two groups exist. All edits are made on the list given
 * to the constructor.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.GoodTagBean;
import com.telneno.citymall.widget.MaxGridView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodCreateTagPop extends BottomPopupView {
    /**
     * The initial empty list is replaced by the constructor's list, which both adapters then read
     * and the callback receives.
     */
    private ArrayList<GoodTagBean> dataList = new ArrayList<>();
    private Context context;
    private OnInputCallBack callBack;
    /**
     * Reassigned each time a group row is bound, so it holds the grid adapter of the last bound
     * row.
     */
    private CommonAdapter<GoodTagBean.TagBean> itemAdapter;
    private com.zhy.adapter.recyclerview.CommonAdapter<GoodTagBean> adapter;

    public GoodCreateTagPop(Context context, ArrayList<GoodTagBean> dataList, OnInputCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.dataList = dataList;
        // Built in the constructor over dataList itself, so groups added later appear after
        // notifyDataSetChanged.
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<GoodTagBean>(context, R.layout.item_pop_good_tag, dataList) {
            @Override
            protected void convert(ViewHolder holder, GoodTagBean bean, int itemIndex) {
                holder.setText(R.id.itemPopGoodTagName, bean.getName());
                MaxGridView grid = holder.getView(R.id.itemPopGoodTagGrid);
                itemAdapter = new CommonAdapter<GoodTagBean.TagBean>(context, R.layout.item_pop_good_tag_name, bean.getList()) {
                    @Override
                    protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, GoodTagBean.TagBean bean, int position) {
                        holder.setText(R.id.item_good_tag_name, bean.getName());
                        // Position 0 is drawn gray as the add entry. Other positions show the
                        // checked or unchecked background.
                        if (position == 0) {
                            holder.setBackgroundRes(R.id.item_good_tag_name, R.drawable.shape_gray_f3_2);
                            holder.setTextColorRes(R.id.item_good_tag_name, R.color.c99);
                        } else {
                            holder.setBackgroundRes(R.id.item_good_tag_name, bean.isCheck() ? R.mipmap.bg_good_tag_1 : R.mipmap.bg_good_tag_0);
                            holder.setTextColorRes(R.id.item_good_tag_name, R.color.c33);
                        }
                        holder.setOnClickListener(R.id.item_good_tag_name, view -> {
                            if (position != 0) {
                                // itemIndex and position, captured at binding time, locate the tag
                                // in dataList. The refresh then redraws this grid.
                                boolean check = dataList.get(itemIndex).getList().get(position).isCheck();
                                dataList.get(itemIndex).getList().get(position).setCheck(!check);
                                notifyDataSetChanged();
                            } else {
                                new XPopup.Builder(context)
                                        .autoFocusEditText(true)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new GoodTagItemAddPop(context, (name, one) -> {
                                            // New tags go to the end of the group, unchecked,
                                            // after the add entry.
                                            dataList.get(itemIndex).getList().add(new GoodTagBean.TagBean(name, false));
                                            notifyDataSetChanged();
                                        }))
                                        .show();
                            }
                        });
                    }
                };
                grid.setAdapter(itemAdapter);
            }
        };
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView add = findViewById(R.id.popGoodTagAdd);
        RecyclerView tagList = findViewById(R.id.popGoodTagList);
        tagList.setAdapter(adapter);

        findViewById(R.id.popGoodTagClose).setOnClickListener(view ->
                dismiss()
        );
        findViewById(R.id.popGoodTagConfirm).setOnClickListener(view -> {
            // Confirm needs at least one group. With none, it shows a toast and the popup stays
            // open.
            if (dataList.size() == 0) {
                ToastUtils.showShort("请添加属性");
                return;
            }
            callBack.dataList(dataList);
            dismiss();
        });
        // With zero or one group the add button shows, and a second group hides it. The same check
        // runs again after each add.
        add.setVisibility(dataList.size() > 1 ? View.GONE : View.VISIBLE);
        add.setOnClickListener(view -> {
            new XPopup.Builder(context)
                    .autoFocusEditText(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new GoodTagAddPop(context, name -> {
                        GoodTagBean bean = new GoodTagBean();
                        bean.setName(name);
                        List<GoodTagBean.TagBean> list = new ArrayList<>();
                        // Each new group starts with the add entry as its only tag, so position 0
                        // in its grid opens the add-tag popup.
                        list.add(new GoodTagBean.TagBean("+ 添加规格", false));
                        bean.setList(list);
                        dataList.add(bean);
                        adapter.notifyDataSetChanged();
                        add.setVisibility(dataList.size() > 1 ? View.GONE : View.VISIBLE);
                    }))
                    .show();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_good_create_tag;
    }

    /**
     * Receives the same group list that the popup edited.
     */
    public interface OnInputCallBack {
        void dataList(ArrayList<GoodTagBean> dataList);
    }
}
