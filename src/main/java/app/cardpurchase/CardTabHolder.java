/*
 * Shows two tabs with a ViewPager, and each tab holds a BuyCardNoticeFragment. All wiring happens
 * once in the constructor, using the fragmentManager and names fields of the BccAdapter, so those
 * fields must be set before this holder is built. CardTabAdapter gives the first fragment names[0]
 * and the second names[1] under the key "VALUE". bind only casts its arguments and does not
 * refresh the tabs.
 */
package app.cardpurchase;

import androidx.fragment.app.FragmentPagerAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCC.BCC0500;
import com.google.android.material.tabs.TabLayout;

import adapter.FooterAdapter;
import app.lists.BccAdapter;
import app.cardsearch.BuyCardNoticeFragment;
import holder.BaseViewHolder;
import model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class CardTabHolder extends BaseViewHolder {
    public CardTabHolder(View itemView, BccAdapter adapter) {
        super(itemView);
        TabLayout tabLayout = itemView.findViewById(R.id.bcc_0500_tab);
        ViewPager viewPager = itemView.findViewById(R.id.bcc_0500_vp);
        // The pager is built here rather than in bind, so rebinding a recycled holder never
        // rebuilds its fragments.
        viewPager.setAdapter(new CardTabAdapter(adapter.fragmentManager, adapter.names));
        // The tab labels come from getPageTitle, that is, from the titles array.
        tabLayout.setupWithViewPager(viewPager);
    }

    public static class CardTabAdapter extends FragmentPagerAdapter {
        /**
         * getCount reads the length of this array, so fragments must hold the same number of
         * entries. The constructor keeps that true by adding exactly two.
         */
        public final String[] titles = {"期刊季卡/年卡", "博硕季卡/年卡"};
        public final List<Fragment> fragments = new ArrayList<>();

        private CardTabAdapter(FragmentManager manager, List<String> params) {
            super(manager);
            // A null or short list falls back to an empty string. For example, a names list with
            // one entry gives the second tab an empty "VALUE".
            String desc = params != null && params.size() > 0 ? params.get(0) : "";
            Fragment fragment = new BuyCardNoticeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("VALUE", desc);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            desc = params != null && params.size() > 1 ? params.get(1) : "";
            fragment = new BuyCardNoticeFragment();
            bundle = new Bundle();
            bundle.putString("VALUE", desc);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        @Override
        public int getCount() {
            // titles is final and set at declaration, so this always returns 2.
            return titles == null ? 0 : titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // position ranges over 0 and 1, the two fragments added in the constructor.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        // Nothing is drawn here; a non-BCC0500 item or a non-BccAdapter adapter still throws
        // ClassCastException.
        BCC0500 bcc0500 = (BCC0500) data;
        BccAdapter adapter1 = (BccAdapter) adapter;
    }
}
