/*
 * Predicate over history items; removeIf deletes every item for which test returns true.
 */
package app.ui.selection;

public interface ItemFilter<S> {

    boolean test(S value);
}
