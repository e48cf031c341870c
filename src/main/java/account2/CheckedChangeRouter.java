/*
 * Routes a CompoundButton checked-change event by the kind code given at construction. Kind 0
 * forwards the event to the listener held by a PhoneRegisterFragment. Every other kind treats the
 * target as a PrivacySettingActivity and opens the system notification settings for this app. The
 * target must match the kind, or the cast throws ClassCastException.
 */
package account2;

import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import com.drarorel.reader.core.account.subs.PhoneRegisterFragment;
import com.drarorel.reader.core.tramp.PrivacySettingActivity;

import java.util.Objects;

public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public CheckedChangeRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                CompoundButton.OnCheckedChangeListener listener = ((PhoneRegisterFragment) target).checkedListener;
                // The fragment's listener may be unset, and then the event is dropped.
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            // isChecked is not read here, so switching the button either way opens the settings
            // screen.
            default: {
                PrivacySettingActivity activity = (PrivacySettingActivity) target;
                Objects.requireNonNull(activity);
                Intent localIntent = new Intent();
                // From API 26 the settings screen reads the package from the standard extra; older
                // releases read the app_package and app_uid extras instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    localIntent.putExtra("android.provider.extra.APP_PACKAGE",
                            activity.getPackageName());
                } else {
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    localIntent.putExtra("app_package", activity.getPackageName());
                    localIntent.putExtra("app_uid", activity.getApplicationInfo().uid);
                }
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(localIntent);
                break;
            }
        }
    }
}
