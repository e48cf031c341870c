/*
 * Reacts to audio focus changes from AudioManager by pausing the playback service through the
 * application context when focus is lost, whether briefly or for good. One static instance serves
 * as the listener.
 */
package app.audio.callbacks;

import android.media.AudioManager;

import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.core.audio.main.AudioFocus;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Holds no state, so this single instance can be shared by every focus request.
     */
    public static final AudioFocusListener instance = new AudioFocusListener();

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Playback pauses only while focusToken is set, and ducking is ignored.
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) && AudioFocus.focusToken != null) {
            IJKAudioPlayerService.pause(ReaderApplication.getAppContext());
        }
    }
}
