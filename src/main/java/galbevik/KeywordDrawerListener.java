/*
 * Syncs the keyword drawer with the current dictionary search tab. Opening the drawer refreshes
 * the filter manager for that tab. Closing it rebuilds the tab's keyword set and reloads the tab's
 * results only when that set differs from the tab filter's keywords.
 */
package galbevik;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.drarorel.reader.core.dictionary.turn.search.base.DsrBaseActivity;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;

import app.galbevik.filter.DsrContainerFragment;
import log.Logger2;

import java.util.Collections;
import java.util.List;

public class KeywordDrawerListener extends DrawerLayout.SimpleDrawerListener {

    public final DsrBaseActivity activity;

    public KeywordDrawerListener(DsrBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.setDrawerState(false);
        activity.filterManager.update(activity.mViewPager.getCurrentItem());
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.setDrawerState(true);
        int position = activity.mViewPager.getCurrentItem();
        DsrContainerFragment fragment = (DsrContainerFragment) activity.pagerAdapter.getItem(position);
        List<KeyWord> keyWords = DsrBaseActivity.keyWordsOfTab(position);
        // The tab's own keyword goes first, so the list holds the full set the filter would carry.
        keyWords.add(0, fragment.keyWord);
        List<KeyWord> filterKeywords = fragment.filter.getKeywords();
        // Reload only when the chosen keywords differ from the current filter
        boolean changed;
        // When each side has exactly one keyword, the sets count as unchanged without comparing
        // them.
        if (filterKeywords.size() == 1 && keyWords.size() == 1) {
            changed = false;
        } else {
            // Sorting both lists in place by KeyWord's natural order lets equals ignore order, and
            // the filter's own list is reordered too. For example, filter [B, A] against chosen
            // [A, B] comes out equal, so nothing reloads.
            Collections.sort(filterKeywords);
            Collections.sort(keyWords);
            Logger2.log("" + filterKeywords.toString());
            Logger2.log("" + keyWords.toString());
            changed = !filterKeywords.equals(keyWords);
        }
        if (changed) {
            // Changing the filter's keywords and then re-adding the result fragment makes the tab
            // reload with the new set.
            fragment.filter.setKeywords(keyWords);
            fragment.addDsrFragment();
        }
        // The screen marker is lit whenever the tab has any chosen keywords.
        activity.mScreenHolder.setSelected(DsrBaseActivity.keyWordsOfTab(position).size() > 0);
    }

}
