package support;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * The privacy settings' switch of personalised recommendations: its state is kept in the "Config" preferences under
 * "xRecommendState" (on when never set).
 */
public final class XRecommendStateListener implements CompoundButton.OnCheckedChangeListener {

    public final Context context;

    public XRecommendStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        context.getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putBoolean("xRecommendState", isChecked).apply();
    }
}
