/*
 * A Glide view target that, once a drawable has loaded, sets it as the background of a
 * RelativeLayout rather than as an image. Only the drawable's current state is applied, and the
 * activity argument is accepted but never stored.
 */
package app.corpus.ui;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.drarorel.reader.core.corpus.main.activity.CorpusMediaPlayerActivity;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class BackgroundDrawableTarget extends ViewTarget<RelativeLayout, Drawable> {
    public BackgroundDrawableTarget(CorpusMediaPlayerActivity activity, RelativeLayout layout) {
        super(layout);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // getCurrent passes on the drawable a container is showing right now.
        this.view.setBackgroundDrawable(resource.getCurrent());
    }
}
