/*
 * Supplies one NoteListFragment per notes tab to a ViewPager2 and tells each fragment its tab
 * index. The page count follows MyNotesActivity.tabTitles, so adding a title adds a page.
 */
package app.adapter2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.notes.ui.NoteListFragment;

import com.drarorel.reader.core.reader.main.MyNotesActivity;

/**
 * 笔记分页适配器
 *
 */
public class NotesPagerAdapter extends FragmentStateAdapter {

    public NotesPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new NoteListFragment();
        Bundle arguments = new Bundle();
        // Passing the index as an argument, not a field, lets the fragment read it again after the
        // system recreates it.
        arguments.putInt("Position", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return MyNotesActivity.tabTitles.length;
    }

}
