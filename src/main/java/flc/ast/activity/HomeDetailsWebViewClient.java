package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class HomeDetailsWebViewClient extends WebViewClient {
    public final HomeDetailsActivity activity;

    public HomeDetailsWebViewClient(HomeDetailsActivity homeDetailsActivity) {
        this.activity = homeDetailsActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Schemes other than http and https go to the system as a VIEW intent. If nothing handles
        // them, the error is only logged.
        if (!str.startsWith("http:") && !str.startsWith("https:")) {
            try {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        webView.loadUrl(str);
        // It returns true on every path, so this client always decides the navigation itself.
        return true;
    }
}
