/*
 * Centre dialog that shows a grid of day counts and reports the chosen index on confirm; each
 * string in the list is shown with a "天" suffix. Tapping a cell stores its position in xuanzeindex
 * and refreshes the adapter, which draws the chosen cell with one background and all others with
 * another. Confirm passes xuanzeindex to select and dismisses. Since the index starts at -1,
 * confirming before any accepted tap reports -1.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.utils.ListenerUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class OrderdaysPop extends CenterPopupView {
    Context context;
    List<String> jiangearray;
    private OnInputCallBack callBack;
    private int position = -1;
    /**
     * Public, and shared by the click listener and getView; -1 means no cell is highlighted.
     */
    public int xuanzeindex = -1;
    BaseAdapter mybase = new BaseAdapter() {

        @Override
        public int getCount() {
            // The list must be non-null by the time the grid asks for its count.
            return jiangearray.size();
        }

        @Override
        public Object getItem(int position) {
            return jiangearray.size();
        }

        @Override
        public long getItemId(int position) {
            return jiangearray.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is not reused, so each
            // notifyDataSetChanged rebuilds every visible cell.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goumai, parent, false);
            TextView jine = convertView.findViewById(R.id.jine);
            // A list entry "7" shows as "7天".
            jine.setText(jiangearray.get(position)+"天");

            if (xuanzeindex == position) {
                jine.setBackground(getResources().getDrawable(R.drawable.anya_bg5));
            } else {
                jine.setBackground(getResources().getDrawable(R.drawable.anya_bg4));
            }
            return convertView;
        }
    };
    private LayoutInflater mInflater;

    public OrderdaysPop(Context context, List<String> jiangearray, OnInputCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        this.jiangearray = jiangearray;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView popGoodTadAddEdit = findViewById(R.id.popGoodTadAddEdit);
        GridView qianbt = findViewById(R.id.qianbt);
        qianbt.setAdapter(mybase);
        qianbt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap is ignored when ListenerUtils.checkDoubleClick returns false for this
                // position, so xuanzeindex changes only on accepted taps.
                if (ListenerUtils.checkDoubleClick(position) == false) {
                    return;
                }
                xuanzeindex = position;
                // This refresh makes getView run again, which moves the highlight background to
                // the new selection.
                mybase.notifyDataSetChanged();
            }
        });
        findViewById(R.id.pupAttrClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.pupAttrConfirm).setOnClickListener(v -> {

            callBack.select(xuanzeindex);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_orderdays;
    }


    public interface OnInputCallBack {
        void select(int xuanzeindex);
    }
}
