/*
 * Pager adapter with two pages for one author, built from the name and code given to the
 * constructor. The page count and tab titles both come from the titles array, and getItem builds a
 * new fragment for the requested position, passing it the author's name and code as arguments.
 */
package author;

import androidx.fragment.app.FragmentPagerAdapter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.core.scholar.subs.AuthorAchievementsFragment;
import com.drarorel.reader.core.scholar.subs.CooperationScholarFragment;

public class AuthorPagerAdapter extends FragmentPagerAdapter {
    public String authorCode;
    public String authorName;

    /**
     * The length of this array sets the page count, so adding a title adds a page, which getItem
     * then fills with the cooperation fragment.
     */
    public CharSequence[] titles = {"研究成果", "合作学者"};

    public AuthorPagerAdapter(FragmentManager fm, String name, String code) {
        super(fm);
        this.authorName = name;
        this.authorCode = code;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public final Fragment getItem(int position) {
        // Only position 0 gets the achievements fragment; every other position falls through to
        // the cooperation fragment. Both receive the same two argument keys.
        if (position == 0) {
            Fragment fragment = new AuthorAchievementsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("authorName", authorName);
            bundle.putString("authorCode", authorCode);
            fragment.setArguments(bundle);
            return fragment;
        }
        Fragment fragment = new CooperationScholarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("authorName", authorName);
        bundle.putString("authorCode", authorCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so a position outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
