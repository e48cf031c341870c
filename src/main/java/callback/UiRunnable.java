package callback;

import com.lanvarix.utils.library.ToastUtils;

import com.drarorel.reader.core.tramp.WifiTransferActivity;

/**
 * Shows a message of the Wi-Fi transfer server on the screen, run on the main thread.
 */
public final class UiRunnable implements Runnable {
    public final WifiTransferActivity activity;
    public final String content;

    public UiRunnable(WifiTransferActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        ToastUtils.showShortToast(activity, content);
    }
}
