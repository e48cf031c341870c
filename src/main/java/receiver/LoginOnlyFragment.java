/*
 * Registers only the login success action, so onLoginSuccess is the only hook this receiver
 * reaches.
 */
package receiver;

import android.content.IntentFilter;

import app.util.AppUtils;
import util.StringUtil;

/**
 * 仅登录事件广播基类
 */
public abstract class LoginOnlyFragment extends BroadcastBaseFragment {

    public EventReceiver receiver;

    @Override public void registerEvents() {
        receiver = new EventReceiver();
        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(getContext(), receiver, filter);
    }

    @Override public void unregisterEvents() {
        // Needs the receiver created by an earlier registerEvents call.
        AppUtils.unregisterLocalReceiver(getContext(), receiver);
    }
}
