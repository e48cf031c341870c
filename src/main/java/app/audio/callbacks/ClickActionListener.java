/*
 * Shared click handlers that each open a screen chosen by a fixed action code given at
 * construction. The static fields are eight preset listeners with codes 0 to 7. onClick switches
 * on the code and starts the matching activity through the clicked view's context, mostly via
 * ActivityLauncher. Codes 3 and 4 open the same screen, and any code outside 0 to 6 takes the
 * default branch.
 */
package app.audio.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.reader.main.MyNotesActivity;
import com.drarorel.reader.core.reader.main.MyNotesSearchActivity;

import app.vip3.ProductEntryHolder;
import app.vip3.WebViewHolder;
import app.launcher.ActivityLauncher;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Each preset's target is set by its code alone: helpAction uses 6, which opens the VIP
     * interest comparison screen, and fallbackAction uses 7, which reaches the default branch and
     * opens the help center.
     */
    public static final ClickActionListener cardAction = new ClickActionListener(5);
    public static final ClickActionListener detailsAction = new ClickActionListener(1);
    public static final ClickActionListener exportAction = new ClickActionListener(3);
    public static final ClickActionListener fallbackAction = new ClickActionListener(7);
    public static final ClickActionListener helpAction = new ClickActionListener(6);
    public static final ClickActionListener playAction = new ClickActionListener(0);
    public static final ClickActionListener searchAction = new ClickActionListener(2);
    public static final ClickActionListener shareAction = new ClickActionListener(4);

    public final int action;

    public ClickActionListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // currentVoice is a static field read at click time. When it is null the click
                // does nothing; otherwise the player screen opens for that voice.
                boolean noVoice = IJKAudioPlayerService.currentVoice == null;
                if (!noVoice) {
                    ActivityLauncher.launchAudioPlayer(view.getContext(), IJKAudioPlayerService.currentVoice);
                    return;
                }
                return;
            case 1:
                ActivityLauncher.launchZalsaNixHome(view.getContext());
                return;
            // Starts MyNotesSearchActivity directly rather than through ActivityLauncher, and does
            // nothing when the view's context is null.
            case 2:
                String[] titles = MyNotesActivity.tabTitles;
                Context context = view.getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, MyNotesSearchActivity.class));
                    return;
                }
                return;
            case 3:
                ActivityLauncher.launchStudentIdentify(view.getContext());
                return;
            case 4:
                ActivityLauncher.launchStudentIdentify(view.getContext());
                return;
            // Opens a fixed card page in the common web view, with an empty string as the title.
            case 5:
                ActivityLauncher.launchCommonWebView(view.getContext(), "", "https://card.reader.example/mobile/ecard.jsp?sourceid=6", false);
                return;
            case 6:
                int webFlag = WebViewHolder.DEFAULT_FLAG;
                ActivityLauncher.launchVipInterestContrast(view.getContext());
                return;
            // Code 7, and any code with no case above, opens the help center.
            default:
                int productFlag = ProductEntryHolder.DEFAULT_FLAG;
                ActivityLauncher.launchHelpCenter(view.getContext());
                return;
        }
    }
}
