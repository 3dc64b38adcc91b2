/*
 * Fills QulistBean rows into a layout chosen by the caller. Each row shows the name, an amount
 * after a 首期 label, an optional open date and a status text derived from buy_status. getCheack
 * picks between two background drawables, and add appends a single item and refreshes the list.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.bean.QulistBean;

import java.util.ArrayList;

public class QulistAdapter extends BaseAdapter {
    private ArrayList<QulistBean> mBitmaps;
    private Context mContext;
    /**
     * Layout resource id supplied by the caller. It must contain title, datest, timest and
     * qu_itemlayout, while timestdate is optional.
     */
    int lyaoutview;
    private int screenWidth;

    public QulistAdapter(Context context, ArrayList<QulistBean> list,int lyaoutview) {
        mContext = context;
        mBitmaps = list;
        this.lyaoutview=lyaoutview;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    public void add(QulistBean list) {
        // A null list is created on the first add, and getItemCount reports zero for a null list,
        // so the adapter can be built without data.
        if (mBitmaps == null) {
            mBitmaps = new ArrayList<QulistBean>();
        }
        mBitmaps.add(list);
        notifyDataSetChanged();
    }

    private int getItemCount() {
        return (mBitmaps == null) ? 0 : mBitmaps.size();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {

        private TextView title;
        private TextView datest;
        private TextView timest;
        private TextView timestdate;
        private View qu_itemlayout;
    }

    @Override
    public View getView(int position, View contentView, final ViewGroup viewGroup) {
        ViewHolder holder = null;
        View view;
        if (contentView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(lyaoutview, viewGroup, false);
            holder.title = view.findViewById(R.id.title);
            holder.datest = view.findViewById(R.id.datest);
            holder.timest = view.findViewById(R.id.timest);
            holder.qu_itemlayout = view.findViewById(R.id.qu_itemlayout);
            holder.timestdate = view.findViewById(R.id.timestdate);
            view.setTag(holder);
        } else {
            view =contentView;
            holder = (ViewHolder) contentView.getTag();
        }

        final ViewHolder finalHolder = holder;
        holder.title.setText(mBitmaps.get(position).getName());
        holder.datest.setText("首期：" + mBitmaps.get(position).getInit_start_amt());
        // A value of 1 selects tuangouqulistbg7 and anything else selects tuangouqulistbg8, so a
        // recycled row always has its background reset.
        if(mBitmaps.get(position).getCheack()==1){
            holder.qu_itemlayout.setBackground(mContext.getResources().getDrawable(R.drawable.tuangouqulistbg7));
        }else{
            holder.qu_itemlayout.setBackground(mContext.getResources().getDrawable(R.drawable.tuangouqulistbg8));
        }
        // timestdate is null for layouts that lack that view, so the date is written only when the
        // view exists; a trailing space follows the date.
        if(finalHolder.timestdate!=null){
            finalHolder.timestdate.setText(mBitmaps.get(position).getOpen_date()+" ");
        }
        //buystatus
        if (mBitmaps.get(position).getBuy_status().equals("0")) {
            // A buy_status of "0" shows 不可购买 (not available to buy) and "40" shows 等待中 (waiting).
            // Any other value, including unknown codes, shows 进行中 (in progress).
            holder.timest.setText("不可购买");
        } else if (mBitmaps.get(position).getBuy_status().equals("40")) {
            holder.timest.setText("等待中");
        } else {
            holder.timest.setText("进行中");
        }

        return view;
    }

}
