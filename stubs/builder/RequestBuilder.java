// Stand-in for the ad SDK's request builder: the request's data, empty by default.
package builder;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RequestBuilder {
    public Date birthday = null;
    public int gender = 0;
    public Set<String> keywords = new HashSet<>();
    public Set<String> testDevices = new HashSet<>();
    public Bundle networkExtras = new Bundle();
    public Bundle customTargeting = new Bundle();
    public Set<String> categoryExclusions = new HashSet<>();
    public boolean designedForFamilies = false;
    // -1: not set.
    public int childDirectedTreatment = -1;
    public List<String> neighboringContentUrls = new ArrayList<>();
    public int httpTimeoutMillis = 60000;
}
