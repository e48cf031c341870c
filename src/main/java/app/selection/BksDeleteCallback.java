package app.selection;

import app.shelf.ShelfOperation;

import com.lanvarix.utils.library.a_2;

public class BksDeleteCallback implements ShelfOperation.ShelfCallback {
    public final BksAdapter adapter;

    public BksDeleteCallback(BksAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess11() {
        a_2.g(adapter.context, "");
        adapter.removeSelected();
        adapter.loader.setValue(1);
    }

    @Override
    public void onError(String content) {
        a_2.h(adapter.context, content);
    }

    @Override
    public void onDuplicate() {

    }
}
