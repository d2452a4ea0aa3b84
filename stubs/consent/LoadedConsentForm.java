// Stand-in for the consent SDK's loaded form: what showing it needs, and its dismissal.
package consent;

import android.app.Application;
import android.app.Dialog;

import ads.ConsentWebView;
import ads.FormSession;
import app.palette.ConsentRetry;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadedConsentForm {
    public final AtomicBoolean shown = new AtomicBoolean();
    public final Application application;
    public final AtomicReference<FormLifecycleWatcher> lifecycleWatcher = new AtomicReference<>();
    public final FormSession host;
    public final ConsentWebView formView;
    public final AtomicReference<ConsentRetry> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public LoadedConsentForm(Application application, FormSession host, ConsentWebView formView) {
        this.application = application;
        this.host = host;
        this.formView = formView;
    }

    /**
     * Closes the shown form: the dialog is dismissed, the watcher unregistered and the dismiss
     * listener run.
     */
    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleWatcher watcher = lifecycleWatcher.getAndSet(null);
        if (watcher != null) {
            application.unregisterActivityLifecycleCallbacks(watcher);
        }
        host.activity = null;
        ConsentRetry consentRetry = dismissListener.getAndSet(null);
        if (consentRetry != null) {
            consentRetry.retry();
        }
    }
}
