/*
 * MixSubsFragment subclass whose only change is returning frgm_entries_main from getLayoutId.
 */
package app.mix.fragments;

import com.drarorel.reader.R;
import com.drarorel.reader.core.mix.subs.frgm.MixSubsFragment;

public class EntriesMainFragment extends MixSubsFragment {

    @Override
    public int getLayoutId() {
        return R.layout.frgm_entries_main;
    }



}
