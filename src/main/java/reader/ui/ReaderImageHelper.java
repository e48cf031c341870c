package reader.ui;

import app.reader.share.ReaderImageShareDialog;

import com.drarorel.reader.reader.ReaderImageActivity;

/**
 * Ties the share panel of the reader's image screen to that screen.
 */
public class ReaderImageHelper {
    public final ReaderImageActivity activity;

    public ReaderImageHelper(ReaderImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Hears which platform the user picked in the share panel.
     */
    public abstract static class ShareHandler implements ReaderImageShareDialog.ShareListener2 {
        public final ReaderImageHelper helper;

        public ShareHandler(ReaderImageHelper helper) {
            this.helper = helper;
        }

        public abstract void share(String platform);
    }
}
