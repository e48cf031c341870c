/*
 * Bridges several callback interfaces to one pair of objects, target and argument, which each
 * callback casts to the types it needs. An instance therefore works only for the callback matching
 * the types it was built with, and a mismatched pair fails with ClassCastException. The selection
 * callback forwards the chosen FilterModel to a wrapped listener and then closes the owning popup.
 */
package app.filter;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.bean.ADE.ADE0000;
import com.drarorel.reader.bean.ADE.ADE0100;
import com.drarorel.reader.core.audio.turn.exec.subs.AudioSuccessFragment;
import com.drarorel.reader.reader.OpenBookActivity;

import app.audio.AudioExecDialog;
import app.corpus.CorAdapter;
import app.database.StoreDb;
import audio.download.AudioChapterAdapter;
import reader.ui.holder.AlbumHolder;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ActionRouter implements SubjectTypePopup.SubjectListener, ObservableOnSubscribe, AudioExecDialog.ExecCallback, CorAdapter.Listener, unbind.UnbindPrompt.OnConfirmListener {
    public final Object target;
    public final Object argument;

    public ActionRouter(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Emits the file produced by copying the Uri in argument through the OpenBookActivity in
        // target, with "pdf" as the last argument.
        emitter.onNext(OpenBookActivity.copyUriToFile((Uri) argument, (OpenBookActivity) target, "pdf"));
    }

    @Override
    public void onExec() {
        RecyclerView.ViewHolder holder = (AlbumHolder) target;
        AudioChapterAdapter adapter = (AudioChapterAdapter) argument;
        // Looks up the row by the holder's current adapter position. Only ADE0100 items are
        // removed from the list and have their stored rows deleted by parent code, and only then
        // does the listener rebuild its list.
        ADE0000 data = adapter.getItem(holder.getAdapterPosition());
        if (data instanceof ADE0100) {
            adapter.items.remove(data);
            StoreDb.deleteByParentCode(((ADE0100) data).getParentCode());
            if (null != adapter.listener) {
                ((AudioSuccessFragment) adapter.listener).setupList();
            }
        }
    }

    @Override
    public void onSubjectSelected(FilterModel item) {
        SubjectTypePopup left = (SubjectTypePopup) this.target;
        SubjectTypePopup.SubjectListener right = (SubjectTypePopup.SubjectListener) this.argument;
        // The caller's listener hears of the choice before the popup closes. The null and
        // isShowing checks make dismissal a no-op once the window is gone.
        right.onSubjectSelected(item);
        if (null != (left.popup) && left.popup.isShowing()) {
            left.popup.dismiss();
        }
    }
}
