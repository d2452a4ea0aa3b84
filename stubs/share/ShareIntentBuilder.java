// Stand-in for AndroidX's share intent builder, whose fields ButtonTouchListener reads.
package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareIntentBuilder {
    public final Context context;
    public final Intent intent = new Intent(Intent.ACTION_SEND);
    public CharSequence chooserTitle;
    public ArrayList<String> toAddresses, ccAddresses, bccAddresses;
    public ArrayList<Uri> streams;

    /**
     * Adds no calling-package extra, unlike AndroidX, whose constructor records the caller's
     * package in the intent.
     */
    public ShareIntentBuilder(Context context) {
        this.context = context;
    }

    /**
     * Adds the list to the intent's String[] extra of that name, after the values already there.
     */
    public void combineArrayExtra(String extraName, ArrayList<String> list) {
        String[] current = intent.getStringArrayExtra(extraName);
        int size = current != null ? current.length : 0;
        String[] merged = new String[size + list.size()];
        if (current != null) {
            System.arraycopy(current, 0, merged, 0, size);
        }
        for (int index = 0; index < list.size(); index++) {
            merged[size + index] = list.get(index);
        }
        intent.putExtra(extraName, merged);
    }
}
