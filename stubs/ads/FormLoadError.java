// Stand-in for the consent SDK's internal error, turned into the error that failure listeners get.
package ads;

import event.Event;

public final class FormLoadError {
    public final String message;
    public final int code;

    public FormLoadError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public final Event toFormError() {
        return new Event(code, message);
    }
}
