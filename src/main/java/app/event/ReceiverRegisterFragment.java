/*
 * Registers an EventReceiver for the login-success and RSS-change actions when data is
 * initialised, and unregisters that same receiver when data is released. releaseData therefore
 * relies on initData having set receiver.
 */
package app.event;

import android.content.IntentFilter;

import app.util.AppUtils;

public abstract class ReceiverRegisterFragment extends BaseEventFragment {

    public EventReceiver receiver;

    @Override
    public void initData() {
        receiver = new EventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.user.login.success");
        filter.addAction("com.drarorel.reader.journal.rss.change");
        AppUtils.registerLocalReceiver(getContext(), receiver, filter);
    }

    @Override
    public void releaseData() {
        AppUtils.unregisterLocalReceiver(getContext(), receiver);
    }

}
