// Stand-in for the ad SDK's client singletons: holds the client utility.
package ads;

import adutil.AdClientUtil;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final AdClientUtil util = new AdClientUtil();
}
