package callbacks;

import com.google.android.material.appbar.AppBarLayout;

public interface AppBarCallback {

    void onSelected(w0.b_2 palette);

    void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);

    void onReload();

}
