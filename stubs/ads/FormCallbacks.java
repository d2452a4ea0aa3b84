// Stand-in for the consent SDK's form callbacks: the loaded-form listener and the failure listener.
package ads;

import consentform.OnConsentFormLoaded;
import listener.EventListener;

public final class FormCallbacks {
    public final OnConsentFormLoaded formListener;
    public final EventListener failureListener;

    public FormCallbacks(OnConsentFormLoaded formListener, EventListener failureListener) {
        this.formListener = formListener;
        this.failureListener = failureListener;
    }
}
