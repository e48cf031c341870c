/*
 * Keeps two lists: a ViewAnimator shows the one holding the videos when there are any, and the one
 * backed by BlankMediaAdapter otherwise. The video adapter is created from the arguments in
 * onViewCreated, and both the click path and setCurrentMedia go through it, so they assume the
 * view has been created.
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

import app.media2.MediaFragment;
import app.widget2.LinearDividerItemDecoration;
import app.media.BlankMediaAdapter;
import app.media.CorpusMediaAdapter;

import java.util.ArrayList;

/**
 * Lists the videos passed under the "VideoList" argument and reports clicks to the listener
 * inherited from MediaFragment. The player activity sends the current item back through
 * setCurrentMedia.
 */
public class CorpusVideoFragment extends MediaFragment implements CorpusMediaAdapter.OnItemClickListener,
        CorpusMediaPlayerActivity.MediaFragmentCallback {

    @BindView(R.id.media_video_switcher)
    public ViewAnimator mVideoAnimator;

    @BindView(R.id.media_video_list)
    public RecyclerView mVideoView;

    @BindView(R.id.media_video_null)
    public RecyclerView mVideoNull;

    public ArrayList<COR0412> videos;
    public CorpusMediaAdapter videoAdapter;
    public BlankMediaAdapter nullAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corpus_video;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mVideoView.setLayoutManager(new LinearLayoutManager(getContext()));
        mVideoNull.setLayoutManager(new LinearLayoutManager(getContext()));


        // getArguments must be non-null here; the list itself may be null, which the empty check
        // below treats as no videos.
        videos = getArguments().getParcelableArrayList("VideoList");
        videoAdapter = new CorpusMediaAdapter(videos);
        videoAdapter.listener = this;
        nullAdapter = new BlankMediaAdapter(0);
        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(getContext(), R.drawable.shape_media_line);
        decoration.setPaddingDp(10.0F, 10.0F);
        // Only the video list gets the divider, inset by 10 dp on each side.
        mVideoView.addItemDecoration(decoration);
        mVideoView.setAdapter(videoAdapter);
        mVideoNull.setAdapter(nullAdapter);

        final boolean empty = (videos == null || videos.size() <= 0);
        // Child 1 shows the videos, child 0 the empty list; a null list or one of size 0 gives
        // child 0.
        if (mVideoAnimator != null) mVideoAnimator.setDisplayedChild(!empty ? 1 : 0);

    }


    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's medias, and listener is the field inherited from
        // MediaFragment.
        listener.onMediaClick(videoAdapter.medias.get(position));
    }

    @Override
    public void setCurrentMedia(COR0412 media) {
        videoAdapter.selectedMedia = media;
        // A full refresh redraws every row, so both the previously selected row and the new one
        // update.
        videoAdapter.notifyDataSetChanged();
    }

}
