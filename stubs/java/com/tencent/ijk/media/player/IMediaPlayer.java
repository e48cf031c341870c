// Stand-in for ijkplayer's IMediaPlayer: the player interface and the listeners the app implements.
package com.tencent.ijk.media.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
