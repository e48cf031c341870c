/*
 * One listener class serves many screens. The constructor stores a target object and a kind
 * number, and each callback casts target to the type that callback needs. accept, onViewTap and
 * onComplete ignore kind. onConfirm, onChanged, onConfigureTab and onScroll switch on it, and any
 * kind not matched takes the default branch. A kind paired with a target of the wrong type fails
 * with ClassCastException at the first callback, so callers must pair the two the way each switch
 * expects.
 */
package app.room.handler;

import android.view.View;
import io.getstream.photoview.OnViewTapListener;
import com.drarorel.reader.reader.ReaderImageActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.bean.RLA.RLA0001;
import com.drarorel.reader.core.dictionary.turn.book.subs.DictionaryEntryFragment;
import com.drarorel.reader.core.dictionary.turn.search.subs.DsrDicFragment;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;
import com.drarorel.reader.core.room.main.RoomBookActivity;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchResultFragment;
import com.drarorel.reader.core.vip.main.OpenVipActivity;
import com.drarorel.reader.core.vip.subs.OpenNormVipFragment;
import com.drarorel.reader.core.vip.subs.OpenNormVipJouFragment;
import com.drarorel.reader.reader.NoteShareActivity;
import com.drarorel.reader.reader.OpenBookActivity;
import com.drarorel.reader.subs.scanner.QRCodeScannerActivity;
import calendar.CalendarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import app.ui.base.BaseActivity;
import io.reactivex.functions.Consumer;
import app.listener.ScrollCallback;
import app.listener.StateCallback;
import reader.ui.dialog.NoticeDialog;
import app.ui.permission.PermissionHelper;
import app.vip.VipTierPagerAdapter;

public final class MultiActionListener implements TabLayoutMediator.TabConfigurationStrategy, StateCallback, Observer, NoticeDialog.ConfirmCallback, Consumer, ScrollCallback, OnViewTapListener {
    /**
     * The object each callback acts on. Its required type depends on the callback and, in the
     * switching ones, on kind.
     */
    public final Object target;
    /**
     * Chooses the branch in the switching callbacks. Values mean only what each switch gives them,
     * so the same number can select different targets in different callbacks.
     */
    public final int kind;

    public MultiActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void accept(Object obj) {
        // Used as an RxJava Consumer. The emitted value must be a File, which is passed with the
        // target activity to OpenBookActivity.openBookFile.
        OpenBookActivity.openBookFile((OpenBookActivity) this.target, (File) obj);
    }

    /**
     * Ignores kind: a tap on the picture closes the image screen (target a ReaderImageActivity).
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        ((ReaderImageActivity) this.target).finish();
    }

    @Override
    public void onConfirm() {
        // Kind 7 requests the note share screen's storage permissions with a rationale and request
        // code 1000. Kind 10 requests the scanner's permissions with code 200. Any other kind asks
        // the target activity directly for write-storage permission with code 0. The default case
        // is written first, but Java still matches 7 and 10 before falling back to it.
        switch (kind) {
            default: {
                ((androidx.appcompat.app.AppCompatActivity) this.target).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                return;
            }
            case 7: {
                final NoteShareActivity activity = (NoteShareActivity) this.target;
                int i2 = NoteShareActivity.INITIAL_INDEX;
                PermissionHelper.requestPermissions(activity, activity.getString(R.string.rationale_storage), 1000, BaseActivity.requiredPermissions);
                return;
            }
            case 10: {
                final QRCodeScannerActivity activity = (QRCodeScannerActivity) this.target;
                int i2 = QRCodeScannerActivity.DEFAULT_CODE;
                PermissionGen.needPermission(activity, 200, HomeFragment.REQUIRED_PERMISSIONS);
                return;
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Kind 5 stores the emitted value as the normal VIP fragment's vipRequest. Every other
        // kind expects a Boolean with the journal VIP fragment as target, and refreshes that
        // fragment's list only when the value is true.
        switch (kind) {
            case 5: {
                ((OpenNormVipFragment) this.target).vipRequest = (ONV0002) obj;
                return;
            }
            default: {
                final OpenNormVipJouFragment fragment = (OpenNormVipJouFragment) this.target;
                final Boolean suc = (Boolean) obj;
                int i2 = OpenNormVipJouFragment.DEFAULT_SELECTION;
                if (suc) {
                    final RecyclerView.Adapter recyclerViewAdapter = fragment.adapter;
                    // The adapter may not be set yet. A true result that arrives before it is set
                    // changes nothing.
                    if (recyclerViewAdapter != null) {
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onConfigureTab(final TabLayout.Tab tab, final int n) {
        // Kind 0 titles each tab from the book activity's categories. Every other kind styles the
        // VIP tier tabs: position 0 gets the left layout, 1 the middle, and 2 or higher the right,
        // each with the titles entry at that position. If kind 0 finds a null list, the tab is
        // left untitled.
        switch (kind) {
            default: {
                final VipTierPagerAdapter vipTierPagerAdapter = (VipTierPagerAdapter) this.target;
                int i = OpenVipActivity.DEFAULT_FLAG;
                if (n == 0) {
                    tab.setText(VipTierPagerAdapter.titles[n]).setCustomView(R.layout.custom_open_vip_left_text);
                    return;
                }
                if (n == 1) {
                    tab.setText(VipTierPagerAdapter.titles[n]).setCustomView(R.layout.custom_open_vip_middle_text);
                    return;
                }
                tab.setText(VipTierPagerAdapter.titles[n]).setCustomView(R.layout.custom_open_vip_right_text);
                return;
            }
            case 0: {
                final List<RLA0001> cates = ((RoomBookActivity) this.target).cates;
                if (cates != null) {
                    // Position n reads cates directly, so tab 0 shows the all entry that the
                    // category loader inserts at index 0.
                    tab.setText(cates.get(n).getCatename());
                    return;
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // Retry path for search results: shows the loading state, then reloads using the
        // fragment's stored parameters and page number.
        final GeneralSearchResultFragment fragment = (GeneralSearchResultFragment) this.target;
        fragment.mRecycleView.showLoading();
        fragment.loadPage(fragment.paramsBean, fragment.page);
    }

    @Override
    public void onScroll() {
        // Kind 0 asks the dictionary entry fragment to load a relevant page for its current entry.
        // Every other kind reruns the dictionary search for the fragment's stored query.
        switch (kind) {
            default: {
                final DsrDicFragment fragment = (DsrDicFragment) this.target;
                fragment.loadResults(fragment.query);
                return;
            }
            case 0: {
                final DictionaryEntryFragment fragment = (DictionaryEntryFragment) this.target;
                fragment.loadRelevantPage(fragment.entry);
                return;
            }
        }
    }
}
