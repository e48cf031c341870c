package inject;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds a screen's views and sets the look of its status bar text.
 */
public class ActivityInjector {

    /**
     * Binds the activity's ButterKnife fields and click handlers to its content. Call it after the
     * content is set and before the bound fields are used.
     */
    public static void inject(Activity activity) {
        ButterKnife.bind(activity);
    }

    /**
     * Dark text and icons, for light status bars. The layout flags already set are kept.
     */
    public static void setDarkStatusText(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Light text and icons, for dark or colored status bars.
     */
    public static void setLightStatusText(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
