package search;

/**
 * A listener that a search dialog's result list reports to: after a row opens its entry, the
 * dialog that showed the results is closed. Listeners that hold no dialog have nothing to close.
 */
public interface SearchCallback {

    default void dismissDialog() {
    }
}
