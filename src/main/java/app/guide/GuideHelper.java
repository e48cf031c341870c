package app.guide;

import android.content.Context;

/**
 * Shows the student tip from a guide page; the tip's "go and identify" opens the student
 * identification from host (MultiCallback's default branch).
 */
public class GuideHelper {

    public final Context host;

    public GuideHelper(Context host) {
        this.host = host;
    }
}
