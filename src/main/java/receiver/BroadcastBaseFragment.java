/*
 * Provides empty event hooks for subclasses to override, plus an inner EventReceiver that maps
 * broadcast action strings to those hooks. The receiver only sees actions that the subclass's
 * IntentFilter lets through, so which hooks fire depends on that filter. Because EventReceiver is
 * an inner class, each instance calls the hooks of the fragment that created it.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;


/**
 * 广播基类
 */
public abstract class BroadcastBaseFragment extends BaseFragment {

    /**
     * 用户登录成功事件
     */
    public void onLoginSuccess() {

    }

    /**
     * 用户退出成功事件
     */
    public void onQuitSuccess() {

    }

    /**
     * 文件记录更新事件
     */
    public void onFileRecordChanged() {

    }

    /**
     * 本地期刊订阅变更事件
     */
    public void onJournalRssChanged() {

    }

    /**
     * 本地书籍文件夹变更
     */
    public void onBookFolderChanged() {

    }

    /**
     * 登录用户头像变化
     */
    public void onAvatarChanged() {

    }

    public class EventReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            // A null or empty action is ignored, which also keeps null out of the string switch
            // below.
            if (!TextUtils.isEmpty(intent.getAction())) {
                switch (intent.getAction()) {
                    case "com.drarorel.reader.journal.rss.change":
                        onJournalRssChanged();
                        break;
                    case "com.drarorel.reader.file.record.change":
                        onFileRecordChanged();
                        break;
                    // The queue and tab-switch actions are matched so that they end without
                    // calling any hook; unlisted actions also pass through with no effect.
                    case "com.drarorel.reader.file.queues.change":
                        // 不处理
                        break;
                    case "com.drarorel.reader.user.quit.success":
                        onQuitSuccess();
                        break;
                    case "com.drarorel.reader.user.login.success":
                        onLoginSuccess();
                        break;
                    case "com.drarorel.reader.sub.taber.switcher":
                        // 不处理
                        break;
                    case "com.drarorel.reader.book.folder.change":
                        onBookFolderChanged();
                        break;
                    case "com.drarorel.reader.user.avatar.change":
                        onAvatarChanged();
                        break;
                }
            }
        }
    }
}
