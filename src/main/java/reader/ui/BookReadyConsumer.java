/*
 * Consumes the book file stream: each emitted item is cast to File and opened with
 * OpenBookActivity.openBookFile.
 */
package reader.ui;

import com.drarorel.reader.reader.OpenBookActivity;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * 接收准备好的书籍文件并交给 OpenBookActivity 处理
 */
public final class BookReadyConsumer implements Consumer {
    public final int type;
    public final OpenBookActivity activity;


    public BookReadyConsumer(OpenBookActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        // The switch has only a default branch, so every type value opens the file the same way.
        switch (type) {
            default:
                OpenBookActivity.openBookFile(activity, (File) object);
                break;
        }
    }
}
