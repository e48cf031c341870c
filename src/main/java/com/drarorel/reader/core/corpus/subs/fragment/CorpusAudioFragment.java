/*
 * Shows a corpus's audio items in a RecyclerView and reports taps to the media fragment's
 * listener. onViewCreated reads the catalogue id and the audio list from the arguments and gives
 * them to a CorpusMediaAdapter. It wires a one-item blank adapter to a second list, then picks
 * which child of the switcher to show. The host player activity calls setCurrentMedia to mark the
 * current item, which redraws the whole list.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0412;
import com.drarorel.reader.core.corpus.main.activity.CorpusMediaPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import app.media.BlankMediaAdapter;
import app.media.CorpusMediaAdapter;
import app.media2.MediaFragment;
import app.widget2.LinearDividerItemDecoration;

public class CorpusAudioFragment extends MediaFragment implements CorpusMediaAdapter.OnItemClickListener, CorpusMediaPlayerActivity.MediaFragmentCallback {

    @BindView(R.id.media_audio_switcher)
    public ViewAnimator mAudioAnimator;
    @BindView(R.id.media_audio_list)
    public RecyclerView mAudioView;
    @BindView(R.id.media_audio_null)
    public RecyclerView mAudioNull;

    public CorpusMediaAdapter adapter;
    public BlankMediaAdapter emptyAdapter;
    public ArrayList<COR0412> audioList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corpus_audio;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's medias list, so the item passed on is the one the
        // adapter drew at that row.
        listener.onMediaClick(adapter.medias.get(position));
    }

    @Override
    public void setCurrentMedia(COR0412 media) {
        adapter.selectedMedia = media;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAudioView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudioNull.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both argument keys are read without a check, so the fragment is expected to be created
        // with arguments holding them.
        String cataId = getArguments().getString("ID");
        audioList = getArguments().getParcelableArrayList("AudioList");
        adapter = new CorpusMediaAdapter(cataId, audioList);
        adapter.listener = this;
        emptyAdapter = new BlankMediaAdapter(1);

        LinearDividerItemDecoration decoration =
                new LinearDividerItemDecoration(getContext(), R.drawable.shape_media_line);
        decoration.setPaddingDp(10.0F, 10.0F);

        mAudioView.addItemDecoration(decoration);
        mAudioView.setAdapter(adapter);
        mAudioNull.setAdapter(emptyAdapter);

        show(audioList);
    }

    private void show(List<COR0412> items) {
        // A null or empty list selects child 0 and any other list selects child 1. The null check
        // on the animator covers a call made after the views were unbound.
        int num = (items == null || items.size() <= 0) ? 0 : 1;
        if (mAudioAnimator != null) {
            mAudioAnimator.setDisplayedChild(num);
        }
    }

}
