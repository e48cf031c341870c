/*
 * One holder class serves many view types, each with its own item bean and adapter. The type is
 * fixed at construction, either as an explicit int or as 12 through the VfpAdapterFactory
 * constructor. bind switches on that type. Only the default branch touches a view, setting
 * mhi_0101_time from a VFP0100. The numbered cases 0 to 11 only cast the item and the adapter to
 * their expected types.
 */
package app.recycler.click;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import adapter.FooterAdapter;
import app.audioalbum.AudioAlbumAdapter;
import audio.download.AudioChapterAdapter;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0200;
import com.drarorel.reader.bean.ADE.ADE0300;
import com.drarorel.reader.bean.DEU.DEU0100;
import com.drarorel.reader.bean.DHI.DHI0300;
import com.drarorel.reader.bean.HMI.HMI1400;
import com.drarorel.reader.bean.JCD.JCD1100;
import com.drarorel.reader.bean.JMI.JMI0500;
import com.drarorel.reader.bean.PMI.PMI0800;
import com.drarorel.reader.bean.PPB.PPB0200;
import com.drarorel.reader.bean.PPP.PPP0300;
import com.drarorel.reader.bean.RHA.RHA0900;
import com.drarorel.reader.bean.RLA.RLA0300;
import com.drarorel.reader.bean.vfp.VFP0100;
import app.dictionary.adapter.DictionaryEntryAdapter;
import dictionary.home.DictionaryHomeAdapter;
import app.hmi.HmiAdapter;
import holder.BaseViewHolder;
import app.jmi.JmiListAdapter;
import app.journal.JcdAdapter;
import model.ListItem;
import pay.adapter.PrepaidAdapter;
import pay.adapter.SubscriptionAdapter;
import app.pmi.grid.PmiGridAdapter;
import app.reader.util.ReaderHelper;
import ui.adapter.RhaAdapter;
import ui.adapter.RlaAdapter;
import app.vip.VfpAdapterFactory;

public class MultiTypeHolder extends BaseViewHolder {
    /**
     * This value is set once and picks the cast pair in bind, so the creating adapter must pass
     * the type that matches the items it binds.
     */
    public final int viewType;

    public MultiTypeHolder(View itemView, FooterAdapter adapter, int type) {
        super(itemView);
        //这一步只是表明这个holder在不同ViewType中共用。
        viewType = type;
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        switch (viewType) {
            // A switch matches case labels regardless of where default is written, so only values
            // outside 0 to 11 reach here. For example, 12 from the second constructor does.
            default: {
                VFP0100 vfp0100 = (VFP0100) data;
                VfpAdapterFactory vfpAdapter = (VfpAdapterFactory) adapter;
                AppCompatTextView timeView = findView(R.id.mhi_0101_time);
                // ReaderHelper.throwNullPointer is called with the item before its time is read.
                ReaderHelper.throwNullPointer(vfp0100);
                timeView.setText(vfp0100.getTime());
            }
            break;
            // Each numbered case casts the item and the adapter to that type's pair and nothing
            // more; a mismatched pair throws ClassCastException.
            case 2: {
                DEU0100 deu0100 = (DEU0100) data;
                DictionaryEntryAdapter entryAdapter = (DictionaryEntryAdapter) adapter;
            }
            break;
            case 3: {
                DHI0300 dhi0300 = (DHI0300) data;
                DictionaryHomeAdapter homeAdapter = (DictionaryHomeAdapter) adapter;
            }
            break;
            case 11: {
                RLA0300 rla0300 = (RLA0300) data;
                RlaAdapter rlaAdapter = (RlaAdapter) adapter;
            }
            break;
            case 10: {
                RHA0900 rha0900 = (RHA0900) data;
                RhaAdapter rhaAdapter = (RhaAdapter) adapter;
            }
            break;

            case 9: {
                PMI0800 pmi0800 = (PMI0800) data;
                PmiGridAdapter gridAdapter = (PmiGridAdapter) adapter;
            }
            break;

            case 7: {
                PPB0200 ppb0200 = (PPB0200) data;
                PrepaidAdapter prepaidAdapter = (PrepaidAdapter) adapter;
            }
            break;

            case 8: {
                PPP0300 ppp0300 = (PPP0300) data;
                SubscriptionAdapter subscriptionAdapter = (SubscriptionAdapter) adapter;
            }
            break;
            // Type 0 expects ADA0200 items from an AudioAlbumAdapter, while AdaItemHolder binds
            // ADA0100 items from the same adapter class.
            case 0: {
                ADA0200 ada0200 = (ADA0200) data;
                AudioAlbumAdapter albumAdapter = (AudioAlbumAdapter) adapter;
            }
            break;
            case 1: {
                ADE0300 ade0300 = (ADE0300) data;
                AudioChapterAdapter chapterAdapter = (AudioChapterAdapter) adapter;
            }
            break;
            case 4: {
                JCD1100 jcd1100 = (JCD1100) data;
                JcdAdapter jcdAdapter = (JcdAdapter) adapter;
            }
            break;
            case 6: {
                HMI1400 hmi1400 = (HMI1400) data;
                HmiAdapter hmiAdapter = (HmiAdapter) adapter;
            }
            break;

            case 5: {
                JMI0500 jmi0500 = (JMI0500) data;
                JmiListAdapter jmiAdapter = (JmiListAdapter) adapter;
            }
            break;
        }
    }

    // Type 12 falls through to the default (VFP0100) branch
    public MultiTypeHolder(View itemView, VfpAdapterFactory adapter) {
        // No case is labeled 12, so this holder always binds through the default branch and needs
        // VFP0100 items.
        super(itemView);
        viewType = 12;
    }
}
