/*
 * Serves as the source of an Observable: it copies the content behind a Uri into a local file
 * through OpenBookActivity.copyUriToFile and emits that file once. Type 0 copies as epub and every
 * other type as caj.
 */
package reader.ui;

import android.net.Uri;

import com.drarorel.reader.reader.OpenBookActivity;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 将 Uri 对应的内容转为本地书籍文件并发出：类型 0 为 epub，其余为 caj。
 */
public final class BookFileLoader implements ObservableOnSubscribe {
    public final int type;
    public final OpenBookActivity activity;
    public final Uri uri;

    public BookFileLoader(OpenBookActivity activity, Uri uri, int type) {
        this.type = type;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (type) {
            case 0: {
                File file = OpenBookActivity.copyUriToFile(uri, activity, "epub");
                // Only onNext is called, never onComplete, so subscribers get one file. An
                // exception thrown while copying leaves subscribe and reaches RxJava as an error.
                emitter.onNext(file);
                return;
            }
            default: {
                File file = OpenBookActivity.copyUriToFile(uri, activity, "caj");
                emitter.onNext(file);
                return;
            }
        }
    }
}
