/*
 * Keeps http and https links inside the web view and turns image loading back on once a page has
 * finished.
 */
package app.roman;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mobile.camare.mirror.lite.setting.MyWebView;

public class MyWebViewClient extends WebViewClient {
    public final MyWebView webView;

    public MyWebViewClient(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Acts on the stored MyWebView's settings rather than the view argument, and lifts the
        // network-image block when a page ends.
        webView.getSettings().setBlockNetworkImage(false);
        if (!webView.getSettings().getLoadsImagesAutomatically()) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any URL starting with "http" (which covers https) is loaded in the same view and true is
        // returned; other schemes return false to the WebView.
        if (url.startsWith("http") || url.startsWith("https")) {
            view.loadUrl(url);
            return true;
        }
        return false;
    }
}
