/*
 * Inflates the layout the subclass names, binds ButterKnife fields to it and then calls
 * setupViews. The Unbinder that bind returns is released in onDestroyView.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class ButterKnifeFragment extends Fragment {

    public View rootView;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after binding, so bound fields are already usable inside setupViews.
        setupViews(inflater, container);
        return rootView;
    }

    public void setupViews(LayoutInflater inflater, ViewGroup container) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against the case where onCreateView never ran and nothing was bound.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}
