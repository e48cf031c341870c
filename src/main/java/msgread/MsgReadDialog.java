/*
 * Dialog asking whether to mark every message as read. Confirm updates the message table for the
 * logged-in user, broadcasts a change, and switches the message center's adapter and read button
 * to the all-read state. Both cancel and confirm dismiss the dialog.
 */
package msgread;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.core.message.main.activity.MsgCenterActivity;
import com.drarorel.reader.core.message.main.adapter.MsgCenterAdapter;
import com.lanvarix.cube.library.CubeDialog;

import app.callback2.ActionCallback;
import app.database.MessageDao;
import app.session.UserPrefs;
import app.util.AppUtils;

public class MsgReadDialog extends CubeDialog<MsgReadDialog> implements View.OnClickListener {

    public interface ReadConfirmListener {

    }

    public ReadConfirmListener listener;

    @Override
    public int initContentView() {
        return R.layout.cube_msg_read;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.msg_read_cancle).setOnClickListener(this);
        findViewById(R.id.msg_read_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.msg_read_confirm) {
            ReadConfirmListener listener = this.listener;
            if (listener != null) {
                // The listener must be an ActionCallback whose target is the MsgCenterActivity;
                // any other type throws a ClassCastException here.
                MsgCenterActivity activity = (MsgCenterActivity) ((ActionCallback) listener).target;
                MessageDao dao = MessageDao.getInstance();
                String username = UserPrefs.getLoginName();
                // Mark all messages of the current user as read
                SQLiteDatabase writableDatabase = dao.dbHelper.getWritableDatabase();
                // The update is skipped when the database is closed or no user name is stored, but
                // the close, broadcast and UI updates below still run.
                if (writableDatabase.isOpen() && !AppUtils.isEmpty(username)) {
                    writableDatabase.execSQL("UPDATE message SET is_read='TRUE' WHERE username=?", new String[]{username});
                }
                writableDatabase.close();
                AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.message.change");
                MsgCenterAdapter adapter = activity.adapter;
                adapter.allRead = true;
                adapter.notifyDataSetChanged();
                activity.mReadView.setVisibility(View.GONE);
            }
        }
        // Runs for every click, so cancel only closes the dialog; the state-loss variant lets
        // dismissal happen after the host's state is saved.
        this.dismissAllowingStateLoss();
    }
}
