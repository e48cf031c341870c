/*
 * Registers for login, tab-switch and journal subscription actions. EventReceiver calls
 * onLoginSuccess and onJournalRssChanged for two of them and does nothing for the tab-switch
 * action.
 */
package receiver;

import android.content.IntentFilter;

import app.util.AppUtils;

/**
 * 登录、标签切换及期刊订阅广播基类
 */
public abstract class LoginEventsFragment extends BroadcastBaseFragment {

    public EventReceiver receiver;

    @Override public void registerEvents() {
        receiver = new EventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.user.login.success");
        filter.addAction("com.drarorel.reader.sub.taber.switcher");
        filter.addAction("com.drarorel.reader.journal.rss.change");
        AppUtils.registerLocalReceiver(getContext(), receiver, filter);
    }

    @Override public void unregisterEvents() {
        // Uses the receiver created by registerEvents, so the two calls must come in that order.
        AppUtils.unregisterLocalReceiver(getContext(), receiver);
    }
}
