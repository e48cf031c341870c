/*
 * Wraps one ACTION_TYPE value in an action that, when run with a WebViewActivity as its first
 * argument, passes only the type to doImageSelectionAction and drops the other arguments.
 */
package com.drarorel.android.epub3;

import org.readium.sdk.android.launcher.WebViewActivity;

public class ImageSelectionAction extends BAction {
    public static enum ACTION_TYPE {
        SAVE,
        SEARCH,
        SHARE,
        COPY,
        CLOSE
    }

    public ImageSelectionAction(ACTION_TYPE type) {
        mType = type;
    }

    public ACTION_TYPE mType;

    @Override
    public void run(Object... args) {
        // Any other first argument, or an empty argument list, makes the run a no-op.
        if (args.length > 0 && args[0] instanceof WebViewActivity) {
            ((WebViewActivity) args[0]).doImageSelectionAction(mType);
        }
    }

        //image actions are always enabled
        @Override
        public boolean isEnabled(Object... args)
        {
            return true;
        }
}
