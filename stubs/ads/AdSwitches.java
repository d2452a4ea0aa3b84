// Stand-in for the ad SDK's switches: background loading is off, so loads run through AppOpenAdLoadTask.
package ads;

public final class AdSwitches {
    public static final Flag backgroundLoading = new Flag("backgroundLoading", Boolean.FALSE);
}
