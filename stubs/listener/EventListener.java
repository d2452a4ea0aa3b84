// Stand-in for the consent SDK's failure listener: it is handed the error.
package listener;

import event.Event;

public interface EventListener {
    void onEvent(Event event);
}
