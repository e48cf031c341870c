package listener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Fixed tab labels for a TabLayoutMediator: tab i gets the i-th title.
 */
public enum TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * A dictionary's catalogue screen: the text catalogue, then the bookmarks.
     */
    CATALOG("目录", "书签");

    public final String[] titles;

    TabTitleStrategy(String... titles) {
        this.titles = titles;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        if (position >= 0 && position < titles.length) tab.setText(titles[position]);
    }
}
