// Stand-in for the ad SDK's app-event listener interface (its binder descriptor names it).
package ads;

import android.os.IInterface;

public interface IAppEventListener extends IInterface {
}
