package border;

/**
 * The slice [start, end) of an adapter list that one section of items occupies, and the index of
 * an item inside that slice. Grid decorations use it to tell which column an item sits in.
 */
public class ItemBorder {

    private final int start;
    private final int end;
    private final int index;

    public ItemBorder(int start, int end, int index) {
        this.start = start;
        this.end = end;
        this.index = index;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getIndex() {
        return index;
    }

    // Whether the adapter position lies inside this section
    public boolean isVisible(int position) {
        return position >= start && position < end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemBorder)) return false;
        ItemBorder that = (ItemBorder) o;
        return start == that.start && end == that.end && index == that.index;
    }

    @Override
    public int hashCode() {
        return (start * 31 + end) * 31 + index;
    }
}
