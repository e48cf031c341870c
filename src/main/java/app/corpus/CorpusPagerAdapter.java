/*
 * Supplies two pages, titled Latest and Hot, each a new CorpusFragment that gets the same code and
 * a different ORDER argument.
 */
package app.corpus;

import androidx.fragment.app.FragmentStatePagerAdapter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.core.corpus.subs.fragment.CorpusFragment;

public class CorpusPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Both getCount and getPageTitle read this array, so its length fixes the page count at 2.
     */
    public String[] titles = {"最新","热门"};
    public String code;
    public CorpusPagerAdapter(FragmentManager fm, String code) {
        super(fm);
        this.code = code;
    }
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 is ordered by time; any other index gets hot.
        if(position == 0){
            return newInstance(code,"time");
        }

        return newInstance(code, "hot");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * The values travel in the fragment's arguments Bundle under CODE and ORDER, which the
     * fragment keeps when the system recreates it.
     */
    private Fragment newInstance(String code, String order) {
        Fragment fragment = new CorpusFragment();
        Bundle args = new Bundle();
        args.putString("CODE", code);
        args.putString("ORDER", order);
        fragment.setArguments(args);
        return fragment;

    }
}
