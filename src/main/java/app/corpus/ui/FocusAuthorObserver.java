/*
 * Gathers every COR0002 an RxJava stream emits into the list passed in. On completion it passes
 * that list to CorpusFocusAuthorActivity.onAuthorsLoaded.
 */
package app.corpus.ui;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.drarorel.reader.bean.COR.COR0002;
import com.drarorel.reader.core.corpus.main.activity.CorpusFocusAuthorActivity;

import java.util.List;

public class FocusAuthorObserver implements Observer {
    public final CorpusFocusAuthorActivity activity;
    public final List authors;

    public FocusAuthorObserver(CorpusFocusAuthorActivity corpusFocusAuthorActivity, List list) {
        this.activity = corpusFocusAuthorActivity;
        this.authors = list;
    }

    @Override
    public void onSubscribe(Disposable b_2Var) {
    }

    @Override
    public void onNext(Object author) {
        COR0002 cor0002 = (COR0002) author;
        // Items are appended to the caller's own list in emission order; an item that is not a
        // COR0002 fails the cast above before anything is added.
        this.authors.add(cor0002);
    }

    @Override
    public void onComplete() {
        CorpusFocusAuthorActivity.onAuthorsLoaded(this.activity, this.authors);
    }

    @Override
    public void onError(Throwable th) {
    }
}
