package events;

/**
 * Listener types for code that reports events to whoever registered for them.
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    /**
     * Any party that receives events.
     */
    public interface Listener {
    }

    /**
     * A listener that takes events as text messages.
     */
    public interface MessageListener extends Listener {
        void onMessage(String message);
    }
}
