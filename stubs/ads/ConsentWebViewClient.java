// Stand-in for the consent SDK's form web view client: the page answers by opening consent://answer?status=N.
package ads;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import consent.LoadedConsentForm;

public final class ConsentWebViewClient extends WebViewClient {
    public final ConsentWebView webView;

    public ConsentWebViewClient(ConsentWebView consentWebView) {
        this.webView = consentWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    /**
     * The answer is stored as "consent_status", then the form closes and its dismiss listener runs.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (!"consent".equals(uri.getScheme()) || !"answer".equals(uri.getHost())) {
            return false;
        }
        String status = uri.getQueryParameter("status");
        if (status != null) {
            AdComponents.from(webView.getContext()).consentManagerProvider.get().storage.preferences.edit()
                    .putInt("consent_status", Integer.parseInt(status)).apply();
        }
        LoadedConsentForm form = webView.session.form;
        if (form != null) {
            form.dismiss();
        }
        return true;
    }
}
