package support;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * The privacy settings' switch of journal recommendations: its state is kept in the "Config" preferences under
 * "jouRecState" (on when never set).
 */
public final class JouRecStateListener implements CompoundButton.OnCheckedChangeListener {

    public final Context context;

    public JouRecStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        context.getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putBoolean("jouRecState", isChecked).apply();
    }
}
