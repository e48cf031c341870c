/*
 * Handles taps on fixed navigation entries. Kind 0 opens the audio book list with the title 有声书,
 * and any other kind opens an e-card web page in the common web view with an empty title. Both use
 * the stored view's context, not the clicked view's.
 */
package app.detail2;

import android.view.View;

import app.launcher.ActivityLauncher;

public final class NavClickListener implements View.OnClickListener {

    public final View view;
    public final int kind;

    public NavClickListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ActivityLauncher.launchAudioBookList(view.getContext(), "有声书");
                break;
            default:
                ActivityLauncher.launchCommonWebView(view.getContext(), "", "https://card.reader.example/mobile/ecard.jsp?sourceid=6", false);
                break;
        }
    }
}
