package app.palette;

public final class ConsentRetry {
    public final ConsentFormListener owner;

    public ConsentRetry(ConsentFormListener consentFormListener) {
        this.owner = consentFormListener;
    }

    /**
     * Used as the form's dismiss listener and after a failed show; reloads the consent web form.
     */
    public final void retry() {
        ConsentFormListener consentFormListener = this.owner;
        consentFormListener.proportions.consentManager.storage.preferences.getInt("consent_status", 0);
        consentFormListener.proportions.loadConsentForm();
    }
}
