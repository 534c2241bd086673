/*
 * Keeps http and https links inside the WebView and hands any other scheme to the system as an
 * ACTION_VIEW intent.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class HomeDetailsWebViewClient extends WebViewClient {
    public final HomeDetailsActivity activity;

    public HomeDetailsWebViewClient(HomeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Other schemes, such as tel: or mailto:, open in an outside app. If starting that fails,
        // the exception is printed and the load still counts as handled.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        webView.loadUrl(url);
        return true;
    }
}
