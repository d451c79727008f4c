/*
 * WebView that draws a thin horizontal progress bar over its top edge while pages load and keeps
 * link navigation inside itself. The constructor adds the bar first, then installs the nested
 * chrome client, which drives the bar from load progress. It also installs the nested view client,
 * which loads clicked URLs in this view, blanks the page on load errors and refocuses after zoom
 * changes. JavaScript, DOM storage and pinch zoom without on-screen controls are enabled, and the
 * back key walks page history before leaving.
 */
package com.cyririx.delivery.baselib.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.cyririx.delivery.baselib.R;

/**
 * 带进度条的loading webview
 */
public class LoadingWebView extends WebView {

    private ProgressBar mProgressBar;

    public LoadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addProgressBar();
        initContext();
    }


    public void addProgressBar() {
        mProgressBar = new ProgressBar(getContext(), null,
                android.R.attr.progressBarStyleHorizontal);

        // AbsoluteLayout params, which WebView uses for its child views, place the bar at x 0, y 0
        // with full width and a height of 8 pixels, not dp.
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.webview_myprogress_style);
        mProgressBar.setProgressDrawable(drawable);
        addView(mProgressBar);
    }


    private void initContext() {
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new MyWebViewClient());
        //启用javascript
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        //缩放配置
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Wide viewport with overview mode opens pages zoomed out to the screen width;
        // SINGLE_COLUMN asks the content to fit that width as well.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The mixed-content setting exists only from API 21, hence the version check.
        // Compatibility mode lets some plain-HTTP subresources load inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上开启混合模式加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it again and sets the progress, so a new
            // load after a finished one brings the bar back.
            if (newProgress == 100) {
                mProgressBar.setVisibility(GONE);
            } else {
                if (mProgressBar.getVisibility() == GONE) {
                    mProgressBar.setVisibility(VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //返回值是true的时候控制网页在WebView中去打开，如果为false调用系统浏览器或第三方浏览器去打开
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Replaces the failed page with an empty HTML document so the WebView's default error
            // page is not shown; the error code is printed to standard output.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            System.out.println("onReceivedSslErro======" + errorCode);

        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            //每次改变缩放，都重新获取焦点
            requestFocus();
            requestFocusFromTouch();

        }

    }

    /**
     * Back steps through page history while there is any; with no history left, the key falls
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
