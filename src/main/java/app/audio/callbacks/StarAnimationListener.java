/*
 * Clears the star icon's animation on the audio player screen one second after an action reports
 * back, on success and failure alike. It reads activity.mStar when each callback fires, so a star
 * that is null at that moment is skipped. Both paths post StarAnimClearTask with code 0.
 */
package app.audio.callbacks;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarorel.reader.core.audio.main.AudioPlayerActivity;

import app.callback.ActionCallback;

public class StarAnimationListener implements ActionCallback {

    public final AudioPlayerActivity activity;

    public StarAnimationListener(AudioPlayerActivity audioPlayerActivity) {
        this.activity = audioPlayerActivity;
    }

    @Override
    public void onSuccess() {
        AppCompatImageView appCompatImageView = this.activity.mStar;
        if (appCompatImageView != null) {
            appCompatImageView.postDelayed(new StarAnimClearTask(appCompatImageView, 0), 1000);
        }
    }

    @Override
    public void onFailure() {
        AppCompatImageView appCompatImageView = this.activity.mStar;
        if (appCompatImageView != null) {
            appCompatImageView.postDelayed(new StarAnimClearTask(appCompatImageView, 0), 1000);
        }
    }
}
