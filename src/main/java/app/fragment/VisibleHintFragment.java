/*
 * Works like ResumeFragment, except that onVisible is triggered by setUserVisibleHint(true)
 * instead of by resume.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

public abstract class VisibleHintFragment extends ButterKnifeFragment {

    public boolean viewCreated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // onVisible runs before super stores the hint, and it can run before the view exists;
        // check viewCreated before touching views.
        if (isVisibleToUser)
            onVisible();
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onVisible() {

    }

    public abstract void onViewReady();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
        viewCreated = true;
    }
}
