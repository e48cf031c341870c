/*
 * Gives fragments an activity-scoped ClearableViewModel and a broadcast receiver. The receiver
 * turns the login-success and RSS-change actions into the onLoginSuccess and onRssChanged hooks,
 * which subclasses override. Registering the receiver is left to subclasses.
 */
package app.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.LifecycleFragment;
import viewmodel3.ClearableViewModel;

public abstract class BaseEventFragment extends LifecycleFragment {

    public ClearableViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is scoped to the activity, so fragments of the same activity get one shared
        // instance; getActivity() must be non-null here.
        viewModel = new ViewModelProvider(getActivity()).get(ClearableViewModel.class);
    }

    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // TextUtils.isEmpty also rejects a null action, which the string switch would fail on.
            if (!TextUtils.isEmpty(intent.getAction())) {
                switch (intent.getAction()) {
                    case "com.drarorel.reader.user.login.success":
                        onLoginSuccess();
                        break;
                    // The quit action is matched but does nothing.
                    case "com.drarorel.reader.user.quit.success":
                        break;
                    case "com.drarorel.reader.journal.rss.change":
                        onRssChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //RSS订阅状态改变事件
    public void onRssChanged() {

    }

    //登陆成功
    public void onLoginSuccess() {

    }

    public void onSelectedChanged(boolean selected) {

    }

}
