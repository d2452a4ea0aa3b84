// Stand-in for the consent SDK's loaded-form listener.
package consentform;

import consent.LoadedConsentForm;

public interface OnConsentFormLoaded {
    void onFormLoaded(LoadedConsentForm form);
}
