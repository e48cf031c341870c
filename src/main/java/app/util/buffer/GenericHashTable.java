/*
 * Maps int keys to values of any type, using separate chaining in an array of linked Entry
 * buckets. The key itself serves as the hash. Its sign bit is cleared and the result taken modulo
 * the table length to pick a bucket. put either replaces the value for an existing key or pushes a
 * new entry onto its bucket's head. When count reaches threshold, put first grows the table to
 * twice its size plus one and rehashes every entry. No method removes an entry. clone copies the
 * table and every entry chain but shares the stored values.
 */
package app.util.buffer;

public class GenericHashTable<V> implements Cloneable {
    public transient Entry<V>[] table;

    public transient int count;

    /**
     * Capacity times loadFactor, truncated. It starts at 112 for 150 buckets and becomes 225 after
     * the first growth to 301.
     */
    public int threshold;

    public float loadFactor;

    public static class Entry<V> {
        public int hash;
        public int key;
        public V value;
        public Entry<V> next;

        public Entry(int hash, int key, V value, Entry<V> next) {
            this.hash = hash;
            this.key = key;
            this.value = value;
            this.next = next;
        }

        @Override
        public Object clone() {
            // Copies the rest of the chain recursively, one call per entry. The value reference is
            // shared, not copied.
            return new Entry<V>(hash, key, value, (next != null) ? (Entry<V>) next.clone() : null);
        }
    }

    public GenericHashTable() {
        this.loadFactor = 0.75f;
        table = new Entry[150];
        threshold = (int) (150 * loadFactor);
    }

    public V put(int key, V value) {
        Entry<V>[] tab = table;
        int hash = key;
        // Clearing the sign bit keeps the index non-negative. Key -1 gives 2147483647 % 150 = 97.
        int index = (hash & 0x7FFFFFFF) % tab.length;

        // Replacing the value of an existing key returns the old value and never triggers growth.
        for (Entry<V> e = tab[index]; e != null; e = e.next) {
            if ((e.hash == hash) && (e.key == key)) {
                V old = e.value;
                e.value = value;
                return old;
            }
        }

        // Growth is checked only before a new key is added, so count can reach threshold and stay
        // there until the next insert.
        if (count >= threshold) {
            // 扩容并重新分配所有节点
            int oldCapacity = table.length;
            Entry<V>[] oldTable = table;
            int newCapacity = oldCapacity * 2 + 1;
            Entry<V>[] newTable = new Entry[newCapacity];
            threshold = (int) (newCapacity * loadFactor);
            table = newTable;

            // Each entry is pushed onto the head of its new bucket, which can reverse the order
            // within a chain.
            for (int oldIndex = oldCapacity; oldIndex-- > 0; ) {
                for (Entry<V> old = oldTable[oldIndex]; old != null; ) {
                    Entry<V> e = old;
                    old = old.next;

                    int newIndex = (e.hash & 0x7FFFFFFF) % newCapacity;
                    e.next = newTable[newIndex];
                    newTable[newIndex] = e;
                }
            }

            tab = table;
            // The index is recomputed because the table length has changed.
            index = (hash & 0x7FFFFFFF) % tab.length;
        }

        Entry<V> e = new Entry<>(hash, key, value, tab[index]);
        tab[index] = e;
        ++count;

        // Returns null for a new key, the same result as replacing an existing null value.
        return null;
    }

    public V get(int key) {
        Entry<V>[] tab = table;
        int hash = key;
        int index = (hash & 0x7FFFFFFF) % tab.length;
        for (Entry<V> e = tab[index]; e != null; e = e.next) {
            if ((e.hash == hash) && (e.key == key)) {
                return e.value;
            }
        }
        // A missing key and a key stored with a null value both return null.
        return null;
    }

    @Override
    public Object clone() {
        try {
            GenericHashTable t = (GenericHashTable) super.clone();
            // Gets a fresh bucket array so the copy and the original never share chains.
            t.table = new Entry[table.length];
            for (int i = table.length; i-- > 0; ) {
                t.table[i] = (table[i] != null) ? (Entry<V>) table[i].clone() : null;
            }
            return t;
        } catch (CloneNotSupportedException e) {
            // this shouldn't happen, since we are Cloneable
            throw new InternalError();
        }
    }

}
