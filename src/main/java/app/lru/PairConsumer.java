package app.lru;

/**
 * @description: 键值对消费者
 */
public interface PairConsumer<K, V> {
    /**
     * 需要实现的接受方法
     *
     * @param key
     * @param value
     */
    void accept(K key, V value);
}
