// Stand-in for the consent SDK's consent request: there is no consent server, so the stored status stands.
package tasks;

import android.app.Activity;

import ads.ConsentRequestParameters;
import ads.MainThread;
import listener.EventListener;
import listener.SuccessListener;
import workers.ConsentWorker;

public final class ConsentRequestTask implements Runnable {
    public final SuccessListener successListener;

    /**
     * Drops every argument but the success listener, so failure is never reported, unlike the
     * consent SDK.
     */
    public ConsentRequestTask(ConsentWorker worker, Activity activity, ConsentRequestParameters params, SuccessListener successListener, EventListener failureListener) {
        this.successListener = successListener;
    }

    /**
     * Runs on the worker: nothing is asked of a server, so the stored status stands and the
     * answer comes on the main thread.
     */
    @Override
    public final void run() {
        MainThread.handler.post(successListener::onSuccess);
    }
}
