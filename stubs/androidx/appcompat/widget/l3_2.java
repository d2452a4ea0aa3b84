// Stand-in for two short-named classes: AndroidX's share intent builder (Context, int) and the consent SDK's form-factory holder (AdComponents, FormData).
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

import ads.AdComponents;
import ads.FormData;
import ads.FormFactory;

import java.util.ArrayList;

public final class l3_2 {
    /**
     * Share builder: a context, b the ACTION_SEND intent, c the chooser title, d/e/f the to/cc/bcc
     * lists, g the streams. Form holder: e the FormFactory.
     */
    public Object a, b, c, d, e, f, g;

    public l3_2(Context context, int kind) {
        this.a = context;
        this.b = new Intent(Intent.ACTION_SEND);
    }

    public l3_2(AdComponents components, FormData formData) {
        this.e = new FormFactory(components, formData);
    }

    /**
     * Adds the list to the intent's String[] extra of that name, after the values already there.
     */
    public final void a(String extraName, ArrayList list) {
        Intent intent = (Intent) b;
        String[] current = intent.getStringArrayExtra(extraName);
        int size = current != null ? current.length : 0;
        String[] merged = new String[size + list.size()];
        if (current != null) {
            System.arraycopy(current, 0, merged, 0, size);
        }
        for (int index = 0; index < list.size(); index++) {
            merged[size + index] = (String) list.get(index);
        }
        intent.putExtra(extraName, merged);
    }
}
