/*
 * Shows a web page inside the activity through AgentWeb and closes the screen when the page
 * requests an address ending in "back". The page address is a fixed prefix followed by the current
 * user token from UserInfo. AgentWeb's lifecycle follows the activity's pause, resume and destroy
 * callbacks. Key presses go to AgentWeb first and reach the activity only if AgentWeb does not
 * handle them. No presenter or title-bar button is used.
 */
package com.telneno.citymall.activity;

import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;

public class RichCentreActivity extends BaseActivity {
    @BindView(R.id.richCentreWeb)
    LinearLayout richCentreWeb;

    private AgentWeb mAgentWeb;

    @Override
    protected void initAllMembersView() {
        // The user's token becomes the last path segment of the loaded address.
        String url = "https://finance.host.example/finance/geiInfo/" + UserInfo.getInstance().getToken();
        mAgentWeb = AgentWeb.with(this)//传入 Activity or Fragment
                .setAgentWebParent(richCentreWeb, richCentreWeb.getLayoutParams())//传入 AgentWeb 的父控件, 并且为其设置 LayoutParams
                .closeIndicator()//关闭进度指示器
                .setWebViewClient(new WebViewClient() {
                    /**
                     * 拦截链接操作，链接以 back 结尾时关闭当前页面
                     */
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        //截取拦截字符，以便判断是否相同
                        String intercept = url.substring(url.length() - 4);
                        //相同便拦截然后finish掉当前页面
                        if (intercept.equals("back")) {
                            //finish()就是关闭当前页面,如果你是从一个Activtiy跳转到当前页面,那麽效果就是返回前一个页面
                            finish();
                            // Returning null leaves the request to the WebView's normal loading
                            // while the activity finishes.
                            return null;
                        }
                        return super.shouldInterceptRequest(view, request);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void onPause() {
        // Pauses the web view together with the activity.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb handles the key, returning true keeps it from the activity's default
        // handling, such as closing on Back.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String provideTitle() {
        return "财富中心";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rich_centre;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
