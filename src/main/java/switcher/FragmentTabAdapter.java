package switcher;

import androidx.fragment.app.Fragment;

/**
 * The tabs a {@link FragmentSwitcher} shows: how many, the fragment of each and the tag it is
 * added under.
 */
public interface FragmentTabAdapter {

    int getCount();

    Fragment createFragment(int position);

    String getPageTitle(int position);

    /**
     * A new fragment for the tab; the switcher adds it once and shows or hides it after that.
     */
    default Fragment getFragment(int position) {
        return createFragment(position);
    }

    default String getFragmentTag(int position) {
        return "fragment_tab_" + position;
    }
}
