/*
 * Handles two consent steps for the main activity. When the consent request succeeds, it asks the
 * activity to load the form. When a form arrives and the stored consent_status is 2, it shows the
 * form in a full-screen, transparent dialog that cannot be cancelled. Showing registers a
 * lifecycle watcher, stores the host activity and the dialog on the form, and tells the form view
 * that it was presented. If the form was already shown or the dialog has no window, an error is
 * built and ConsentRetry loads the form again.
 */
package app.palette;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.colorspaletteproportions.ColorsPaletteProportions;

import ads.FormLoadError;
import consent.FormLifecycleWatcher;
import consent.LoadedConsentForm;
import consentform.OnConsentFormLoaded;
import listener.SuccessListener;

public final class ConsentFormListener implements OnConsentFormLoaded, SuccessListener {
    public final ColorsPaletteProportions proportions;

    public ConsentFormListener(ColorsPaletteProportions proportions) {
        this.proportions = proportions;
    }

    // The consent request succeeded: load the form.
    @Override // listener.SuccessListener
    public final void onSuccess() {
        this.proportions.loadConsentForm();
    }

    @Override // consentform.OnConsentFormLoaded
    public final void onFormLoaded(LoadedConsentForm form) {
        ColorsPaletteProportions colorsPaletteProportions = this.proportions;
        // Status 2: consent is required, so the form is shown.
        if (colorsPaletteProportions.consentManager.storage.preferences.getInt("consent_status", 0) == 2) {
            ConsentRetry consentRetry = new ConsentRetry(this);
            // This check runs after the ConsentRetry is made but before any form state changes.
            // Off the main thread it throws instead of retrying.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            FormLoadError failure = null;
            // compareAndSet lets exactly one call show a given form; any later call takes the
            // error branch.
            if (form.shown.compareAndSet(false, true)) {
                FormLifecycleWatcher watcher = new FormLifecycleWatcher(form, colorsPaletteProportions);
                form.application.registerActivityLifecycleCallbacks(watcher);
                form.lifecycleWatcher.set(watcher);
                form.host.activity = colorsPaletteProportions;
                Dialog dialog = new Dialog(colorsPaletteProportions, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.formView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // ConsentRetry becomes the form's dismiss listener only on this path; the
                    // error paths call it directly.
                    form.dismissListener.set(consentRetry);
                    dialog.show();
                    form.dialog = dialog;
                    form.formView.sendEvent("UMP_messagePresented", "");
                    return;
                }
                failure = new FormLoadError("Activity with null windows is passed in.", 3);
            } else {
                failure = new FormLoadError("ConsentForm#show can only be invoked once.", 3);
            }
            failure.toFormError();
            consentRetry.retry();
        }
    }
}
