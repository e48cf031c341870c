/*
 * Contract for an ordered selection history that finds neighbours, removes items by filter or by
 * range, notifies ChangeListeners and can be written to a Parcel; ParcelableHistory implements it.
 */
package app.ui.selection;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 可序列化的历史队列。
 */
public interface SelectionHistory<S> extends Parcelable {

    void add(S selection);

    void clear();

    void notifyListeners();

    void removeIf(ItemFilter<S> filter);

    int indexOf(S item);

    boolean isEmpty();

    S next(S item);

    S previous(S item);

    void addListener(ChangeListener<S> ChangeListener);

    ArrayList<S> snapshot();

    /**
     * 删除item之后的所有实例
     * @param item 实例对象
     */
    void truncateAfter(S item);

    void remove(S item);
}
