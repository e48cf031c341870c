/*
 * Dialog base carrying a display message and one typed item.
 */
package follow;

import com.lanvarix.action.library.ActionDialog;

public abstract class BaseBeanDialog<T extends BaseBeanDialog, M> extends ActionDialog {

    public String message;
    public M item;
}
