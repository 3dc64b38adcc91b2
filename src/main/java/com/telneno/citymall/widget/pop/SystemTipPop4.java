/*
 * Centre confirm dialog with HTML title and content, an optional second content line that is
 * hidden when empty, and an embedded WebView that loads Const.Url.zhifuxieye. An order record
 * given to the constructor is held for the affirm step. tv_dismiss closes the dialog, clossweb
 * hides only the web layout, tv_agreement2 calls showxieyi, and affirm calls confirm and then
 * dismisses.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.utils.StringUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class SystemTipPop4 extends CenterPopupView {
    private String content;
    private String title;
    private String content2;
    private OnInputCallBack callBack;
    /**
     * Read only in the affirm handler, where getGoods_vcm_channel is compared with "10", so it
     * must be non-null by then.
     */
    private OrderBean.DatasBean dataBean;

    public SystemTipPop4(OrderBean.DatasBean dataBean, Context context, String title, String content, OnInputCallBack callBack) {
        super(context);
        this.content = content;
        this.title = title;
        this.callBack = callBack;
        this.dataBean = dataBean;
    }

    public SystemTipPop4(OrderBean.DatasBean dataBean, Context context, String title, String content, String content2, OnInputCallBack callBack) {
        super(context);
        this.content = content;
        this.content2 = content2;
        this.dataBean = dataBean;
        this.title = title;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        CheckBox cb = findViewById(R.id.cb);
        tv_title.setText(Html.fromHtml(title));


        WebView mWebView = findViewById(R.id.webview);
        // The page starts loading as soon as the dialog is created, before any button is tapped.
        mWebView.loadUrl(Const.Url.zhifuxieye);

        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(Html.fromHtml(content));
        TextView tv_content2 = findViewById(R.id.tv_content2);
        if (StringUtil.isEmpty(content2)) {
            tv_content2.setVisibility(View.GONE);
        } else {
            tv_content2.setText(Html.fromHtml(content2));
        }
        findViewById(R.id.tv_agreement2).setOnClickListener(v -> dismiss());
        // Hides only the web container; the dialog itself stays open.
        findViewById(R.id.clossweb).setOnClickListener(v -> {
            findViewById(R.id.weblayout).setVisibility(View.GONE);
        });
        findViewById(R.id.tv_dismiss).setOnClickListener(v -> dismiss());
        // This second listener on tv_agreement2 replaces the dismiss listener set above, so a tap
        // calls showxieyi and the dialog stays open.
        findViewById(R.id.tv_agreement2).setOnClickListener(v ->
        {
            callBack.showxieyi();
        });
        findViewById(R.id.tv_affirm).setOnClickListener(v -> {
            // Concatenating with "" turns the channel into text, so 10 becomes "10". In either
            // branch confirm runs before dismiss.
            if (("" + dataBean.getGoods_vcm_channel()).equals("10")){
                callBack.confirm();
                dismiss();
            }else{
                callBack.confirm();
                dismiss();
            }
          
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_system4;
    }


    public interface OnInputCallBack {
        void confirm();
        void error(String error);
        void showxieyi();
    }
}
