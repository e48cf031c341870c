package receiver;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.fragment.ButterKnifeFragment;

/**
 * A fragment with its layout bound by ButterKnife that listens for the app's account and file
 * events while it exists: its subclass registers the events it wants in registerEvents, once the
 * fragment is created, and drops them in unregisterEvents when it is destroyed.
 */
public abstract class BaseFragment extends ButterKnifeFragment {

    public abstract void registerEvents();

    public abstract void unregisterEvents();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEvents();
    }

    @Override
    public void onDestroy() {
        unregisterEvents();
        super.onDestroy();
    }
}
