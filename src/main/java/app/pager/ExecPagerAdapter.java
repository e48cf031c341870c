package app.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the audio download manager: one fragment per page, in the order given. The pages live
 * in the activity's fragment manager and follow the owner's lifecycle.
 */
public class ExecPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public ExecPagerAdapter(FragmentActivity activity, LifecycleOwner owner, List<Fragment> fragments) {
        super(activity.getSupportFragmentManager(), owner.getLifecycle());
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
