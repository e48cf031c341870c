/*
 * Stores the bookshelf fragment and an action code. When run, it starts one of two activities from
 * the fragment's activity. Because it runs some time after it is posted, the fragment may no
 * longer have an activity by then.
 */
package navigator.listener;

import android.content.Context;
import android.content.Intent;

import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.core.tramp.LocalImportFileActivity;
import com.drarorel.reader.core.tramp.WifiTransferActivity;

/**
 * Posted by the bookshelf's left menu once the menu has begun to close: 0 opens the local file
 * import, 1 the Wi-Fi transfer.
 */
public final class BooksStartActivityTask implements Runnable {

    public final BooksFragment fragment;
    public final int action;

    public BooksStartActivityTask(BooksFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        // getActivity is null once the fragment is detached, so the task returns without starting
        // anything.
        Context context = fragment.getActivity();
        if (context == null) return;
        switch (action) {
            case 0:
                context.startActivity(new Intent(context, LocalImportFileActivity.class));
                break;
            case 1:
                context.startActivity(new Intent(context, WifiTransferActivity.class));
                break;
            // Any code other than 0 or 1 does nothing.
            default:
                break;
        }
    }
}
