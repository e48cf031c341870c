/*
 * Serves the owning PeriodOptionDialog's fragments list to a ViewPager2, one page per entry in
 * list order, so the list must be filled before this adapter is set.
 */
package pay.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class PeriodPagerAdapter extends FragmentStateAdapter {

    public final PeriodOptionDialog owner;

    public PeriodPagerAdapter(@NonNull PeriodOptionDialog owner, @NonNull Fragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return owner.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return owner.fragments.size();
    }

}
