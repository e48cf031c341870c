/*
 * Callback a SelectionHistory invokes after its contents change, passing itself so the listener
 * can read the new state.
 */
package app.ui.selection;

public interface ChangeListener<S> {

    void onChanged(SelectionHistory<S> source);
}
