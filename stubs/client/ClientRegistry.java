// Stand-in for the ad SDK's client registry: its flag reader gives each flag's own value.
package client;

import ads.Flag;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(Flag flag) {
            return flag.value();
        }
    }
}
