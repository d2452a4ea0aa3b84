// Stand-in for the consent SDK's form loader: there is no consent server, so no form data is held unless a test sets it.
package ads;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class FormLoader {
    public final AtomicReference<FormData> formDataRef = new AtomicReference<>();
    public final Supplier<FormBuilder> builderProvider;

    public FormLoader(AdComponents components) {
        this.builderProvider = () -> {
            FormBuilder builder = new FormBuilder();
            builder.components = components;
            return builder;
        };
    }
}
