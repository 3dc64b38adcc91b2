/*
 * Bottom sheet that lists after-sales service entries, one inflated row per list element showing
 * its title and content. The close and confirm buttons both only dismiss, and nothing is reported
 * back to the caller.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.bean.GoodCBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class GoodServicePop extends BottomPopupView {
    List<GoodCBean.DatasBean.GoodsBean.Aafter_sales_arr> arraylist;
    Context context;


    public GoodServicePop(Context context, List<GoodCBean.DatasBean.GoodsBean.Aafter_sales_arr> aftersalesarr) {
        super(context);
        this.arraylist = aftersalesarr;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.pupServiceClose).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.pupServiceConfirm).setOnClickListener(v -> {
            dismiss();
        });
        LinearLayout layout = findViewById(R.id.qitianlayout);
        // Old rows are cleared before the loop so the container never holds rows twice. A null
        // list leaves it empty, and so does an empty list.
        layout.removeAllViews();
        if (arraylist != null) {
            for (int i = 0; i < arraylist.size(); i++) {
                // Because the row is inflated with a null parent, the layout params on the row's
                // root in the XML are not applied when it is added to the LinearLayout.
                View view = LayoutInflater.from(context).inflate(R.layout.pop_qitianite, null);
                TextView title = view.findViewById(R.id.title);
                TextView neirong = view.findViewById(R.id.neirong);
                title.setText(arraylist.get(i).getTitle());
                neirong.setText(arraylist.get(i).getContent());
                layout.addView(view);
            }
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_good_service;
    }


}
