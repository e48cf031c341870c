/*
 * Runs after MessageFetcher delivers messages. It stores the unread count in AccountActivity and
 * refreshes the message icon, but only while the activity is not finishing. Errors are ignored.
 */
package app.callback2;

import com.drarorel.reader.bean.MSG.MSG0000;
import com.drarorel.reader.core.account.main.activity.AccountActivity;

import java.util.List;

import app.database.MessageDao;
import app.message.MessageFetcher;

public class MessageListCallback implements MessageFetcher.MessageCallback {

    public final AccountActivity activity;

    public MessageListCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessages(List<MSG0000> messages) {
        if (!this.activity.isFinishing()) {
            // The count is read from MessageDao rather than from the delivered list, which is not
            // used.
            activity.unreadCount = MessageDao.getInstance().getUnreadCount();
            activity.refreshMessageIcon();
        }
    }

    @Override
    public void onError(String message) {
        // do nothing ...
    }
}
