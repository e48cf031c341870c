/*
 * Collects load reports from the two journal home blocks. Once both have reported, it rebuilds the
 * host fragment's list items, attaches the adapter and shows the content child.
 */
package app.journal.blocks;

import android.util.SparseBooleanArray;
import android.widget.ViewAnimator;

import com.drarorel.reader.core.journal.home.frgm.JournalBlockHomeFragment;

import java.util.Objects;

import adapter.FooterAdapter;
import app.util.AppUtils;

public class JournalBlockLoader {
    /**
     * Keyed by block index 0 or 1. size() counts distinct keys, so a second report from the same
     * block does not count twice.
     */
    public static SparseBooleanArray loadedBlocks = new SparseBooleanArray();
    public static BlockHost host;

    public static void markLoaded(int item, boolean isOk) {
        loadedBlocks.put(item, isOk);
        // host must be set to a JournalBlockHomeFragment before any report arrives. A null host
        // fails requireNonNull, and another type fails the cast.
        JournalBlockHomeFragment fragment = (JournalBlockHomeFragment) host;
        Objects.requireNonNull(fragment);
        // show the page once both blocks have reported back
        if (loadedBlocks.size() == 2) {
            FooterAdapter adapter = fragment.adapter;
            if (adapter != null && fragment.mTangram != null) {
                // The stored isOk flags are not read here, so the page is shown once both keys
                // exist, whether the loads succeeded or failed.
                adapter.items = AppUtils.buildJournalItems();
                fragment.mTangram.setCompatAdapter(fragment.adapter);
                ViewAnimator mAnimator = fragment.mAnimator;
                if (mAnimator != null) {
                    mAnimator.setDisplayedChild(1);
                }
            }
        }
    }

    public interface BlockHost {

    }
}
