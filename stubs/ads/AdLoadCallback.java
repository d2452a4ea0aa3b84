// Stand-in for the ad SDK's load callback base.
package ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object loaded) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
