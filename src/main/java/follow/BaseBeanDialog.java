package follow;

import com.lanvarix.action.library.a_2;

/**
 * Subclasses read message and item when their view is created.
 */
public abstract class BaseBeanDialog<T extends BaseBeanDialog, M> extends a_2<T> {

    public String message;
    public M item;
}
