/*
 * Callback that receives text updates through three separate string hooks.
 */
package app.callback4;

public interface MessageListener {
    void onMessage(String msg);
    void onTitle(String title);
    void onHint(String hint);
}
