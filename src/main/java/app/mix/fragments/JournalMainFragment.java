/*
 * MixSubsFragment subclass whose only change is returning frgm_journal_main from getLayoutId.
 */
package app.mix.fragments;

import com.drarorel.reader.R;
import com.drarorel.reader.core.mix.subs.frgm.MixSubsFragment;

public class JournalMainFragment extends MixSubsFragment {

    @Override
    public int getLayoutId() {
        return R.layout.frgm_journal_main;
    }


}
