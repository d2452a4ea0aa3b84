// Stand-in for the ad SDK's object wrapper: a Binder holding the activity that shows the ad.
package wrapper;

import android.app.Activity;
import android.os.Binder;

public final class ActivityWrapper extends Binder {
    public final Activity activity;

    public ActivityWrapper(Activity activity) {
        this.activity = activity;
    }
}
