/*
 * Hosts one content list for a category and rebuilds it whenever the sort order or the subcategory
 * changes. onViewCreated sets the hot/new radio state and the subcategory title from the RLA0001
 * argument, then adds the content fragment if the container is empty. onCheckedChanged and
 * onSelect update the category and replace the child with a new one built by
 * createContentFragment. As that child's MagazineHost, it fills or clears the subtitle with the
 * category count.
 */
package app.magazine;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0001;
import com.drarorel.reader.core.room.main.RoomBookActivity;

import callback.MagazineHost;
import app.databinding.RadioGroupBinding;
import app.dialog2.ActionClickListener;
import app.filter.SubCategoryPopup;
import app.fragment.BaseFragment;
import app.util.AppUtils;

public class RoomListHolderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,
        MagazineHost, SubCategoryPopup.SelectListener {

    public RLA0001 category;

    public RadioGroupBinding binding;

    public String orgId;

    /**
     * Index into RoomBookActivity.tabTitles for the subtitle; it also picks the child built in
     * createContentFragment.
     */
    public int type;

    public SubCategoryPopup subCateDialog;

    /**
     * Position of the last subcategory chosen in the popup, stored by onSelect.
     */
    public int selectedIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getParcelable("DATA");
            type = getArguments().getInt("TYPE");
            orgId = getArguments().getString("OrgId");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (RadioGroupBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_room_list_holder, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedState) {
        super.onViewCreated(v, savedState);
        // The listener is detached while the saved sort is checked, so the initial check does not
        // trigger onCheckedChanged and replace the child.
        binding.roleGroup.setOnCheckedChangeListener(null);
        binding.roleGroup.check(category.isHot() ? R.id.order_hot : R.id.order_new);
        binding.roleGroup.setOnCheckedChangeListener(this);
        binding.title.setText(category.getSubCate() == null ? "" : category.getSubCate().getCatename());
        // The subcategory title is shown, and so can be clicked, only when the category has
        // subcategories.
        binding.title.setVisibility(category.getSubcatelist() != null && category.getSubcatelist().size() != 0 ? View.VISIBLE : View.GONE);
        subCateDialog = new SubCategoryPopup(getContext(), category.getSubcatelist(), this);
        binding.title.setOnClickListener(new ActionClickListener(this, 16));
        // Adds the child only when the container is empty. A fragment already in it, such as one
        // restored from saved state, is left in place.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, createContentFragment());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onSelect(int index, RLA0001 subCategory) {
        selectedIndex = index;
        // The subcategory is stored on the category before the replacement, so the new child's
        // arguments carry it.
        category.setSubCate(subCategory);
        binding.title.setText(subCategory == null ? "" : subCategory.getCatename());
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, createContentFragment());
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A fresh child replaces the old one, so paging restarts at page 1 with the new sort.
        category.setHot(checkedId == R.id.order_hot);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, createContentFragment());
        transaction.commitAllowingStateLoss();
    }

    // type 1 lists books, any other type lists magazines
    public final Fragment createContentFragment() {
        if (type == 1) {
            Fragment fragment = new RoomBookListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("DATA", category);
            bundle.putString("OrgId", orgId);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            Fragment fragment = new MagazineListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("DATA", category);
            bundle.putString("OrgId", orgId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void showCount() {
        // The subtitle is HTML: the count in a coloured font, followed by the tab title for this
        // type.
        binding.subtitle.setText(Html.fromHtml(AppUtils.formatLocale("共<font color='#ff4625'>%d</font>种%s", category.getCount(), RoomBookActivity.tabTitles[type])));
    }

    @Override
    public void onBookListCleared() {
        binding.subtitle.setText("");
    }

    @Override
    public void onSubCateCleared() {
        binding.subtitle.setText("");
    }
}
