// Stand-in for the consent SDK's form web view: Robolectric runs no page, so a handed-over page counts as loaded.
package ads;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

public final class ConsentWebView extends WebView {
    public final FormSession session;

    public ConsentWebView(Context context, FormSession session) {
        super(context);
        this.session = session;
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        MainThread.handler.post(session::onPageLoaded);
    }

    /**
     * Hands an event to the page's script (under Robolectric it is only recorded).
     */
    public final void sendEvent(String name, String args) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name) + ", {detail: "
                + JSONObject.quote(args) + "}))", null);
    }
}
