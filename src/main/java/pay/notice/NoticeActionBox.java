/*
 * Base action box holding the Messenger and hint text that notice popups display.
 */
package pay.notice;

import com.drarorel.reader.core.pay.model.Messenger;
import com.lanvarix.action.library.ActionBox;

//【消息提示盒子】
public abstract class NoticeActionBox<T extends NoticeActionBox> extends ActionBox<T> {
    public Messenger messenger;
    public String hint;
}
