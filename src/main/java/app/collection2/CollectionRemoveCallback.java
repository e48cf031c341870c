/*
 * Handles the result of removing a favorite. On success it drops the item from the adapter's list
 * and redraws the list. Once the list is empty and the listener is set, it switches the fragment's
 * switcher to child 3. Failure changes nothing.
 */
package app.collection2;

import app.callback.ActionCallback;
import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.core.collection.subs.fragment.CollectionFragment;

/**
 * 删除收藏的回调
 */
public class CollectionRemoveCallback implements ActionCallback {

    public final CouAdapter adapter;
    public final COU0001 item;

    public CollectionRemoveCallback(CouAdapter adapter, COU0001 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {
        // The adapter's list is shared with the rows, so removal has to happen before the redraw.
        adapter.items.remove(item);
        adapter.notifyDataSetChanged();
        if (adapter.listener != null && adapter.items.size() < 1) {
            //移除了所有后，展示为空状态
            if (((CollectionFragment) adapter.listener).mSwitcherView != null) {
                ((CollectionFragment) adapter.listener).mSwitcherView.setDisplayedChild(3);
            }
        }
    }
}
