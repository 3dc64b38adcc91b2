/*
 * Presents a purchase popup where the user builds a quantity by tapping preset increment buttons
 * and picks one payment channel from a list. The constructor keeps the account info, the channel
 * list and the item's preset amounts. onCreate marks the first channel as chosen, connects a grid
 * of amounts and a list of channels, and tracks the chosen channel code in pay_channel. Each
 * channel's zt flag is the selection state that the click handler writes and the list adapter
 * reads. Confirm parses the quantity text and passes it with pay_channel to the callback.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.QilistBean;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class Tuangougoumai extends CenterPopupView {

    Context context;
    private LayoutInflater mInflater;
    private OnInputCallBack callBack;
    TextView pupAttrAddress;
    TextView quaixoabut;
    String shengyuedu;
    private QilistBean.DatasBean dataBean;

    ArrayList<String> jiangearray;
    List<TuangouBean.PayChannelsDouBean> zhifangaar;
    private String selectText = "";
    private int position = -1;
    /**
     * This is the default channel code. onCreate replaces it with the first channel's value, and
     * each tap on a channel row replaces it again.
     */
    String pay_channel = "30";
    AcctInfoBean acctinfo;

    public Tuangougoumai(Context context, String shengyuedu,List<TuangouBean.PayChannelsDouBean> zhifangaar, AcctInfoBean acctinfo, QilistBean.DatasBean dataBean, OnInputCallBack callBack) {
        super(context);
        this.acctinfo = acctinfo;
        this.dataBean = dataBean;
        this.callBack = callBack;
        this.context = context;
        this.shengyuedu = shengyuedu;
        this.zhifangaar=zhifangaar;
        // The item's preset amounts become the grid cells. The cast requires getBuy_num to return
        // an ArrayList at runtime.
        jiangearray = (ArrayList<String>) dataBean.getBuy_num();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The grid adapter inflates one cell per preset amount string and shows the string as-is on
     * the anya_bg background.
     */
    BaseAdapter mybase = new BaseAdapter() {
        @Override
        public int getCount() {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goumai, parent, false);
            TextView jine = view.findViewById(R.id.jine);
            jine.setText(jiangearray.get(position));
            jine.setBackground(getResources().getDrawable(R.drawable.anya_bg));
            return view;
        }
    };

    /**
     * The channel list adapter appends the matching account figure after a full-width colon when a
     * row's name equals one of three fixed labels. For example, 余额 is followed by the balance
     * amount. Any other name leaves the inflated text untouched. The check icon is gray when zt is
     * 0 and red otherwise.
     */
    BaseAdapter mylistbase = new BaseAdapter() {
        @Override
        public int getCount() {
            return zhifangaar.size();
        }

        @Override
        public Object getItem(int position) {
            return zhifangaar.size();
        }

        @Override
        public long getItemId(int position) {
            return zhifangaar.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_zhifutype, parent, false);
            TextView zhifutypename = view.findViewById(R.id.zhifutypename);
            if(zhifangaar.get(position).getName().equals("余额")){
                zhifutypename.setText(zhifangaar.get(position).getName()+"："+acctinfo.getBalance_amt());
            }

            if(zhifangaar.get(position).getName().equals("消费积分")){
                zhifutypename.setText(zhifangaar.get(position).getName()+"："+acctinfo.getConsume_pts_amt());
            }

            if(zhifangaar.get(position).getName().equals("可用方豆")){
                zhifutypename.setText(zhifangaar.get(position).getName()+"："+acctinfo.getDou());
            }

            ImageView zhifutypeimg = view.findViewById(R.id.zhifutypeimg);
            if(zhifangaar.get(position).getZt()==0){
                zhifutypeimg.setImageResource(R.mipmap.icon_check_gray);
            }else{
                zhifutypeimg.setImageResource(R.mipmap.icon_check_red);
            }
            return view;
        }
    };

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tuangou_attr;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final TextView popGoodTadAddEdit = findViewById(R.id.popGoodTadAddEdit);
        GridView qianbt = findViewById(R.id.qianbt);
        ListView zhifangshilist = findViewById(R.id.zhifangshilist);
        // The channel list must not be empty, because get(0) throws IndexOutOfBoundsException on
        // an empty list.
        pay_channel = "" + zhifangaar.get(0).getValue();

        pupAttrAddress = findViewById(R.id.pupAttrAddress);
        quaixoabut = findViewById(R.id.quaixoabut);

        pupAttrAddress.setVisibility(View.GONE);
        // All flags are cleared and then the first channel is marked, so exactly one row starts
        // checked and it matches pay_channel.
        for (int i = 0; i < zhifangaar.size(); i++) {
            zhifangaar.get(i).setZt(0);

        }

        zhifangaar.get(0).setZt(1);

        qianbt.setAdapter(mybase);
        zhifangshilist.setAdapter(mylistbase);
        zhifangshilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap that ListenerUtils.checkDoubleClick rejects for this position is ignored.
                if (!ListenerUtils.checkDoubleClick( position)) {
                    return;
                }
                // All flags are cleared, the tapped row is flagged, and the list is refreshed so
                // the icons redraw. pay_channel is then set from the same row.
                for (int i = 0; i < zhifangaar.size(); i++) {
                    zhifangaar.get(i).setZt(0);

                }
                zhifangaar.get(position).setZt(1);
                mylistbase.notifyDataSetChanged();
                pay_channel=zhifangaar.get(position).getValue()+"";


            }
        });
        qianbt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!ListenerUtils.checkDoubleClick( position)) {
                    return;
                }


                // The current quantity text is added to the tapped preset. An empty field counts
                // as 0, and a '+' in the preset is removed, so a field of 10 plus a cell of "+50"
                // shows 60. Text that is not a whole number makes parseInt throw
                // NumberFormatException.
                String gouwuche = "" + popGoodTadAddEdit.getText();
                int goumainum = 0;

                if (!StringUtil.isEmpty(gouwuche)) {
                    goumainum = Integer.parseInt("" + popGoodTadAddEdit.getText());

                }
                goumainum += Integer.parseInt(jiangearray.get(position).replace("+", ""));


                popGoodTadAddEdit.setText("" + goumainum);
            }
        });
        // Resets the quantity to 0.
        findViewById(R.id.quaixoabut).setOnClickListener(v -> {
            popGoodTadAddEdit.setText("0");
        });

        findViewById(R.id.pupAttrClose).setOnClickListener(v -> {
            dismiss();
        });

        // An empty field sends a quantity of 0. The popup closes after the callback returns.
        findViewById(R.id.pupAttrConfirm).setOnClickListener(v -> {
            int goumainum = 0;

            String gouwuche = "" + popGoodTadAddEdit.getText();


            if (!StringUtil.isEmpty(gouwuche)) {
                goumainum = Integer.parseInt("" + popGoodTadAddEdit.getText());

            }

            callBack.select(goumainum, pay_channel);

            dismiss();
        });
    }

    /**
     * Receives the quantity and the chosen channel code as a string.
     */
    public interface OnInputCallBack {
        void select(int goumainum, String string);
    }
}
