// Stand-in for the ad SDK's global request configuration: nothing set by default.
package config;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfig {
    public List<String> testDeviceIds = new ArrayList<>();
    // -1: not set.
    public int childDirectedTreatment = -1;
    public int underAgeOfConsent = -1;
    public String maxAdContentRating = null;
}
