/*
 * A single holder class serves several kinds of list row; the type fixed at construction decides
 * which item bean and adapter classes bind casts its arguments to. Types 0 to 6 each name one
 * pairing, and any other value falls through to the RJD0600 and RjdAdapter pairing.
 */
package reader.ui.holder;

import adapter.FooterAdapter;

import android.view.View;

import app.adapter2.RnrResultAdapter;
import app.dictionary.adapter.DictionaryEntryAdapter;
import app.hmi.HmiAdapter;
import app.journal.JcdAdapter;
import app.journal.adapter.RjdAdapter;
import app.lists.BcsAdapter;

import audio.download.AudioChapterAdapter;

import com.drarorel.reader.bean.ADE.ADE0200;
import com.drarorel.reader.bean.BCS.BCS0100;
import com.drarorel.reader.bean.DEU.DEU0500;
import com.drarorel.reader.bean.HMI.HMI1700;
import com.drarorel.reader.bean.JCD.JCD0600;
import com.drarorel.reader.bean.JCD.JCD1000;
import com.drarorel.reader.bean.RJD.RJD0600;
import com.drarorel.reader.bean.RNR.RNR0400;

import model.ListItem;

import holder.BaseViewHolder;

public class MultiTypeHolder extends BaseViewHolder {
    /**
     * Must match both the adapter that creates the holder and the item class it binds; types 3 and
     * 4 both use JcdAdapter but expect JCD0600 and JCD1000 respectively.
     */
    public final int type;

    public MultiTypeHolder(View itemView, FooterAdapter adapter, int type) {
        super(itemView);
        this.type = type;
    }

    @Override
    public void bind(ListItem listItem, int listPos, FooterAdapter adapter) {
        switch (type) {
            case 0: {
                // A mismatched item or adapter throws ClassCastException here rather than binding
                // the wrong row.
                ADE0200 item = (ADE0200) listItem;
                AudioChapterAdapter album = (AudioChapterAdapter) adapter;
                break;
            }
            case 1: {
                BCS0100 item = (BCS0100) listItem;
                BcsAdapter album = (BcsAdapter) adapter;
                break;
            }
            case 2: {
                DEU0500 item = (DEU0500) listItem;
                DictionaryEntryAdapter album = (DictionaryEntryAdapter) adapter;
                break;
            }
            case 3: {
                JCD0600 item = (JCD0600) listItem;
                JcdAdapter album = (JcdAdapter) adapter;
                break;
            }
            case 4: {
                JCD1000 item = (JCD1000) listItem;
                JcdAdapter album = (JcdAdapter) adapter;
                break;
            }
            case 5: {
                HMI1700 item = (HMI1700) listItem;
                HmiAdapter album = (HmiAdapter) adapter;
                break;
            }
            case 6: {
                RNR0400 item = (RNR0400) listItem;
                RnrResultAdapter album = (RnrResultAdapter) adapter;
                break;
            }
            // Unexpected types such as 7 or -1 land here, so a bad value never fails at the switch
            // itself but can fail at these casts.
            default: {
                RJD0600 item = (RJD0600) listItem;
                RjdAdapter album = (RjdAdapter) adapter;
                break;
            }
        }
    }
}
