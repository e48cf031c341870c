package lifecycle;

import android.view.View;

/**
 * Told of a host's life: attached to it, its view ready or detached, and when it should start.
 */
public interface LifecycleCallbacks {

    void onAttach(LifecycleHost host);

    void onViewReady(View view);

    void onViewDetach(View view);

    void dispatchStart(LifecycleHost host);
}
