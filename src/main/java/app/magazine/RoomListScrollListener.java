/*
 * Shows RoomBookListFragment's imageView only once its grid has scrolled past the first item,
 * rechecking on every scroll event.
 */
package app.magazine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RoomListScrollListener extends RecyclerView.OnScrollListener {

    public final RoomBookListFragment owner;

    public RoomListScrollListener(RoomBookListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The owner's grid uses a GridLayoutManager, a LinearLayoutManager subclass, so the cast
        // holds. With no manager, nothing changes.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager != null) {
            int firstVisibleItem = manager.findFirstVisibleItemPosition();
            // shown only once the list has scrolled past its first item
            owner.binding.imageView.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
