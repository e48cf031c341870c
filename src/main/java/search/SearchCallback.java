package search;

import java.util.List;

/**
 * A listener of the app's tag lists (TagAdapter): told the chosen items when a tag is picked. The
 * same listeners also sit behind a search dialog's result list: after a row opens its entry, the
 * dialog that showed the results is closed. Listeners that hold no dialog have nothing to close.
 */
public interface SearchCallback<T> {

    void onClassifyLoaded(List<T> items);

    default void dismissDialog() {
    }
}
