/*
 * Callbacks that receive a chosen Palette, changes to the app bar's vertical offset, and a reload
 * request.
 */
package callbacks;

import com.google.android.material.appbar.AppBarLayout;

public interface AppBarCallback {

    void onSelected(androidx.palette.graphics.Palette palette);

    void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);

    void onReload();

}
