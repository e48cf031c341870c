/*
 * Shared click listeners that open a membership-related screen, chosen by a fixed action type and
 * launched from the clicked view's context. Types 1 and 2 open the same e-card web page, and types
 * 0 and 3 launch dedicated screens. Type 4 and any unlisted type open the mall page for the
 * signed-in user.
 */
package app.vip3;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;

public final class VipActionClickListener implements View.OnClickListener {

    public static final VipActionClickListener ACTION_NOTICE = new VipActionClickListener(0);
    public static final VipActionClickListener ACTION_ENTITY = new VipActionClickListener(1);
    public static final VipActionClickListener ACTION_CARD = new VipActionClickListener(2);
    public static final VipActionClickListener ACTION_SERVICE = new VipActionClickListener(3);
    public static final VipActionClickListener ACTION_MALL = new VipActionClickListener(4);

    /**
     * Selects the branch taken in onClick; the five constants cover values 0 through 4.
     */
    public final int actionType;

    public VipActionClickListener(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        switch (this.actionType) {
            case 0:
                ActivityLauncher.launchVipInterestContrast(context);
                break;
            case 1:
                ActivityLauncher.launchCommonWebView(context, "", "https://card.library.example/mobile/ecard.jsp?sourceid=6", false);
                break;
            case 2:
                ActivityLauncher.launchCommonWebView(context, "", "https://card.library.example/mobile/ecard.jsp?sourceid=6", false);
                break;
            case 3:
                ActivityLauncher.launchStudentIdentify(context);
                break;
            default:
                // The mall URL carries the user id and the URL-encoded login name from UserPrefs,
                // both read at click time, so they belong to whoever is signed in when the tap
                // happens.
                ActivityLauncher.launchCommonWebView(context, "", "https://mall.library.example//ecard/index.html?source=APP&" + "u=" + UserPrefs.getUid() + "&" + "n=" + Uri.encode(UserPrefs.getLoginName()), false);
                break;
        }
    }

}
