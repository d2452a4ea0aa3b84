// Stand-in for the consent SDK's component graph: one set of consent parts per application, nothing fetched.
package ads;

import android.app.Application;
import android.content.Context;

import java.util.function.Supplier;

public final class AdComponents {
    private static AdComponents instance;

    public final Application application;
    public final Supplier<ConsentManager> consentManagerProvider;
    public final Supplier<FormLoader> formLoaderProvider;

    private AdComponents(Application application) {
        this.application = application;
        ConsentManager consentManager = new ConsentManager(application);
        FormLoader formLoader = new FormLoader(this);
        this.consentManagerProvider = () -> consentManager;
        this.formLoaderProvider = () -> formLoader;
    }

    /**
     * Keyed on the application context: every caller of one application gets the same parts.
     */
    public static synchronized AdComponents from(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new AdComponents(application);
        }
        return instance;
    }
}
