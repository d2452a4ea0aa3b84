/*
 * Builds an ad request parcel, picks a text direction from the first strong character, and resets
 * a card's background padding and shadow padding. createAdRequest reads the per-request data and
 * merges it with the global request configuration from MobileAdsState. It checks whether the
 * device hash is a test device and walks the current thread's stack to find the class that called
 * loadAd. resolveTextDirection scans characters until one settles the direction. setCardElevation
 * first syncs the rounded drawable with the card view's flags, then derives the delegate's shadow
 * padding from the drawable's updated values.
 */
package app.palette;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import ads.AdRequestData;
import ads.AdRequestParcel;
import ads.ClientSingletons;
import ads.MobileAdsState;
import ads.RatingComparator;

import adutil.AdClientUtil;

import card.CardViewDelegate;
import card.RoundedCardDrawable;
import card.ShadowConstants;

import config.RequestConfig;

import event.Event;

import listener.EventListener;

import textdir.DirectionAlgorithm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class AdRequestFactory
implements EventListener,
DirectionAlgorithm {
    /**
     * Six public static instances of the same class; it declares no instance fields, so they hold
     * no state of their own.
     */
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();
    public static final AdRequestFactory SHARED = new AdRequestFactory();
    public static final AdRequestFactory DEFAULT = new AdRequestFactory();
    public static final AdRequestFactory COMMON = new AdRequestFactory();
    public static final AdRequestFactory GLOBAL = new AdRequestFactory();
    public static final AdRequestFactory MAIN = new AdRequestFactory();

    public static AdRequestParcel createAdRequest(Context context, AdRequestData requestData) {
        Date birthday = requestData.birthday;
        // A null birthday is sent as -1.
        long birthdayMillis = birthday != null ? birthday.getTime() : -1L;
        int gender = requestData.gender;
        Set keywordSet = requestData.keywords;
        // An empty keyword set becomes null rather than an empty list; otherwise the set is copied
        // into an unmodifiable list.
        List keywords = !keywordSet.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(keywordSet)) : null;
        RequestConfig config = MobileAdsState.getInstance().requestConfiguration;
        AdClientUtil clientUtil = ClientSingletons.INSTANCE.util;
        String deviceHash = AdClientUtil.deviceHash(context);
        boolean isTestDevice;
        // The device counts as a test device if its hash is in either the per-request list or the
        // global configuration's list.
        if (!requestData.testDevices.contains(deviceHash)) {
            if (!new ArrayList<>(config.testDeviceIds).contains(deviceHash)) {
                isTestDevice = false;
            } else {
                isTestDevice = true;
            }
        } else {
            isTestDevice = true;
        }
        String adapterName = AdMobAdapter.class.getName();
        // Extras are looked up under the AdMob adapter's class name; Bundle.getBundle gives null
        // when there is no such entry.
        Bundle bundle = requestData.networkExtras.getBundle(adapterName);
        Context applicationContext = context.getApplicationContext();
        // Class that called loadAd on one of the ad classes, unless it lies inside the app's own package
        String callerClass;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            // In the stack trace, index 0 is the innermost frame and each higher index is its
            // caller, so the frame after a matching loadAd frame is the class that called it.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int index = 0;
            while (true) {
                int next = index + 1;
                // The scan stops one short of the end so stackTrace[next] is always in bounds; the
                // last frame is never tested as a loadAd frame.
                if (next >= stackTrace.length) {
                    callerClass = null;
                    break;
                }
                StackTraceElement element = stackTrace[index];
                String className = element.getClassName();
                if ("loadAd".equalsIgnoreCase(element.getMethodName()) && (AdClientUtil.AD_VIEW_CLASS.equalsIgnoreCase(className)
                        || AdClientUtil.AD_LOADER_CLASS.equalsIgnoreCase(className) || AdClientUtil.PUBLISHER_AD_VIEW_CLASS.equalsIgnoreCase(className)
                        || AdClientUtil.PUBLISHER_LOADER_CLASS.equalsIgnoreCase(className) || AdClientUtil.SEARCH_AD_VIEW_CLASS.equalsIgnoreCase(className)
                        || AdClientUtil.INTERSTITIAL_CLASS.equalsIgnoreCase(className))) {
                    callerClass = stackTrace[next].getClassName();
                    break;
                }
                index = next;
            }
            if (packageName != null) {
                // Keep at most the first three parts of the package name
                StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
                StringBuilder builder = new StringBuilder();
                if (tokenizer.hasMoreElements()) {
                    builder.append(tokenizer.nextToken());
                    // Two more tokens at most are appended after the first, e.g. "a.b.c.d" becomes
                    // "a.b.c" and "a.b" stays "a.b".
                    int remaining = 2;
                    while (true) {
                        int nextRemaining = remaining - 1;
                        if (remaining <= 0 || !tokenizer.hasMoreElements()) {
                            break;
                        }
                        builder.append(".");
                        builder.append(tokenizer.nextToken());
                        remaining = nextRemaining;
                    }
                    // An empty package name has no tokens and is left as it was.
                    packageName = builder.toString();
                }
                // The test uses contains, so the shortened package name may match anywhere in the
                // caller's class name, not only at its start.
                if (callerClass == null || callerClass.contains(packageName)) {
                    callerClass = null;
                }
            } else {
                callerClass = null;
            }
        } else {
            callerClass = null;
        }
        boolean designedForFamilies = requestData.designedForFamilies;
        RequestConfig globalConfig = MobileAdsState.getInstance().requestConfiguration;
        int globalChildDirected = globalConfig.childDirectedTreatment;
        // The larger of the per-request and global child-directed values wins.
        int childDirected = Math.max(requestData.childDirectedTreatment, globalChildDirected);
        // The global under-age value is raised to at least -1.
        int underAgeOfConsent = Math.max(-1, globalConfig.underAgeOfConsent);
        // The first slot is null and the second is the global rating, with an unset rating given
        // as an empty string; RatingComparator decides which of the two Collections.max returns.
        String[] ratings = new String[2];
        ratings[0] = null;
        String globalRating = globalConfig.maxAdContentRating;
        ratings[1] = globalRating == null ? "" : globalRating;
        String maxRating = Collections.max(Arrays.asList(ratings), RatingComparator.INSTANCE);
        ArrayList neighboringUrls = new ArrayList<>(requestData.neighboringContentUrls);
        // Category exclusions are copied into an unmodifiable list and neighboring URLs into a new
        // list, so later changes to requestData's collections are not seen through these two.
        return new AdRequestParcel(8, birthdayMillis, bundle, gender, keywords, isTestDevice, childDirected, false, null, null, null, null, requestData.networkExtras, requestData.customTargeting,
                Collections.unmodifiableList(new ArrayList<>(requestData.categoryExclusions)), null, callerClass, designedForFamilies, null, underAgeOfConsent, maxRating, neighboringUrls, requestData.httpTimeoutMillis, null);
    }

    /**
     * Ignores every event.
     */
    @Override
    public void onEvent(Event event) {
    }

    // Returns 0 for right-to-left, 1 for left-to-right, 2 when no strong character was found
    @Override
    public int resolveTextDirection(CharSequence charSequence, int count) {
        // The loop runs until a character sets the result to 0 or 1, or until count characters are
        // read; count must not exceed the sequence length or charAt throws.
        int result = 2;
        for (int index = 0; index < count && result == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            // Left-to-right, LRE and LRO all fall through and set the result to 1.
            if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    result = 0;
                    // Setting 0 ends the loop at the next condition check. For "1a" the digit
                    // keeps 2, then 'a' sets 1; for an Arabic letter first, the result is 0.
                    continue;
                }
                switch (directionality) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        result = 0;
                        continue;
                    default:
                        // Every other directionality keeps the result at 2, so the scan goes on to
                        // the next character.
                        result = 2;
                        continue;
                }
            }
            result = 1;
        }
        return result;
    }

    /**
     * The padding argument is stored on the drawable and read back below as the elevation.
     */
    public void setCardElevation(float padding, CardViewDelegate delegate) {
        RoundedCardDrawable drawable = (RoundedCardDrawable) delegate.cardBackground;
        boolean useCompatPadding = delegate.cardView.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.cardView.getPreventCornerOverlap();
        // The drawable is updated only when padding or one of the two flags has changed, so
        // unchanged calls skip the bounds update and invalidation.
        if (padding != drawable.padding || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.padding = padding;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        if (!delegate.cardView.getUseCompatPadding()) {
            // Without compat padding the shadow padding is all zero.
            delegate.setShadowPadding(0, 0, 0, 0);
        } else {
            // The drawable is read again after the possible update above, so the padding uses the
            // new values.
            RoundedCardDrawable currentDrawable = (RoundedCardDrawable) delegate.cardBackground;
            float elevation = currentDrawable.padding;
            float radius = currentDrawable.radius;
            float horizontal;
            if (delegate.cardView.getPreventCornerOverlap()) {
                // Preventing corner overlap adds (1 - CORNER_FACTOR) times the radius to the
                // elevation.
                horizontal = (float) ((1.0 - ShadowConstants.CORNER_FACTOR) * radius + elevation);
            } else {
                horizontal = elevation;
            }
            // Math.ceil rounds up, so 4.2 becomes 5 pixels.
            int horizontalPadding = (int) Math.ceil(horizontal);
            boolean overlapPrevented = delegate.cardView.getPreventCornerOverlap();
            // Vertical padding uses 1.5 times the elevation. With elevation 4 and no overlap
            // prevention, horizontal is 4 and vertical is 6.
            float vertical = elevation * 1.5F;
            int verticalPadding = (int) Math.ceil(overlapPrevented ? (float) ((1.0 - ShadowConstants.CORNER_FACTOR) * radius + vertical) : vertical);
            delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }
}
