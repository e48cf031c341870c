/*
 * Builds one RoomListHolderFragment per page. Each page's arguments hold its own RLA0001 plus the
 * type and orgId, which are the same for every page. A null items list gives no pages.
 */
package ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.magazine.RoomListHolderFragment;

import com.drarorel.reader.bean.RLA.RLA0001;

import java.util.List;

public class RlaPagerAdapter extends FragmentStateAdapter {

    public List<RLA0001> items;
    public int type;
    public String orgId;

    public RlaPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<RLA0001> data, String orgId, int type) {
        super(fragmentActivity);
        this.items = data;
        this.type = type;
        this.orgId = orgId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new RoomListHolderFragment();
        Bundle bundle = new Bundle();
        // The argument keys are case-sensitive strings, so code that reads these arguments must
        // use "DATA", "TYPE" and "OrgId" exactly.
        bundle.putParcelable("DATA", items.get(position));
        bundle.putInt("TYPE", type);
        bundle.putString("OrgId", orgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
