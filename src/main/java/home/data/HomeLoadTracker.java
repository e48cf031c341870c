/*
 * Collects completion signals from the home-page requests in a shared static map and refreshes the
 * home screen once every expected request has answered. Callbacks report slot 0 for the carousel,
 * 1 for the CDB list and 2 for recommendations. When all have answered, cached data fills the
 * adapter and shows child 1; with no cache, child 2 and an error toast are shown.
 */
package home.data;

import android.util.SparseBooleanArray;
import android.widget.ViewAnimator;

import com.drarorel.reader.core.dictionary.turn.home.main.DicHomeActivity;

import app.session.UserPrefs;
import app.util.AppUtils;
import home.HomeView;

public class HomeLoadTracker {

    public static HomeView view;
    public static SparseBooleanArray loadedFlags = new SparseBooleanArray();

    public static void markLoaded(int index, boolean loaded) {
        // Completion counts keys, not values, so a failure counts as answered, and a repeated
        // index adds nothing. For example, 0 and 2 reported as failed still make a guest's count
        // reach 2.
        loadedFlags.put(index, loaded);
        // view holds the DicHomeActivity; once it is destroyed (view cleared), late answers do nothing.
        if (view == null) return;
        DicHomeActivity activity = (DicHomeActivity) view;
        if (AppUtils.hasHomeCache()) {
            if (isAllLoaded()) {
                activity.mSwipe.setRefreshing(false);
                activity.adapter.items = AppUtils.buildDiscoverItems();
                activity.adapter.notifyDataSetChanged();
                ViewAnimator animator = activity.mAnimator;
                if (animator != null) {
                    animator.setDisplayedChild(1);
                }
            }
        } else if (isAllLoaded()) {
            ViewAnimator animator = activity.mAnimator;
            if (animator != null) {
                animator.setDisplayedChild(2);
            }
            com.lanvarix.utils.library.ToastUtils.showErrorToast(activity, "加载失败");
        }
    }

    // Logged-in users wait for three requests, others for two
    public static boolean isAllLoaded() {
        return UserPrefs.isLoggedIn() ? loadedFlags.size() == 3 : loadedFlags.size() == 2;
    }
}
