/*
 * Centre confirm dialog that renders its title and body strings as HTML through Html.fromHtml. A
 * second body line appears only when the five-argument constructor receives a non-empty content2;
 * otherwise its TextView is hidden. Cancel only dismisses, while affirm calls confirm and then
 * dismisses.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.utils.StringUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class SystemTipPop extends CenterPopupView {
    private String content;
    private String title;
    /**
     * Stays null with the four-argument constructor, which leads onCreate to hide tv_content2.
     */
    private String content2;
    private OnInputCallBack callBack;

    public SystemTipPop(Context context, String title, String content, OnInputCallBack callBack) {
        super(context);
        this.content = content;
        this.title = title;
        this.callBack = callBack;
    }
    public SystemTipPop(Context context, String title, String content,String content2, OnInputCallBack callBack) {
        super(context);
        this.content = content;
        this.content2 = content2;
        this.title = title;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        // Html.fromHtml turns markup such as "<b>x</b>" into styled text, so title and content can
        // carry simple tags.
        tv_title.setText(Html.fromHtml(title));
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(Html.fromHtml(content));
        TextView tv_content2 = findViewById(R.id.tv_content2);
        if(StringUtil.isEmpty(content2)){
            tv_content2.setVisibility(View.GONE);
        }else{
            tv_content2.setText(Html.fromHtml(content2));
        }
        findViewById(R.id.tv_dismiss).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_affirm).setOnClickListener(v -> {
            callBack.confirm();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_system;
    }


    public interface OnInputCallBack {
        void confirm();
    }
}
