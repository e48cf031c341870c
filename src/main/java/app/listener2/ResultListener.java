/*
 * Single-method callback that delivers one ContentLevel result to its implementer.
 */
package app.listener2;

import app.doctype.ContentLevel;

public interface ResultListener {
    void onResult(ContentLevel result);
}
