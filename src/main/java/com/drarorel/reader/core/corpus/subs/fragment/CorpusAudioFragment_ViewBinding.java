/*
 * Connects CorpusAudioFragment's switcher and its two RecyclerViews to the views of its layout and
 * releases them again. The constructor resolves each id under the given root and casts the view to
 * the field's type, failing at once if one is missing or of another type. unbind nulls the three
 * fields and the target, and a second call throws because the target is already gone.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CorpusAudioFragment_ViewBinding implements Unbinder {
    public CorpusAudioFragment target;

    public CorpusAudioFragment_ViewBinding(CorpusAudioFragment corpusAudioFragment, View view) {
        this.target = corpusAudioFragment;
        corpusAudioFragment.mAudioAnimator = Utils.castView(Utils.findRequiredView(view, R.id.media_audio_switcher, "field 'mAudioAnimator'"), R.id.media_audio_switcher, "field 'mAudioAnimator'", ViewAnimator.class);
        corpusAudioFragment.mAudioView = Utils.castView(Utils.findRequiredView(view, R.id.media_audio_list, "field 'mAudioView'"), R.id.media_audio_list, "field 'mAudioView'", RecyclerView.class);
        corpusAudioFragment.mAudioNull = Utils.castView(Utils.findRequiredView(view, R.id.media_audio_null, "field 'mAudioNull'"), R.id.media_audio_null, "field 'mAudioNull'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CorpusAudioFragment corpusAudioFragment = this.target;
        if (corpusAudioFragment != null) {
            this.target = null;
            corpusAudioFragment.mAudioAnimator = null;
            corpusAudioFragment.mAudioView = null;
            corpusAudioFragment.mAudioNull = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
