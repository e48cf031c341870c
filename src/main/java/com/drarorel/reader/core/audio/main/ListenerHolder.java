/*
 * Holds the one voice listener that a fetch callback reads when its reply arrives, and declares
 * its interface.
 */
package com.drarorel.reader.core.audio.main;

import com.drarorel.reader.bean.ADU.ADU0200;

public class ListenerHolder {

    public VoiceListener listener;

    public interface VoiceListener {

        // 加载
        void onLoading();

        // 加载成功
        void onLoaded(ADU0200 audio);

        // 加载失败
        void onLoadFailed();
    }
}
