/*
 * Base for the mix search fragments. Each one gets a DrawerToggleListener taken from the context
 * it attaches to, which is cleared on detach. Also declares LayoutModeListener for content
 * fragments whose layout can be flipped.
 */
package com.drarorel.reader.core.mix.subs.frgm;

import android.content.Context;

import androidx.annotation.NonNull;

import app.fragment.ButterKnifeFragment;

public abstract class MixSubsFragment extends ButterKnifeFragment {

    public DrawerToggleListener filterListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves filterListener null.
        if(context instanceof DrawerToggleListener) {
            filterListener = (DrawerToggleListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        filterListener = null;
    }

    public interface DrawerToggleListener {
        void toggleDrawer();
    }

    public interface LayoutModeListener {
        void toggleLayoutMode();
    }
}
