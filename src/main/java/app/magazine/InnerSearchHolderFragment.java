/*
 * Shows a bar with three filter groups (theme, order and years) above a result area, and a
 * dropdown list that FilterAdapter fills with one group at a time. Tapping a group's container
 * opens its list, or closes the list if that group is already open. A touch on the shadow closes
 * it through DispatchListener type 0. showHolderContent replaces the result area with a new
 * InnerSearchResultFragment that receives a deep copy of searchData. YearPickCallback changes the
 * years filter and calls showHolderContent again, so the results follow the current filters.
 */
package app.magazine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ISH.ISH0001;

import app.databinding.ListBaseBinding;
import app.fragment.BaseFragment;
import app.util2.ObjectCloner;
import app.util2.ViewUtils;
import app.widget2.LinearDividerItemDecoration;
import ui.adapter.FilterAdapter;

public class InnerSearchHolderFragment extends BaseFragment implements FilterAdapter.OnFilterClickListener, View.OnClickListener {

    /**
     * Open group: -1 when closed, 0 theme, 1 order, 2 years; onClick compares it with the tapped
     * group to decide between toggling and switching.
     */
    public int selectedIndex = -1;
    /**
     * Read without a null check in onViewCreated, so the fragment needs a "DATA" argument holding
     * an ISH0001.
     */
    public ISH0001 searchData;
    public FilterAdapter adapter;

    public ListBaseBinding binding;

    /**
     * Both are loaded in onViewCreated, and showMenu and hideMenu rely on them being set before
     * they run.
     */
    public Animation enterAnim;
    public Animation exitAnim;

    public static final int typeCount = 0;

    public InnerSearchHolderFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        // With no arguments searchData stays null, and onViewCreated then fails on
        // searchData.getOrder().
        if (getArguments() != null) {
            searchData = (ISH0001) getArguments().getSerializable("DATA");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inner_search_holder, container, false);
        // Registers this fragment as the binding's click handler, which is how taps on the three
        // containers reach onClick.
        binding.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);

        enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.menu_anim_down);
        exitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.menu_anim_up);

        adapter = new FilterAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.color.cdddddd, false));
        binding.recyclerView.setAdapter(adapter);
        binding.shadowView.setOnTouchListener(new DispatchListener(this, 0));

        // The title shows the order filter, the left text the theme and the right text the years
        // alias; YearPickCallback updates the right text later.
        binding.titleText.setText(searchData.getOrder().getName());
        binding.leftText.setText(searchData.getTheme().getName());
        binding.rightText.setText(searchData.getYears().getAlias());

        // Loads results straight away with the filters passed in, before the user touches any
        // group.
        showHolderContent();
    }

    /**
     * The shadow is only made visible when it is GONE, so a second showMenu while a menu is open
     * leaves it alone. The arrows are reset to point down for all three groups.
     */
    public final void showMenu(int sel) {
        selectedIndex = sel;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.startAnimation(enterAnim);
        if (binding.shadowView.getVisibility() == View.GONE) {
            binding.shadowView.setVisibility(View.VISIBLE);
        }
        resetArrows();
    }

    /**
     * Clears the open group so that the next tap on any container opens a menu rather than closing
     * one.
     */
    public final void hideMenu() {
        selectedIndex = -1;
        binding.recyclerView.setVisibility(View.GONE);
        binding.recyclerView.startAnimation(exitAnim);
        binding.shadowView.setVisibility(View.GONE);
        resetArrows();
    }

    /**
     * Sets the down arrow on all three labels regardless of which group is open.
     */
    public final void resetArrows() {
        ViewUtils.setDrawableRight(binding.leftText.getContext(), binding.leftText, R.drawable.icon_inner_search_holder_arrow_down);
        ViewUtils.setDrawableRight(binding.titleText.getContext(), binding.titleText, R.drawable.icon_inner_search_holder_arrow_down);
        ViewUtils.setDrawableRight(binding.rightText.getContext(), binding.rightText, R.drawable.icon_inner_search_holder_arrow_down);
    }

    /**
     * Tapping a different group while a menu is open switches straight to it. For example, with
     * selectedIndex 0, a tap on the year container loads the years group into the adapter and
     * calls showMenu(2) without closing the menu first.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.inner_search_holder_themes_container) {
            if (selectedIndex == 0) {
                hideMenu();
            } else {
                adapter.setSelectedGroup(0, searchData.getTheme());
                showMenu(0);
            }
        } else if (v.getId() == R.id.inner_search_holder_relate_container) {
            if (selectedIndex == 1) {
                hideMenu();
            } else {
                adapter.setSelectedGroup(1, searchData.getOrder());
                showMenu(1);
            }
        } else if (v.getId() == R.id.inner_search_holder_year_container) {
            if (selectedIndex == 2) {
                hideMenu();
            } else {
                adapter.setSelectedGroup(2, searchData.getYears());
                showMenu(2);
            }
        }
    }

    /**
     * Each call replaces whatever result fragment is in the content container. If the copy or the
     * transaction throws, the exception is only printed and the previous result page stays.
     */
    public final void showHolderContent() {
        try {
            // Pass a copy so the result page cannot change the current filters
            ISH0001 data = (ISH0001) ObjectCloner.deepCopy(searchData);
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment fragment = new InnerSearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", data);
            fragment.setArguments(bundle);
            transaction.replace(R.id.inner_search_holder_content, fragment);
            // Unlike commit, this does not throw when it runs after the state has been saved,
            // though that transaction can be lost if the state is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
