/*
 * Base fragment that takes its host activity as a LoadCallback on attach. performAction reports
 * the fragment through that callback's onLoadFailure and then runs the onActionPerformed hook.
 * Header and footer setup are empty hooks.
 */
package app.fragment;

import android.content.Context;
import android.view.ViewGroup;

import com.lanvarix.utils.library.ToastUtils;

import pay.loader.LoadCallback;

public abstract class ActionFragment extends BaseFragment {

    public LoadCallback action;

    public void setupHeader(ViewGroup container) {

    }

    public void setupFooter(ViewGroup container) {

    }

    public void performAction() {
        if (null != action) {
            // The callback runs before the subclass hook.
            action.onLoadFailure(this);
            onActionPerformed();
        }
    }

    public void onActionPerformed() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement LoadCallback leaves action null, so performAction does
        // nothing, and a toast reports the problem.
        if (context instanceof LoadCallback) {
            action = (LoadCallback) context;
        } else {
            ToastUtils.showInfoToast(context, "Activity 必须实现 IAction");
        }
    }
}
