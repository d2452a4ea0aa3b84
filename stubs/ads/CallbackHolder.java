// Stand-in for the ad SDK's full-screen callback binder: holds the app's callback.
package ads;

import android.os.Binder;

public final class CallbackHolder extends Binder {
    public FullScreenContentCallback callback;
}
