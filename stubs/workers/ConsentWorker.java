// Stand-in for the consent SDK's worker: one background thread that runs the consent request.
package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConsentWorker {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "consent");
        thread.setDaemon(true);
        return thread;
    });
}
