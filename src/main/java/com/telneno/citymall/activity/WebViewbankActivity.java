package com.telneno.citymall.activity;

/**
 * 银行卡确认网页：url 与 title 由调用方传入，页面与 WebActivity 相同
 */
public class WebViewbankActivity extends WebActivity {
}
