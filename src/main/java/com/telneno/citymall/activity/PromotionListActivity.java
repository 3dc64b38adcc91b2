/*
 * Offers four poster images in a grid, with one checked at a time, starting with the first.
 * Tapping an image moves the check to it. Confirming saves the checked index under USER_PROMOTION,
 * opens PromotionActivity with it as INDEX and finishes this screen.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.PromotionBean;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PromotionListActivity extends BaseActivity {

    @BindView(R.id.promotionList)
    GridView promotionList;

    private List<PromotionBean> list = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_promotion_list;
    }

    @Override
    protected String provideTitle() {
        return "更多海报";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Cleared first so a repeated call does not append a second set of four.
        list.clear();
        list.add(new PromotionBean(R.mipmap.icon_promotion1, true));
        list.add(new PromotionBean(R.mipmap.icon_promotion2, false));
        list.add(new PromotionBean(R.mipmap.icon_promotion3, false));
        list.add(new PromotionBean(R.mipmap.icon_promotion4, false));
        promotionList.setAdapter(new CommonAdapter<PromotionBean>(context, R.layout.item_promotion_more, list) {
            @Override
            protected void convert(ViewHolder holder, PromotionBean model, int position) {
                holder.setImageResource(R.id.itemPromotionImg, model.getImgRec());
                holder.setImageResource(R.id.itemPromotionCheck, model.isCheck() ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                holder.setOnClickListener(R.id.itemPromotionImg, v -> {
                    // The same id, R.id.itemPromotionImg, is passed for every row, so this check
                    // cannot tell rows apart.
                    if (!ListenerUtils.checkDoubleClick(R.id.itemPromotionImg)) return;
                    // Sets the check on the tapped position and clears it on all others, so only
                    // one stays checked; tapping position 2, for example, leaves only item 2
                    // checked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(position == i);
                    }
                    notifyDataSetChanged();
                });
            }
        });
    }

    @OnClick(R.id.promotionConfirm)
    public void onViewClicked() {
        // Takes the last checked index, which under the single-check rule is the only one; it
        // stays -1 only if no item is checked.
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) index = i;
        }
        if (index == -1) {
            toast("请选择海报");
            return;
        }
        PreferenceUtils.putInt(context, "USER_PROMOTION", index);
        startActivity(new Intent(context, PromotionActivity.class).putExtra("INDEX", index));
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
