// Stand-in for the ad SDK's client utility: the device hash and the class names whose loadAd starts a load.
package adutil;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class AdClientUtil {
    public static final String AD_VIEW_CLASS = "adview.BannerView";
    // No stand-in of these kinds exists here: distinct names that match no class.
    public static final String AD_LOADER_CLASS = "adview.AdLoader";
    public static final String PUBLISHER_AD_VIEW_CLASS = "adview.PublisherBannerView";
    public static final String PUBLISHER_LOADER_CLASS = "adview.PublisherAdLoader";
    public static final String SEARCH_AD_VIEW_CLASS = "adview.SearchBannerView";
    public static final String INTERSTITIAL_CLASS = "adview.InterstitialAd";

    // Upper-case hex MD5 of the device's ANDROID_ID ("emulator" when there is none).
    public static String deviceHash(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(androidId.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.US, "%032X", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
