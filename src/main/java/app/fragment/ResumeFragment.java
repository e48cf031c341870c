/*
 * Calls onVisible on each resume and onViewReady once the view is created, then sets viewCreated
 * so subclasses can tell whether their views exist.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

public abstract class ResumeFragment extends ButterKnifeFragment {

    public boolean viewCreated = false;

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    public void onVisible() {

    }

    public abstract void onViewReady();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
        // The flag is set after onViewReady, so it still reads false inside that call.
        viewCreated = true;
    }

}
