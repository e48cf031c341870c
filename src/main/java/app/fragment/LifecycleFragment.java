/*
 * Adds a data lifecycle to ResumeFragment: initData runs in onCreate before any view exists, and
 * releaseData runs in onDestroy after the superclass teardown.
 */
package app.fragment;

import android.os.Bundle;

public abstract class LifecycleFragment extends ResumeFragment {

    public abstract void initData();

    public abstract void releaseData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseData();
    }
}
