/*
 * Serves as one holder for several item kinds, where a type number given at construction selects
 * which bean class and adapter class bind casts to. Each branch only performs the two casts and
 * sets no views. The click callback passed to the constructor is not stored or used.
 */
package app.holder5;

import android.view.View;

import com.drarorel.reader.bean.DDE.DDE0600;
import com.drarorel.reader.bean.DSH.DSH0300;
import com.drarorel.reader.bean.HMI.HMI0300;
import com.drarorel.reader.bean.ISH.ISH0100;
import com.drarorel.reader.bean.JCD.JCD0900;
import com.drarorel.reader.bean.RNR.RNR0300;
import com.drarorel.reader.bean.RSH.RSH0100;

import app.adapter.DshAdapter;
import holder.BaseViewHolder;
import app.journal.JcdAdapter;
import app.hmi.HmiAdapter;
import app.adapter2.RnrResultAdapter;
import app.journal.adapter.RshAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import ui.adapter.IshAdapter;
import app.adapter4.DdeItemAdapter;

public class TypedHolder extends BaseViewHolder {

    /**
     * Fixed for the life of the holder, so a recycled instance always applies the same branch; the
     * creator must pass the type that matches the items this holder will be bound to.
     */
    public final int type;

    public TypedHolder(View itemView, FooterAdapter callBack, int type) {
        super(itemView);
        this.type = type;
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter outerAdapter) {

        // Types 0 to 5 map to DDE0600, DSH0300, JCD0900, HMI0300, RNR0300 and RSH0100, each with
        // its own adapter. Any other value, such as 6 or -1, takes the default branch and expects
        // an ISH0100 item with an IshAdapter. A mismatched pairing throws ClassCastException.
        switch (type) {
            case 0: {
                DDE0600 bean = (DDE0600) listItem;
                DdeItemAdapter adapter = (DdeItemAdapter) outerAdapter;

                break;
            }
            case 1: {
                DSH0300 bean = (DSH0300) listItem;
                DshAdapter adapter = (DshAdapter) outerAdapter;
                break;
            }
            case 2: {
                JCD0900 bean = (JCD0900) listItem;
                JcdAdapter adapter = (JcdAdapter) outerAdapter;
                break;
            }
            case 3: {
                HMI0300 bean = (HMI0300) listItem;
                HmiAdapter adapter = (HmiAdapter) outerAdapter;
                break;
            }
            case 4: {
                RNR0300 bean = (RNR0300) listItem;
                RnrResultAdapter adapter = (RnrResultAdapter) outerAdapter;
                break;
            }
            case 5: {
                RSH0100 bean = (RSH0100) listItem;
                RshAdapter adapter = (RshAdapter) outerAdapter;
                break;
            }
            default: {
                ISH0100 bean = (ISH0100) listItem;
                IshAdapter adapter = (IshAdapter) outerAdapter;
                break;
            }
        }
    }
}
