/*
 * Lists the priority entries from a Ckyouxianedu in a popup. Each row reads "第N次优先权", with N
 * counted from 1, alongside that entry's total amount. The only action is the confirm button,
 * which closes the popup. The callback passed in is stored and is not invoked by this class.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.bean.Ckyouxianedu;
import com.lxj.xpopup.core.CenterPopupView;

public class Tuangougoumai3 extends CenterPopupView {

    Context context;
    private LayoutInflater mInflater;
    private OnInputCallBack callBack;
    Ckyouxianedu zhifangaar;
    /**
     * The row count comes from getDatas(), so the data's list must be non-null when the ListView
     * first asks for its count.
     */
    BaseAdapter mylistbase = new BaseAdapter() {
        @Override
        public int getCount() {
            return zhifangaar.getDatas().size();
        }

        @Override
        public Object getItem(int position) {
            return zhifangaar.getDatas().size();
        }

        @Override
        public long getItemId(int position) {
            return zhifangaar.getDatas().size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated for each position. The label uses position + 1, so position
            // 0 shows "第1次优先权", and the value text shows "额度：" followed by that entry's total
            // amount.
            View view = LayoutInflater.from(context).inflate(R.layout.item_youxiansj, parent, false);
            TextView zhifutypename = view.findViewById(R.id.itemMyBbXzName);
            TextView itemMyBbXzvleue = view.findViewById(R.id.itemMyBbXzvleue);
            itemMyBbXzvleue.setText("额度：" + zhifangaar.getDatas().get(position).getTotal_amt());


            zhifutypename.setText("第" + (position + 1) + "次优先权");
            return view;
        }
    };

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tuangou_youxian;
    }

    public Tuangougoumai3(Context context, Ckyouxianedu zhifangaar, OnInputCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        this.zhifangaar = zhifangaar;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ListView zhifangshilist = findViewById(R.id.zhifangshilist);
        // The adapter reads the same Ckyouxianedu held since construction, so later changes to its
        // list appear only when the ListView redraws.
        zhifangshilist.setAdapter(mylistbase);
        // Confirm only closes the popup and sends nothing back.
        findViewById(R.id.pupAttrConfirm).setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface OnInputCallBack {
        void select(int i, String pay_channel);
    }
}
