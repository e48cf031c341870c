/*
 * Shows the notes screen as swipeable pages from NotesPagerAdapter, with a tab strip kept in step
 * by TabLayoutMediator, whose tab setup comes from MultiModeHandler.notesTabs. beforeSetContent
 * sets the layout and finds both views, so it has to run before init, which uses them.
 */
package com.drarorel.reader.core.reader.main;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.base2.ConditionalStatusBarActivity;
import app.dialog2.ClickHandler;
import app.audio.callbacks.ClickActionListener;
import app.bookshelf.callbacks.MultiModeHandler;
import app.adapter2.NotesPagerAdapter;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class MyNotesActivity extends ConditionalStatusBarActivity {
    public static final String[] tabTitles = {"全部", "文献", "图书", "期刊", "文集"};
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public void beforeSetContent() {
        setContentView(R.layout.activity_my_notes);
        tabLayout = findViewById(R.id.mTabLayout);
        viewPager = findViewById(R.id.mViewPager2);
    }

    @Override
    public void init() {
        viewPager.setAdapter(new NotesPagerAdapter(this));
        // attach links the tab strip to the pager, so the tabs are created and selection stays in
        // sync in both directions.
        new TabLayoutMediator(tabLayout, viewPager, MultiModeHandler.notesTabs).attach();
        findViewById(R.id.search).setOnClickListener(ClickActionListener.searchAction);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(this, 10));
    }
}
