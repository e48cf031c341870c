/*
 * Shared click handler whose integer index picks one navigation target. Depending on the index, it
 * opens an in-app screen through ActivityLauncher, starts an activity directly, or opens a web
 * page in the common web view. Nine preset instances cover indexes 0 to 8, so rows can attach the
 * same objects instead of making a listener per view. onClick reads the Context from the clicked
 * view each time, so one instance can serve any number of views.
 */
package app.cardpurchase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drarorel.reader.core.card.main.BuyYouthCardActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixSearchActivity;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;

public final class CardClickListener implements View.OnClickListener {

    /**
     * Index 0 opens the invoice screen; CardOrderHolder attaches this instance to its invoice
     * button.
     */
    public static final CardClickListener INVOICE                   = new CardClickListener(0);
    public static final CardClickListener OPEN_YOUTH_CARD           = new CardClickListener(1);
    public static final CardClickListener ZALSANIX_HOME                = new CardClickListener(2);
    public static final CardClickListener ZALSANIX_SEARCH              = new CardClickListener(3);
    public static final CardClickListener VIP_INTEREST_CONTRAST     = new CardClickListener(4);
    public static final CardClickListener HELP_CENTER               = new CardClickListener(5);
    public static final CardClickListener HELP_CENTER_SECONDARY     = new CardClickListener(6);
    public static final CardClickListener ECARD_MALL                = new CardClickListener(7);
    public static final CardClickListener ECARD_MOBILE              = new CardClickListener(8);

    /**
     * Selects the branch in onClick. Any value other than 0 to 7 lands in the default branch, the
     * same as 8.
     */
    public final int index;

    public CardClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                // 0400_发票
                ActivityLauncher.launchGetInvoice(v.getContext());
                break;
            }
            case 1: {
                // 打开青年卡购买页
                Context context = v.getContext();
                // The two branches that start an activity directly check for a null context first;
                // the ActivityLauncher branches pass the context on as is.
                if (context != null) {
                    Intent intent = new Intent(context, BuyYouthCardActivity.class);
                    intent.putExtra("TAG",0);
                    context.startActivity(intent);
                }
                break;
            }
            case 2:
                ActivityLauncher.launchZalsaNixHome(v.getContext());
                break;
            case 3:
                // ZalsaNix 搜索
                Context context = v.getContext();
                if (context != null) context.startActivity(new Intent(context, ZalsaNixSearchActivity.class));
                break;
            case 4: {
                ActivityLauncher.launchVipInterestContrast(v.getContext());
                break;
            }
            case 5: {
                ActivityLauncher.launchHelpCenter(v.getContext());
                break;
            }
            // Indexes 5 and 6 both open the help center.
            case 6:
                ActivityLauncher.launchHelpCenter(v.getContext());
                break;
            // The user id and login name are read when the click happens, so the link follows the
            // current login. Only the name is URI-encoded; for example, a space in it becomes %20.
            case 7:
                // ECARD_MALL
                ActivityLauncher.launchCommonWebView(
                    v.getContext(),
                    "",
                    "https://mall.shop.example//ecard/index.html?source=APP&u=" + UserPrefs.getUid() + "&n=" + Uri.encode(UserPrefs.getLoginName()),
                    false
                );
                break;
            case 8:
                // ECARD_MOBILE
            default:
                // Index 8 has no statements of its own and falls through to here, as does any
                // unknown index.
                ActivityLauncher.launchCommonWebView(v.getContext(), "", "https://card.shop.example/mobile/ecard.jsp?sourceid=6", false);
                break;
        }
    }
}
