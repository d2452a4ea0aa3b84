// Stand-in for the ad SDK's ad request: holds the data built from a RequestBuilder.
package request;

import builder.RequestBuilder;

public final class AdRequestData {
    public final ads.AdRequestData payload;

    public AdRequestData(RequestBuilder builder) {
        this.payload = new ads.AdRequestData(builder);
    }
}
