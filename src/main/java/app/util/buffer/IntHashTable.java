/*
 * Maps int keys to int values with separate chaining, using the key itself as the hash. The bucket
 * index is the key with its sign bit cleared, modulo the table length. put replaces the value for
 * an existing key or adds a new entry at the head of its bucket. Once count reaches threshold, the
 * table grows to twice its size plus one and every entry is rehashed. clone copies the table and
 * each chain entry by entry.
 */
package app.util.buffer;

public class IntHashTable implements Cloneable {
    public transient Entry[] table;

    public transient int count;

    public int threshold;

    public float loadFactor;

    public IntHashTable() {
        this.loadFactor = 0.75f;
        table = new Entry[150];
        // 150 buckets at 0.75 give a threshold of 112.
        this.threshold = (int) (150 * loadFactor);
    }

    public int put(int key, int value) {
        Entry[] tab = table;
        int hash = key;
        int index = (hash & 0x7FFFFFFF) % tab.length;

        for (Entry e = tab[index]; e != null; e = e.next) {
            // An existing key gets its value replaced and the old value returned, with no growth
            // check.
            if ((e.hash == hash) && (e.key == key)) {
                int old = e.value;
                e.value = value;
                return old;
            }
        }

        // Growth runs only when a new key is about to be added. 150 buckets grow to 301, and the
        // threshold becomes 225.
        if (count >= threshold) {
            // 扩容并重新分配所有节点
            int oldCapacity = table.length;
            Entry[] oldTable = table;

            int newCapacity = oldCapacity * 2 + 1;
            Entry[] newTable = new Entry[newCapacity];

            threshold = (int) (newCapacity * loadFactor);
            table = newTable;

            for (int oldIndex = oldCapacity; oldIndex-- > 0; ) {
                for (Entry old = oldTable[oldIndex]; old != null; ) {
                    Entry e = old;
                    old = old.next;
                    int newIndex = (e.hash & 0x7FFFFFFF) % newCapacity;
                    e.next = newTable[newIndex];
                    newTable[newIndex] = e;
                }
            }

            tab = table;
            // The index is recomputed for the enlarged table before the new entry is linked in.
            index = (hash & 0x7FFFFFFF) % tab.length;
        }

        Entry e = new Entry(hash, key, value, tab[index]);
        tab[index] = e;
        count++;
        // Returns 0 for a new key, which looks the same as replacing a stored value of 0.
        return 0;
    }

    @Override
    public Object clone() {
        try {
            IntHashTable t = (IntHashTable) super.clone();
            // A fresh array, filled with copied chains, keeps the clone independent of this table.
            t.table = new Entry[table.length];
            for (int i = table.length; i-- > 0; ) {
                t.table[i] = (table[i] != null) ? (Entry) table[i].clone() : null;
            }
            return t;
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    public static class Entry {

        public int hash;
        public int key;
        public int value;
        public Entry next;

        public Entry(int hash, int key, int value, Entry next) {
            this.hash = hash;
            this.key = key;
            this.value = value;
            this.next = next;
        }

        @Override
        public Object clone() {
            // The rest of the chain is copied recursively, one call per entry.
            return new Entry(hash, key, value, (next != null) ? (Entry) next.clone() : null);
        }
    }
}
