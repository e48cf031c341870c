package app.search.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.drarorel.reader.core.mix.main.page.MixSearchResultActivity;

import app.util2.DensityUtils;

public class SearchDrawerListener extends DrawerLayout.f_2 {

    public final MixSearchResultActivity activity;

    public SearchDrawerListener(MixSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(View drawerView) {
        // Keeps the activity's opened flag in step with the drawer. b sets it and a clears it.
        this.activity.setDrawerOpened(true);
        // The keyboard is hidden only on b, never on a.
        DensityUtils.hideKeyboard(this.activity);
    }

    @Override
    public void a(View drawerView) {
        this.activity.setDrawerOpened(false);
    }

}
