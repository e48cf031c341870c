/*
 * Caps a LinkedHashMap at a fixed entry count, dropping the earliest-inserted entry whenever a put
 * pushes the size past the cap.
 */
package app.lru;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @description: 容量有限的Map，超出容量时移除最早的条目
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {

    private final int volume;

    public LruMap(int initCapacity) {
        volume = initCapacity;
    }

    public boolean isFull() {
        return this.size() == volume;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        //超出初始容量
        return this.size() > volume;
    }
}
