/*
 * Insertion-ordered map kept as a doubly linked list of Node entries, with lookups done by a
 * linear scan from head. Every iterator handed out is registered as a RemoveListener, and remove
 * notifies each one before unlinking a node so that iterators can move past it. iterator() stops
 * at the tail it saw when it was created, while supportIterator follows the live links and so also
 * reaches entries added later.
 */
package collections;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Linked map that keeps insertion order; its iterators stay valid when entries are removed.
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Weak keys let iterators that are no longer referenced elsewhere be garbage-collected, after
     * which they get no remove callbacks.
     */
    public WeakHashMap<RemoveListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    public int size = 0;

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The end is fixed to the current tail, so entries put after this call are not returned by
        // this iterator.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    public interface RemoveListener<K, V> {
        void onEntryRemoved(Node<K, V> entry);
    }

    /**
     * Returns the first node whose key equals the given one, or null when there is none.
     */
    public Node<K, V> find(K key) {
        Node<K, V> current = head;
        while (current != null) {
            if (current.key.equals(key)) {
                break;
            }
            current = current.next;
        }
        return current;
    }

    public V putIfAbsent(K key, V v) {
        Node<K, V> entry = find(key);
        if (entry != null) {
            return entry.value;
        }
        put(key, v);
        return null;
    }

    public SafeIterator supportIterator() {
        SafeIterator iterator = new SafeIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Appends without checking for the key, so putting a key twice leaves two nodes, and find,
     * putIfAbsent and remove act on the earlier one.
     */
    public Node<K, V> put(K key, V v) {
        Node<K, V> newEntry = new Node<>(key, v);
        size++;
        if (tail == null) {
            head = tail = newEntry;
            return newEntry;
        }

        tail.next = newEntry;
        newEntry.prev = tail;
        tail = newEntry;
        return newEntry;
    }

    public V remove(@NonNull K key) {
        Node<K, V> toRemove = find(key);
        if (toRemove == null) {
            return null;
        }
        size--;
        // Iterators are told before the links change, because their handlers read the removed
        // node's prev and next, which are cleared at the end of this method.
        if (!iterators.isEmpty()) {
            for (RemoveListener<K, V> iter : iterators.keySet()) {
                iter.onEntryRemoved(toRemove);
            }
        }

        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            tail = toRemove.prev;
        }

        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    /**
     * Immutable entry, because setValue throws. Key and value must be non-null because equals and
     * hashCode call methods on both.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }


        @Override
        public String toString() {
            return key + "=" + value;
        }

        /**
         * Equal only to another Node with equal key and value, not to other Map.Entry types.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SafeIterableMap.Node)) {
                return false;
            } else {
                SafeIterableMap.Node entry = (SafeIterableMap.Node) obj;
                return this.key.equals(entry.key) && this.value.equals(entry.value);
            }
        }

        @Override
        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }
    }

    public abstract static class BaseIterator<K, V> implements Iterator<Map.Entry<K, V>>, SafeIterableMap.RemoveListener<K, V> {
        public Node<K, V> last, cursor;

        public BaseIterator(Node<K, V> start, Node<K, V> last) {
            this.last = last;
            this.cursor = start;
        }

        @Override
        public void onEntryRemoved(Node<K, V> entry) {
            // Take the list A, B, C with cursor B and last C. Removing B moves the cursor to C.
            // Removing C then finds it is both cursor and last, so both become null and iteration
            // ends. Removing C while the cursor is A instead pulls last back to B.
            if (last == entry && entry == cursor) {
                cursor = null;
                last = null;
            }

            if (last == entry) {
                last = previousNode(last);
            }
            if (cursor == entry) {
                cursor = cursor != last && last != null ? nextNode(cursor) : null;
            }
        }

        @Override
        public boolean hasNext() {
            return cursor != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> tmp = cursor;
            // Returns the current node and moves on; once the returned node is last, cursor
            // becomes null, so hasNext turns false.
            cursor = cursor != last && last != null ? nextNode(cursor) : null;
            return tmp;
        }

        public abstract Node<K, V> previousNode(Node<K, V> node);

        public abstract Node<K, V> nextNode(Node<K, V> node);
    }

    public static class AscendingIterator<K, V> extends BaseIterator<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public SafeIterableMap.Node<K, V> previousNode(SafeIterableMap.Node<K, V> node) {
            return node.prev;
        }

        @Override
        public SafeIterableMap.Node<K, V> nextNode(SafeIterableMap.Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Walks along prev links from start toward last by swapping the two directions.
     */
    public static class DescendingIterator<K, V> extends SafeIterableMap.BaseIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> last) {
            super(start, last);
        }

        @Override
        public SafeIterableMap.Node<K, V> previousNode(SafeIterableMap.Node<K, V> node) {
            return node.next;
        }

        @Override
        public SafeIterableMap.Node<K, V> nextNode(SafeIterableMap.Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Follows the live links rather than a fixed end, so it also returns entries appended during
     * iteration. The initial flag means no node has been returned yet, and next then starts from
     * the current head.
     */
    public class SafeIterator implements Iterator<Map.Entry<K, V>>, RemoveListener<K, V> {
        public Node<K, V> current;
        public boolean initial = true;

        @Override
        public void onEntryRemoved(Node<K, V> entry) {
            // When its current node is removed, it steps back to the prior node so that the next
            // call resumes at the removed node's successor. If the removed node was head, it
            // resets to initial. Example: with A, B, C and current A, removing A sets initial, and
            // next returns the new head B.
            if (entry == current) {
                current = current.prev;
                initial = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (initial) {
                return head != null;
            }
            return current != null && current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (initial) {
                initial = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another SafeIterableMap holding equal entries in the same order, so the
        // same pairs inserted in a different order compare unequal.
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }

        SafeIterableMap map = (SafeIterableMap) obj;
        if (size != map.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Map.Entry<K, V> next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }

        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public int hashCode() {
        // Sums the entry hashes, so the result does not depend on order even though equals does;
        // equal maps still get equal hashes.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }
}
