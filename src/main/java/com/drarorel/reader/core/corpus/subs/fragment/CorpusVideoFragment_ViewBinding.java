/*
 * Binds the switcher and the two RecyclerViews of CorpusVideoFragment from the inflated source,
 * failing at bind time if any id is missing or has the wrong type; unbind nulls them and may run
 * only once.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CorpusVideoFragment_ViewBinding implements Unbinder {
    public CorpusVideoFragment target;

    public CorpusVideoFragment_ViewBinding(CorpusVideoFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.media_video_switcher, "field 'mVideoAnimator'");
        target.mVideoAnimator = Utils.castView(view, R.id.media_video_switcher, "field 'mVideoAnimator'", ViewAnimator.class);

        view = Utils.findRequiredView(source, R.id.media_video_list, "field 'mVideoView'");
        target.mVideoView = Utils.castView(view, R.id.media_video_list, "field 'mVideoView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.media_video_null, "field 'mVideoNull'");
        target.mVideoNull = Utils.castView(view, R.id.media_video_null, "field 'mVideoNull'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        final CorpusVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw IllegalStateException.
        this.target = null;

        target.mVideoAnimator = null;
        target.mVideoView = null;
        target.mVideoNull = null;
    }
}
