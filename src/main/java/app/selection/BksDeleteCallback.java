/*
 * Callback for BksAdapter.share's request. On success it shows a toast, drops the selected entries
 * from the adapter and sets the adapter's loader to 1. On error it shows the returned content, and
 * a duplicate result is ignored.
 */
package app.selection;

import app.shelf.ShelfOperation;

import com.lanvarix.utils.library.ToastUtils;

public class BksDeleteCallback implements ShelfOperation.ShelfCallback {
    public final BksAdapter adapter;

    public BksDeleteCallback(BksAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        ToastUtils.showSuccessToast(adapter.context, "");
        adapter.removeSelected();
        adapter.loader.setValue(1);
    }

    @Override
    public void onError(String content) {
        ToastUtils.showWarningToast(adapter.context, content);
    }

    @Override
    public void onDuplicate() {

    }
}
