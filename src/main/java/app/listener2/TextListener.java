/*
 * Single-method callback that receives a string of entered text.
 */
package app.listener2;

public interface TextListener {
    void onTextEntered(String text);
}
