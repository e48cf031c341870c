package model;

import java.io.Serializable;
import java.util.Objects;

import border.ItemBorder;

/**
 * Common parent of every row bean shown by a FooterAdapter. The adapter reads the row's layout
 * from the ItemLayout annotation on the bean's class. A row added as part of a section carries
 * the section's border. Rows travel as Serializable extras; the border belongs to the list that
 * shows them and is not carried.
 */
public class ListItem implements Serializable {

    private transient ItemBorder border;

    public ItemBorder getBorder() {
        return border;
    }

    public void setBorder(ItemBorder border) {
        this.border = border;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListItem)) return false;
        return Objects.equals(border, ((ListItem) o).border);
    }

    @Override
    public int hashCode() {
        return border == null ? 0 : border.hashCode();
    }
}
