/*
 * Reloads the consent form through the activity held by the ConsentFormListener that created it.
 */
package app.palette;

public final class ConsentRetry {
    public final ConsentFormListener owner;

    public ConsentRetry(ConsentFormListener owner) {
        this.owner = owner;
    }

    public final void retry() {
        this.owner.proportions.loadConsentForm();
    }
}
