/*
 * Shows an agreement popup that loads a URL in a web view, labels a checkbox with styled text, and
 * counts down three seconds on the confirm button. A Timer decrements miaoshu once a second and
 * posts to handler. The handler rewrites the button text and, at zero, ticks the checkbox and
 * switches the button to a red background. Confirm reports the checkbox state and responds even
 * during the countdown.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Timer;
import java.util.TimerTask;

public class Tuangougoumai4 extends CenterPopupView {

    Context context;
    private LayoutInflater mInflater;
    private OnInputCallBack callBack;
    Spanned content;
    private String title;
    private String url;
    CheckBox cb;
    TextView tv_affirm;
    Timer timer;
    /**
     * Holds the seconds left in the countdown. It is written on the Timer's thread and read by
     * handler.
     */
    int miaoshu = 3;

    public Tuangougoumai4(Context context, String title, Spanned content, String url, OnInputCallBack callBack) {
        super(context);
        this.title = title;
        this.content = content;
        this.callBack = callBack;
        this.context = context;
        this.url = url;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_system5;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WebView webView = findViewById(R.id.popwebview);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_affirm = findViewById(R.id.tv_affirm);
        tv_title.setText(title);
        // The initial text matches miaoshu's starting value of 3, and the handler replaces it from
        // the first tick.
        tv_affirm.setText("请浏览阅读以上协议(3)秒");

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript is enabled before loadUrl so that scripts run on the first page.
        webView.getSettings().setJavaScriptEnabled(true); //支持js
        webView.loadUrl(url);
        cb = findViewById(R.id.cb);
        cb.setText(content);
        findViewById(R.id.tv_affirm).setOnClickListener(v -> {
            callBack.select(cb.isChecked());
        });

        // The countdown starts only after the views it updates have been found, because handler
        // uses tv_affirm and cb.
        daojishiupdate();
    }

    TimerTask timerTask;

    /**
     * Called once from onCreate. Each call creates a new Timer and task.
     */
    public void daojishiupdate() {
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks at 1 s, 2 s and 3 s take miaoshu from 3 to 2, 1 and 0. The tick that
                // reaches 0 posts its message and then cancels the timer in the same run.
                if (miaoshu > 0) {
                    miaoshu--;
                    handler.sendEmptyMessage(1);
                }
                if (miaoshu == 0) {
                    timer.cancel();
                }

            }
        };
        // The first tick comes after 1 s, then one per second. Starting at 3, the count reaches 0
        // after about 3 s, and then the timer stops.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * TimerTask runs on the Timer's background thread, so view updates go through this Handler. It
     * is bound to the looper of the thread that constructs the popup.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // miaoshu is read when the message is handled, not when it was sent. At 0, the confirm
            // text, the checked box and the red background are all applied together.
            if (miaoshu == 0) {
                tv_affirm.setText("我已阅读并同意以上协议");
                cb.setChecked(true);
                tv_affirm.setBackgroundResource(R.drawable.shape_circle_red_2);
            } else {
                tv_affirm.setText("请浏览阅读以上协议(" + miaoshu + ")秒");
            }
        }
    };

    public interface OnInputCallBack {
        void select(boolean isChecked);
    }
}
