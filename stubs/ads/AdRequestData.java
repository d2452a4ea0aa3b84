// Stand-in for the ad SDK's request data, as AdRequestFactory.createAdRequest reads it.
package ads;

import android.os.Bundle;

import builder.RequestBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdRequestData {
    public Date birthday;
    public int gender;
    public Set<String> keywords;
    public Set<String> testDevices;
    public Bundle networkExtras;
    public Bundle customTargeting;
    public Set<String> categoryExclusions;
    public boolean designedForFamilies;
    // -1: not set.
    public int childDirectedTreatment;
    public List<String> neighboringContentUrls;
    public int httpTimeoutMillis;

    public AdRequestData(RequestBuilder builder) {
        this.birthday = builder.birthday;
        this.gender = builder.gender;
        this.keywords = new HashSet<>(builder.keywords);
        this.testDevices = new HashSet<>(builder.testDevices);
        this.networkExtras = new Bundle(builder.networkExtras);
        this.customTargeting = new Bundle(builder.customTargeting);
        this.categoryExclusions = new HashSet<>(builder.categoryExclusions);
        this.designedForFamilies = builder.designedForFamilies;
        this.childDirectedTreatment = builder.childDirectedTreatment;
        this.neighboringContentUrls = new ArrayList<>(builder.neighboringContentUrls);
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }
}
