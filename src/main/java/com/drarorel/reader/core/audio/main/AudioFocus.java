/*
 * Static audio-focus state shared by the player: manager, reusable request, change listener and a
 * per-request token.
 */
package com.drarorel.reader.core.audio.main;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public class AudioFocus {

    public static FocusToken focusToken;
    public static AudioManager audioManager;
    public static AudioFocusRequest focusRequest;
    public static AudioManager.OnAudioFocusChangeListener focusChangeListener;

    public interface FocusToken {
    }
}
