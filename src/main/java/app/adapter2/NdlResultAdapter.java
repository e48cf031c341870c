/*
 * Result adapter for NDL0000 rows that turns the item_ndl_0100 and item_ndl_0200 layout ids into
 * note holders, each given this adapter. Its public listener, selectable flag, NDL0200 details and
 * FragmentManager can be read through that adapter reference.
 */
package app.adapter2;

import androidx.fragment.app.FragmentManager;
import android.view.View;


import holder.BaseViewHolder;
import app.reader.holder.Ndl0200NoteHolder;
import app.reader.holder.NdlNoteHolder;

import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDL.NDL0000;
import com.drarorel.reader.bean.NDL.NDL0200;

import java.util.List;

public class NdlResultAdapter extends FooterAdapter<NDL0000> {

    public NdlItemListener listener;
    public boolean selectable;
    public List<NDL0200> details;
    public FragmentManager fragmentManager;

    public interface NdlItemListener {

    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {

            case R.layout.item_ndl_0100:
                return new NdlNoteHolder(itemView, this);

            case R.layout.item_ndl_0200:
                return new Ndl0200NoteHolder(itemView, this);

            // Layout ids other than these two get no holder from this method.
            default:
                return null;

        }
    }
}
