package lifecycle;

/**
 * What a LifecycleCallbacks is attached to: it can be told to start.
 */
public interface LifecycleHost {

    void onStart();
}
