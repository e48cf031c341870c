/*
 * Shows two purchase panes inside a ViewAnimator and lets a RadioGroup choose which one is
 * visible. Once the view exists, onViewCreated puts a PurchaseFragment built from "4" and PCF0400
 * into one container and a PurchaseEntryPackFragment into the other, then registers this fragment
 * as the group's listener. onCheckedChanged then maps each of the two radio ids to switcher child
 * 0 or 1.
 */
package com.drarorel.reader.core.purchase.subs.fragment;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.ButterKnifeFragment;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCF.PCF0400;

public class PurchaseReferenceFragment extends ButterKnifeFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.select_view)
    public RadioGroup mSelectView;
    @BindView(R.id.reference_switcher)
    public ViewAnimator mSwitcherView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_reference;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child manager ties both embedded fragments to this fragment's lifecycle, so they are
        // removed along with it.
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = PurchaseFragment.newInstance("4", PCF0400.class);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.dic_content, fragment);
        // Commits even after state has been saved, in which case this replace can be lost when the
        // activity is restored.
        transaction.commitAllowingStateLoss();
        fragmentManager = getChildFragmentManager();
        fragment = new PurchaseEntryPackFragment();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.entry_content, fragment);
        transaction.commitAllowingStateLoss();
        mSelectView.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // A cleared group reports -1, which falls to default and leaves whichever pane is shown
        // unchanged.
        switch (id) {
            case R.id.select_dic_view:
                mSwitcherView.setDisplayedChild(0);
                break;
            case R.id.select_entry_view:
                mSwitcherView.setDisplayedChild(1);
                break;
            default:
                break;
        }
    }

}
