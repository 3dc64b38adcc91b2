/*
 * Activity base for screens that send SMS codes. initAllMembersView runs initSms, then
 * initwebview, which wires an optional in-layout web panel whose page can call back through a
 * JavaScript bridge. When the page calls getSlideData, the string goes to sendsms on the UI thread
 * and the panel is hidden. Both countdown helpers share timeCount, so starting either cancels any
 * running countdown, and onDestroy cancels it too. initSms and sendsms are empty here and
 * subclasses can override them.
 */
package com.telneno.citymall.base;

import android.graphics.Rect;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.utils.ListenerUtils;

public abstract class ToolBarSmsActivity<P extends BasePresenter> extends BaseActivity<P> {
    public CountDownTimer timeCount;
    public WebView testWebview;
    public View weblayout;
    public TextView webtitle;

    @Override
    protected void initAllMembersView() {
        initSms();
        initwebview();
    }

    // 获取验证码,倒计时
    public void showCheckCodeEnable_60(final TextView starts) {
        // Cancelling first keeps a single countdown writing labels at a time.
        if (timeCount != null)
            timeCount.cancel();
        // A 60-second countdown that ticks each second; the label shows whole seconds left,
        // truncated (59400 ms shows 59秒), and the view stays disabled until onFinish enables it
        // again.
        timeCount = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                starts.setEnabled(false);
                starts.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                starts.setEnabled(true);
                starts.setText("获取验证码");
            }
        };
        timeCount.start();
    }

    // 获取验证码,倒计时
    public void showCheckCodeEnable(final TextView textView) {
        if (timeCount != null)
            timeCount.cancel();
        // Same as the 60-second helper but runs for 120 seconds, so the label starts near 120秒.
        timeCount = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setEnabled(false);
                textView.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("获取验证码");
            }
        };
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so onTick and onFinish stop touching the label once the
        // activity is destroyed.
        super.onDestroy();
        // 取消验证码计时
        if (timeCount != null)
            timeCount.cancel();
    }

    /**
     * 初始化短信登录框
     */
    public void initSms() {

    }

    protected abstract void updateUIPostAsyncTask();

    public void initwebview() {
        // Layouts without clossweb skip all web setup, leaving webtitle, weblayout and testWebview
        // null and registering no bridge.
        if(findViewById(R.id.clossweb)== null) {
            return;
        }
        findViewById(R.id.clossweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden only when ListenerUtils.checkDoubleClick returns true for
                // this view id.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // weblayout is read at click time, after the assignment below has already run.
                weblayout.setVisibility(View.GONE);
            }
        });

        webtitle = findViewById(R.id.webtitle);
        weblayout = findViewById(R.id.weblayout);
        testWebview = findViewById(R.id.webview);
        // Without a webview the close button still works, but no settings or bridge are applied.
        if(testWebview == null) {
            return;
        }
        testWebview.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        testWebview.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //缓存
        testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Every link the page opens is loaded inside this WebView instead of being handed to
        // another app.
        testWebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        testWebview.getSettings().setJavaScriptEnabled(true);
        // The page reaches the bridge as testInterface; only methods marked @JavascriptInterface
        // are exposed to it.
        testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
    }

    /**
     * An inner, non-static class, so it can reach the activity's weblayout and sendsms.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData){
            System.out.println(slideData);
            // Bridge calls arrive on a WebView background thread, so the view work is posted to
            // the UI thread.
            weblayout.post(() -> {
                sendsms(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    public void sendsms(String slideData) {

    }

    /**
     * Same calculation as the fragment version, using this activity's window: root view height
     * minus the bottom of the visible frame.
     */
    @Override
    public int get_keyHeight() {
        int screenHeight = 0;
        int statusHeight = 0;
        Rect r = new Rect();
        //获取当前界面可视部分
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        screenHeight = this.getWindow().getDecorView().getRootView().getHeight();
        statusHeight = r.bottom;
        //返回键盘高度
        return screenHeight - statusHeight;
    }
}
