/*
 * Lazily hosts one result list inside frame_dict_holder, chosen by the SORT argument and given the
 * same FILTER parcelable it was created with. onCreate reads both arguments, so the fragment needs
 * a Bundle that holds them. The child is added once, either from onActivityCreated when the page
 * is already visible or from onVisible after the view exists. hasLoaded blocks any second add.
 */
package app.galbevik.filter;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.turn.search.parm.Filter;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.subs.DsrDicFragment;
import com.drarorel.reader.core.dictionary.turn.search.subs.DsrEntFragment;
import com.drarorel.reader.core.dictionary.turn.search.subs.DsrPicFragment;

import app.fragment.VisibleHintFragment;

public class DsrContainerFragment extends VisibleHintFragment {

    public Filter filter;
    public KeyWord keyWord;

    public int sortType;
    /**
     * Set only after the child transaction commits, and stays true for this instance.
     */
    public boolean hasLoaded = false;

    @Override
    public void onVisible() {
        // A missing view and an earlier load both skip the add.
        if (!hasLoaded && viewCreated) {
            addDsrFragment();
        }
    }

    public final void addDsrFragment() {
        Fragment fragment = null;
        Bundle bundle;
        FragmentManager manager = getChildFragmentManager();
        // 0 gives DsrEntFragment, 1 DsrPicFragment and 2 DsrDicFragment; each gets a fresh Bundle
        // carrying the filter under FILTER.
        switch (sortType) {
            case 0:
                fragment = new DsrEntFragment();
                bundle = new Bundle();
                bundle.putParcelable("FILTER", filter);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new DsrPicFragment();
                bundle = new Bundle();
                bundle.putParcelable("FILTER", filter);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new DsrDicFragment();
                bundle = new Bundle();
                bundle.putParcelable("FILTER", filter);
                fragment.setArguments(bundle);
                break;
            default:
                break;
        }
        FragmentTransaction b_indicator = manager.beginTransaction();
        // replace swaps out any child already in the holder.
        b_indicator.replace(R.id.frame_dict_holder, fragment);
        b_indicator.commit();
        hasLoaded = true;
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dsr_ctn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortType = getArguments().getInt("SORT");
        filter = (Filter) getArguments().getParcelable("FILTER");
        // A Bundle without FILTER leaves filter null, and this call throws.
        keyWord = filter.getKeyWord();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page that is already visible when its activity is created.
        if (getUserVisibleHint()) {
            if (!hasLoaded) {
                addDsrFragment();
            }
        }
    }

}
