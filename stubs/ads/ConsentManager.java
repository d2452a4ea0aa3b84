// Stand-in for the consent SDK's consent information: a worker thread and the stored status, no consent server.
package ads;

import android.content.Context;

import workers.ConsentWorker;

public final class ConsentManager {
    public final ConsentWorker worker = new ConsentWorker();
    public final ConsentStorage storage;

    public ConsentManager(Context context) {
        this.storage = new ConsentStorage(context);
    }
}
