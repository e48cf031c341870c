/*
 * Listens on the local broadcast channel for login, quit and avatar-change actions, which
 * EventReceiver routes to onLoginSuccess, onQuitSuccess and onAvatarChanged.
 */
package receiver;

import android.content.IntentFilter;

import app.util.AppUtils;

/**
 * 账户事件广播基类
 */
public abstract class AccountEventsFragment extends BroadcastBaseFragment {

    public EventReceiver receiver;

    @Override public void registerEvents() {
        receiver = new EventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.user.login.success");
        filter.addAction("com.drarorel.reader.user.quit.success");
        filter.addAction("com.drarorel.reader.user.avatar.change");
        AppUtils.registerLocalReceiver(getContext(), receiver, filter);
    }

    @Override public void unregisterEvents() {
        // Unregisters the receiver stored by registerEvents, so registerEvents must have run
        // first.
        AppUtils.unregisterLocalReceiver(getContext(), receiver);
    }
}
