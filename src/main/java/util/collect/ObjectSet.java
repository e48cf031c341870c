package util.collect;

/** An unordered set backed by an open-addressing table with linear probing. Keys are compared with
 * {@link Object#equals(Object)} and must not be null. */
public final class ObjectSet<T> {
	public T[] table;

	public int size;
	public int mask, threshold;

	/** Creates a new set with a table of 16 slots and a load factor of 0.75. */
	public ObjectSet () {
		// Rounds 15 up to a power of two: 32 - 28 = 4, so 1 << 4 = 16; masking needs a power of
		// two.
		int tableSize = 1 << 32 - Integer.numberOfLeadingZeros(15);
		mask = tableSize - 1;
		// 16 * 0.75 = 12, so the table grows when the twelfth key is added.
		threshold = (int)(tableSize * 0.75f);
		table = (T[])new Object[tableSize];
	}

	public boolean add (T key) {
		T keys[] = table;
		int mask = this.mask;
		// A null key throws here; null marks an empty slot in the table.
		int hashCode = key.hashCode();
		int index = hash(hashCode) & mask;
		T other = keys[index];
		if (other != null) {
			if (other.equals(key)) return false;
			while (true) {
				// Linear probing wraps past the end through the mask.
				index = (index + 1) & mask;
				other = keys[index];
				if (other == null) break;
				if (other.equals(key)) return false;
			}
		}
		keys[index] = key;
		if (++size >= threshold) {
			// Grow the table to twice its size and reinsert every key.
			T[] oldKeyTable = table;
			int oldIndex = oldKeyTable.length;
			int newSize = oldIndex << 1;
			int newMask = newSize - 1;
			Object[] newKeyTable = new Object[newSize];
			// Walks the old table from the end, skipping empty slots, until all size keys are
			// moved; no equals check is needed since keys are already distinct.
			for (int remaining = size; remaining-- != 0; ) {
				do {
					oldIndex--;
				} while (oldKeyTable[oldIndex] == null);
				int newIndex = hash(oldKeyTable[oldIndex].hashCode()) & newMask;
				while (newKeyTable[newIndex] != null) newIndex = (newIndex + 1) & newMask;
				newKeyTable[newIndex] = oldKeyTable[oldIndex];
			}
			this.mask = newMask;
			threshold = (int)(newSize * 0.75f);
			table = (T[])newKeyTable;
		}
		return true;
	}

	/** Shift entries back to fill in the gap. */
	public boolean removeAndShift (int i, T[] keys, int mask) {
		// Caller must pass the slot of an existing key with the current table and mask; size drops
		// unconditionally.
		size--;

		int next = i + 1;

		while (true) {
			next &= mask;
			T key = keys[next];
			if (key == null) {
				keys[i] = null;
				return true;
			}

			final int placement = hash(key.hashCode()) & mask;

			// A key moves back into the gap unless its home slot lies cyclically in (i, next]; the
			// two branches handle next wrapping below i.
			if (i <= next ? i >= placement || placement > next : i >= placement && placement > next) {
				keys[i] = key;
				i = next;
			}

			next++;
		}
	}

	public static int hash (int x) {
		// Multiplies to mix bits, then folds the high half into the low half, because the mask
		// keeps only the low bits.
		int h = x * 0x9e3779b9;
		return h ^ (h >>> 16);
	}
}
