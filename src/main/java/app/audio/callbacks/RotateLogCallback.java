/*
 * Result callback that only writes success or failure to the debug log under the tag RotateBitmap.
 * The AudioWindowController passed in is not kept.
 */
package app.audio.callbacks;

import android.util.Log;

import com.drarorel.reader.core.audio.main.AudioWindowController;

import wi.ResultCallback;

public class RotateLogCallback implements ResultCallback {
    public RotateLogCallback(AudioWindowController audioWindowController) {
    }

    @Override
    public void onSuccess() {
        Log.d("RotateBitmap", "onSuccess");
    }

    @Override
    public void onFail() {
        Log.d("RotateBitmap", "onFail");
    }
}
