/*
 * Pauses the audio player service on any broadcast it receives, without checking the intent's
 * action or extras.
 */
package com.drarorel.reader.core.audio.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;

public class TimeTaskReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IJKAudioPlayerService.pause(context);
    }
}
