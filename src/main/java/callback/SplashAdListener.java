package callback;

import com.drarorel.reader.core.tramp.SplashActivity;

import app.session.AuthManager;

/**
 * The splash screen asked for a token before counting down: whatever the answer, the countdown
 * to the next page starts once it is in, unless one already runs.
 */
public class SplashAdListener implements AuthManager.AuthCallback {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        startCountDown();
    }

    @Override
    public void onFailure() {
        startCountDown();
    }

    @Override
    public void onUnavailable() {
        startCountDown();
    }

    public void startCountDown() {
        if (activity.isDestroyed() || activity.countDownTimer != null) return;
        activity.countDownTimer = activity.new SplashCountDown(4000, 1000);
        activity.countDownTimer.start();
    }
}
