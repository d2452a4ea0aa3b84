// Stand-in for the ad SDK's loaded app-open ad: no load fills, so only a test makes one.
package ads;

public final class LoadedAppOpenAd {
    public final AdServiceProxy service;
    public final CallbackHolder callbackHolder;

    public LoadedAppOpenAd() {
        this.service = new AdServiceProxy();
        this.callbackHolder = new CallbackHolder();
    }
}
