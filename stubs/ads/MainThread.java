// Stand-in for the ad and consent SDKs' main-thread handler (no ad or consent server here).
package ads;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
