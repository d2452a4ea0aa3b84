// Stand-in for the consent SDK's error: a code and a message.
package event;

public final class Event {
    public final int code;
    public final String message;

    public Event(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
