// Stand-in for the consent SDK's form loader: there is no consent server, so no form data is held unless a test sets it.
package ads;

import androidx.appcompat.widget.b0_2;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class FormLoader {
    public final AtomicReference<FormData> formDataRef = new AtomicReference<>();
    public final Supplier<b0_2> builderProvider;

    public FormLoader(AdComponents components) {
        this.builderProvider = () -> {
            b0_2 builder = new b0_2();
            builder.d = components;
            return builder;
        };
    }
}
