/*
 * Registers for login, book folder, avatar and file record actions, which EventReceiver routes to
 * onLoginSuccess, onBookFolderChanged, onAvatarChanged and onFileRecordChanged.
 */
package receiver;

import android.content.IntentFilter;

import app.util.AppUtils;

/**
 * 登录、书籍文件夹、头像及文件记录广播基类
 */
public abstract class UserEventsFragment extends BroadcastBaseFragment {

    public EventReceiver receiver;

    @Override public void registerEvents() {
        // Each registration creates and stores a fresh receiver, and unregisterEvents removes
        // whichever receiver was stored last.
        receiver = new EventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.user.login.success");
        filter.addAction("com.drarorel.reader.book.folder.change");
        filter.addAction("com.drarorel.reader.user.avatar.change");
        filter.addAction("com.drarorel.reader.file.record.change");
        AppUtils.registerLocalReceiver(getContext(), receiver, filter);
    }

    @Override public void unregisterEvents() {
        AppUtils.unregisterLocalReceiver(getContext(), receiver);
    }
}
