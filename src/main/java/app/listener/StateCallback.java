/*
 * Single-method hook a caller invokes to report that something completed.
 */
package app.listener;

public interface StateCallback {

    void onComplete();

}
