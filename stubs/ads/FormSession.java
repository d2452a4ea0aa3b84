// Stand-in for the consent SDK's form session: one form's web view, callbacks and load state.
package ads;

import android.app.Activity;
import android.app.Application;

import consent.LoadedConsentForm;

import java.util.concurrent.atomic.AtomicReference;

public final class FormSession {
    public final Application application;
    public final FormData formData;
    public final WebViewFactory webViewFactory;
    public final AtomicReference<FormCallbacks> callbackRef = new AtomicReference<>();
    public ConsentWebView webView;
    /**
     * Set once the form has loaded; a form still unloaded 10 s after its load began has timed out.
     */
    public volatile boolean loaded;
    /**
     * The activity showing the form, while it is shown.
     */
    public Activity activity;
    public LoadedConsentForm form;

    public FormSession(Application application, FormData formData) {
        this.application = application;
        this.formData = formData;
        this.webViewFactory = new WebViewFactory(this);
    }

    /**
     * The page has loaded: the form listener gets the loaded form, once.
     */
    public final void onPageLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        form = new LoadedConsentForm(application, this, webView);
        FormCallbacks callbacks = callbackRef.get();
        if (callbacks != null) {
            callbacks.formListener.onFormLoaded(form);
        }
    }
}
