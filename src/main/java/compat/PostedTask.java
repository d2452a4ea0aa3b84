/*
 * Runnable whose work is chosen by id, with the target cast to the type that id expects. Unknown
 * ids do nothing.
 */
package compat;

import ads.FormCallbacks;
import ads.FormLoadError;
import ads.FormSession;
import adview.BannerView;

import com.valrolio.colorspaletteproportions.ColorsPaletteProportions;

/**
 * A posted task. id 19: once the ad container is laid out, the activity's banner is put in it and
 * loaded. id 14: a consent form that has not loaded 10 s after its load began has timed out.
 */
public final class PostedTask implements Runnable {
    public final int id;
    public final Object target;

    public PostedTask(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        switch (id) {
            case 19: {
                ColorsPaletteProportions activity = (ColorsPaletteProportions) target;
                // Each run creates and adds another banner and replaces the activity's reference
                // to the previous one.
                activity.bannerView = new BannerView(activity);
                activity.adViewContainer.addView(activity.bannerView);
                // The load starts only after the banner is attached to the container.
                activity.bannerView.loadAd();
                break;
            }
            case 14: {
                FormSession form = (FormSession) target;
                // The callbacks are read through a reference that may be empty, in which case
                // nothing is reported.
                FormCallbacks callbacks = form.callbackRef.get();
                // A form that loaded in time, or one whose callbacks are gone, is left alone. Only
                // a still-unloaded form with callbacks reports error code 4.
                if (!form.loaded && callbacks != null) {
                    callbacks.failureListener.onEvent(new FormLoadError("Web view timed out.", 4).toFormError());
                }
                break;
            }
        }
    }
}
