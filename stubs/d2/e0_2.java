// Stand-in for the ad SDK's app-event listener interface (a release build's short name).
package d2;

import android.os.IInterface;

public interface e0_2 extends IInterface {
}
