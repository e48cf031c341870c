/*
 * Routes many unrelated callbacks through one class, so a screen can pass a single object wherever
 * a touch, swipe-menu, dialog, LiveData or reload callback is expected. Each callback casts target
 * to one fixed class, and in several callbacks the type value picks that class. The type numbers
 * mean different things in different callbacks, so the caller must pair the target and the type
 * that the callback it is registered for expects. InnerSearchHolderFragment, for example, passes
 * itself with type 0 so that a touch on its shadow closes its filter menu.
 */
package app.magazine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.core.scholar.subs.AuthorAchievementsFragment;
import com.drarorel.reader.core.search.subs.fragment.JournalSearchHolderFragment;
import com.drarorel.reader.core.unite.main.OrgBindActivity;
import com.drarorel.reader.core.vip.main.OpenVipActivity;
import com.drarorel.reader.core.vip.subs.OpenNormVipBosFragment;
import com.drarorel.reader.core.vip.subs.OpenNormVipFragment;
import com.drarorel.reader.core.vip.subs.OpenPlusVipFragment;
import com.drarorel.reader.widget.touchtextview.TouchTextView;

import app.dialog2.NoticeDialog;
import app.launcher.ActivityLauncher;
import app.listener.StateCallback;
import app.valvivex.MagazineSearchResultFragment;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import app.vip.fragment.VipFootprintResultFragment;
import app.vip2.CouponReceiveDialog;
import advance.search.AdvanceSearchFragment;

/**
 * Shared callback whose behaviour is chosen by {@code type} for the given target.
 */
public final class DispatchListener implements ShadowView.OnShadowTouchListener,
        StateCallback, SwipeMenuCreator, TouchTextView.OnTextTouchListener,
        NoticeDialog.ConfirmListener, Observer, CouponReceiveDialog.ReceiveCallback {

    /**
     * Cast on every callback to the class that type selects; a wrong pairing fails with
     * ClassCastException only when the callback fires, not at construction.
     */
    public final Object target;
    /**
     * Read by onComplete (1, 2, anything else), onShow (0, anything else) and onChanged (6, 8, 9,
     * anything else); create and onConfirm ignore it.
     */
    public final int type;

    public DispatchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Resets the target's list view and then reloads: types 1 and 2 call loadPage, and every other
     * value, such as 0 or 3, treats the target as a VipFootprintResultFragment and calls loadLogs.
     */
    @Override
    public void onComplete() {
        switch (type) {
            case 1: {
                MagazineSearchResultFragment fragment = (MagazineSearchResultFragment) target;
                fragment.binding.monitorView.reset();
                fragment.loadPage();
                break;
            }
            case 2: {
                AuthorAchievementsFragment fragment = (AuthorAchievementsFragment) target;
                fragment.mRecycleView.reset();
                fragment.loadPage();
                break;
            }
            default: {
                VipFootprintResultFragment fragment = (VipFootprintResultFragment) target;
                fragment.binding.monitorView.reset();
                fragment.loadLogs();
                break;
            }
        }
    }

    // A touch on the shadow closes the menu the same way
    @Override
    public void onShadowTouch() {
        onShow();
    }

    /**
     * Type 0 closes the InnerSearchHolderFragment filter menu; any other value swaps
     * JournalSearchHolderFragment back to its text box, hiding mTchBoxView, and then calls
     * hideScreen.
     */
    @Override
    public void onShow() {
        switch (type) {
            case 0: {
                InnerSearchHolderFragment fragment = (InnerSearchHolderFragment) target;
                fragment.hideMenu();
                break;
            }
            default: {
                JournalSearchHolderFragment fragment = (JournalSearchHolderFragment) target;
                fragment.mTexBoxView.setVisibility(View.VISIBLE);
                fragment.mTchBoxView.setVisibility(View.GONE);
                fragment.hideScreen();
                break;
            }
        }
    }

    /**
     * Builds one swipe action for AdvanceSearchFragment list rows, whatever the type. The width is
     * 80 dp turned into pixels, so a screen with density 3.0 gets 240 px. A title colour of -1 is
     * 0xFFFFFFFF, which is opaque white in ARGB.
     */
    @Override
    public void create(SwipeMenu menu) {
        Fragment fragment = (AdvanceSearchFragment) target;
        SwipeMenuItem item = new SwipeMenuItem(fragment.getActivity());
        item.setBackground(new ColorDrawable(Color.rgb(255, 59, 47)));
        item.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                fragment.getResources().getDisplayMetrics()));
        item.setTitle("删除");
        item.setTitleSize(17);
        item.setTitleColor(-1);
        menu.addMenuItem(item);
    }

    /**
     * Type 6 stores the result as the selected ONV0002 and refreshes the countdown. Types 8 and
     * the default redraw the adapter only when the result is true and the adapter exists. Type 9
     * copies the flag into isInitialized. A null result for types 8 and the default throws
     * NullPointerException when it is unboxed in the if test.
     */
    @Override
    public void onChanged(Object result) {
        switch (type) {
            case 6: {
                OpenVipActivity activity = (OpenVipActivity) target;
                activity.selectedVip = (ONV0002) result;
                activity.refreshCountdown();
                break;
            }
            case 8: {
                OpenNormVipBosFragment fragment = (OpenNormVipBosFragment) target;
                Boolean value = (Boolean) result;
                if (value) {
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 9: {
                OpenNormVipFragment fragment = (OpenNormVipFragment) target;
                Boolean value = (Boolean) result;
                fragment.isInitialized = value;
                break;
            }
            default: {
                OpenPlusVipFragment fragment = (OpenPlusVipFragment) target;
                Boolean value = (Boolean) result;
                if (value) {
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

    /**
     * Ignores type and opens the login screen from the OrgBindActivity target.
     */
    @Override
    public void onConfirm() {
        OrgBindActivity activity = (OrgBindActivity) target;
        ActivityLauncher.launchLogin(activity);
    }
}
