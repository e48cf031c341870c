/*
 * Handles two row clicks in the course detail. Kind 0 opens the audio book list with a fixed
 * title, and any other kind opens a mall web page for the signed-in user in the common web view,
 * with an empty title and a false flag. The context comes from the view stored at construction,
 * not from the clicked view.
 */
package app.detail2;

import android.net.Uri;
import android.view.View;

import app.launcher.ActivityLauncher;
import app.reader.util.ReaderHelper;
import app.session.UserPrefs;

public final class MallEntryClickListener implements View.OnClickListener {
    public final int kind;
    public final View view;
    public MallEntryClickListener(View view, int kind) {
        this.kind=kind;
        this.view=view;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                ActivityLauncher.launchAudioBookList(this.view.getContext(), "课程");
                break;
            default: {
                View view = this.view;
                String uid = UserPrefs.getUid(), loginName = UserPrefs.getLoginName();
                ReaderHelper.checkParameterNotNull(uid, "uid");
                ReaderHelper.checkParameterNotNull(loginName, "username");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("https://mall.example/ecard/index.html?source=APP&sourceid=6&u=");
                stringBuilder.append(uid);
                stringBuilder.append("&n=");
                // The login name is percent-encoded for the query string, so "a b" becomes
                // "a%20b"; the uid is appended unchanged.
                stringBuilder.append(Uri.encode(loginName));
                loginName = stringBuilder.toString();
                ActivityLauncher.launchCommonWebView(view.getContext(), "", loginName, false);
                break;
            }
        }
    }
}
