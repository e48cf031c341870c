/*
 * Opens corpus detail for the bean at the stored position when the view is clicked.
 */
package app.corpus;

import android.view.View;

import com.drarorel.reader.core.corpus.subs.adapter.FavorArticleAdapter;

import app.launcher.ActivityLauncher;

public final class FavorArticleClickListener implements View.OnClickListener {

    public final FavorArticleAdapter adapter;
    public final int position;

    public FavorArticleClickListener(FavorArticleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The index is fixed when the listener is made, but the bean is read at click time, so a
        // changed list gives whatever sits at that index then.
        ActivityLauncher.launchCorpusDetail(adapter.context, adapter.beans.get(position).getCollectionId());
    }
}
