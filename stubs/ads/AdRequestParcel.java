// Stand-in for the ad SDK's request parcel: keeps the 24 arguments AdRequestFactory.createAdRequest passes.
package ads;

import android.os.Bundle;

import java.util.List;

public final class AdRequestParcel {
    public final int version;
    public final long birthdayMillis;
    public final Bundle adapterExtras;
    public final int gender;
    public final List<String> keywords;
    public final boolean isTestDevice;
    public final int childDirectedTreatment;
    // Arguments 8 to 12, 16, 19 and 24: fixed to false or null by the caller.
    public final boolean fixed8;
    public final Object fixed9;
    public final Object fixed10;
    public final Object fixed11;
    public final Object fixed12;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List<String> categoryExclusions;
    public final Object fixed16;
    public final String callerClass;
    public final boolean designedForFamilies;
    public final Object fixed19;
    public final int underAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> neighboringContentUrls;
    public final int httpTimeoutMillis;
    public final Object fixed24;

    public AdRequestParcel(int version, long birthdayMillis, Bundle adapterExtras, int gender, List<String> keywords,
            boolean isTestDevice, int childDirectedTreatment, boolean fixed8, Object fixed9, Object fixed10,
            Object fixed11, Object fixed12, Bundle networkExtras, Bundle customTargeting,
            List<String> categoryExclusions, Object fixed16, String callerClass, boolean designedForFamilies,
            Object fixed19, int underAgeOfConsent, String maxAdContentRating, List<String> neighboringContentUrls,
            int httpTimeoutMillis, Object fixed24) {
        this.version = version;
        this.birthdayMillis = birthdayMillis;
        this.adapterExtras = adapterExtras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.childDirectedTreatment = childDirectedTreatment;
        this.fixed8 = fixed8;
        this.fixed9 = fixed9;
        this.fixed10 = fixed10;
        this.fixed11 = fixed11;
        this.fixed12 = fixed12;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.fixed16 = fixed16;
        this.callerClass = callerClass;
        this.designedForFamilies = designedForFamilies;
        this.fixed19 = fixed19;
        this.underAgeOfConsent = underAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.neighboringContentUrls = neighboringContentUrls;
        this.httpTimeoutMillis = httpTimeoutMillis;
        this.fixed24 = fixed24;
    }
}
