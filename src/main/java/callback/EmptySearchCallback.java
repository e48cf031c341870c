package callback;

import java.util.List;

import search.SearchCallback;

/**
 * A tag listener that does nothing with the items it is told about.
 */
public abstract class EmptySearchCallback<T> implements SearchCallback<T> {

    @Override
    public void onClassifyLoaded(List<T> items) {
    }
}
