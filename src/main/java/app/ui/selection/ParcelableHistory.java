/*
 * Bounded, parcelable history of selections backed by an ArrayList, oldest first. add appends at
 * the end and evicts from the front once the cap is exceeded; changes notify every registered
 * listener, while next and previous find neighbours from the first equal occurrence of an item.
 * Writing to a Parcel stores the cap, the count and each item, and the private Parcel constructor
 * reads them back in that order; listeners are not written.
 */
package app.ui.selection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelableHistory<S extends Parcelable> implements SelectionHistory<S> {
    public final ArrayList<S> items = new ArrayList<>();
    public final List<ChangeListener<S>> changeListeners = new ArrayList<>();

    public final int maximum;

    public ParcelableHistory(int maximum) {
        // A cap of zero or less falls back to 100.
        this.maximum = maximum <= 0 ? 100 : maximum;
    }

    @Override
    public void add(S item) {
        if (item == null) {
            return;
        }
        // Compares by equals: after [A, B], adding B is ignored, but after [B, A] adding B
        // appends, because indexOf finds B at 0, not at the end.
        if (!items.isEmpty() && items.indexOf(item) == items.size() - 1) {
            // no op
            return;
        }
        items.add(item);
        // Evicts the oldest entries: with maximum 3 and [A, B, C], adding D gives [B, C, D].
        while (items.size() > maximum) {
            items.remove(0);
        }
        notifyListeners();
    }

    /**
     * @return 选择记录中的总数
     */
    public int size() {
        return items.size();
    }


    @Override
    public void clear() {
        items.clear();
        // Listeners are notified even when the list was already empty.
        notifyListeners();
    }

    @Override
    public void notifyListeners() {
        for (ChangeListener<S> changeListener : changeListeners) {
            changeListener.onChanged(this);
        }
    }

    @Override
    public void removeIf(ItemFilter<S> filter) {
        boolean changed = false;
        // Walking backwards means removing index i never shifts the lower indices still to be
        // visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            S item = items.get(i);
            if (filter.test(item)) {
                items.remove(i);
                if (!changed) {
                    changed = true;
                }
            }
        }
        // One notification covers any number of removals, and none is sent when nothing matched.
        if (changed) {
            notifyListeners();
        }
    }

    @Override
    public int indexOf(S item) {
        return items.indexOf(item);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public S next(S item) {
        final int index = items.indexOf(item);
        // Null when the item is absent or is the last entry; with duplicates the neighbour of the
        // first occurrence is returned.
        return index < 0 || index >= items.size() - 1 ? null : items.get(index + 1);
    }

    @Override
    public S previous(S item) {
        final int index = items.indexOf(item);
        // Null for an absent item (index -1) or the first entry.
        return index <= 0 ? null : items.get(index - 1);
    }

    @Override
    public void addListener(ChangeListener ChangeListener) {
        changeListeners.add(ChangeListener);
    }

    @Override
    public ArrayList<S> snapshot() {
        // clone gives a new list holding the same item references, so callers can change the list
        // without changing the history.
        return (ArrayList<S>) items.clone();
    }

    @Override
    public void truncateAfter(S item) {
        if (item == null) return;
        final int index = items.indexOf(item);
        // Nothing to drop when the item is absent or already last; otherwise, for [A, B, C, D],
        // truncating after B leaves [A, B].
        if (index < 0 || index >= items.size() - 1) {
            return;
        }
        // Clearing the subList view removes that whole range from the backing list in one step.
        items.subList(index + 1, items.size()).clear();
        notifyListeners();
    }

    @Override
    public void remove(S item) {
        // Removes only the first equal occurrence, and listeners hear of it only when one was
        // found.
        if (items.remove(item)) {
            notifyListeners();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: maximum, count, then each item.
        dest.writeInt(maximum);
        dest.writeInt(size());
        for (int i = 0; i < size(); i++) {
            dest.writeParcelable(items.get(i), flags);
        }
    }

    /**
     * The cap is restored as written, without the 100 fallback, and the listener list starts
     * empty.
     */
    private ParcelableHistory(Parcel in) {
        maximum = in.readInt();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // Items are loaded with this class's class loader, so their classes must be visible to
            // it.
            items.add(in.readParcelable(ParcelableHistory.class.getClassLoader()));
        }
    }

    public static final Creator<ParcelableHistory> CREATOR = new Creator<ParcelableHistory>() {
        @Override
        public ParcelableHistory createFromParcel(Parcel in) {
            return new ParcelableHistory(in);
        }

        @Override
        public ParcelableHistory[] newArray(int size) {
            return new ParcelableHistory[size];
        }
    };
}
