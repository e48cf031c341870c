/*
 * Plain mutable record of an item's index, edges, size, timestamp and label.
 */
package layout;

public class ItemMetrics {
    public int index;
    public float top, left, right, bottom;
    public int width, height;
    public long timestamp;
    public String label;
}
