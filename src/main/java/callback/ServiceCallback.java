/*
 * Callback contract for reporting when an operation starts, ends or fails, each call carrying a
 * string and an Android Context.
 */
package callback;

import android.content.Context;

public interface ServiceCallback {

    void notifyStart(String string, Context context);

    void notifyEnd(String string, Context context);

    void notifyFailure(String string, Context context);

}
