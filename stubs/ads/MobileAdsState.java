// Stand-in for the ad SDK's global state: holds the global request configuration.
package ads;

import config.RequestConfig;

public final class MobileAdsState {
    private static final MobileAdsState INSTANCE = new MobileAdsState();

    public RequestConfig requestConfiguration = new RequestConfig();

    public static MobileAdsState getInstance() {
        return INSTANCE;
    }
}
