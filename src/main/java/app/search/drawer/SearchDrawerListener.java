package app.search.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.drarorel.reader.core.mix.main.page.MixSearchResultActivity;

import app.util2.DensityUtils;

public class SearchDrawerListener extends DrawerLayout.SimpleDrawerListener {

    public final MixSearchResultActivity activity;

    public SearchDrawerListener(MixSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Keeps the activity's opened flag in step with the drawer: opening sets it, closing clears it.
        this.activity.setDrawerOpened(true);
        // The keyboard is hidden only on opening, never on closing.
        DensityUtils.hideKeyboard(this.activity);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        this.activity.setDrawerOpened(false);
    }

}
