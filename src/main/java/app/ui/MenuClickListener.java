/*
 * One click listener type serves many menu entries. Each static instance carries a fixed action
 * id, and onClick switches on that id to open a screen, pause audio or load a web page. The
 * instances hold no other state, so one instance can serve any number of views.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.card.main.BuySeasonCardActivity;
import com.drarorel.reader.core.card.main.CardDownLogActivity;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import floatwindow.MainWindowProvider;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * The action comes only from the id passed in; the constant names do not select anything, so
     * check the switch to see what each one opens.
     */
    public static final MenuClickListener ACCOUNT = new MenuClickListener(0);

    public static final MenuClickListener AUDIO = new MenuClickListener(1);

    public static final MenuClickListener SEASON_CARD = new MenuClickListener(2);

    public static final MenuClickListener CARD_DOWNLOAD = new MenuClickListener(3);

    public static final MenuClickListener PURCHASE_RECORD = new MenuClickListener(4);

    public static final MenuClickListener DOWNLOAD_PLAN = new MenuClickListener(5);

    public static final MenuClickListener SHARE = new MenuClickListener(6);

    public static final MenuClickListener PAYMENT = new MenuClickListener(7);

    public static final MenuClickListener ROOM_ARTICLE = new MenuClickListener(8);

    public static final MenuClickListener MALL_ECARD = new MenuClickListener(9);

    public static final MenuClickListener MALL_ECARD_ALT = new MenuClickListener(10);

    public static final MenuClickListener COURSE = new MenuClickListener(11);

    public static final MenuClickListener ORDER = new MenuClickListener(12);

    public static final MenuClickListener DEFAULT = new MenuClickListener(13);

    /**
     * Decides which switch branch runs; ids with no case of their own run the default branch.
     */
    public final int actionId;

    public MenuClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                // Logged-in users open the default VIP page; anyone else is sent to login.
                if (UserPrefs.isLoggedIn()) {
                    ActivityLauncher.launchOpenVipDefault(v.getContext());
                } else {
                    ActivityLauncher.launchLogin(v.getContext());
                }
                break;
            case 1:
                // Pauses playback first, then dismisses the floating player window.
                IJKAudioPlayerService.pause(v.getContext());
                MainWindowProvider.getInstance().dismiss();
                break;
            case 2:
                ActivityLauncher.launchStudentIdentify(v.getContext());
                break;
            // Braces give each case its own local context variable. A null context means nothing
            // is started, and this screen receives an int extra TAG set to 1.
            case 3: {
                Context context = v.getContext();
                if (context != null) {
                    Intent intent = new Intent(context, BuySeasonCardActivity.class);
                    intent.putExtra("TAG", 1);
                    context.startActivity(intent);
                }
            }
            break;
            case 4: {
                Context context = v.getContext();
                if (context != null) {
                    Intent intent = new Intent(context, CardDownLogActivity.class);
                    intent.putExtra("", (String) null);
                    context.startActivity(intent);
                }
            }
            break;
            case 5:
                ActivityLauncher.launchValviVex(v.getContext());
                break;
            // There is no break, so execution falls into case 7, which only breaks; the overall
            // effect is just this launch.
            case 6:
                ActivityLauncher.launchDicHome(v.getContext());
            case 7:
                break;
            case 8:
                ActivityLauncher.launchStarJournal(v.getContext());
                break;
            case 9:
                // The URL is rebuilt on each click from the current user id and login name, so it
                // follows account changes.
                ActivityLauncher.launchCommonWebView(v.getContext(), "", "https://mall.shop.example//ecard/index.html?source=APP&u=" + UserPrefs.getUid() + "" + UserPrefs.getLoginName(), false);
                break;
            case 10:
                // Ids 9 and 10 load the same page with identical arguments.
                ActivityLauncher.launchCommonWebView(v.getContext(), "", "https://mall.shop.example//ecard/index.html?source=APP&u=" + UserPrefs.getUid() + "" + UserPrefs.getLoginName(), false);
                break;
            case 11:
                ActivityLauncher.launchVipInterestContrast(v.getContext());
                break;
            case 12:
                ActivityLauncher.launchHelpCenter(v.getContext());
                break;
            // Covers id 13 and any unlisted id, and does the same as id 2.
            default:
                ActivityLauncher.launchStudentIdentify(v.getContext());
        }
    }
}
