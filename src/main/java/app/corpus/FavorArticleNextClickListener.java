/*
 * Opens corpus detail for the bean one past the stored position, read from the adapter's beans
 * when clicked.
 */
package app.corpus;

import android.view.View;

import com.drarorel.reader.core.corpus.subs.adapter.FavorArticleAdapter;

import app.launcher.ActivityLauncher;

public final class FavorArticleNextClickListener implements View.OnClickListener {

    public final FavorArticleAdapter adapter;
    public final int position;

    public FavorArticleNextClickListener(FavorArticleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Offset by one: a listener made for position 2 opens the collection of beans entry 3.
        ActivityLauncher.launchCorpusDetail(adapter.context, adapter.beans.get(position + 1).getCollectionId());
    }
}
